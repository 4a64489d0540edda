package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdJumpHelperTest {

    @Test
    public void launchesAnInstalledAppAndStartsNothingForAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().init(app, "app-id");
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        ShadowApplication shadowApp = shadowOf(app);

        AdJumpHelper.launchAppForPackage(app, "com.example.game", new AdModel(), "report", "pos", "uuid");
        Intent started = shadowApp.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(launcher, started.getComponent());

        AdJumpHelper.launchAppForPackage(app, "com.example.absent", new AdModel(), "report", "pos", "uuid");
        assertNull(shadowApp.getNextStartedActivity());
    }
}
