/*
 * Runs one ad-loading request and screens what comes back. Chained setters fill in the request
 * fields, and safelyRun records trace points, reports the batch request, then moves to the handler
 * thread. There it submits an AdRequestCallable and blocks on its Future for up to the timeout.
 * Each returned ad goes through a chain of material checks, and every rejected ad is reported on
 * its own. Surviving ads, or else the stored error, are posted to the AdListener on the main
 * thread. Both the failure callback and the final delivery check and set the shared reported flag
 * before posting onError.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdInteract;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSourceInfo;
import com.vivo.ad.model.AdVideo;
import com.vivo.ad.model.ItemLabel;
import com.vivo.mobilead.http.AdRequestCallable;
import com.vivo.mobilead.http.AdRequestListener;
import com.vivo.mobilead.parser.BaseParser.AdConfig;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.splash.trace.SplashTracer;
import com.vivo.mobilead.unified.base.errors.ErrorMessages;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import lombok.Lombok;

/**
 * The request logic lives in safelyRun, which hands the network wait to a second runnable on the
 * handler thread, so the caller's thread never blocks on the Future.
 */
public class AdRequestTask extends SafeRunnable {

    private String sourceId;
    private String placementId;
    private String sourcePackageName;
    /**
     * Defaults of 1 for page size, scene type and page number apply when the matching setter is
     * not called; they flow into both the batch report and the callable.
     */
    private int pageSize = 1;
    private int sceneType = 1;
    private int pageNum = 1;
    private int slotIndex = 0;
    private int requestType = 0;
    private int adCount;
    /**
     * A bid floor of -1 is the value passed on when no floor is configured; it goes to both
     * reportBatchEvent and the callable.
     */
    private int bidFloor = -1;

    /**
     * Set to a 40218 error before filtering, or a 40213 error on exception, and patched by
     * rejected ads; the final delivery sends it when no ad survives.
     */
    private AdError error;
    private String reportId;
    /**
     * Zero or negative is turned into Long.MAX_VALUE in safelyRun, so the Future wait then has no
     * practical limit.
     */
    private long timeoutMillis;
    private AdListener listener;
    private String scene;
    private String extraInfo;
    /**
     * Volatile because the handler thread and the main thread both read and write it; it stops
     * onError from being posted again once it is set.
     */
    private volatile boolean reported = false;
    private String trackingKey;
    private String logTag;
    /**
     * Sent to the callable as 1 when true and 0 when false.
     */
    private boolean completed;
    /**
     * Whether this map is non-null is reported with the batch event, and hasRequiredExtra looks up
     * its keys when checking auto-play ads.
     */
    private Map<String, String> extras;

    public static AdRequestTask create() {
        return new AdRequestTask();
    }

    public AdRequestTask setPackageName(String packageName) {
        this.sourcePackageName = packageName;
        return this;
    }

