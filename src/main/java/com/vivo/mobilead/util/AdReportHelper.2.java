package com.vivo.mobilead.util;

import app.sdk.config.manager.AppConfigManager;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.parser.BaseParser.AdConfig;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;

import java.util.HashMap;
import java.util.Map;

public class AdReportHelper{

    /**
     * 广告事件上报
     *
     * @param adModel   广告对象
     * @param code      回调code
     * @param reportUrl 上报域名
     */
    public static void reportAdEvent(final AdModel adModel, final String code, final String reportUrl) {
        if (adModel == null || TextUtils.isEmpty(code)) {
            return;
        }
        ThreadManager.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                Map map = new HashMap();
                map.put(StringDecoder.decryptString(new byte[]{}, 127), StringDecoder2.decryptString(new byte[]{}, 27));
                String clickArea = adModel.getClickArea();
                map.put(StringDecoder.decryptString(new byte[]{}, 186), clickArea);
                String buttonName = adModel.getButtonName();
                map.put(StringDecoder2.decryptString(new byte[]{}, 74), buttonName);
                String clickType = adModel.getClickType();
                map.put(StringDecoder2.decryptString(new byte[]{}, 22), clickType);
                String clickNum = String.valueOf(adModel.getClickNum());
                map.put(StringDecoder2.decryptString(new byte[]{}, 67), clickNum);
                map.put(StringDecoder2.decryptString(new byte[]{}, 201), code);
                String bookType = String.valueOf(adModel.getBookInfo() == null ? -1 : adModel.getBookInfo().getBookType());
                map.put(StringDecoder.decryptString(new byte[]{}, 112), bookType);
                String appName;
                if (adModel.getAppInfo() != null) {
                    appName = adModel.getAppInfo().getName();
                    map.put(StringDecoder2.decryptString(new byte[]{}, 136), appName);
                } else {
                    map.put(StringDecoder2.decryptString(new byte[]{}, 75), adModel.getMaterialInfo() != null ? adModel.getMaterialInfo().getName() : "");
                }
                AdReportHelper.forwardReport(adModel.getToken(), adModel.getPositionId(), reportUrl, null, map);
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
        try {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decryptString(new byte[]{}, 85), StringDecoder.decryptString(new byte[]{}, 72));
            map.put(StringDecoder.decryptString(new byte[]{}, 205), errorCode);
            map.put(StringDecoder.decryptString(new byte[]{}, 252), AppConfigManager.getInstance().getAppConfig(appIdMode).getAppId());
            map.put(StringDecoder.decryptString(new byte[]{}, 193), String.valueOf(advertiserId));
            map.put(StringDecoder2.decryptString(new byte[]{}, 223), AppConfigManager.getInstance().getAppConfig(appIdMode).getPackageName());
            map.put(StringDecoder2.decryptString(new byte[]{}, 215), AppConfigManager.getInstance().getAppConfig(appIdMode).getVersionName());
            map.put(StringDecoder2.decryptString(new byte[]{}, 204), AppConfigManager.getInstance().getAppConfig(appIdMode).getVersionCode());
            map.put(StringDecoder2.decryptString(new byte[]{}, 12), String.valueOf(appIdMode));
            dispatchReport(new AdRequestRecord((AdRequestRecord.buildParams(StringDecoder2.decryptString(new byte[]{}, 173), map)), StringDecoder2.decryptString(new byte[]{}, 17)));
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
        if (adModel.getAppInfo() != null) {
            appName = adModel.getAppInfo().getName();
            map.put(StringDecoder2.decryptString(new byte[]{}, 122), appName);
        } else if (adModel.getMaterialInfo() != null) {
            appName = adModel.getMaterialInfo().getName();
            map.put(StringDecoder2.decryptString(new byte[]{}, 158), appName);
        }
        String bookType = String.valueOf(adModel.getBookInfo().getBookType());
        map.put(StringDecoder2.decryptString(new byte[]{}, 134), bookType);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.buildParams(StringDecoder2.decryptString(new byte[]{}, 104), map), StringDecoder.decryptString(new byte[]{}, 46));
        record.setToken(adModel.getToken());
        record.setClickUrl(model);
        record.setPositionId(adModel.getPositionId());
        DatabaseManager.getInstance().insert(record);
        ReportManager.getInstance().report(record);
    }

    /**
     * 广告激励上报
     */
    public static void reportAdStatistics(AdRequest adRequest, AdModel adModel, int triggerType, int clickTimes, int clickDuration, int displayElapsedTime, String reportUrl, String clickUrl, int reportCase) {
        reportAdStatistics(adRequest, adModel, triggerType, clickTimes, clickDuration, displayElapsedTime, reportUrl, clickUrl, reportCase, null);
    }

    /**
     * 广告激励上报
     */
    public static void reportAdStatistics(AdRequest adRequest, AdModel adModel, int triggerType, int clickTimes, int clickDuration, int displayElapsedTime, String reportUrl, String clickUrl, int reportCase, Map<String, String> exMap) {
        if (adModel == null) {
            return;
        }
        adModel.setReportTime(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        if (exMap != null) map.putAll(exMap);
        map.put(StringDecoder2.decryptString(new byte[]{}, 246), StringDecoder.decryptString(new byte[]{}, 144));
        map.put(StringDecoder2.decryptString(new byte[]{}, 130), reportUrl);
        String clickType = adModel.getClickType();
        map.put(StringDecoder.decryptString(new byte[]{}, 222), clickType);
        String buttonName = adModel.getButtonName();
        map.put(StringDecoder.decryptString(new byte[]{}, 81), buttonName);
        String appName;
        if (adModel.getAppInfo() != null) {
            appName = adModel.getAppInfo().getName();
            map.put(StringDecoder.decryptString(new byte[]{}, 8), appName);
            String bidInfoAPKSource = String.valueOf(1);
            map.put(StringDecoder2.decryptString(new byte[]{}, 211), bidInfoAPKSource);
        } else if (adModel.getMaterialInfo() != null) {
            appName = adModel.getMaterialInfo().getName();
            map.put(StringDecoder.decryptString(new byte[]{}, 57), appName);
        }
        String clickNum = String.valueOf(adModel.getClickNum());
        map.put(StringDecoder2.decryptString(new byte[]{}, 167), clickNum);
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
        String shakeDisable = String.valueOf(AdConfig.shakeDisable);
        map.put(StringDecoder.decryptString(new byte[]{}, 118), shakeDisable);
        if (adModel.isConvertAd()) {
            AdInfo adInfo = adModel.getAdInfo();
            if (adInfo != null && adInfo.hasConvertIcon()) {
                String convertIconUrl = Base64.encodeToString(adInfo.getConvertIconUrl().getBytes(), 2);
                map.put(StringDecoder2.decryptString(new byte[]{}, 146), convertIconUrl);
            }
        }
        // template types 1 and 2 are reported shifted by one, anything else as 1
        int templateType;
        if (adModel.getViewConfig() != null && adModel.getViewConfig().getTemplate() != null) {
            int originTemplateType = adModel.getViewConfig().getTemplate().getTemplateType();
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
        String materialType = String.valueOf(adModel.getMaterialType());
        map.put(StringDecoder.decryptString(new byte[]{}, 71), materialType);
        String bookType = String.valueOf(adModel.getBookInfo() == null ? -1 : adModel.getBookInfo().getBookType());
        map.put(StringDecoder.decryptString(new byte[]{}, 142), bookType);
        AdItemConfig aiConfig = adModel.getAdItemConfig();
        if (aiConfig != null && aiConfig.isEnabled() && aiConfig.isValid()) {
            String iconUrl = aiConfig.getIconUrl();
            map.put(StringDecoder.decryptString(new byte[]{}, 224), iconUrl);
            String actionDesc = aiConfig.getActionDesc();
            map.put(StringDecoder.decryptString(new byte[]{}, 38), actionDesc);
            String actionType = String.valueOf(aiConfig.getActionType());
            map.put(StringDecoder2.decryptString(new byte[]{}, 232), actionType);
        }
        long currentTimeMillis = System.currentTimeMillis();
        String duration = String.valueOf(currentTimeMillis - parseFirstLong(adModel.getToken()));
        map.put(StringDecoder2.decryptString(new byte[]{}, 17), duration);
        String splashReqTime = String.valueOf(currentTimeMillis - adModel.getRequestTime());
        map.put(StringDecoder.decryptString(new byte[]{}, 36), splashReqTime);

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
            map.put(StringDecoder.decryptString(new byte[]{}, 240), AdCheckUtil.isSecondJumpAd(adModel) ? StringDecoder2.decryptString(new byte[]{}, 144) : StringDecoder.decryptString(new byte[]{}, 77));
        }

        AdViewHelper.fillAdReportMap(adModel, map);

        ReportUtil.appendCommonParams(map);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.buildParams(StringDecoder.decryptString(new byte[]{}, 53), map), StringDecoder.decryptString(new byte[]{}, 122));
        record.setPositionId(adModel.getPositionId());
        record.setToken(adModel.getToken());
        record.setClickUrl(clickUrl);
        record.setExtraParam(adModel.getExtraParam());
        record.setReportUrl(reportUrl);
        dispatchReport(record);
    }

    public static void reportErrorMessage(String notificationType, String message) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decryptString(new byte[]{}, 234), StringDecoder2.decryptString(new byte[]{}, 50));
        map.put(StringDecoder.decryptString(new byte[]{}, 63), message);
        AdReportHelper.sendEvent(null, null, null, null, map);
    }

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
        if (model.getAppInfo() != null) {
            appName = model.getAppInfo().getName();
            map.put(StringDecoder2.decryptString(new byte[]{}, 197), appName);
        } else if (model.getMaterialInfo() != null) {
            appName = model.getMaterialInfo().getName();
            map.put(StringDecoder.decryptString(new byte[]{}, 83), appName);
        }
        String bookType = String.valueOf(model.getBookInfo().getBookType());
        map.put(StringDecoder.decryptString(new byte[]{}, 189), bookType);
        String materialType = String.valueOf(model.getMaterialType());
        map.put(StringDecoder2.decryptString(new byte[]{}, 48), materialType);
        String clickNum = String.valueOf(model.getClickNum());
        map.put(StringDecoder2.decryptString(new byte[]{}, 87), clickNum);
        String count = String.valueOf(adCount);
        map.put(StringDecoder.decryptString(new byte[]{}, 56), count);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.buildParams(StringDecoder.decryptString(new byte[]{}, 198), map), StringDecoder.decryptString(new byte[]{}, 150));
        record.setToken(model.getToken());
        dispatchReport(record);
    }

    public static void reportEvent(String eventType, String eventId, String eventCode, String content, String reportUrl) {
        reportEventWithType(eventType, eventId, eventCode, content, 1, reportUrl);
    }

    public static void reportEventWithType(String eventType, String eventId, String eventCode, String content, int duration, String reportUrl) {
        reportSimple(eventType, eventId, eventCode, content, duration, reportUrl, false, null);
    }

}
