/*
 * Answers app-list questions for the SDK: it builds a joined string of user-installed package
 * names, tells whether one package is installed, gates app-list reporting on
 * PrivacyPermissionManager, and tracks a cache timestamp. The timestamp lives both in a static
 * field and in AdManager; setCacheTime writes both, and getCacheTime prefers the field and falls
 * back to AdManager while the field is 0. Install checks go through a small access-ordered cache
 * that keeps the ten most recently used answers.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.manager.AdManager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackageUtils {

    /**
     * Created on the first isPackageInstalled call with valid arguments and shared by all later
     * calls.
     */
    private static PackageExistCache packageCache = null;

    /**
     * 0 means not set in this class, so getCacheTime asks AdManager instead.
     */
    private static long cacheTime = 0;

    /**
     * 获取非系统应用列表
     */
    public static String getUserPackageNames(Context context) {
        // No context or package manager yields an empty string, not null.
        if (context == null || context.getPackageManager() == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            if (packageInfoList != null && packageInfoList.size() > 0) {
                int justageCount = 0;
                // Stops once 300 user packages have been added, however many are installed.
                for (int i = 0; i < packageInfoList.size() && justageCount < 300; i++) {
                    PackageInfo packageInfo = packageInfoList.get(i);
                    if (packageInfo == null) {
                        continue;
                    } else {
                        // Packages with FLAG_SYSTEM are skipped; one with null applicationInfo
                        // throws, and the catch below leaves what was built so far.
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                            continue;
                        } else {
                            if (TextUtils.isEmpty(packageInfo.packageName)) {
                                continue;
                            } else {
                                ++justageCount;

                                // A decoded prefix goes before the first name only, and a decoded
                                // separator follows every name.
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(StringDecoder2.decryptString(new byte[]{}
                                            , 118));
                                }

                                stringBuilder.append(packageInfo.packageName);
                                stringBuilder.append(StringDecoder.decode(new byte[]{-85}
                                        , 135));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // The last character is replaced by a decoded string; an empty builder is left as it is.
        if (stringBuilder.length() > 1) {
            //替换最后一个字符
            stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), StringDecoder2.decryptString(new byte[]{}
                    , 191));
        }

        return stringBuilder.toString();
    }

    public static boolean isReportEnabled() {
        return PrivacyPermissionManager.getInstance().canUseAppList();
    }

    public static boolean isCacheExpired() {
        long now = System.currentTimeMillis();
        long cacheTime = getCacheTime();
        // Expired after one hour, 1000 * 60 * 60 = 3,600,000 ms; if both the field and AdManager
        // give 0, the difference is the whole current time and the cache counts as expired.
        return now - cacheTime > 1000 * 60 * 60;
    }

    /**
     * 检测应用是否安装过
     */
    public static int isPackageInstalled(Context context, String packageName) {
        // An empty name or null context reports 0, the same as not installed.
        if (TextUtils.isEmpty(packageName) || context == null) {
            return 0;
        }
        if (packageCache == null) {
            packageCache = new PackageExistCache();
        }
        return packageCache.isInstalled(context, packageName);
    }

    public static void setCacheTime(long cacheTime) {
        PackageUtils.cacheTime = cacheTime;
        AdManager.getInstance().setCacheTime(cacheTime);
    }

    private static long getCacheTime() {
        if (cacheTime != 0) {
            return cacheTime;
        }
        return AdManager.getInstance().getCacheTime();
    }

    public static class PackageExistCache extends LinkedHashMap<String, Integer> {

        public PackageExistCache() {
            // true selects access order, so get and put move a key to the newest end and
            // removeEldestEntry drops the least recently used one.
            super(11, 1.0f, true);
        }

        public int isInstalled(Context context, String packageName) {
            // Both 1 and 0 are cached, so a package installed after a 0 was stored still reports 0
            // until its entry is evicted.
            if (containsKey(packageName)) {
                return get(packageName);
            }

            PackageInfo packageInfo = null;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    // Flags 0 asks only whether the package exists; a not-found package throws and
                    // leaves packageInfo null, giving 0.
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                } catch (Exception e) {
                }
            }

            int installed = packageInfo == null ? 0 : 1;

            put(packageName, installed);
            return installed;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            // Checked after each put, so at most 10 entries remain; adding the 11th removes the
            // eldest.
            return size() > 10;
        }
    }
}
