/*
 * Chooses and runs a connection worker for an authentication flow, then relays its result. start()
 * marks the flow busy and calls onNetworkCheckCallback(true). That method stops any earlier
 * worker, reads an installed app's version code, builds either a RemoteServiceClient or a
 * LegacyConnectTask with this object as its callback, and calls connect(). The worker reports back
 * through onStatusChanged(), and updateStatus() then passes the code to SdkCore, may show a toast,
 * and sends a report.
 */
package com.vivo.unionsdk.auth;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.widget.Toast;

import com.vivo.unionsdk.TextResources;
import com.vivo.unionsdk.account2.ConfigManager;
import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.check.SdkStartupChecker;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

/**
 * This is the entry of auth flow
 * ，the flow must be started by call start()
 */
public class AuthFlow implements ClientBase.Callback2 {

    private Context context;
    private boolean useNewVersion = false;
    private int status = 1;
    private String targetPackage;
    private int mode;
    private ClientBase worker;

    public AuthFlow(Context context, String targetPackage, int mode) {
        this.context = context.getApplicationContext();
        this.targetPackage = targetPackage;
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public ClientBase getWorker() {
        return worker;
    }

    /**
     * 发起连接
     */
    public void start() {
        // Status 2 means a connection is in progress, so a second call only logs a warning. The
        // status stays 2 until updateStatus() runs.
        if (status == 2) {
            LOG.w(StringDecoder2.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 190));
            return;
        }
        status = 2;
        // This always passes true, so the no-network branch runs only when a caller invokes
        // onNetworkCheckCallback(false) itself.
        onNetworkCheckCallback(true);
    }

    private void updateStatus(int newStatus) {
        status = newStatus;
        SdkCore.getInstance().onConnectionResult(status);
        // Codes 3 and 4 show a short toast, but only when Helpers.isVivoMobile() returns false.
        if (newStatus == 3 || newStatus == 4) {
            if (!Helpers.isVivoMobile()) {
                Toast.makeText(context, TextResources.get(StringDecoder.decode(new byte[]{}, 98)), Toast.LENGTH_SHORT).show();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 173));
        map.put(StringDecoder.decode(new byte[]{}, 20), String.valueOf(status));
        ReportHelper.reportWithParams(map, context, mode, context.getPackageName(), null);
    }

    public void onNetworkCheckCallback(boolean isAvailable) {
        String message = StringDecoder.decode(new byte[]{}, 67) + isAvailable;
        LOG.i(StringDecoder2.decode(new byte[]{}, 144), message);
        if (!isAvailable) {
            // No network
            updateStatus(5);
            return;
        }
        // A repeated call replaces the worker, so the old one is stopped before its reference is
        // overwritten.
        if (worker != null) {
            // 先停止之前的 worker
            worker.stop();
        }
        // 确定SDK版本
        int version = Helpers.getAppVersionCode(context, StringDecoder.decode(new byte[]{}, 64));
        // A negative version always selects the legacy task. Mode 0 needs at least 9 and mode 2
        // needs at least 600; any other mode takes the remote client at version 0 or above. For
        // example, mode 2 with version 550 gives legacy.
        if (version < 0) {
            useNewVersion = false;
        } else {
            if (mode == 0 && version < 9) {
                useNewVersion = false;
            } else if (mode == 2 && version < 600) {
                useNewVersion = false;
            } else {
                useNewVersion = true;
            }
        }
        // For one specific host package, any version under 600 forces the legacy task, even in
        // mode 0 with version 9.
        if (context.getPackageName().equals(StringDecoder.decode(new byte[]{}, 230)) && version < 600) {
            useNewVersion = false;
        }

        if (useNewVersion) {
            worker = new RemoteServiceClient(context, targetPackage, mode, version, this);
            SdkStartupChecker.startOnWorkerThread(context);
        } else {
            worker = new LegacyConnectTask(context, targetPackage, mode, this);
            SdkStartupChecker.startOnWorkerThread(context);
        }
        worker.connect();
    }

    @Override
    public void onStatusChanged(int statusCode) {
        // Any nonzero code drops the worker, so a later call to onNetworkCheckCallback() builds a
        // new one.
        if (statusCode != 0) {
            worker = null;
            ConfigManager.getInstance().openLogin();
        }
        updateStatus(statusCode);
    }
}
