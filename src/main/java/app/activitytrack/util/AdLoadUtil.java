/*
 * Predicates and time helpers for ad requests. They classify a request by ad type and request
 * mode, move request timestamps onto the elapsedRealtime clock, test expiry, check whether an app
 * ad's package process is running, and compare a URL host with one built-in host and two
 * configured hosts. No state is kept between calls; each result comes from the arguments, the
 * clocks and the config.
 */
package app.activitytrack.util;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.ConcurrentHashMap;

import app.ads.sdk.core.common.callback.AdLoadListener;
import app.ads.sdk.core.common.config.HostConfig;
import app.ads.sdk.core.common.process.check.ProcessChecker;
import app.ads.sdk.core.common.report.AdReportHelper;
import app.ads.sdk.core.common.request.AdLoader;
import app.ads.sdk.core.common.request.AdRequestInfo;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public class AdLoadUtil {

    public static boolean isSpecialCode(int i) {
        return i == 46;
    }

    public static boolean isSpecialRequest(AdRequestInfo adRequestInfo) {
        return adRequestInfo != null && isSpecialCode(adRequestInfo.getAdType());
    }

    public static boolean isRetryCode(int i) {
        return i == 3;
    }

    public static boolean isRetryRequest(AdRequestInfo adRequestInfo) {
        // True when the ad type is the special code or the request mode is the retry code; a null
        // request gives false.
        return adRequestInfo != null && (isSpecialRequest(adRequestInfo) || isRetryAd(adRequestInfo));
    }

    /**
     * Returns the request timestamp on the elapsedRealtime base when it is set and not in the
     * future, otherwise the current elapsedRealtime. Example: timestamp 7,000, wall clock 10,000
     * and elapsedRealtime 50,000 give 7,000 - 10,000 + 50,000 = 47,000. A null info, a missing
     * timestamp or a future timestamp all fall back to now.
     */
    public static long toElapsedRealtime(AdRequestInfo info) {
        if (info == null) {
            return SystemClock.elapsedRealtime();
        }
        long wait = info.getTimestamp();
        if (info.hasTimestamp() && wait <= System.currentTimeMillis()) {
            // Moves a past wall-clock timestamp onto the elapsedRealtime time base.
            return wait - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        }
        return SystemClock.elapsedRealtime();
    }

    public static int loadAd(String str, AdLoader adLoader, AdLoadListener listener) {
        AdReportHelper.requestAd(listener, str, adLoader);
        throw null;
    }

    public static int getDefaultStatus() {
        return 1;
    }

    /**
     * adRequestInfo must be non-null. The result is true only for app ads whose package check
     * returns 1; every other ad gives false.
     */
    public static boolean isAppAdProcessRunning(Context context, AdRequestInfo adRequestInfo) {
        boolean z = false;
        if (adRequestInfo.isAppAd()) {
            if (ProcessChecker.getInstance().checkProcess(context, adRequestInfo.getAppInfo().getPackageName()) == 1) {
                z = true;
            }
        }
        return z;
    }

    public static boolean isRetryAd(AdRequestInfo adRequestInfo) {
        return adRequestInfo != null && isRetryCode(adRequestInfo.getRequestMode());
    }

    public static long startPreload(AdRequestInfo adRequestInfo) {
        toElapsedRealtime(adRequestInfo);
        loadAd(adRequestInfo.getPlacementId(), adRequestInfo.getAdLoader(), adRequestInfo.getListener());
        throw null;
    }

    /**
     * expiryTime is on the elapsedRealtime base; 0 or a negative value means no expiry, and a time
     * not yet passed gives false.
     */
    public static boolean isTimeExpired(long expiryTime) {
        long now = SystemClock.elapsedRealtime();
        if (now <= expiryTime || expiryTime <= 0) {
            return false;
        }
        long overdue = now - expiryTime;
        // Splits the overdue time into hours, minutes and seconds; for example, 3,725,000 ms logs
        // 1 h, 2 min, 5 s.
        GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 248), now, expiryTime, overdue / 3600000, (overdue / 60000) % 60, (overdue / 1000) % 60));
        return true;
    }

    /**
     * Exact String.equals host comparison against the built-in host, then the primary and
     * secondary hosts; an empty configured host is skipped rather than matched.
     */
    public static boolean isTrustedHost(String str) {
        String primaryHost = HostConfig.getPrimaryHost();
        String secondaryHost = HostConfig.getSecondaryHost();
        String host = Uri.parse(str).getHost();
        return host.equals(Uri.parse(StringDecoder2.decryptString(new byte[]{}, 125)).getHost())
                || !(TextUtils.isEmpty(primaryHost) || !host.equals(Uri.parse(primaryHost).getHost()))
                || !(TextUtils.isEmpty(secondaryHost) || !host.equals(Uri.parse(secondaryHost).getHost()));
    }

    static {
        new ConcurrentHashMap();
    }
}
