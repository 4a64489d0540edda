/*
 * Checks that when the install-wait timeout task runs on a plain worker thread, the install button
 * registered with the download task is reset. The text change reaches the button once the main
 * looper is drained.
 */
package com.vivo.mobilead.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.unified.base.view.InstallButtonView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadTaskTest {

    @Test
    public void anInstallWaitThatTimesOutOnAWorkerResetsTheButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().init(app, "app-id");
        // The JSON keys are hidden strings that read "": the app info's one value is the package name
        AppDownloadTask task = new AppDownloadTask(new AdModel(
                new JSONObject().put("", new JSONObject().put("", "com.example.absent"))));
        InstallButtonView button = new InstallButtonView(app, null, 0);
        button.setInstallText("installing");
        task.addViewListener(button);

        // Running ResetTimeoutTask off the main thread and then idling the main looper covers a
        // reset that is posted to the main thread.
        Thread worker = new Thread(new AppDownloadTask.ResetTimeoutTask(task));
        worker.start();
        // join ensures the worker has finished before the looper is drained, so any post it made
        // is already queued.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset text is a hidden string, which reads ""
        assertEquals("", button.getText().toString());
    }
}
