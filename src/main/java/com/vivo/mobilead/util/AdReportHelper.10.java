package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.RetryPolicy;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.AdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告上报助手类，用于处理广告上报逻辑
 */
public class AdReportHelper {

    /**
     * 事件上报
     */
    public static void reportAdEvent(AdModel adModel, String description, String source, String eventData, int eventId, String eventType, int sequenceId) {
        if (adModel == null) {
            return;
        }
        adModel.setCacheTime(System.currentTimeMillis());
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder2.decode(new byte[]{}, 210), StringDecoder2.decode(new byte[]{}, 184));
        data.put(StringDecoder.decode(new byte[]{}, 201), source);
        data.put(StringDecoder2.decode(new byte[]{}, 225), adModel.getDesc());
        data.put(StringDecoder.decode(new byte[]{}, 34), adModel.getButtonText());
        data.put(StringDecoder2.decode(new byte[]{}, 64), String.valueOf(eventId));
        if (adModel.getBidInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 20), adModel.getBidInfo().getPrice());
            data.put(StringDecoder2.decode(new byte[]{}, 43), String.valueOf(1));
        } else if (adModel.getDeeplinkInfo() != null) {
            data.put(StringDecoder.decode(new byte[]{}, 180), adModel.getDeeplinkInfo().getUrl());
        }
        data.put(StringDecoder.decode(new byte[]{}, 131), eventData);
        data.put(StringDecoder.decode(new byte[]{}, 2), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));
        data.put(StringDecoder2.decode(new byte[]{}, 160), String.valueOf(adModel.getSequence()));
        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 25), String.valueOf(adModel.isPrepared() ? System.currentTimeMillis() - adModel.getFileSize() : adConfig.getCacheDuration()));
        }
        if (adModel.getAdMode() == 9) {
            data.put(StringDecoder2.decode(new byte[]{}, 188), String.valueOf(adModel.getPageType()));
        }
        if (!TextUtils.isEmpty(eventType)) {
            eventType = Base64.encodeToString(eventType.getBytes(), Base64.NO_WRAP);
            data.put(StringDecoder.decode(new byte[]{}, 250), eventType);
        }
        if (adModel.getAdMode() == 9) {
            AdItemConfig landingConfig = adModel.getLandingInfo();
            if (landingConfig != null) {
                data.put(StringDecoder.decode(new byte[]{}, 24), landingConfig.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        String timeCost = String.valueOf(System.currentTimeMillis() - adModel.getRequestTime());
        data.put(StringDecoder.decode(new byte[]{}, 9), timeCost);
        timeCost = String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText()));
        data.put(StringDecoder.decode(new byte[]{}, 51), timeCost);
        AdViewHelper.fillAdReportMap(adModel, data);
        CommonParamsFiller.fillCommonParams(data);
        if (sequenceId != -1) {
            String seq = String.valueOf(sequenceId);
            data.put(StringDecoder2.decode(new byte[]{}, 142), seq);
        }

        sendEvent(adModel.getExtraText(), adModel.getTitle(), description, null, data);
    }

    /**
     * 广告事件详情上报
     */
    public static void reportAdEventDetail(AdModel adModel, int eventId, String description, String source, String extraData, int time, int reqId, String markerId, int positionId, int reqFrom) {
        reportDetail(adModel, eventId, description, source, extraData, time, reqId, null, -1, markerId, positionId, reqFrom);
    }

    /**
     * 带追踪信息的广告事件上报
     */
    public static void reportAdEventWithTrack(AdModel adModel, int eventId, String description, String source, String extraData, int time, int reqId, RetryPolicy retryPolicy, int sequenceId, String markerId, int positionId, int reqFrom) {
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
        if (reqId != -999) {
            data.put(StringDecoder.decode(new byte[]{}, 7), String.valueOf(reqId));
        }
        if (adModel.getBidInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 157), adModel.getBidInfo().getPrice());
            data.put(StringDecoder.decode(new byte[]{}, 32), String.valueOf(1));
        } else if (adModel.getDeeplinkInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 144), adModel.getDeeplinkInfo().getUrl());
        }
        data.put(StringDecoder.decode(new byte[]{}, 225), extraData);
        data.put(StringDecoder.decode(new byte[]{}, 35), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));
        data.put(StringDecoder2.decode(new byte[]{}, 193), String.valueOf(adModel.getSequence()));
        data.put(StringDecoder.decode(new byte[]{}, 11), String.valueOf(eventId));
        if (adModel.getAdMode() == 9) {
            data.put(StringDecoder2.decode(new byte[]{}, 103), String.valueOf(adModel.getPageType()));
        }
        // 汇总有效监测项的名称
        AdInfo adInfo = adModel.getImageInfo();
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
        time = 1;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getVideoConfig() != null) {
            int videoType = adModel.getSlotInfo().getVideoConfig().getType();
            // 视频类型映射逻辑
            if (videoType == 1 || videoType == 2) {
                time = videoType + 1;
            }
        }
        data.put(StringDecoder2.decode(new byte[]{}, 6), String.valueOf(time));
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
        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            data.put(StringDecoder.decode(new byte[]{}, 242), String.valueOf(adModel.isPrepared() ? System.currentTimeMillis() - adModel.getFileSize() : adConfig.getCacheDuration()));
        }
        AdViewHelper.fillAdReportMap(adModel, data);
        AdDataUtils.fillReportParams(adModel, data);
        CommonParamsFiller.fillCommonParams(data);
        if (sequenceId != -1) {
            String attempt = String.valueOf(sequenceId);
            data.put(StringDecoder.decode(new byte[]{}, 246), attempt);
        }
        if (!TextUtils.isEmpty(markerId)) {
            String monitorTypes = "";
            AdInfo adInfo1 = adModel.getImageInfo();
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

        if (positionId != -1) {
            String position = String.valueOf(positionId);
            data.put(StringDecoder.decode(new byte[]{}, 37), position);
        }
        String fromValue = String.valueOf(ReportValueUtils.toReportValue(reqFrom));
        data.put(StringDecoder2.decode(new byte[]{}, 223), fromValue);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), description, null, data);
    }

    /**
     * 广告请求状态上报
     */
    public static void reportAdWithParams(AdRequest request, AdModel adModel, AdParams adParams, int viewMode, int viewProgress, String url, long elapsedTime, String statusInfo, int statusCode) {
        if (adParams == null) {
            return;
        }
        reportAdStatus(request, adModel, viewMode, viewProgress, adParams.getSourceAppend(), url, adParams.getSplashOrientation(), elapsedTime, statusInfo, statusCode);
    }

    /**
     * 广告状态上报
     */
    public static void reportAdStatus(AdRequest request, AdModel adModel, int viewMode, int viewProgress, String sourceAppend, String url, int splashOrientation, long elapsedTime, String statusInfo, int statusCode) {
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
        data.put(StringDecoder2.decode(new byte[]{}, 196), String.valueOf(adModel.getExtra().getType()));
        if (adModel.getBidInfo() != null) {
            data.put(StringDecoder2.decode(new byte[]{}, 161), String.valueOf(1));
            String price = adModel.getBidInfo().getPrice();
            data.put(StringDecoder.decode(new byte[]{}, 108), price);
        } else if (adModel.getDeeplinkInfo() != null) {
            String deeplinkUrl = adModel.getDeeplinkInfo().getUrl();
            data.put(StringDecoder.decode(new byte[]{}, 166), deeplinkUrl);
        }
        if (adModel.getAdMode() == 2) {
            data.put(StringDecoder.decode(new byte[]{}, 59), String.valueOf(viewMode));
            if (viewMode == 2) {
                data.put(StringDecoder2.decode(new byte[]{}, 219), String.valueOf(viewProgress));
            }
            data.put(StringDecoder2.decode(new byte[]{}, 3), adModel.isReported() ? String.valueOf(2) : String.valueOf(1));
        }
        if (adModel.isReported()) {
            AdInfo adInfo = adModel.getImageInfo();
            if (adInfo != null && adInfo.isValid()) {
                String encodedName = Base64.encodeToString(adInfo.getName().getBytes(), Base64.NO_WRAP);
                data.put(StringDecoder2.decode(new byte[]{}, 100), encodedName);
            }
        }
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
        String value = String.valueOf(getAdSourceType(adModel));
        data.put(StringDecoder2.decode(new byte[]{}, 148), value);
        long currentTime = System.currentTimeMillis();
        value = String.valueOf(currentTime - parseFirstLong(adModel.getExtraText()));
        data.put(StringDecoder.decode(new byte[]{}, 218), value);
        value = String.valueOf(currentTime - adModel.getRequestTime());
        data.put(StringDecoder.decode(new byte[]{}, 190), value);
        data.put(StringDecoder2.decode(new byte[]{}, 170), String.valueOf(adModel.isPrepared() ? System.currentTimeMillis() - adModel.getFileSize() : adModel.getSlotInfo().getCacheDuration()));
        AdViewHelper.fillAdReportMap(adModel, data);
        AdDataUtils.fillReportParams(adModel, data);
        CommonParamsFiller.fillCommonParams(data);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 209), data), StringDecoder.decode(new byte[]{}, 23));
        record.setTitle(adModel.getTitle());
        record.setAdCode(adModel.getExtraText());
        record.setTargetUrl(sourceAppend);
        record.setReportUrl(url);
        dispatchReport(record);
    }

    /**
     * 简单广告事件上报
     */
    public static void reportAdEventSimple(AdModel adModel, int eventId, String description, String source) {
        reportAdEventWithSource(adModel, eventId, description, source, null);
    }
}
