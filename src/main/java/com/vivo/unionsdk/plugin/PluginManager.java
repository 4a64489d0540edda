/*
 * Installs, loads and removes a plugin described by a ModuleInfo record, using a per-plugin
 * directory under the app's files dir keyed by moduleEntity.url.hashCode(). Throughout, the plugin
 * file path is taken from moduleEntity.md5. installPlugin verifies that file, extracts its native
 * libraries once and persists enabled as true. createClassLoader copies selected manifest
 * meta-data into SdkInitManager config and builds a FallbackClassLoader over the file and the
 * library directory. uninstallPlugin deletes both the directory and the file.
 */
package com.vivo.unionsdk.plugin;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.ModuleInfoStore;
import com.vivo.unionsdk.client.loader.FallbackClassLoader;
import com.vivo.unionsdk.client.loader.SdkInitManager;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.util.Set;

public class PluginManager {

    public static boolean installPlugin(Context hostContext, ModuleInfo moduleEntity) {
        // Verification runs before the enabled shortcut, so an already-enabled module whose file
        // no longer passes is still refused.
        if (!verifyPlugin(moduleEntity)) {
            return false;
        }
        try {
            // enabled is set and saved only after extraction succeeds, so a failed extraction is
            // retried on the next call.
            if (moduleEntity.enabled) {
                return true;
            }
            // createClassLoader and uninstallPlugin build their plugin roots the same way from
            // url.hashCode().
            String pluginRoot = hostContext.getFilesDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, 62) + moduleEntity.url.hashCode();
            String pluginLibDir = pluginRoot + StringDecoder.decode(new byte[0], 239);
            PluginExtractor.extractLibs(hostContext, moduleEntity.md5, pluginLibDir);
            moduleEntity.enabled = true;
            ModuleInfoStore.getInstance(hostContext).save(moduleEntity);
            return true;
        } catch (Exception e) {
            StabilityMonitor.getInstance().reportException(e, false);
            return false;
        }
    }

    public static ClassLoader createClassLoader(Context hostContext, ModuleInfo moduleEntity) {
        // Flag 128 is PackageManager.GET_META_DATA, which is what fills applicationInfo.metaData,
        // read below.
        PackageInfo pi = hostContext.getPackageManager().getPackageArchiveInfo(moduleEntity.md5, 128);
        Bundle metaData = pi.applicationInfo.metaData;
        if (metaData != null) {
            Set<String> sdkConfigKeys = metaData.keySet();
            // Only non-empty keys starting with the decoded prefix are copied; Bundle.getString
            // yields null when a value is not a string.
            for (String key : sdkConfigKeys) {
                if (!TextUtils.isEmpty(key)) {
                    String sdkConfigPrefix = StringDecoder.decode(new byte[0], 30);
                    if (key.startsWith(sdkConfigPrefix)) {
                        String sdkConfigValue = metaData.getString(key);
                        SdkInitManager.getInstance().putConfig(key, sdkConfigValue);
                    }
                }
            }
        }
        // The plugin file path is also stored in config under a decoded key, after the meta-data
        // copy.
        SdkInitManager.getInstance().putConfig(StringDecoder.decode(new byte[]{}, 19), moduleEntity.md5);
        String pluginRoot = hostContext.getFilesDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, 133) + moduleEntity.url.hashCode();
        String pluginOptimizedDir = pluginRoot + StringDecoder2.decryptString(new byte[0], 9);
        String pluginLibDir = pluginRoot + StringDecoder2.decryptString(new byte[0], 231);
        File libDirFile = new File(pluginLibDir);
        // This makes sure the library directory exists even when extraction copied nothing into
        // it.
        libDirFile.mkdirs();
        // The parent is the loader that loaded Context, and the SDK's own loader is registered
        // separately as the fallback.
        FallbackClassLoader pluginClassLoader = new FallbackClassLoader(moduleEntity.md5, pluginLibDir, pluginOptimizedDir, Context.class.getClassLoader());
        pluginClassLoader.setFallbackLoader(PluginManager.class.getClassLoader());
        return pluginClassLoader;
    }

    public static void uninstallPlugin(Context hostContext, ModuleInfo moduleEntity) {
        String pluginRoot = hostContext.getFilesDir().getAbsolutePath() + StringDecoder.decode(new byte[0], 171) + moduleEntity.url.hashCode();
        // Both the extracted directory and the plugin file are deleted; the stored ModuleInfo
        // record is not touched here.
        FileUtils.delete(new File(pluginRoot));
        FileUtils.delete(new File(moduleEntity.md5));
    }

    /** Checks the plugin file's digest and signing certificate. */
    private static boolean verifyPlugin(ModuleInfo moduleEntity) {
        if (moduleEntity == null) {
            return false;
        }
        File pluginApk = new File(moduleEntity.md5);
        // Only records with interval 1 and versionCode above 4771 reach the checks: versionCode
        // 4771 is rejected, while 4772 with interval 1 goes on to the digest check.
        if (1 == moduleEntity.interval && 4771 < moduleEntity.versionCode) {
            String hash = FileUtils.digest(pluginApk, StringDecoder.decode(new byte[0], 227));
            // The file's digest must equal the value held in packageName; on a mismatch both
            // values are logged and the plugin is rejected.
            if (!TextUtils.equals(hash, moduleEntity.packageName)) {
                String errorMsg = StringDecoder.decode(new byte[]{}, 98) + moduleEntity.packageName + StringDecoder2.decryptString(new byte[0], 247) + hash;
                LOG.e(StringDecoder2.decryptString(new byte[0], 86), errorMsg);
                return false;
            }
            String expectedSig = Helpers.getSignatureSha256(moduleEntity.md5);
            // The decoded constant is the receiver, so a null signature from Helpers compares
            // unequal instead of throwing.
            if (!StringDecoder2.decryptString(new byte[0], 170).equals(expectedSig)) {
                String errorMsg2 = StringDecoder2.decryptString(new byte[0], 232) + expectedSig;
                LOG.e(StringDecoder.decode(new byte[0], 148), errorMsg2);
                return false;
            }
            return true;
        }
        LOG.e(StringDecoder2.decryptString(new byte[0], 177), StringDecoder.decode(new byte[]{}, 12));
        return false;
    }
}
