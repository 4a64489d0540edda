/*
 * Copies native libraries from a plugin archive into a destination directory, choosing the ABI by
 * matching the library ABIs packaged in the host APK against the ABIs the device reports.
 * findAbisInApk builds an ordered candidate list, in device preference order and filtered by what
 * the host packages, falling back to one decoded default when nothing matches. extractForAbis
 * opens the plugin archive and tries each candidate through extractLibrary, stopping at the first
 * one reported as success. Libraries are written by FileUtils.copyToFile into one flat directory,
 * named by file name only.
 */
package com.vivo.unionsdk.plugin;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PluginExtractor {

    public static void extractLibs(Context hostContext, String pluginPath, String destDir) throws IOException {
        File destDirFile = new File(destDir);
        // The result of mkdirs is ignored; a directory that cannot be created only shows up later
        // as a failed copy.
        destDirFile.mkdirs();
        ArrayList<String> compatibleAbis = findAbisInApk(hostContext);
        extractForAbis(pluginPath, destDirFile, compatibleAbis);
    }

    private static void extractForAbis(String pluginPath, File destDir, ArrayList<String> compatibleAbis) throws IOException {
        // try-with-resources closes the plugin archive on early return or exception; an
        // IOException from any copy ends the whole extraction rather than moving on to the next
        // ABI.
        try (ZipFile apk = new ZipFile(pluginPath)) {
            Iterator<String> it = compatibleAbis.iterator();
            while (it.hasNext()) {
                String abi = it.next();
                // The first candidate that succeeds wins; if none does, the method still returns
                // normally without signalling anything.
                if (extractLibrary(apk, abi, destDir)) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 170) + abi);
                    return;
                }
            }
        }
    }

    private static ArrayList<String> findAbisInApk(Context hostContext) throws IOException {
        ArrayList<String> apkAbis = new ArrayList<>();
        try (ZipFile hostApk = new ZipFile(hostContext.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = hostApk.entries();
            while (entries.hasMoreElements()) {
                ZipEntry apkEntry = entries.nextElement();
                String zipPath = apkEntry.getName();
                String libPrefix = StringDecoder.decode(new byte[]{}, 97);
                if (zipPath.startsWith(libPrefix) && zipPath.endsWith(StringDecoder.decode(new byte[0], 167))) {
                    String[] pathSegments = zipPath.split(StringDecoder2.decryptString(new byte[0], 238));
                    // Only entries whose path splits into exactly three parts count, and the
                    // middle part is taken as the ABI name; a path splitting into A, B, C adds B,
                    // and contains keeps each ABI once.
                    if (pathSegments.length == 3 && !apkAbis.contains(pathSegments[1])) {
                        apkAbis.add(pathSegments[1]);
                    }
                }
            }
        }
        LOG.d(StringDecoder2.decryptString(new byte[0], 140), StringDecoder2.decryptString(new byte[]{}, 225) + apkAbis);
        ArrayList<String> deviceAbis = new ArrayList<>();
        // From API 21, SUPPORTED_ABIS lists every ABI in device preference order; older releases
        // expose only CPU_ABI and an optional CPU_ABI2, which is added only when non-empty.
        if (Build.VERSION.SDK_INT >= 21) {
            deviceAbis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        } else {
            deviceAbis.add(Build.CPU_ABI);
            String secondaryAbi = Build.CPU_ABI2;
            if (!TextUtils.isEmpty(secondaryAbi)) {
                deviceAbis.add(secondaryAbi);
            }
        }
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 211) + deviceAbis);
        ArrayList<String> compatibleAbis = new ArrayList<>();
        // Iterating the device list keeps the device's preference order and uses the host list
        // only as a filter: device [x, y, z] and host [z, x] give [x, z].
        Iterator<String> it = deviceAbis.iterator();
        while (it.hasNext()) {
            String abi = it.next();
            if (apkAbis.contains(abi)) {
                compatibleAbis.add(abi);
            }
        }
        // When the host packages no ABI the device supports, one decoded default is used, so
        // callers never receive an empty list.
        if (compatibleAbis.isEmpty()) {
            compatibleAbis.add(StringDecoder2.decryptString(new byte[0], 99));
        }
        LOG.d(StringDecoder2.decryptString(new byte[0], 43), StringDecoder2.decryptString(new byte[0], 133) + compatibleAbis);
        return compatibleAbis;
    }

    private static boolean extractLibrary(ZipFile pluginApk, String abi, File destDir) throws IOException {
        String startMsg = StringDecoder2.decryptString(new byte[0], 12) + abi;
        LOG.d(StringDecoder.decode(new byte[]{}, 105), startMsg);
        String libPrefix = StringDecoder.decode(new byte[0], 238) + abi + StringDecoder2.decryptString(new byte[0], 35);
        Enumeration<? extends ZipEntry> entries = pluginApk.entries();
        byte[] buffer = null;
        // inLono becomes true at the first entry starting with the decoded prefix and stays true,
        // so every later entry starting with 'l' is tested against libPrefix and the suffix.
        boolean inLono = false;
        boolean matched = false;
        while (true) {
            if (!entries.hasMoreElements()) {
                break;
            }
            ZipEntry pluginEntry = entries.nextElement();
            String zipPath = pluginEntry.getName();
            if (zipPath.charAt(0) != 'l') {
                // entries outside 'l' are skipped; an archive need not store its entries in order
            } else if (inLono || zipPath.startsWith(StringDecoder.decode(new byte[]{}, 95))) {
                inLono = true;
                if (zipPath.endsWith(StringDecoder.decode(new byte[]{}, 179)) && zipPath.startsWith(libPrefix)) {
                    if (buffer == null) {
                        buffer = new byte[8192];
                        LOG.d(StringDecoder2.decryptString(new byte[0], 242), StringDecoder.decode(new byte[0], 8) + abi);
                    }
                    matched = true;
                    // The name after the last separator becomes the file name, so matching
                    // libraries from different sub-paths map to the same destination file.
                    String libName = zipPath.substring(zipPath.lastIndexOf(47) + 1);
                    File destLibFile = new File(destDir, libName);
                    LOG.d(StringDecoder2.decryptString(new byte[0], 123), StringDecoder2.decryptString(new byte[0], 27) + pluginEntry.getName() + StringDecoder2.decryptString(new byte[0], 70) + abi);
                    FileUtils.copyToFile(pluginApk.getInputStream(pluginEntry), destLibFile, true);
                }
            }
        }
        // An archive with no entry under the decoded prefix is treated as having no native
        // libraries, and the ABI counts as success, which ends the search at the first candidate.
        if (!inLono) {
            LOG.d(StringDecoder2.decryptString(new byte[0], 112), StringDecoder.decode(new byte[]{}, 64));
            return true;
        }
        // Otherwise success means at least one library for this ABI was copied; false makes
        // extractForAbis try the next candidate.
        return matched;
    }
}
