/*
 * Returns a device MAC address as a string, choosing the lookup by Android API level. Below 23 it
 * asks WifiManager for it. At 23 it uses getMacByCommand, which takes the first line of a
 * process's output and, if that is empty, the start of a file's contents. At 24 and up it tries
 * getMacByCommand, then a NetworkInterface hardware address, then parseMacFromCommand, which scans
 * another command's output. Helpers log and swallow every exception, so callers get "", null or a
 * fallback string rather than an error; TAG is the only shared state.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecryptor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache.IoUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device MAC address, trying several sources depending on the API level.
 */
public class MacAddressUtils {
    /**
     * Log tag shared by the helper methods' warnings.
     */
    private static final String TAG = StringDecryptor.decryptString(new byte[]{}, 63);

    /**
     * Asks the application context's WifiManager for the current connection info; a null service
     * or null info leaves the result "", and any exception is logged through VOpenLog and also
     * yields "".
     */
    private static String getWifiMacAddress(Context context) {
        String mac = "";
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decodeString(new byte[]{}, 19));
            if (null != wifi) {
                WifiInfo info = wifi.getConnectionInfo();
                if (null != info) {
                    mac = info.getMacAddress();
                }
            }
        } catch (Exception e) {
            VOpenLog.w(TAG, "" + e.getMessage());
        }
        return mac;
    }

    /**
     * The value is whatever the chosen lookup returns, so it can be "", null or the
     * parseMacFromCommand fallback.
     */
    public static String getMacAddress(Context context) {
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        String mac = "";
        // The three conditions split levels into below 23, exactly 23, and 24 and up, so exactly
        // one branch runs, and each logs a warning before its lookup.
        if (SDK_INT < 23) {
            LogUtil.logWarning(StringDecryptor.decryptString(new byte[]{}, 144), StringDecryptor.decryptString(new byte[]{}, 199));
            mac = getWifiMacAddress(context);
        } else if (SDK_INT < 24 && SDK_INT >= 23
        ) {
            LogUtil.logWarning(StringDecryptor.decryptString(new byte[]{}, 23), StringDecoder.decodeString(new byte[]{}, 180));
            mac = getMacByCommand(context);
        } else if (SDK_INT >= 24) {
            LogUtil.logWarning(StringDecryptor.decryptString(new byte[]{}, 41), StringDecryptor.decryptString(new byte[]{}, 164));
            // The emptiness test and the assignment each call getMacByCommand, so when it succeeds
            // the command runs twice and the second result is kept.
            if (!TextUtils.isEmpty(getMacByCommand(context))) {
                LogUtil.logWarning(StringDecryptor.decryptString(new byte[]{}, 144), StringDecryptor.decryptString(new byte[]{}, 110));
                mac = getMacByCommand(context);
            } else if (!TextUtils.isEmpty(getHardwareMacAddress())) {
                LogUtil.logWarning(StringDecoder.decodeString(new byte[]{}, 77), StringDecryptor.decryptString(new byte[]{}, 150));
                mac = getHardwareMacAddress();
            } else {
                LogUtil.logWarning(StringDecoder.decodeString(new byte[]{}, 248), StringDecryptor.decryptString(new byte[]{}, 66));
                mac = parseMacFromCommand();
            }
        }

        return mac;
    }

    /**
     * Below 23 the permission-checked WifiManager value wins if non-empty; otherwise the command
     * and then the file are tried in turn.
     */
    private static String getMacByCommand(Context context) {
        String macAddress = "";

        if (Build.VERSION.SDK_INT < 23) {
            String wifiMac = getWifiMacWithPermission(context);
            if (!TextUtils.isEmpty(wifiMac)) {
                return wifiMac;
            }
        }

        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            String path = StringDecryptor.decryptString(new byte[]{}, 88);
            // The first non-null output line, trimmed, is kept and reading stops there; later
            // lines are ignored.
            Process process = Runtime.getRuntime().exec(path);
            ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macAddress = line.trim();
                    break;
                }
            }
        } catch (Exception ex) {
            LogUtil.logWarning(TAG, StringDecryptor.decryptString(new byte[]{}, 198) + ex.toString());
        } finally {
            // Both readers are closed whether or not exec or reading failed.
            IoUtils.closeQuietly(ir);
            IoUtils.closeQuietly(input);
        }

        // The file is read only when the command produced nothing. Content shorter than 17
        // characters, including the "" readFileToString returns after a read error, makes
        // substring throw, which is logged and leaves macAddress empty.
        if (TextUtils.isEmpty(macAddress)) {
            try {
                String content = readFileToString(StringDecoder.decodeString(new byte[]{}, 181));
                macAddress = content.toUpperCase().substring(0, 17);
            } catch (Exception e) {
                LogUtil.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, 118) + e.toString());
            }
        }
        return macAddress;
    }

    /**
     * WifiManager is queried only when hasWifiStatePermission passes; a null service makes
     * getConnectionInfo throw, which is caught and logged, giving "".
     */
    private static String getWifiMacWithPermission(Context context) {
        String mac = "";
        try {
            if (hasWifiStatePermission(context)) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                        StringDecryptor.decryptString(new byte[]{}, 36));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    mac = wifiInfo.getMacAddress();
                }
            }
        } catch (Exception e) {
            LogUtil.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, 235) + e.getMessage());
        }
        return mac;
    }

    /**
     * Checks a permission for the caller or this app and logs when it is granted; any other result
     * gives false.
     */
    private static boolean hasWifiStatePermission(Context context) {
        int permi = context.checkCallingOrSelfPermission(StringDecoder.decodeString(new byte[]{}, 2));
        if (permi == PackageManager.PERMISSION_GRANTED) {
            LogUtil.logWarning(TAG + StringDecoder.decodeString(new byte[]{}, 42), StringDecryptor.decryptString(new byte[]{}, 3));
            return true;
        }
        return false;
    }

    private static String parseMacFromCommand() {
        String command = StringDecryptor.decryptString(new byte[]{}, 136);
        String mac = runCommandUntil(command, StringDecryptor.decryptString(new byte[]{}, 30));
        // A null result means the output ended without a matching line, so a fixed decoded string
        // is returned instead.
        if (mac == null) {
            mac = StringDecoder.decodeString(new byte[]{}, 188);
        } else if (mac.length() > 0 && mac.contains(StringDecoder.decodeString(new byte[]{}, 204))) {
            // The kept text starts 6 characters past the marker and drops the final character; for
            // a 30-character line with the marker at index 10, characters 16 through 28 remain.
            mac = mac.substring(mac.indexOf(StringDecoder.decodeString(new byte[]{}, 66)) + 6, mac.length() - 1);
        }
        return mac;
    }

    /**
     * Returns the first output line containing {@code waitUntil} (or null if none);
     * on failure returns the lines read so far.
     */
    private static String runCommandUntil(String command, String waitUntil) {
        // Non-matching lines are concatenated into data with no separator, but data is returned
        // only when an exception cuts reading short; lines "a" and "b" followed by a failure give
        // "ab". A normal finish returns the matching line, or null if none matched.
        BufferedReader in = null;
        InputStreamReader ir = null;
        String data = "";
        String line = null;
        try {
            Process exec = Runtime.getRuntime().exec(command);
            ir = new InputStreamReader(exec.getInputStream());
            in = new BufferedReader(ir);
            while ((line = in.readLine()) != null) {
                if (line.contains(waitUntil)) {
                    break;
                } else {
                    data += line;
                }
            }
            return line;
        } catch (Exception ex) {
            LogUtil.logInfo(TAG, StringDecryptor.decryptString(new byte[]{}, 151) + ex);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(ir);
        }
        return data;
    }

    private static String getHardwareMacAddress() {
        try {
            // Only the first interface whose name matches the decoded name, ignoring case, is
            // used; no match or an exception gives null.
            List<NetworkInterface> allNetInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface netInterface : allNetInterfaces) {
                if (netInterface.getName().equalsIgnoreCase(StringDecryptor.decryptString(new byte[]{}, 37))) {
                    byte[] mac = netInterface.getHardwareAddress();
                    if (mac == null) {
                        return null;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Each byte is formatted with a decoded format string, and the final
                        // character of the joined text is then removed.
                        buf.append(String.format(StringDecryptor.decryptString(new byte[]{}, 117), aMac));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
            LogUtil.logWarning(TAG, StringDecryptor.decryptString(new byte[]{}, 42) + ex);
        }
        return null;
    }

    /**
     * Despite declaring Exception, open and read failures are caught and turn into "", and a
     * failure to close is only logged without changing the returned text.
     */
    private static String readFileToString(String fileName) throws Exception {
        Reader reader = null;
        try {
            reader = new FileReader(fileName);
            String text = readAll(reader);
            return text;
        } catch (Exception e) {
            LogUtil.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, 61) + e.getMessage());
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    LogUtil.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, 223) + e.getMessage());
                }
            }
        }

    }

    private static String readAll(Reader rd) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] cbuf = new char[4096];
        // Reads chunks of up to 4096 characters until read returns -1, appending only the i
        // characters filled on each pass.
        for (int i = rd.read(cbuf); i >= 0; i = rd.read(cbuf)) {
            sb.append(cbuf, 0, i);
        }
        return sb.toString();
    }
}
