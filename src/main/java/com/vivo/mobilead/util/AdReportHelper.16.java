package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdReportHelper {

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
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 135), adModel.getToken());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 98), adModel.getSource());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 214), String.valueOf(i3));
        if (adModel.getAppInfo() != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 45), adModel.getAppInfo().getAppPackage());
        } else if (adModel.getQuickAppInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 72), adModel.getQuickAppInfo().getPackageName());
        }
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 184), str3);
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 224), String.valueOf(adModel.getAdStyle()));
        if (!(adModel == null || adModel.getMaterialInfo() == null || adModel.getMaterialInfo().getMaterials() == null)) {
            List<AdMaterial> materials = adModel.getMaterialInfo().getMaterials();
            if (materials != null && materials.size() > 0) {
                AdMaterial adMaterial = materials.get(0);
                if (adMaterial != null) {
                    int duration = adMaterial.getDuration();
                    if (duration > 0 && adModel != null && adModel.getMaterialInfo() != null && adModel.getMaterialInfo().getMaterialType() == 1) {
                        if (i2 == 0) {
                            hashMap.put(StringDecoder.decryptString(new byte[]{}, 201), String.valueOf(duration));
                        } else if (i2 == 1) {
                            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 38), String.valueOf(10));
                        }
                    }
                }
            }
        }
        sendEvent(adModel.getAdCode(), adModel.getTitle(), str, null, hashMap);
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
            adRequestRecord.setAdCode(adModel.getAdCode());
            adRequestRecord.setReportUrl(str);
            dispatchReport(adRequestRecord);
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
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 226), adModel.getToken());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 23), adModel.getSource());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 25), String.valueOf(adModel.getAdStyle()));
        if (adModel.getAppInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 66), adModel.getAppInfo().getAppPackage());
        } else if (adModel.getQuickAppInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 83), adModel.getQuickAppInfo().getPackageName());
        }
        AdTextDetail textDetail = adModel.getTextDetail();
        if (textDetail != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 184), String.valueOf(textDetail.getLevel()));
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 195), textDetail.getContent());
        }
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 14), String.valueOf(i2));
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 146), String.valueOf(i3));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decryptString(new byte[]{}, 4), hashMap), StringDecoder2.decryptString(new byte[]{}, 5));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getAdCode());
        adRequestRecord.setReportUrl(adModel.getAdId());
        dispatchReport(adRequestRecord);
    }

    public static void reportAdMessage(AdModel adModel, String str) {
        Map hashMap = new HashMap();
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 49), StringDecoder.decryptString(new byte[]{}, 75));
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 191), adModel.getAdId());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 146), adModel.getToken());
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 75), adModel.getSource());
        hashMap.put(StringDecoder.decryptString(new byte[]{}, 248), String.valueOf(adModel.getAdStyle()));
        if (adModel.getAppInfo() != null) {
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 49), adModel.getAppInfo().getAppPackage());
        } else if (adModel.getQuickAppInfo() != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 223), adModel.getQuickAppInfo().getPackageName());
        }
        AdTextDetail textDetail = adModel.getTextDetail();
        if (textDetail != null) {
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 121), String.valueOf(textDetail.getLevel()));
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 172), textDetail.getContent());
        }
        hashMap.put(StringDecoder2.decryptString(new byte[]{}, 78), str);
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 18), hashMap), StringDecoder2.decryptString(new byte[]{}, 212));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setAdCode(adModel.getAdCode());
        adRequestRecord.setReportUrl(adModel.getAdId());
        dispatchReport(adRequestRecord);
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
                    AdReportHelper.forwardReport(adModel.getAdCode(), adModel.getTitle(), str, null, hashMap);
                }
            });
        }
    }

    public static void reportRequestInfo(AdModel adModel, AdRequest adRequest, int i) {
        if (adModel != null && adRequest != null) {
            Map hashMap = new HashMap();
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 167));
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 13), adModel.getAdId());
            hashMap.put(StringDecoder2.decryptString(new byte[]{}, 182), adModel.getToken());
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 107), adModel.getSource());
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 248), String.valueOf(adModel.getAdStyle()));
            if (adModel.getAppInfo() != null) {
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 216), adModel.getAppInfo().getAppPackage());
            } else if (adModel.getQuickAppInfo() != null) {
                hashMap.put(StringDecoder2.decryptString(new byte[]{}, 167), adModel.getQuickAppInfo().getPackageName());
            }
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 119), String.valueOf(adModel.getReportConfig().getMode()));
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
            adRequestRecord.setAdCode(adModel.getAdCode());
            dispatchReport(adRequestRecord);
        }
    }
}
