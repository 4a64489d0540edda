package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ItemLabel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.manager.ReportManager;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

// Builds ad report records and events and hands them to the database and report manager.
public class AdReportHelper {

  private static void sendEvent(String sourceAppend, String title, String url, JSONObject params, Map<String, String> eventParams) {
    AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[] {}, 83), eventParams),
        StringDecoder2.decryptString(new byte[] {}, 96));
    adRequestRecord.setExtraText(sourceAppend);
    adRequestRecord.setUrl(url);
    adRequestRecord.setTitle(title);
    if (eventParams != null)
      adRequestRecord.setAdTypeName(eventParams.get(StringDecoder2.decryptString(new byte[] {}, 3))); 
    if (params != null)
      adRequestRecord.setParams(params.toString()); 
    DatabaseManager.getInstance().insertEntry(adRequestRecord);
    ReportManager.getInstance().report(adRequestRecord);
  }

  public static void reportEvent(AdModel paramAdModel, String paramString1, String paramString2, String paramString3, String paramString4) {
    if (paramAdModel == null)
      return; 
    ItemLabel itemLabel = paramAdModel.getVideoInfo();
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
    sendEvent(paramAdModel.getExtraText(), paramAdModel.getTitle(), paramString1, null, hashMap);
  }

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
    record.setExtraText(adModel.getExtraText());
    record.setAdTypeName(adModel.getAdTypeName());
    dispatchReport(record);
  }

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
    if (paramAdModel.getBidInfo() != null) {
      value = paramAdModel.getBidInfo().getTitle();
      parameters.put(StringDecoder.decryptString(new byte[] {}, 138), value);
    } else if (paramAdModel.getDeeplinkInfo() != null) {
      value = paramAdModel.getDeeplinkInfo().getName();
      parameters.put(StringDecoder.decryptString(new byte[] {}, 167), value);
    } 
    value = String.valueOf(paramAdModel.getExtra().getValue());
    parameters.put(StringDecoder2.decryptString(new byte[] {}, 111), value);
    AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[] {}, 0), parameters), StringDecoder.decryptString(new byte[] {}, 123));
    record.setExtraText(paramAdModel.getExtraText());
    record.setUrl(paramString);
    record.setTitle(paramAdModel.getTitle());
    DatabaseManager.getInstance().insertEntry(record);
    ReportManager.getInstance().report(record);
  }

  public static void reportTimedEvent(final String appendParams, final String title, final String reportUrl, final int clickX, final int clickY, final int clickTime, final int playProgress, final int exposedTime, final int disTime, final boolean isMaterialInfo) {
    TaskDispatcher.executeOnWorkerPool(new Runnable() {
          @Override
          public void run() {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 28), StringDecoder2.decryptString(new byte[] {}, 191));
            String str = reportUrl;
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 75), str);
            str = String.valueOf(clickX);
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 113), str);
            str = String.valueOf(clickTime);
            parameters.put(StringDecoder.decryptString(new byte[] {}, 255), str);
            str = String.valueOf(clickY);
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 236), str);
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
              parameters.put(StringDecoder2.decryptString(new byte[] {}, 106), PrivacyPermissionManager.getInstance().getImeiRaw());
              parameters.put(StringDecoder.decryptString(new byte[] {}, 75), PrivacyPermissionManager.getInstance().getOaid2());
              parameters.put(StringDecoder.decryptString(new byte[] {}, 132), PrivacyPermissionManager.getInstance().getLocationCoordinates());
            } catch (Exception exception) {}
            str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(title));
            parameters.put(StringDecoder2.decryptString(new byte[] {}, 114), str);
            AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[] {}, 191), parameters), StringDecoder2.decryptString(new byte[] {}, 153));
            adRequestRecord.setTitle(appendParams);
            adRequestRecord.setExtraText(title);
            adRequestRecord.setAdTypeName(reportUrl);
            AdReportHelper.reportPrebuilt(adRequestRecord);
          }
        });
  }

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
            if (isMaterialInfo) {
              str = String.valueOf(playProgress);
              params.put(StringDecoder.decryptString(new byte[] {}, 21), str);
            } else {
              str = String.valueOf(playProgress);
              params.put(StringDecoder2.decryptString(new byte[] {}, 19), str);
            } 
            str = String.valueOf(exposedTime);
            params.put(StringDecoder.decryptString(new byte[] {}, 208), str);
            str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(title));
            params.put(StringDecoder2.decryptString(new byte[] {}, 218), str);
            // Device identifiers are optional; the first failure skips the rest.
            try {
              params.put(StringDecoder.decryptString(new byte[] {}, 239), PrivacyPermissionManager.getInstance().getImeiRaw());
              params.put(StringDecoder2.decryptString(new byte[] {}, 207), PrivacyPermissionManager.getInstance().getOaid2());
              params.put(StringDecoder2.decryptString(new byte[] {}, 205), PrivacyPermissionManager.getInstance().getLocationCoordinates());
            } catch (Exception exception) {}
            AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[] {}, 194), params), StringDecoder2.decryptString(new byte[] {}, 223));
            adRequestRecord.setTitle(appendParams);
            adRequestRecord.setExtraText(title);
            adRequestRecord.setAdTypeName(reportUrl);
            AdReportHelper.reportPrebuilt(adRequestRecord);
          }
        });
  }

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
            if (isMaterialInfo) {
              str = String.valueOf(slotCount);
              params.put(StringDecoder2.decryptString(new byte[] {}, 79), str);
            } else {
              str = String.valueOf(slotCount);
              params.put(StringDecoder.decryptString(new byte[] {}, 173), str);
            } 
            str = String.valueOf(eCpm);
            params.put(StringDecoder.decryptString(new byte[] {}, 26), str);
            if (refreshRate != -1) {
              str = String.valueOf(refreshRate);
              params.put(StringDecoder2.decryptString(new byte[] {}, 195), str);
            } 
            // Device identifiers are optional; the first failure skips the rest.
            try {
              params.put(StringDecoder.decryptString(new byte[] {}, 42), PrivacyPermissionManager.getInstance().getImeiRaw());
              params.put(StringDecoder.decryptString(new byte[] {}, 2), PrivacyPermissionManager.getInstance().getOaid2());
              params.put(StringDecoder.decryptString(new byte[] {}, 114), PrivacyPermissionManager.getInstance().getLocationCoordinates());
            } catch (Exception exception) {}
            str = String.valueOf(System.currentTimeMillis() - AdReportHelper.parseFirstLong(reportUrl));
            params.put(StringDecoder.decryptString(new byte[] {}, 249), str);
            AdReportHelper.forwardReport(reportUrl, title, materialType, null, params);
          }
        });
  }

  public static void reportRangeEvent(final AdModel adModel, String paramString1, String paramString2, long paramLong1, long paramLong2, String paramString3, final int rangeType) {
    if (adModel == null)
      return; 
    try {
      Map<String, String> hashMap = new HashMap<String, String>();
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 56), StringDecoder.decryptString(new byte[] {}, 79));
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 19), paramString1);
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 192), String.valueOf(rangeType));
      if (1 == rangeType) {
        hashMap.put(StringDecoder2.decryptString(new byte[] {}, 67), String.valueOf(paramLong1));
        hashMap.put(StringDecoder2.decryptString(new byte[] {}, 108), String.valueOf(paramLong2));
      } 
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 173), String.valueOf(adModel.getPageType()));
      hashMap.put(StringDecoder2.decryptString(new byte[] {}, 24), paramString3);
      hashMap.put(StringDecoder.decryptString(new byte[] {}, 160), paramString2);
      AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[] {}, 135), hashMap), StringDecoder.decryptString(new byte[] {}, 103));
      record.setTitle(adModel.getTitle());
      record.setExtraText(adModel.getExtraText());
      record.setAdTypeName(paramString1);
      dispatchReport(record);
    } catch (Exception exception) {
    } 
  }

  public static void reportWithCode(String value, int code) {
    reportAppInfo2(value, code, 2);
  }
}
