package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdExtensionItem;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.parser.BaseParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class AdReportHelper {

    public static void sendEvent(String requestId, String positionId, String sourceAppend, JSONObject json, Map params) {
        reportEvent(requestId, positionId, sourceAppend, json, params);
    }

    public static void reportAdLoaded3(AdModel ad, int loaded, int request, String reqId) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 22));
        String appId = ad.getAppId();
        params.put(StringDecoder2.decode(new byte[]{}, 205), appId);
        String adId = ad.getAdId();
        params.put(StringDecoder2.decode(new byte[]{}, 233), adId);
        String cpdId = ad.getCpdId();
        params.put(StringDecoder2.decode(new byte[]{}, 63), cpdId);
        int localCount = ad.getLocalCount();
        params.put(StringDecoder2.decode(new byte[]{}, 35), String.valueOf(localCount));

        AdAppInfo appInfo = ad.getAppInfo();
        MaterialInfo picInfo = ad.getMaterialInfo();
        String name = "";
        if (picInfo != null) {
            name = picInfo.getName();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 199), name);
        AdTextDetail adtext = ad.getTextDetail();
        if (null != adtext) {
            if (!TextUtils.isEmpty(adtext.getText())) {
                String adtextString = adtext.getText();
                params.put(StringDecoder2.decode(new byte[]{}, 51), adtextString);
            }
            String expose_time = String.valueOf(adtext.getExposureTime());
            params.put(StringDecoder.decode(new byte[]{}, 156), expose_time);
        }
        String cfgLoadedCount = String.valueOf(loaded);
        params.put(StringDecoder.decode(new byte[]{}, 39), cfgLoadedCount);
        String reqCount = String.valueOf(request);
        params.put(StringDecoder2.decode(new byte[]{}, 68), reqCount);
        params.put(StringDecoder.decode(new byte[]{}, 201), reqId);
        reportEvent(ad.getRequestId(), ad.getPositionId(), null, null, params);
    }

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
        AdAppInfo appInfo = ad.getAppInfo();
        MaterialInfo pic = ad.getMaterialInfo();

        String name = "";
        if(pic != null){
            name = pic.getName();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 105), name);
        AdTextDetail adtext = ad.getTextDetail();
        if(null != adtext){
            if(!TextUtils.isEmpty(adtext.getText())){
                String adtextString = adtext.getText();
                params.put(StringDecoder.decode(new byte[]{}, 44), adtextString);
            }
            String expose_time =  String.valueOf(adtext.getExposureTime());
            params.put(StringDecoder.decode(new byte[]{}, 193), expose_time);
        }
        reportEvent(ad.getRequestId(), ad.getPositionId(), null, null, params);
    }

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

        AdAppInfo appInfo = ad.getAppInfo();
        MaterialInfo picInfo = ad.getMaterialInfo();
        String name = "";
        if (picInfo != null) {
            name = picInfo.getName();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 137), name);
        String sdkVersion = String.valueOf(BaseParser.AdConfig.sdkVersion);
        params.put(StringDecoder.decode(new byte[]{}, 190), sdkVersion);
        params.put(StringDecoder.decode(new byte[]{}, 194), ipv);
        params.put(StringDecoder.decode(new byte[]{}, 181), userId);
        params.put(StringDecoder.decode(new byte[]{}, 143),
                token);
        reportEvent(ad.getRequestId(), ad.getPositionId(), null, null, params);
    }

    public static void reportAdClicked(AdModel ad, String sourceAppend) {
        if (ad == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 230),
                StringDecoder2.decode(new byte[]{}, 69));
        if (ad != null && ad.getAdExtension() != null && ad.getAdExtension().getMode() == 1) {
            List<AdExtensionItem> items = ad.getAdExtension().getItems();
            if (items != null && items.size() > 0) {
                String firstValue = String.valueOf(items.get(0).getValue());
                params.put(StringDecoder.decode(new byte[]{}, 83), firstValue);
            }
        }
        reportEvent(ad.getRequestId(), ad.getPositionId(), sourceAppend, null, params);
    }

    public static void reportAppInfoTypeThree(String url, int rate) {
        reportAppInfo(url, rate, 3);
    }

    public static void reportAppInfo2TypeThree(String url, int rate) {
        reportAppInfo2(url, rate, 3);
    }

    public static void reportAppInfo3TypeThree(String url, int rate) {
        reportAppInfo3(url, rate, 3);
    }

    public static void reportAppInstallTypeOne(String url, int rate) {
        reportAppInstall(url, rate, 1);
    }

    public static void reportAppInfoTypeOne(String url, int rate) {
        reportAppInfo(url, rate, 1);
    }

    public static void reportAppInfo2TypeOne(String url, int rate) {
        reportAppInfo2(url, rate, 1);
    }

    public static void reportAppInfo3TypeOne(String url, int rate) {
        reportAppInfo3(url, rate, 1);
    }

    public static void reportPrebuilt(AdRequestRecord record){
        dispatchReport(record);
    }

    // Skipped on vivo phones; otherwise collected and sent on a worker thread once the report interval allows it.
    public static void reportPeriodicInfo() {
        if (SystemUtils.isVivoPhone()) {
            return;
        }
        if (PeriodicReportUtils.isEnabled() && PeriodicReportUtils.isIntervalElapsed()) {
            PeriodicReportUtils.saveReportTime(System.currentTimeMillis());
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    if (AdSdkManager.getInstance().getContext() == null) {
                        return;
                    }
                    Map params = new HashMap<>();
                    params.put(StringDecoder2.decode(new byte[]{}, 16),
                            StringDecoder2.decode(new byte[]{}, 161));
                    String info = PeriodicReportUtils.collectInfo(AdSdkManager.getInstance().getContext());
                    params.put(StringDecoder.decode(new byte[]{}, 181), info);
                    AdReportHelper.sendEvent(null, null, null, null, params);
                }
            });
        }
    }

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

        AdAppInfo appInfo = adModel.getAppInfo();
        MaterialInfo picInfo = adModel.getMaterialInfo();
        String name = "";
        if (picInfo != null) {
            name = picInfo.getName();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder.decode(new byte[]{}, 135), name);
        AdTextDetail adtext = adModel.getTextDetail();
        if (null != adtext) {
            if (!TextUtils.isEmpty(adtext.getText())) {
                String adtextString = adtext.getText();
                params.put(StringDecoder.decode(new byte[]{}, 23), adtextString);
            }
            String expose_time = String.valueOf(adtext.getExposureTime());
            params.put(StringDecoder2.decode(new byte[]{}, 246), expose_time);
        }
        String cfgShown = String.valueOf(showCount);
        params.put(StringDecoder2.decode(new byte[]{}, 39), cfgShown);
        if (showCount == 0) {
            String reqCount = String.valueOf(requestCount);
            params.put(StringDecoder.decode(new byte[]{}, 7), reqCount);
        }
        params.put(StringDecoder.decode(new byte[]{}, 154), reqId);
        reportEvent(adModel.getRequestId(), adModel.getPositionId(), null, null, params);
    }

    public static void reportAppInstallTypeThree(String url, int rate) {
        reportAppInstall(url, rate, 3);
    }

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

        AdAppInfo appInfo = ad.getAppInfo();
        MaterialInfo pic = ad.getMaterialInfo();
        String name = "";
        if (pic != null) {
            name = pic.getName();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder2.decode(new byte[]{},
                128), name);
        AdTextDetail adtext = ad.getTextDetail();
        if (null != adtext) {
            if (!TextUtils.isEmpty(adtext.getText())) {
                String adtextString = adtext.getText();
                params.put(StringDecoder2.decode(new byte[]{}, 49), adtextString);
            }
            String expose_time = String.valueOf(adtext.getExposureTime());
            params.put(StringDecoder.decode(new byte[]{}, 158), expose_time);
        }
        String eventValue = String.valueOf(eventType);
        params.put(StringDecoder.decode(new byte[]{}, 75), eventValue);
        reportEvent(ad.getRequestId(), ad.getPositionId(), null, null, params);
    }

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
        if (ad.getMaterialInfo() != null) {
            String name = ad.getMaterialInfo().getName();
            params.put(StringDecoder2.decode(new byte[]{},
                    153), name);
        } else if (ad.getAppInfo() != null) {
            String name = ad.getAppInfo().getName();
            params.put(StringDecoder2.decode(new byte[]{},
                    178), name);
        }
        String styleId = String.valueOf(ad.getStyle().getId());
        params.put(StringDecoder2.decode(new byte[]{}, 6), styleId);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.buildContent(StringDecoder2.decode(new byte[]{}, 119), params),
                StringDecoder.decode(new byte[]{}, 191));
        record.setRequestId(ad.getRequestId());
        record.setSourceAppend(sourceAppend);
        record.setPositionId(ad.getPositionId());
        DatabaseManager.getInstance().insert(record);
        ReportManager.getInstance().report(record);
    }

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

        if (ad.getMaterialInfo() != null) {
            String name = ad.getMaterialInfo().getName();
            params.put(StringDecoder.decode(new byte[]{}, 209), name);
        } else if (ad.getAppInfo() != null) {
            String name = ad.getAppInfo().getName();
            params.put(StringDecoder.decode(new byte[]{}, 102), name);
        }
        params.put(StringDecoder.decode(new byte[]{}, 215), msg);
        String errorcodestring = String.valueOf(errorCode);
        params.put(StringDecoder.decode(new byte[]{}, 13), errorcodestring);
        reportEvent(ad.getRequestId(), ad.getPositionId(), null, null, params);
    }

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

        AdAppInfo appInfo = ad.getAppInfo();
        MaterialInfo pic = ad.getMaterialInfo();
        String name = "";
        if (pic != null) {
            name = pic.getName();
        } else if (appInfo != null) {
            name = appInfo.getName();
        }
        params.put(StringDecoder2.decode(new byte[]{}, 126),
                name);
        AdTextDetail textDetail = ad.getTextDetail();
        if (null != textDetail) {
            if (!TextUtils.isEmpty(textDetail.getText())) {
                String adtextString = textDetail.getText();
                params.put(StringDecoder.decode(new byte[]{}, 214), adtextString);
            }
            String expose_time = String.valueOf(textDetail.getExposureTime());
            params.put(StringDecoder.decode(new byte[]{}, 203), expose_time);
        }
        String actionValue = String.valueOf(action);
        params.put(StringDecoder.decode(new byte[]{}, 124), actionValue);
        reportEvent(ad.getRequestId(), ad.getPositionId(), null, null, params);
    }

    public static void reportStatus() {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decode(new byte[]{}, 132),
                StringDecoder2.decode(new byte[]{}, 96));
        String status = String.valueOf(StatusUtils.Status.getValue());
        params.put(StringDecoder2.decode(new byte[]{}, 14), status);
        AdSdkManager.getInstance().getContext();
        reportEvent(null, null, null, null, params);
    }

    public static void reportAdload(AdModel ad, String posId, String sessionId, String adNum){
        reportAdLoadWithExtra(ad, posId, sessionId, adNum, null);
    }

    public static void reportAppInfo3TypeTwo(String url, int rate) {
        reportAppInfo3(url, rate, 2);
    }

}
