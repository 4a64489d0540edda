package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import app.ads.slot.config.AdManager;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.ReportData;
import com.vivo.mobilead.model.AdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/*
 * Builds ad report parameter maps and hands them on for dispatch.
 */
public class AdReportHelper {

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
        if (adModel.getBidInfo() != null) {
            String title = adModel.getBidInfo().getTitle();
            params.put(StringDecoder2.decryptString(new byte[]{}, 10), title);
        } else if (adModel.getDeeplinkInfo() != null) {
            String title = adModel.getDeeplinkInfo().getName();
            params.put(StringDecoder2.decryptString(new byte[]{}, 141), title);
        }
        String extraType = String.valueOf(adModel.getExtra().getType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 12), extraType);
        params.put(StringDecoder2.decryptString(new byte[]{}, 62), String.valueOf(adShowWay));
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
        record.setAdCode(adModel.getExtraText());
        dispatchReport(record);
    }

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
        record.setReportUrl(model.getAdTypeName());
        dispatchReport(record);
    }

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

                appName = (adAppInfo != null) ? adAppInfo.getName() : title;

                if (materialInfo != null) {
                    appName = materialInfo.getTitle();
                }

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

            String logMessage = StringDecoder.decryptString(new byte[]{}, 142) + title;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 113), logMessage);

            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decryptString(new byte[]{}, 81), StringDecoder2.decryptString(new byte[]{}, 77));
            String bannerHeightStr = String.valueOf(bannerHeight);
            params.put(StringDecoder.decryptString(new byte[]{}, 170), bannerHeightStr);
            params.put(StringDecoder.decryptString(new byte[]{}, 13), reportUrl);
            String impressionStatus = String.valueOf(1);
            params.put(StringDecoder2.decryptString(new byte[]{}, 217), impressionStatus);
            params.put(StringDecoder.decryptString(new byte[]{}, 190), title);
            params.put(StringDecoder2.decryptString(new byte[]{}, 228), appName);
            params.put(StringDecoder2.decryptString(new byte[]{}, 11), buttonText);
            String bannerWidthStr = String.valueOf(bannerWidth);
            params.put(StringDecoder.decryptString(new byte[]{}, 203), bannerWidthStr);
            String bannerTypeStr = String.valueOf(firstElement.getBannerType());
            params.put(StringDecoder2.decryptString(new byte[]{}, 49), bannerTypeStr);

            if (isContentAdShow) {
                String contentFeveredPos = String.valueOf(exposedType);
                params.put(StringDecoder.decryptString(new byte[]{}, 63), contentFeveredPos);
            } else {
                String contentFeveredPosStr = String.valueOf(exposedType);
                params.put(StringDecoder.decryptString(new byte[]{}, 216), contentFeveredPosStr);
            }
            String limitShowNumStr = String.valueOf(limitShowNum);
            params.put(StringDecoder2.decryptString(new byte[]{}, 31), limitShowNumStr);
            if (firstElement.getAdMode() == 4) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 35), String.valueOf(firstElement.getBidInfo() != null ? 2 : 1));
            }
            String badTypeStr = String.valueOf(firstElement.getExtra() == null ? -1 : firstElement.getExtra().getType());
            params.put(StringDecoder2.decryptString(new byte[]{}, 108), badTypeStr);
            if (StringDecoder.decryptString(new byte[]{}, 237).equals(reportUrl) || StringDecoder.decryptString(new byte[]{}, 9).equals(reportUrl)) {
                String adSourceTypeStr = String.valueOf(AdReportHelper.getAdSourceType(firstElement));
                params.put(StringDecoder2.decryptString(new byte[]{}, 68), adSourceTypeStr);
            }
            if (firstElement != null) {
                String sequenceStr = String.valueOf(sequence);
                params.put(StringDecoder.decryptString(new byte[]{}, 116), sequenceStr);
            }
            if (9 == firstElement.getAdMode()) {
                String pageType = String.valueOf(firstElement.getPageType());
                params.put(StringDecoder.decryptString(new byte[]{}, 21), pageType);
            }
            if (AdCheckUtil.getCheckResult(firstElement) != null) {
                reportType = StringDecoder2.decryptString(new byte[]{}, 126);
            } else {
                reportType = StringDecoder.decryptString(new byte[]{}, 77);
            }
            params.put(StringDecoder2.decryptString(new byte[]{}, 112), reportType);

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
            int clickButtonAreaStyle = 1;
            if (firstElement.getSlotInfo() != null && firstElement.getSlotInfo().getButtonConfig() != null) {
                int style = firstElement.getSlotInfo().getButtonConfig().getStyle();
                clickButtonAreaStyle = (style == 1 || style == 2) ? (style + 1) : 1;
            }
            String clickButtonAreaStyleStr = String.valueOf(clickButtonAreaStyle);
            params.put(StringDecoder2.decryptString(new byte[]{}, 150), clickButtonAreaStyleStr);
            String costTime = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(subtitle));
            params.put(StringDecoder.decryptString(new byte[]{}, 237), costTime);
            String durationMillis = String.valueOf(AdReportHelper.toDurationMillis(reportUrl));
            params.put(StringDecoder.decryptString(new byte[]{}, 218), durationMillis);
            String slotIdx = String.valueOf(firstElement.getSlotInfo() != null ? firstElement.getSlotInfo().getSlotIndex() : 0);
            params.put(StringDecoder.decryptString(new byte[]{}, 78), slotIdx);
            AdViewHelper.fillAdReportMap(firstElement, params);
            AdConfig slotConfig = firstElement.getSlotInfo();
            if (slotConfig != null) {
                String maxShow = String.valueOf(slotConfig.getMaxShow());
                params.put(StringDecoder.decryptString(new byte[]{}, 198), maxShow);
                String rate = String.valueOf(slotConfig.getRate());
                params.put(StringDecoder2.decryptString(new byte[]{}, 85), rate);
            }
            ReportData reportData = new ReportData();
            reportData.setSessionId(StringDecoder.decryptString(new byte[]{}, 32));
            reportData.setAppVersion(String.valueOf(-99));
            reportData.setDeviceId(String.valueOf(1));
            reportData.setExtraInfo("");
            reportWithParams(subtitle, firstElement.getTitle(), slotId, reportData.toJson(), params);
        }
    }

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

        if (showContentTag) {
            String adInfoTypeStr = String.valueOf(adInfoType);
            params.put(StringDecoder.decryptString(new byte[]{}, 38), adInfoTypeStr);
        } else {
            String adInfoTypeStr = String.valueOf(adInfoType);
            params.put(StringDecoder2.decryptString(new byte[]{}, 4), adInfoTypeStr);
        }

        String adId1Str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(subtitle));
        params.put(StringDecoder2.decryptString(new byte[]{}, 128), adId1Str);

        String summaryTitleStr = String.valueOf(AdReportHelper.toDurationMillis(reportUrl));
        params.put(StringDecoder.decryptString(new byte[]{}, 83), summaryTitleStr);

        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 99), params), StringDecoder2.decryptString(new byte[]{}, 101));
        record.setTitle(positionId);
        record.setAdCode(subtitle);
        record.setReportUrl(reportUrl);
        dispatchReport(record);
    }

    public static void reportAppInfo2(String packageHash, int versionCode, int slotId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decryptString(new byte[]{}, 178), StringDecoder.decryptString(new byte[]{}, 124));
            params.put(StringDecoder2.decryptString(new byte[]{}, 237), packageHash);
            try {
                String appId = AdManager.getInstance().getAppConfig(slotId).getAppId();
                params.put(StringDecoder2.decryptString(new byte[]{}, 3), appId);
                params.put(StringDecoder2.decryptString(new byte[]{}, 66), String.valueOf(versionCode));
                String packageName = AdManager.getInstance().getAppConfig(slotId).getPackageName();
                params.put(StringDecoder.decryptString(new byte[]{}, 147), packageName);
                String versionName = AdManager.getInstance().getAppConfig(slotId).getVersionName();
                params.put(StringDecoder2.decryptString(new byte[]{}, 13), versionName);
                String versionCodeStr = AdManager.getInstance().getAppConfig(slotId).getVersionCode();
                params.put(StringDecoder.decryptString(new byte[]{}, 218), versionCodeStr);
                params.put(StringDecoder2.decryptString(new byte[]{}, 80), String.valueOf(slotId));
                String adRecord = AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 75), params);
                String reportUrl = StringDecoder2.decryptString(new byte[]{}, 107);
                AdRequestRecord adRecord1 = new AdRequestRecord(adRecord, reportUrl);
                AdReportHelper.dispatchReport(adRecord1);
            } catch (Exception e) {
                // Ignore exception
            }
        } catch (Exception e) {
            // Ignore exception
        }
    }
}
