/*
 * Decides whether the current app is in the foreground, with isAppForeground as the entry point.
 * Below API 21 it first asks ActivityManager for the top task; otherwise, or if that throws, it
 * reads a per-pid file through readFileToString, picking the reader by whether a fixed path
 * exists. If that read fails with an IOException, it scans the running app processes instead, so
 * those failures are logged and turned into the next check.
 */
package app.activitytrack.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.activitytrack.common.Encodings;
import app.activitytrack.core.Tracker;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ForegroundChecker {

    static {
        // Runs once when the class is loaded, reporting a decoded key with value 1 to the
        // tracker's reporter.
        Tracker.getInstance().getReporter().report(StringDecoder.decode(new byte[]{}, 11), 1);
    }

    /**
     * A null context or an empty task list throws instead of returning false, so callers can tell
     * an unknown state from a background one.
     */
    public static boolean isTopActivity(Context context) throws IllegalStateException {
        if (context == null) {
            throw new IllegalStateException(StringDecoder2.decode(new byte[]{}, 205));
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 239));
            String packageName = context.getPackageName();
            boolean isTop = true;
            // Asking for one task returns only the most recent, so index 0 is the top task.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks == null || runningTasks.isEmpty()) {
                throw new IllegalStateException(StringDecoder2.decode(new byte[]{}, 184));
            }
            ComponentName topActivity = runningTasks.get(0).topActivity;
            // A missing top activity counts as not top; otherwise the package names must match
            // exactly.
            if (topActivity == null || !packageName.equals(topActivity.getPackageName())) {
                isTop = false;
            }
            return isTop;
        }
    }

    /**
     * 查询进程状态
     */
    public static boolean isPidForegroundByStat(final int pid) throws IOException {
        String format = StringDecoder2.decode(new byte[]{}, 81);
        boolean isForeground = true;
        String content = readFileToString(String.format(format, Integer.valueOf(pid)));
        String logTag = StringDecoder.decode(new byte[]{}, 60);
        String logText = StringDecoder.decode(new byte[]{}, 252);
        Logger.logFormat(logTag, logText, content);
        // An empty read becomes an IOException, which makes isAppForeground fall back to the
        // process scan.
        if (TextUtils.isEmpty(content)) {
            throw new IOException(StringDecoder2.decode(new byte[]{}, 0));
        }
        String[] split = content.split(StringDecoder2.decode(new byte[]{}, 50));
        if (split != null) {
            // At least 41 fields are needed; the field at index 40 reads as foreground only when
            // it parses to 0, e.g. "0" gives true and "1" gives false.
            if (split.length > 40) {
                if (Integer.parseInt(split[40]) != 0) {
                    isForeground = false;
                }
                return isForeground;
            }
        }
        // Reached when the content splits into 40 fields or fewer.
        throw new IOException(StringDecoder.decode(new byte[]{}, 132));
    }

    public static boolean isAppProcessForeground(final Context c) {
        boolean ret = false;
        if (c != null) {
            List<ActivityManager.RunningAppProcessInfo> runninglist = ((ActivityManager) c
                    .getSystemService(StringDecoder2.decode(new byte[]{}, 181))).getRunningAppProcesses();
            if ((runninglist != null) && (!runninglist.isEmpty())) {
                String packageName = c.getPackageName();
                for (ActivityManager.RunningAppProcessInfo uinfo : runninglist) {
                    // Importance 100 is the foreground level, and the process name must equal the
                    // package name exactly, so only the process named after the package can match;
                    // a null context or empty list leaves the result false.
                    if ((uinfo.importance == 100) && packageName.equals(uinfo.processName)) {
                        ret = true;
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * 查询进程状态
     */
    public static boolean isPidForegroundByFile(final int pid) throws IOException {
        String content = readFileToString(String.format(StringDecoder.decode(new byte[]{}, 157), Integer.valueOf(pid)));
        String logTag = StringDecoder2.decode(new byte[]{}, 9);
        String logText = StringDecoder2.decode(new byte[]{}, 48);
        Logger.logFormat(logTag, logText, content);
        if (!TextUtils.isEmpty(content)) {
            // Foreground unless the content contains either decoded marker.
            return (content.contains(StringDecoder.decode(new byte[]{}, 66)) || content.contains(StringDecoder2.decode(new byte[]{}, 74))) ? false : true;
        }
        throw new IOException(StringDecoder2.decode(new byte[]{}, 42));
    }


    /**
     * Joins the file's lines with a decoded separator between them; an empty file gives "".
     */
    public static String readFileToString(final String path) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder content = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), Encodings.DEFAULT_CHARSET))
            ;
            String line = reader.readLine();
            String ch = "";
            while (line != null) {
                content.append(ch).append(line);
                line = reader.readLine();
                // Set after the first append, so the separator goes between lines and never before
                // the first, e.g. lines "a","b" give "a" + separator + "b".
                ch = StringDecoder2.decode(new byte[]{}, 19);
            }
            return content.toString();
        } finally {
            if (reader != null) {
                // Closing in finally releases the file even when a read throws.
                reader.close();
            }
        }
    }

    public static boolean isAppForeground(final Context c) {
        if (Build.VERSION.SDK_INT < 21) {
            try {
                return ForegroundChecker.isTopActivity(c);
            } catch (SecurityException e) {
                Logger.logArgs(StringDecoder2.decode(new byte[]{}, 224));
            } catch (final Exception e2) {
                Logger.logException(e2.getMessage(), e2);
            }

        }
        int pid = android.os.Process.myPid();
        // The existence of this path chooses which per-pid reader is used.
        if (new File(StringDecoder.decode(new byte[]{}, 21)).exists()) {
            try {
                return ForegroundChecker.isPidForegroundByFile(pid);
            } catch (IOException e) {
                Logger.logArgs(StringDecoder2.decode(new byte[]{}, 213));
            }
        } else {
            try {
                return ForegroundChecker.isPidForegroundByStat(pid);
            } catch (IOException e) {
                Logger.logArgs(StringDecoder2.decode(new byte[]{}, 8));
            }
        }
        // Last resort, reached after the per-pid check throws an IOException.
        return ForegroundChecker.isAppProcessForeground(c);
    }
}
