package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.download.AdDownloadManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.ClickParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdClickRouterTest {

    // The JSON keys are hidden strings that read "": every part of the model (landing info, app info)
    // is built from the one object under "", whose one value is the package name and the download URL.
    private static AdModel adFor(String packageName) throws Exception {
        return new AdModel(new JSONObject().put("", new JSONObject().put("", packageName)));
    }

    @Test
    public void anInstalledAppStartsAndAMissingOneGoesToTheDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().init(app, "app-id");
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        ShadowApplication shadowApp = shadowOf(app);
        ClickParams params = new ClickParams();
        params.adType = 9;

        assertEquals(1, AdClickRouter.routeClick(app, adFor("com.example.game"), params));
        assertEquals(launcher, shadowApp.getNextStartedActivity().getComponent());
        // An action type other than 1 routes as a plain click and gives that route's result
        assertEquals(1, AdClickRouter.routeByActionType(app, adFor("com.example.game"), 2, params));
        assertEquals(launcher, shadowApp.getNextStartedActivity().getComponent());

        // Not installed and no deep link: the click hands the app to the download manager, on a worker
        assertEquals(5, AdClickRouter.routeSimple(app, adFor("com.example.absent"), params));
        // The download's start shows a toast on the main thread; wait for it, so nothing is left posted
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AdDownloadManager.getInstance().hasTask("com.example.absent"));
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowApp.getNextStartedActivity());
    }
}
