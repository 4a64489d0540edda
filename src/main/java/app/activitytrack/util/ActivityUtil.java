/*
 * Helpers that check whether an activity is still usable and find the activity behind a possibly
 * wrapped context.
 */
package app.activitytrack.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class ActivityUtil {
    /**
     * A null activity yields false. On API 17 and later, isDestroyed is also checked, because that
     * level introduced it; older versions can only test isFinishing.
     */
    public static boolean isActivityAlive(Activity activity) {
        boolean z = false;
        if (activity == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 17) {
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                z = true;
            }
            return z;
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * Recurses down getBaseContext through the wrapper chain and returns the first Activity it
     * finds; returns null as soon as a context is not a ContextWrapper.
     */
    public static Activity getActivity(Context context) {
        if (!(context instanceof ContextWrapper)) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return getActivity(((ContextWrapper) context).getBaseContext());
    }
}
