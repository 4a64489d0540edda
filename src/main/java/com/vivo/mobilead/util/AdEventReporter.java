/*
 * Builds ad event reports and hands them to the ReportManager singleton. Each public method first
 * asks AdJumpHelper whether one bit index of the AdManager report flags is set, and returns
 * silently when it is not; the methods that take an AdModel also return when the model is null. A
 * method then fills a fresh HashMap with string values under keys from the two decoder classes,
 * one entry pairing a decoded key with a decoded fixed value. Nearly every value passes through
 * defaultIfEmpty first. AdRequestRecord.appendParams merges the map with a decoded base string,
 * and the record built from it gets an ad code and title before submission. No state is kept
 * between calls; the overloads without an extra value pass "" for it and delegate.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ItemLabel;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.unified.exitFloat.ExitFloatItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so each call builds its own map and record and shares nothing with earlier calls
 * apart from the AdManager and ReportManager instances it looks up.
 */
public class AdEventReporter {
    /**
     * Turns null or zero-length text into the placeholder "-10000", the decimal text of -10000,
     * and returns any other text unchanged. For example null gives "-10000", while a single space
     * is kept, because TextUtils.isEmpty does not trim.
     */
    private static String defaultIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? String.valueOf(-10000) : value;
    }

    /**
     * Reports the ad's button text, description, audio flag and extra source, with its action type
     * under two keys, plus the caller's functionScenes and transportContent. The model's extra
     * text becomes the record's ad code and its title the record title.
     */
    public static void reportAdShow(AdModel adModel, String functionScenes, String transportContent) {
        // The flag gate runs before the null check, so when bit 5 is clear the model is never
        // read.
        if ((!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 5))) return;
        if (null == adModel) {
            return;
        }
        // AdCheckUtil's answer is folded to "1" or "0". That text is never empty, so the
        // defaultIfEmpty call it later passes through returns it as is.
        String isAudio = String.valueOf(AdCheckUtil.isAudioAd(adModel) ? 1 : 0);
        DeviceScreenUtils.getPackageName();
        // With no extra the source text is "", and defaultIfEmpty turns it into "-10000" before it
        // is put. A missing extra is therefore reported as "-10000".
        String downloadSource = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        // HashMap keeps one value per key, so if two decoded keys ever come out equal, the later
        // put replaces the earlier value.
        Map<String, String> params = new HashMap<>();
        // This entry carries a decoded fixed value, not ad data. The entries below carry the
        // model's fields and the caller's texts.
        params.put(StringDecoder2.decryptString(new byte[]{}, 171), StringDecoder2.decryptString(new byte[]{}, 79));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder.decode(new byte[]{}, 31), buttonText);
        // The action type is turned into text here, and the same value is put again under a second
        // key before the record is built.
        String from = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 44), from);
        String isClear = defaultIfEmpty(isAudio);
        params.put(StringDecoder2.decryptString(new byte[]{}, 95), isClear);
        String description = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder.decode(new byte[]{}, 97), description);
        String dialogStyle = defaultIfEmpty(functionScenes);
        params.put(StringDecoder.decode(new byte[]{}, 104), dialogStyle);
        String channel = defaultIfEmpty(downloadSource);
        params.put(StringDecoder.decode(new byte[]{}, 189), channel);
        String isSwitch = defaultIfEmpty(transportContent);
        params.put(StringDecoder.decode(new byte[]{}, 47), isSwitch);
        String byteType = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 179), byteType);
        // appendParams combines a decoded base string with the finished map, and the record also
        // takes a second decoded string. Every put is done before this call.
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 151), params), StringDecoder.decode(new byte[]{}, 151));
        // Extra text and title go through the same placeholder rule as the map values, so the
        // record never carries null or empty text for them.
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        // Submission is left entirely to the ReportManager singleton; this method neither waits
        // for nor checks the outcome.
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Click report with the same fields as reportAdShow minus the audio flag. The caller's channel
     * and channelType take the two caller slots, and it is gated on bit 5.
     */
    public static void reportAdClick(AdModel adModel, String channel, String channelType) {
        if ((!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 5))) return;
        if (null == adModel) {
            return;
        }
        DeviceScreenUtils.getPackageName();
        // Despite its name, this local holds the extra's source text, or "" when the model has no
        // extra.
        String androidId = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 14), StringDecoder2.decryptString(new byte[]{}, 193));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder2.decryptString(new byte[]{}, 10), buttonText);
        // The local names in this method do not match their contents: lpFeature and adInfo both
        // hold the action type, label the description, adDesc the channel, adc the source and info
        // the channelType.
        String lpFeature = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder2.decryptString(new byte[]{}, 116), lpFeature);
        String label = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder.decode(new byte[]{}, 147), label);
        String adDesc = defaultIfEmpty(channel);
        params.put(StringDecoder2.decryptString(new byte[]{}, 99), adDesc);
        String adc = defaultIfEmpty(androidId);
        params.put(StringDecoder2.decryptString(new byte[]{}, 31), adc);
        String info = defaultIfEmpty(channelType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 198), info);
        String adInfo = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 224), adInfo);
        // The record is built from appendParams over the decoded base string and the map, plus a
        // second decoded string, as in the other ad reports.
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 106), params), StringDecoder2.decryptString(new byte[]{}, 22));
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Close report, the only ad report here gated on bit 4 instead of bit 5. Otherwise it carries
     * the same fields as reportAdShow, with channel and channelType in the caller slots.
     */
    public static void reportAdClose(AdModel adModel, String channel, String channelType) {
        if ((!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 4))) return;
        if (null == adModel) {
            return;
        }
        // The audio flag is "1" or "0", so it always survives defaultIfEmpty unchanged.
        String isAudio = String.valueOf(AdCheckUtil.isAudioAd(adModel) ? 1 : 0);
        DeviceScreenUtils.getPackageName();
        // Holds the extra's source text despite its name; "" when there is no extra, which is
        // reported as "-10000".
        String androidId = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 2));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder.decode(new byte[]{}, 6), buttonText);
        // Locals here are named after unrelated things. transportContent and destroy hold the
        // action type, functionScenes the audio flag, switchBackScenes the description,
        // packageName the channel, and the two deeplink locals the source and channelType.
        String transportContent = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 11), transportContent);
        String functionScenes = defaultIfEmpty(isAudio);
        params.put(StringDecoder2.decryptString(new byte[]{}, 60), functionScenes);
        String switchBackScenes = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder.decode(new byte[]{}, 179), switchBackScenes);
        String packageName = defaultIfEmpty(channel);
        params.put(StringDecoder.decode(new byte[]{}, 177), packageName);
        String deeplinkSuccessReportUrl = defaultIfEmpty(androidId);
        params.put(StringDecoder.decode(new byte[]{}, 30), deeplinkSuccessReportUrl);
        String deeplinkFailedReportUrl = defaultIfEmpty(channelType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 161), deeplinkFailedReportUrl);
        String destroy = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 111), destroy);
        // Extra text and title are set only after the record exists, so they are not part of the
        // map handed to appendParams.
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 79), params), StringDecoder2.decryptString(new byte[]{}, 9));
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Download report, gated on bit 5. It carries the same field set as the close report: button
     * text, action type twice, audio flag, description, channel, source and channelType.
     */
    public static void reportAdDownload(AdModel adModel, String channel, String channelType) {
        if (!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 5)) return;
        if (adModel == null) {
            return;
        }
        String isAudio = String.valueOf(AdCheckUtil.isAudioAd(adModel) ? 1 : 0);
        DeviceScreenUtils.getPackageName();
        // An absent extra yields "", which defaultIfEmpty below turns into "-10000".
        String downloadSource = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 56));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder2.decryptString(new byte[]{}, 34), buttonText);
        String lpFeature = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 69), lpFeature);
        // landingPage holds the audio flag, "1" or "0", not page data.
        String landingPage = defaultIfEmpty(isAudio);
        params.put(StringDecoder2.decryptString(new byte[]{}, 252), landingPage);
        String label = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder.decode(new byte[]{}, 98), label);
        String adDesc = defaultIfEmpty(channel);
        params.put(StringDecoder.decode(new byte[]{}, 118), adDesc);
        String adc = defaultIfEmpty(downloadSource);
        params.put(StringDecoder2.decryptString(new byte[]{}, 43), adc);
        String info = defaultIfEmpty(channelType);
        params.put(StringDecoder.decode(new byte[]{}, 75), info);
        String adInfo = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 199), adInfo);
        // As in the other reports, the map is complete before appendParams reads it.
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 69), params), StringDecoder.decode(new byte[]{}, 170));
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Install report, gated on bit 5 and without the audio flag. It carries the button text,
     * action type, description, channel, source and channelType, with extra text and title on the
     * record.
     */
    public static void reportAdInstall(AdModel adModel, String channel, String channelType) {
        if ((!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 5))) return;
        if (null == adModel) {
            return;
        }
        DeviceScreenUtils.getPackageName();
        // Source text of the extra, or "" if absent, despite the local's name.
        String androidId = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 176), StringDecoder2.decryptString(new byte[]{}, 23));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder.decode(new byte[]{}, 34), buttonText);
        String innerPage = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 176), innerPage);
        // manufacturer holds the description, androidIdN the channel and bdMap the channelType;
        // the names do not describe the values.
        String manufacturer = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder.decode(new byte[]{}, 156), manufacturer);
        String androidIdN = defaultIfEmpty(channel);
        params.put(StringDecoder.decode(new byte[]{}, 242), androidIdN);
        String adc = defaultIfEmpty(androidId);
        params.put(StringDecoder2.decryptString(new byte[]{}, 40), adc);
        String bdMap = defaultIfEmpty(channelType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 164), bdMap);
        String adInfo = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 221), adInfo);
        // The record again pairs appendParams output with a second decoded string, then gets ad
        // code and title.
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 223), params), StringDecoder2.decryptString(new byte[]{}, 99));
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Deeplink report, gated on bit 5, with the same field set as the click and install reports.
     */
    public static void reportAdDeeplink(AdModel adModel, String channel, String channelType) {
        if ((!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 5))) return;
        if (null == adModel) {
            return;
        }
        DeviceScreenUtils.getPackageName();
        // Holds the extra's source text, or "" when there is no extra.
        String androidId = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 218));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder2.decryptString(new byte[]{}, 81), buttonText);
        // nativePage and bdMap hold the action type, packageName the description, packageName2 the
        // channel, androidIdS the source and adc the channelType.
        String nativePage = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 107), nativePage);
        String packageName = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder2.decryptString(new byte[]{}, 186), packageName);
        String packageName2 = defaultIfEmpty(channel);
        params.put(StringDecoder2.decryptString(new byte[]{}, 2), packageName2);
        String androidIdS = defaultIfEmpty(androidId);
        params.put(StringDecoder.decode(new byte[]{}, 94), androidIdS);
        String adc = defaultIfEmpty(channelType);
        params.put(StringDecoder.decode(new byte[]{}, 70), adc);
        String bdMap = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder.decode(new byte[]{}, 218), bdMap);
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 4), params), StringDecoder.decode(new byte[]{}, 18));
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Overload that passes "" for the last value. reportBasicEventWithExtra writes that "" as it
     * is, because that value alone does not go through defaultIfEmpty.
     */
    public static void reportBasicEvent(String pag, String source, String ad, String channelType, String androidId, String no_page_visit_event) {
        reportBasicEventWithExtra(pag, source, ad, channelType, androidId, no_page_visit_event, "");
    }

    /**
     * Gated on bit 1. pag becomes the record title and no ad code is set. ad, channelType,
     * androidId and no_page_visit_event go into the map with the placeholder rule, and name goes
     * in last.
     */
    public static void reportBasicEventWithExtra(String pag, String source, String ad, String channelType, String androidId, String no_page_visit_event, String name) {
        if (!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 1)) return;
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 139));
        String androidIdN = defaultIfEmpty(ad);
        params.put(StringDecoder2.decryptString(new byte[]{}, 140), androidIdN);
        String action = defaultIfEmpty(channelType);
        params.put(StringDecoder.decode(new byte[]{}, 241), action);
        String adc = defaultIfEmpty(androidId);
        params.put(StringDecoder2.decryptString(new byte[]{}, 50), adc);
        String imei = defaultIfEmpty(no_page_visit_event);
        params.put(StringDecoder2.decryptString(new byte[]{}, 68), imei);
        // String.valueOf leaves "" as "" and turns a null name into the text "null", so unlike the
        // other values this one is never replaced by "-10000".
        String oaid = String.valueOf(name);
        params.put(StringDecoder2.decryptString(new byte[]{}, 231), oaid);
        // The record is built the same way as in the ad reports, with its own decoded base and
        // second string.
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 80), params), StringDecoder.decode(new byte[]{}, 208));
        requestRecord.setTitle(defaultIfEmpty(pag));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Overload that passes "" for isRegisterReceiver. In the method it calls, that "" goes through
     * defaultIfEmpty and is reported as "-10000", unlike the "" passed by reportBasicEvent.
     */
    public static void reportDetailedEvent(String pag, String source, String ad, String channelType, String androidId, String no_page_visit_event, String interstitial, String banner, String splash, String bdMap) {
        reportDetailedEventWithExtra(pag, source, ad, channelType, androidId, no_page_visit_event, interstitial, banner, splash, bdMap, "");
    }

    /**
     * Gated on bit 2. androidId becomes the ad code and pag the title. Eight texts go into the map
     * with the placeholder rule: ad, channelType, no_page_visit_event, interstitial, banner,
     * splash, bdMap and isRegisterReceiver.
     */
    public static void reportDetailedEventWithExtra(String pag, String source, String ad, String channelType, String androidId, String no_page_visit_event, String interstitial, String banner, String splash, String bdMap, String isRegisterReceiver) {
        if (!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 2)) return;
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 127));
        // Local names do not match contents. networkType holds ad, deviceInfo channelType, nowTime
        // no_page_visit_event and isBackground interstitial.
        String networkType = defaultIfEmpty(ad);
        params.put(StringDecoder2.decryptString(new byte[]{}, 188), networkType);
        String deviceInfo = defaultIfEmpty(channelType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 230), deviceInfo);
        String nowTime = defaultIfEmpty(no_page_visit_event);
        params.put(StringDecoder2.decryptString(new byte[]{}, 190), nowTime);
        String isBackground = defaultIfEmpty(interstitial);
        params.put(StringDecoder2.decryptString(new byte[]{}, 245), isBackground);
        String adCode = defaultIfEmpty(banner);
        params.put(StringDecoder.decode(new byte[]{}, 148), adCode);
        String imeiSet = defaultIfEmpty(splash);
        params.put(StringDecoder.decode(new byte[]{}, 45), imeiSet);
        String ghIs = defaultIfEmpty(bdMap);
        params.put(StringDecoder2.decryptString(new byte[]{}, 137), ghIs);
        String imeiS = defaultIfEmpty(isRegisterReceiver);
        params.put(StringDecoder.decode(new byte[]{}, 34), imeiS);
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 244), params), StringDecoder2.decryptString(new byte[]{}, 40));
        // The ad code here comes from the androidId argument, not from a model.
        requestRecord.setAdCode(defaultIfEmpty(androidId));
        requestRecord.setTitle(defaultIfEmpty(pag));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Gated on bit 3. Unlike the detailed report, pag goes into the map, source becomes the title
     * and no_page_visit_event the ad code. Nine caller texts are put, each defaulted to "-10000"
     * when null or empty.
     */
    public static void reportFullEvent(String pag, String source, String ad, String channelType, String androidId, String no_page_visit_event, String interstitial, String banner, String splash, String bdMap, String isRegisterReceiver, String reportUrl) {
        if (!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 3)) return;
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 164));
        // networkType holds pag, deviceInfo channelType, nowTime androidId, and the locals that
        // follow hold interstitial, banner, splash, bdMap, isRegisterReceiver and reportUrl in
        // that order.
        String networkType = defaultIfEmpty(pag);
        params.put(StringDecoder2.decryptString(new byte[]{}, 168), networkType);
        String deviceInfo = defaultIfEmpty(channelType);
        params.put(StringDecoder.decode(new byte[]{}, 96), deviceInfo);
        String nowTime = defaultIfEmpty(androidId);
        params.put(StringDecoder2.decryptString(new byte[]{}, 242), nowTime);
        String isBackground = defaultIfEmpty(interstitial);
        params.put(StringDecoder.decode(new byte[]{}, 58), isBackground);
        String adType = defaultIfEmpty(banner);
        params.put(StringDecoder.decode(new byte[]{}, 210), adType);
        String screenOrientation = defaultIfEmpty(splash);
        params.put(StringDecoder.decode(new byte[]{}, 254), screenOrientation);
        String screenSize = defaultIfEmpty(bdMap);
        params.put(StringDecoder2.decryptString(new byte[]{}, 19), screenSize);
        String ghIs = defaultIfEmpty(isRegisterReceiver);
        params.put(StringDecoder.decode(new byte[]{}, 11), ghIs);
        String imeiS = defaultIfEmpty(reportUrl);
        params.put(StringDecoder.decode(new byte[]{}, 12), imeiS);
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 230), params), StringDecoder2.decryptString(new byte[]{}, 254));
        // The ad code is no_page_visit_event and the title is source, the reverse of where the
        // detailed report puts its corresponding arguments.
        requestRecord.setAdCode(defaultIfEmpty(no_page_visit_event));
        requestRecord.setTitle(defaultIfEmpty(source));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Gated on bit 3, the same bit as reportFullEvent, so one flag turns both on or off. The list
     * of floats is folded into one JSON array text, and six caller texts plus pag as the title are
     * added.
     */
    public static void reportExitFloatEvents(List<ExitFloatItem> exit_float_swt, String pag, String source, String ad, String channelType, String androidId, String no_page_visit_event, String action_switch, String interstitial) {
        if (!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 3)) return;
        JSONArray exitFloatArray = new JSONArray();
        // A null or empty list skips the loop. The array stays empty and serialises to "[]", which
        // is non-empty, so defaultIfEmpty later keeps "[]".
        if (exit_float_swt != null && exit_float_swt.size() > 0) {
            for (ExitFloatItem exitFloatItem : exit_float_swt) {
                // Null items and items without a model add nothing, so the array can be shorter
                // than the list.
                if (exitFloatItem == null) continue;
                AdModel mAdModel = exitFloatItem.getAdModel();
                if (mAdModel == null) continue;
                JSONObject exitFloatObtion = new JSONObject();
                // Button text, extra text and description are added only when non-empty. An item
                // lacking them simply has no such key, rather than the "-10000" placeholder used
                // for the flat values.
                if (!TextUtils.isEmpty(mAdModel.getButtonText())) {
                    String pi = mAdModel.getButtonText();
                    JsonUtils.putSafely(exitFloatObtion, StringDecoder2.decryptString(new byte[]{}, 232), pi);
                }
                if (!TextUtils.isEmpty(mAdModel.getExtraText())) {
                    String ipv6 = mAdModel.getExtraText();
                    JsonUtils.putSafely(exitFloatObtion, StringDecoder.decode(new byte[]{}, 14), ipv6);
                }
                // The action type is added for every item that reaches this point, whether or not
                // the optional fields were present.
                String lp = String.valueOf(mAdModel.getActionType());
                JsonUtils.putSafely(exitFloatObtion, StringDecoder.decode(new byte[]{}, 111), lp);
                if (!TextUtils.isEmpty(mAdModel.getDesc())) {
                    String lpmd = mAdModel.getDesc();
                    JsonUtils.putSafely(exitFloatObtion, StringDecoder2.decryptString(new byte[]{}, 48), lpmd);
                }
                ItemLabel videoInfo = mAdModel.getVideoInfo();
                // The flag is "1" only when video info exists and its weight is exactly 1. Null
                // video info or a weight of 2, for example, gives "0".
                String pm = String.valueOf(videoInfo != null && 1 == videoInfo.getWeight() ? 1 : 0);
                JsonUtils.putSafely(exitFloatObtion, StringDecoder2.decryptString(new byte[]{}, 37), pm);
                // An object is appended only when it holds at least one entry after the putSafely
                // calls.
                if (exitFloatObtion.length() > 0) {
                    exitFloatArray.put(exitFloatObtion);
                }
            }
        }

        // The flat values are added after the loop; their order relative to the JSON building does
        // not matter, since they do not read it.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 101));
        String networkType = defaultIfEmpty(ad);
        params.put(StringDecoder2.decryptString(new byte[]{}, 85), networkType);
        String deviceInfo = defaultIfEmpty(channelType);
        params.put(StringDecoder.decode(new byte[]{}, 79), deviceInfo);
        String nowTime = defaultIfEmpty(androidId);
        params.put(StringDecoder.decode(new byte[]{}, 5), nowTime);
        String isBackground = defaultIfEmpty(no_page_visit_event);
        params.put(StringDecoder.decode(new byte[]{}, 162), isBackground);
        String adInfo = defaultIfEmpty(action_switch);
        params.put(StringDecoder.decode(new byte[]{}, 95), adInfo);
        String isOpenH5 = defaultIfEmpty(interstitial);
        params.put(StringDecoder2.decryptString(new byte[]{}, 143), isOpenH5);
        // The whole array text becomes one value, for example "[]" for an empty list or one object
        // per kept item otherwise.
        String ghIs = defaultIfEmpty(exitFloatArray.toString());
        params.put(StringDecoder2.decryptString(new byte[]{}, 23), ghIs);
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 18), params), StringDecoder.decode(new byte[]{}, 198));
        // Only a title is set here; this report carries no ad code.
        requestRecord.setTitle(defaultIfEmpty(pag));
        ReportManager.getInstance().report(requestRecord);
    }

    /**
     * Gated on bit 5. It carries the same fields as reportAdShow: button text, action type twice,
     * audio flag, description, extra source, the caller's channel and channelType, with extra text
     * and title on the record.
     */
    public static void reportAdEvent(AdModel adModel, String channel, String channelType) {
        if ((!AdJumpHelper.isBitSet(AdManager.getInstance().getReportFlags(), 5))) return;
        if (null == adModel) {
            return;
        }
        String isAudio = String.valueOf(AdCheckUtil.isAudioAd(adModel) ? 1 : 0);
        DeviceScreenUtils.getPackageName();
        // Source text of the extra, or "" when absent; defaultIfEmpty below maps "" to "-10000".
        String downloadSource = adModel.getExtra() == null ? "" : String.valueOf(adModel.getExtra().getSource());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 226));
        String buttonText = defaultIfEmpty(adModel.getButtonText());
        params.put(StringDecoder2.decryptString(new byte[]{}, 3), buttonText);
        // changeInfo and wxAppId both hold the action type, rpk the audio flag, ghIs the
        // description, eventKey the channel, urlMaps the source and event the channelType.
        String changeInfo = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder2.decryptString(new byte[]{}, 91), changeInfo);
        String rpk = defaultIfEmpty(isAudio);
        params.put(StringDecoder2.decryptString(new byte[]{}, 10), rpk);
        String ghIs = defaultIfEmpty(adModel.getDesc());
        params.put(StringDecoder2.decryptString(new byte[]{}, 23), ghIs);
        String eventKey = defaultIfEmpty(channel);
        params.put(StringDecoder.decode(new byte[]{}, 78), eventKey);
        String urlMaps = defaultIfEmpty(downloadSource);
        params.put(StringDecoder2.decryptString(new byte[]{}, 133), urlMaps);
        String event = defaultIfEmpty(channelType);
        params.put(StringDecoder.decode(new byte[]{}, 137), event);
        String wxAppId = defaultIfEmpty(String.valueOf(adModel.getActionType()));
        params.put(StringDecoder2.decryptString(new byte[]{}, 62), wxAppId);
        AdRequestRecord requestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 93), params), StringDecoder.decode(new byte[]{}, 200));
        requestRecord.setAdCode(defaultIfEmpty(adModel.getExtraText()));
        requestRecord.setTitle(defaultIfEmpty(adModel.getTitle()));
        ReportManager.getInstance().report(requestRecord);
    }
}
