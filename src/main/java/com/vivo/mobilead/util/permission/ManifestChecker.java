/*
 * Static helpers that inspect the host app's own manifest through PackageManager: whether an
 * activity class is declared, and whether each required permission is requested. Missing
 * declarations throw IllegalStateException, while a requested permission that is denied at runtime
 * is only logged.
 */
package com.vivo.mobilead.util.permission;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.vivo.mobilead.util.LogUtil;

public class ManifestChecker {
    private static String TAG = "CheckManifestUtils";
    /**
     * 检测SDK所必需的activity声明信息是否配置
     *
     * @param componentName 组件名称
     */
    public static boolean checkComponent(Context context, String componentName) {
        // An explicit intent naming a class in this package resolves only when that activity is
        // declared; a null result is logged and thrown, so the method never returns false.
        Intent intent = new Intent();
        PackageManager packageManager = context.getPackageManager();
        intent.setClassName(context.getPackageName(), componentName);
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo == null) {
            Log.i(TAG, componentName + StringDecoder2.decryptString(new byte[]{}, 116));
            throw new IllegalStateException(StringDecoder2.decryptString(new byte[]{}, 22) + componentName + StringDecoder.decodeString(new byte[]{}, 192));
        } else {
            return true;
        }
    }


    public static void checkPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        for (String requiredPermission : RequiredPermissions.REQUIRED_PERMISSIONS) {
            if (!ManifestChecker.isPermissionRequested(requiredPermission, context)) {
                LogUtil.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 114));
                throw new IllegalStateException(StringDecoder2.decryptString(new byte[]{}, 147) + requiredPermission + StringDecoder.decodeString(new byte[]{}, 123));
            }
            // From API 23 dangerous permissions are granted at runtime, so a denial here is logged
            // rather than treated as fatal.
            if (Build.VERSION.SDK_INT >= 23) {
                if (PackageManager.PERMISSION_DENIED == pm.checkPermission(requiredPermission, packageName)) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 158) + requiredPermission);
                }
            }
        }

    }


    /**
     * Exact, case-sensitive match against the permissions the package requests. A null list, or
     * any exception such as the package not being found, yields false.
     */
    public static boolean isPermissionRequested(String perm, Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pi.requestedPermissions != null) {
                for (String per : pi.requestedPermissions) {
                    if (per.equals(perm)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
