package com.vivo.mobilead.util;

import app.sdk.config.manager.AppConfigManager;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.parser.BaseParser;
import android.util.Base64;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报帮助类
 */
public class AdReportHelper {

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
        if (5 == model.getActionType() || 12 == model.getActionType()) {
            values.put(StringDecoder2.decryptString(new byte[]{}, 232), model.getLandingUrl());
        } else if (landingInfo != null) {
            values.put(StringDecoder.decode(new byte[]{}, 103), landingInfo.getAppName());
        }
        values.put(StringDecoder2.decryptString(new byte[]{}, 160), String.valueOf(model.getSequence()));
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

        reportAdWithLocationExtras(model, reportUrl, xDown, yDown, xUp, null);
    }

    public static void reportAdWithLocationExtras(AdModel model, String reportUrl, double xDown,
                                                  double yDown, double xUp, Map<String, String> extras) {
        if (model == null) {
            return;
        }
        Map<String, String> values = new HashMap<String, String>();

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
        values.put(StringDecoder.decode(new byte[]{}, 244), String.valueOf(model.getExtra().getSource()));
        values.put(StringDecoder2.decryptString(new byte[]{}, 217), String.valueOf(BaseParser.AdConfig.source));
        values.put(StringDecoder2.decryptString(new byte[]{}, 209),
                model.isReported() ? String.valueOf(2) : String.valueOf(1));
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
        try {
            Map<String, String> values = new HashMap<String, String>();

            values.put(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 181));
            values.put(StringDecoder.decode(new byte[]{}, 210), result);
            values.put(StringDecoder.decode(new byte[]{}, 186), model.getAdTypeName());
            values.put(StringDecoder2.decryptString(new byte[]{}, 162), model.getDesc());
            values.put(StringDecoder.decode(new byte[]{}, 135), model.getButtonText());
            values.put(StringDecoder2.decryptString(new byte[]{}, 46), String.valueOf(model.getExtra().getSource()));
            MaterialInfo info = model.getBidInfo();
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
            record.setPackageName(clickFallback);
            record.setReportUrl(model.getAdTypeName());

            dispatchReport(record);
        } catch (Exception e) {

        }
    }

    public static void reportAppStatus(String appPackage, int result) {
        reportAppInfo(appPackage, result, 2);
    }

    public static void reportErrorEvent(int from, String msg, String adsid, String adPackage,
                                        String exception) {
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
            dispatchReport(record);
        } catch (Exception e) {

        }
    }

    public static void reportAppInfo(String appPackage, int status, int source) {

        try {
            Map<String, String> values = new HashMap<String, String>();
            values.put(StringDecoder.decode(new byte[]{}, 115), StringDecoder2.decryptString(new byte[]{}, 113));
            values.put(StringDecoder2.decryptString(new byte[]{}, 211), appPackage);
            values.put(StringDecoder2.decryptString(new byte[]{}, 237), AppConfigManager.getInstance().getConfig(source).getAppId());
            values.put(StringDecoder2.decryptString(new byte[]{}, 251), AppConfigManager.getInstance().getConfig(source).getPackageName());
            values.put(StringDecoder2.decryptString(new byte[]{}, 116), AppConfigManager.getInstance().getConfig(source).getVersionName());
            values.put(StringDecoder.decode(new byte[]{}, 233), AppConfigManager.getInstance().getConfig(source).getVersionCode());
            values.put(StringDecoder2.decryptString(new byte[]{}, 77), String.valueOf(source));

            values.put(StringDecoder.decode(new byte[]{}, 253), String.valueOf(status));

            AdRequestRecord record = new AdRequestRecord(
                    AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 211), values),
                    StringDecoder2.decryptString(new byte[]{}, 14));
            dispatchReport(record);
        } catch (Exception e) {

        }
    }

    public static void reportIdList(String originAppId, List<Integer> list) {

        try {
            if (list == null || list.isEmpty()) {
                return;
            }

            Map<String, String> values = new HashMap<String, String>();

            values.put(StringDecoder.decode(new byte[]{}, 202), StringDecoder2.decryptString(new byte[]{}, 63));
            values.put(StringDecoder2.decryptString(new byte[]{}, 44), DeviceInfo.getInstance(AdSdkManager.getInstance().getContext()).getPackageName());
            values.put(StringDecoder.decode(new byte[]{}, 168), DeviceInfo.getInstance(AdSdkManager.getInstance().getContext()).getSdkVersionName());
            values.put(StringDecoder2.decryptString(new byte[]{}, 236), String.valueOf(DeviceInfo.getInstance(AdSdkManager.getInstance().getContext()).getSdkVersion()));
            JSONArray outerArray = new JSONArray();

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
            dispatchReport(record);
        } catch (Exception e) {

        }
    }

}
