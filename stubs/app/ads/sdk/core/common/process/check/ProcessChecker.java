// Stand-in for the ad SDK core's process check (app.ads.sdk.core.common.process.check.ProcessChecker).
package app.ads.sdk.core.common.process.check;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessChecker {
    public static final ProcessChecker INSTANCE = new ProcessChecker();

    public static ProcessChecker getInstance() {
        return INSTANCE;
    }

    /**
     * 1 when a process of the package runs, else 0.
     */
    public int checkProcess(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName != null && process.processName.equals(packageName)) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
