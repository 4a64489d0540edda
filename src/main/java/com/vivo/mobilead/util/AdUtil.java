/*
 * Static helpers for the ad SDK. They generate view ids, read orientation and process name, and
 * tear down collections of ad objects. They also gather a view's alpha, coordinates, cover,
 * visibility and touch state into an AdRequest and write it into a report parameter map, and build
 * a three-part availability message. The fill methods end by calling fillClickStatus, and
 * putReportParams reads the fields those calls set, so a request is filled before it is reported.
 * The only shared mutable state is the atomic counter behind view ids below API 17.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdLinkInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdStateInfo;
import com.vivo.ad.model.AdTreeNode;
import com.vivo.mobilead.listener.ClickInfoView;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.listener.ViewInfoView;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.parser.BaseParser;
import com.vivo.mobilead.unified.UnifiedAd;
import com.vivo.mobilead.unified.banner.BannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.interstitial.InterstitialAd;
import com.vivo.mobilead.unified.reward.RewardAd;
import com.vivo.mobilead.unified.splash.SplashAd;
import com.vivo.mobilead.unified.vnative.NativeDrawAd;
import com.vivo.mobilead.unified.vnative.NativeIconAd;
import com.vivo.mobilead.unified.vnative.NativeImageAd;
import com.vivo.mobilead.unified.vnative.NativeVideoAd;
import com.vivo.mobilead.util.view.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUtil {
    /**
     * Counter shared by every thread that asks for a compat view id; it starts at 1, so 0 is never
     * handed out.
     */
    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    /**
     * Returns the counter's current value and advances it, wrapping past 0x00FFFFFF back to 1 so
     * ids stay in 1..16777215.
     */
    private static int nextCompatViewId() {
        int current;
        int next;
        AtomicInteger counter;
        // Compare-and-set loop: if another thread moved the counter between get and compareAndSet,
        // the loop rereads and retries, so two callers never receive the same value from one step.
        do {
            counter = viewIdCounter;
            current = counter.get();
            next = current + 1;
            
            // 16777215 = 0x00FFFFFF
            if (next > 16777215) {
                // Example: current 16777215 gives next 16777216, which exceeds the limit, so next
                // becomes 1 and this call still returns 16777215.
                next = 1;
            }
        } while (!counter.compareAndSet(current, next));

        return current;
    }

    /**
     * Finds the running process whose pid equals this process's pid and returns its name. Returns
     * an empty string on null context, missing service, null process list, no match or any
     * exception.
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            int pid = android.os.Process.myPid();
            // The service name comes from StringDecoder2 and the result is cast to
            // ActivityManager; a null result falls through to the empty-string return below.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder2.decryptString(new byte[]{}, 255));
            List<ActivityManager.RunningAppProcessInfo> runningApps;
            if (activityManager == null || (runningApps = activityManager.getRunningAppProcesses()) == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo info : runningApps) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return "";
    }
    /**
     * Below API 17 ids come from the local counter; from 17 on, the platform's View.generateViewId
     * is used. The two sources share no state.
     */
    public static int generateViewId() {
        int id;
        if (Build.VERSION.SDK_INT < 17) {
            id = nextCompatViewId();
        } else {
            id = View.generateViewId();
        }
        return id;
    }

    /**
     * Returns 2 only when the SDK manager's current activity reports configuration orientation 2
     * (landscape); every other case gives 1. That includes no activity or an exception, which is
     * logged first.
     */
    public static int getActivityOrientation() {
        int orientation = 1;
        try {
            if (AdSdkManager.getInstance().getActivity() == null) {
                return 1;
            }
            if (AdSdkManager.getInstance().getActivity().getResources().getConfiguration().orientation == 2) {
                orientation = 2;
            }
            return orientation;
        } catch (Exception e) {
            String message = e.getMessage();
            LogUtil.logWarningWithThrowable(StringDecoder.decryptString(new byte[]{}, 115), message, e);
            return 1;
        }
    }

    /**
     * True when the stored smid time is 0 or at least one whole day (86400000 ms) has passed.
     * Integer division truncates: a gap of 86399999 ms gives 0 and false, while 86400000 gives 1
     * and true. A negative gap (clock moved back) gives false.
     */
    public static boolean isDayElapsed() {
        long lastTime = AntiFraudManager.getInstance().getSmidTime();
        if (lastTime == 0) {
             return true;
        }
       
        long diff = System.currentTimeMillis() - lastTime;
        return (diff / 86400000) >= 1;
    }

    /**
     * Walks the array by index and destroys every ad whose key differs from keep; a null keep
     * means none is spared. The kept ad is neither destroyed nor has its listener cleared, but the
     * final clear still removes it from the array.
     */
    public static <T extends UnifiedAd> void destroyAdsExcept(Integer keep, SparseArray<T> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        int i = 0;
        while (i < ads.size()) {
            if (keep != null && ads.keyAt(i) == keep.intValue()) {
                i++;
            } else {
                T ad = ads.valueAt(i);
                 // destroy runs before the listener is dropped, so callbacks fired during destroy
                 // can still arrive. Only the four unified types listed below get their listener
                 // set to null.
                 if(ad != null) {
                     ad.destroy();
                    if(ad instanceof InterstitialAd){
                        InterstitialAd interstitialAd = (InterstitialAd) ad;
                        interstitialAd.setAdListener(null);
                    }
                    if(ad instanceof RewardAd){
                        RewardAd rewardAd = (RewardAd) ad;
                        rewardAd.setAdListener(null);
                    }
                    if(ad instanceof BannerAd){
                        BannerAd bannerAd = (BannerAd) ad;
                        bannerAd.setAdListener(null);
                    }
                    if(ad instanceof SplashAd){
                        SplashAd splashAd = (SplashAd) ad;
                        splashAd.setAdListener(null);
                    }
                }
                i++;
            }
        }
        ads.clear();
    }

    /**
     * The first failing check picks the reason: a non-empty theme entry, then a missing position
     * id, then isTtAdTypeAvailable rejecting adType, then PrivacyChecker refusing. Only when all
     * pass is the final string returned. Moving a check changes which reason wins when several
     * fail.
     */
    private static String getVideoCheckReason(int adType, AdStateInfo adInfo, Map<String, String> theme) {
        if (theme != null && !TextUtils.isEmpty(theme.get(StringDecoder.decryptString(new byte[]{}, 201)))) {
            return StringDecoder2.decryptString(new byte[]{}, 201);
        }
        if (adInfo == null || TextUtils.isEmpty(adInfo.positionId)) {
            return StringDecoder2.decryptString(new byte[]{}, 210);
        }
        if (!SdkAvailabilityChecker.isTtAdTypeAvailable(adType)) {
            return StringDecoder.decryptString(new byte[]{}, 221);
        }
        if (!PrivacyChecker.isAllowed()) {
            return StringDecoder2.decryptString(new byte[]{}, 214);
        }
        return StringDecoder.decryptString(new byte[]{}, 236);
    }

    /**
     * Same teardown as destroyAdsExcept, but every value is a BaseAd, so setAdListener(null) is
     * called uniformly. The spared entry is also removed by the closing clear.
     */
    public static <T extends BaseAd> void destroyBaseAdsExcept(Integer keep, SparseArray<T> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        for (int i = 0; i < ads.size(); i++) {
            if (keep == null || ads.keyAt(i) != keep.intValue()) {
                T ad = ads.valueAt(i);
               if(ad != null) {
                    ad.destroy();
                    ad.setAdListener(null);
                }
            }
        }
        ads.clear();
    }

    /**
     * Wraps source between two decoded strings, logs the wrapped text and Base64-encodes it with
     * flag 2 (NO_WRAP, so no line breaks). The bytes come from the platform default charset, and
     * the result string uses the charset named by the decoder. Any exception is logged and yields
     * an empty string.
     */
    public static String base64Encode(String source) {
        try {
            String inputStr = StringDecoder2.decryptString(new byte[]{}, 118) + source + StringDecoder.decryptString(new byte[]{}, 153);
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 224), StringDecoder2.decryptString(new byte[]{}, 240) + inputStr);
            return new String(Base64.encode(inputStr.getBytes(), 2), StringDecoder.decryptString(new byte[]{}, 88));
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 112), StringDecoder.decryptString(new byte[]{}, 122), e);
            return "";
        }
    }

    /**
     * Destroys each non-null value, clears its listener, then empties the map. A null or empty map
     * is left untouched.
     */
    public static <T extends BaseAd> void destroyAdMap(HashMap<Integer, T> ads) {
        if (ads != null && !ads.isEmpty()) {
            for (T ad : ads.values()) {
               if(ad != null) {
                    ad.destroy();
                    ad.setAdListener(null);
                }
            }
            ads.clear();
        }
    }

    /**
     * Reads the server smid, reading once more if it is empty. A smid with the first prefix is
     * returned itself, one with the second prefix maps to a fixed string, and anything else,
     * including an empty value, gives the default netType string. The first prefix is tested
     * first, so it wins if both match.
     */
    public static String getNetType() {
        String netType = StringDecoder2.decryptString(new byte[]{}, 220);
        String smid = AntiFraudManager.getInstance().getServerSmid();
        if (TextUtils.isEmpty(smid)) {
            smid = AntiFraudManager.getInstance().getServerSmid();
        }
        if (!TextUtils.isEmpty(smid)) {
            if (smid.startsWith(StringDecoder2.decryptString(new byte[]{}, 51))) {
                return smid;
            }
            if (smid.startsWith(StringDecoder.decryptString(new byte[]{}, 201))) {
                return StringDecoder.decryptString(new byte[]{}, 246);
            }
        }
        return netType;
    }

    /**
     * Builds a fresh AdParams keyed by posId and copies the listed settings from params. It
     * returns null when params is null or posId is empty. getSourceAppend is passed to setGameId.
     */
    public static AdParams copyAdParams(AdParams params, String posId) {
        if (params == null || TextUtils.isEmpty(posId)) {
            return null;
        }
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setWxAppid(params.getWxAppId()).setBackUrlInfo(params.getBackUrlInfo()).setGameId(params.getSourceAppend()).setFetchTimeout(params.getFetchTimeout()).setSplashOrientation(params.getSplashOrientation()).setRefreshIntervalSeconds(params.getRefreshIntervalSeconds()).setVideoPolicy(params.getVideoPolicy()).setNativeExpressWidth(params.getNativeExpressWidth()).setNativeExpressHegiht(params.getNativeExpressHegiht()).setFloorPrice(params.getFloorPrice()).setWxAppid(params.getWxAppId()).setVideoPlayMute(params.getVideoPlayMute()).setAudioFocus(params.getAudioFocus()).setAdCount(params.getAdCount());
        // The auto-height flag has no setter taking a value, so it is copied only when set, by
        // calling autoNativeExpressHegiht.
        if (params.getAutoNativeExpressHegiht()) {
            builder.autoNativeExpressHegiht();
        }
        return builder.build();
    }

    /**
     * Snapshots a ClickInfoView into a new AdRequest; any other view gives null. Visibility goes
     * through getFillType: gone gives 3, invisible 2, otherwise 1. The single ad and close
     * component objects are each wrapped in a one-element JSONArray, while button infos are
     * already an array and are stored as returned. Null component info leaves the field at its
     * default.
     */
    public static AdRequest getClickInfo(View view) {
        if (!(view instanceof ClickInfoView)) {
            return null;
        }
        ClickInfoView v = (ClickInfoView) view;
        AdRequest request = new AdRequest();
        request.adAlpha = v.getAdAlpha();
        request.btnAlpha = v.getBtnAlpha();
        request.closeAlpha = v.getCloseAlpha();
        request.adCoordinate = v.getAdCoordinate();
        request.btnCoordinate = v.getBtnCoordinate();
        request.closeCoordinate = v.getCloseCoordinate();
        request.adAreaCover = v.getAdAreaCover();
        request.closeAreaCover = v.getCloseAreaCover();
        request.visibilityState = getFillType(ViewUtils.getEffectiveVisibility(view));
        if (v.getAdCompntInfo() != null) {
            request.adCompntInfo = new JSONArray();
            request.adCompntInfo.put(v.getAdCompntInfo());
        }
        if (v.getBtnCompntInfos() != null) {
            request.btnCompntInfos = v.getBtnCompntInfos();
        }
        if (v.getCloseCompntInfo() != null) {
            request.closeCompntInfo = new JSONArray();
            request.closeCompntInfo.put(v.getCloseCompntInfo());
        }
        return request;
    }

    /**
     * Runs only for ad modes 3, 9 and 4 with slot info present. Each non-null AdLinkInfo becomes
     * an AdTreeNode; index 1 is dropped unless AdValidator accepts the model. Description goes
     * into url and button into tag. The app info list's contents are then replaced by these nodes.
     */
    public static void normalizeAdList(AdModel model) {
        if (model == null) {
            return;
        }
        if (model.getAdMode() == 3 || model.getAdMode() == 9 || model.getAdMode() == 4) {
            AdConfig slotInfo = model.getSlotInfo();
            if (slotInfo == null) {
                return;
            }
            List<AdLinkInfo> adItems = slotInfo.getAdItems();
            List<AdTreeNode> resultAdItems = null;
            if (adItems != null && adItems.size() > 0) {
                resultAdItems = new ArrayList<>();
                for (int i = 0; i < adItems.size(); i++) {
                    AdTreeNode adTreeNode;
                    AdLinkInfo adLinkInfo = adItems.get(i);
                    // Example: three items, an invalid model, and an app info list holding two
                    // entries. Nodes are built for indexes 0 and 2, and the list becomes [node0,
                    // node2].
                    if (adLinkInfo != null && (AdValidator.isValid(model) || i != 1)) {
                        adTreeNode = new AdTreeNode();
                        adTreeNode.setTitle(adLinkInfo.getTitle());
                        adTreeNode.setUrl(adLinkInfo.getDescription());
                        adTreeNode.setIconUrl(adLinkInfo.getIcon());
                        adTreeNode.setTag(adLinkInfo.getButton());
                        if (i == adItems.size() - 1) {
                            if (model.getAppInfos() != null) {
                                // Only the last item gets children. Copying the list here, before
                                // the clear further down, keeps the old app infos as that node's
                                // children instead of an emptied list.
                                adTreeNode.setChildren(new ArrayList<>(model.getAppInfos()));
                            }
                        } else {
                            adTreeNode.setChildren((ArrayList<AdTreeNode>) null);
                        }
                        resultAdItems.add(adTreeNode);
                    }
                }
            }
            if (resultAdItems != null && resultAdItems.size() > 0) {
                // With no app info list, the last node has no children, so it is dropped and a new
                // empty list is made to hold the rest. A model with no usable items just has its
                // list cleared.
                if (model.getAppInfos() == null) {
                    model.setAppInfos(new ArrayList<>());
                    resultAdItems.remove(resultAdItems.size() - 1);
                }
                model.getAppInfos().clear();
                model.getAppInfos().addAll(resultAdItems);
            } else if (model.getAppInfos() != null) {
                model.getAppInfos().clear();
            }
        }
    }


    /**
     * Merges a ClickInfoView's data into request, creating one if null; a non-ClickInfoView gives
     * null and leaves request untouched. Button alpha and coordinate accumulate across calls,
     * joined by a separator. Alpha percent is set only while still -1, and view bounds only while
     * empty, so the first parent seen keeps them. The remaining fields are overwritten by the
     * latest view.
     */
    public static AdRequest fillClickInfo(AdRequest request, View parentView, View view) {
        if (!(view instanceof ClickInfoView)) {
            return null;
        }
        AdRequest request2 = request;
        if (request2 == null) {
            request2 = new AdRequest();
        }
        ClickInfoView v = (ClickInfoView) view;
        request2.adAlpha = v.getAdAlpha();
        // Button alpha is replaced rather than appended when it is empty or equals one decoded
        // placeholder value.
        if (StringDecoder2.decryptString(new byte[]{}, 152).equals(request2.btnAlpha) || TextUtils.isEmpty(request2.btnAlpha)) {
            request2.btnAlpha = v.getBtnAlpha();
        } else {
            request2.btnAlpha += StringDecoder.decryptString(new byte[]{}, 138) + v.getBtnAlpha();
        }
        request2.closeAlpha = v.getCloseAlpha();
        if (request2.alphaPercent == -1) {
            request2.alphaPercent = ViewUtils.getAlphaPercent(parentView);
        }
        request2.adCoordinate = v.getAdCoordinate();
        if (TextUtils.isEmpty(request2.btnCoordinate)) {
            request2.btnCoordinate = v.getBtnCoordinate();
        } else {
            // Example: btnCoordinate already "a" and the view reports "b" gives "a", the
            // separator, then "b".
            request2.btnCoordinate += StringDecoder.decryptString(new byte[]{}, 250) + v.getBtnCoordinate();
        }
        if (TextUtils.isEmpty(request2.viewBounds)) {
            request2.viewBounds = ViewUtils.getViewBoundsString(parentView);
        }
        request2.adAreaCover = v.getAdAreaCover();
        request2.closeAreaCover = v.getCloseAreaCover();
        request2.closeCoordinate = v.getCloseCoordinate();
        // Touch time and flags come from the parent, not the view, and are set before component
        // info is attached.
        fillClickStatus(parentView, request2);
        if (v.getAdCompntInfo() != null) {
            request2.adCompntInfo = new JSONArray();
            request2.adCompntInfo.put(v.getAdCompntInfo());
        }
        if (v.getBtnCompntInfos() != null) {
            request2.btnCompntInfos = v.getBtnCompntInfos();
        }
        if (v.getCloseCompntInfo() != null) {
            request2.closeCompntInfo = new JSONArray();
            request2.closeCompntInfo.put(v.getCloseCompntInfo());
        }
        return request2;
    }

    /**
     * Encodes the single char with the platform default charset (UTF-8 on Android) and checks for
     * exactly one byte. 'a' gives 1 and true; 'é' gives 2 and false. Appending "" has no effect.
     */
    public static boolean isSingleByte(char src) {
        StringBuilder sb = new StringBuilder();
        sb.append(src);
        sb.append("");
        return sb.toString().getBytes().length == 1;
    }

    /**
     * Returns true at the first char that is not single-byte; null or empty input gives false.
     */
    public static boolean containsMultiByte(String str) {
        if (!TextUtils.isEmpty(str)) {
            int i = 0;
            while (i < str.length()) {
                if (!isSingleByte(str.charAt(i))) {
                    return true;
                }
                i++;
            }
        }
        return false;
    }

    /**
     * Returns the package's versionCode, or 0 after logging when the package is not installed.
     * context must be non-null, since getPackageManager runs outside the try.
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 169), "", e);
            return 0;
        }
    }

    /**
     * Same first-failure order as the video check, but availability comes from
     * isGdtOrKsAdTypeAvailable and permission from ConsentChecker.
     */
    private static String getBannerCheckReason(int adType, AdStateInfo adInfo, Map<String, String> theme) {
        if (theme != null && !TextUtils.isEmpty(theme.get(StringDecoder.decryptString(new byte[]{}, 48)))) {
            return StringDecoder.decryptString(new byte[]{}, 149);
        }
        if (adInfo == null || TextUtils.isEmpty(adInfo.positionId)) {
            return StringDecoder.decryptString(new byte[]{}, 120);
        }
        if (!SdkAvailabilityChecker.isGdtOrKsAdTypeAvailable(adType)) {
            return StringDecoder.decryptString(new byte[]{}, 85);
        }
        if (!ConsentChecker.isAllowed()) {
            return StringDecoder.decryptString(new byte[]{}, 238);
        }
        return StringDecoder.decryptString(new byte[]{}, 148);
    }

    /**
     * Returns the raw configuration orientation, or 0 when context is null or reading it throws.
     */
    public static int getScreenOrientation(Context context) {
        if (context != null) {
            try {
                return context.getResources().getConfiguration().orientation;
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Like getClickInfo but for a ViewInfoView, with no component info. Visibility comes from the
     * parent ViewGroup's own flag rather than an effective one: 8 gives 3, 4 gives 2, anything
     * else 1. A parent that is not a ViewGroup leaves visibilityState at its default.
     */
    public static AdRequest getViewInfo(View view, ViewParent parentView) {
        if (!(view instanceof ViewInfoView)) {
            return null;
        }
        ViewInfoView v = (ViewInfoView) view;
        AdRequest request = new AdRequest();
        request.adAlpha = v.getAdAlpha();
        request.btnAlpha = v.getBtnAlpha();
        request.closeAlpha = v.getCloseAlpha();
        request.adCoordinate = v.getAdCoordinate();
        request.btnCoordinate = v.getBtnCoordinate();
        request.closeCoordinate = v.getCloseCoordinate();
        request.adAreaCover = v.getAdAreaCover();
        request.closeAreaCover = v.getCloseAreaCover();
        if (parentView instanceof ViewGroup) {
            if (((ViewGroup) parentView).getVisibility() == 8) {
                request.visibilityState = 3;
            } else if (((ViewGroup) parentView).getVisibility() == 4) {
                request.visibilityState = 2;
            } else {
                request.visibilityState = 1;
            }
        }
        return request;
    }

    /**
     * Same merge rules as fillClickInfo, including accumulation and first-wins alpha percent and
     * bounds, but without component info. The placeholder and separators come from StringDecoder2.
     */
    public static AdRequest fillViewInfo(AdRequest request, View parentView, View view) {
        if (!(view instanceof ViewInfoView)) {
            return null;
        }
        AdRequest request2 = request;
        if (request2 == null) {
            request2 = new AdRequest();
        }
        ViewInfoView v = (ViewInfoView) view;
        request2.adAlpha = v.getAdAlpha();
        if (StringDecoder2.decryptString(new byte[]{}, 31).equals(request2.btnAlpha) || TextUtils.isEmpty(request2.btnAlpha)) {
            request2.btnAlpha = v.getBtnAlpha();
        } else {
            request2.btnAlpha += StringDecoder2.decryptString(new byte[]{}, 219) + v.getBtnAlpha();
        }
        request2.closeAlpha = v.getCloseAlpha();
        if (request2.alphaPercent == -1) {
            request2.alphaPercent = ViewUtils.getAlphaPercent(parentView);
        }
        request2.adCoordinate = v.getAdCoordinate();
        if (TextUtils.isEmpty(request2.btnCoordinate)) {
            request2.btnCoordinate = v.getBtnCoordinate();
        } else {
            request2.btnCoordinate += StringDecoder2.decryptString(new byte[]{}, 116) + v.getBtnCoordinate();
        }
        if (TextUtils.isEmpty(request2.viewBounds)) {
            request2.viewBounds = ViewUtils.getViewBoundsString(parentView);
        }
        request2.adAreaCover = v.getAdAreaCover();
        request2.closeAreaCover = v.getCloseAreaCover();
        request2.closeCoordinate = v.getCloseCoordinate();
        fillClickStatus(parentView, request2);
        return request2;
    }

    /**
     * Copies touch time and the clicked and touchable booleans as 1 or 0, only when the parent
     * implements ClickStatusCallback and request is non-null; otherwise nothing changes.
     */
    public static void fillClickStatus(View parentView, AdRequest request) {
        if ((parentView instanceof ClickStatusCallback) && request != null) {
            ClickStatusCallback parentView2 = (ClickStatusCallback) parentView;
            request.touchTime = parentView2.getTouchTime();
            request.clicked = parentView2.isClicked() ? 1 : 0;
            request.touchable = parentView2.isTouchable() ? 1 : 0;
        }
    }

    /**
     * Writes each request field under a decoded key; params must be non-null whenever request is.
     * Touch values are sent only inside a window of scale seconds, with 1.5 used when there is no
     * config.
     */
    public static void putReportParams(AdRequest request, Map<String, String> params, AdConfig config) {
        if (request != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 62), request.adAlpha);
            params.put(StringDecoder.decryptString(new byte[]{}, 146), request.btnAlpha);
            params.put(StringDecoder.decryptString(new byte[]{}, 130), String.valueOf(request.closeAlpha));
            params.put(StringDecoder2.decryptString(new byte[]{}, 231), String.valueOf(request.alphaPercent));
            params.put(StringDecoder.decryptString(new byte[]{}, 148), request.adCoordinate);
            params.put(StringDecoder2.decryptString(new byte[]{}, 125), request.btnCoordinate);
            params.put(StringDecoder2.decryptString(new byte[]{}, 122), request.viewBounds);
            params.put(StringDecoder.decryptString(new byte[]{}, 161), request.adAreaCover);
            params.put(StringDecoder.decryptString(new byte[]{}, 157), request.closeAreaCover);
            params.put(StringDecoder2.decryptString(new byte[]{}, 227), request.closeCoordinate);
            // Example: scale 1.5 gives a 1500 ms window. A touch 1200 ms ago sends the real
            // touchable and clicked values, while 2000 ms ago sends zeros under the second pair of
            // keys.
            float scale = 1.5f;
            if (config != null) {
                scale = config.getScale();
            }
            // Touch state is only reported while the last touch is recent enough
            if (((float) (System.currentTimeMillis() - request.touchTime)) <= scale * 1000.0f) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 93), String.valueOf(request.touchable));
                params.put(StringDecoder.decryptString(new byte[]{}, 40), String.valueOf(request.clicked));
                return;
            }
            params.put(StringDecoder.decryptString(new byte[]{}, 80), String.valueOf(0));
            params.put(StringDecoder2.decryptString(new byte[]{}, 244), String.valueOf(0));
        }
    }

    /**
     * Joins the video, interstitial and banner reasons in that order with two separators. adType
     * and theme are shared, but each part uses its own AdStateInfo.
     */
    public static String getCheckResultMessage(int adType, Map<String, String> theme, AdStateInfo videoAdInfo, AdStateInfo interstitialAdInfo, AdStateInfo bannerAdInfo) {
        StringBuilder msg = new StringBuilder();
        msg.append(getVideoCheckReason(adType, videoAdInfo, theme));
        msg.append(StringDecoder2.decryptString(new byte[]{}, 192));
        msg.append(getInterstitialCheckReason(adType, interstitialAdInfo, theme));
        msg.append(StringDecoder2.decryptString(new byte[]{}, 129));
        msg.append(getBannerCheckReason(adType, bannerAdInfo, theme));
        return msg.toString();
    }

    /**
     * Same order as the other checks, using isGdtAdTypeAvailable and AdSdkHelper.isAgreed.
     */
    private static String getInterstitialCheckReason(int adType, AdStateInfo adInfo, Map<String, String> theme) {
        if (theme != null && !TextUtils.isEmpty(theme.get(StringDecoder2.decryptString(new byte[]{}, 133)))) {
            return StringDecoder.decryptString(new byte[]{}, 36);
        }
        if (adInfo == null || TextUtils.isEmpty(adInfo.positionId)) {
            return StringDecoder2.decryptString(new byte[]{}, 76);
        }
        if (!SdkAvailabilityChecker.isGdtAdTypeAvailable(adType)) {
            return StringDecoder.decryptString(new byte[]{}, 42);
        }
        if (!AdSdkHelper.isAgreed()) {
            return StringDecoder.decryptString(new byte[]{}, 225);
        }
        return StringDecoder.decryptString(new byte[]{}, 103);
    }

    /**
     * Builds a four-entry object: bounds, visibility mapped by getFillType, effective alpha
     * percent and overlapping siblings. Any exception returns null, so a partly filled object is
     * never returned.
     */
    public static JSONObject buildViewJson(View view) {
        JSONObject json;
        if (view == null) {
            return null;
        }
        try {
            json = new JSONObject();
            json.put(StringDecoder.decryptString(new byte[]{}, 102), ViewUtils.getViewBoundsString(view));
            json.put(StringDecoder2.decryptString(new byte[]{}, 26), getFillType(ViewUtils.getEffectiveVisibility(view)));
            json.put(StringDecoder2.decryptString(new byte[]{}, 31), ViewUtils.getEffectiveAlphaPercent(view));
            json.put(StringDecoder2.decryptString(new byte[]{}, 147), ViewUtils.getOverlappingSiblingsJson(view));
        } catch (Exception e) {
           return null;
        }
        return json;
    }

    /**
     * Needs more than 16 bytes, so exactly 16 gives false. The first 16 bytes are decoded with the
     * default charset and upper-cased before the prefix test, which makes the match
     * case-insensitive for ASCII letters.
     */
    public static boolean hasValidMagic(byte[] buffer) {
        return buffer != null && buffer.length > 16 && new String(buffer, 0, 16).toUpperCase().startsWith(StringDecoder.decryptString(new byte[]{}, 175));
    }

    /**
     * Picks one report string by the ad's concrete native type and sends it; other types send
     * nothing. A missing key passes whatever map.get returns.
     */
    public static void reportNativeLogs(BaseAd ad, HashMap<Integer, String> map) {
        if (map == null) {
            return;
        }
        if (ad instanceof NativeVideoAd) {
            ReportSender.sendReport(map.get(BaseParser.ReportKeys.VIDEO_KEY));
        } else if (ad instanceof NativeImageAd) {
            ReportSender.sendReport(map.get(BaseParser.ReportKeys.IMAGE_KEY));
        } else if (ad instanceof NativeIconAd) {
            ReportSender.sendReport(map.get(BaseParser.ReportKeys.ICON_KEY));
        } else if (ad instanceof NativeDrawAd) {
            ReportSender.sendReport(map.get(BaseParser.ReportKeys.DRAW_KEY));
        }
    }

    /**
     * Computes Euclidean distance, logs both points with the distance and limit, and compares
     * inclusively. Example: (0,0) to (3,4) is 5, so a limit of 5 gives true.
     */
    public static boolean isWithinDistance(float x0, float y0, float x1, float y1, float distance) {
        double distance2 = Math.sqrt(Math.pow((double) (x0 - x1), 2.0d) + Math.pow((double) (y0 - y1), 2.0d));
        StringBuilder msg = new StringBuilder();
        msg.append(StringDecoder2.decryptString(new byte[]{}, 82));
        msg.append(x0);
        msg.append(StringDecoder.decryptString(new byte[]{}, 67));
        msg.append(y0);
        msg.append(StringDecoder.decryptString(new byte[]{}, 11));
        msg.append(distance2);
        msg.append(StringDecoder.decryptString(new byte[]{}, 176));
        msg.append(distance);
        msg.append(StringDecoder.decryptString(new byte[]{}, 169));
        msg.append(x1);
        msg.append(StringDecoder2.decryptString(new byte[]{}, 54));
        msg.append(y1);
        LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 61), msg.toString());
        return distance2 <= ((double) distance);
    }

    /**
     * Only types 3, 4, 5, 9 and 2 have a name; any other value gives an empty string.
     */
    public static String getAdTypeName(int adType) {
        if (adType == 3) {
            return StringDecoder2.decryptString(new byte[]{}, 125);
        }
        if (adType == 4) {
            return StringDecoder.decryptString(new byte[]{}, 98);
        }
        if (adType == 5) {
            return StringDecoder2.decryptString(new byte[]{}, 231);
        }
        if (adType == 9) {
            return StringDecoder.decryptString(new byte[]{}, 65);
        }
        if (adType == 2) {
            return StringDecoder2.decryptString(new byte[]{}, 31);
        }
        return "";
    }

    /**
     * Constant false; no branch here depends on state.
     */
    public static boolean isTestMode() {
        return false;
    }

    /**
     * Sources 1, 2, 3 and 9 have their own names; every other value falls back to one default
     * string.
     */
    public static String getAdSourceName(int adSource) {
        if (adSource == 1) {
            return StringDecoder2.decryptString(new byte[]{}, 152);
        }
        if (adSource == 2) {
            return StringDecoder2.decryptString(new byte[]{}, 2);
        }
        if (adSource == 3) {
            return StringDecoder.decryptString(new byte[]{}, 29);
        }
        if (adSource == 9) {
            return StringDecoder2.decryptString(new byte[]{}, 69);
        }
        return StringDecoder2.decryptString(new byte[]{}, 62);
    }

    // The value as the reports send it: they send it as it is.
    public static int convertCode(int value) {
        return value;
    }

    /**
     * Maps View visibility constants: 8 (GONE) to 3, 4 (INVISIBLE) to 2, and anything else,
     * including 0 (VISIBLE), to 1. getViewInfo repeats this mapping inline on the parent's flag.
     */
    public static int getFillType(int value) {
        if (value == 8) {
            return 3;
        }
        if (value == 4) {
            return 2;
        }
        return 1;
    }
}
