package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ImageInfo;
import com.vivo.ad.model.ItemLabel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.model.SlotInfo;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.data.ReportData;
import com.vivo.mobilead.manager.AdSdkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdReportHelper {

    // Joins the modes of all images and keeps the type of the first one; null when there is none.
    private static String[] buildMaterialSummary(AdModel adModel) {
        StringBuilder builder = new StringBuilder();
        StringBuilder typeBuilder = new StringBuilder();
        if (adModel != null) {
            SlotInfo slotInfo = adModel.getSlotInfo();
            if (slotInfo != null && slotInfo.getImageMap() != null) {
                for (ImageInfo imageInfo : slotInfo.getImageMap().values()) {
                    if (imageInfo != null) {
                        builder.append(imageInfo.getMode());
                        builder.append(StringDecoder.decryptString(new byte[]{}, 212));
                        if (typeBuilder.length() == 0) {
                            typeBuilder.append(imageInfo.getType());
                        }
                    }
                }
                if (builder.length() != 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }
            if (builder.length() != 0) {
                return new String[]{builder.toString(), typeBuilder.toString()};
            }
        }
        return null;
    }

    public static void reportAdBatch(List<AdModel> list, int i, int j, int adType, String requestId, String url, String sdkType, String srcTxId, int materialWidth, int materialHeight, int minSource) {
        JSONArray adArray = new JSONArray();
        Map<String, String> eventParams = new HashMap<>();
        String[] materialSize = null;
        int templateType = 0;
        for (AdModel adModel : list) {
            if (adModel != null) {
                templateType = adModel.getTemplateType();
                JSONObject adObject = new JSONObject();
                if (!TextUtils.isEmpty(adModel.getButtonDesc())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 158), adModel.getButtonDesc());
                }
                if (!TextUtils.isEmpty(adModel.getDescText())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 210), adModel.getDescText());
                }
                if (adModel.getPriority() != 0) {
                    JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 14), String.valueOf(adModel.getPriority()));
                }
                AdAppInfo adAppInfo = adModel.getAppInfo();
                MaterialInfo materialInfo = adModel.getMaterialInfo();
                String name = "";
                if (adAppInfo != null) {
                    name = adAppInfo.getName();
                }
                if (materialInfo != null) {
                    name = materialInfo.getName();
                }
                if (!TextUtils.isEmpty(name)) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 38), name);
                }
                JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 216), String.valueOf(minSource));
                if (adObject.length() > 0) {
                    adArray.put(adObject);
                }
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
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 60), String.valueOf(System.currentTimeMillis() - parseFirstLong(requestId)));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 123), String.valueOf(toDurationMillis(srcTxId)));
        if (materialSize != null) {
            eventParams.put(StringDecoder2.decryptString(new byte[]{}, 193), materialSize[0]);
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 97), materialSize[1]);
        }
        int slotType = 0;
        if (list != null && !list.isEmpty() && list.get(0).getSlotInfo() != null) {
            slotType = list.get(0).getSlotInfo().getSlotType();
        }
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 85), String.valueOf(slotType));
        ReportData reportData = new ReportData();
        reportData.setSessionId(StringDecoder.decryptString(new byte[]{}, 40));
        reportData.setAppVersion(String.valueOf(-99));
        reportData.setDeviceId(String.valueOf(minSource));
        reportData.setExtraInfo("");
        sendEvent(requestId, url, sdkType, reportData.toJson(), eventParams);
    }

    public static void reportAdBatchFlagged(List<AdModel> list, int i, int j, int srcTypeInt, String requestId, String url, String sdkType, String srcTxId, int totalCandidates, int adTotalSize, boolean isGroupMode) {
        JSONArray adArray = new JSONArray();
        Map<String, String> eventParams = new HashMap<>();
        int templateType = 0;
        String[] materialSize = null;
        for (AdModel adModel : list) {
            if (adModel != null) {
                templateType = adModel.getTemplateType();
                JSONObject adObject = new JSONObject();
                if (!TextUtils.isEmpty(adModel.getDescText())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 232), adModel.getDescText());
                }
                if (adModel.getPriority() != 0) {
                    JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 102), String.valueOf(adModel.getPriority()));
                }
                AdAppInfo adAppInfo = adModel.getAppInfo();
                MaterialInfo materialInfo = adModel.getMaterialInfo();
                String name = "";
                if (adAppInfo != null) {
                    name = adAppInfo.getName();
                }
                if (materialInfo != null) {
                    name = materialInfo.getName();
                }
                if (!TextUtils.isEmpty(name)) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 188), name);
                }
                if (!TextUtils.isEmpty(adModel.getButtonDesc())) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 171), adModel.getButtonDesc());
                }
                JsonUtils.putSafely(adObject, StringDecoder.decryptString(new byte[]{}, 144), String.valueOf(AdTypeHelper.getAdType(adModel)));
                AdInfo exposureInfo = adModel.getClickReport();
                if (exposureInfo != null && exposureInfo.isValid()) {
                    JsonUtils.putSafely(adObject, StringDecoder2.decryptString(new byte[]{}, 43), Base64.encodeToString(exposureInfo.getName().getBytes(), 2));
                }
                SlotInfo slotInfo = adModel.getSlotInfo();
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
            slotType = list.get(0).getSlotInfo().getSlotType();
        }
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 178), String.valueOf(slotType));
        if (materialSize != null) {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 176), materialSize[0]);
            eventParams.put(StringDecoder2.decryptString(new byte[]{}, 236), materialSize[1]);
        }
        ReportData reportData = new ReportData();
        reportData.setSessionId(StringDecoder2.decryptString(new byte[]{}, 91));
        reportData.setAppVersion(String.valueOf(-99));
        reportData.setDeviceId(String.valueOf(1));
        reportData.setExtraInfo("");
        sendEvent(requestId, url, sdkType, reportData.toJson(), eventParams);
    }

    public static int getAdSourceType(AdModel adModel) {
        if (adModel == null) {
            return 1;
        }
        int sourceType = 1;
        SlotInfo slotInfo = adModel.getSlotInfo();
        if (slotInfo != null) {
            int sdkType = slotInfo.getHideDelay();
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

    public static void reportAdError(AdError adError, String adType, String url, String sdkType, int adFilterCode, int errorCode, int materialType, int materialWidth, int materialHeight, int targetDuration, boolean isGroupMode) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 227), StringDecoder2.decryptString(new byte[]{}, 252));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 218), sdkType);
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 112), String.valueOf(materialType));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 119), String.valueOf(2));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 162), adError.getADID());
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 44), adError.getToken());
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 43), adError.getMaterialsIDs());
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 61), String.valueOf(errorCode));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 71), String.valueOf(adError.getErrorCode()));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 97), String.valueOf(materialWidth));
        if (isGroupMode) {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 229), String.valueOf(materialHeight));
        } else {
            eventParams.put(StringDecoder.decryptString(new byte[]{}, 20), String.valueOf(materialHeight));
        }
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 32), String.valueOf(targetDuration));
        if (!StringDecoder2.decryptString(new byte[]{}, 45).equals(sdkType)) {
            StringDecoder.decryptString(new byte[]{}, 108).equals(sdkType);
        }
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 214), String.valueOf(System.currentTimeMillis() - parseFirstLong(adError.getRequestId())));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 63), String.valueOf(toDurationMillis(sdkType)));
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 230), StringDecoder2.decryptString(new byte[]{}, 229));
        ReportData reportData = new ReportData();
        reportData.setSessionId(StringDecoder.decryptString(new byte[]{}, 133));
        reportData.setAppVersion(String.valueOf(-99));
        reportData.setDeviceId(StringDecoder.decryptString(new byte[]{}, 193));
        reportData.setExtraInfo(adError.getErrorMsg());
        sendEvent(adError.getRequestId(), adType, url, reportData.toJson(), eventParams);
    }

    public static void reportErrorCode(int adType) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringDecoder.decryptString(new byte[]{}, 64), StringDecoder2.decryptString(new byte[]{}, 194));
        eventParams.put(StringDecoder2.decryptString(new byte[]{}, 222), String.valueOf(adType));
        sendEvent(null, null, null, null, eventParams);
    }

    public static void reportAdEvent(AdModel adModel, int adType, int playTaskIndex, String sdkType, String srcEl, int duration, int materialTaskIndex, String startTime) {
        TaskDispatcher.postOnHandlerThreadNow(new Runnable() {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put(StringDecoder2.decryptString(new byte[]{}, 16), StringDecoder.decryptString(new byte[]{}, 39));
                eventParams.put(StringDecoder.decryptString(new byte[]{}, 56), startTime);
                eventParams.put(StringDecoder.decryptString(new byte[]{}, 189), adModel.getDescText());
                eventParams.put(StringDecoder.decryptString(new byte[]{}, 161), adModel.getButtonDesc());
                eventParams.put(StringDecoder2.decryptString(new byte[]{}, 190), String.valueOf(adModel.getBusinessInfo() == null ? -1 : adModel.getBusinessInfo().getType()));
                if (adModel.getMaterialInfo() != null) {
                    eventParams.put(StringDecoder2.decryptString(new byte[]{}, 201), adModel.getMaterialInfo().getName());
                    eventParams.put(StringDecoder.decryptString(new byte[]{}, 26), String.valueOf(duration));
                    eventParams.put(StringDecoder.decryptString(new byte[]{}, 97), String.valueOf(materialTaskIndex));
                } else if (adModel.getAppInfo() != null) {
                    eventParams.put(StringDecoder2.decryptString(new byte[]{}, 63), adModel.getAppInfo().getName());
                }
                if (!SystemUtils.isVivoPhone() && adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
                    eventParams.put(StringDecoder2.decryptString(new byte[]{}, 183), String.valueOf(PackageUtils.isPackageInstalled(AdSdkManager.getInstance().getContext(), adModel.getSplashInfo().getPackageName())));
                }
                eventParams.put(StringDecoder.decryptString(new byte[]{}, 40), String.valueOf(adType));
                eventParams.put(StringDecoder.decryptString(new byte[]{}, 17), String.valueOf(adModel.getPriority()));
                ItemLabel videoMaterialInfo = adModel.getVideoInfo();
                if (1 == adType) {
                    eventParams.put(StringDecoder2.decryptString(new byte[]{}, 81), videoMaterialInfo != null ? videoMaterialInfo.getLabel() : "");
                    eventParams.put(StringDecoder2.decryptString(new byte[]{}, 37), sdkType);
                    eventParams.put(StringDecoder.decryptString(new byte[]{}, 109), String.valueOf(playTaskIndex));
                }
                forwardReport(adModel.getTitle(), adModel.getPosition(), srcEl, null, eventParams);
            }
        });
    }

}
