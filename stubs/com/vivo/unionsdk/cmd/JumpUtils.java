// Stands in for the account and payment SDK's page launcher (com.vivo.unionsdk.cmd.JumpUtils): opens a page
// of the platform's client app by its address, with the parameters as extras, or by type through a
// JumpCommand. An address the client app does not answer is logged.
package com.vivo.unionsdk.cmd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public final class JumpUtils {
    private static final String TAG = "JumpUtils";

    private JumpUtils() {
    }

    public static void jumpToClientActivity(Activity activity, String target, String packageName,
                                            Map<String, String> params) {
        if (activity == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(target)) {
                throw new IllegalArgumentException("no page address");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            LOG.e(TAG, "page not opened: " + target + " for " + packageName, e);
        }
    }

    public static void jumpTo(Activity activity, String target, String packageName, Map<String, String> params) {
        jumpToClientActivity(activity, target, packageName, params);
    }

    public static void jumpToGameCenter(Activity activity, String target, String packageName,
                                        Map<String, String> params) {
        jumpToClientActivity(activity, target, packageName, params);
    }

    public static void jumpTo(Activity activity, int jumpType, String packageName, Map<String, String> params) {
        CommandClient.getInstance().sendCommandToServer(packageName, new JumpCommand(activity, jumpType, params));
    }
}
