package com.vivo.mobilead.util;

import app.security.crypto.codec.text.SecondaryStringDecoder;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import app.sdk.config.manager.AppConfigManager;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdExtensionItem;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdItemInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.ColorStyle;
import com.vivo.ad.model.ItemLabel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.model.RetryPolicy;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.cache.MaterialCache;
import com.vivo.mobilead.cachemodel.CacheInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.data.ReportData;
import com.vivo.mobilead.http.HttpUtils;
import com.vivo.mobilead.http.RequestParams;
import com.vivo.mobilead.internal.common.SdkConfig;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig.AdSourceInfo;
import com.vivo.mobilead.model.ApiConfig.ReportEventType;
import com.vivo.mobilead.parser.BaseParser;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.exitFloat.ExitFloatItem;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the parameter maps of the ad reports and events and hands them on for sending.
 */
public class AdReportHelper {

    /**
     * Holds 1. reportDetail and reportFull use it as the base of the slot video mode, so video
     * types 1 and 2 become 2 and 3 and any other type stays 1. reportDetail also sends it as a
     * fixed flag value next to the bid id of bid ads.
     */
    private static final int VIVO_AD = 1;

    /**
     * Reports the loaded count against the requested count for one caller request id. It sends
     * these together with the ad's app id, ad id, cpd id, local count, display name and reward
     * text. The map reaches the database and ReportManager through sendEvent, with the model's
     * request id as the record's ad code and the model's title as its title.
     */
    public static void reportAdLoaded3(AdModel ad, int loaded, int request, String reqId) {
        // A null model sends nothing and creates no record.
        if (ad == null) {
            return;
        }
        // Only String values are stored, so each number is turned into its decimal text with
        // String.valueOf before it is put.
        Map<String, String> params = new HashMap<>();
        // A constant key and a constant value from the decoder calls, the same on every call of
        // this method. reportResume and reportStatusChange open their maps with this same pair.
        params.put(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 22));
        String appId = ad.getAppId();
        // HashMap accepts null values, so a model without an app id still produces an entry, with
        // null as its value.
        params.put(StringDecoder2.decode(new byte[]{}, 205), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder2.decode(new byte[]{}, 233), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder2.decode(new byte[]{}, 63), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder2.decode(new byte[]{}, 35), String.valueOf(localCount));

