/*
 * Downloads a module archive, writes it under the app's files directory and installs it as a
 * plugin after checking it. installFromArchive reads a numeric interval from the archive's package
 * meta-data and compares the file digest with the one in ModuleUpdateInfo. It then fills a
 * ModuleInfo and hands it to PluginManager. downloadAndInstall drives that path from the
 * DataRequester stream callback and reports start and outcome to StabilityReporter, uninstalling
 * the plugin when installation returns a nonzero code.
 */
package com.vivo.unionsdk.dynamic.install;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.plugin.PluginManager;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.load.model.ModuleUpdateInfo;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.network.StreamDataListener;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.InputStream;

public class PluginInstaller {
    /**
     * Delegates unchanged, so callers get exactly the status codes of installFromArchive.
     */
    public static int install(Context context, String filePath, ModuleUpdateInfo moduleUpdateInfo) {
        return installFromArchive(context, filePath, moduleUpdateInfo);
    }

    // Returns 0 on success, -1 on missing arguments, 2 when the version meta-data is missing,
    // 3 when the archive cannot be read, 4 on digest mismatch and 5 when the plugin install fails.
    private static int installFromArchive(Context context, String filePath, ModuleUpdateInfo moduleUpdateInfo) {
        if (context == null || moduleUpdateInfo == null) {
            LOG.d(StringCipher.decryptString(new byte[]{}, 0), StringDecoder.decryptString(new byte[]{}, 225));
            return -1;
        }
        // Stays 0 unless the meta-data yields a number; 0 is treated as missing below, so an
        // absent key, a parse result of 0 or a caught exception all end in code 2.
        int interval = 0;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, needed so applicationInfo.metaData is
            // filled; a null result means the file could not be parsed as a package.
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath, 128);
            if (packageInfo == null) {
                LOG.d(StringDecoder.decryptString(new byte[]{}, 230), StringDecoder.decryptString(new byte[]{}, 108));
                return 3;
            }
            // An archive with no meta-data has a null metaData and throws here; the catch below
            // logs it and leaves interval at 0.
            Object azKey = packageInfo.applicationInfo.metaData.get(StringDecoder.decryptString(new byte[]{}, 86));
            if (null != azKey) {
                interval = Helpers.stringToInt(azKey.toString(), 0);
            }
        } catch (Exception e) {
            LOG.e(StringCipher.decryptString(new byte[]{}, 177), StringDecoder.decryptString(new byte[]{}, 176), e);
        }
        if (interval == 0) {
            LOG.e(StringCipher.decryptString(new byte[]{}, 68), StringCipher.decryptString(new byte[]{}, 127));
            return 2;
        }
        File apk = new File(filePath);
        String md5 = FileUtils.digest(apk, StringDecoder.decryptString(new byte[]{}, 36));
        // Either digest being empty counts as a mismatch, and the comparison ignores case, so
        // upper- and lower-case hex strings of the same digest match.
        if (TextUtils.isEmpty(moduleUpdateInfo.md5) || TextUtils.isEmpty(md5) || !moduleUpdateInfo.md5.equalsIgnoreCase(md5)) {
            LOG.e(StringDecoder.decryptString(new byte[]{}, 6), StringDecoder.decryptString(new byte[]{}, 1));
            return 4;
        }
        ModuleInfo model = new ModuleInfo();
        model.fileSize = -1;
        model.packageName = FileUtils.digest(apk, StringCipher.decryptString(new byte[]{}, 28));
        model.url = moduleUpdateInfo.packageName;
        model.versionCode = moduleUpdateInfo.versionCode;
        model.interval = interval;
        model.md5 = filePath;
        // Only a true result maps to 0; false maps to 5.
        boolean res = PluginManager.installPlugin(context, model);
        LOG.d(StringCipher.decryptString(new byte[]{}, 59), StringCipher.decryptString(new byte[]{}, 242) + res);
        if (res) {
            return 0;
        }
        return 5;
    }

    public static void downloadAndInstall(final Context context, final ModuleUpdateInfo info) {
        if (info == null) {
            LOG.d(StringDecoder.decryptString(new byte[]{}, 36), StringCipher.decryptString(new byte[]{}, 79));
            return;
        }
        final String path = StringDecoder.decryptString(new byte[]{}, 38) + info.packageName;
        LOG.d(StringDecoder.decryptString(new byte[]{}, 82), path);
        // Results arrive only through this listener: onDataLoaded gets the body stream,
        // onDataLoadFailed the error.
        DataRequester.request(info.url, 1, null, new StreamDataListener() {
            @Override
            public void onDataLoaded(InputStream is) {
                // Built from info rather than from the archive, so it exists even when
                // installation fails and is what uninstallPlugin receives.
                ModuleInfo model = new ModuleInfo();
                model.versionCode = info.versionCode;
                model.url = info.packageName;
                model.fileSize = -1;
                String versionCode = String.valueOf(model.versionCode);
                StabilityReporter.reportStart(context, String.valueOf(model.versionCode));
                String filePath = context.getFilesDir().getAbsolutePath() + StringCipher.decryptString(new byte[]{}, 97) + info.packageName;
                if (FileUtils.copyToFile(is, new File(filePath), false)) {
                    int installRes = PluginInstaller.install(context, filePath, info);
                    // Any of -1, 2, 3, 4 or 5 lands here, and that code is forwarded unchanged to
                    // reportResult.
                    if (installRes != 0) {
                        LOG.e(StringCipher.decryptString(new byte[]{}, 233), StringCipher.decryptString(new byte[]{}, 130));
                        try {
                            // An uninstall exception is only logged, so the failure report below
                            // is still sent.
                            PluginManager.uninstallPlugin(context, model);
                        } catch (Exception e) {
                            LOG.e(StringDecoder.decryptString(new byte[]{}, 141), StringCipher.decryptString(new byte[]{}, 180));
                        }
                        // The second argument is 1 on every failure path and 0 only at the success
                        // report below, where the install code is 0.
                        StabilityReporter.reportResult(context, 1, installRes, versionCode);
                        return;
                    }
                    LOG.d(StringDecoder.decryptString(new byte[]{}, 33), StringDecoder.decryptString(new byte[]{}, 170));
                    StabilityReporter.reportResult(context, 0, installRes, versionCode);
                    return;
                }
                // A copy failure sends code 1, which installFromArchive never returns, so it stays
                // distinct from install errors.
                StabilityReporter.reportResult(context, 1, 1, versionCode);
                LOG.e(StringCipher.decryptString(new byte[]{}, 188), StringCipher.decryptString(new byte[]{}, 39));
            }

            @Override
            public void onDataLoadFailed(LoadError error) {
                // Load failures are only logged; no stability report is sent, since reportStart
                // runs only once data arrives.
                LOG.e(StringCipher.decryptString(new byte[]{}, 140), StringDecoder.decryptString(new byte[]{}, 54));
            }
        }, null);
    }
}
