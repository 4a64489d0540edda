/*
 * Builds and sends ad report records: a status report, a click report and a request report each
 * collect parameters from the ad model, the request and the caller into a string map. The map is
 * then expanded with shared helper fields and appended as a query to a base address inside an
 * AdRequestRecord, which AdReportHelper.dispatchRecord sends. The impression and deeplink reports
 * hand their arguments straight to AdReportHelper. reportAdStatus2 stamps the model's cache time,
 * and reportAdClick measures from that stamp, so the click interval counts from the latest status
 * report unless other code sets the cache time.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.MaterialCache;
import com.vivo.mobilead.cachemodel.CacheInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.http.RequestParams;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.model.AdRequest;

import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class AdReportUtils {

    /**
     * Returns early on a null model; otherwise sends one status record whose parameters depend on
     * the model's bid and deeplink info, its ad mode, its reported flag and, when given, the
     * request's targeting fields.
     */
    public static void reportAdStatus2(AdRequest adRequest, AdModel adModel, int adMode, int behavior, String landingUrl, String videoRate, int videoScenes, long videoDuration, String position, int reportType) {
        if (adModel == null) {
            return;
        }
        // Stamped before anything is sent, so a later reportAdClick reports its time-to-click
        // relative to this moment.
        adModel.setCacheTime(System.currentTimeMillis());
        Map<String, String> paramsMap = new HashMap<String, String>();

        paramsMap.put(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 180));

        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 40), videoRate);
        String videoRateStr = adModel.getDesc();
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 60), videoRateStr);

        String webBtnType = adModel.getButtonText();
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 191), webBtnType);
        String videoDurationStr = String.valueOf(videoDuration);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 180), videoDurationStr);

        String reportTypeStr = String.valueOf(reportType);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 140), reportTypeStr);

        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 126), position);

        String cpm = String.valueOf(adModel.getExtra().getCpm());
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 162), cpm);

        // Bid info takes precedence: with a bid, a fixed value of 1 and the bid's price string are
        // sent. Without one, the deeplink is sent only if deeplink info exists, so a model with
        // both sends no deeplink here.
        if (adModel.getBidInfo() != null) {
            String price = String.valueOf(1);
            paramsMap.put(StringDecoder.decode(new byte[]{}, 219), price);

            String priceConfusion = adModel.getBidInfo().getPrice();
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 203), priceConfusion);
        } else if (adModel.getDeeplinkInfo() != null) {
            String sspDL = adModel.getDeepLink();
            paramsMap.put(StringDecoder.decode(new byte[]{}, 54), sspDL);
        }

        // These fields are added only for models whose own ad mode is 2. The behavior value is
        // added only when the caller's adMode is also 2. The last field is 2 for a reported model
        // and 1 otherwise.
        if (adModel.getAdMode() == 2) {
            paramsMap.put(StringDecoder.decode(new byte[]{}, 11), String.valueOf(adMode));
            if (adMode == 2) {
                paramsMap.put(StringDecoder.decode(new byte[]{}, 134), String.valueOf(behavior));
            }
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 180), adModel.isReported() ? String.valueOf(2) : String.valueOf(1));
        }

        // The click report's name is sent only for a reported model whose click report exists and
        // is valid. It is Base64 encoded with NO_WRAP, so the value has no line breaks, using the
        // platform default charset for the bytes.
        if (adModel.isReported()) {
            AdInfo advInfo = adModel.getClickReport();
            if (advInfo != null && advInfo.isValid()) {
                String ldpPackageBase64 = Base64.encodeToString(advInfo.getName().getBytes(), Base64.NO_WRAP);
                paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 101), ldpPackageBase64);
            }
        }
        // All targeting fields are skipped together for a null request; numeric ones are sent as
        // their decimal strings.
        if (adRequest != null) {
            String category = String.valueOf(adRequest.category);
            paramsMap.put(StringDecoder.decode(new byte[]{}, 211), category);

            String gameType = String.valueOf(adRequest.gameType);
            paramsMap.put(StringDecoder.decode(new byte[]{}, 56), gameType);

            String goalType = String.valueOf(adRequest.goalType);
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 19), goalType);

            String adPlanId = adRequest.planId;
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 56), adPlanId);

            String adUnitId = adRequest.unitId;
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 241), adUnitId);

            String adCreativeId = adRequest.creativeId;
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 133), adCreativeId);

            String adAccountId = adRequest.accountId;
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 42), adAccountId);

            String adType = String.valueOf(adRequest.adType);
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 198), adType);

            String adStartPoint = String.valueOf(adRequest.startPoint);
            paramsMap.put(StringDecoder.decode(new byte[]{}, 212), adStartPoint);
        }

        String sequence = String.valueOf(adModel.getSequence());
        paramsMap.put(StringDecoder.decode(new byte[]{}, 119), sequence);

        String sourceType = String.valueOf(AdReportHelper.getAdSourceType(adModel));
        paramsMap.put(StringDecoder.decode(new byte[]{}, 81), sourceType);

        // One timestamp serves both intervals, so they share the same end instant. For example,
        // with a request time of 1000 and now at 1500, spendTime is 500.
        long time = System.currentTimeMillis();
        // The start point is the first long that AdReportHelper parses out of the model's extra
        // text.
        String duration = String.valueOf(time - AdReportHelper.parseFirstLong(adModel.getExtraText()));
        paramsMap.put(StringDecoder.decode(new byte[]{}, 253), duration);

        String spendTime = String.valueOf(time - adModel.getRequestTime());
        paramsMap.put(StringDecoder.decode(new byte[]{}, 100), spendTime);

        // These helpers run after the fields above, and a HashMap put with an existing key
        // replaces the earlier value.
        AdViewHelper.fillAdReportMap(adModel, paramsMap);

        RequestParams.fillDeviceInfo(paramsMap);

        // The query built from the map is appended to a decoded base string; the second decoded
        // string goes to the record as its other constructor argument.
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 103), paramsMap), StringDecoder.decode(new byte[]{}, 241));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setTargetUrl(landingUrl);
        AdReportHelper.dispatchRecord(adRequestRecord);
    }
    /**
     * Returns early on a null model; otherwise sends a click record with the link, the deeplink if
     * present, the caller's time and mode, and two elapsed-time fields.
     */
    public static void reportAdClick(AdModel adModel, long time, int mode, String link, String packageName) {
        if (adModel == null) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 185), StringDecoder2.decryptString(new byte[]{}, 235));

        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 16), link);

        String desc = adModel.getDesc();
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 69), desc);

        if (adModel.getDeeplinkInfo() != null) {
            String deeplinkUrl = adModel.getDeepLink();
            paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 197), deeplinkUrl);
        }

        String clickPosition = String.valueOf(adModel.getElapsedTime());
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 114), clickPosition);

        String downloadTime = String.valueOf(time);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 171), downloadTime);

        String idea_id = String.valueOf(adModel.getSequence());
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 79), idea_id);

        String cardButton = adModel.getButtonText();
        paramsMap.put(StringDecoder.decode(new byte[]{}, 76), cardButton);

        paramsMap.put(StringDecoder.decode(new byte[]{}, 147), String.valueOf(mode));

        // Milliseconds since the cache time set by reportAdStatus2; if that stamp was set 800 ms
        // ago, 800 is sent.
        String time2click = String.valueOf(System.currentTimeMillis() - adModel.getCacheTime());
        paramsMap.put(StringDecoder.decode(new byte[]{}, 72), time2click);

        // Reads the clock separately from the line above, so the two intervals can end a few
        // milliseconds apart.
        String deltaTime = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(adModel.getExtraText()));
        paramsMap.put(StringDecoder.decode(new byte[]{}, 218), deltaTime);

        AdDataUtils.fillReportParams(adModel, paramsMap);
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 47), paramsMap), StringDecoder.decode(new byte[]{}, 146));
        adRequestRecord.setAdCode(adModel.getExtraText());
        // The package name becomes the record's target URL, and the click link becomes its report
        // URL.
        adRequestRecord.setTargetUrl(packageName);
        adRequestRecord.setReportUrl(link);
        AdReportHelper.dispatchRecord(adRequestRecord);
    }

    /**
     * Returns early on a null model; otherwise sends a request record, adding cache details only
     * when a position is given and the cache holds info for it.
     */
    public static void reportAdRequest (AdModel adModel, String reportUrl, String mediaUrl, String extText, String position) {

        if (adModel == null) {
            return;
        }

        Map<String, String> paramsMap = new HashMap<String, String>();

        if (!TextUtils.isEmpty(position)) {
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(position);
            if (cacheInfo != null) {
                // This is 1 only when AdManager has caching enabled and the cache returns a
                // non-empty path for this position; otherwise it is 0.
                String hasCacheSpace = String.valueOf((AdManager.getInstance().isCacheEnabled() && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(position))) ? 1 : 0);
                paramsMap.put(StringDecoder.decode(new byte[]{}, 163), hasCacheSpace);

                String requestTime = String.valueOf(cacheInfo.requestTime);
                paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 236), requestTime);

                String requestPosition = String.valueOf(cacheInfo.requestPosition);
                paramsMap.put(StringDecoder.decode(new byte[]{}, 105), requestPosition);
            }
        }

        paramsMap.put(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 229));
        paramsMap.put(StringDecoder.decode(new byte[]{}, 207), mediaUrl);
        String videoRateStr = adModel.getDesc();
        paramsMap.put(StringDecoder.decode(new byte[]{}, 193), videoRateStr);

        String webActionStr = adModel.getButtonText();
        paramsMap.put(StringDecoder.decode(new byte[]{}, 11), webActionStr);
        // Without bid info the price is sent as an empty string rather than being left out.
        paramsMap.put(StringDecoder.decode(new byte[]{}, 1), adModel.getBidInfo() != null ? adModel.getBidInfo().getPrice() : "");

        String idea_id = String.valueOf(adModel.getSequence());
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 89), idea_id);

        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 26), extText);

        // A missing extra is reported as a cpm of -1 instead of failing.
        String cpm = String.valueOf((adModel.getExtra() == null ? -1 : adModel.getExtra().getCpm()));
        paramsMap.put(StringDecoder2.decryptString(new byte[]{}, 176), cpm);

        AdDataUtils.fillReportParams(adModel, paramsMap);

        // The caller's report URL and media URL become the record's target and report URLs, in
        // that order.
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 173), paramsMap), StringDecoder.decode(new byte[]{}, 108));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getExtraText());
        adRequestRecord.setTargetUrl(reportUrl);
        adRequestRecord.setReportUrl(mediaUrl);
        AdReportHelper.dispatchRecord(adRequestRecord);
    }

    /**
     * Passes every argument unchanged to AdReportHelper.reportWithRequest, with null as the final
     * argument.
     */
    public static void reportAdImpression(AdRequest adRequest, AdModel adModel ,int adMode, int behavior, int appStatus, int status, String link, String name, int sequence) {
        AdReportHelper.reportWithRequest(adRequest, adModel, adMode, behavior, appStatus, status, link, name, sequence, null);
    }

    // A deeplink jump's result (0 opened, 1 failed), reported as a click event of the ad
    public static void reportDeepLink(AdModel adModel, int result, String clickSource, int triggerArea, int triggerType, String triggerPoint) {
        // A fixed 0 and an empty string fill the two parameters between the result and the click
        // source.
        AdReportHelper.reportAdEvent(adModel, result, 0, "", clickSource, triggerArea, triggerType, triggerPoint);
    }
}
