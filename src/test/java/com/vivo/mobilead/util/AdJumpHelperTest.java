/*
 * Checks that asking to launch a package the package manager does not know starts no activity.
 */
package com.vivo.mobilead.util;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdJumpHelperTest {

    // The launch of an installed app is in AdClickRouterTest; here the app has no launch intent.
    @Test
    public void startsNothingForAnAppThatIsNotInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK manager is initialised with the application before the helper is called, the
        // same setup AdClickRouterTest uses.
        AdSdkManager.getInstance().init(app, "app-id");

        AdJumpHelper.launchAppForPackage(app, "com.example.absent", new AdModel(), "report", "pos", "uuid");
        // No started activity means the helper returned without firing any intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
