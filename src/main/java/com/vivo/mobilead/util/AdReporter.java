/*
 * Turns an ad event into tracking requests. Every public report method ends up in reportAdEvent
 * and passes -999 for the int values it does not take, empty strings for unused extras, and an
 * error code of 1 unless reportWithType supplies one. reportAdEvent stops early when the ad is
 * null, when reporting is disabled for an ad of mode 9, when the ad has no buttons, or when a
 * click or show was already recorded. Otherwise it keeps the buttons whose type matches the event,
 * fills each URL's macros, stores each request in the database and then hands it to ReportManager.
 * The click and show flags on the ad's extra are shared between calls, so a repeat call sees what
 * the first call set.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.ItemLabel;
import com.vivo.ad.model.PriorityItem;
import com.vivo.ad.model.AdConfig;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.http.HttpUtils;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.model.ApiConfig.AdSourceInfo;
import com.vivo.mobilead.model.ApiConfig.ReportEventType;

import java.util.ArrayList;
import java.util.List;

public class AdReporter {

    /**
     * Goes through reportEvent and then reportWithFlags, so all eight ints are -999, there is no
     * source info, the error code ends up 1 and all six extra strings are empty.
     */
    public static void reportSimple(AdModel adModel, ReportEventType reportEventType, String targetUrl, String extraData) {
        reportEvent(adModel, reportEventType, -999, -999, -999, -999, -999, -999, -999, -999, targetUrl, null, extraData);
    }

    /**
     * The four codes given here fill the fifth through eighth int positions of reportEvent, not
     * the first four, which get -999.
     */
    public static void reportWithCodes(AdModel adModel, ReportEventType reportEventType, int reportType1, int reportType2, int reportType3, int reportType4, String targetUrl, String extraData) {
        reportEvent(adModel, reportEventType, -999, -999, -999, -999, reportType1, reportType2, reportType3, reportType4, targetUrl, null, extraData);
    }

    /**
     * Reorders arguments for reportAdEvent: the first four ints go before adViewInfo and the last
     * four after it. The error code is fixed at 1 and extra1 through extra6 are empty.
     */
    public static void reportWithFlags(AdModel adModel, ReportEventType reportEventType, int reportType1, int reportType2, int reportType3, int reportType4, int reportType5, int reportType6, int reportType7, int reportType8, AdInteractionInfo adViewInfo, String targetUrl, AdSourceInfo sourceInfo, String extraData) {
        reportAdEvent(adModel, reportEventType, reportType1, reportType2, reportType3, reportType4, adViewInfo, reportType5, reportType6, reportType7, reportType8, targetUrl, 1, "", "", "", "", "", "", sourceInfo, extraData);
    }

    /**
     * Same as reportWithFlags, with no interaction info.
     */
    public static void reportEvent(AdModel adModel, ReportEventType reportEventType, int reportType1, int reportType2, int reportType3, int reportType4, int reportType5, int reportType6, int reportType7, int reportType8, String targetUrl, AdSourceInfo sourceInfo, String extraData) {
        reportWithFlags(adModel, reportEventType, reportType1, reportType2, reportType3, reportType4, reportType5, reportType6, reportType7, reportType8, null, targetUrl, sourceInfo, extraData);
    }

    /**
     * The two extras given here become the fifth and sixth extra strings of reportAdEvent. The
     * first four extras are empty, all ints are -999 and the error code is 1.
     */
    public static void reportWithStrings(AdModel adModel, ReportEventType reportEventType, String targetUrl, String extra1, String extra2, AdSourceInfo sourceInfo, String extraData) {
        reportAdEvent(adModel, reportEventType, -999, -999, -999, -999, null, -999, -999, -999, -999, targetUrl, 1, "", "", "", "", extra1, extra2, sourceInfo, extraData);
    }

    /**
     * The four extras fill the first four extra slots and the last two stay empty. All ints are
     * -999 and there is no interaction info.
     */
    public static void reportWithType(AdModel adModel, ReportEventType reportEventType, String targetUrl, int errorCode, String extra1, String extra2, String extra3, String extra4, AdSourceInfo sourceInfo, String extraData) {
        reportAdEvent(adModel, reportEventType, -999, -999, -999, -999, null, -999, -999, -999, -999, targetUrl, errorCode, extra1, extra2, extra3, extra4, "", "", sourceInfo, extraData);
    }

    /**
     * Each matching button URL yields one stored and sent request. When no button type matches the
     * event, nothing is sent, but checkFrequency has already set the click or show flag by then.
     */
    public static void reportAdEvent(
            AdModel adModel,
            ReportEventType reportEventType,
            int reportType1, int reportType2, int reportType3, int reportType4,
            AdInteractionInfo adViewInfo,
            int reportType5, int reportType6, int reportType7, int reportType8,
            String targetUrl, int errorCode,
            String extra1, String extra2, String extra3, String extra4,
            String extra5, String extra6,
            AdSourceInfo sourceInfo,
            String extraData) {
        if (adModel == null) {
            return;
        }
        AdConfig slotInfo = adModel.getSlotInfo();
        if (slotInfo != null) {
            // Ads of mode 9 whose slot disables reporting are dropped before the frequency check,
            // so their click and show flags stay unset.
            if (slotInfo.isReportDisabled() && adModel.getAdMode() == 9) {
                return;
            }
        }

        List<PriorityItem> urls = adModel.getButtons();
        if (urls == null || urls.size() <= 0) {
            return;
        }

        // Must run before any URL is built, because it both tests and sets the already-reported
        // flag; a second counted click or show on the same ad returns here.
        if (checkFrequency(adModel, reportEventType, errorCode)) return;

        int sourceType = resolveSourceType(adModel, reportEventType);

        // Buttons registered for other event types are ignored for this event.
        List<PriorityItem> validUrls = new ArrayList<>();
        for (PriorityItem urlItem : urls) {
            if (urlItem.getType() == reportEventType.getType()) {
                validUrls.add(urlItem);
            }
        }

        // Computed once and shared by every URL of this event.
        String param = AdDataUtils.getExtraParam(adModel, reportEventType, sourceInfo);

        for (PriorityItem urlItem : validUrls) {
            // The clock is read per URL, so several URLs of one event can carry slightly different
            // timestamps.
            String url = HttpUtils.fillUrlMacros(urlItem.getUrl(), System.currentTimeMillis(), sourceType,
                    reportType1, reportType2, reportType3, reportType4,
                    reportType5, reportType6, reportType7, reportType8,
                    adViewInfo, errorCode, extra1, extra2, extra3, extra4, extra5, extra6,
                    param, extraData);

            AdRequestRecord adRequestRecord = new AdRequestRecord(url, StringDecoder2.decryptString(new byte[]{}, 63));
            // Each request carries the button's priority, load state 1, the event type, the target
            // URL and the ad's retry count as its status.
            adRequestRecord.setPriority(urlItem.getPriority());
            adRequestRecord.setLoadState(1);
            adRequestRecord.setEventType(reportEventType);
            adRequestRecord.setTargetUrl(targetUrl);
            adRequestRecord.setStatus(adModel.getRetryCount());

            // Stored before sending, so the database holds the request before ReportManager starts
            // on it.
            DatabaseManager.getInstance().insertEntry(adRequestRecord);
            ReportManager.getInstance().report(adRequestRecord);
        }
    }

    // Returns true when this event was already reported for the ad; otherwise marks it as reported.
    private static boolean checkFrequency(AdModel adModel, ReportEventType reportEventType, int errorCode) {
        if (reportEventType == ReportEventType.CLICK) {
            AdConfig slotInfo = adModel.getSlotInfo();
            int placementId = 0;
            if (slotInfo != null) {
                placementId = slotInfo.getPlacementId();
            }
            // Click deduplication applies only when the placement id is 0 or 1; it is 0 when there
            // is no slot info. Other placements may report clicks repeatedly.
            if ((placementId == 0 || placementId == 1) && adModel.getExtra().isClickReported()) {
                return true;
            }
            // A click with error code 2 is still reported but does not set the flag, so a later
            // click also goes through.
            if (errorCode != 2) {
                adModel.getExtra().setClickReported(true);
            }
        } else if (reportEventType == ReportEventType.SHOW) {
            AdConfig slotInfo = adModel.getSlotInfo();
            int placementId = 0;
            if (slotInfo != null) {
                placementId = slotInfo.getPlacementId();
            }
            // Shows are deduplicated for placement 0 or 2. Unlike clicks, the flag is set whatever
            // the error code.
            if ((placementId == 0 || placementId == 2) && adModel.getExtra().isShowReported()) {
                return true;
            }
            adModel.getExtra().setShowReported(true);
        }
        return false;
    }

    /**
     * Returns 0 for any event other than a click. For a full-screen ad's click, it returns 0
     * without splash info, 1 when the splash package is not installed, and 2 when it is, raised to
     * 3 if the video info weight is 1. A native ad gives 2 or 4 by the same install check, or 0
     * without splash info. An auto-play ad gives 0, and any other ad gives 3.
     */
    private static int resolveSourceType(AdModel adModel, ReportEventType reportEventType) {
        int sourceType = 0;
        if (ReportEventType.CLICK == reportEventType) {
            if (adModel.isFullScreenType()) {
                AdInfo2 splashInfo = adModel.getSplashInfo();
                if (splashInfo == null) {
                    return 0;
                }
                boolean isSupport = AdJumpHelper.isPackageInstalled(AdSdkManager.getInstance().getContext(), splashInfo.getPackageName());
                if (!isSupport) {
                    sourceType = 1;
                } else {
                    sourceType = 2;
                    ItemLabel videoInfo = adModel.getVideoInfo();
                    if (videoInfo != null && 1 == videoInfo.getWeight()) {
                        sourceType = 3;
                    }
                }
            } else if (adModel.isNativeType()) {
                AdInfo2 infoByAdmode = adModel.getSplashInfo();
                if (infoByAdmode != null) {
                    boolean isSupport = AdJumpHelper.isPackageInstalled(AdSdkManager.getInstance().getContext(), infoByAdmode.getPackageName());
                    sourceType = isSupport ? 2 : 4;
                }
            } else if (adModel.isAutoPlay()) {
                sourceType = 0;
            } else {
                sourceType = 3;
            }
        }
        return sourceType;
    }
}