    public AdRequestTask setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdRequestTask setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public AdRequestTask setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public AdRequestTask setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public AdRequestTask setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public AdRequestTask setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public AdRequestTask setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
        return this;
    }

    /**
     * Changes the flow in several places: 2 takes orientation from preferences, 2 and 10 both map
     * to ad mode 2, 9 adds page-type checks, and 4 relaxes the page-two rule.
     */
    public AdRequestTask setRequestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public AdRequestTask setAdCount(int adCount) {
        this.adCount = adCount;
        return this;
    }

    public AdRequestTask setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
        return this;
    }

    public AdRequestTask setReportId(String reportId) {
        this.reportId = reportId;
        return this;
    }

    /**
     * Pass zero or less for no limit; see safelyRun.
     */
    public AdRequestTask setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public AdRequestTask setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdRequestTask setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public AdRequestTask setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
        return this;
    }

    public AdRequestTask setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in a setter chain.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public AdRequestTask setExtras(Map<String, String> extras) {
        this.extras = extras;
        return this;
    }

    @Override
    public void safelyRun() {
        SplashTracer.getInstance().record(this.trackingKey, StringDecoder2.decryptString(new byte[]{}, 64));
        // Example: a timeout of 0 becomes Long.MAX_VALUE, so submitTask.get below waits until the
        // callable finishes.
        if (this.timeoutMillis <= 0) {
            this.timeoutMillis = Long.MAX_VALUE;
        }
        int orientation;
        // For request type 2 the orientation comes from stored preferences, with 1 as the default
        // when nothing is stored; every other type reads the current activity orientation.
        if (this.requestType == 2) {
            orientation = AdManager.getPreferences().getInt(StringDecoder.decryptString(new byte[]{}, 172), 1);
        } else {
            orientation = AdUtil.getActivityOrientation();
        }
        SplashTracer.getInstance().record(this.trackingKey, StringDecoder.decryptString(new byte[]{}, 60));

        // The final argument only says whether an extras map was supplied, not what it holds.
        AdReportHelper.reportBatchEvent(this.scene, this.sourceId, this.placementId, this.extraInfo, orientation, this.pageNum, this.sceneType, 0, this.pageSize, -1, this.bidFloor, AdConfig.defaultType.intValue(), this.extras != null);

        String str = StringDecoder.decryptString(new byte[]{}, 153) + this.timeoutMillis;

        LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 248), str);
        // Everything after this point runs on the handler thread, because the blocking Future.get
        // must not hold up the thread that started the task.
        TaskDispatcher.postOnHandlerThreadNow(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The install and update times are added only when positive, so the map stays
                    // empty when neither value is known.
                    long firstInstallTime = DeviceScreenUtils.AppVersionInfo.getFirstInstallTime();
                    if (firstInstallTime > 0) {
                        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 91), String.valueOf(firstInstallTime));
                    }
                    long lastUpdateTime = DeviceScreenUtils.AppVersionInfo.getLastUpdateTime();
                    if (lastUpdateTime > 0) {
                        hashMap.put(StringDecoder.decryptString(new byte[]{}, 84), String.valueOf(lastUpdateTime));
                    }

                    // The listener's onSuccess does nothing, because the ads are taken from the
                    // Future's return value; only onFailure reacts to the request.
                    AdRequestCallable adRequestCallable = new AdRequestCallable(placementId, extraInfo, requestType, pageNum, pageSize, slotIndex, 1, sourceId, extras, hashMap, new AdRequestListener() {

                        @Override
                        public void onSuccess(List<AdModel> list) {
                        }

                        @Override
                        public void onFailure(int i, String str) {
                            // The log line is built from the failure code and message joined by a
                            // fixed separator.
                            String decryptString = StringDecoder2.decryptString(new byte[]{}, 92) + i + StringDecoder2.decryptString(new byte[]{}, 28) + str;
                            VOpenLog.d(StringDecoder2.decryptString(new byte[]{}, 157), decryptString);
                            SplashTracer.getInstance().record(AdRequestTask.getTrackingKey(AdRequestTask.this), StringDecoder2.decryptString(new byte[]{}, 143));
                            // Checks and sets the flag before posting, so the final delivery in
                            // the finally block skips onError once this path has claimed it;
                            // nothing is posted when no listener is set.
                            if (!AdRequestTask.isReported(AdRequestTask.this)) {
                                AdRequestTask.setReported(AdRequestTask.this, true);
                                final AdError adError = new AdError(i, str, null, null);
                                adError.setRequestId(AdRequestTask.getSourceId(AdRequestTask.this));
                                if (getListener(AdRequestTask.this) != null) {
                                    MainThreadHandler.getInstance().post(new SafeRunnable() {
                                        @Override
                                        public void safelyRun() {
                                            getListener(AdRequestTask.this).onError(adError);
                                        }
                                    });
                                }
                            }
                            // The failure event is reported whether or not onError was posted.
                            AdRequestTask.reportAdEventFor(AdRequestTask.this, null, StringDecoder2.decryptString(new byte[]{}, 13));
                        }
                    }, -1, bidFloor, reportId, logTag, adCount, completed ? 1 : 0);
                    Future submitTask = TaskDispatcher.submitTask(adRequestCallable);
                    // Collects the ads that pass every check, in server order; the main-thread
                    // delivery decides between onAdsLoaded and onError from its size.
                    final List<AdModel> onAdsLoadedList = new ArrayList<>();

                    // Hold the button text and dimensions of the last ad examined, so the error
                    // built when no ad survives, or when an exception hits mid-loop, can carry
                    // them.
                    String str = null;
                    int[] dimensions = null;
                    try {
                        // A timeout, an interruption or an execution failure throws here and goes
                        // straight to the catch block, leaving the list empty.
                        List<AdModel> it = (List) submitTask.get(AdRequestTask.getTimeoutMillis(AdRequestTask.this), TimeUnit.MILLISECONDS);
                        // Only stamps this task's source id onto each ad's countdown info; a null
                        // or empty list is skipped.
                        AdRequestTask.dispatchLoadedAds(AdRequestTask.this, it);
                        // A 40218 error is stored before filtering, so it becomes the result if
                        // the list is empty or every ad is rejected; when any ad survives,
                        // onAdsLoaded is delivered instead.
                        AdRequestTask.assignError(AdRequestTask.this, new AdError(40218, StringDecoder.decryptString(new byte[]{}, 154), AdRequestTask.getSourceId(AdRequestTask.this), null, null));
                        SplashTracer.getInstance().record(AdRequestTask.getTrackingKey(AdRequestTask.this), StringDecoder2.decryptString(new byte[]{}, 87));
                        // A null or empty response gets one report with no ad model.
                        if (it == null || it.isEmpty()) {
                            AdRequestTask.reportAdEventFor(AdRequestTask.this, null, StringDecoder.decryptString(new byte[]{}, 24));
                        } else {
                            Iterator it2 = it.iterator();
                            // Keep only ads whose required materials are present; report every rejected one
                            while (it2.hasNext()) {
                                AdModel adModel = (AdModel) it2.next();
                                str = adModel.getButtonText();
                                dimensions = adModel.getDimensions();
                                // A wrong ad type rewrites the stored error code and message from
                                // that type, so when several ads are rejected this way the last
                                // one decides the error.
                                if (adModel.getAdType() != 1) {
                                    LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 196), StringDecoder2.decryptString(new byte[]{}, 130) + adModel.getAdType());
                                    AdRequestTask.getError(AdRequestTask.this).setErrorCode(ErrorMessages.parseCodeA(adModel.getAdType()));
                                    AdRequestTask.getError(AdRequestTask.this).setErrorMsg(ErrorMessages.getMessage(adModel.getAdType()));
                                    AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 4));
                                    continue;
                                }
                                // Auto-play ads only need a named image, plus an extras key that
                                // matches the image's count type; none of the checks in the else
                                // branch apply to them.
                                if (adModel.isAutoPlay()) {
                                    if (adModel.getImageInfo() == null || TextUtils.isEmpty(adModel.getImageInfo().getName())) {
                                        LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 74), StringDecoder2.decryptString(new byte[]{}, 254));
                                        AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 108));
                                        continue;
                                    }
                                    // Example: if the count equals AdConfig.firstType, extras must
                                    // contain the key paired with that type, otherwise the ad is
                                    // dropped.
                                    if (!AdRequestTask.checkRequiredExtra(AdRequestTask.this, adModel.getImageInfo().getCount())) {
                                        LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 18), StringDecoder.decryptString(new byte[]{}, 238));
                                        AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 53));
                                        continue;
                                    }
                                } else {
                                    // The ad mode must equal computeAdType; for example, request
                                    // type 10 expects mode 2 and request type 5 expects mode 5.
                                    if (adModel.getAdMode() != AdRequestTask.getComputedAdType(AdRequestTask.this)) {
                                        LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 202), StringDecoder2.decryptString(new byte[]{}, 170));
                                        AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 32));
                                        continue;
                                    }
                                    // Action types 2 and 12 cannot be shown without splash info.
                                    if ((adModel.getActionType() == 2 || adModel.getActionType() == 12) && adModel.getSplashInfo() == null) {
                                        LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 166), StringDecoder.decryptString(new byte[]{}, 237));
                                        AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 193));
                                        continue;
                                    }
                                    // A native-type ad needs both splash info and video info.
                                    if (adModel.isNativeType() && (adModel.getSplashInfo() == null || adModel.getVideoInfo() == null)) {
                                        LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 215), StringDecoder.decryptString(new byte[]{}, 151));
                                        AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 99));
                                        continue;
                                    }
                                    // Action type 1 needs a landing URL.
                                    if (adModel.getActionType() == 1 && TextUtils.isEmpty(adModel.getLandingUrl())) {
                                        LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 188), StringDecoder2.decryptString(new byte[]{}, 125));
                                        AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 100));
                                        continue;
                                    }
                                    // Action type 8 is dropped only when video, interact and
                                    // splash info are all missing; any one of them is enough.
                                    if (adModel.getActionType() == 8) {
                                        AdVideo videoInfo = adModel.getVideoInfo();
                                        AdInteract interactInfo = adModel.getInteractInfo();
                                        if (videoInfo == null && interactInfo == null && adModel.getSplashInfo() == null) {
                                            LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 67), StringDecoder2.decryptString(new byte[]{}, 215));
                                            AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 55));
                                            continue;
                                        }
                                    }
                                    // Request type 9 checks materials by page type: 44 needs a
                                    // countdown label, 7 needs a bid image URL, and 45 needs both.
                                    // Other page types pass.
                                    if (9 == AdRequestTask.getRequestType(AdRequestTask.this)) {
                                        if (44 == adModel.getPageType() && (adModel.getCountdownInfo() == null || TextUtils.isEmpty(adModel.getCountdownInfo().getLabel()))) {
                                            LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 232), StringDecoder.decryptString(new byte[]{}, 20));
                                            AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 187));
                                            continue;
                                        }
                                        if (7 == adModel.getPageType()) {
                                            if (adModel.getBidInfo() == null || TextUtils.isEmpty(adModel.getBidInfo().getImageUrl())) {
                                                LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 37), StringDecoder2.decryptString(new byte[]{}, 229));
                                                AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 254));
                                                continue;
                                            }
                                        } else if (45 == adModel.getPageType() && (adModel.getBidInfo() == null || TextUtils.isEmpty(adModel.getBidInfo().getImageUrl()) || adModel.getCountdownInfo() == null || TextUtils.isEmpty(adModel.getCountdownInfo().getLabel()))) {
                                            LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 129), StringDecoder.decryptString(new byte[]{}, 190));
                                            AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 255));
                                            continue;
                                        }
                                    } else {
                                        // For other request types an ad needs deeplink info or a
                                        // bid image URL.
                                        if (adModel.getDeeplinkInfo() == null && (adModel.getBidInfo() == null || TextUtils.isEmpty(adModel.getBidInfo().getImageUrl()))) {
                                            LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 85), StringDecoder.decryptString(new byte[]{}, 184));
                                            AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 59));
                                            continue;
                                        }
                                        // When there is no bid info on page 2, the ad is dropped
                                        // unless the request type is 4.
                                        if (adModel.getBidInfo() == null && AdRequestTask.getPageNum(AdRequestTask.this) == 2) {
                                            if (4 != AdRequestTask.getRequestType(AdRequestTask.this)) {
                                                AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder2.decryptString(new byte[]{}, 246));
                                                continue;
                                            }
                                            if (adModel.getDeeplinkInfo() == null) {
                                                AdRequestTask.reportAdEventFor(AdRequestTask.this, adModel, StringDecoder.decryptString(new byte[]{}, 12));
                                                continue;
                                            }
                                        }
                                    }
                                }
                                // Reached only when every check for the ad's branch has passed.
                                onAdsLoadedList.add(adModel);
                            }
                            // No survivors: the stored error takes the token and show priority
                            // from the last ad examined, and the finally block posts it.
                            if (onAdsLoadedList.size() == 0) {
                                AdRequestTask.getError(AdRequestTask.this).setToken(str);
                                AdRequestTask.getError(AdRequestTask.this).setShowPriority(dimensions);
                            } else {
                                // For the first survivor, countdownInfo.checked is set from
                                // whether one query parameter of its label URI equals a fixed
                                // value; a missing parameter gives false.
                                AdModel adModel2 = onAdsLoadedList.get(0);
                                if (adModel2 != null) {
                                    AdSourceInfo countdownInfo = adModel2.getCountdownInfo();
                                    if (countdownInfo != null) {
                                        countdownInfo.checked = TextUtils.equals(Uri.parse(countdownInfo.getLabel()).getQueryParameter(StringDecoder.decryptString(new byte[]{}, 138)), StringDecoder2.decryptString(new byte[]{}, 232));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Replaces any stored error with 40213, carrying the last examined ad's
                        // token and dimensions, which are null if the loop never started.
                        LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 253), StringDecoder.decryptString(new byte[]{}, 132), e);
                        AdRequestTask.assignError(AdRequestTask.this, new AdError(40213, StringDecoder.decryptString(new byte[]{}, 166), AdRequestTask.getSourceId(AdRequestTask.this), str, dimensions));
                        SplashTracer.getInstance().record(AdRequestTask.getTrackingKey(AdRequestTask.this), StringDecoder.decryptString(new byte[]{}, 88));
                        AdRequestTask.reportAdEventFor(AdRequestTask.this, null, StringDecoder2.decryptString(new byte[]{}, 36));
                    } finally {
                        // Runs on every outcome, but only posts when a listener is set; the choice
                        // between the callbacks is made later, on the main thread.
                        if (listener != null) {
                            MainThreadHandler.getInstance().post(new SafeRunnable() {
                                @Override
                                public void safelyRun() {
                                    // Survivors always win over any stored error. Otherwise
                                    // onError fires only when an error exists and onFailure has
                                    // not already reported one.
                                    if (onAdsLoadedList.size() > 0) {
                                        listener.onAdsLoaded(onAdsLoadedList);
                                    } else if (AdRequestTask.getError(AdRequestTask.this) != null && !AdRequestTask.isReported(AdRequestTask.this)) {
                                        AdRequestTask.setReported(AdRequestTask.this, true);
                                        listener.onError(error);
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable th) {
                    // Rethrows any throwable, checked ones included, without wrapping them, so
                    // SafeRunnable receives the original exception.
                    throw Lombok.sneakyThrow(th);
                }
            }
        });
    }

    /**
     * Only copies this task's source id into the countdown info of each ad that has one; a null or
     * empty list does nothing.
     */
    private void reportLoadedAds(List<AdModel> list) {
        if (list != null && list.size() != 0) {
            for (AdModel adModel : list) {
                if (adModel.getCountdownInfo() != null) {
                    adModel.getCountdownInfo().setSourceId(this.sourceId);
                }
            }
        }
    }

    /**
     * With a null ad, the action type and description are sent as empty strings and the video flag
     * as "0"; the flag becomes "1" only when the video info has weight 1.
     */
    private void reportAdEvent(AdModel adModel, String eventCode) {
        String str;
        if (adModel == null) {
            str = "";
        } else {
            str = String.valueOf(adModel.getActionType());
        }
        String str2 = String.valueOf(0);
        if (adModel != null) {
            ItemLabel videoInfo = adModel.getVideoInfo();
            if (videoInfo != null && 1 == videoInfo.getWeight()) {
                str2 = String.valueOf(1);
            }
        }
        AdEventReporter.reportDetailedEvent(this.placementId, this.sourcePackageName, str, str2, this.sourceId, adModel != null ? adModel.getDesc() : "", eventCode, String.valueOf(this.pageSize), String.valueOf(0), String.valueOf(this.requestType));
    }

    /**
     * Folds request types 2 and 10 into ad mode 2 and returns any other type unchanged; this is
     * the mode that non-auto-play ads must match.
     */
    private int computeAdType() {
        int i = this.requestType;
        if (i != 10 && i != 2) {
            return i;
        }
        return 2;
    }

    /**
     * Returns true only if some key in extras is the fixed key paired with type i among AdConfig's
     * first, second and third types; a null or empty map, or an i matching none of them, gives
     * false.
     */
    private boolean hasRequiredExtra(int i) {
        Map<String, String> map = this.extras;
        if (map != null && !map.isEmpty()) {
            for (String str : this.extras.keySet()) {
                if (i == AdConfig.firstType.intValue() && StringDecoder.decryptString(new byte[]{}, 69).equals(str)
                        || i == AdConfig.secondType.intValue() && StringDecoder.decryptString(new byte[]{}, 85).equals(str)
                        || i == AdConfig.thirdType.intValue() && StringDecoder.decryptString(new byte[]{}, 173).equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static accessors like this one let the anonymous runnables and the request listener read and
     * write task state through an explicit instance; setReported returns the status it was given.
     */
    public static boolean setReported(AdRequestTask instance, boolean status) {
        instance.reported = status;
        return status;
    }

    /**
     * Replaces the whole stored error; the last assignment before the main-thread delivery is what
     * onError receives.
     */
    public static AdError assignError(AdRequestTask adRequestTask, AdError adError) {
        adRequestTask.error = adError;
        return adError;
    }

    public static void dispatchLoadedAds(AdRequestTask adRequestTask, List list) {
        adRequestTask.reportLoadedAds(list);
    }

    public static int getBidFloor(AdRequestTask instance) {
        return instance.bidFloor;
    }

    public static int getPageNum(AdRequestTask adRequestTask) {
        return adRequestTask.pageNum;
    }

    public static int getComputedAdType(AdRequestTask instance) {
        return instance.computeAdType();
    }

    public static boolean isCompleted(AdRequestTask adRequestTask) {
        return adRequestTask.completed;
    }

    public static boolean checkRequiredExtra(AdRequestTask adRequestTask, int i) {
        return adRequestTask.hasRequiredExtra(i);
    }

    public static AdError getError(AdRequestTask adRequestTask) {
        return adRequestTask.error;
    }

    public static String getTrackingKey(AdRequestTask instance) {
        return instance.trackingKey;
    }

    public static String getReportId(AdRequestTask adRequestTask) {
        return adRequestTask.reportId;
    }

    public static long getTimeoutMillis(AdRequestTask instance) {
        return instance.timeoutMillis;
    }

    public static String getLogTag(AdRequestTask instance) {
        return instance.logTag;
    }

    public static int getAdCount(AdRequestTask instance) {
        return instance.adCount;
    }

    public static String getPlacementId(AdRequestTask instance) {
        return instance.placementId;
    }

    public static String getExtraInfo(AdRequestTask adRequestTask) {
        return adRequestTask.extraInfo;
    }

    public static int getRequestType(AdRequestTask adRequestTask) {
        return adRequestTask.requestType;
    }

    public static int getPageSize(AdRequestTask adRequestTask) {
        return adRequestTask.pageSize;
    }

    public static Map getExtras(AdRequestTask adRequestTask) {
        return adRequestTask.extras;
    }

    public static String getSourceId(AdRequestTask adRequestTask) {
        return adRequestTask.sourceId;
    }

    public static int getSlotIndex(AdRequestTask instance) {
        return instance.slotIndex;
    }

    public static void reportAdEventFor(AdRequestTask adRequestTask, AdModel adModel, String str) {
        adRequestTask.reportAdEvent(adModel, str);
    }

    public static AdListener getListener(AdRequestTask adRequestTask) {
        return adRequestTask.listener;
    }

    public static boolean isReported(AdRequestTask adRequestTask) {
        return adRequestTask.reported;
    }

    /**
     * Both callbacks are posted to the main thread; onAdsLoaded always receives a non-empty list,
     * and onError receives the stored or failure error.
     */
    public interface AdListener {
        void onAdsLoaded(List<AdModel> list);

        void onError(AdError adError);
    }
}
