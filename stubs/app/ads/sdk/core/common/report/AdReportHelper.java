// Stand-in for the ad SDK core's request report (app.ads.sdk.core.common.report.AdReportHelper).
package app.ads.sdk.core.common.report;

import android.util.Log;

import app.ads.sdk.core.common.callback.AdLoadListener;
import app.ads.sdk.core.common.request.AdLoader;

/**
 * Reports ad requests; here to the Android log, as no report server is named.
 */
public class AdReportHelper {
    public static final String TAG = AdReportHelper.class.getSimpleName();

    public static void requestAd(AdLoadListener listener, String placementId, AdLoader loader) {
        Log.i(TAG, String.valueOf(placementId));
    }
}