        // Both possible sources of the display name are read up front; the rule below picks one of
        // them.
        AdAppInfo appInfo = ad.getDeeplinkInfo();
        MaterialInfo picInfo = ad.getBidInfo();
        // Display name rule: a bid material title wins, a deeplink app name is the fallback, and
        // an empty string is sent when the model has neither. The name entry is therefore always
        // present in this report.
        String name = "";
        if (picInfo != null) {
            name = picInfo.getTitle();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 199), name);
        AdTextDetail adtext = ad.getRewardInfo();
        // Reward text needs non-empty content to be sent, while its timestamp is sent whenever
        // reward info exists. A reward with blank content still reports the time.
        if (null != adtext) {
            if (!TextUtils.isEmpty(adtext.getContent())) {
                String adtextString = adtext.getContent();
                params.put(StringDecoder2.decode(new byte[]{}, 51), adtextString);
            }
            String expose_time = String.valueOf(adtext.getTimestamp());
            params.put(StringDecoder.decode(new byte[]{}, 156), expose_time);
        }
        // Both counts come from the caller unchanged. For example, loaded 2 out of requested 5
        // sends "2" and "5" under two separate keys.
        String cfgLoadedCount = String.valueOf(loaded);
        params.put(StringDecoder.decode(new byte[]{}, 39), cfgLoadedCount);
        String reqCount = String.valueOf(request);
        params.put(StringDecoder2.decode(new byte[]{}, 68), reqCount);
        // reqId is the caller's request id for these counts. It is separate from the model's own
        // request id, which sendEvent stores as the record's ad code.
        params.put(StringDecoder.decode(new byte[]{}, 201), reqId);
        // No report URL and no JSON extra are passed. The record's report URL is set to null and
        // its extra is left unset.
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    /**
     * Sends the same identity, display name and reward fields as reportAdLoaded3 under a different
     * constant pair, but without the two counts or a caller request id. The sendEvent arguments
     * are the same as in reportAdLoaded3.
     */
    public static void reportAdOpened(AdModel ad) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 188),
                StringDecoder.decode(new byte[]{}, 144));
        String appId = ad.getAppId();
        params.put(StringDecoder2.decode(new byte[]{}, 248), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder.decode(new byte[]{}, 172), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder.decode(new byte[]{}, 17), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder2.decode(new byte[]{}, 128), String.valueOf(localCount));
        AdAppInfo appInfo = ad.getDeeplinkInfo();
        MaterialInfo pic = ad.getBidInfo();

        // Same fallback order as reportAdLoaded3: bid title, then deeplink app name, then an empty
        // string.
        String name = "";
        if(pic != null){
            name = pic.getTitle();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 105), name);
        AdTextDetail adtext = ad.getRewardInfo();
        // Reward fields exist only when the model carries reward info. Without it, neither the
        // text nor the timestamp is sent.
        if(null != adtext){
            if(!TextUtils.isEmpty(adtext.getContent())){
                String adtextString = adtext.getContent();
                params.put(StringDecoder.decode(new byte[]{}, 44), adtextString);
            }
            String expose_time =  String.valueOf(adtext.getTimestamp());
            params.put(StringDecoder.decode(new byte[]{}, 193), expose_time);
        }
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    /**
     * Reports an ad request with the identity fields and display name, plus the SDK version and
     * the caller's ipv, userId and token. Unlike the show and load reports, it sends no reward
     * fields.
     */
    public static void reportAdRequest(AdModel ad, String ipv, String userId, String token) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decode(new byte[]{}, 197),
                StringDecoder.decode(new byte[]{}, 185));
        String appId = ad.getAppId();
        params.put(StringDecoder2.decode(new byte[]{}, 120), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder.decode(new byte[]{}, 25), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder.decode(new byte[]{}, 26), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder.decode(new byte[]{}, 184), String.valueOf(localCount));

        AdAppInfo appInfo = ad.getDeeplinkInfo();
        MaterialInfo picInfo = ad.getBidInfo();
        String name = "";
        // Bid title first, deeplink name second, empty string otherwise, so the name entry is
        // always present.
        if (picInfo != null) {
            name = picInfo.getTitle();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 137), name);
        // The version is read from the static BaseParser.AdConfig field at the moment of the call
        // and sent as text.
        String sdkVersion = String.valueOf(BaseParser.AdConfig.sdkVersion);
        params.put(StringDecoder.decode(new byte[]{}, 190), sdkVersion);
        // The caller's strings go in as given; a null ipv, userId or token is stored as a null
        // value.
        params.put(StringDecoder.decode(new byte[]{}, 194), ipv);
        params.put(StringDecoder.decode(new byte[]{}, 181), userId);
        params.put(StringDecoder.decode(new byte[]{}, 143),
                token);
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    /**
     * Reports a click with a constant pair and, for one extension mode, an item value.
     * sourceAppend becomes the record's report URL, and the model's request id and title fill the
     * ad code and title.
     */
    public static void reportAdClicked(AdModel ad, String sourceAppend) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 230),
                StringDecoder2.decode(new byte[]{}, 69));
        // A value is sent only for extension mode 1, and only from the first item of a non-empty
        // list. Any other mode, a missing extra or an empty item list leaves the constant pair as
        // the only entry.
        if (ad != null && ad.getExtra() != null && ad.getExtra().getMode() == 1) {
            List<AdExtensionItem> items = ad.getExtra().getItems();
            if (items != null && items.size() > 0) {
                String firstValue = String.valueOf(items.get(0).getValue());
                params.put(StringDecoder.decode(new byte[]{}, 83), firstValue);
            }
        }
        sendEvent(ad.getRequestId(), ad.getTitle(), sourceAppend, null, params);
    }

    /**
     * Selects app config 3. url goes into reportAppInfo's package argument and rate into its
     * status argument.
     */
    public static void reportAppInfoTypeThree(String url, int rate) {
        reportAppInfo(url, rate, 3);
    }

    /**
     * Selects config slot 3 for reportAppInfo2. url is sent as the package hash and rate as the
     * version code.
     */
    public static void reportAppInfo2TypeThree(String url, int rate) {
        reportAppInfo2(url, rate, 3);
    }

    /**
     * Calls reportAppInfo3 with config type 3. url becomes the action and rate the adFrom value.
     */
    public static void reportAppInfo3TypeThree(String url, int rate) {
        reportAppInfo3(url, rate, 3);
    }

    /**
     * Calls reportAppInstall with config mode 1. url is sent as the error code text and rate as
     * the advertiser id.
     */
    public static void reportAppInstallTypeOne(String url, int rate) {
        reportAppInstall(url, rate, 1);
    }

    /**
     * Config 1 variant of reportAppInfo, with url as the package and rate as the status.
     */
    public static void reportAppInfoTypeOne(String url, int rate) {
        reportAppInfo(url, rate, 1);
    }

    /**
     * Config 1 variant of reportAppInfo2; only the slot number differs from the type-three wrapper
     * above.
     */
    public static void reportAppInfo2TypeOne(String url, int rate) {
        reportAppInfo2(url, rate, 1);
    }

    /**
     * Config 1 variant of reportAppInfo3; url and rate pass through unchanged.
     */
    public static void reportAppInfo3TypeOne(String url, int rate) {
        reportAppInfo3(url, rate, 1);
    }

    /**
     * Entry point for records built elsewhere, such as the ones reportTimedEvent and
     * reportTimedEventBasic assemble on the worker pool. dispatchRecord drops a null record.
     */
    public static void reportPrebuilt(AdRequestRecord record){
        dispatchRecord(record);
    }

    // Skipped on vivo phones; otherwise collected and sent on a worker thread once the report interval allows it.
    public static void reportPeriodicInfo() {
        if (SystemUtils.isVivoPhone()) {
            return;
        }
        // The enable flag and the elapsed interval must both hold. The report time is saved before
        // the task is queued, so the next interval counts from this call even if the task later
        // sends nothing.
        if (PeriodicReportUtils.isEnabled() && PeriodicReportUtils.isIntervalElapsed()) {
            PeriodicReportUtils.saveReportTime(System.currentTimeMillis());
            // Collecting and sending run on a ThreadManager thread, so the caller never waits for
            // collectInfo.
            ThreadManager.execute(new Runnable() {
                @Override
                public void run() {
                    // Without an application context the collector has nothing to read from, so
                    // this round is skipped, although its time has already been saved.
                    if (AdSdkManager.getInstance().getContext() == null) {
                        return;
                    }
                    // A raw Map is used here, but only strings are put into it, which sendEvent's
                    // Map<String, String> parameter relies on.
                    Map params = new HashMap<>();
                    params.put(StringDecoder2.decode(new byte[]{}, 16),
                            StringDecoder2.decode(new byte[]{}, 161));
                    // The collected info travels as one text value, in whatever form
                    // PeriodicReportUtils.collectInfo returns.
                    String info = PeriodicReportUtils.collectInfo(AdSdkManager.getInstance().getContext());
                    params.put(StringDecoder.decode(new byte[]{}, 181), info);
                    // Ad code, title, report URL and JSON extra are all null, because this report
                    // isn't tied to any ad.
                    AdReportHelper.sendEvent(null, null, null, null, params);
                }
            });
        }
    }

    /**
     * Reports a show attempt for one caller request id with the shown count. The identity, name
     * and reward fields and the sendEvent arguments are the same as in reportAdLoaded3.
     */
    public static void reportAdShow3(AdModel adModel, int showCount, int requestCount, String reqId) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 114));
        String appId = adModel.getAppId();
        params.put(StringDecoder2.decode(new byte[]{}, 142), appId);
        String adId = adModel.getAdId();
        params.put(StringDecoder.decode(new byte[]{}, 0), adId);
        String cpdId = adModel.getCpdId();
        params.put(StringDecoder.decode(new byte[]{}, 34), cpdId);
        int localCount = adModel.getLocalCount();
        params.put(StringDecoder.decode(new byte[]{}, 43), String.valueOf(localCount));

        AdAppInfo appInfo = adModel.getDeeplinkInfo();
        MaterialInfo picInfo = adModel.getBidInfo();
        String name = "";
        // Bid title first, deeplink name second, empty otherwise.
        if (picInfo != null) {
            name = picInfo.getTitle();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 135), name);
        AdTextDetail adtext = adModel.getRewardInfo();
        // Reward text needs content; the timestamp only needs the reward info to exist.
        if (null != adtext) {
            if (!TextUtils.isEmpty(adtext.getContent())) {
                String adtextString = adtext.getContent();
                params.put(StringDecoder.decode(new byte[]{}, 23), adtextString);
            }
            String expose_time = String.valueOf(adtext.getTimestamp());
            params.put(StringDecoder2.decode(new byte[]{}, 246), expose_time);
        }
        String cfgShown = String.valueOf(showCount);
        params.put(StringDecoder2.decode(new byte[]{}, 39), cfgShown);
        // The requested count is sent only when nothing was shown. showCount 0 with requestCount 4
        // sends both 0 and 4; showCount 2 sends 2 and no request count.
        if (showCount == 0) {
            String reqCount = String.valueOf(requestCount);
            params.put(StringDecoder.decode(new byte[]{}, 7), reqCount);
        }
        // reqId is the caller's request id, distinct from the model's request id that becomes the
        // record's ad code.
        params.put(StringDecoder.decode(new byte[]{}, 154), reqId);
        sendEvent(adModel.getRequestId(), adModel.getTitle(), null, null, params);
    }

    /**
     * Config mode 3 variant of reportAppInstall, with url as the error code text and rate as the
     * advertiser id.
     */
    public static void reportAppInstallTypeThree(String url, int rate) {
        reportAppInstall(url, rate, 3);
    }

    /**
     * Sends the identity, display name and reward fields with the caller's eventType as text, so
     * one method serves any event code the caller chooses.
     */
    public static void reportAdEvent(AdModel ad, int eventType) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 231));
        String appId = ad.getAppId();
        params.put(StringDecoder.decode(new byte[]{}, 165), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder2.decode(new byte[]{}, 47), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder.decode(new byte[]{}, 192), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder2.decode(new byte[]{}, 48), String.valueOf(localCount));

        AdAppInfo appInfo = ad.getDeeplinkInfo();
        MaterialInfo pic = ad.getBidInfo();
        String name = "";
        // Same name rule as the reports above: bid title, then deeplink name, then an empty
        // string.
        if (pic != null) {
            name = pic.getTitle();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder2.decode(new byte[]{},
                128), name);
        AdTextDetail adtext = ad.getRewardInfo();
        // Reward content is optional; the reward timestamp is sent whenever reward info exists.
        if (null != adtext) {
            if (!TextUtils.isEmpty(adtext.getContent())) {
                String adtextString = adtext.getContent();
                params.put(StringDecoder2.decode(new byte[]{}, 49), adtextString);
            }
            String expose_time = String.valueOf(adtext.getTimestamp());
            params.put(StringDecoder.decode(new byte[]{}, 158), expose_time);
        }
        String eventValue = String.valueOf(eventType);
        params.put(StringDecoder.decode(new byte[]{}, 75), eventValue);
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    /**
     * Builds its record itself rather than through sendEvent. The map is joined by appendParams,
     * the model's request id becomes the ad code, sourceAppend the report URL and the model's
     * title the title, and the record is inserted and reported inline. No ad type name is copied
     * from the map, unlike in sendEvent.
     */
    public static void saveAndReportAd(AdModel ad, String sourceAppend) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 221),
                StringDecoder2.decode(new byte[]{}, 73));
        String appId = ad.getAppId();
        params.put(StringDecoder2.decode(new byte[]{}, 236), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder2.decode(new byte[]{}, 178), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder2.decode(new byte[]{}, 198), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder2.decode(new byte[]{}, 73), String.valueOf(localCount));
        // Unlike the reports that default to an empty name, this one puts no name entry at all
        // when the model has neither bid nor deeplink info.
        if (ad.getBidInfo() != null) {
            String name = ad.getBidInfo().getTitle();
            params.put(StringDecoder2.decode(new byte[]{},
                    153), name);
        } else if (ad.getDeeplinkInfo() != null) {
            String name = ad.getDeeplinkInfo().getName();
            params.put(StringDecoder2.decode(new byte[]{},
                    178), name);
        }
        // The model's style is sent as decimal text, including a style of 0.
        String styleId = String.valueOf(ad.getStyle());
        params.put(StringDecoder2.decode(new byte[]{}, 6), styleId);
        // appendParams combines a constant base string from the decoder with the map; the second
        // constructor argument is another constant.
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decode(new byte[]{}, 119), params),
                StringDecoder.decode(new byte[]{}, 191));
        record.setAdCode(ad.getRequestId());
        record.setReportUrl(sourceAppend);
        record.setTitle(ad.getTitle());
        // Insert and then report, in the same order dispatchRecord uses. The record was just
        // created, so it is never null here.
        DatabaseManager.getInstance().insertEntry(record);
        ReportManager.getInstance().report(record);
    }

    /**
     * Reports a failed load with the ad identity, the display name when one exists, the message
     * and the error code as text. sendEvent receives the model's request id as ad code and its
     * title.
     */
    public static void reportAdLoadError(AdModel ad, int errorCode, String msg){
        if(ad == null){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 172));
        String appId = ad.getAppId();
        params.put(StringDecoder2.decode(new byte[]{}, 111), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder2.decode(new byte[]{}, 231), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder.decode(new byte[]{}, 16), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder.decode(new byte[]{}, 119), String.valueOf(localCount));

        // No name entry is put when both bid and deeplink info are missing.
        if (ad.getBidInfo() != null) {
            String name = ad.getBidInfo().getTitle();
            params.put(StringDecoder.decode(new byte[]{}, 209), name);
        } else if (ad.getDeeplinkInfo() != null) {
            String name = ad.getDeeplinkInfo().getName();
            params.put(StringDecoder.decode(new byte[]{}, 102), name);
        }
        // msg is stored as given, null included.
        params.put(StringDecoder.decode(new byte[]{}, 215), msg);
        String errorcodestring = String.valueOf(errorCode);
        params.put(StringDecoder.decode(new byte[]{}, 13), errorcodestring);
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    /**
     * Sends the identity, name and reward fields with the caller's action code. Apart from its
     * constant pair and keys, it builds the same map as reportAdEvent(AdModel, int).
     */
    public static void reportAdAction(AdModel ad, int action) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decode(new byte[]{}, 38),
                StringDecoder2.decode(new byte[]{}, 205));
        String appId = ad.getAppId();
        params.put(StringDecoder.decode(new byte[]{}, 5), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder2.decode(new byte[]{}, 213), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder2.decode(new byte[]{}, 220), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder2.decode(new byte[]{}, 229), String.valueOf(localCount));

        AdAppInfo appInfo = ad.getDeeplinkInfo();
        MaterialInfo pic = ad.getBidInfo();
        String name = "";
        // Bid title, then deeplink name, then an empty string.
        if (pic != null) {
            name = pic.getTitle();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder2.decode(new byte[]{}, 126),
                name);
        AdTextDetail textDetail = ad.getRewardInfo();
        // Reward text is sent only when non-empty; the timestamp is sent whenever reward info
        // exists.
        if (null != textDetail) {
            if (!TextUtils.isEmpty(textDetail.getContent())) {
                String adtextString = textDetail.getContent();
                params.put(StringDecoder.decode(new byte[]{}, 214), adtextString);
            }
            String expose_time = String.valueOf(textDetail.getTimestamp());
            params.put(StringDecoder.decode(new byte[]{}, 203), expose_time);
        }
        String actionValue = String.valueOf(action);
        params.put(StringDecoder.decode(new byte[]{}, 124), actionValue);
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    /**
     * Reports the current StatusUtils.Status value with no ad fields. The record gets no ad code,
     * title or report URL.
     */
    public static void reportStatus() {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decode(new byte[]{}, 132),
                StringDecoder2.decode(new byte[]{}, 96));
        // The status value is read once, at the moment of the call, and sent as text.
        String status = String.valueOf(StatusUtils.Status.getValue());
        params.put(StringDecoder2.decode(new byte[]{}, 14), status);
        AdSdkManager.getInstance().getContext();
        sendEvent(null, null, null, null, params);
    }

    /**
     * Forwards to reportEvent(AdModel, String, String, String, String). posId becomes the record's
     * report URL, sessionId and adNum go into the map, and the fourth map value is null.
     */
    public static void reportAdload(AdModel ad, String posId, String sessionId, String adNum){
        reportEvent(ad, posId, sessionId, adNum, null);
    }

    /**
     * Config type 2 variant of reportAppInfo3, the same call reportAppInfoDefault makes.
     */
    public static void reportAppInfo3TypeTwo(String url, int rate) {
        reportAppInfo3(url, rate, 2);
    }

    /**
     * 广告事件上报
     *
     * @param adModel   广告对象
     * @param code      回调code
     * @param reportUrl 上报域名
     */
    public static void reportAdEvent(final AdModel adModel, final String code, final String reportUrl) {
        // The null-model and empty-code checks run on the caller's thread before anything is
        // queued, so a rejected call creates no thread work.
        if (adModel == null || TextUtils.isEmpty(code)) {
            return;
        }
        // The map is built inside a SafeRunnable on ThreadManager, so the model's getters run when
        // the task runs. Any change made to the model between this call and the task is what gets
        // reported.
        ThreadManager.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                Map map = new HashMap();
                map.put(StringDecoder.decryptString(new byte[]{}, 127), StringDecoder2.decryptString(new byte[]{}, 27));
                // Click area, button name, click type and click count are taken from the model as
                // it is at run time.
                String clickArea = adModel.getClickArea();
                map.put(StringDecoder.decryptString(new byte[]{}, 186), clickArea);
                String buttonName = adModel.getButtonName();
                map.put(StringDecoder2.decryptString(new byte[]{}, 74), buttonName);
                String clickType = adModel.getClickType();
                map.put(StringDecoder2.decryptString(new byte[]{}, 22), clickType);
                String clickNum = String.valueOf(adModel.getClickNum());
                map.put(StringDecoder2.decryptString(new byte[]{}, 67), clickNum);
                // code is the caller's callback code, already checked to be non-empty before the
                // task was queued.
                map.put(StringDecoder2.decryptString(new byte[]{}, 201), code);
                // Book type is -1 when the model has no book info, otherwise the book's type.
                String bookType = String.valueOf(adModel.getBookInfo() == null ? -1 : adModel.getBookInfo().getBookType());
                map.put(StringDecoder.decryptString(new byte[]{}, 112), bookType);
                String appName;
                // Here the deeplink name takes priority. Without deeplink info the bid title is
                // used, or an empty string when there is no bid info either. The identity reports
                // at the top of the class use the opposite order.
                if (adModel.getDeeplinkInfo() != null) {
                    appName = adModel.getDeeplinkInfo().getName();
                    map.put(StringDecoder2.decryptString(new byte[]{}, 136), appName);
                } else {
                    map.put(StringDecoder2.decryptString(new byte[]{}, 75), adModel.getBidInfo() != null ? adModel.getBidInfo().getTitle() : "");
                }
                // getExtraText() becomes the ad code and reportUrl the report URL; this call
                // happens on the worker thread.
                AdReportHelper.sendEvent(adModel.getExtraText(), adModel.getTitle(), reportUrl, null, map);
            }
        });
    }

    /**
     * 广告内部事件上报
     *
     * @param errorCode
     * @param advertiserId
     */
    public static void reportAppInstall(String errorCode, int advertiserId, int appIdMode) {
        // Every lookup and the dispatch share one try, so any exception, such as a null config for
        // appIdMode, drops the report without a trace.
        try {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decryptString(new byte[]{}, 85), StringDecoder.decryptString(new byte[]{}, 72));
            map.put(StringDecoder.decryptString(new byte[]{}, 205), errorCode);
            // Each field calls getAppConfig(appIdMode) afresh, so the four config values come from
            // four separate lookups.
            map.put(StringDecoder.decryptString(new byte[]{}, 252), AppConfigManager.getInstance().getAppConfig(appIdMode).getAppId());
            map.put(StringDecoder.decryptString(new byte[]{}, 193), String.valueOf(advertiserId));
            map.put(StringDecoder2.decryptString(new byte[]{}, 223), AppConfigManager.getInstance().getAppConfig(appIdMode).getPackageName());
            map.put(StringDecoder2.decryptString(new byte[]{}, 215), AppConfigManager.getInstance().getAppConfig(appIdMode).getVersionName());
            map.put(StringDecoder2.decryptString(new byte[]{}, 204), AppConfigManager.getInstance().getAppConfig(appIdMode).getVersionCode());
            // appIdMode itself is also sent, so the receiver can tell which config the values came
            // from.
            map.put(StringDecoder2.decryptString(new byte[]{}, 12), String.valueOf(appIdMode));
            // Built from appendParams and a constant and sent through dispatchRecord, so no title,
            // ad code or report URL is set.
            dispatchRecord(new AdRequestRecord((AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 173), map)), StringDecoder2.decryptString(new byte[]{}, 17)));
        } catch (Exception ignored) {
            // failures of this report are silently dropped
        }
    }

    /**
     * 广告内部事件上报
     *
     * @param adModel 广告对象
     */
    public static void reportAdImpression(AdModel adModel, String model) {
        // Impression report with the model's click area, button name, click type, click count,
        // display name and book type. The model's extra text becomes the record's target URL and
        // the model argument its report URL. The record is inserted and reported inline, and a
        // null model sends nothing.
        if (adModel == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 93), StringDecoder.decryptString(new byte[]{}, 22));
        String clickArea = adModel.getClickArea();
        map.put(StringDecoder2.decryptString(new byte[]{}, 164), clickArea);
        String buttonName = adModel.getButtonName();
        map.put(StringDecoder.decryptString(new byte[]{}, 170), buttonName);
        String clickType = adModel.getClickType();
        map.put(StringDecoder.decryptString(new byte[]{}, 56), clickType);
        String clickNum = String.valueOf(adModel.getClickNum());
        map.put(StringDecoder.decryptString(new byte[]{}, 129), clickNum);
        String appName;
        // Deeplink name first, then bid title; with neither, no name entry is sent.
        if (adModel.getDeeplinkInfo() != null) {
            appName = adModel.getDeeplinkInfo().getName();
            map.put(StringDecoder2.decryptString(new byte[]{}, 122), appName);
        } else if (adModel.getBidInfo() != null) {
            appName = adModel.getBidInfo().getTitle();
            map.put(StringDecoder2.decryptString(new byte[]{}, 158), appName);
        }
        // -1 when the model has no book info.
        String bookType = String.valueOf(adModel.getBookInfo() == null ? -1 : adModel.getBookInfo().getBookType());
        map.put(StringDecoder2.decryptString(new byte[]{}, 134), bookType);
        // The constructor takes the joined map and a constant. Here the extra text becomes the
        // target URL, not the ad code as it is in the sendEvent reports.
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 104), map), StringDecoder.decryptString(new byte[]{}, 46));
        record.setTargetUrl(adModel.getExtraText());
        record.setReportUrl(model);
        record.setTitle(adModel.getTitle());
        DatabaseManager.getInstance().insertEntry(record);
        ReportManager.getInstance().report(record);
    }

    /**
     * 广告激励上报
     */
    public static void reportAdStatistics(AdRequest adRequest, AdModel adModel, int triggerType, int clickTimes, int clickDuration, int displayElapsedTime, String reportUrl, String clickUrl, int reportCase) {
        // Passes a null extra map, which the full overload skips.
        reportAdStatistics(adRequest, adModel, triggerType, clickTimes, clickDuration, displayElapsedTime, reportUrl, clickUrl, reportCase, null);
    }

    /**
     * 广告激励上报
     */
    public static void reportAdStatistics(AdRequest adRequest, AdModel adModel, int triggerType, int clickTimes, int clickDuration, int displayElapsedTime, String reportUrl, String clickUrl, int reportCase, Map<String, String> exMap) {
        // A null model sends nothing; everything else, including a null request or null URLs, is
        // tolerated.
        if (adModel == null) {
            return;
        }
        // The model's cache time is set to now before the map is built. reportAdAction,
        // reportAdPlayback and the targetUrl overload of reportAdEvent later send now minus
        // getCacheTime().
        adModel.setCacheTime(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        // Caller extras go in first, so any fixed key put below replaces a caller value that uses
        // the same key.
        if (exMap != null) map.putAll(exMap);
        map.put(StringDecoder2.decryptString(new byte[]{}, 246), StringDecoder.decryptString(new byte[]{}, 144));
        map.put(StringDecoder2.decryptString(new byte[]{}, 130), reportUrl);
        String clickType = adModel.getClickType();
        map.put(StringDecoder.decryptString(new byte[]{}, 222), clickType);
        String buttonName = adModel.getButtonName();
        map.put(StringDecoder.decryptString(new byte[]{}, 81), buttonName);
        String appName;
        if (adModel.getDeeplinkInfo() != null) {
            appName = adModel.getDeeplinkInfo().getName();
            map.put(StringDecoder.decryptString(new byte[]{}, 8), appName);
            // The constant 1 is sent only for deeplink ads. Bid ads get their title but not this
            // entry, and ads with neither get no name at all.
            String bidInfoAPKSource = String.valueOf(1);
            map.put(StringDecoder2.decryptString(new byte[]{}, 211), bidInfoAPKSource);
        } else if (adModel.getBidInfo() != null) {
            appName = adModel.getBidInfo().getTitle();
            map.put(StringDecoder.decryptString(new byte[]{}, 57), appName);
        }
        String clickNum = String.valueOf(adModel.getClickNum());
        map.put(StringDecoder2.decryptString(new byte[]{}, 167), clickNum);
        // The four int arguments and reportCase are sent as decimal text, each under its own key.
        String clickCount = String.valueOf(triggerType);
        map.put(StringDecoder2.decryptString(new byte[]{}, 116), clickCount);
        String closeState = String.valueOf(clickTimes);
        map.put(StringDecoder2.decryptString(new byte[]{}, 149), closeState);
        String clickX = String.valueOf(clickDuration);
        map.put(StringDecoder2.decryptString(new byte[]{}, 204), clickX);
        String clickY = String.valueOf(displayElapsedTime);
        map.put(StringDecoder.decryptString(new byte[]{}, 40), clickY);
        String importantLevel = String.valueOf(reportCase);
        map.put(StringDecoder2.decryptString(new byte[]{}, 174), importantLevel);
        // The shake-disable flag is read from the static BaseParser.AdConfig at call time.
        String shakeDisable = String.valueOf(BaseParser.AdConfig.shakeDisable);
        map.put(StringDecoder.decryptString(new byte[]{}, 118), shakeDisable);
        // The click report name is sent only for reported models whose click report is valid. It
        // is Base64 encoded with flag 2, which is Base64.NO_WRAP, so the value has no line breaks.
        if (adModel.isReported()) {
            AdInfo adInfo = adModel.getClickReport();
            if (adInfo != null && adInfo.isValid()) {
                String convertIconUrl = Base64.encodeToString(adInfo.getName().getBytes(), 2);
                map.put(StringDecoder2.decryptString(new byte[]{}, 146), convertIconUrl);
            }
        }
        // template types 1 and 2 are reported shifted by one, anything else as 1
        int templateType;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int originTemplateType = adModel.getSlotInfo().getVideoConfig().getType();
            if (originTemplateType == 1 || originTemplateType == 2) {
                templateType = originTemplateType + 1;
            } else {
                templateType = 1;
            }
        } else {
            templateType = 1;
        }
        String viewTemplatePriority = String.valueOf(templateType);
        map.put(StringDecoder.decryptString(new byte[]{}, 252), viewTemplatePriority);
        // AdDataUtils derives the material type from the whole model.
        String materialType = String.valueOf(AdDataUtils.getMaterialType(adModel));
        map.put(StringDecoder.decryptString(new byte[]{}, 71), materialType);
        String bookType = String.valueOf(adModel.getBookInfo() == null ? -1 : adModel.getBookInfo().getBookType());
        map.put(StringDecoder.decryptString(new byte[]{}, 142), bookType);
        AdItemConfig aiConfig = adModel.getLandingInfo();
        // Landing fields need the config to be present, enabled and valid; an enabled but invalid
        // config sends none of them.
        if (aiConfig != null && aiConfig.isEnabled() && aiConfig.isValid()) {
            String iconUrl = aiConfig.getImageUrl();
            map.put(StringDecoder.decryptString(new byte[]{}, 224), iconUrl);
            String actionDesc = aiConfig.getActionLabel();
            map.put(StringDecoder.decryptString(new byte[]{}, 38), actionDesc);
            String actionType = String.valueOf(aiConfig.getActionType());
            map.put(StringDecoder2.decryptString(new byte[]{}, 232), actionType);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Age of the model's extra text, computed as now minus its leading number. Example: text
        // starting with 1700000000000 at now 1700000004000 gives 4000. Text without a leading
        // number makes parseFirstLong return -1, so the value becomes now plus 1.
        String duration = String.valueOf(currentTimeMillis - parseFirstLong(adModel.getExtraText()));
        map.put(StringDecoder2.decryptString(new byte[]{}, 17), duration);
        // Uses the same now as the line above, so the two durations are measured at one instant.
        String splashReqTime = String.valueOf(currentTimeMillis - adModel.getRequestTime());
        map.put(StringDecoder.decryptString(new byte[]{}, 36), splashReqTime);

        // Protect area, filter, shake, overlay and second-jump fields are added only when a
        // request was given. The String fields are copied as they are, null included.
        if (adRequest != null) {
            String noProtectAreaOverlay = String.valueOf(adRequest.noProtectAreaOverlay);
            map.put(StringDecoder.decryptString(new byte[]{}, 104), noProtectAreaOverlay);
            String protectHeight = String.valueOf(adRequest.protectHeight);
            map.put(StringDecoder.decryptString(new byte[]{}, 179), protectHeight);
            String protectBottom = String.valueOf(adRequest.protectBottom);
            map.put(StringDecoder2.decryptString(new byte[]{}, 177), protectBottom);
            String filterReason = adRequest.filterReason;
            map.put(StringDecoder2.decryptString(new byte[]{}, 162), filterReason);
            String filterExtra = adRequest.filterExtra;
            map.put(StringDecoder2.decryptString(new byte[]{}, 45), filterExtra);
            String filterDebugInfo = adRequest.filterDebugInfo;
            map.put(StringDecoder2.decryptString(new byte[]{}, 51), filterDebugInfo);
            String shakeConfig = adRequest.shakeConfig;
            map.put(StringDecoder.decryptString(new byte[]{}, 215), shakeConfig);
            String shakeTime = adRequest.shakeTime;
            map.put(StringDecoder.decryptString(new byte[]{}, 57), shakeTime);
            String overlayVisibility = String.valueOf(adRequest.overlayVisibility);
            map.put(StringDecoder2.decryptString(new byte[]{}, 188), overlayVisibility);
            // AdCheckUtil's second-jump check picks one of two constant values.
            map.put(StringDecoder.decryptString(new byte[]{}, 240), AdCheckUtil.isSecondJumpAd(adModel) ? StringDecoder2.decryptString(new byte[]{}, 144) : StringDecoder.decryptString(new byte[]{}, 77));
        }

        // AdViewHelper and then RequestParams add their entries after the method's own, so where
        // they use a key that is already present, their value is the one sent.
        AdViewHelper.fillAdReportMap(adModel, map);

        RequestParams.fillDeviceInfo(map);
        // The record is built and dispatched directly, not through sendEvent, so no ad type name
        // is copied from the map.
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 53), map), StringDecoder.decryptString(new byte[]{}, 122));
        record.setTitle(adModel.getTitle());
        record.setTargetUrl(adModel.getExtraText());
        record.setReportUrl(clickUrl);
        // The model's extra param becomes the record's extra text.
        record.setExtra(adModel.getExtraParam());
        record.setReportUrl(reportUrl);
        dispatchRecord(record);
    }

    /**
     * Sends a message under a constant pair with no ad or record fields. sendEvent creates the
     * record with null ad code, title and report URL.
     */
    public static void reportErrorMessage(String notificationType, String message) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decryptString(new byte[]{}, 234), StringDecoder2.decryptString(new byte[]{}, 50));
        map.put(StringDecoder.decryptString(new byte[]{}, 63), message);
        AdReportHelper.sendEvent(null, null, null, null, map);
    }

    /**
     * Reports an ad count for the model together with its click fields, display name, book type,
     * material type and click count. The extra text becomes the record's target URL, and no title
     * is set.
     */
    public static void reportAdStatus2(AdModel model, int adCount) {
        if (model == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 73), StringDecoder2.decryptString(new byte[]{}, 189));
        String clickArea = model.getClickArea();
        map.put(StringDecoder2.decryptString(new byte[]{}, 211), clickArea);
        String clickType = model.getClickType();
        map.put(StringDecoder.decryptString(new byte[]{}, 214), clickType);
        String buttonName = model.getButtonName();
        map.put(StringDecoder2.decryptString(new byte[]{}, 118), buttonName);
        String appName;
        // Deeplink name first, bid title second, no entry when both are missing.
        if (model.getDeeplinkInfo() != null) {
            appName = model.getDeeplinkInfo().getName();
            map.put(StringDecoder2.decryptString(new byte[]{}, 197), appName);
        } else if (model.getBidInfo() != null) {
            appName = model.getBidInfo().getTitle();
            map.put(StringDecoder.decryptString(new byte[]{}, 83), appName);
        }
        // -1 when there is no book info.
        String bookType = String.valueOf(model.getBookInfo() == null ? -1 : model.getBookInfo().getBookType());
        map.put(StringDecoder.decryptString(new byte[]{}, 189), bookType);
        String materialType = String.valueOf(AdDataUtils.getMaterialType(model));
        map.put(StringDecoder2.decryptString(new byte[]{}, 48), materialType);
        String clickNum = String.valueOf(model.getClickNum());
        map.put(StringDecoder2.decryptString(new byte[]{}, 87), clickNum);
        String count = String.valueOf(adCount);
        map.put(StringDecoder.decryptString(new byte[]{}, 56), count);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 198), map), StringDecoder.decryptString(new byte[]{}, 150));
        record.setTargetUrl(model.getExtraText());
        dispatchRecord(record);
    }

    /**
     * Fixes the value that reportEventWithType calls duration to 1.
     */
    public static void reportEvent(String eventType, String eventId, String eventCode, String content, String reportUrl) {
        reportEventWithType(eventType, eventId, eventCode, content, 1, reportUrl);
    }

    /**
     * Maps straight onto reportSimple: eventType is msg, eventId the position, eventCode the
     * request time text, content the ad id, duration the error code and reportUrl the fail type.
     * loadFailed is false and there is no message.
     */
    public static void reportEventWithType(String eventType, String eventId, String eventCode, String content, int duration, String reportUrl) {
        reportSimple(eventType, eventId, eventCode, content, duration, reportUrl, false, null);
    }

    /**
     * requestTime serves twice: its leading number gives the load time and the whole text becomes
     * the record's ad code. adId becomes the title, and the record has no report URL.
     */
    public static void reportSimple(String msg, String position, String requestTime, String adId,
                                    int errorCode, String failType, boolean loadFailed, String message) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 135), StringDecoder2.decode(new byte[]{}, 227));
        map.put(StringDecoder2.decode(new byte[]{}, 231), msg);
        // loadFailed only chooses which of two keys carries position; the value is the same either
        // way.
        if (loadFailed) {
            map.put(StringDecoder2.decode(new byte[]{}, 136), position);
        } else {
            map.put(StringDecoder2.decode(new byte[]{}, 213), position);
        }
        // A null message leaves the entry out, while an empty string is still sent.
        if (message != null) {
            map.put(StringDecoder2.decode(new byte[]{}, 17), message);
        }
        map.put(StringDecoder2.decode(new byte[]{}, 96), failType);
        // Example: requestTime starting with 1700000000000 at now 1700000000250 gives 250. Without
        // a leading number the value is now plus 1.
        String adLoadTime = String.valueOf(System.currentTimeMillis() - parseFirstLong(requestTime));
        map.put(StringDecoder2.decode(new byte[]{}, 177), adLoadTime);
        // The session id comes from AdSdkManager at call time and is sent as text.
        String app_id = String.valueOf(AdSdkManager.getInstance().getSessionId());
        map.put(StringDecoder2.decode(new byte[]{}, 253), app_id);
        String errorCodeStr = String.valueOf(errorCode);
        map.put(StringDecoder2.decode(new byte[]{}, 195), errorCodeStr);
        sendEvent(requestTime, adId, null, null, map);
    }

    /**
     * Uses config type 2; action and adFrom pass through unchanged.
     */
    public static void reportAppInfoDefault(String action, int adFrom) {
        reportAppInfo3(action, adFrom, 2);
    }

    /**
     * Each field asks AppConfigManager for the getType config again. Any exception, a null config
     * among them, is swallowed and nothing is dispatched.
     */
    public static void reportAppInfo3(String action, int adFrom, int getType) {
        try {
            Map<String, String> map3 = new HashMap<>();
            map3.put(StringDecoder2.decode(new byte[]{}, 202), StringDecoder2.decode(new byte[]{}, 174));
            map3.put(StringDecoder2.decode(new byte[]{}, 207), action);
            map3.put(StringDecoder2.decode(new byte[]{}, 8), AppConfigManager.getInstance().getAppConfig(getType).getAppId());
            map3.put(SecondaryStringDecoder.decode(new byte[]{}, 49), String.valueOf(adFrom));
            map3.put(StringDecoder2.decode(new byte[]{}, 112), AppConfigManager.getInstance().getAppConfig(getType).getPackageName());
            map3.put(StringDecoder2.decode(new byte[]{}, 40), AppConfigManager.getInstance().getAppConfig(getType).getVersionName());
            map3.put(StringDecoder2.decode(new byte[]{}, 112), AppConfigManager.getInstance().getAppConfig(getType).getVersionCode());
            // getType itself is sent too, naming the config the values came from.
            map3.put(StringDecoder2.decode(new byte[]{}, 85), String.valueOf(getType));
            // Dispatched as a bare record built from appendParams and a constant, with no ad code,
            // title or report URL.
            dispatchRecord(new AdRequestRecord(AdRequestRecord.appendParams(SecondaryStringDecoder.decode(new byte[]{}, 212), map3), SecondaryStringDecoder.decode(new byte[]{}, 73)));
        } catch (Exception e) {
            // reporting failures are ignored
        }
    }

    /**
     * Converts errorCode to text and passes -999 as loadFrom, which reportEventFull treats as
     * absent, and 1 as getType.
     */
    public static void reportEventWithCode(String source, String msg, String position,
                                           int errorCode, String result, String requestTime, String
                                                   method, String responseType, String adId, boolean open) {

        reportEventFull(source, msg, position, String.valueOf(errorCode), result, requestTime, method, responseType, adId, -999, 1, open);
    }

    /**
     * 上报广告事件
     */
    public static void reportEventFull(String source, String msg, String position, String errorCode, String result, String requestTime, String method,
                                       String responseType, String adId, int loadFrom, int getType, boolean open) {
        // responseType supplies both the leading timestamp for the elapsed time and the record's
        // ad code, and method becomes the title. The record has no report URL.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 201), StringDecoder2.decode(new byte[]{}, 67));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 32), source);

        // With open set, an empty error code is replaced by a constant and position is not sent.
        // With open clear, the error code goes in as given under another key, together with
        // position.
        if (open) {
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 90), TextUtils.isEmpty(errorCode) ? StringDecoder2.decode(new byte[]{}, 118) : errorCode);
        } else {
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 134), errorCode);
            map.put(StringDecoder2.decode(new byte[]{}, 36), position);
        }

        map.put(StringDecoder2.decode(new byte[]{}, 53), msg);
        map.put(StringDecoder2.decode(new byte[]{}, 154), requestTime);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 77), result);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 147), adId);

        // -999 marks a missing load source; any other value, -1 included, is sent.
        if (-999 != loadFrom) {
            String loadFromString = String.valueOf(loadFrom);
            map.put(StringDecoder2.decode(new byte[]{}, 154), loadFromString);
        }
        // Example: responseType starting with 1700000000000 at now 1700000000800 gives 800.
        String eventTime = String.valueOf(System.currentTimeMillis() - parseFirstLong(responseType));
        map.put(StringDecoder2.decode(new byte[]{}, 141), eventTime);
        // toDurationMillis gives -1 when source has no leading number, whereas the now-minus-parse
        // value above would give now plus 1.
        String adLifeTime = String.valueOf(toDurationMillis(source));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 191), adLifeTime);
        // getType is sent as text; reportEventWithCode always passes 1.
        String countStr = String.valueOf(getType);
        map.put(StringDecoder2.decode(new byte[]{}, 18), countStr);
        sendEvent(responseType, method, null, null, map);
    }

    /**
     * adModel is read without a null check, so callers must pass one.
     */
    public static void reportAdClick(AdModel adModel, int code, String position) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 82), StringDecoder2.decode(new byte[]{}, 76));
        String type = adModel.getAdTypeName();
        map.put(StringDecoder2.decode(new byte[]{}, 3), type);
        String buttonText = adModel.getButtonText();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 226), buttonText);

        String desc = adModel.getDesc();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 166), desc);
        String index = String.valueOf(adModel.getSequence());
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 91), index);
        // Bid ads send the bid id, deeplink ads the model's deeplink URL, and ads with neither
        // send no id.
        if (adModel.getBidInfo() != null) {
            String bidId = adModel.getBidInfo().getBidId();
            map.put(StringDecoder2.decode(new byte[]{}, 68), bidId);
        } else if (adModel.getDeeplinkInfo() != null) {
            String deepLinkUrl = adModel.getDeepLink();
            map.put(StringDecoder2.decode(new byte[]{}, 153), deepLinkUrl);
        }

        // Splash info, when present, adds its timestamp and subtitle.
        AdTextDetail splashExtraInfo = adModel.getSplashInfo();
        if (splashExtraInfo != null) {
            String timeIntVal = String.valueOf(splashExtraInfo.getTimestamp());
            map.put(StringDecoder2.decode(new byte[]{}, 165), timeIntVal);
            String subtitle = splashExtraInfo.getSubtitle();
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 123), subtitle);
        }
        String result = String.valueOf(code);
        map.put(StringDecoder2.decode(new byte[]{}, 230), result);
        map.put(StringDecoder2.decode(new byte[]{}, 148), position);
        // The record takes the title from the model, the extra text as ad code, and the ad type
        // name as report URL, the same name the map already carries.
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(SecondaryStringDecoder.decode(new byte[]{}, 175), map), SecondaryStringDecoder.decode(new byte[]{}, 29));
        record.setTitle(adModel.getTitle());
        record.setAdCode(adModel.getExtraText());
        record.setReportUrl(adModel.getAdTypeName());
        dispatchRecord(record);
    }

    /**
     * The play start, play duration and video duration are sent exactly as given; nothing is
     * computed from the clock here. adModel is read without a null check.
     */
    public static void reportAdPlay(AdModel adModel, String position, String source,
                                    String method, String adId, long playStartTime,
                                    long playDuration, long videoDuration) {
        Map<String, String> map = new HashMap<>();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 208), SecondaryStringDecoder.decode(new byte[]{}, 67));
        String index = String.valueOf(adModel.getSequence());
        map.put(StringDecoder2.decode(new byte[]{}, 249), index);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 157), source);
        map.put(StringDecoder2.decode(new byte[]{}, 47), position);

        String desc = adModel.getDesc();
        map.put(StringDecoder2.decode(new byte[]{}, 198), desc);
        String startTime = String.valueOf(playStartTime);
        map.put(StringDecoder2.decode(new byte[]{}, 119), startTime);
        String stopTime = String.valueOf(playDuration);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 218), stopTime);
        String duration = String.valueOf(videoDuration);
        map.put(StringDecoder2.decode(new byte[]{}, 6), duration);
        // Only bid ads add the bid id.
        if (adModel.getBidInfo() != null) {
            String bidId = adModel.getBidInfo().getBidId();
            map.put(StringDecoder2.decode(new byte[]{}, 96), bidId);
        }
        // adId becomes the ad code and method the title; report URL and extra are null.
        sendEvent(adId, method, null, null, map);
    }

    /**
     * Returns the long before the first separator. It returns -1 for null or empty text, for text
     * that starts with the separator, and for a first part that isn't a plain long. Text with no
     * separator is parsed whole, so a bare "1700000000000" gives 1700000000000.
     */
    public static long parseFirstLong(String requestTime) {
        long offsetTime = -1;
        if (!TextUtils.isEmpty(requestTime)) {
            // String.split reads the separator as a regular expression, so a separator with regex
            // meaning splits on that pattern.
            String[] timearray = requestTime.split(StringDecoder2.decode(new byte[]{}, 203));
            if (timearray != null && timearray.length > 0) {
                if (!TextUtils.isEmpty(timearray[0])) {
                    try {
                        // Long.parseLong accepts a leading minus sign but not spaces or decimals.
                        // A negative result passes through unchanged.
                        offsetTime = Long.parseLong(timearray[0]);
                    } catch (NumberFormatException nfe) {
                        offsetTime = -1;
                    }

                }
            }
        }
        return offsetTime;
    }

    // Milliseconds since the time the text starts with; -1 when it starts with none.
    public static long toDurationMillis(String timeText) {
        // Example: text starting with 1700000000000 at now 1700000003000 gives 3000. Any negative
        // start, not only -1, yields -1.
        long start = parseFirstLong(timeText);
        return start < 0 ? -1 : System.currentTimeMillis() - start;
    }

    /**
     * Builds an exposure-style report from the model, the request's paging and display fields, the
     * configuration version, the click report and device info. The model's extra text is the ad
     * code and the request's app title the report URL; the report URL stays empty without a
     * request.
     */
    public static void reportAdEvent(AdModel adModel, AdRequest adRequest) {
        if (adModel == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put(SecondaryStringDecoder.decode(new byte[]{}, 187), SecondaryStringDecoder.decode(new byte[]{}, 11));

        String type = adModel.getDesc();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 3), type);

        // Bid ads send the bid id, deeplink ads the deeplink URL.
        if (adModel.getBidInfo() != null) {
            String bidInfo = adModel.getBidInfo().getBidId();
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 26), bidInfo);
        } else if (adModel.getDeeplinkInfo() != null) {
            String deepLinkUrl = adModel.getDeepLink();
            map.put(StringDecoder2.decode(new byte[]{}, 197), deepLinkUrl);
        }

        String buttonText = adModel.getButtonText();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 111), buttonText);

        // -1 when the model has no extra, otherwise the extra's type.
        String aet = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType());
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 74), aet);

        String sequence = String.valueOf(adModel.getSequence());
        map.put(StringDecoder2.decode(new byte[]{}, 33), sequence);

        String appTitle = "";

        // Without a request the paging and display fields are skipped and appTitle stays empty.
        if (adRequest != null) {
            String pindex = String.valueOf(adRequest.pageIndex);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 167), pindex);

            String psize = String.valueOf(adRequest.pageSize);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 244), psize);

            String pshow_area = String.valueOf(adRequest.showArea);
            map.put(StringDecoder2.decode(new byte[]{}, 213), pshow_area);

            String pget_type = String.valueOf(adRequest.fetchType);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 80), pget_type);

            String padf = String.valueOf(adRequest.adFrom);
            map.put(StringDecoder2.decode(new byte[]{}, 228), padf);

            // A preloaded request sends 2, any other request 1.
            String padl = adRequest.preloaded ? String.valueOf(2) : String.valueOf(1);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 116), padl);

            String ppaint_Size = String.valueOf(adRequest.paintSize);
            map.put(StringDecoder2.decode(new byte[]{}, 185), ppaint_Size);

            String plist_count = String.valueOf(adRequest.listCount);
            map.put(StringDecoder2.decode(new byte[]{}, 82), plist_count);

            String get_time_read = adRequest.readTime;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 139), get_time_read);

            appTitle = adRequest.appTitle;
            String asize = adRequest.adSize;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 80), asize);

            // AdUtil adds its request params, using the model's slot info.
            AdUtil.putReportParams(adRequest, map, adModel.getSlotInfo());
        }

        // The splash HTML content is sent only when splash info exists.
        if (adModel.getSplashInfo() != null) {
            String html = adModel.getSplashInfo().getHtmlContent();
            map.put(StringDecoder2.decode(new byte[]{}, 253), html);
        }
        // The config version is read from the static BaseParser.AdConfig at call time.
        String cv = String.valueOf(BaseParser.AdConfig.configVersion);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 52), cv);
        String niv = String.valueOf(adModel.getBannerType());
        map.put(StringDecoder2.decode(new byte[]{}, 84), niv);
        // Only ad mode 2 sends the reported flag: 2 when reported and 1 otherwise. For reported
        // models it also sends the click report name, Base64 encoded without line breaks.
        if (adModel.getAdMode() == 2) {
            String ext = adModel.isReported() ? String.valueOf(2) : String.valueOf(1);
            map.put(StringDecoder2.decode(new byte[]{}, 112), ext);

            if (adModel.isReported()) {
                AdInfo click3Report = adModel.getClickReport();
                if (click3Report != null && click3Report.isValid()) {
                    String s = Base64.encodeToString(click3Report.getName().getBytes(), Base64.NO_WRAP);
                    map.put(StringDecoder2.decode(new byte[]{}, 37), s);
                }
            }
        }

        // Priority is sent only when splash info has a non-empty subtitle.
        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getSubtitle())) {
            String pro = String.valueOf(adModel.getPriority());
            map.put(StringDecoder2.decode(new byte[]{}, 142), pro);
        }

        // Default 1; slot video types 1 and 2 raise it to 2 and 3. Type 2 gives 3, and type 5 or a
        // missing video config gives 1.
        int ext2 = 1;

        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int type2 = adModel.getSlotInfo().getVideoConfig().getType();

            if (type2 == 1 || type2 == 2) {
                ext2 = type2 + 1;
            }
        }
        String ite = String.valueOf(ext2);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 68), ite);

        long fromIndex = parseFirstLong(adModel.getExtraText());

        // Now minus the extra text's leading number, the same age reportAdStatistics computes.
        String app_id_s = String.valueOf(System.currentTimeMillis() - fromIndex);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 183), app_id_s);

        // The three helpers run last, in this order, so their entries can replace any of the
        // method's own entries that share a key.
        AdViewHelper.fillAdReportMap(adModel, map);

        AdDataUtils.fillReportParams(adModel, map);

        RequestParams.fillDeviceInfo(map);

        // appTitle is either the request's app title or the empty default.
        sendEvent(adModel.getExtraText(), adModel.getTitle(), appTitle, null, map);

    }

    /**
     * Sends paint and load statistics with AdUtil's fill type for getType and device info. The
     * record carries only the joined map and a constant, with no ad code or title.
     */
    public static void reportProgressExtended(AdModel adModel, String source, String position, int showAreas,
                                              int paintTypes, int paintNum, int errorMessage, long loadTime, int getType) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 72), SecondaryStringDecoder.decode(new byte[]{}, 253));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 81), position);
        String showAreaStr = String.valueOf(showAreas);
        map.put(StringDecoder2.decode(new byte[]{}, 96), showAreaStr);
        String paintType = String.valueOf(paintTypes);
        map.put(StringDecoder2.decode(new byte[]{}, 108), paintType);
        String num = String.valueOf(paintNum);
        map.put(StringDecoder2.decode(new byte[]{}, 177), num);
        String msg = String.valueOf(errorMessage);
        map.put(StringDecoder2.decode(new byte[]{}, 149), msg);
        map.put(StringDecoder2.decode(new byte[]{}, 221), source);
        String loadTimeMillis = String.valueOf(loadTime);
        map.put(StringDecoder2.decode(new byte[]{}, 203), loadTimeMillis);

        // AdUtil.getFillType maps getType to the value that is sent.
        String mFillType = String.valueOf(AdUtil.getFillType(getType));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 183), mFillType);

        // Device info is added before the record is built, after every entry of the method's own.
        RequestParams.fillDeviceInfo(map);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(SecondaryStringDecoder.decode(new byte[]{}, 102), map), StringDecoder2.decode(new byte[]{}, 31));
        dispatchRecord(record);
    }


    /**
     * Posted to TaskDispatcher's handler thread. The null check happens inside the task, so the
     * post itself always happens and a null model is noticed only there.
     */
    public static void reportAdEvent(AdModel adModel, int dequeueId, int totalCount, String currentTime, String downloaded, int downloadTime, int totalTime,
            final String cover){

        TaskDispatcher.postOnHandlerThreadNow(new Runnable() {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                // The cover argument is sent as given, together with description, button text and
                // extra type from the model as it is when the task runs.
                Map<String, String> event = new HashMap<>();
                event.put(StringDecoder.decode(new byte[]{}, 255), StringDecoder2.decryptString(new byte[]{}, 43));
                event.put(StringDecoder2.decryptString(new byte[]{}, 66), cover);
                event.put(StringDecoder.decode(new byte[]{}, 252), adModel.getDesc());
                event.put(StringDecoder2.decryptString(new byte[]{}, 122), adModel.getButtonText());
                event.put(StringDecoder2.decryptString(new byte[]{}, 151), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));

                // Bid ads send their id with the two download times, deeplink ads only their id,
                // and ads with neither send none of these.
                if (adModel.getBidInfo() != null) {
                    event.put(StringDecoder2.decryptString(new byte[]{}, 198), adModel.getBidInfo().getId());
                    event.put(StringDecoder2.decryptString(new byte[]{}, 79), String.valueOf(downloadTime));
                    event.put(StringDecoder.decode(new byte[]{}, 146), String.valueOf(totalTime));
                } else if (adModel.getDeeplinkInfo() != null) {
                    event.put(StringDecoder2.decryptString(new byte[]{}, 181), adModel.getDeeplinkInfo().getId());
                }
                // The installed check runs only when the phone check in SystemUtils returns false
                // and splash info names a package. PackageUtils gets the context from
                // AdSdkManager, and the boolean result is sent as text.
                if (!SystemUtils.isVivoPhone()) {
                    if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
                        event.put(StringDecoder.decode(new byte[]{}, 130), String.valueOf(PackageUtils.isPackageInstalled(
                                AdSdkManager.getInstance().getContext(), adModel.getSplashInfo().getPackageName())));
                    }
                }
                // dequeueId is always sent. When it is 1, the label, currentTime and totalCount
                // are added, with an empty label if the model has no video label.
                event.put(StringDecoder2.decryptString(new byte[]{}, 178), String.valueOf(dequeueId));
                event.put(StringDecoder2.decryptString(new byte[]{}, 237), String.valueOf(adModel.getSequence()));
                ItemLabel itemLabel = adModel.getVideoInfo();
                if (1 == dequeueId) {
                    event.put(StringDecoder2.decryptString(new byte[]{}, 101),
                            itemLabel != null ? itemLabel.getLabel() : "");
                    event.put(StringDecoder2.decryptString(new byte[]{}, 44), currentTime);
                    event.put(StringDecoder.decode(new byte[]{}, 89), String.valueOf(totalCount));
                }
                // downloaded becomes the record's report URL.
                sendEvent(adModel.getExtraText(),
                        adModel.getTitle(), downloaded, null, event);
            }
        });

    }

    /**
     * Delegates to reportDetail with reportType, httpCode, price and originalPrice all set to
     * -999. reportDetail skips httpCode and price only at -1, so both are sent as -999, and
     * reportType is sent as -999 too.
     */
    public static void reportSimple(AdModel adModel, String event, String result, String message,
            int errorCode,
            String p, int code) {
        reportDetail(adModel, -999, event, result, message, errorCode, code, null, -999, p, -999, -999);
    }

    /**
     * Detailed event report. It stamps the cache time and adds the result, description, button
     * text, retry marker, error code, optional code, bid or deeplink id, message, extra type,
     * sequence and report type. It then adds the page type for mode 9, the joined click and expose
     * names, the slot video mode, the landing started flag, two durations, view and device fields,
     * the HTTP code, report flags and prices. eventType becomes the record's report URL.
     */
    public static void reportDetail(AdModel adModel, int reportType, String eventType,
            String eventResult, String message, int errorCode, int code,
            RetryPolicy retryPolicy, int httpCode, String p, int price, int originalPrice) {
        // A null model sends nothing, and its cache time is left alone.
        if (adModel == null) {
            return;
        }
        // Stamps the model's cache time with now, as reportAdStatistics does.
        adModel.setCacheTime(System.currentTimeMillis());
        Map<String, String> event = new HashMap<>();
        event.put(StringDecoder.decode(new byte[]{}, 131), StringDecoder2.decryptString(new byte[]{}, 49));
        event.put(StringDecoder.decode(new byte[]{}, 18), eventResult);
        event.put(StringDecoder2.decryptString(new byte[]{}, 216), adModel.getDesc());
        event.put(StringDecoder2.decryptString(new byte[]{}, 135), adModel.getButtonText());
        // Any non-null retry policy adds a constant; the policy's content is not read.
        if (retryPolicy != null) {
            event.put(StringDecoder.decode(new byte[]{}, 72), StringDecoder2.decryptString(new byte[]{}, 191));
        }
        event.put(StringDecoder.decode(new byte[]{}, 179), String.valueOf(errorCode));
        // -999 marks an absent code; -1 and every other value are sent.
        if (code != -999) {
            event.put(StringDecoder.decode(new byte[]{}, 10), String.valueOf(code));
        }
        // Bid ads send the bid id and the fixed flag 1, deeplink ads the deeplink id.
        if (adModel.getBidInfo() != null) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 16), adModel.getBidInfo().getId());
            event.put(StringDecoder2.decryptString(new byte[]{}, 121), String.valueOf(VIVO_AD));
        } else if (adModel.getDeeplinkInfo() != null) {
            event.put(StringDecoder.decode(new byte[]{}, 172), adModel.getDeeplinkInfo().getId());
        }
        event.put(StringDecoder.decode(new byte[]{}, 121), message);
        event.put(StringDecoder.decode(new byte[]{}, 44), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));
        event.put(StringDecoder.decode(new byte[]{}, 64), String.valueOf(adModel.getSequence()));
        event.put(StringDecoder.decode(new byte[]{}, 137), String.valueOf(reportType));
        // Page type only for ad mode 9.
        if (adModel.getAdMode() == 9) {
            event.put(StringDecoder.decode(new byte[]{}, 195), String.valueOf(adModel.getPageType()));
        }
        AdInfo clickReport = adModel.getClickReport();
        // reportFlags is filled further down, and only when p is non-empty.
        String reportFlags = "";
        String deeplink = "";
        // The click name comes first. A valid expose name is appended after a separator from the
        // decoder, or stands alone when there is no valid click name. Example: click a and expose
        // b give a, separator, b.
        if (clickReport != null && clickReport.isValid()) {
            deeplink = clickReport.getName();
        }
        AdInfo exposeReport = adModel.getExposeReport();
        if (exposeReport != null && exposeReport.isValid()) {
            if (TextUtils.isEmpty(deeplink)) {
                deeplink = exposeReport.getName();
            } else {
                deeplink = deeplink + StringDecoder2.decryptString(new byte[]{}, 255) + exposeReport.getName();
            }
        }
        // Sent Base64 encoded without line breaks; when neither report is valid there is no entry.
        if (!TextUtils.isEmpty(deeplink)) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 27), Base64.encodeToString(deeplink.getBytes(), Base64.NO_WRAP));
        }
        // Starts at 1; video types 1 and 2 add 1, giving 2 and 3.
        int adMode = VIVO_AD;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int slotAdType = adModel.getSlotInfo().getVideoConfig().getType();
            if (slotAdType == 1 || slotAdType == 2) {
                adMode = slotAdType + VIVO_AD;
            }
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 236), String.valueOf(adMode));
        // For ad mode 9 with an enabled landing config, 1 when it has started and 0 when not.
        // Disabled or missing configs send nothing.
        if (adModel.getAdMode() == 9) {
            AdItemConfig landingInfo = adModel.getLandingInfo();
            if (landingInfo != null) {
                if (landingInfo.isEnabled()) {
                    event.put(StringDecoder.decode(new byte[]{}, 162), landingInfo.isStarted() ? String.valueOf(1) : String.valueOf(0));
                }
            }
        }
        // Two ages from the same arithmetic: now minus the model's request time, and now minus the
        // leading number of its extra text. Each one reads the clock separately.
        event.put(StringDecoder2.decryptString(new byte[]{}, 173), String.valueOf(
                System.currentTimeMillis() - adModel.getRequestTime()));
        event.put(StringDecoder.decode(new byte[]{}, 193), String.valueOf(
                System.currentTimeMillis() - parseFirstLong(adModel.getExtraText())));
        // View fields are added before the HTTP code and device info, so those two can replace a
        // view entry with the same key.
        AdViewHelper.fillAdReportMap(
                adModel, event);
        // -1 marks no HTTP status; any other value is sent.
        if (httpCode != -1) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 197), String.valueOf(httpCode));
        }
        RequestParams.fillDeviceInfo(event);
        // With a non-empty p, the flags list which reports are valid, click first and expose
        // second, in the same order as the names above. With none valid, an empty string is still
        // sent.
        if (!TextUtils.isEmpty(p)) {
            AdInfo clickInfo = adModel.getClickReport();
            if (clickInfo != null && clickInfo.isValid()) {
                reportFlags = StringDecoder.decode(new byte[]{}, 22);
            }
            AdInfo exposeInfo = adModel.getExposeReport();
            if (exposeInfo != null && exposeInfo.isValid()) {
                if (TextUtils.isEmpty(reportFlags)) {
                    reportFlags = StringDecoder.decode(new byte[]{}, 155);
                } else {
                    reportFlags = reportFlags + StringDecoder2.decryptString(new byte[]{}, 129);
                }
            }
            event.put(StringDecoder2.decryptString(new byte[]{}, 173), reportFlags);
        }
        // -1 marks no price.
        if (price != -1) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 47), String.valueOf(price));
        }
        // originalPrice always goes through AdUtil.convertCode, sentinel values included.
        event.put(StringDecoder.decode(new byte[]{}, 223), String.valueOf(AdUtil.convertCode(originalPrice)));
        sendEvent(adModel.getExtraText(),
                adModel.getTitle(), eventType, null, event);
    }

    /**
     * Same as reportWithFlags with covFlag false.
     */
    public static void reportWithFlag(AdModel model, AdRequest request, boolean b) {
        reportWithFlags(model, request, b, false);
    }

    /**
     * Passes no interaction info, an empty pn, orientation -1 and no payload, so reportFull sends
     * neither the pn nor the orientation entry.
     */
    public static void reportWithFlags(AdModel model, AdRequest request, boolean b, boolean b2) {
        reportFull(model, request, null, b, b2, "", -1, null);
    }

    /**
     * Takes the same path as reportWithFlag, with covFlag false and the same defaults.
     */
    public static void reportWithPlatform(AdModel model, AdRequest request,
            AdInteractionInfo info, boolean b) {
        reportFull(model, request, null, b, false, "", -1, null);
    }

    /**
     * Builds a full request-and-model report. The request's event type becomes the record's report
     * URL and the model's extra text its ad code.
     */
    public static void reportFull(final AdModel adModel, final AdRequest adRequest,
            AdInteractionInfo info, final boolean showFlag,
            final boolean covFlag, final String pn, final int orientation,
            final Map<String, String> payload) {
        // A null model or a null request sends nothing; the rest of the method reads both without
        // further checks.
        if (adModel == null || adRequest == null) {
            return;
        }

        final Map<String, String> event = new HashMap<>();
        // Payload entries go in first, so fixed keys below replace payload values under the same
        // key.
        if (payload != null) {
            event.putAll(payload);
        }
        event.put(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 171));
        event.put(StringDecoder2.decryptString(new byte[]{}, 189), adModel.getDesc());

        // Bid ads send the bid id, deeplink ads the deeplink id.
        if (adModel.getBidInfo() != null) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 90), adModel.getBidInfo().getId());
        } else if (adModel.getDeeplinkInfo() != null) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 88), adModel.getDeeplinkInfo().getId());
        }

        event.put(StringDecoder2.decryptString(new byte[]{}, 174), String.valueOf(
                adModel.getBannerType()));
        // Position id and request flags are read straight from the request fields.
        event.put(StringDecoder2.decryptString(new byte[]{}, 240), adRequest.positionId);
        event.put(StringDecoder.decode(new byte[]{}, 9), String.valueOf(adRequest.contentType));
        event.put(StringDecoder2.decryptString(new byte[]{}, 255), String.valueOf(
                adRequest.appInfoFlag));
        event.put(StringDecoder2.decryptString(new byte[]{}, 45), String.valueOf(
                adRequest.privacyFlag));
        event.put(StringDecoder2.decryptString(new byte[]{}, 0), String.valueOf(
                adRequest.volume));
        event.put(StringDecoder2.decryptString(new byte[]{}, 140), String.valueOf(
                adRequest.displayFlag));
        // Muted requests send 2, others 1.
        event.put(StringDecoder2.decryptString(new byte[]{}, 169), adRequest.muted ? String.valueOf(2) : String.valueOf(1));
        event.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(adRequest.multiProcess));

        event.put(StringDecoder2.decryptString(new byte[]{}, 233), String.valueOf(adRequest.requestTime));

        // Preloaded requests send one constant value, others another.
        event.put(StringDecoder.decode(new byte[]{}, 164), adRequest.preloaded ? StringDecoder.decode(new byte[]{}, 244)
                : StringDecoder.decode(new byte[]{}, 79));

        // AdUtil adds its request params with the model's slot info.
        AdUtil.putReportParams(adRequest, event, adModel.getSlotInfo());
        if (adModel.getSplashInfo() != null) {
            event.put(StringDecoder.decode(new byte[]{}, 242), adModel.getSplashInfo().getAppName());
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 193), adModel.getButtonText());
        event.put(StringDecoder.decode(new byte[]{}, 128), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));

        int sequence = adModel.getSequence();
        event.put(StringDecoder.decode(new byte[]{}, 199), String.valueOf(sequence));

        // covFlag is sent only for ad mode 5, as 2 when set and 1 when clear.
        if (adModel.getAdMode() == 5) {
            event.put(StringDecoder.decode(new byte[]{}, 117), covFlag ? String.valueOf(2) : String.valueOf(1));
        }
        // Priority is sent when splash info names a package.
        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
            event.put(StringDecoder.decode(new byte[]{}, 64), String.valueOf(adModel.getPriority()));
        }
        AdItemConfig landingInfo = adModel.getLandingInfo();
        // An enabled and started landing config sends pn when non-empty, orientation unless it is
        // -1, and the title, description and level. Otherwise a second copy of the muted flag goes
        // in under another key.
        if (landingInfo != null && landingInfo.isEnabled() && landingInfo.isStarted()) {
            if (!TextUtils.isEmpty(pn)) {
                event.put(StringDecoder.decode(new byte[]{}, 168), pn);
            }
            if (orientation != -1) {
                event.put(StringDecoder.decode(new byte[]{}, 166), String.valueOf(orientation));
            }
            event.put(StringDecoder2.decryptString(new byte[]{}, 69), landingInfo.getTitle());
            event.put(StringDecoder.decode(new byte[]{}, 236), landingInfo.getDescription());
            event.put(StringDecoder2.decryptString(new byte[]{}, 52), String.valueOf(landingInfo.getLevel()));
        } else {
            event.put(StringDecoder.decode(new byte[]{}, 227), adRequest.muted ? String.valueOf(2) : String.valueOf(1));
        }
        // BaseParser.AdConfig's version at call time.
        event.put(StringDecoder.decode(new byte[]{}, 231), String.valueOf(BaseParser.AdConfig.version));

        // The source type from getAdSourceType is sent only for content type 0 together with ad
        // mode 2.
        if (adRequest.contentType == 0 && adModel.getAdMode() == 2) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 28), String.valueOf(getAdSourceType(adModel)));
        }
        // Reported models add the click report name, Base64 encoded without line breaks; ad mode 2
        // below may add the same name under another key.
        if (adModel.isReported()) {
            AdInfo clickReport = adModel.getClickReport();
            if (clickReport != null && clickReport.isValid()) {
                event.put(StringDecoder2.decryptString(new byte[]{}, 255), Base64.encodeToString(clickReport.getName().getBytes(), Base64.NO_WRAP));
            }
        }
        // showFlag is sent as 1 or 0 only when AdValidator accepts the model.
        if (AdValidator.isValid(adModel)) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 179), showFlag ? String.valueOf(1) : String.valueOf(0));
        }
        // Ad mode 2 adds the reported flag: 2 when reported, 1 otherwise.
        if (adModel.getAdMode() == 2) {
            event.put(StringDecoder.decode(new byte[]{}, 229), adModel.isReported() ? String.valueOf(2) : String.valueOf(1));
            if (adModel.isReported()) {
                AdInfo clickReport = adModel.getClickReport();
                if (clickReport != null && clickReport.isValid()) {
                    event.put(StringDecoder.decode(new byte[]{}, 116), Base64.encodeToString(clickReport.getName().getBytes(), Base64.NO_WRAP));
                }
            }
        }
        // Same slot video mode rule as reportDetail: 1, or 2 and 3 for video types 1 and 2.
        int adMode = VIVO_AD;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int slotAdType = adModel.getSlotInfo().getVideoConfig().getType();
            if (slotAdType == 1 || slotAdType == 2) {
                adMode = slotAdType + VIVO_AD;
            }
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 89), String.valueOf(adMode));
        // Now minus the extra text's leading number.
        event.put(StringDecoder.decode(new byte[]{}, 132), String.valueOf(
                System.currentTimeMillis() - parseFirstLong(adModel.getExtraText())));
        // View helper, data helper and device info run last, so they can replace earlier entries.
        AdViewHelper.fillAdReportMap(
                adModel, event);

        AdDataUtils.fillReportParams(adModel, event);

        RequestParams.fillDeviceInfo(event);

        sendEvent(adModel.getExtraText(),
                adModel.getTitle(), adRequest.eventType, null, event);
    }

    /**
     * Forwards to reportAdStatus(AdRequest, …) with sequence as viewMode, orientation as
     * viewProgress, uuid as url, requestDuration as elapsedTime, parserType as statusInfo and
     * layer as statusCode. The source append and splash orientation come from adParams, and a null
     * adParams sends nothing.
     */
    public static void reportWithParams(
            AdRequest adRequest, AdModel adModel, AdParams adParams,
            int sequence, int orientation, String uuid,
            long requestDuration, String parserType, int layer) {
        if (adParams == null) {
            return;
        }
        reportAdStatus(
                adRequest, adModel, sequence, orientation, adParams.getSourceAppend(), uuid, adParams.getSplashOrientation(), requestDuration, parserType, layer);
    }

    /**
     * Click or interaction report with the caller's rectangle, source, show resource, action and
     * reclick values. tk is sent in the map, antiSpam becomes the record's extra and the model's
     * retry count its status.
     */
    public static void reportWithRequest(AdRequest adRequest, AdModel adModel, int bRect, int source, int showResource, int action,
                           String tk, String antiSpam, int avoidReclick, Map<String, String> params) {
        if (adModel == null) {
            return;
        }
        Map<String, String> paramInfo = new HashMap<String, String>();
        // Caller params go in first, so each fixed key below wins over a caller value with the
        // same key.
        if (params != null) {
            paramInfo.putAll(params);
        }
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 13));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 199), tk);
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 181), adModel.getDesc());
        paramInfo.put(StringDecoder.decode(new byte[]{}, 60), adModel.getButtonText());
        // Bid ads send the bid id and a fixed 1, deeplink ads the model's deeplink URL.
        if (adModel.getBidInfo() != null) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 234), adModel.getBidInfo().getId());
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 123), String.valueOf(1));
        } else if (adModel.getDeeplinkInfo() != null) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 162), adModel.getDeepLink());
        }
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 83), String.valueOf(adModel.getSequence()));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(bRect));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 129), String.valueOf(source));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 10), String.valueOf(showResource));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 46), String.valueOf(action));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 77), String.valueOf(avoidReclick));
        // SdkConfig.status is read at call time.
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 185), String.valueOf(SdkConfig.status));
        // The click report name is sent only for reported models with a valid click report.
        if (adModel.isReported()) {
            AdInfo antiSpamPo = adModel.getClickReport();
            if (antiSpamPo != null && antiSpamPo.isValid()) {
                paramInfo.put(StringDecoder2.decode(new byte[]{}, 49), Base64.encodeToString(antiSpamPo.getName().getBytes(), Base64.NO_WRAP));
            }
        }
        // Types 1 and 2 are shifted up by one; anything else falls back to 1
        int slotType = 1;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int rawSlotType = adModel.getSlotInfo().getVideoConfig().getType();
            if (rawSlotType == 1 || rawSlotType == 2) {
                slotType = rawSlotType + 1;
            }
        }
        paramInfo.put(StringDecoder.decode(new byte[]{}, 160), String.valueOf(slotType));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 106), String.valueOf(adModel.getBannerType()));
        // -1 without extra info, otherwise the extra's value.
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 199), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getValue()));
        AdItemConfig landItemConfig = adModel.getLandingInfo();
        // Landing key, title and action type need the config to be present, enabled and valid.
        if (landItemConfig != null && landItemConfig.isEnabled() && landItemConfig.isValid()) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 3), landItemConfig.getKey());
            paramInfo.put(StringDecoder.decode(new byte[]{}, 84), landItemConfig.getTitle());
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 248), String.valueOf(landItemConfig.getActionType()));
        }

        // One clock reading serves both durations below.
        long currentTime = System.currentTimeMillis();
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 212), String.valueOf(currentTime - parseFirstLong(adModel.getExtraText())));

        paramInfo.put(StringDecoder.decode(new byte[]{}, 186), String.valueOf(currentTime - adModel.getRequestTime()));

        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            // A prepared model sends now minus getFileSize(); otherwise the slot's getDuration()
            // is sent. This expression reads the clock again instead of using currentTime.
            paramInfo.put(StringDecoder.decode(new byte[]{}, 233),
                    String.valueOf(adModel.isPrepared() ? (System.currentTimeMillis() - adModel.getFileSize()) : adConfig.getDuration()));
        }

        // View and data helpers and then device info are added before the request fields.
        AdViewHelper.fillAdReportMap(adModel, paramInfo);
        AdDataUtils.fillReportParams(adModel, paramInfo);

        RequestParams.fillDeviceInfo(paramInfo);

        // Request values are put after device info, so they win over any device entry under the
        // same key.
        if (adRequest != null) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 85), String.valueOf(adRequest.firstValue));
            paramInfo.put(StringDecoder.decode(new byte[]{}, 236), String.valueOf(adRequest.secondValue));
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 201), String.valueOf(adRequest.thirdValue));
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 91), adRequest.firstText);

            paramInfo.put(StringDecoder.decode(new byte[]{}, 183), adRequest.secondText);
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 4), adRequest.thirdText);
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 177), adRequest.fourthText);
            paramInfo.put(StringDecoder.decode(new byte[]{}, 143), adRequest.fifthText);
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 86), String.valueOf(adRequest.extraValue));

            // AdCheckUtil's eligibility check picks one of two constants.
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 30), AdCheckUtil.isEligible(adModel) ? StringDecoder.decode(new byte[]{}, 195) : StringDecoder.decode(new byte[]{}, 139));
        }

        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decode(new byte[]{}, 113), paramInfo), StringDecoder.decode(new byte[]{}, 15));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        // antiSpam is stored as the record's extra text, not in the map.
        adRequestRecord.setExtra(antiSpam);
        // The model's retry count becomes the record's status.
        adRequestRecord.setStatus(adModel.getRetryCount());
        dispatchRecord(adRequestRecord);

    }

    /**
     * Reports a token event. tk is both a map value and the record's target URL, antiSpamUrl is a
     * map value, and position becomes the record's extra.
     */
    public static void reportWithToken(AdModel adModel, String tk, String antiSpamUrl, String position) {
        if (adModel == null) {
            return;
        }
        Map<String, String> tkParams = new HashMap<>();
        tkParams.put(StringDecoder.decode(new byte[]{}, 163), StringDecoder2.decode(new byte[]{}, 203));
        tkParams.put(StringDecoder.decode(new byte[]{}, 115), tk);
        tkParams.put(StringDecoder.decode(new byte[]{}, 201), antiSpamUrl);
        // Only bid ads add an id.
        if (adModel.getBidInfo() != null) {
            tkParams.put(StringDecoder2.decode(new byte[]{}, 163), adModel.getBidInfo().getId());
        }
        tkParams.put(StringDecoder2.decode(new byte[]{}, 208), adModel.getButtonText());
        tkParams.put(StringDecoder2.decode(new byte[]{}, 249), adModel.getDesc());
        tkParams.put(StringDecoder2.decode(new byte[]{}, 117), String.valueOf(adModel.getSequence()));
        // -1 without extra info, otherwise the extra's value.
        tkParams.put(StringDecoder.decode(new byte[]{}, 102), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getValue()));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decode(new byte[]{}, 247), tkParams), StringDecoder.decode(new byte[]{}, 96));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setExtra(position);
        adRequestRecord.setTargetUrl(tk);
        dispatchRecord(adRequestRecord);
    }

    /**
     * Reports an action at a position with the play time. data becomes the record's extra, and
     * antiSpamUrl is both a map value and the target URL.
     */
    public static void reportAction(AdModel adModel, int position, int action, int playTime, String data, String antiSpamUrl) {
        if (adModel == null) {
            return;
        }
        Map<String, String> videoParams = new HashMap<>();
        videoParams.put(StringDecoder2.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 70));
        videoParams.put(StringDecoder2.decode(new byte[]{}, 242), antiSpamUrl);
        videoParams.put(StringDecoder.decode(new byte[]{}, 159), adModel.getDesc());
        videoParams.put(StringDecoder.decode(new byte[]{}, 162), adModel.getButtonText());
        // AdDataUtils picks the deeplink URL for the model.
        videoParams.put(StringDecoder.decode(new byte[]{}, 235), AdDataUtils.getDeepLinkUrl(adModel));
        videoParams.put(StringDecoder.decode(new byte[]{}, 84), String.valueOf(adModel.getSequence()));
        videoParams.put(StringDecoder2.decode(new byte[]{}, 237), String.valueOf(position));
        // The action is sent only when positive; 0 or a negative value leaves it out.
        if (action > 0) {
            videoParams.put(StringDecoder.decode(new byte[]{}, 166), String.valueOf(action));
        }
        // -1 without extra info.
        videoParams.put(StringDecoder.decode(new byte[]{}, 150), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getValue()));
        videoParams.put(StringDecoder2.decode(new byte[]{}, 253), String.valueOf(playTime));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decode(new byte[]{}, 189), videoParams), StringDecoder.decode(new byte[]{}, 88));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setExtra(data);
        adRequestRecord.setTargetUrl(antiSpamUrl);
        dispatchRecord(adRequestRecord);
    }

    /**
     * Reports the rectangle state of a model together with its landing config. tk is both a map
     * value and the record's target URL.
     */
    public static void reportState(String tk, AdModel adModel, int bRect, int showResource, String bSets) {
        if (adModel == null) {
            return;
        }
        Map<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 2));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 95), tk);
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 176), adModel.getButtonText());
        paramInfo.put(StringDecoder.decode(new byte[]{}, 250), adModel.getDesc());
        paramInfo.put(StringDecoder.decode(new byte[]{}, 114), String.valueOf(bRect));
        // bSets and showResource are sent only when bRect is 0.
        if (bRect == 0) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 141), bSets);
            paramInfo.put(StringDecoder.decode(new byte[]{}, 91), String.valueOf(showResource));
        }
        AdItemConfig landItemConfig = adModel.getLandingInfo();
        // Landing fields are sent whenever a config exists, without the enabled and valid checks
        // that other reports apply.
        if (landItemConfig != null) {
            paramInfo.put(StringDecoder.decode(new byte[]{}, 244), landItemConfig.getKey());
            paramInfo.put(StringDecoder.decode(new byte[]{}, 183), landItemConfig.getTitle());
            paramInfo.put(StringDecoder.decode(new byte[]{}, 254), String.valueOf(landItemConfig.getActionType()));
        }
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 194), paramInfo), StringDecoder.decode(new byte[]{}, 227));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setTargetUrl(tk);
        dispatchRecord(adRequestRecord);
    }

    /**
     * adModel is dereferenced for its slot info without a check, so callers must pass one.
     * actionUrl is both a map value and the record's target URL.
     */
    public static void reportTimed(AdModel adModel, String tk, String actionUrl, int adState, int showresource, int bRect, int floatBtnState, long showTime, int fill) {
        Map<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put(StringDecoder.decode(new byte[]{}, 187), StringDecoder2.decode(new byte[]{}, 94));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 193), actionUrl);
        paramInfo.put(StringDecoder.decode(new byte[]{}, 20), String.valueOf(adState));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 61), String.valueOf(showresource));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 154), String.valueOf(bRect));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 65), String.valueOf(floatBtnState));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 221), tk);
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 47), String.valueOf(showTime));
        AdConfig adConfig = adModel.getSlotInfo();
        // Prepared models send now minus getFileSize() and others the slot's duration; without
        // slot info the entry is left out.
        if (adConfig != null) {
            paramInfo.put(StringDecoder.decode(new byte[]{}, 13), String.valueOf(adModel.isPrepared() ? (System.currentTimeMillis() - adModel.getFileSize()) : adConfig.getDuration()));
        }
        RequestParams.fillDeviceInfo(paramInfo);
        // The fill type is put after device info, so no device entry can replace it.
        paramInfo.put(StringDecoder.decode(new byte[]{}, 150), String.valueOf(AdUtil.getFillType(fill)));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 28), paramInfo), StringDecoder2.decode(new byte[]{}, 182));
        adRequestRecord.setTargetUrl(actionUrl);
        dispatchRecord(adRequestRecord);
    }

    // Stores the record and passes it on to the report manager
    public static void dispatchRecord(AdRequestRecord adRequestRecord) {
        // A null record is dropped without any log. Otherwise the insert is issued before report
        // is called.
        if (adRequestRecord != null) {
            DatabaseManager.getInstance().insertEntry(adRequestRecord);
            ReportManager.getInstance().report(adRequestRecord);
        }
    }

    /**
     * tk goes only into the record's extra. The map holds two constant pairs, and the target URL
     * is a constant.
     */
    public static void reportByToken(String tk) {
        Map<String, String> abnormalParams = new HashMap<>();
        abnormalParams.put(StringDecoder2.decode(new byte[]{}, 6), StringDecoder2.decode(new byte[]{}, 153));
        abnormalParams.put(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 130));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 153), abnormalParams), StringDecoder.decode(new byte[]{}, 78));
        adRequestRecord.setExtra(tk);
        adRequestRecord.setTargetUrl(StringDecoder2.decode(new byte[]{}, 168));
        dispatchRecord(adRequestRecord);
    }

  /**
   * Shared sink for the map reports. appendParams joins the map onto a constant base, sourceAppend
   * becomes the ad code, url the report URL and title the title, and the record is inserted and
   * then reported.
   */
  public static void sendEvent(String sourceAppend, String title, String url, JSONObject params, Map<String, String> eventParams) {
    AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[] {}, 83), eventParams),
        StringDecoder2.decryptString(new byte[] {}, 96));
    adRequestRecord.setAdCode(sourceAppend);
    adRequestRecord.setReportUrl(url);
    adRequestRecord.setTitle(title);
    // The ad type name is copied from the map's value for one fixed key; a map without that key
    // sets it to null.
    if (eventParams != null)
      adRequestRecord.setAdTypeName(eventParams.get(StringDecoder2.decryptString(new byte[] {}, 3))); 
    // The JSON extra is stored as its toString text; a null params leaves the extra unset.
    if (params != null)
      adRequestRecord.setExtra(params.toString()); 
    // The record is always created here, so there is no null check as in dispatchRecord.
    DatabaseManager.getInstance().insertEntry(adRequestRecord);
    ReportManager.getInstance().report(adRequestRecord);
  }

  /**
   * Reports a model with its ad type name, button text, description, display name, action type and
   * weight flag. paramString1 becomes the record's report URL, and paramString2 to paramString4 go
   * into the map.
   */
  public static void reportEvent(AdModel paramAdModel, String paramString1, String paramString2, String paramString3, String paramString4) {
    if (paramAdModel == null)
      return; 
    ItemLabel itemLabel = paramAdModel.getVideoInfo();
    // 1 only when a video label exists with weight 1; a missing label gives 0.
    int weightFlag = itemLabel != null && 1 == itemLabel.getWeight() ? 1 : 0;
    AdAppInfo adAppInfo = paramAdModel.getDeeplinkInfo();
    MaterialInfo materialInfo = paramAdModel.getBidInfo();
    String appName = adAppInfo != null ? adAppInfo.getName() : "";
    // The material title wins over the app name when both are present.
    String str1 = materialInfo != null ? materialInfo.getTitle() : appName;
    Map<String, String> hashMap = new HashMap<String, String>();
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 152), StringDecoder.decryptString(new byte[] {}, 40));
    String str = paramAdModel.getAdTypeName();
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 97), str);
    // paramString2 is put before the variable is reused for button text and description, so the
    // caller's value is the one stored here.
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 51), paramString2);
    paramString2 = paramAdModel.getButtonText();
    hashMap.put(StringDecoder2.decryptString(new byte[] {}, 17), paramString2);
    paramString2 = paramAdModel.getDesc();
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 58), paramString2);
    hashMap.put(StringDecoder2.decryptString(new byte[] {}, 123), str1);
    paramString2 = String.valueOf(paramAdModel.getActionType());
    hashMap.put(StringDecoder2.decryptString(new byte[] {}, 5), paramString2);
    paramString2 = String.valueOf(weightFlag);
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 68), paramString2);
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 234), paramString3);
    hashMap.put(StringDecoder.decryptString(new byte[] {}, 28), paramString4);
    // The model's extra text is the ad code.
    sendEvent(paramAdModel.getExtraText(), paramAdModel.getTitle(), paramString1, null, hashMap);
  }

  /**
   * The caller's key and value go in last, so a key that matches one of the two fixed entries
   * replaces it. HashMap accepts a null key as well.
   */
  public static void reportAdExtra(AdModel adModel, String key, String value) {
    if (adModel == null)
      return; 
    Map<String, String> parameters = new HashMap<String, String>();
    parameters.put(StringDecoder.decryptString(new byte[] {}, 42), StringDecoder2.decryptString(new byte[] {}, 77));
    String desc = adModel.getDesc();
    parameters.put(StringDecoder2.decryptString(new byte[] {}, 236), desc);
    parameters.put(key, value);
    AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[] {}, 144), parameters), StringDecoder.decryptString(new byte[] {}, 241));
    record.setTitle(adModel.getTitle());
    record.setAdCode(adModel.getExtraText());
    record.setReportUrl(adModel.getAdTypeName());
    dispatchRecord(record);
  }

  /**
   * Reports a model with its type name, button text, description, sequence, display name and extra
   * value. paramString becomes the report URL, and the record is inserted and reported inline.
   */
  public static void reportAdStatus(AdModel paramAdModel, String paramString) {
    if (paramAdModel == null)
      return; 
    Map<String, String> parameters = new HashMap<String, String>();
    parameters.put(StringDecoder.decryptString(new byte[] {}, 34), StringDecoder2.decryptString(new byte[] {}, 56));
    String value = paramAdModel.getAdTypeName();
    parameters.put(StringDecoder2.decryptString(new byte[] {}, 213), value);
    value = paramAdModel.getButtonText();
    parameters.put(StringDecoder.decryptString(new byte[] {}, 130), value);
    value = paramAdModel.getDesc();
    parameters.put(StringDecoder.decryptString(new byte[] {}, 9), value);
    value = String.valueOf(paramAdModel.getSequence());
    parameters.put(StringDecoder2.decryptString(new byte[] {}, 97), value);
    // Bid title first, deeplink name second; with neither, no name entry.
    if (paramAdModel.getBidInfo() != null) {
      value = paramAdModel.getBidInfo().getTitle();
      parameters.put(StringDecoder.decryptString(new byte[] {}, 138), value);
    } else if (paramAdModel.getDeeplinkInfo() != null) {
      value = paramAdModel.getDeeplinkInfo().getName();
      parameters.put(StringDecoder.decryptString(new byte[] {}, 167), value);
    } 
    // getExtra() is read without a check, so the model must carry extra info.
    value = String.valueOf(paramAdModel.getExtra().getValue());
    parameters.put(StringDecoder2.decryptString(new byte[] {}, 111), value);
    AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[] {}, 0), parameters), StringDecoder.decryptString(new byte[] {}, 123));
    record.setAdCode(paramAdModel.getExtraText());
    record.setReportUrl(paramString);
    record.setTitle(paramAdModel.getTitle());
    DatabaseManager.getInstance().insertEntry(record);
    ReportManager.getInstance().report(record);
  }

  /**
   * Runs on TaskDispatcher's worker pool. title supplies both the leading timestamp and the
   * record's ad code, appendParams becomes the record's title, and reportUrl is both a map value
   * and the report URL.
   */
  public static void reportTimedEvent(final String appendParams, final String title, final String reportUrl, final int clickX, final int clickY, final int clickTime, final int playProgress, final int exposedTime, final int disTime, final boolean isMaterialInfo) {
    TaskDispatcher.executeOnWorkerPool(new Runnable() {
          @Override
          public void run() {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 28), StringDecoder2.decryptString(new byte[] {}, 191));
            String str = reportUrl;
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 75), str);
            // The click and timing ints are sent as text, each under its own key.
            str = String.valueOf(clickX);
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 113), str);
            str = String.valueOf(clickTime);
            parameters.put(StringDecoder.decryptString(new byte[] {}, 255), str);
            str = String.valueOf(clickY);
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 236), str);
            // isMaterialInfo only chooses the key under which playProgress is sent.
            if (isMaterialInfo) {
              str = String.valueOf(playProgress);
              parameters.put(StringDecoder2.decryptString(new byte[] {}, 94), str);
            } else {
              str = String.valueOf(playProgress);
              parameters.put(StringDecoder.decryptString(new byte[] {}, 166), str);
            } 
            str = String.valueOf(exposedTime);
            parameters.put(StringDecoder.decryptString(new byte[] {}, 154), str);
            // Device identifiers are optional; the first failure skips the rest.
            try {
              parameters.put(StringDecoder2.decryptString(new byte[] {}, 106), PrivacyPermissionManager.getInstance().getCustomImei());
              parameters.put(StringDecoder.decryptString(new byte[] {}, 75), PrivacyPermissionManager.getInstance().getOaid2());
              parameters.put(StringDecoder.decryptString(new byte[] {}, 132), PrivacyPermissionManager.getInstance().getCustomLocation());
            } catch (Exception exception) {}
            // The clock is read when the task runs, so time spent waiting in the pool is included.
            str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(title));
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 114), str);
            AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[] {}, 191), parameters), StringDecoder2.decryptString(new byte[] {}, 153));
            adRequestRecord.setTitle(appendParams);
            adRequestRecord.setAdCode(title);
            adRequestRecord.setReportUrl(reportUrl);
            // reportPrebuilt passes the finished record to dispatchRecord.
            AdReportHelper.reportPrebuilt(adRequestRecord);
          }
        });
  }

  /**
   * Same as reportTimedEvent without the disTime argument. Here the elapsed time is computed
   * before the device identifier lookups.
   */
  public static void reportTimedEventBasic(final String appendParams, final String title, final String reportUrl, final int clickX, final int clickY, final int clickTime, final int playProgress, final int exposedTime, final boolean isMaterialInfo) {
    TaskDispatcher.executeOnWorkerPool(new Runnable() {
          @Override
          public void run() {
            Map<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decryptString(new byte[] {}, 22), StringDecoder.decryptString(new byte[] {}, 112));
            String str = reportUrl;
            params.put(StringDecoder2.decryptString(new byte[] {}, 189), str);
            str = String.valueOf(clickX);
            params.put(StringDecoder2.decryptString(new byte[] {}, 73), str);
            str = String.valueOf(clickTime);
            params.put(StringDecoder.decryptString(new byte[] {}, 104), str);
            str = String.valueOf(clickY);
            params.put(StringDecoder2.decryptString(new byte[] {}, 231), str);
            // isMaterialInfo picks the key for playProgress, as in reportTimedEvent.
            if (isMaterialInfo) {
              str = String.valueOf(playProgress);
              params.put(StringDecoder.decryptString(new byte[] {}, 21), str);
            } else {
              str = String.valueOf(playProgress);
              params.put(StringDecoder2.decryptString(new byte[] {}, 19), str);
            } 
            str = String.valueOf(exposedTime);
            params.put(StringDecoder.decryptString(new byte[] {}, 208), str);
            // Now minus title's leading number, read when the task runs.
            str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(title));
            params.put(StringDecoder2.decryptString(new byte[] {}, 218), str);
            // Device identifiers are optional; the first failure skips the rest.
            try {
              params.put(StringDecoder.decryptString(new byte[] {}, 239), PrivacyPermissionManager.getInstance().getCustomImei());
              params.put(StringDecoder2.decryptString(new byte[] {}, 207), PrivacyPermissionManager.getInstance().getOaid2());
              params.put(StringDecoder2.decryptString(new byte[] {}, 205), PrivacyPermissionManager.getInstance().getCustomLocation());
            } catch (Exception exception) {}
            AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[] {}, 194), params), StringDecoder2.decryptString(new byte[] {}, 223));
            adRequestRecord.setTitle(appendParams);
            adRequestRecord.setAdCode(title);
            adRequestRecord.setReportUrl(reportUrl);
            AdReportHelper.reportPrebuilt(adRequestRecord);
          }
        });
  }

  /**
   * Runs on TaskDispatcher's worker pool. reportUrl supplies the leading timestamp and becomes the
   * ad code, title becomes the title, and materialType the report URL.
   */
  public static void reportBatchEvent(final String adSource, final String reportUrl, final String title, final String materialType, final int uid, final int dspId, final int mediaAppAbilities, final int extra, final int placementId, final int eCpm, final int refreshRate, final int slotCount, final boolean isMaterialInfo) {
    TaskDispatcher.executeOnWorkerPool(new Runnable() {
          @Override
          public void run() {
            Map<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decryptString(new byte[] {}, 195), StringDecoder2.decryptString(new byte[] {}, 196));
            String str = adSource;
            params.put(StringDecoder2.decryptString(new byte[] {}, 147), str);
            str = String.valueOf(extra);
            params.put(StringDecoder2.decryptString(new byte[] {}, 246), str);
            str = String.valueOf(mediaAppAbilities);
            params.put(StringDecoder.decryptString(new byte[] {}, 94), str);
            str = String.valueOf(dspId);
            params.put(StringDecoder.decryptString(new byte[] {}, 153), str);
            str = String.valueOf(placementId);
            params.put(StringDecoder.decryptString(new byte[] {}, 61), str);
            // isMaterialInfo only picks the key for slotCount.
            if (isMaterialInfo) {
              str = String.valueOf(slotCount);
              params.put(StringDecoder2.decryptString(new byte[] {}, 79), str);
            } else {
              str = String.valueOf(slotCount);
              params.put(StringDecoder.decryptString(new byte[] {}, 173), str);
            } 
            str = String.valueOf(eCpm);
            params.put(StringDecoder.decryptString(new byte[] {}, 26), str);
            // -1 marks no refresh rate.
            if (refreshRate != -1) {
              str = String.valueOf(refreshRate);
              params.put(StringDecoder2.decryptString(new byte[] {}, 195), str);
            } 
            // Device identifiers are optional; the first failure skips the rest.
            try {
              params.put(StringDecoder.decryptString(new byte[] {}, 42), PrivacyPermissionManager.getInstance().getCustomImei());
              params.put(StringDecoder.decryptString(new byte[] {}, 2), PrivacyPermissionManager.getInstance().getOaid2());
              params.put(StringDecoder.decryptString(new byte[] {}, 114), PrivacyPermissionManager.getInstance().getCustomLocation());
            } catch (Exception exception) {}
            // Measured when the task runs, from reportUrl's leading number.
            str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(reportUrl));
            params.put(StringDecoder.decryptString(new byte[] {}, 249), str);
            AdReportHelper.sendEvent(reportUrl, title, materialType, null, params);
          }
        });
  }

  /**
   * Reports a range event. The whole build sits in a try, so any exception drops the report.
   */
  public static void reportRangeEvent(final AdModel adModel, String paramString1, String paramString2, long paramLong1, long paramLong2, String paramString3, final int rangeType) {
    if (adModel == null)
      return; 
    try {
      Map<String, String> hashMap = new HashMap<String, String>();
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 56), StringDecoder.decryptString(new byte[] {}, 79));
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 19), paramString1);
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 192), String.valueOf(rangeType));
      // The two long bounds are sent only for rangeType 1.
      if (1 == rangeType) {
        hashMap.put(StringDecoder2.decryptString(new byte[] {}, 67), String.valueOf(paramLong1));
        hashMap.put(StringDecoder2.decryptString(new byte[] {}, 108), String.valueOf(paramLong2));
      } 
      // Page type from the model.
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 173), String.valueOf(adModel.getPageType()));
      hashMap.put(StringDecoder2.decryptString(new byte[] {}, 24), paramString3);
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 160), paramString2);
      AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[] {}, 135), hashMap), StringDecoder.decryptString(new byte[] {}, 103));
      record.setTitle(adModel.getTitle());
      record.setAdCode(adModel.getExtraText());
      // paramString1 is both a map value and the record's report URL.
      record.setReportUrl(paramString1);
      dispatchRecord(record);
    } catch (Exception exception) {
    } 
  }

  /**
   * Config slot 2 variant of reportAppInfo2, with value as the package hash and code as the
   * version code.
   */
  public static void reportWithCode(String value, int code) {
    reportAppInfo2(value, code, 2);
  }

    /**
     * Reports a model with its request's report, extra and event arrays; a null model or a null
     * request sends nothing.
     */
    public static void reportAdWithExtras(AdModel adModel, AdRequest request, int adShowWay) {
        if (adModel == null || request == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 232), StringDecoder.decryptString(new byte[]{}, 251));
        String adTypeName = adModel.getAdTypeName();
        params.put(StringDecoder.decryptString(new byte[]{}, 28), adTypeName);
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{}, 229), buttonText);
        String desc = adModel.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 193), desc);
        String sequence = String.valueOf(adModel.getSequence());
        params.put(StringDecoder2.decryptString(new byte[]{}, 153), sequence);
        // Bid title, else deeplink name, else no name entry.
        if (adModel.getBidInfo() != null) {
            String title = adModel.getBidInfo().getTitle();
            params.put(StringDecoder2.decryptString(new byte[]{}, 10), title);
        } else if (adModel.getDeeplinkInfo() != null) {
            String title = adModel.getDeeplinkInfo().getName();
            params.put(StringDecoder2.decryptString(new byte[]{}, 141), title);
        }
        // getExtra() is read without a check, so the model must carry extra info.
        String extraType = String.valueOf(adModel.getExtra().getType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 12), extraType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 62), String.valueOf(adShowWay));
        // Each request array is sent as its JSON text, and only when present.
        JSONArray reportItems = request.reportItems;
        if (reportItems != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 71), reportItems.toString());
        }
        JSONArray extraItems = request.extraItems;
        if (extraItems != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 60), extraItems.toString());
        }
        JSONArray eventItems = request.eventItems;
        if (eventItems != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 233), eventItems.toString());
        }
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 131), params), StringDecoder.decryptString(new byte[]{}, 152));
        // Only the ad code is set on the record.
        record.setAdCode(adModel.getExtraText());
        dispatchRecord(record);
    }

    /**
     * Reports an event code for a model with its type name, button text, description, sequence,
     * display name, and splash timestamp and subtitle.
     */
    public static void reportAdStatus(AdModel model, int eventType) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 9), StringDecoder.decryptString(new byte[]{}, 223));
        String buttonText = model.getButtonText();
        params.put(StringDecoder.decryptString(new byte[]{}, 111), buttonText);
        String showType = model.getAdTypeName();
        params.put(StringDecoder2.decryptString(new byte[]{}, 25), showType);
        String desc = model.getDesc();
        params.put(StringDecoder.decryptString(new byte[]{}, 178), desc);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decryptString(new byte[]{}, 135), sequence);
        // Bid title, else deeplink name.
        if (model.getBidInfo() != null) {
            String title = model.getBidInfo().getTitle();
            params.put(StringDecoder2.decryptString(new byte[]{}, 127), title);
        } else if (model.getDeeplinkInfo() != null) {
            String title = model.getDeeplinkInfo().getName();
            params.put(StringDecoder.decryptString(new byte[]{}, 103), title);
        }
        AdTextDetail detail = model.getSplashInfo();
        if (detail != null) {
            String time = String.valueOf(detail.getTimestamp());
            params.put(StringDecoder2.decryptString(new byte[]{}, 252), time);
            String val = detail.getSubtitle();
            params.put(StringDecoder.decryptString(new byte[]{}, 198), val);
        }
        String str = String.valueOf(eventType);
        params.put(StringDecoder.decryptString(new byte[]{}, 10), str);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 173), params), StringDecoder.decryptString(new byte[]{}, 120));
        record.setTitle(model.getTitle());
        record.setAdCode(model.getExtraText());
        // The ad type name doubles as the report URL.
        record.setReportUrl(model.getAdTypeName());
        dispatchRecord(record);
    }

    /**
     * Reports a list of ads through its first element only. A null or empty list, or a null first
     * element, sends nothing.
     */
    public static void reportAdListEvent(List<AdModel> list, String reportUrl, String slotId, int adShowWay, int bannerWidth, int bannerHeight, int exposedType, int limitShowNum, boolean isContentAdShow) {
        if (list != null) {
            if (list.isEmpty()) {
                return;
            }
            AdModel firstElement = list.get(0);
            if (firstElement == null) {
                return;
            }
            String title;
            String appName;
            String buttonText;
            int sequence;
            String subtitle;
            String reportType;
            if (firstElement != null) {
                title = firstElement.getDesc();

                AdAppInfo adAppInfo = firstElement.getDeeplinkInfo();
                MaterialInfo materialInfo = firstElement.getBidInfo();

                // The app name starts as the deeplink name, or the description when there is no
                // deeplink, and a bid title replaces either. Example: deeplink name X and bid
                // title Y give Y.
                appName = (adAppInfo != null) ? adAppInfo.getName() : title;

                if (materialInfo != null) {
                    appName = materialInfo.getTitle();
                }

                // Sequence, extra text and button text come from the first model; the extra text
                // also becomes the record's ad code.
                sequence = firstElement.getSequence();
                subtitle = firstElement.getExtraText();
                buttonText = firstElement.getButtonText();

            } else {
                title = "";
                appName = "";
                subtitle = "";
                buttonText = "";
                sequence = 0;
            }

            // Logs the first model's description through LogUtil before the map is built.
            String logMessage = StringDecoder.decryptString(new byte[]{}, 142) + title;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 113), logMessage);

            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decryptString(new byte[]{}, 81), StringDecoder2.decryptString(new byte[]{}, 77));
            String bannerHeightStr = String.valueOf(bannerHeight);
            params.put(StringDecoder.decryptString(new byte[]{}, 170), bannerHeightStr);
            params.put(StringDecoder.decryptString(new byte[]{}, 13), reportUrl);
            // A fixed 1 as text.
            String impressionStatus = String.valueOf(1);
            params.put(StringDecoder2.decryptString(new byte[]{}, 217), impressionStatus);
            params.put(StringDecoder.decryptString(new byte[]{}, 190), title);
            params.put(StringDecoder2.decryptString(new byte[]{}, 228), appName);
            params.put(StringDecoder2.decryptString(new byte[]{}, 11), buttonText);
            String bannerWidthStr = String.valueOf(bannerWidth);
            params.put(StringDecoder.decryptString(new byte[]{}, 203), bannerWidthStr);
            String bannerTypeStr = String.valueOf(firstElement.getBannerType());
            params.put(StringDecoder2.decryptString(new byte[]{}, 49), bannerTypeStr);

            // isContentAdShow only chooses the key for exposedType.
            if (isContentAdShow) {
                String contentFeveredPos = String.valueOf(exposedType);
                params.put(StringDecoder.decryptString(new byte[]{}, 63), contentFeveredPos);
            } else {
                String contentFeveredPosStr = String.valueOf(exposedType);
                params.put(StringDecoder.decryptString(new byte[]{}, 216), contentFeveredPosStr);
            }
            String limitShowNumStr = String.valueOf(limitShowNum);
            params.put(StringDecoder2.decryptString(new byte[]{}, 31), limitShowNumStr);
            // For ad mode 4: 2 when the first model has bid info, 1 otherwise.
            if (firstElement.getAdMode() == 4) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 35), String.valueOf(firstElement.getBidInfo() != null ? 2 : 1));
            }
            // -1 without extra info.
            String badTypeStr = String.valueOf(firstElement.getExtra() == null ? -1 : firstElement.getExtra().getType());
            params.put(StringDecoder2.decryptString(new byte[]{}, 108), badTypeStr);
            // The source type is added only when reportUrl equals one of two constants; a null
            // reportUrl matches neither.
            if (StringDecoder.decryptString(new byte[]{}, 237).equals(reportUrl) || StringDecoder.decryptString(new byte[]{}, 9).equals(reportUrl)) {
                String adSourceTypeStr = String.valueOf(AdReportHelper.getAdSourceType(firstElement));
                params.put(StringDecoder2.decryptString(new byte[]{}, 68), adSourceTypeStr);
            }
            if (firstElement != null) {
                String sequenceStr = String.valueOf(sequence);
                params.put(StringDecoder.decryptString(new byte[]{}, 116), sequenceStr);
            }
            // Page type only for ad mode 9.
            if (9 == firstElement.getAdMode()) {
                String pageType = String.valueOf(firstElement.getPageType());
                params.put(StringDecoder.decryptString(new byte[]{}, 21), pageType);
            }
            // AdCheckUtil's result picks one constant when non-null and another when null.
            if (AdCheckUtil.getCheckResult(firstElement) != null) {
                reportType = StringDecoder2.decryptString(new byte[]{}, 126);
            } else {
                reportType = StringDecoder.decryptString(new byte[]{}, 77);
            }
            params.put(StringDecoder2.decryptString(new byte[]{}, 112), reportType);

            // Click name first, then expose name after a separator, as in reportDetail; sent
            // Base64 encoded without line breaks when non-empty.
            String reportText = "";
            AdInfo clickReport = firstElement.getClickReport();
            if (clickReport != null && clickReport.isValid()) {
                reportText = clickReport.getName();
            }
            AdInfo exposeReport = firstElement.getExposeReport();
            if (exposeReport != null && exposeReport.isValid()) {
                if (TextUtils.isEmpty(reportText)) {
                    reportText = exposeReport.getName();
                } else {
                    reportText += StringDecoder.decryptString(new byte[]{}, 134) + exposeReport.getName();
                }
            }
            if (!TextUtils.isEmpty(reportText)) {
                String downloadPointReport = Base64.encodeToString(reportText.getBytes(), 2);
                params.put(StringDecoder2.decryptString(new byte[]{}, 251), downloadPointReport);
            }

            // For ad modes 9 and 4, the flag string names which reports are valid; it is sent even
            // when empty.
            if (firstElement.getAdMode() == 9 || firstElement.getAdMode() == 4) {
                String displayReportUrlTypes = "";
                AdInfo clickReport1 = firstElement.getClickReport();
                if (clickReport1 != null && clickReport1.isValid()) {
                    displayReportUrlTypes = StringDecoder2.decryptString(new byte[]{}, 144);
                }
                AdInfo exposeReport1 = firstElement.getExposeReport();
                if (exposeReport1 != null && exposeReport1.isValid()) {
                    if (TextUtils.isEmpty(displayReportUrlTypes)) {
                        displayReportUrlTypes = StringDecoder.decryptString(new byte[]{}, 87);
                    } else {
                        displayReportUrlTypes += StringDecoder2.decryptString(new byte[]{}, 24);
                    }
                }
                params.put(StringDecoder.decryptString(new byte[]{}, 230), displayReportUrlTypes);
            }
            // Default 1; video types 1 and 2 become 2 and 3.
            int clickButtonAreaStyle = 1;
            if (firstElement.getSlotInfo() != null && firstElement.getSlotInfo().getVideoConfig() != null) {
                int style = firstElement.getSlotInfo().getVideoConfig().getType();
                clickButtonAreaStyle = (style == 1 || style == 2) ? (style + 1) : 1;
            }
            String clickButtonAreaStyleStr = String.valueOf(clickButtonAreaStyle);
            params.put(StringDecoder2.decryptString(new byte[]{}, 150), clickButtonAreaStyleStr);
            // Age of the first model's extra text. reportUrl's age comes from toDurationMillis, so
            // a reportUrl without a leading number gives -1.
            String costTime = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(subtitle));
            params.put(StringDecoder.decryptString(new byte[]{}, 237), costTime);
            String durationMillis = String.valueOf(AdReportHelper.toDurationMillis(reportUrl));
            params.put(StringDecoder.decryptString(new byte[]{}, 218), durationMillis);
            // 0 when the first model has no slot info.
            String slotIdx = String.valueOf(firstElement.getSlotInfo() != null ? firstElement.getSlotInfo().getSlotIndex() : 0);
            params.put(StringDecoder.decryptString(new byte[]{}, 78), slotIdx);
            // View fields come before the slot's max show and rate, so those two win over a view
            // entry with the same key.
            AdViewHelper.fillAdReportMap(firstElement, params);
            AdConfig slotConfig = firstElement.getSlotInfo();
            if (slotConfig != null) {
                String maxShow = String.valueOf(slotConfig.getMaxShow());
                params.put(StringDecoder.decryptString(new byte[]{}, 198), maxShow);
                String rate = String.valueOf(slotConfig.getRate());
                params.put(StringDecoder2.decryptString(new byte[]{}, 85), rate);
            }
            // ReportData carries fixed values: a constant session id, app version -99, device id 1
            // and an empty extra. Its JSON becomes the record's extra.
            ReportData reportData = new ReportData();
            reportData.setSessionId(StringDecoder.decryptString(new byte[]{}, 32));
            reportData.setAppVersion(String.valueOf(-99));
            reportData.setDeviceId(String.valueOf(1));
            reportData.setExtraInfo("");
            // slotId becomes the report URL and the first model's title the title.
            sendEvent(subtitle, firstElement.getTitle(), slotId, reportData.toJson(), params);
        }
    }

    /**
     * Reports a summary for a position. positionId becomes the title, subtitle the ad code, and
     * reportUrl is both a map value and the report URL.
     */
    public static void reportAdSummary(String positionId, String subtitle, String reportUrl, String adId, int duration, int bpr, int multibannerType, int index, String uuid, int adInfoType, boolean showContentTag) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 19), StringDecoder.decryptString(new byte[]{}, 150));
        params.put(StringDecoder2.decryptString(new byte[]{}, 33), reportUrl);
        params.put(StringDecoder.decryptString(new byte[]{}, 44), adId);

        String durationStr = String.valueOf(duration);
        params.put(StringDecoder2.decryptString(new byte[]{}, 101), durationStr);

        String bprStr = String.valueOf(bpr);
        params.put(StringDecoder2.decryptString(new byte[]{}, 225), bprStr);

        String multibannerTypeStr = String.valueOf(multibannerType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 11), multibannerTypeStr);

        String indexStr = String.valueOf(index);
        params.put(StringDecoder.decryptString(new byte[]{}, 113), indexStr);

        params.put(StringDecoder.decryptString(new byte[]{}, 233), uuid);

        // showContentTag only picks the key for adInfoType.
        if (showContentTag) {
            String adInfoTypeStr = String.valueOf(adInfoType);
            params.put(StringDecoder.decryptString(new byte[]{}, 38), adInfoTypeStr);
        } else {
            String adInfoTypeStr = String.valueOf(adInfoType);
            params.put(StringDecoder2.decryptString(new byte[]{}, 4), adInfoTypeStr);
        }

        // Age from subtitle's leading number, and toDurationMillis of reportUrl, which is -1 when
        // reportUrl has no number.
        String costTime = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(subtitle));
        params.put(StringDecoder2.decryptString(new byte[]{}, 128), costTime);

        String durationMillis = String.valueOf(AdReportHelper.toDurationMillis(reportUrl));
        params.put(StringDecoder.decryptString(new byte[]{}, 83), durationMillis);

        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 99), params), StringDecoder2.decryptString(new byte[]{}, 101));
        record.setTitle(positionId);
        record.setAdCode(subtitle);
        record.setReportUrl(reportUrl);
        dispatchRecord(record);
    }

    /**
     * Sends the app config for slotId with the package hash and version code. Any exception, such
     * as a null config for slotId, is caught and the report is dropped.
     */
    public static void reportAppInfo2(String packageHash, int versionCode, int slotId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decryptString(new byte[]{}, 178), StringDecoder.decryptString(new byte[]{}, 124));
            params.put(StringDecoder2.decryptString(new byte[]{}, 237), packageHash);
            try {
                // Four separate getAppConfig(slotId) lookups feed the four config fields.
                String appId = AppConfigManager.getInstance().getAppConfig(slotId).getAppId();
                params.put(StringDecoder2.decryptString(new byte[]{}, 3), appId);
                params.put(StringDecoder2.decryptString(new byte[]{}, 66), String.valueOf(versionCode));
                String packageName = AppConfigManager.getInstance().getAppConfig(slotId).getPackageName();
                params.put(StringDecoder.decryptString(new byte[]{}, 147), packageName);
                String versionName = AppConfigManager.getInstance().getAppConfig(slotId).getVersionName();
                params.put(StringDecoder2.decryptString(new byte[]{}, 13), versionName);
                String versionCodeStr = AppConfigManager.getInstance().getAppConfig(slotId).getVersionCode();
                params.put(StringDecoder.decryptString(new byte[]{}, 218), versionCodeStr);
                params.put(StringDecoder2.decryptString(new byte[]{}, 80), String.valueOf(slotId));
                String adRecord = AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 75), params);
                String reportUrl = StringDecoder2.decryptString(new byte[]{}, 107);
                AdRequestRecord adRecord1 = new AdRequestRecord(adRecord, reportUrl);
                // The record has no ad code, title or report URL.
                AdReportHelper.dispatchRecord(adRecord1);
            } catch (Exception e) {
                // Ignore exception
            }
        } catch (Exception e) {
            // Ignore exception
        }
    }

    // Joins the modes of all images and keeps the type of the first one; null when there is none.
    private static String[] buildMaterialSummary(AdModel adModel) {
        // Both builders start empty; only the first non-null image contributes its type.
        StringBuilder builder = new StringBuilder();
        StringBuilder typeBuilder = new StringBuilder();
        if (adModel != null) {
            AdConfig slotInfo = adModel.getSlotInfo();
            if (slotInfo != null && slotInfo.getImageMap() != null) {
                // Iteration follows getImageMap().values(), so the first image is the first in
                // that map's iteration order.
                for (ColorStyle imageInfo : slotInfo.getImageMap().values()) {
                    if (imageInfo != null) {
                        builder.append(imageInfo.getMode());
                        builder.append(StringDecoder.decryptString(new byte[]{}, 212));
                        if (typeBuilder.length() == 0) {
                            typeBuilder.append(imageInfo.getType());
                        }
                    }
                }
                // The separator is appended after each mode, so the last character is removed to
                // trim the end of the final separator.
                if (builder.length() != 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }
            // A map holding only null images leaves the builder empty, and the method returns null
            // just as it does for a missing map.
            if (builder.length() != 0) {
                return new String[]{builder.toString(), typeBuilder.toString()};
            }
        }
        return null;
    }

    /**
     * Reports a batch of ads as a JSON array with one object per non-null model, plus counts,
     * sizes and timing. list must be non-null, because the loop reads it before any check.
     */
    public static void reportAdBatch(List<AdModel> list, int i, int j, int adType, String requestId, String url, String sdkType, String srcTxId, int materialWidth, int materialHeight, int minSource) {
        JSONArray adArray = new JSONArray();
        Map<String, String> eventParams = new HashMap<>();
        String[] materialSize = null;
        int templateType = 0;
        for (AdModel adModel : list) {
            if (adModel != null) {
                // templateType is overwritten for each non-null model, so the last model's value
                // is the one sent.
                templateType = adModel.getTemplateType();
                JSONObject adObject = new JSONObject();
                if (!TextUtils.isEmpty(adModel.getButtonText())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 158), adModel.getButtonText());
                }
                if (!TextUtils.isEmpty(adModel.getDesc())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 210), adModel.getDesc());
                }
                // Priority goes in only when non-zero.
                if (adModel.getPriority() != 0) {
                    JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 14), String.valueOf(adModel.getPriority()));
                }
                AdAppInfo adAppInfo = adModel.getDeeplinkInfo();
                MaterialInfo materialInfo = adModel.getBidInfo();
                String name = "";
                // Deeplink name first, then a bid title replaces it; an empty name is left out of
                // the object.
                if (adAppInfo != null) {
                    name = adAppInfo.getName();
                }
                if (materialInfo != null) {
                    name = materialInfo.getTitle();
                }
                if (!TextUtils.isEmpty(name)) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 38), name);
                }
                // minSource is put into each object; it also becomes the ReportData device id
                // below.
                JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 216), String.valueOf(minSource));
                // Objects that end up empty are not added to the array.
                if (adObject.length() > 0) {
                    adArray.put(adObject);
                }
                // The summary is overwritten for each non-null model, so the last model's images
                // are reported. A last model without images makes it null.
                String[] summary = buildMaterialSummary(adModel);
                materialSize = summary;
            }
        }
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 79), StringDecoder.decryptString(new byte[]{}, 20));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 131), String.valueOf(j));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 103), srcTxId);
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 87), String.valueOf(1));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 141), String.valueOf(i));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 120), String.valueOf(templateType));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 233), String.valueOf(adType));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 78), String.valueOf(materialWidth));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 1), String.valueOf(materialHeight));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 168), adArray.toString());
        // Now minus requestId's leading number, then toDurationMillis of srcTxId, which is -1 when
        // srcTxId has no leading number.
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 60), String.valueOf(System.currentTimeMillis() - parseFirstLong(requestId)));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 123), String.valueOf(toDurationMillis(srcTxId)));
        // The mode list and first image type are sent only when the last model had images.
        if (materialSize != null) {
            eventParams.put(StringDecoder2.decryptString(new byte[]{}, 193), materialSize[0]);
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 97), materialSize[1]);
        }
        int slotType = 0;
        // Slot style from the first list element; 0 when the list is empty or that element has no
        // slot info.
        if (list != null && !list.isEmpty() && list.get(0).getSlotInfo() != null) {
            slotType = list.get(0).getSlotInfo().getStyle();
        }
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 85), String.valueOf(slotType));
        // ReportData with a constant session id, app version -99, minSource as device id and an
        // empty extra; its JSON becomes the record's extra.
        ReportData reportData = new ReportData();
        reportData.setSessionId(StringDecoder.decryptString(new byte[]{}, 40));
        reportData.setAppVersion(String.valueOf(-99));
        reportData.setDeviceId(String.valueOf(minSource));
        reportData.setExtraInfo("");
        // requestId becomes the ad code, url the title and sdkType the report URL.
        sendEvent(requestId, url, sdkType, reportData.toJson(), eventParams);
    }

    /**
     * Flagged variant of reportAdBatch. Each object also gets the ad type, the encoded click
     * report name and the slot's max show and rate, and srcTypeInt, totalCandidates and
     * adTotalSize are sent. list must be non-null.
     */
    public static void reportAdBatchFlagged(List<AdModel> list, int i, int j, int srcTypeInt, String requestId, String url, String sdkType, String srcTxId, int totalCandidates, int adTotalSize, boolean isGroupMode) {
        JSONArray adArray = new JSONArray();
        Map<String, String> eventParams = new HashMap<>();
        int templateType = 0;
        String[] materialSize = null;
        for (AdModel adModel : list) {
            if (adModel != null) {
                templateType = adModel.getTemplateType();
                JSONObject adObject = new JSONObject();
                if (!TextUtils.isEmpty(adModel.getDesc())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 232), adModel.getDesc());
                }
                if (adModel.getPriority() != 0) {
                    JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 102), String.valueOf(adModel.getPriority()));
                }
                AdAppInfo adAppInfo = adModel.getDeeplinkInfo();
                MaterialInfo materialInfo = adModel.getBidInfo();
                String name = "";
                if (adAppInfo != null) {
                    name = adAppInfo.getName();
                }
                if (materialInfo != null) {
                    name = materialInfo.getTitle();
                }
                if (!TextUtils.isEmpty(name)) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 188), name);
                }
                if (!TextUtils.isEmpty(adModel.getButtonText())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 171), adModel.getButtonText());
                }
                // The ad type is put for each non-null model.
                JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 144), String.valueOf(adModel.getAdType()));
                // A valid click report adds its name, Base64 encoded with flag 2, which is
                // Base64.NO_WRAP.
                AdInfo exposureInfo = adModel.getClickReport();
                if (exposureInfo != null && exposureInfo.isValid()) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 43), Base64.encodeToString(exposureInfo.getName().getBytes(), 2));
                }
                AdConfig slotInfo = adModel.getSlotInfo();
                if (slotInfo != null) {
                    JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 140), String.valueOf(slotInfo.getMaxShow()));
                    JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 163), String.valueOf(slotInfo.getRate()));
                }
                if (adObject.length() > 0) {
                    adArray.put(adObject);
                }
                String[] summary = buildMaterialSummary(adModel);
                materialSize = summary;
            }
        }
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 1), StringDecoder2.decryptString(new byte[]{}, 136));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 0), String.valueOf(j));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 154), srcTxId);
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 63), String.valueOf(1));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 21), String.valueOf(i));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 20), String.valueOf(templateType));
        // isGroupMode only picks the key for srcTypeInt.
        if (isGroupMode) {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 28), String.valueOf(srcTypeInt));
        } else {
            eventParams.put(StringDecoder2.decryptString(new byte[]{}, 220), String.valueOf(srcTypeInt));
        }
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 11), String.valueOf(totalCandidates));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 127), String.valueOf(adTotalSize));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 237), adArray.toString());
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 221), String.valueOf(System.currentTimeMillis() - parseFirstLong(requestId)));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 143), String.valueOf(toDurationMillis(srcTxId)));
        int slotType = 0;
        if (list != null && !list.isEmpty() && list.get(0).getSlotInfo() != null) {
            slotType = list.get(0).getSlotInfo().getStyle();
        }
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 178), String.valueOf(slotType));
        // As in reportAdBatch, this summary comes from the last non-null model.
        if (materialSize != null) {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 176), materialSize[0]);
            eventParams.put(StringDecoder2.decryptString(new byte[]{}, 236), materialSize[1]);
        }
        // Here the ReportData device id is a fixed 1.
        ReportData reportData = new ReportData();
        reportData.setSessionId(StringDecoder2.decryptString(new byte[]{}, 91));
        reportData.setAppVersion(String.valueOf(-99));
        reportData.setDeviceId(String.valueOf(1));
        reportData.setExtraInfo("");
        sendEvent(requestId, url, sdkType, reportData.toJson(), eventParams);
    }

    /**
     * Maps the slot's delay time to a source type: 0 gives 1, 1 gives 2 and 2 gives 3. Any other
     * value, a missing slot or a null model gives 1.
     */
    public static int getAdSourceType(AdModel adModel) {
        if (adModel == null) {
            return 1;
        }
        int sourceType = 1;
        AdConfig slotInfo = adModel.getSlotInfo();
        if (slotInfo != null) {
            int sdkType = slotInfo.getDelayTime();
            if (sdkType == 0) {
                sourceType = 1;
            } else if (sdkType == 1) {
                sourceType = 2;
            } else if (sdkType == 2) {
                sourceType = 3;
            }
        }
        return sourceType;
    }

    /**
     * Reports a failed ad from an AdError, which must be non-null. Its request id is both the
     * leading timestamp and the ad code, adType becomes the title and url the report URL.
     */
    public static void reportAdError(AdError adError, String adType, String url, String sdkType, int adFilterCode, int errorCode, int materialType, int materialWidth, int materialHeight, int targetDuration, boolean isGroupMode) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 227), StringDecoder2.decryptString(new byte[]{}, 252));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 218), sdkType);
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 112), String.valueOf(materialType));
        // A fixed 2 as text.
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 119), String.valueOf(2));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 162), adError.getADID());
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 44), adError.getToken());
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 43), adError.getMaterialsIDs());
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 61), String.valueOf(errorCode));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 71), String.valueOf(adError.getErrorCode()));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 97), String.valueOf(materialWidth));
        // isGroupMode only picks the key for materialHeight.
        if (isGroupMode) {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 229), String.valueOf(materialHeight));
        } else {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 20), String.valueOf(materialHeight));
        }
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 32), String.valueOf(targetDuration));
        if (!StringDecoder2.decryptString(new byte[]{}, 45).equals(sdkType)) {
            StringDecoder.decryptString(new byte[]{}, 108).equals(sdkType);
        }
        // Now minus the AdError request id's leading number, and toDurationMillis of sdkType.
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 214), String.valueOf(System.currentTimeMillis() - parseFirstLong(adError.getRequestId())));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 63), String.valueOf(toDurationMillis(sdkType)));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 230), StringDecoder2.decryptString(new byte[]{}, 229));
        // ReportData carries the error message as its extra, constant session and device ids, and
        // app version -99.
        ReportData reportData = new ReportData();
        reportData.setSessionId(StringDecoder.decryptString(new byte[]{}, 133));
        reportData.setAppVersion(String.valueOf(-99));
        reportData.setDeviceId(StringDecoder.decryptString(new byte[]{}, 193));
        reportData.setExtraInfo(adError.getErrorMsg());
        sendEvent(adError.getRequestId(), adType, url, reportData.toJson(), eventParams);
    }

    /**
     * Sends only a constant pair and adType; the record has no ad code, title or report URL.
     */
    public static void reportErrorCode(int adType) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 64), StringDecoder2.decryptString(new byte[]{}, 194));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 222), String.valueOf(adType));
        sendEvent(null, null, null, null, eventParams);
    }

	/**
	 * Reports an action on a model. Bid ads add their title with type and index, and deeplink ads
	 * add the raw deeplink JSON. desc is a map value and position the report URL.
	 */
	public static void reportAdDetail(AdModel adModel, int actionType,
									  String position, int type, int index, String desc) {
		if (adModel == null) {
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 242), StringDecoder2.decode(new byte[]{}, 126));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 238), desc);

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 141), adModel.getDesc());
		paramsMap.put(StringDecoder.decode(new byte[]{}, 194), adModel.getButtonText());
		// -1 when the model carries no extra info
		int adctPotency = -1;
		if (adModel.getExtra() != null) {
			adctPotency = adModel.getExtra().getType();
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 201), String.valueOf(adctPotency));
		// type and index are sent only for bid ads.
		if (adModel.getBidInfo() != null) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 14), adModel.getBidInfo().getTitle());
			paramsMap.put(StringDecoder.decode(new byte[]{}, 154), String.valueOf(type));
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 233), String.valueOf(index));
		} else if (adModel.getDeeplinkInfo() != null) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 53), adModel.getDeeplinkInfo().getRawJson());
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 103), String.valueOf(actionType));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 166), String.valueOf(adModel.getSequence()));
		sendEvent(adModel.getExtraText(), adModel.getTitle(), position, null, paramsMap);
	}

	/**
	 * Reports an item status for a model; a null model or item sends nothing. The report URL is an
	 * empty string.
	 */
	public static void reportAdStatus(AdModel adModel, AdItemInfo itemInfo, int adType) {
		if (adModel == null || itemInfo == null) {
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 214));
		// The ad mode is sent as text.
		paramsMap.put(StringDecoder.decode(new byte[]{}, 227), String.valueOf(adModel.getAdMode()));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 159), adModel.getDesc());
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 182), adModel.getButtonText());
		// -1 when the model carries no extra info
		int adctPotency = -1;
		if (adModel.getExtra() != null) {
			adctPotency = adModel.getExtra().getType();
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 127), String.valueOf(adctPotency));
		// Bid ads send their title, deeplink ads their raw JSON.
		if (adModel.getBidInfo() != null) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 220), adModel.getBidInfo().getTitle());
		} else if (adModel.getDeeplinkInfo() != null) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 172), adModel.getDeeplinkInfo().getRawJson());
		}

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 75), String.valueOf(adModel.getSequence()));
		// status codes come in pairs, each pair mapped to one entry
		if (itemInfo.getCode() == 1 || itemInfo.getCode() == 2) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 41), StringDecoder2.decode(new byte[]{}, 213));
		} else if (itemInfo.getCode() == 3 || itemInfo.getCode() == 4) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 40), StringDecoder2.decode(new byte[]{}, 184));
		} else if (itemInfo.getCode() == 5 || itemInfo.getCode() == 6) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 213));
		}
		// The item's text is sent for each code, including codes outside 1 to 6 that add no pair
		// above.
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 57), itemInfo.getText());

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 232), String.valueOf(adType));

		sendEvent(adModel.getExtraText(), adModel.getTitle(), "", null, paramsMap);
	}

	/**
	 * Reports download progress by position: the sum and count of timeList, the cache status of
	 * the position's material, and the caller's strings. event becomes the ad code and traceId the
	 * title. The adModel argument is a string and is sent as given.
	 */
	public static void reportDownloadProgress(String position, String adModel,
											  String slotId, String appName, int type, String expose,
											  String traceId,
											  String event,
											  List<Long> timeList,
											  String action) {
		Map<String, String> paramsMap = new HashMap<>();

		// Example: timeList [100, 250, 50] sends 400 and 3; a null or empty list sends neither.
		if (timeList != null && timeList.size() > 0) {
			long all = 0;
			for (Long aLong : timeList) {
				all = all + aLong;
			}
			paramsMap.put(StringDecoder.decode(new byte[]{}, 117), String.valueOf(all));
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 12), String.valueOf(timeList.size()));
		}

		// Cache entries need a non-empty position and a CacheInfo for it.
		if (!TextUtils.isEmpty(position)) {
			CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(position);
			if (cacheInfo != null) {
				int status = 0;
				if (AdManager.getInstance().isFastMode()
						&& !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(position))) {
					// fast mode with cached material present
					status = 1;
				}
				// The status is 1 only in fast mode with a non-empty cached path, 0 otherwise.
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 200), String.valueOf(status));
				// Count, time and value are copied from the CacheInfo.
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 209), String.valueOf(cacheInfo.num));
				paramsMap.put(StringDecoder.decode(new byte[]{}, 42), String.valueOf(cacheInfo.time));
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 24), cacheInfo.value);
			}
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 68));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 236), position);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 177), adModel);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 142), slotId);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 188), appName);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 3), String.valueOf(type));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 219), expose);
		// RuntimeState's current state at call time.
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 107), String.valueOf(RuntimeState.getInstance().getState()));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 158), action);

		sendEvent(event, traceId, null, null, paramsMap);
	}

	/**
	 * Reports timing for an event. all is sent twice under two keys and attempts as text, and
	 * eventId's leading number gives the age. eventId becomes the ad code and action the title.
	 */
	public static void reportTiming(String tk, String pos, String sq, final String eventId, final String action,
									long all, int attempts, final boolean isMacro) {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 180));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 35), tk);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 173), sq);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 113), String.valueOf(all));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 168), String.valueOf(attempts));
		// isMacro only picks the key for pos.
		if (isMacro) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 208), pos);
		} else {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 189), pos);
		}
		paramsMap.put(StringDecoder.decode(new byte[]{}, 53), String.valueOf(all));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 174), String.valueOf(System.currentTimeMillis() - parseFirstLong(eventId)));

		// Device info is added last, after the age.
		RequestParams.fillDeviceInfo(paramsMap);
		sendEvent(eventId, action, null, null, paramsMap);
	}

	/**
	 * Reports the outcome of an event. success picks the key for pos, isMacro is sent as 2 or 1,
	 * and eventId is both the ad code and the age's time source.
	 */
	public static void reportStatus(String tk, String pos, String sq, String eventId, String action,
									int attempts, boolean isMacro,
									boolean success) {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 0));

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 149), tk);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 149), sq);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 243), String.valueOf(attempts));
		if (success) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 16), pos);
		} else {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 122), pos);
		}
		// 2 when isMacro is set, 1 otherwise.
		paramsMap.put(StringDecoder.decode(new byte[]{}, 190), String.valueOf(isMacro ? 2 : 1));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 66), String.valueOf(System.currentTimeMillis() - parseFirstLong(eventId)));

		RequestParams.fillDeviceInfo(paramsMap);
		sendEvent(eventId, action, null, null, paramsMap);
	}

	/**
	 * Passes serial -1, so reportEvent sends no serial entry.
	 */
	public static void reportBasic(String tk, String pos, String sq,
								   final String eventId, final String action,
								   final boolean isMacro) {
		reportEvent(tk, pos, sq, eventId, action, -1, isMacro);
	}

	/**
	 * Builds a record directly. eventId becomes the ad code, action the title, and tk is both a
	 * map value and the target URL.
	 */
	public static void reportEvent(String tk, String pos, String sq,
								   final String eventId, final String action,
								   int serial, final boolean isMacro) {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 252), StringDecoder2.decode(new byte[]{}, 23));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 238), tk);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 17), sq);
		// isMacro only picks the key for pos.
		if (isMacro) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 73), pos);
		} else {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 231), pos);
		}
		// -1 means no serial number
		if (serial != -1) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 151), String.valueOf(serial));
		}
		AdRequestRecord adRequestRecord = new AdRequestRecord(
				AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 104), paramsMap),
				StringDecoder2.decode(new byte[]{}, 78));
		adRequestRecord.setAdCode(eventId);
		adRequestRecord.setTitle(action);
		adRequestRecord.setTargetUrl(tk);
		dispatchRecord(adRequestRecord);
	}

	/**
	 * Forwards to reportSimple(AdModel, …). eventId is the event type, position the result, type
	 * the message, num the error code and desc the p value. code is -1, which reportDetail sends
	 * because it skips only -999.
	 */
	public static void reportAdAction(AdModel adModel, String eventId, String position,
									  String type, int num, String desc) {
		reportSimple(adModel, eventId, position, type, num, desc, -1);
	}

	/**
	 * Reports a detailed action with the caller's counts and flags. eventType becomes the report
	 * URL and the extra text the ad code.
	 */
	public static void reportAdDetailed(AdModel adModel, String eventType, String position,
										String ad_type, int num, String desc, int tt,
										int ttyp, int bo, int pos, int bp) {
		if (adModel == null) {
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 1), StringDecoder2.decode(new byte[]{}, 142));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 255), position);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 74), adModel.getDesc());
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 54), adModel.getButtonText());
		paramsMap.put(StringDecoder.decode(new byte[]{}, 134), String.valueOf(num));
		MaterialInfo bidInfo = adModel.getBidInfo();
		String emptyText = "";
		// Bid ads send their title and a fixed 1, deeplink ads their raw JSON.
		if (bidInfo != null) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 217),
					adModel.getBidInfo() != null ? adModel.getBidInfo().getTitle() : emptyText);
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 135), String.valueOf(1));
		} else if (adModel.getDeeplinkInfo() != null) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 39),
					adModel.getDeeplinkInfo() != null ? adModel.getDeeplinkInfo().getRawJson() : emptyText);
		}
		paramsMap.put(StringDecoder.decode(new byte[]{}, 72), String.valueOf(adModel.getSequence()));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 105), String.valueOf(ttyp));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 60), String.valueOf(bo));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 178), String.valueOf(pos));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 90), String.valueOf(bp));
		// -1 when the model carries no extra info
		int adctPotency = -1;
		if (adModel.getExtra() != null) {
			adctPotency = adModel.getExtra().getType();
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 48), String.valueOf(adctPotency));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 211), String.valueOf(adModel.getSequence()));

		// URL type only for ad mode 9.
		if (adModel.getAdMode() == 9) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 100), String.valueOf(adModel.getUrlType()));
		}

		// A non-empty desc is sent Base64 encoded without line breaks.
		if (!TextUtils.isEmpty(desc)) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 106),
					Base64.encodeToString(desc.getBytes(), Base64.NO_WRAP));
		}

		// for ad mode 9 the landing config, when present, replaces the entry set above
		if (adModel.getAdMode() == 9) {
			AdItemConfig adItemConfig = adModel.getLandingInfo();
			if (null != adItemConfig) {
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 100),
						adItemConfig.isEnabled() ? String.valueOf(1) : String.valueOf(0));
			}
		}

		// Now minus the model's request time, then now minus the extra text's leading number; each
		// reads the clock.
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 70), String.valueOf(System.currentTimeMillis() - adModel.getRequestTime()));

		long reportTimeCost = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
		paramsMap.put(StringDecoder.decode(new byte[]{}, 87), String.valueOf(reportTimeCost));

		// View fields and then device info come last.
		AdViewHelper.fillAdReportMap(adModel, paramsMap);

		RequestParams.fillDeviceInfo(paramsMap);

		sendEvent(adModel.getExtraText(), adModel.getTitle(), eventType, null, paramsMap);
	}

    /**
     * 事件上报
     */
    public static void reportAdEvent(AdModel adModel, String description, String source, String eventData, int eventId, String eventType, int sequenceId) {
        // A null model sends nothing and keeps its cache time.
        if (adModel == null) {
            return;
        }
        // Stamps the cache time with now, as reportDetail and reportAdStatistics do.
        adModel.setCacheTime(System.currentTimeMillis());
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder2.decode(new byte[]{}, 210), StringDecoder2.decode(new byte[]{}, 184));
        data.put(StringDecoder.decode(new byte[]{}, 201), source);
        data.put(StringDecoder2.decode(new byte[]{}, 225), adModel.getDesc());
        data.put(StringDecoder.decode(new byte[]{}, 34), adModel.getButtonText());
        data.put(StringDecoder2.decode(new byte[]{}, 64), String.valueOf(eventId));
        // Bid ads send the price and a fixed 1, deeplink ads the deeplink URL.
        if (adModel.getBidInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 20), adModel.getBidInfo().getPrice());
            data.put(StringDecoder2.decode(new byte[]{}, 43), String.valueOf(1));
        } else if (adModel.getDeeplinkInfo() != null) {
            data.put(StringDecoder.decode(new byte[]{}, 180), adModel.getDeepLink());
        }
        data.put(StringDecoder.decode(new byte[]{}, 131), eventData);
        data.put(StringDecoder.decode(new byte[]{}, 2), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));
        data.put(StringDecoder2.decode(new byte[]{}, 160), String.valueOf(adModel.getSequence()));
        // Prepared models send now minus getFileSize(), others the slot's cache duration; without
        // slot info there is no entry.
        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 25), String.valueOf(adModel.isPrepared() ? System.currentTimeMillis() - adModel.getFileSize() : adConfig.getCacheDuration()));
        }
        // Page type only for ad mode 9.
        if (adModel.getAdMode() == 9) {
            data.put(StringDecoder2.decode(new byte[]{}, 188), String.valueOf(adModel.getPageType()));
        }
        // A non-empty eventType is replaced by its Base64 text without line breaks before it is
        // put; the parameter variable itself is reassigned.
        if (!TextUtils.isEmpty(eventType)) {
            eventType = Base64.encodeToString(eventType.getBytes(), Base64.NO_WRAP);
            data.put(StringDecoder.decode(new byte[]{}, 250), eventType);
        }
        // Ad mode 9 with a landing config sends 1 when the config is enabled and 0 when not.
        if (adModel.getAdMode() == 9) {
            AdItemConfig landingConfig = adModel.getLandingInfo();
            if (landingConfig != null) {
                data.put(StringDecoder.decode(new byte[]{}, 24), landingConfig.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        // The request-time age and then the extra-text age, reusing one variable.
        String timeCost = String.valueOf(System.currentTimeMillis() - adModel.getRequestTime());
        data.put(StringDecoder.decode(new byte[]{}, 9), timeCost);
        timeCost = String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText()));
        data.put(StringDecoder.decode(new byte[]{}, 51), timeCost);
        AdViewHelper.fillAdReportMap(adModel, data);
        RequestParams.fillDeviceInfo(data);
        // -1 marks no sequence id; the sequence id is put after device info.
        if (sequenceId != -1) {
            String seq = String.valueOf(sequenceId);
            data.put(StringDecoder2.decode(new byte[]{}, 142), seq);
        }

        // description becomes the report URL.
        sendEvent(adModel.getExtraText(), adModel.getTitle(), description, null, data);
    }

    /**
     * 广告事件详情上报
     */
    public static void reportAdEventDetail(AdModel adModel, int eventId, String description, String source, String extraData, int time, int reqId, String markerId, int positionId, int reqFrom) {
        // Maps onto reportDetail: eventId is the report type, description the event type used as
        // report URL, source the result, extraData the message, time the error code and reqId the
        // code. markerId is the p value, positionId the price and reqFrom the original price.
        // There is no retry policy, and the HTTP code is -1, which reportDetail skips.
        reportDetail(adModel, eventId, description, source, extraData, time, reqId, null, -1, markerId, positionId, reqFrom);
    }

    /**
     * 带追踪信息的广告事件上报
     */
    public static void reportAdEventWithTrack(AdModel adModel, int eventId, String description, String source, String extraData, int time, int reqId, RetryPolicy retryPolicy, int sequenceId, String markerId, int positionId, int reqFrom) {
        // A null model sends nothing. This variant keeps its own map and adds the retry marker,
        // the monitor names and types, the slot video mode and durations, with description as the
        // report URL.
        if (adModel == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder.decode(new byte[]{}, 143), StringDecoder2.decode(new byte[]{}, 203));
        data.put(StringDecoder.decode(new byte[]{}, 91), source);
        data.put(StringDecoder.decode(new byte[]{}, 53), adModel.getDesc());
        data.put(StringDecoder2.decode(new byte[]{}, 155), adModel.getButtonText());
        if (retryPolicy != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 178));
        }
        data.put(StringDecoder.decode(new byte[]{}, 119), String.valueOf(time));
        // -999 marks no request id.
        if (reqId != -999) {
            data.put(StringDecoder.decode(new byte[]{}, 7), String.valueOf(reqId));
        }
        // Bid ads send the price and a fixed 1, deeplink ads the deeplink URL.
        if (adModel.getBidInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 157), adModel.getBidInfo().getPrice());
            data.put(StringDecoder.decode(new byte[]{}, 32), String.valueOf(1));
        } else if (adModel.getDeeplinkInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 144), adModel.getDeepLink());
        }
        data.put(StringDecoder.decode(new byte[]{}, 225), extraData);
        data.put(StringDecoder.decode(new byte[]{}, 35), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));
        data.put(StringDecoder2.decode(new byte[]{}, 193), String.valueOf(adModel.getSequence()));
        data.put(StringDecoder.decode(new byte[]{}, 11), String.valueOf(eventId));
        if (adModel.getAdMode() == 9) {
            data.put(StringDecoder2.decode(new byte[]{}, 103), String.valueOf(adModel.getPageType()));
        }
        // 汇总有效监测项的名称
        AdInfo adInfo = adModel.getClickReport();
        // extraData has already been put, so reusing the variable for the joined names leaves that
        // entry unchanged.
        extraData = "";
        if (adInfo != null && adInfo.isValid()) {
            extraData = adInfo.getName();
        }
        adInfo = adModel.getExposeReport();
        if (adInfo != null && adInfo.isValid()) {
            if (TextUtils.isEmpty(extraData)) {
                extraData = adInfo.getName();
            } else {
                extraData += StringDecoder2.decode(new byte[]{}, 138) + adInfo.getName();
            }
        }
        if (!TextUtils.isEmpty(extraData)) {
            data.put(StringDecoder.decode(new byte[]{}, 100), Base64.encodeToString(extraData.getBytes(), Base64.NO_WRAP));
        }
        // time has already been sent, so the variable is reused for the slot video mode, which
        // starts at 1.
        time = 1;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int videoType = adModel.getSlotInfo().getVideoConfig().getType();
            // 视频类型映射逻辑
            if (videoType == 1 || videoType == 2) {
                time = videoType + 1;
            }
        }
        data.put(StringDecoder2.decode(new byte[]{}, 6), String.valueOf(time));
        // For ad mode 9 with a started landing config, 1 when enabled and 0 when not.
        if (adModel.getAdMode() == 9) {
            AdItemConfig landingConfig = adModel.getLandingInfo();
            if (landingConfig != null && landingConfig.isStarted()) {
                data.put(StringDecoder2.decode(new byte[]{}, 147), landingConfig.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        String timeCost = String.valueOf(System.currentTimeMillis() - adModel.getRequestTime());
        data.put(StringDecoder2.decode(new byte[]{}, 6), timeCost);
        timeCost = String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText()));
        data.put(StringDecoder2.decode(new byte[]{}, 7), timeCost);
        // Prepared models send now minus getFileSize(), others the slot's cache duration.
        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            data.put(StringDecoder.decode(new byte[]{}, 242), String.valueOf(adModel.isPrepared() ? System.currentTimeMillis() - adModel.getFileSize() : adConfig.getCacheDuration()));
        }
        AdViewHelper.fillAdReportMap(adModel, data);
        AdDataUtils.fillReportParams(adModel, data);
        RequestParams.fillDeviceInfo(data);
        // -1 marks no sequence id.
        if (sequenceId != -1) {
            String attempt = String.valueOf(sequenceId);
            data.put(StringDecoder.decode(new byte[]{}, 246), attempt);
        }
        // With a non-empty markerId, the types of the valid reports are listed, click first and
        // expose second; an empty list is still sent.
        if (!TextUtils.isEmpty(markerId)) {
            String monitorTypes = "";
            AdInfo adInfo1 = adModel.getClickReport();
            if (adInfo1 != null && adInfo1.isValid()) {
                monitorTypes = StringDecoder2.decode(new byte[]{}, 119);
            }
            adInfo1 = adModel.getExposeReport();
            if (adInfo1 != null && adInfo1.isValid()) {
                if (TextUtils.isEmpty(monitorTypes)) {
                    monitorTypes = StringDecoder2.decode(new byte[]{}, 120);
                } else {
                    monitorTypes += StringDecoder.decode(new byte[]{}, 214);
                }
            }
            data.put(StringDecoder.decode(new byte[]{}, 186), monitorTypes);
        }

        // -1 marks no position.
        if (positionId != -1) {
            String position = String.valueOf(positionId);
            data.put(StringDecoder.decode(new byte[]{}, 37), position);
        }
        // reqFrom always goes through AdUtil.convertCode.
        String fromValue = String.valueOf(AdUtil.convertCode(reqFrom));
        data.put(StringDecoder2.decode(new byte[]{}, 223), fromValue);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), description, null, data);
    }

    /**
     * 广告请求状态上报
     */
    public static void reportAdWithParams(AdRequest request, AdModel adModel, AdParams adParams, int viewMode, int viewProgress, String url, long elapsedTime, String statusInfo, int statusCode) {
        // Only the source append and splash orientation come from adParams; every other argument
        // passes straight to reportAdStatus. A null adParams sends nothing.
        if (adParams == null) {
            return;
        }
        reportAdStatus(request, adModel, viewMode, viewProgress, adParams.getSourceAppend(), url, adParams.getSplashOrientation(), elapsedTime, statusInfo, statusCode);
    }

    /**
     * 广告状态上报
     */
    public static void reportAdStatus(AdRequest request, AdModel adModel, int viewMode, int viewProgress, String sourceAppend, String url, int splashOrientation, long elapsedTime, String statusInfo, int statusCode) {
        // A null model sends nothing; a null request only drops the request fields.
        if (adModel == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder.decode(new byte[]{}, 176), StringDecoder2.decode(new byte[]{}, 68));
        data.put(StringDecoder2.decode(new byte[]{}, 99), url);
        data.put(StringDecoder.decode(new byte[]{}, 147), adModel.getDesc());
        data.put(StringDecoder.decode(new byte[]{}, 149), adModel.getButtonText());
        data.put(StringDecoder2.decode(new byte[]{}, 229), String.valueOf(elapsedTime));
        data.put(StringDecoder2.decode(new byte[]{}, 61), String.valueOf(statusCode));
        data.put(StringDecoder.decode(new byte[]{}, 23), statusInfo);
        // getExtra() is read without a check, so the model must carry extra info.
        data.put(StringDecoder2.decode(new byte[]{}, 196), String.valueOf(adModel.getExtra().getType()));
        // Bid ads send a fixed 1 and the price, deeplink ads the deeplink URL.
        if (adModel.getBidInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 161), String.valueOf(1));
            String price = adModel.getBidInfo().getPrice();
            data.put(StringDecoder.decode(new byte[]{}, 108), price);
        } else if (adModel.getDeeplinkInfo() != null) {
            String deeplinkUrl = adModel.getDeepLink();
            data.put(StringDecoder.decode(new byte[]{}, 166), deeplinkUrl);
        }
        // For ad mode 2: viewMode, viewProgress only when viewMode is 2, and the reported flag as
        // 2 or 1.
        if (adModel.getAdMode() == 2) {
            data.put(StringDecoder.decode(new byte[]{}, 59), String.valueOf(viewMode));
            if (viewMode == 2) {
                data.put(StringDecoder2.decode(new byte[]{}, 219), String.valueOf(viewProgress));
            }
            data.put(StringDecoder2.decode(new byte[]{}, 3), adModel.isReported() ? String.valueOf(2) : String.valueOf(1));
        }
        // Reported models with a valid click report send its name Base64 encoded without line
        // breaks.
        if (adModel.isReported()) {
            AdInfo adInfo = adModel.getClickReport();
            if (adInfo != null && adInfo.isValid()) {
                String encodedName = Base64.encodeToString(adInfo.getName().getBytes(), Base64.NO_WRAP);
                data.put(StringDecoder2.decode(new byte[]{}, 100), encodedName);
            }
        }
        // Request fields are copied as given; the String fields may be null.
        if (request != null) {
            data.put(StringDecoder.decode(new byte[]{}, 113), String.valueOf(request.sceneType));
            data.put(StringDecoder2.decode(new byte[]{}, 227), String.valueOf(request.pageSize));
            data.put(StringDecoder.decode(new byte[]{}, 76), String.valueOf(request.elapsed));
            data.put(StringDecoder.decode(new byte[]{}, 24), request.requestSource);
            data.put(StringDecoder2.decode(new byte[]{}, 233), request.materialType);
            data.put(StringDecoder.decode(new byte[]{}, 170), request.appVersion);
            data.put(StringDecoder.decode(new byte[]{}, 87), request.deviceInfo);
            data.put(StringDecoder.decode(new byte[]{}, 89), request.networkType);
            data.put(StringDecoder.decode(new byte[]{}, 27), String.valueOf(request.adType));
        }
        data.put(StringDecoder2.decode(new byte[]{}, 175), String.valueOf(adModel.getSequence()));
        // Source type from the slot's delay time, via getAdSourceType.
        String value = String.valueOf(getAdSourceType(adModel));
        data.put(StringDecoder2.decode(new byte[]{}, 148), value);
        // One clock reading for both ages; the cache line below reads the clock again.
        long currentTime = System.currentTimeMillis();
        value = String.valueOf(currentTime - parseFirstLong(adModel.getExtraText()));
        data.put(StringDecoder.decode(new byte[]{}, 218), value);
        value = String.valueOf(currentTime - adModel.getRequestTime());
        data.put(StringDecoder.decode(new byte[]{}, 190), value);
        // Prepared models send now minus getFileSize(), others the slot's cache duration.
        if (adModel.getSlotInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 170), String.valueOf(adModel.isPrepared() ? System.currentTimeMillis() - adModel.getFileSize() : adModel.getSlotInfo().getCacheDuration()));
        }
        AdViewHelper.fillAdReportMap(adModel, data);
        AdDataUtils.fillReportParams(adModel, data);
        RequestParams.fillDeviceInfo(data);
        // The record gets the model's title and extra text, sourceAppend as target URL and url as
        // report URL.
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 209), data), StringDecoder.decode(new byte[]{}, 23));
        record.setTitle(adModel.getTitle());
        record.setAdCode(adModel.getExtraText());
        record.setTargetUrl(sourceAppend);
        record.setReportUrl(url);
        dispatchRecord(record);
    }

    /**
     * 简单广告事件上报
     */
    public static void reportAdEventSimple(AdModel adModel, int eventId, String description, String source) {
        // Fills each optional argument with its skip value. reportDetail then leaves out the HTTP
        // code, the p flags and the price, but still sends error code -1 and code -1, because its
        // code check skips only -999.
        reportAdEventDetail(adModel, eventId, description, source, null, -1, -1, null, -1, -1);
    }

    /**
     * Reports durations for a model: the sum and count of the list, cache data for mode 9 bid
     * images, display fields, level and netEventType. adReportUrl becomes the report URL.
     */
    public static void reportDurations(AdModel adModel, int netEventType, String adReportUrl, String selectStatus, List<Long> durations) {

        if (adModel == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Example: durations [200, 300] send 500 and 2; a null or empty list sends neither.
        if(durations != null && durations.size() > 0) {
            long totalDuration = 0L;
            for (Long duration : durations) {
                totalDuration += duration;
            }
            params.put(StringDecoder.decryptString(new byte[]{}, 81), String.valueOf(totalDuration));
            params.put(StringDecoder.decryptString(new byte[]{}, 207), String.valueOf(durations.size()));
        }

        // Cache data is sent only for ad mode 9 with a bid image URL that MaterialCache knows.
        if(adModel.getAdMode() == 9 && adModel.getBidInfo() != null && !TextUtils.isEmpty(adModel.getBidInfo().getImageUrl())) {
            String materialUrl = adModel.getBidInfo().getImageUrl();
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(materialUrl);
            if(cacheInfo != null) {
                // 1 when cache verification is enabled and a cached path exists, else 0.
                String materialChecked = String.valueOf(AdManager.getInstance().isCacheVerifyEnabled()
                        && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(materialUrl)) ? 1 : 0);
                params.put(StringDecoder.decryptString(new byte[]{}, 74), materialChecked);
                params.put(StringDecoder.decryptString(new byte[]{}, 169), String.valueOf(cacheInfo.preCacheTime));
                params.put(StringDecoder2.decryptString(new byte[]{}, 192), String.valueOf(cacheInfo.cacheType));
                params.put(StringDecoder2.decryptString(new byte[]{}, 52), cacheInfo.materialParams);
            }
        }

        params.put(StringDecoder.decryptString(new byte[]{}, 149), StringDecoder2.decryptString(new byte[]{}, 144));
        params.put(StringDecoder.decryptString(new byte[]{}, 144), adModel.getButtonText());
        params.put(StringDecoder2.decryptString(new byte[]{}, 112), selectStatus);
        params.put(StringDecoder.decryptString(new byte[]{}, 39), adModel.getDesc());

        // Bid ads send the bidding id, deeplink ads the session id.
        if(adModel.getBidInfo() != null) {
            String biddingId = adModel.getBidInfo().getBiddingId();
            params.put(StringDecoder2.decryptString(new byte[]{}, 147), biddingId);
        } else if(adModel.getDeeplinkInfo() != null){
            String sessionId = adModel.getDeeplinkInfo().getSessionId();
            params.put(StringDecoder.decryptString(new byte[]{}, 24), sessionId);
        }

        // 层级
        String level = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getLevel());
        params.put(StringDecoder.decryptString(new byte[]{}, 161), level);
        params.put(StringDecoder.decryptString(new byte[]{}, 168), String.valueOf(adModel.getSequence()));
        // netEventType as text.
        params.put(StringDecoder.decryptString(new byte[]{}, 88), String.valueOf(netEventType));

        sendEvent(adModel.getExtraText(), adModel.getTitle(), adReportUrl, null, params);
    }

    /**
     * Forwards to reportAdStatus(AdModel, int, AdRequest, String, boolean, String): netType is
     * adFrom, url is desc, visible is false, and from is a constant.
     */
    public static void reportEvent(AdModel adModel, int netType, AdRequest adRequest, String url) {
        reportAdStatus(adModel, netType, adRequest, url, false, StringDecoder2.decryptString(new byte[]{}, 148));
    }

    /**
     * Reports ad info with request fields, landing config, network code, level, and the optional
     * code and impart. The record's report URL is an empty string.
     */
    public static void reportAdInfo(AdModel adModel, AdRequest adRequest, String token, String networkCode, String code, int openDeepLink, String impart) {

        if (adModel == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 118), StringDecoder.decryptString(new byte[]{}, 64));
        params.put(StringDecoder.decryptString(new byte[]{}, 132), adModel.getDesc());
        // Only bid ads send the bidding id.
        if(adModel.getBidInfo() != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 77), adModel.getBidInfo().getBiddingId());
        }
        params.put(StringDecoder.decryptString(new byte[]{}, 92), adModel.getButtonText());
        params.put(StringDecoder.decryptString(new byte[]{}, 188), String.valueOf(adModel.getSequence()));

        // Request fields only when a request was given.
        if(adRequest != null) {
            params.put(StringDecoder.decryptString(new byte[]{}, 57), adRequest.requestId);
            params.put(StringDecoder2.decryptString(new byte[]{}, 58), String.valueOf(adRequest.requestCount));
            params.put(StringDecoder.decryptString(new byte[]{}, 1), String.valueOf(adRequest.adType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 141), String.valueOf(adRequest.renderType));
            params.put(StringDecoder.decryptString(new byte[]{}, 116), String.valueOf(adRequest.loadType));
            params.put(StringDecoder.decryptString(new byte[]{}, 64), String.valueOf(adRequest.sourceType));
            params.put(StringDecoder.decryptString(new byte[]{}, 64), String.valueOf(adRequest.sceneType));
            params.put(StringDecoder.decryptString(new byte[]{}, 231), String.valueOf(adRequest.materialType));
            AdUtil.putReportParams(adRequest, params, adModel.getSlotInfo());
        }

        if(adModel.getSplashInfo() != null) {
            String showContent = adModel.getSplashInfo().getShowContent();
            params.put(StringDecoder2.decryptString(new byte[]{}, 182), showContent);
        }

        AdItemConfig landingInfo = adModel.getLandingInfo();
        if(landingInfo != null) {
            // For a started and enabled landing config: the token when non-empty, openDeepLink
            // unless -1, and the image, description and action type.
            if(landingInfo.isStarted() && landingInfo.isEnabled()) {
                if(!TextUtils.isEmpty(token)) {
                    params.put(StringDecoder2.decryptString(new byte[]{}, 45), token);
                }
                if(openDeepLink != -1) {
                    params.put(StringDecoder.decryptString(new byte[]{}, 211), String.valueOf(openDeepLink));
                }
                params.put(StringDecoder.decryptString(new byte[]{}, 35), landingInfo.getImageUrl());
                params.put(StringDecoder2.decryptString(new byte[]{}, 172), landingInfo.getDescription());
                params.put(StringDecoder2.decryptString(new byte[]{}, 253), String.valueOf(landingInfo.getActionType()));
            }
            // Ad mode 9 with any landing config sends 1 when enabled and 0 when not.
            if(adModel.getAdMode() == 9) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 249), landingInfo.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }

        params.put(StringDecoder.decryptString(new byte[]{}, 182), networkCode);
        // Priority when splash info has a non-empty bid token.
        if(adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getBidToken())) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 172), String.valueOf(adModel.getPriority()));
        }

        // 层级
        String level = String.valueOf(adModel.getExtra() != null ? adModel.getExtra().getLevel() : -1);
        params.put(StringDecoder2.decryptString(new byte[]{}, 79), level);

        // Page type only for ad mode 9.
        if(adModel.getAdMode() == 9) {
            params.put(StringDecoder.decryptString(new byte[]{}, 131), String.valueOf(adModel.getPageType()));
        }

        // code only when non-empty.
        if(!TextUtils.isEmpty(code)) {
            params.put(StringDecoder.decryptString(new byte[]{}, 121), code);
        }

        // A non-empty impart is sent Base64 encoded with flag 2, which is Base64.NO_WRAP.
        if(!TextUtils.isEmpty(impart)) {
            impart = Base64.encodeToString(impart.getBytes(), 2);
            params.put(StringDecoder.decryptString(new byte[]{}, 249), impart);
        }

        String elapsed = String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText()));
        params.put(StringDecoder.decryptString(new byte[]{}, 196), elapsed);

        AdViewHelper.fillAdReportMap(adModel, params);
        RequestParams.fillDeviceInfo(params);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), "", null, params);
    }

    /**
     * No extras.
     */
    public static void reportEventWithFlag(AdModel adModel, int netType, AdRequest adRequest, String url, boolean flag, String id, int flu) {
        reportEventWithExtras(adModel, netType, adRequest, url, flag, id, flu, null);
    }

    /**
     * No retry policy.
     */
    public static void reportEventWithExtras(AdModel adModel, int netType, AdRequest adRequest, String url, boolean flag, String id, int flu, Map<String, String> extras) {
        reportEventFull(adModel, netType, adRequest, url, flag, id, flu, extras, null);
    }

    /**
     * A null model sends nothing. Extras go in first, so fixed keys below replace caller values
     * with the same key, and the report URL is empty.
     */
    public static void reportEventFull(AdModel adModel, int netType, AdRequest adRequest, String url, boolean flag, String id, int flu, Map<String, String> extras, RetryPolicy retryPolicy) {

        if (adModel == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (extras != null) {
            params.putAll(extras);
        }

        params.put(StringDecoder.decryptString(new byte[]{}, 58), StringDecoder2.decryptString(new byte[]{}, 218));
        params.put(StringDecoder2.decryptString(new byte[]{}, 104), adModel.getDesc());
        // Any non-null retry policy adds a constant.
        if (retryPolicy != null) {
            params.put(StringDecoder.decryptString(new byte[]{}, 43), StringDecoder.decryptString(new byte[]{}, 116));
        }

        // -1 marks no flu value.
        if (flu != -1) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 107), String.valueOf(flu));
        }
        if (adModel.getBidInfo() != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 180), adModel.getBidInfo().getBiddingId());
        }
        params.put(StringDecoder.decryptString(new byte[]{}, 197), adModel.getButtonText());//点击文案
        params.put(StringDecoder.decryptString(new byte[]{}, 5), String.valueOf(adModel.getSequence()));

        if(adRequest != null) {
            params.put(StringDecoder.decryptString(new byte[]{}, 61), adRequest.requestId);
            params.put(StringDecoder2.decryptString(new byte[]{}, 62), String.valueOf(adRequest.requestCount));
            params.put(StringDecoder2.decryptString(new byte[]{}, 90), String.valueOf(adRequest.adType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 155), String.valueOf(adRequest.renderType));
            params.put(StringDecoder.decryptString(new byte[]{}, 186), String.valueOf(adRequest.loadType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 138), String.valueOf(adRequest.sourceType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 104), String.valueOf(adRequest.requestMode));
            params.put(StringDecoder.decryptString(new byte[]{}, 242), String.valueOf(adRequest.loadTimeout));
            params.put(StringDecoder2.decryptString(new byte[]{}, 95), String.valueOf(adRequest.sceneType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 24), String.valueOf(adRequest.materialType));
            // netType is sent only for request modes 1 and 4.
            if (adRequest.requestMode == 1 || adRequest.requestMode == 4) {
                params.put(StringDecoder.decryptString(new byte[]{}, 120), String.valueOf(netType));
            }
            AdUtil.putReportParams(adRequest, params, adModel.getSlotInfo());
        }

        if(adModel.getSplashInfo() != null) {
            String showContent = adModel.getSplashInfo().getShowContent();
            params.put(StringDecoder.decryptString(new byte[]{}, 114), showContent);
        }
        // url is always sent, null included.
        params.put(StringDecoder2.decryptString(new byte[]{}, 197), url);
        if(adModel.getAdMode() == 9) {
            AdItemConfig landingInfo = adModel.getLandingInfo();
            // For ad mode 9 with a started landing config, 1 when enabled and 0 when not.
            if(landingInfo != null && landingInfo.isStarted()) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 253), landingInfo.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }

        if(adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getBidToken())) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 18), String.valueOf(adModel.getPriority()));
        }

        // 层级
        params.put(StringDecoder.decryptString(new byte[]{}, 94), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getLevel()));

        // flag is sent as 1 or 0 only when AdValidator accepts the model.
        if (AdValidator.isValid(adModel)) {
            params.put(StringDecoder.decryptString(new byte[]{}, 75), flag ? String.valueOf(1) : String.valueOf(0));
        }

        if(adModel.getAdMode() == 9) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 204), String.valueOf(adModel.getPageType()));//  页面类型
        }
        // id is sent only when non-empty; it also selects the report below.
        if(!TextUtils.isEmpty(id)) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 147), id);
        }

        if (adModel.isReported()) {
            AdInfo contentInfo;
            // For reported models, an id equal to one constant picks the click report, and any
            // other id, null included, picks the expose report. A valid choice sends its name
            // Base64 encoded with flag 2.
            if (TextUtils.equals(id, StringDecoder2.decryptString(new byte[]{}, 142))) {
                contentInfo = adModel.getClickReport();
            } else {
                contentInfo = adModel.getExposeReport();
            }
            if (contentInfo != null && contentInfo.isValid()) {
                String content = Base64.encodeToString(contentInfo.getName().getBytes(), 2);
                params.put(StringDecoder2.decryptString(new byte[]{}, 95), content);
            }
        }

        // render types 1 and 2 are reported as 2 and 3, anything else as 1
        int slotType = 1;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int renderType = adModel.getSlotInfo().getVideoConfig().getType();
            if (renderType == 1 || renderType == 2) {
                slotType = 1 + renderType;
            }
        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 142), String.valueOf(slotType));
        params.put(StringDecoder.decryptString(new byte[]{}, 26), String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText())));

        AdViewHelper.fillAdReportMap(adModel, params);
        AdDataUtils.fillReportParams(adModel, params);
        RequestParams.fillDeviceInfo(params);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), "", null, params);
    }

    /**
     * Reports a model with request paging and splash fields. The request's position id becomes the
     * report URL, or an empty string without a request.
     */
    public static void reportAdStatus(AdModel adModel, int adFrom, AdRequest request, String desc, boolean visible, String from) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 90), StringDecoder.decryptString(new byte[]{}, 98));
        String desc1 = adModel.getDesc();
        params.put(StringDecoder.decryptString(new byte[]{}, 186), desc1);
        if (adModel.getBidInfo() != null) {
            String adInfo = adModel.getBidInfo().getAdInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 149), adInfo);
        }
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{}, 253), buttonText);
        String seq = String.valueOf(adModel.getSequence());
        params.put(StringDecoder2.decryptString(new byte[]{}, 182), seq);
        params.put(StringDecoder2.decryptString(new byte[]{}, 160), desc);
        String currentPositionId = "";
        if (request != null) {
            // The request's ad type is sent under two keys.
            String requestType = String.valueOf(request.adType);
            params.put(StringDecoder2.decryptString(new byte[]{}, 24), requestType);
            String adType = String.valueOf(request.adType);
            params.put(StringDecoder.decryptString(new byte[]{}, 54), adType);
            String pageIndex = String.valueOf(request.pageIndex);
            params.put(StringDecoder2.decryptString(new byte[]{}, 201), pageIndex);
            String pageSize = String.valueOf(request.pageSize);
            params.put(StringDecoder.decryptString(new byte[]{}, 132), pageSize);
            String splashSourceType = String.valueOf(request.sourceType);
            params.put(StringDecoder2.decryptString(new byte[]{}, 72), splashSourceType);
            String splashScene = String.valueOf(request.scene);
            params.put(StringDecoder2.decryptString(new byte[]{}, 5), splashScene);
            String splashLimit = String.valueOf(request.limit);
            params.put(StringDecoder2.decryptString(new byte[]{}, 208), splashLimit);
            // adFrom is sent only for source types 1 and 4.
            if (request.sourceType == 1 || request.sourceType == 4) {
                String splashAdFrom = String.valueOf(adFrom);
                params.put(StringDecoder2.decryptString(new byte[]{}, 223), splashAdFrom);
            }
            String requestId = String.valueOf(request.requestId);
            params.put(StringDecoder.decryptString(new byte[]{}, 57), requestId);
            String slotId = request.slotId;
            params.put(StringDecoder.decryptString(new byte[]{}, 235), slotId);
            String preload = String.valueOf(request.preload);
            params.put(StringDecoder.decryptString(new byte[]{}, 199), preload);
            currentPositionId = request.positionId;
            AdUtil.putReportParams(request, params,adModel.getSlotInfo());
        }

        if (adModel.getSplashInfo() != null) {
            String appDownloadSize = adModel.getSplashInfo().getAppDownloadSize();
            params.put(StringDecoder.decryptString(new byte[]{}, 251), appDownloadSize);
        }
        // -1 without extra info, otherwise the extra's source type.
        String adSourceType = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getSourceType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 175), adSourceType);
        // visible is sent as 1 or 0 only when AdValidator accepts the model.
        if (AdValidator.isValid(adModel)) {
            params.put(StringDecoder.decryptString(new byte[]{}, 18), visible ? String.valueOf(1) : String.valueOf(0));
        }
        if (adModel.getAdMode() == 9) {
            String exposureType = String.valueOf(adModel.getPageType());
            params.put(StringDecoder.decryptString(new byte[]{}, 135), exposureType);
        }
        // from only when non-empty.
        if (!TextUtils.isEmpty(from)) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 169), from);
        }
        // Priority when splash info has a non-empty app name.
        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getAppName())) {
            String pullType = String.valueOf(adModel.getPriority());
            params.put(StringDecoder.decryptString(new byte[]{}, 244), pullType);
        }
        long cacheFetchTime = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
        String fetchCacheTimestampDiff = String.valueOf(cacheFetchTime);
        params.put(StringDecoder.decryptString(new byte[]{}, 64), fetchCacheTimestampDiff);
        AdViewHelper.fillAdReportMap(adModel, params);
        AdDataUtils.fillReportParams(adModel, params);
        RequestParams.fillDeviceInfo(params);
        sendEvent(adModel.getExtraText(), adModel.getTitle(), currentPositionId, null, params);
    }

    /**
     * Reports an impression action. from becomes the report URL and the extra text the ad code.
     */
    public static void reportAdAction(AdModel adModel, int adFrom, int bid, int action, String desc, String from) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 121), StringDecoder.decryptString(new byte[]{}, 118));
        params.put(StringDecoder2.decryptString(new byte[]{}, 89), desc);
        String desc1 = adModel.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 193), desc1);
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{}, 71), buttonText);
        String adSourceType = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getSourceType());
        params.put(StringDecoder.decryptString(new byte[]{}, 214), adSourceType);

        // For bid ads with adFrom 1, bid and one constant are sent; other adFrom values send
        // another constant. adFrom and the bid's ad info are sent in both cases, while deeplink
        // ads send their info instead.
        if (adModel.getBidInfo() != null) {
            if (adFrom == 1) {
                String bidRequestType = String.valueOf(bid);
                params.put(StringDecoder2.decryptString(new byte[]{}, 188), bidRequestType);
                params.put(StringDecoder.decryptString(new byte[]{}, 131), StringDecoder2.decryptString(new byte[]{}, 150));
            } else {
                params.put(StringDecoder.decryptString(new byte[]{}, 179), StringDecoder.decryptString(new byte[]{}, 98));
            }
            String impAValue = String.valueOf(adFrom);
            params.put(StringDecoder2.decryptString(new byte[]{}, 185), impAValue);
            String adInfo = adModel.getBidInfo().getAdInfo();
            params.put(StringDecoder.decryptString(new byte[]{}, 219), adInfo);
        } else if (adModel.getDeeplinkInfo() != null){
            String deeplinkInfo = adModel.getDeeplinkInfo().getInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 55), deeplinkInfo);
        }
        // AdDataUtils fills its params before the sequence, action and times, so those three win
        // over a data entry with the same key.
        AdDataUtils.fillReportParams(adModel, params);
        String impY = String.valueOf(adModel.getSequence());
        params.put(StringDecoder.decryptString(new byte[]{}, 140), impY);
        String impTime = String.valueOf(action);
        params.put(StringDecoder.decryptString(new byte[]{}, 76), impTime);
        // Now minus getCacheTime(); setCacheTime is called by reportAdStatistics, reportDetail and
        // reportAdEvent(…, sequenceId).
        long time = System.currentTimeMillis() - adModel.getCacheTime();
        String useTime = String.valueOf(time);
        params.put(StringDecoder.decryptString(new byte[]{}, 61), useTime);

        long fetchTimestamp = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
        String fetchTimestampDiff = String.valueOf(fetchTimestamp);
        params.put(StringDecoder.decryptString(new byte[]{}, 136), fetchTimestampDiff);
        new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 189), params), StringDecoder.decryptString(new byte[]{}, 208));
        sendEvent(adModel.getExtraText(), adModel.getTitle(), from, null, params);
    }

    /**
     * Forwards to reportAdEvent(AdModel, String, String, int, int, int, String, Map). action is
     * the target URL, source the report URL, adFrom the click time, bid the accept value and time
     * the position, with an empty report time and no third-party params.
     */
    public static void reportAdSimple(AdModel adModel, String action, String source, int adFrom, int bid, int time) {
        reportAdEvent(adModel, action, source, adFrom, bid, time, "", null);
    }

    /**
     * Reports playback with slide times, cache data for mode 9 bid materials and impression
     * fields. session becomes the report URL.
     */
    public static void reportAdPlayback(AdModel adModel, String session, String from, int adFrom, int bid, int time, String playFrom, int adVideoDuration, List<Long> times) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Example: times [1000, 1500] send 2500 and 2.
        if (times != null && times.size() > 0) {
            long adVideoSliderTime = 0;
            for (Long item : times) {
                adVideoSliderTime += item;
            }
            String sumTime = String.valueOf(adVideoSliderTime);
            params.put(StringDecoder2.decryptString(new byte[]{}, 79), sumTime);
            String slideCount = String.valueOf(times.size());
            params.put(StringDecoder.decryptString(new byte[]{}, 99), slideCount);

        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 7), StringDecoder2.decryptString(new byte[]{}, 167));

        // Cache data only for ad mode 9 with a non-empty bid cache id that MaterialCache knows.
        if (adModel.getAdMode() == 9 && adModel.getBidInfo() != null && !TextUtils.isEmpty(adModel.getBidInfo().getCacheId())) {
            String cacheId = adModel.getBidInfo().getCacheId();
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(cacheId);
            if (cacheInfo != null) {
                // 1 when the cache is enabled and a cached path exists, else 0.
                String isCacheNotExpired = String.valueOf(AdManager.getInstance().isCacheEnabled() && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(cacheId)) ? 1 : 0);
                params.put(StringDecoder.decryptString(new byte[]{}, 191), isCacheNotExpired);
                String materialSize = String.valueOf(cacheInfo.materialSize);
                params.put(StringDecoder2.decryptString(new byte[]{}, 241), materialSize);
                String cacheReplyCount = String.valueOf(cacheInfo.replyCount);
                params.put(StringDecoder2.decryptString(new byte[]{}, 23), cacheReplyCount);
                String miniAppId = cacheInfo.miniAppId;
                params.put(StringDecoder2.decryptString(new byte[]{}, 21), miniAppId);
            }
        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 196), from);
        String desc = adModel.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 155), desc);
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder.decryptString(new byte[]{}, 116), buttonText);
        String adSourceType = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getSourceType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 153), adSourceType);
        String videoDuration = String.valueOf(adVideoDuration);
        params.put(StringDecoder2.decryptString(new byte[]{}, 33), videoDuration);

        String exposureType = String.valueOf(adModel.getPageType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 124), exposureType);

        String videoExposureWay = String.valueOf(adModel.getBannerType());
        params.put(StringDecoder.decryptString(new byte[]{}, 87), videoExposureWay);

        // For bid ads, an empty playFrom follows adFrom as in reportAdAction, a playFrom equal to
        // one constant sends bid and a constant, and any other playFrom sends another constant.
        // adFrom and ad info always follow; deeplink ads send their info.
        if (adModel.getBidInfo() != null) {
            if (TextUtils.isEmpty(playFrom)) {
                if (adFrom == 1) {
                    String impressionType = String.valueOf(bid);
                    params.put(StringDecoder.decryptString(new byte[]{}, 71), impressionType);
                    params.put(StringDecoder2.decryptString(new byte[]{}, 142), StringDecoder2.decryptString(new byte[]{}, 77));
                } else {
                    params.put(StringDecoder.decryptString(new byte[]{}, 105), StringDecoder2.decryptString(new byte[]{}, 169));
                }
            } else {
                if (StringDecoder.decryptString(new byte[]{}, 125).equals(playFrom)) {
                    String keySource = String.valueOf(bid);
                    params.put(StringDecoder.decryptString(new byte[]{}, 151), keySource);
                    params.put(StringDecoder2.decryptString(new byte[]{}, 111), StringDecoder2.decryptString(new byte[]{}, 170));
                } else {
                    params.put(StringDecoder.decryptString(new byte[]{}, 141), StringDecoder.decryptString(new byte[]{}, 63));
                }

            }
            String impAValue = String.valueOf(adFrom);
            params.put(StringDecoder2.decryptString(new byte[]{}, 77), impAValue);
            String adInfo = adModel.getBidInfo().getAdInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 64), adInfo);
        } else if (adModel.getDeeplinkInfo() != null){
            String deeplinkInfo = adModel.getDeeplinkInfo().getInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 144), deeplinkInfo);
        }
        String impY = String.valueOf(adModel.getSequence());
        params.put(StringDecoder2.decryptString(new byte[]{}, 18), impY);
        String impTime = String.valueOf(time);
        params.put(StringDecoder2.decryptString(new byte[]{}, 79), impTime);
        // Now minus getCacheTime().
        long useTimeInteger = System.currentTimeMillis() - adModel.getCacheTime();
        String useTime = String.valueOf(useTimeInteger);
        params.put(StringDecoder.decryptString(new byte[]{}, 100), useTime);

        long fetchTimestamp = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
        String fetchTimestampDiff = String.valueOf(fetchTimestamp);
        params.put(StringDecoder2.decryptString(new byte[]{}, 106), fetchTimestampDiff);
        // Here AdDataUtils runs last, so its entries win over the method's own on a shared key.
        AdDataUtils.fillReportParams(adModel, params);
        sendEvent(adModel.getExtraText(), adModel.getTitle(), session, null, params);
    }

    /**
     * 广告事件
     */
    public static void reportAdEvent(AdModel model, String targetUrl, String reportUrl, int clickTime, int accept, int adPos, String reportTime, Map<String, String> thirdPartyParams) {
        // A null model sends nothing. targetUrl becomes the report URL and reportUrl a map value.
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put(StringDecoder2.decryptString(new byte[]{}, 2),
                StringDecoder2.decryptString(new byte[]{}, 231));

        params.put(StringDecoder2.decryptString(new byte[]{}, 192), reportUrl);
        String text = model.getDesc();
        params.put(StringDecoder.decode(new byte[]{}, 71), text);
        String buttonText = model.getButtonText();
        params.put(StringDecoder.decode(new byte[]{}, 116), buttonText);
        String extra = String.valueOf(model.getExtra() == null ? -1 : model.getExtra().getType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 170),
                extra);
        String templateType = String.valueOf(model.getBannerType());
        params.put(StringDecoder.decode(new byte[]{}, 132), templateType);
        // For bid ads with an empty reportTime, clickTime 1 sends accept and a constant and other
        // click times another constant. A reportTime equal to one constant sends accept and a
        // constant, and any other reportTime a third pair. clickTime and the bid id follow in all
        // cases.
        if (model.getBidInfo() != null) {
            if (TextUtils.isEmpty(reportTime)) {
                if (clickTime == 1) {
                    String anInt = String.valueOf(accept);
                    params.put(StringDecoder.decode(new byte[]{}, 84), anInt);
                    params.put(StringDecoder2.decryptString(new byte[]{},
                            219), StringDecoder2.decryptString(new byte[]{}, 111));
                } else {
                    params.put(StringDecoder.decode(new byte[]{}, 123),
                            StringDecoder.decode(new byte[]{}, 93));
                }
            } else if ((StringDecoder.decode(new byte[]{}, 57)).equals(reportTime)) {
                String anInt = String.valueOf(accept);
                params.put(StringDecoder2.decryptString(new byte[]{}, 36), anInt);
                params.put(StringDecoder2.decryptString(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 45));
            } else {
                params.put(StringDecoder.decode(new byte[]{}, 139),
                        StringDecoder2.decryptString(new byte[]{}, 79));
            }
            String str2 = String.valueOf(clickTime);
            params.put(StringDecoder.decode(new byte[]{}, 4), str2);
            String bidId = model.getBidInfo().getBidId();
            params.put(StringDecoder2.decryptString(new byte[]{},
                    64), bidId);
        } else if (model.getDeeplinkInfo() != null) {
            String appName = model.getDeeplinkInfo().getName();
            params.put(StringDecoder2.decryptString(new byte[]{},
                    35), appName);
        }

        String ms = String.valueOf(model.getPageType());
        params.put(StringDecoder.decode(new byte[]{}, 213), ms);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decode(new byte[]{}, 6), sequence);

        String s = String.valueOf(adPos);
        params.put(StringDecoder.decode(new byte[]{}, 67), s);
        // Now minus getCacheTime(), then now minus the extra text's leading number.
        String useTime = String.valueOf(System.currentTimeMillis() - model.getCacheTime());
        params.put(StringDecoder.decode(new byte[]{}, 111), useTime);
        String fetchTimestampDiff = String.valueOf(System.currentTimeMillis() - parseFirstLong(model.getExtraText()));
        params.put(StringDecoder.decode(new byte[]{}, 138), fetchTimestampDiff);
        // Third-party params go in after the method's own entries, so they replace any with the
        // same key; AdDataUtils then runs last.
        if (thirdPartyParams != null) {
            params.putAll(thirdPartyParams);
        }
        AdDataUtils.fillReportParams(model, params);
        sendEvent(model.getExtraText(), model.getTitle(), targetUrl, null, params);
    }

    /**
     * Reports a batch as a JSON array; a null or empty list sends nothing. The record gets empty
     * strings for ad code, title and report URL.
     */
    public static void reportAdBatch(List<AdModel> models, String targetUrl, int adPos, int advertisementPos, int accept) {
        if (models != null && models.size() != 0) {
            JSONArray array = new JSONArray();
            for (AdModel model : models) {
                // Null models are skipped.
                if (model == null) {
                    continue;
                }
                final JSONObject obj = new JSONObject();
                if (!TextUtils.isEmpty(model.getButtonText())) {
                    String buttonText = model.getButtonText();
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 87),
                            buttonText);
                }
                if (!TextUtils.isEmpty(model.getDesc())) {
                    String desc = model.getDesc();
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 161),
                            desc);
                }
                // Sequence only when non-zero.
                if (model.getSequence() != 0) {
                    String sequence = String.valueOf(model.getSequence());
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 86),
                            sequence);
                }
                AdAppInfo deeplink = model.getDeeplinkInfo();
                // Only the deeplink name is used here; bid titles are not.
                String appName = deeplink != null ? deeplink.getName() : "";
                if (!TextUtils.isEmpty(appName)) {
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 239),
                            appName);
                }
                // Empty objects are not added.
                if (obj.length() > 0) {
                    array.put(obj);
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder2.decryptString(new byte[]{}, 140),
                    StringDecoder2.decryptString(new byte[]{}, 157));

            params.put(StringDecoder2.decryptString(new byte[]{}, 162), targetUrl);
            String s = String.valueOf(advertisementPos);
            params.put(StringDecoder.decode(new byte[]{}, 125), s);
            String s2 = String.valueOf(accept);
            params.put(StringDecoder.decode(new byte[]{}, 89), s2);
            String adPosStr = String.valueOf(adPos);
            params.put(StringDecoder.decode(new byte[]{}, 158), adPosStr);
            String s1 = array.toString();
            params.put(StringDecoder.decode(new byte[]{}, 54), s1);
            sendEvent("", "", "", null, params);
        }
    }

    /**
     * 上报广告事件，素材有缓存信息时一并上报
     */
    public static void reportAdAction(AdModel model, String targetUrl, String reportUrl, String thirdPartyParams, long loadTime, String materialId) {
        // Reports an action with material cache data. targetUrl and reportUrl become the record's
        // target and report URLs.
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Cache data needs a non-empty materialId that MaterialCache knows. The cache counts as
        // used when AdManager is initialized and a cached path exists.
        if (!TextUtils.isEmpty(materialId)) {
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(materialId);
            if (cacheInfo != null) {
                boolean isCacheUsed = AdManager.getInstance().isInitialized() && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(materialId));
                String isCacheFileUsed = String.valueOf(isCacheUsed ? 1 : 0);
                params.put(StringDecoder.decode(new byte[]{},
                        132), isCacheFileUsed);
                String cacheFileSize = String.valueOf(cacheInfo.fileSize);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        117), cacheFileSize);
                String isCacheFileExisted = String.valueOf(cacheInfo.fileStatus);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        113), isCacheFileExisted);
            }
        }

        params.put(StringDecoder2.decryptString(new byte[]{}, 31),
                StringDecoder.decode(new byte[]{}, 135));

        params.put(StringDecoder.decode(new byte[]{}, 68), reportUrl);
        String text = model.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 224), text);
        String s = String.valueOf(loadTime);
        params.put(StringDecoder2.decryptString(new byte[]{}, 40), s);
        String buttonText = model.getButtonText();
        params.put(StringDecoder.decode(new byte[]{}, 79), buttonText);
        // An empty string without bid info.
        String id =
                model.getBidInfo() != null ? model.getBidInfo().getBidId() : "";
        params.put(StringDecoder.decode(new byte[]{}, 58), id);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decode(new byte[]{}, 148), sequence);
        // thirdPartyParams is one string value here, not a map.
        params.put(StringDecoder2.decryptString(new byte[]{},
                50), thirdPartyParams);
        String anInt = String.valueOf(model.getExtra() == null ? -1 : model.getExtra().getType());
        params.put(StringDecoder.decode(new byte[]{}, 127), anInt);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{},
                224), params), StringDecoder2.decryptString(new byte[]{}, 50));
        record.setTitle(model.getTitle());
        record.setAdCode(model.getExtraText());
        record.setTargetUrl(targetUrl);
        record.setReportUrl(reportUrl);
        dispatchRecord(record);
    }

    /**
     * Reports play time with its sum and count, mode 9 cache data, the target and positions.
     */
    public static void reportAdPlayTime(AdModel model, int target, int currentPosition, int updateDuration, String targetUrl, String reportUrl, List<Long> playTimeList) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        // Example: [400, 600] sends 1000 and 2.
        if (playTimeList != null && playTimeList.size() > 0) {
            long s = 0;
            for (Long l : playTimeList) {
                s += l;
            }
            String total = String.valueOf(s);
            params.put(StringDecoder.decode(new byte[]{},
                    156), total);
            String count = String.valueOf(playTimeList.size());
            params.put(StringDecoder.decode(new byte[]{},
                    225), count);
        }

        // Cache data for ad mode 9 bid info with a non-empty id that MaterialCache knows.
        if (model.getAdMode() == 9 && model.getBidInfo() != null && !TextUtils.isEmpty(model.getBidInfo().getId())) {
            String materialId = model.getBidInfo().getId();
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(materialId);
            if (cacheInfo != null) {
                boolean isCacheUsed = AdManager.getInstance().isInitialized() && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(materialId));
                String isCacheFileUsed = String.valueOf(isCacheUsed ? 1 : 0);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        244), isCacheFileUsed);
                String fileSize = String.valueOf(cacheInfo.fileSize);
                params.put(StringDecoder.decode(new byte[]{},
                        11), fileSize);
                String isCacheFileExisted = String.valueOf(cacheInfo.fileStatus);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        21), isCacheFileExisted);
                String cacheFilePath = cacheInfo.filePath;
                params.put(StringDecoder2.decryptString(new byte[]{},
                        163), cacheFilePath);
            }
        }


        params.put(StringDecoder.decode(new byte[]{}, 153),
                StringDecoder.decode(new byte[]{}, 9));

        params.put(StringDecoder2.decryptString(new byte[]{},
                242), reportUrl);
        String text = model.getDesc();
        params.put(StringDecoder.decode(new byte[]{}, 63), text);
        String buttonText = model.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{},
                36), buttonText);
        String deeplinkUrl = AdDataUtils.getDeepLinkUrl(model);
        params.put(StringDecoder2.decryptString(new byte[]{},
                111), deeplinkUrl);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decode(new byte[]{}, 124), sequence);
        String tar = String.valueOf(target);
        params.put(StringDecoder2.decryptString(new byte[]{},
                142), tar);
        // The current position is sent only when positive.
        if (currentPosition > 0) {
            String cCurrentPosition = String.valueOf(currentPosition);
            params.put(StringDecoder2.decryptString(new byte[]{},
                    124), cCurrentPosition);
        }
        String anInt = String.valueOf(model.getExtra() == null ? -1 : model.getExtra().getType());
        params.put(StringDecoder.decode(new byte[]{}, 191), anInt);
        String s = String.valueOf(updateDuration);
        params.put(StringDecoder2.decryptString(new byte[]{},
                73), s);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{},
                223), params), StringDecoder.decode(new byte[]{}, 5));
        record.setTitle(model.getTitle());
        record.setAdCode(model.getExtraText());
        record.setTargetUrl(targetUrl);
        record.setReportUrl(reportUrl);
        dispatchRecord(record);
    }

    /**
     * 上报简单事件
     */
    public static void reportSimpleEvent(String onShowReportUrl, String errorCode, String reportType, String reportTime, String title, String id, boolean isClick) {
        // Reports a simple event. reportTime becomes the record's title, title its ad code, and
        // onShowReportUrl is both a map value and the report URL.
        Map<String, String> params = new HashMap<>();

        params.put(StringDecoder2.decryptString(new byte[]{}, 224),
                StringDecoder2.decryptString(new byte[]{}, 213));

        params.put(StringDecoder2.decryptString(new byte[]{},
                191), onShowReportUrl);
        params.put(StringDecoder2.decryptString(new byte[]{},
                250), errorCode);
        params.put(StringDecoder2.decryptString(new byte[]{},
                16), id);
        // isClick only picks the key for reportType.
        if (isClick) {
            params.put(StringDecoder.decode(new byte[]{}, 81), reportType);
        } else {
            params.put(StringDecoder.decode(new byte[]{}, 124), reportType);
        }

        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 164), params),
                StringDecoder.decode(new byte[]{}, 154));
        record.setTitle(reportTime);
        record.setAdCode(title);
        record.setReportUrl(onShowReportUrl);
        dispatchRecord(record);
    }

    /**
     * Reports a view with load and render times; a null model sends nothing.
     */
    public static void reportAdView(String reportUrl, AdModel adModel, String thirdPartyParams, long starTime, int adNum) {
        if (adModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder2.decryptString(new byte[]{},
                    188), StringDecoder2.decryptString(new byte[]{}, 0));

            params.put(StringDecoder.decode(new byte[]{}, 200), reportUrl);
            String buttonText = adModel.getButtonText();
            params.put(StringDecoder.decode(new byte[]{}, 204), buttonText);
            String desc = adModel.getDesc();
            params.put(StringDecoder.decode(new byte[]{}, 44), desc);
            String s1 = String.valueOf(adNum);
            params.put(StringDecoder.decode(new byte[]{}, 74), s1);
            // One end time serves every duration below.
            long endTime = System.currentTimeMillis();
            // Without the skip flag, the model's load time and end minus starTime are sent. With
            // it, both are left out and the flag entry below says 1.
            if (!adModel.isSkipFlag()) {
                String str = String.valueOf(adModel.getLoadTime());
                params.put(StringDecoder.decode(new byte[]{},
                        243), str);
                String s = String.valueOf(endTime - starTime);
                params.put(StringDecoder.decode(new byte[]{}, 141), s);
            }

            // End time minus thirdPartyParams' leading number. Example: 1700000000000 with end
            // 1700000000600 gives 600.
            String renderDuration = String.valueOf(endTime - parseFirstLong(thirdPartyParams));
            params.put(StringDecoder.decode(new byte[]{}, 220), renderDuration);
            params.put(StringDecoder2.decryptString(new byte[]{},
                    141), adModel.isSkipFlag() ? String.valueOf(1) : String.valueOf(0));
            AdDataUtils.fillReportParams(adModel, params);
            AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 167), params), StringDecoder.decode(new byte[]{}, 239));
            record.setTitle(adModel.getTitle());
            record.setAdCode(adModel.getExtraText());
            record.setReportUrl(reportUrl);
            dispatchRecord(record);
        }
    }

	/**
	 * Reports whether an ad can be opened. type is both a map value and the report URL.
	 */
	public static void reportAdStatus(String type, AdModel adInfo, int canOpen, int sceneDesc, String failTrackUrl) {
		if (adInfo != null) {
			Map<String, String> headMap = new HashMap<String, String>();
			headMap.put(StringDecoder2.decode(new byte[]{}, 171), StringDecoder2.decode(new byte[]{}, 21));
		        headMap.put(StringDecoder.decode(new byte[]{}, 94), type);
		        String appName = adInfo.getButtonText();
		        headMap.put(StringDecoder.decode(new byte[]{}, 7), appName);
		        String appDesc = adInfo.getDesc();
		        headMap.put(StringDecoder.decode(new byte[]{}, 57), appDesc);
		        headMap.put(StringDecoder.decode(new byte[]{}, 79), String.valueOf(canOpen));
		        // The fail tracking URL and scene are sent only when canOpen is 0.
		        if (canOpen == 0) {
		        	headMap.put(StringDecoder2.decode(new byte[]{}, 203), failTrackUrl);
		        	headMap.put(StringDecoder.decode(new byte[]{}, 247), String.valueOf(sceneDesc));
		        }
	        	// Landing image, description and action type whenever a config exists.
	        	AdItemConfig dc = adInfo.getLandingInfo();
	        	if (dc != null) {
	        		headMap.put(StringDecoder.decode(new byte[]{}, 195), dc.getImageUrl());
	        		headMap.put(StringDecoder.decode(new byte[]{}, 0), dc.getDescription());
	        		headMap.put(StringDecoder.decode(new byte[]{}, 36), String.valueOf(dc.getActionType()));
	        	}
	        	String dataStr = AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 45), headMap);

		        AdRequestRecord record = new AdRequestRecord(dataStr, StringDecoder.decode(new byte[]{}, 239));
		        record.setTitle(adInfo.getTitle());
		        record.setAdCode(adInfo.getExtraText());
		        record.setReportUrl(type);
		        dispatchRecord(record);
		   }
	}

	
	/**
	 * Reports exit float items as a JSON array. A null or empty list sends nothing, and reportUrl
	 * becomes the report URL.
	 */
	public static void reportExitFloatItems(String reportUrl, List<ExitFloatItem> items, int action) {
		JSONArray array = new JSONArray();
		if (items == null || items.size() <= 0) {
		    return;
		}
		// Null items and items without a model are skipped.
		for (ExitFloatItem i : items) {
		    if (i == null) {
		        continue;
		    }
		    AdModel model = i.getAdModel();
		    if (model == null) {
		        continue;
		    }
		    JSONObject item = new JSONObject();
		    if(!TextUtils.isEmpty(model.getDesc())) {
		    	JsonUtils.putSafely(item, StringDecoder.decode(new byte[]{}, 61), model.getDesc());
		    }
		    AdAppInfo app = model.getDeeplinkInfo();
		    // App version only for a deeplink with a non-empty version.
		    if(app != null && !TextUtils.isEmpty(app.getVersion())) {
		    	JsonUtils.putSafely(item, StringDecoder2.decode(new byte[]{}, 118), app.getVersion());
		    }
		    if(!TextUtils.isEmpty(model.getButtonText())) {
		    	JsonUtils.putSafely(item, StringDecoder.decode(new byte[]{}, 152), model.getButtonText());
		    }
		    // action is put into each item object.
		    JsonUtils.putSafely(item, StringDecoder.decode(new byte[]{}, 88), String.valueOf(action));
            if (item.length() > 0) {
	    		array.put(item);
            }
		}
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 165));
		headerMap.put(StringDecoder2.decode(new byte[]{}, 75), reportUrl);
		String device = array.toString();
		headerMap.put(StringDecoder2.decode(new byte[]{}, 108), device);

		String dataStr = AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 250), headerMap);
		AdRequestRecord record = new AdRequestRecord(dataStr, StringDecoder.decode(new byte[]{}, 129));
		record.setReportUrl(reportUrl);
		dispatchRecord(record);
	}

	/**
	 * Reports a model with a type and a token. token becomes the target URL and the ad type name
	 * the report URL.
	 */
	public static void reportAdInfo(AdModel adInfo, int type, String token) {
		if (adInfo == null) {
			return;
		}

		Map<String, String> headMap = new HashMap<String, String>();
		headMap.put(StringDecoder.decode(new byte[]{}, 121), StringDecoder2.decode(new byte[]{}, 239));
		String sv = String.valueOf(type);
		headMap.put(StringDecoder2.decode(new byte[]{}, 59), sv);
		String appName = adInfo.getButtonText();
		headMap.put(StringDecoder2.decode(new byte[]{}, 7), appName);
		String adTypeName = adInfo.getAdTypeName();
		headMap.put(StringDecoder2.decode(new byte[]{}, 233), adTypeName);

		headMap.put(StringDecoder2.decode(new byte[]{}, 33), String.valueOf(adInfo.getExtra() == null ? -1 : adInfo.getExtra().getType()));
		
		// Bid title, else deeplink name.
		if(adInfo.getBidInfo() != null) {
			headMap.put(StringDecoder.decode(new byte[]{}, 33), adInfo.getBidInfo().getTitle());
		} else if(adInfo.getDeeplinkInfo() != null) {
			headMap.put(StringDecoder.decode(new byte[]{}, 255), adInfo.getDeeplinkInfo().getName());
		}
		String dataStr = AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 244), headMap);
		
		AdRequestRecord record = new AdRequestRecord(dataStr, StringDecoder2.decode(new byte[]{}, 209));
		record.setAdCode(adInfo.getExtraText());
		record.setTitle(adInfo.getTitle());
		record.setTargetUrl(token);
		record.setReportUrl(adInfo.getAdTypeName());
		dispatchRecord(record);
	}

	
	/**
	 * All eight int positions of AdReporter.reportEvent get -999, the not-applicable value here.
	 */
	public static void showAdSimple(AdModel adInfo, ReportEventType eventType, String failReason, String token) {
		int notApp = -999;
		AdReporter.reportEvent(adInfo, eventType, notApp, notApp, notApp, notApp, notApp, notApp, notApp, notApp, failReason, null, token);
	}

	
	/**
	 * The first four ints are -999 and the last four are the caller's x, y, w and h.
	 */
	public static void showAdWithPosition(AdModel adInfo, ReportEventType eventType, int x, int y, int w, int h, String failReason, String token) {
		int notApp = -999;
		AdReporter.reportEvent(adInfo, eventType, notApp, notApp, notApp, notApp, x, y, w, h, failReason, null, token);
	}

	
	/**
	 * No interaction info; the other arguments pass on in the same order.
	 */
	public static void showAdWithSource(AdModel adInfo, ReportEventType eventType, int canOpen, int sceneDesc, int showOption, int showPosition, int w, int h, int x, int y, String failReason, AdSourceInfo sourceInfo, String token) {
		showAdWithLanding(adInfo, eventType, canOpen, sceneDesc, showOption, showPosition, null, w, h, x, y, failReason, sourceInfo, token);
	}

	
	/**
	 * Fills countdown 0 and empty status, icon, animation and guide strings.
	 */
	public static void showAdWithLanding(AdModel adInfo, ReportEventType eventType, int canOpen, int sceneDesc, int showOption, int showPosition, AdInteractionInfo interactionInfo, int w, int h, int x, int y, String failReason, AdSourceInfo sourceInfo, String token) {
		int countDown = 0;
		String status = "";
		String iconSwitch = "";
		String animSwitch = "";
		String msgGuideTitle = "";
		String msgGuideButtonText = "";
		showAdWithExtras(adInfo, eventType, canOpen, sceneDesc, showOption, showPosition, interactionInfo, w, h, x, y, failReason, countDown, status, iconSwitch, animSwitch, msgGuideTitle, msgGuideButtonText, sourceInfo, token);
	}

	
	/**
	 * Adds an empty detect result before calling AdReporter.reportAdEvent.
	 */
	public static void showAdWithExtras(AdModel adInfo, ReportEventType eventType, int canOpen, int sceneDesc, int showOption, int showPosition, AdInteractionInfo interactionInfo, int w, int h, int x, int y, String failReason, int countDown, String status, String iconSwitch, String animSwitch, String msgGuideTitle, String msgGuideButtonText, AdSourceInfo sourceInfo, String token) {
		String detectResult = "";
		String detectLegitimacy = "";
		AdReporter.reportAdEvent(adInfo, eventType, canOpen, sceneDesc, showOption, showPosition, interactionInfo, w, h, x, y, failReason, countDown, status, iconSwitch, animSwitch, msgGuideTitle, msgGuideButtonText, detectResult, sourceInfo, token);
	}

    /**
     * Reports through the model's uuid URL. Markers in the URL are replaced by URL-encoded codes,
     * and the result is dispatched as the record's main string with priority 1, load state 1 and
     * the third-party event type.
     */
    public static void reportAdUrl(AdModel adInfo, boolean isThirdTrackAction, int eventType, int errorCode, String token) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getUuid())) {
            return;
        }
        String url = adInfo.getUuid();
        // Non-third-party actions keep errorCode within 1 to 3 before it is URL-encoded into the
        // URL: 0 or 7 become 10001, while 2 stays 2.
        if (!isThirdTrackAction){
            if (url.contains(StringDecoder2.decode(new byte[]{}, 156))) {
                if (errorCode < 1 || errorCode > 3) {
                    errorCode = 10001;
                }
                String ec = HttpUtils.urlEncode(String.valueOf(errorCode));
                url = url.replace(StringDecoder2.decode(new byte[]{}, 221), ec);
            }
            // When the URL carries the marker, the URL-encoded event type is substituted into it.
            if (url.contains(StringDecoder2.decode(new byte[]{}, 221))) {
                String errorCode2 = HttpUtils.urlEncode(String.valueOf(eventType));
                url = url.replace(StringDecoder2.decode(new byte[]{}, 182), errorCode2);
            }
        }else {
            // For tag type 2, an event type of 0 or less, or above getMaxCache(), puts 10001 into
            // the URL. Example: max cache 5 and event type 6 give 10001.
            if (adInfo.getTagType() == 2) {
                if (eventType <= 0 || eventType > adInfo.getMaxCache()) {
                    if (url.contains(StringDecoder.decode(new byte[]{}, 238))) {
                        String ec = HttpUtils.urlEncode(String.valueOf(10001));
                        url = url.replace(StringDecoder.decode(new byte[]{}, 143), ec);
                    }
                }
            }
            if (url.contains(StringDecoder2.decode(new byte[]{}, 221))) {
                String errorCode2 = HttpUtils.urlEncode(String.valueOf(eventType));
                url = url.replace(StringDecoder2.decode(new byte[]{}, 182), errorCode2);
            }
        }
        // The URL itself is the record's first argument, instead of an appendParams string.
        AdRequestRecord record = new AdRequestRecord(url, StringDecoder.decode(new byte[]{}, 228));
        record.setPriority(1);
		record.setLoadState(1);
        record.setTargetUrl(token);
        record.setEventType(ReportEventType.THIRD_PARTY);
        // The ad type name becomes the report URL.
        record.setReportUrl(adInfo.getAdTypeName());
        dispatchRecord(record);
    }

    
    /**
     * A null model or an empty uuid sends nothing. token becomes the report URL.
     */
    public static void reportAdEventDetail(AdModel adInfo, boolean isSecond, int order, int ad_count,
			int success, String reportCode, String token) {
		if (adInfo == null || TextUtils.isEmpty(adInfo.getUuid())) {
			return;
		}

		Map<String, String> headMap = new HashMap<String, String>();
		headMap.put(StringDecoder.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 56));
		String adTypeName = adInfo.getAdTypeName();
		headMap.put(StringDecoder.decode(new byte[]{}, 218), adTypeName);
		String appName = adInfo.getButtonText();
		headMap.put(StringDecoder.decode(new byte[]{}, 69), appName);
		String appDesc = adInfo.getDesc();
		headMap.put(StringDecoder.decode(new byte[]{}, 167), appDesc);
		headMap.put(StringDecoder2.decode(new byte[]{}, 48), String.valueOf(adInfo.getSequence()));
		String pkgName = adInfo.getPkgName();
		// Package name only when non-empty.
		if (!TextUtils.isEmpty(pkgName)) {
		    headMap.put(StringDecoder2.decode(new byte[]{}, 100), String.valueOf(pkgName));
		}

		headMap.put(StringDecoder.decode(new byte[]{}, 221), String.valueOf(adInfo.getExtra() == null ? -1 : adInfo.getExtra().getType()));
		
		if(adInfo.getBidInfo() != null) {
			headMap.put(StringDecoder.decode(new byte[]{}, 41), adInfo.getBidInfo().getTitle());
		} else if(adInfo.getDeeplinkInfo() != null) {
			headMap.put(StringDecoder2.decode(new byte[]{}, 222), adInfo.getDeeplinkInfo().getName());
		}
		
		// isSecond adds a constant and, for tag type 2, the order, otherwise the max cache.
		if (isSecond) {
		    headMap.put(StringDecoder2.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 175));
		    if (adInfo.getTagType() == 2) {
    			headMap.put(StringDecoder.decode(new byte[]{}, 60), String.valueOf(order));
		    } else {
		        headMap.put(StringDecoder2.decode(new byte[]{}, 154), String.valueOf(adInfo.getMaxCache()));
		    }
		    
		    // Example: max cache 5 with order 7 or 0 adds 10001; order 3 adds nothing.
		    if ((adInfo.getTagType() == 2 && (order <= 0 || order > adInfo.getMaxCache()))) {
		        headMap.put(StringDecoder2.decode(new byte[]{}, 104), String.valueOf(10001));
		    }
		} else {
		    // Otherwise -1 marks each count as absent, and an empty reportCode is skipped.
		    headMap.put(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 247));
			if (ad_count != -1) {
			    headMap.put(StringDecoder.decode(new byte[]{}, 214), String.valueOf(ad_count));
			}
			if (order != -1) {
				headMap.put(StringDecoder2.decode(new byte[]{}, 210), String.valueOf(order));
			}
			if (success != -1) {
				headMap.put(StringDecoder2.decode(new byte[]{}, 116), String.valueOf(success));
			}
			if (!TextUtils.isEmpty(reportCode)) {
	         headMap.put(StringDecoder2.decode(new byte[]{}, 204), reportCode);
			}
		}
		// The max cache is sent in both branches.
		headMap.put(StringDecoder.decode(new byte[]{}, 101), String.valueOf(adInfo.getMaxCache()));
		sendEvent(adInfo.getExtraText(), adInfo.getTitle(), token, null, headMap);
	}

    
    /**
     * A null model or an empty url sends nothing. token becomes the report URL.
     */
    public static void reportAdLink(AdModel adInfo, String url, String token) {
        if (adInfo == null || TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 130));
        String adTypeName = adInfo.getAdTypeName();
        headMap.put(StringDecoder.decode(new byte[]{}, 149), adTypeName);
        String appName = adInfo.getButtonText();
        headMap.put(StringDecoder2.decode(new byte[]{}, 37), appName);
        String appDesc = adInfo.getDesc();
        headMap.put(StringDecoder.decode(new byte[]{}, 241), appDesc);
        headMap.put(StringDecoder2.decode(new byte[]{}, 74), String.valueOf(adInfo.getSequence()));
        
        headMap.put(StringDecoder.decode(new byte[]{}, 38), url);
        
        headMap.put(StringDecoder2.decode(new byte[]{}, 82), String.valueOf(adInfo.getExtra() == null ? -1 : adInfo.getExtra().getType()));
        
        if(adInfo.getBidInfo() != null) {
            headMap.put(StringDecoder.decode(new byte[]{}, 114), adInfo.getBidInfo().getTitle());
        } else if(adInfo.getDeeplinkInfo() != null) {
            headMap.put(StringDecoder.decode(new byte[]{}, 28), adInfo.getDeeplinkInfo().getName());
        }
        
        sendEvent(adInfo.getExtraText(), adInfo.getTitle(), token, null, headMap);
    }

    
    /**
     * Reports an open failure. token becomes the report URL.
     */
    public static void reportAdError(AdModel adInfo, String token, int canOpen, int sceneDesc) {
        if (adInfo == null) {
            return;
        }

        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 202));
        String adTypeName = adInfo.getAdTypeName();
        headMap.put(StringDecoder.decode(new byte[]{}, 153), adTypeName);
        String appName = adInfo.getButtonText();
        headMap.put(StringDecoder2.decode(new byte[]{}, 12), appName);
        String appDesc = adInfo.getDesc();
        headMap.put(StringDecoder2.decode(new byte[]{}, 131), appDesc);
        headMap.put(StringDecoder2.decode(new byte[]{}, 204), String.valueOf(canOpen));
        headMap.put(StringDecoder2.decode(new byte[]{}, 5), String.valueOf(sceneDesc));
        
        // A landing config gives its app name; without one, a play config gives its label.
        AdItemConfig dc = adInfo.getLandingInfo();
        if (dc != null) {
            headMap.put(StringDecoder2.decode(new byte[]{}, 47), dc.getAppName());
        } else if (adInfo.getPlayConfig() != null) {
            headMap.put(StringDecoder2.decode(new byte[]{}, 201), adInfo.getPlayConfig().getLabel());
        }
        
        headMap.put(StringDecoder.decode(new byte[]{}, 249), String.valueOf(adInfo.getSequence()));

        headMap.put(StringDecoder2.decode(new byte[]{}, 8), String.valueOf(adInfo.getExtra() == null ? -1 : adInfo.getExtra().getType()));
        
        if(adInfo.getBidInfo() != null) {
            headMap.put(StringDecoder2.decode(new byte[]{}, 3), adInfo.getBidInfo().getTitle());
        } else if(adInfo.getDeeplinkInfo() != null) {
            headMap.put(StringDecoder.decode(new byte[]{}, 63), adInfo.getDeeplinkInfo().getName());
        }
        sendEvent(adInfo.getExtraText(), adInfo.getTitle(), token, null, headMap);
    }

    /**
     * Reports a model with a report type. reportUrl becomes the report URL.
     */
    public static void reportAdStatus(AdModel model, String reportUrl, int reportType) {
        if (model == null) {
            return;
        }
        Map<String, String> values = new HashMap<String, String>();
        values.put(StringDecoder.decode(new byte[]{}, 52), StringDecoder2.decryptString(new byte[]{}, 155));
        values.put(StringDecoder.decode(new byte[]{}, 72), model.getAdTypeName());
        values.put(StringDecoder.decode(new byte[]{}, 25), String.valueOf(reportType));
        values.put(StringDecoder2.decryptString(new byte[]{}, 61), model.getButtonText());
        values.put(StringDecoder.decode(new byte[]{}, 58), model.getDesc());

        AdItemConfig landingInfo = model.getLandingInfo();
        // Action types 5 and 12 send the landing URL; other types send the landing app name when a
        // config exists.
        if (5 == model.getActionType() || 12 == model.getActionType()) {
            values.put(StringDecoder2.decryptString(new byte[]{}, 232), model.getLandingUrl());
        } else if (landingInfo != null) {
            values.put(StringDecoder.decode(new byte[]{}, 103), landingInfo.getAppName());
        }
        values.put(StringDecoder2.decryptString(new byte[]{}, 160), String.valueOf(model.getSequence()));
        // -1 without extra info, otherwise its source.
        int ad_source =-1;
        if (model.getExtra() != null) {
            ad_source = model.getExtra().getSource();
        }
        values.put(StringDecoder2.decryptString(new byte[]{}, 175),  String.valueOf(ad_source));
        MaterialInfo info = model.getBidInfo();
        if (null != info) {
            values.put(StringDecoder2.decryptString(new byte[]{}, 13), info.getTitle());
        }else if(null != model.getDeeplinkInfo()){
            values.put(StringDecoder2.decryptString(new byte[]{}, 215),model.getDeeplinkInfo().getRawJson());
        }
        sendEvent(model.getExtraText(), model.getTitle(), reportUrl, null, values);
    }

    /**
     * Reports an action with the caller's sequence, not the model's. targetUrl is the record's
     * target URL and reportUrl a map value.
     */
    public static void reportAdAction(AdModel model, int actionType, int sequence, String reportUrl,
                                      String targetUrl) {
        if (model == null) {
            return;
        }
        Map<String, String> values = new HashMap<String, String>();
        values.put(StringDecoder.decode(new byte[]{}, 216), StringDecoder2.decryptString(new byte[]{}, 137));
        values.put(StringDecoder.decode(new byte[]{}, 247), model.getAdTypeName());
        values.put(StringDecoder.decode(new byte[]{}, 181), model.getDesc());
        values.put(StringDecoder.decode(new byte[]{}, 151), model.getButtonText());
        values.put(StringDecoder2.decryptString(new byte[]{}, 182), String.valueOf(actionType));
        // getExtra() is read without a check, so the model must carry extra info.
        values.put(StringDecoder.decode(new byte[]{}, 43),String.valueOf(model.getExtra().getSource()));
        MaterialInfo info = model.getBidInfo();
        if (null != info) {
            values.put(StringDecoder.decode(new byte[]{}, 33), info.getTitle());
        }else if(null != model.getDeeplinkInfo()){
            values.put(StringDecoder2.decryptString(new byte[]{}, 254),model.getDeeplinkInfo().getRawJson());
        }
        values.put(StringDecoder2.decryptString(new byte[]{}, 103), String.valueOf(sequence));
        values.put(StringDecoder.decode(new byte[]{}, 118), reportUrl);

        AdRequestRecord record = new AdRequestRecord(
                AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 110), values),
                StringDecoder.decode(new byte[]{}, 186));
        record.setAdCode(model.getExtraText());
        record.setTargetUrl(targetUrl);
        record.setTitle(model.getTitle());

        DatabaseManager.getInstance().insertEntry(record);
        // 直接上报
        ReportManager.getInstance().report(record);
    }

    /**
     * 在广告被点击的时候，上报的点击坐标
     */
    public static void reportAdWithLocation(AdModel model, String reportUrl, double xDown,
                                            double yDown, double xUp) {

        // No extra map.
        reportAdWithLocationExtras(model, reportUrl, xDown, yDown, xUp, null);
    }

    public static void reportAdWithLocationExtras(AdModel model, String reportUrl, double xDown,
                                                  double yDown, double xUp, Map<String, String> extras) {
        // A null model sends nothing. reportUrl becomes the target URL.
        if (model == null) {
            return;
        }
        Map<String, String> values = new HashMap<String, String>();

        // Extras go in first and an empty map is skipped, so fixed keys below replace caller
        // values.
        if (extras != null && !extras.isEmpty()) {
            values.putAll(extras);
        }

        values.put(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 155));
        values.put(StringDecoder.decode(new byte[]{}, 224), model.getAdTypeName());
        values.put(StringDecoder.decode(new byte[]{}, 66), model.getButtonText());
        values.put(StringDecoder2.decryptString(new byte[]{}, 22), model.getDesc());
        values.put(StringDecoder.decode(new byte[]{}, 78), String.valueOf(model.getSequence()));
        MaterialInfo info = model.getBidInfo();
        if (null != info) {
            values.put(StringDecoder2.decryptString(new byte[]{}, 174), info.getTitle());
        }else if(null != model.getDeeplinkInfo()){
            values.put(StringDecoder2.decryptString(new byte[]{}, 45),model.getDeeplinkInfo().getRawJson());
        }
        // getExtra() is read without a check.
        values.put(StringDecoder.decode(new byte[]{}, 244), String.valueOf(model.getExtra().getSource()));
        // BaseParser.AdConfig's source at call time.
        values.put(StringDecoder2.decryptString(new byte[]{}, 217), String.valueOf(BaseParser.AdConfig.source));
        values.put(StringDecoder2.decryptString(new byte[]{}, 209),
                model.isReported() ? String.valueOf(2) : String.valueOf(1));
        // Only reported models send the click report name and the three coordinates; unreported
        // ones send the flag 1 alone.
        if (model.isReported()) {
            AdInfo clickreport = model.getClickReport();
            if (clickreport != null && clickreport.isValid()) {
                String adPackage = new String(Base64.encodeToString(clickreport.getName().getBytes(), Base64.NO_WRAP));
                values.put(StringDecoder.decode(new byte[]{}, 10), adPackage);
            }
            values.put(StringDecoder.decode(new byte[]{}, 44), String.valueOf(xUp));
            values.put(StringDecoder2.decryptString(new byte[]{}, 156), String.valueOf(xDown));
            values.put(StringDecoder2.decryptString(new byte[]{}, 80), String.valueOf(yDown));
        }
        AdRequestRecord record = new AdRequestRecord(
                AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 28), values),
                StringDecoder2.decryptString(new byte[]{}, 219));
        record.setAdCode(model.getExtraText());
        record.setTargetUrl(reportUrl);
        record.setTitle(model.getTitle());
        DatabaseManager.getInstance().insertEntry(record);
        // 直接上报
        ReportManager.getInstance().report(record);
    }

    public static void reportAdLoad(AdModel model, String result, String targetUrl, String clickFallback) {
        if (model == null) {
            return;
        }
        // Any exception, such as a model with neither bid nor deeplink info, is caught and nothing
        // is dispatched.
        try {
            Map<String, String> values = new HashMap<String, String>();

            values.put(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 181));
            values.put(StringDecoder.decode(new byte[]{}, 210), result);
            values.put(StringDecoder.decode(new byte[]{}, 186), model.getAdTypeName());
            values.put(StringDecoder2.decryptString(new byte[]{}, 162), model.getDesc());
            values.put(StringDecoder.decode(new byte[]{}, 135), model.getButtonText());
            values.put(StringDecoder2.decryptString(new byte[]{}, 46), String.valueOf(model.getExtra().getSource()));
            MaterialInfo info = model.getBidInfo();
            // Without bid info the deeplink info is read directly.
            if (null != info) {
                values.put(StringDecoder2.decryptString(new byte[]{}, 106), model.getBidInfo().getTitle());
            }else {
                values.put(StringDecoder.decode(new byte[]{}, 9),model.getDeeplinkInfo().getRawJson());
            }
            values.put(StringDecoder.decode(new byte[]{}, 124), String.valueOf(model.getSequence()));

            AdRequestRecord record = new AdRequestRecord(
                    AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 155), values),
                    StringDecoder2.decryptString(new byte[]{}, 12));
            record.setAdCode(model.getExtraText());
            record.setTargetUrl(targetUrl);
            // clickFallback becomes the record's package name.
            record.setPackageName(clickFallback);
            record.setReportUrl(model.getAdTypeName());

            dispatchRecord(record);
        } catch (Exception e) {

        }
    }

    /**
     * Config 2 variant of reportAppInfo, with result as the status.
     */
    public static void reportAppStatus(String appPackage, int result) {
        reportAppInfo(appPackage, result, 2);
    }

    public static void reportErrorEvent(int from, String msg, String adsid, String adPackage,
                                        String exception) {
        // Reports an error with its origin, message and exception text; any failure while building
        // is swallowed.
        try {
            Map<String, String> values = new HashMap<String, String>();

            values.put(StringDecoder.decode(new byte[]{}, 93), StringDecoder2.decryptString(new byte[]{}, 42));
            values.put(StringDecoder2.decryptString(new byte[]{}, 49), adsid);
            values.put(StringDecoder.decode(new byte[]{}, 11), adPackage);
            values.put(StringDecoder2.decryptString(new byte[]{}, 208), exception);

            values.put(StringDecoder.decode(new byte[]{}, 38), String.valueOf(from));
            values.put(StringDecoder2.decryptString(new byte[]{}, 54), msg);
            AdRequestRecord record = new AdRequestRecord(
                    AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 166), values),
                    StringDecoder.decode(new byte[]{}, 242));
            dispatchRecord(record);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the app config for source together with the package and status. It makes four
     * getAppConfig(source) lookups, and any exception drops the report.
     */
    public static void reportAppInfo(String appPackage, int status, int source) {

        try {
            Map<String, String> values = new HashMap<String, String>();
            values.put(StringDecoder.decode(new byte[]{}, 115), StringDecoder2.decryptString(new byte[]{}, 113));
            values.put(StringDecoder2.decryptString(new byte[]{}, 211), appPackage);
            values.put(StringDecoder2.decryptString(new byte[]{}, 237), AppConfigManager.getInstance().getAppConfig(source).getAppId());
            values.put(StringDecoder2.decryptString(new byte[]{}, 251), AppConfigManager.getInstance().getAppConfig(source).getPackageName());
            values.put(StringDecoder2.decryptString(new byte[]{}, 116), AppConfigManager.getInstance().getAppConfig(source).getVersionName());
            values.put(StringDecoder.decode(new byte[]{}, 233), AppConfigManager.getInstance().getAppConfig(source).getVersionCode());
            values.put(StringDecoder2.decryptString(new byte[]{}, 77), String.valueOf(source));

            values.put(StringDecoder.decode(new byte[]{}, 253), String.valueOf(status));

            AdRequestRecord record = new AdRequestRecord(
                    AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 211), values),
                    StringDecoder2.decryptString(new byte[]{}, 14));
            dispatchRecord(record);
        } catch (Exception e) {

        }
    }

    public static void reportIdList(String originAppId, List<Integer> list) {

        try {
            // A null or empty list sends nothing.
            if (list == null || list.isEmpty()) {
                return;
            }

            Map<String, String> values = new HashMap<String, String>();

            values.put(StringDecoder.decode(new byte[]{}, 202), StringDecoder2.decryptString(new byte[]{}, 63));
            // DeviceInfo is obtained from AdSdkManager's context for each field.
            values.put(StringDecoder2.decryptString(new byte[]{}, 44), DeviceInfo.getInstance(AdSdkManager.getInstance().getContext()).getPackageName());
            values.put(StringDecoder.decode(new byte[]{}, 168), DeviceInfo.getInstance(AdSdkManager.getInstance().getContext()).getSdkVersionName());
            values.put(StringDecoder2.decryptString(new byte[]{}, 236), String.valueOf(DeviceInfo.getInstance(AdSdkManager.getInstance().getContext()).getSdkVersion()));
            JSONArray outerArray = new JSONArray();

            // Each id gets an object with the id as text and a constant. JSONObject.put can throw
            // JSONException, which the catch swallows.
            for (int id : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder2.decryptString(new byte[]{}, 84), String.valueOf(id));
                jsonObject.put(StringDecoder2.decryptString(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 191));
                outerArray.put(jsonObject);
            }
            values.put(StringDecoder.decode(new byte[]{}, 126), outerArray.toString());
            AdRequestRecord record = new AdRequestRecord(
                    AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 130), values),
                    StringDecoder2.decryptString(new byte[]{}, 219));
            dispatchRecord(record);
        } catch (Exception e) {

        }
    }

    public static void reportAdEvent(int i2, int i4, AdModel adModel, String str, String str2, String str3, int i3) {
        if (adModel == null) {
            return;
        }
        Map<String, String> hashMap = new HashMap();
        if (i2 == 0) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 49), StringDecoder2.decryptString(new byte[]{}, 217));
        } else if (i2 == 1) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 218), StringDecoder.decryptString(new byte[]{}, 102));
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 92), String.valueOf(i4));
        }
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 229), str2);
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 135), adModel.getExtraText());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 98), adModel.getSource());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 214), String.valueOf(i3));
        if (adModel.getSplashInfo() != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 45), adModel.getSplashInfo().getPackageName());
        } else if (adModel.getLandingInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 72), adModel.getLandingInfo().getPackageName());
        }
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 184), str3);
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 224), String.valueOf(adModel.getStyle()));
        if (!(adModel == null || adModel.getBidInfo() == null || adModel.getBidInfo().getMaterials() == null)) {
            List<AdMaterial> materials = adModel.getBidInfo().getMaterials();
            if (materials != null && materials.size() > 0) {
                AdMaterial adMaterial = materials.get(0);
                if (adMaterial != null) {
                    int duration = adMaterial.getDuration();
                    if (duration > 0 && adModel != null && adModel.getBidInfo() != null && adModel.getBidInfo().getMaterialType() == 1) {
                        if (i2 == 0) {
                            hashMap.put(StringDecoder.decryptString(new byte[]{}, 201), String.valueOf(duration));
                        } else if (i2 == 1) {
                            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 38), String.valueOf(10));
                        }
                    }
                }
            }
        }
        sendEvent(adModel.getExtraText(), adModel.getTitle(), str, null, hashMap);
    }

    public static void reportAdAction(AdModel adModel, String str, String str2, String str3, int i2, int i3) {
        if (adModel == null) {
            return;
        }
        try {
            Map hashMap = new HashMap();
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 157), StringDecoder.decryptString(new byte[]{}, 9));
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 37), str);
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 150), str3);
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 176), str2);
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 174), String.valueOf(i2));
            if (i2 == 0) {
                hashMap.put(StringDecoder2.decryptString(new byte[]{}, 35), String.valueOf(i3));
            }
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 98), String.valueOf(adModel.getSourceType()));
            AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 156), hashMap), StringDecoder2.decryptString(new byte[]{}, 216));
            adRequestRecord.setTitle(adModel.getTitle());
            adRequestRecord.setAdCode(adModel.getExtraText());
            adRequestRecord.setReportUrl(str);
            dispatchRecord(adRequestRecord);
        } catch (Exception e) {
        }
    }

    public static void reportAdState(AdModel adModel, int i2, int i3) {
        if (adModel == null) {
            return;
        }
        Map hashMap = new HashMap();
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 181), StringDecoder.decryptString(new byte[]{}, 129));
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 44), adModel.getAdId());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 226), adModel.getExtraText());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 23), adModel.getSource());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 25), String.valueOf(adModel.getStyle()));
        if (adModel.getSplashInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 66), adModel.getSplashInfo().getPackageName());
        } else if (adModel.getLandingInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 83), adModel.getLandingInfo().getPackageName());
        }
        AdTextDetail textDetail = adModel.getRewardInfo();
        if (textDetail != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 184), String.valueOf(textDetail.getLevel()));
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 195), textDetail.getContent());
        }
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 14), String.valueOf(i2));
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 146), String.valueOf(i3));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 4), hashMap), StringDecoder2.decryptString(new byte[]{}, 5));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setReportUrl(adModel.getAdId());
        dispatchRecord(adRequestRecord);
    }

    public static void reportAdMessage(AdModel adModel, String str) {
        Map hashMap = new HashMap();
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 49), StringDecoder.decryptString(new byte[]{}, 75));
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 191), adModel.getAdId());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 146), adModel.getExtraText());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 75), adModel.getSource());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 248), String.valueOf(adModel.getStyle()));
        if (adModel.getSplashInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 49), adModel.getSplashInfo().getPackageName());
        } else if (adModel.getLandingInfo() != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 223), adModel.getLandingInfo().getPackageName());
        }
        AdTextDetail textDetail = adModel.getRewardInfo();
        if (textDetail != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 121), String.valueOf(textDetail.getLevel()));
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 172), textDetail.getContent());
        }
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 78), str);
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 18), hashMap), StringDecoder2.decryptString(new byte[]{}, 212));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setReportUrl(adModel.getAdId());
        dispatchRecord(adRequestRecord);
    }

    // Maps a type code to its configured timeout; -1 for null or unknown codes.
    public static long getTimeout(String str) {
        if (str == null) {
            return -1;
        }
        int index = -1;
        switch (str.hashCode()) {
            case 49:
                if (str.equals(StringDecoder2.decryptString(new byte[]{}, 231))) {
                    index = 0;
                    break;
                }
                break;
            case 50:
                if (str.equals(StringDecoder2.decryptString(new byte[]{}, 211))) {
                    index = 1;
                    break;
                }
                break;
            case 51:
                if (str.equals(StringDecoder2.decryptString(new byte[]{}, 227))) {
                    index = 2;
                    break;
                }
                break;
            case 52:
                if (str.equals(StringDecoder.decryptString(new byte[]{}, 168))) {
                    index = 3;
                    break;
                }
                break;
            case 57:
                if (str.equals(StringDecoder2.decryptString(new byte[]{}, 30))) {
                    index = 4;
                    break;
                }
                break;
        }
        switch (index) {
            case 0:
                return AdConfigUtils.getAdTimeout(4);
            case 1:
                return AdConfigUtils.getAdTimeout(3);
            case 2:
                return AdConfigUtils.getAdTimeout(2);
            case 3:
                return AdConfigUtils.getAdTimeout(5);
            case 4:
                return AdConfigUtils.getAdTimeout(9);
            default:
                return -1;
        }
    }

    public static void reportAsync(final AdModel adModel, final String str, final Map<String, String> map) {
        if (adModel != null) {
            ThreadManager.execute(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    Map<String, String> hashMap = new HashMap(8);
                    hashMap.put(StringDecoder2.decryptString(new byte[]{}, 102), StringDecoder.decryptString(new byte[]{}, 151));
                    hashMap.putAll(map);
                    AdReportHelper.sendEvent(adModel.getExtraText(), adModel.getTitle(), str, null, hashMap);
                }
            });
        }
    }

    public static void reportRequestInfo(AdModel adModel, AdRequest adRequest, int i) {
        if (adModel != null && adRequest != null) {
            Map hashMap = new HashMap();
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 167));
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 13), adModel.getAdId());
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 182), adModel.getExtraText());
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 107), adModel.getSource());
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 248), String.valueOf(adModel.getStyle()));
            if (adModel.getSplashInfo() != null) {
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 216), adModel.getSplashInfo().getPackageName());
            } else if (adModel.getLandingInfo() != null) {
                hashMap.put(StringDecoder2.decryptString(new byte[]{}, 167), adModel.getLandingInfo().getPackageName());
            }
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 119), String.valueOf(adModel.getExtra().getMode()));
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 175), String.valueOf(i));
            if (adRequest.materialArray != null) {
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 79), adRequest.materialArray.toString());
            }
            if (adRequest.positionArray != null) {
                hashMap.put(StringDecoder2.decryptString(new byte[]{}, 247), adRequest.positionArray.toString());
            }
            if (adRequest.extraArray != null) {
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 74), adRequest.extraArray.toString());
            }
            AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 86), hashMap), StringDecoder.decryptString(new byte[]{}, 8));
            adRequestRecord.setAdCode(adModel.getExtraText());
            dispatchRecord(adRequestRecord);
        }
    }

    // The resumed download of an ad's app, reported like reportAdLoaded3 with the event and the download's trace id
    public static void reportResume(AdModel ad, int eventType, String traceId) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 22));
        params.put(StringDecoder2.decode(new byte[]{}, 205), ad.getAppId());
        params.put(StringDecoder2.decode(new byte[]{}, 233), ad.getAdId());
        params.put(StringDecoder2.decode(new byte[]{}, 63), ad.getCpdId());
        params.put(StringDecoder2.decode(new byte[]{}, 35), String.valueOf(ad.getLocalCount()));
        String name = "";
        if (ad.getBidInfo() != null) {
            name = ad.getBidInfo().getTitle();
        } else if (ad.getDeeplinkInfo() != null) {
            name = ad.getDeeplinkInfo().getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 199), name);
        params.put(StringDecoder.decode(new byte[]{}, 39), String.valueOf(eventType));
        params.put(StringDecoder.decode(new byte[]{}, 201), traceId);
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }

    // A change of an ad app's download status, reported like reportAdLoaded3 with the download's trace id
    public static void reportStatusChange(AdModel ad, String traceId) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 22));
        params.put(StringDecoder2.decode(new byte[]{}, 205), ad.getAppId());
        params.put(StringDecoder2.decode(new byte[]{}, 233), ad.getAdId());
        params.put(StringDecoder2.decode(new byte[]{}, 63), ad.getCpdId());
        params.put(StringDecoder2.decode(new byte[]{}, 35), String.valueOf(ad.getLocalCount()));
        String name = "";
        if (ad.getBidInfo() != null) {
            name = ad.getBidInfo().getTitle();
        } else if (ad.getDeeplinkInfo() != null) {
            name = ad.getDeeplinkInfo().getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 199), name);
        params.put(StringDecoder.decode(new byte[]{}, 201), traceId);
        sendEvent(ad.getRequestId(), ad.getTitle(), null, null, params);
    }
}
