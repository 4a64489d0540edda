package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.cache.MaterialCache;
import com.vivo.mobilead.cachemodel.CacheInfo;
import com.vivo.mobilead.manager.AdManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdReportHelper {

    /**
     * 广告事件
     */
    public static void reportAdEvent(AdModel model, String targetUrl, String reportUrl, int clickTime, int accept, int adPos, String reportTime, Map<String, String> thirdPartyParams) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put(StringDecoder2.decryptString(new byte[]{}, 2),
                StringDecoder2.decryptString(new byte[]{}, 231));

        params.put(StringDecoder2.decryptString(new byte[]{}, 192), reportUrl);
        String text = model.getDesc();
        params.put(StringDecoder.decode(new byte[]{}, 71), text);
        String buttonText = model.getButtonText();
        params.put(StringDecoder.decode(new byte[]{}, 116), buttonText);
        String extra = String.valueOf(model.getExtra() == null ? -1 : model.getExtra().getType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 170),
                extra);
        String templateType = String.valueOf(model.getBannerType());
        params.put(StringDecoder.decode(new byte[]{}, 132), templateType);
        if (model.getBidInfo() != null) {
            if (TextUtils.isEmpty(reportTime)) {
                if (clickTime == 1) {
                    String anInt = String.valueOf(accept);
                    params.put(StringDecoder.decode(new byte[]{}, 84), anInt);
                    params.put(StringDecoder2.decryptString(new byte[]{},
                            219), StringDecoder2.decryptString(new byte[]{}, 111));
                } else {
                    params.put(StringDecoder.decode(new byte[]{}, 123),
                            StringDecoder.decode(new byte[]{}, 93));
                }
            } else if ((StringDecoder.decode(new byte[]{}, 57)).equals(reportTime)) {
                String anInt = String.valueOf(accept);
                params.put(StringDecoder2.decryptString(new byte[]{}, 36), anInt);
                params.put(StringDecoder2.decryptString(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 45));
            } else {
                params.put(StringDecoder.decode(new byte[]{}, 139),
                        StringDecoder2.decryptString(new byte[]{}, 79));
            }
            String str2 = String.valueOf(clickTime);
            params.put(StringDecoder.decode(new byte[]{}, 4), str2);
            String bidId = model.getBidInfo().getBidId();
            params.put(StringDecoder2.decryptString(new byte[]{},
                    64), bidId);
        } else if (model.getDeeplinkInfo() != null) {
            String appName = model.getDeeplinkInfo().getName();
            params.put(StringDecoder2.decryptString(new byte[]{},
                    35), appName);
        }

        String ms = String.valueOf(model.getPageType());
        params.put(StringDecoder.decode(new byte[]{}, 213), ms);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decode(new byte[]{}, 6), sequence);

        String s = String.valueOf(adPos);
        params.put(StringDecoder.decode(new byte[]{}, 67), s);
        String hours = String.valueOf(System.currentTimeMillis() - model.getCacheTime());
        params.put(StringDecoder.decode(new byte[]{}, 111), hours);
        String minutes = String.valueOf(System.currentTimeMillis() - parseFirstLong(model.getExtraText()));
        params.put(StringDecoder.decode(new byte[]{}, 138), minutes);
        if (thirdPartyParams != null) {
            params.putAll(thirdPartyParams);
        }
        AdDataUtils.fillReportParams(model, params);
        sendEvent(model.getExtraText(), model.getTitle(), targetUrl, null, params);
    }

    public static void reportAdBatch(List<AdModel> models, String targetUrl, int adPos, int advertisementPos, int accept) {
        if (models != null && models.size() != 0) {
            JSONArray array = new JSONArray();
            for (AdModel model : models) {
                if (model == null) {
                    continue;
                }
                final JSONObject obj = new JSONObject();
                if (!TextUtils.isEmpty(model.getButtonText())) {
                    String buttonText = model.getButtonText();
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 87),
                            buttonText);
                }
                if (!TextUtils.isEmpty(model.getDesc())) {
                    String desc = model.getDesc();
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 161),
                            desc);
                }
                if (model.getSequence() != 0) {
                    String sequence = String.valueOf(model.getSequence());
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 86),
                            sequence);
                }
                AdAppInfo deeplink = model.getDeeplinkInfo();
                String appName = deeplink != null ? deeplink.getName() : "";
                if (!TextUtils.isEmpty(appName)) {
                    JsonUtils.putSafely(obj,
                            StringDecoder.decode(new byte[]{}, 239),
                            appName);
                }
                if (obj.length() > 0) {
                    array.put(obj);
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder2.decryptString(new byte[]{}, 140),
                    StringDecoder2.decryptString(new byte[]{}, 157));

            params.put(StringDecoder2.decryptString(new byte[]{}, 162), targetUrl);
            String s = String.valueOf(advertisementPos);
            params.put(StringDecoder.decode(new byte[]{}, 125), s);
            String s2 = String.valueOf(accept);
            params.put(StringDecoder.decode(new byte[]{}, 89), s2);
            String intent = String.valueOf(adPos);
            params.put(StringDecoder.decode(new byte[]{}, 158), intent);
            String s1 = array.toString();
            params.put(StringDecoder.decode(new byte[]{}, 54), s1);
            sendEvent("", "", "", null, params);
        }
    }

    /**
     * 上报广告事件，素材有缓存信息时一并上报
     */
    public static void reportAdAction(AdModel model, String targetUrl, String reportUrl, String thirdPartyParams, long loadTime, String materialId) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(materialId)) {
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(materialId);
            if (cacheInfo != null) {
                boolean isCacheUsed = AdManager.getInstance().isInitialized() && !TextUtils.isEmpty(MaterialCache.getInstance().getFilePath(materialId));
                String isCacheFileUsed = String.valueOf(isCacheUsed ? 1 : 0);
                params.put(StringDecoder.decode(new byte[]{},
                        132), isCacheFileUsed);
                String cacheFileSize = String.valueOf(cacheInfo.fileSize);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        117), cacheFileSize);
                String isCacheFileExisted = String.valueOf(cacheInfo.fileStatus);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        113), isCacheFileExisted);
            }
        }

        params.put(StringDecoder2.decryptString(new byte[]{}, 31),
                StringDecoder.decode(new byte[]{}, 135));

        params.put(StringDecoder.decode(new byte[]{}, 68), reportUrl);
        String text = model.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 224), text);
        String s = String.valueOf(loadTime);
        params.put(StringDecoder2.decryptString(new byte[]{}, 40), s);
        String buttonText = model.getButtonText();
        params.put(StringDecoder.decode(new byte[]{}, 79), buttonText);
        String id =
                model.getBidInfo() != null ? model.getBidInfo().getBidId() : "";
        params.put(StringDecoder.decode(new byte[]{}, 58), id);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decode(new byte[]{}, 148), sequence);
        params.put(StringDecoder2.decryptString(new byte[]{},
                50), thirdPartyParams);
        String anInt = String.valueOf(model.getExtra() == null ? -1 : model.getExtra().getType());
        params.put(StringDecoder.decode(new byte[]{}, 127), anInt);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{},
                224), params), StringDecoder2.decryptString(new byte[]{}, 50));
        record.setTitle(model.getTitle());
        record.setAdCode(model.getExtraText());
        record.setTargetUrl(targetUrl);
        record.setReportUrl(reportUrl);
        dispatchReport(record);
    }

    public static void reportAdPlayTime(AdModel model, int target, int currentPosition, int updateDuration, String targetUrl, String reportUrl, List<Long> playTimeList) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        if (playTimeList != null && playTimeList.size() > 0) {
            long s = 0;
            for (Long l : playTimeList) {
                s += l;
            }
            String total = String.valueOf(s);
            params.put(StringDecoder.decode(new byte[]{},
                    156), total);
            String count = String.valueOf(playTimeList.size());
            params.put(StringDecoder.decode(new byte[]{},
                    225), count);
        }

        if (model.getAdMode() == 9 && model.getBidInfo() != null && !TextUtils.isEmpty(model.getBidInfo().getMaterialId())) {
            String materialId = model.getBidInfo().getMaterialId();
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(materialId);
            if (cacheInfo != null) {
                boolean isCacheUsed = AdManager.getInstance().isInitialized() && !TextUtils.isEmpty(MaterialCache.getInstance().getFilePath(materialId));
                String isCacheFileUsed = String.valueOf(isCacheUsed ? 1 : 0);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        244), isCacheFileUsed);
                String fileSize = String.valueOf(cacheInfo.fileSize);
                params.put(StringDecoder.decode(new byte[]{},
                        11), fileSize);
                String isCacheFileExisted = String.valueOf(cacheInfo.fileStatus);
                params.put(StringDecoder2.decryptString(new byte[]{},
                        21), isCacheFileExisted);
                String cacheFilePath = cacheInfo.filePath;
                params.put(StringDecoder2.decryptString(new byte[]{},
                        163), cacheFilePath);
            }
        }


        params.put(StringDecoder.decode(new byte[]{}, 153),
                StringDecoder.decode(new byte[]{}, 9));

        params.put(StringDecoder2.decryptString(new byte[]{},
                242), reportUrl);
        String text = model.getDesc();
        params.put(StringDecoder.decode(new byte[]{}, 63), text);
        String buttonText = model.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{},
                36), buttonText);
        String deeplinkUrl = AdDataUtils.getDeepLinkUrl(model);
        params.put(StringDecoder2.decryptString(new byte[]{},
                111), deeplinkUrl);
        String sequence = String.valueOf(model.getSequence());
        params.put(StringDecoder.decode(new byte[]{}, 124), sequence);
        String tar = String.valueOf(target);
        params.put(StringDecoder2.decryptString(new byte[]{},
                142), tar);
        if (currentPosition > 0) {
            String cCurrentPosition = String.valueOf(currentPosition);
            params.put(StringDecoder2.decryptString(new byte[]{},
                    124), cCurrentPosition);
        }
        String anInt = String.valueOf(model.getExtra() == null ? -1 : model.getExtra().getType());
        params.put(StringDecoder.decode(new byte[]{}, 191), anInt);
        String s = String.valueOf(updateDuration);
        params.put(StringDecoder2.decryptString(new byte[]{},
                73), s);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{},
                223), params), StringDecoder.decode(new byte[]{}, 5));
        record.setTitle(model.getTitle());
        record.setAdCode(model.getExtraText());
        record.setTargetUrl(targetUrl);
        record.setReportUrl(reportUrl);
        dispatchReport(record);
    }

    /**
     * 上报简单事件
     */
    public static void reportSimpleEvent(String onShowReportUrl, String errorCode, String reportType, String reportTime, String title, String id, boolean isClick) {
        Map<String, String> params = new HashMap<>();

        params.put(StringDecoder2.decryptString(new byte[]{}, 224),
                StringDecoder2.decryptString(new byte[]{}, 213));

        params.put(StringDecoder2.decryptString(new byte[]{},
                191), onShowReportUrl);
        params.put(StringDecoder2.decryptString(new byte[]{},
                250), errorCode);
        params.put(StringDecoder2.decryptString(new byte[]{},
                16), id);
        if (isClick) {
            params.put(StringDecoder.decode(new byte[]{}, 81), reportType);
        } else {
            params.put(StringDecoder.decode(new byte[]{}, 124), reportType);
        }

        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 164), params),
                StringDecoder.decode(new byte[]{}, 154));
        record.setTitle(reportTime);
        record.setAdCode(title);
        record.setReportUrl(onShowReportUrl);
        dispatchReport(record);
    }

    public static void reportAdView(String reportUrl, AdModel adModel, String thirdPartyParams, long starTime, int adNum) {
        if (adModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder2.decryptString(new byte[]{},
                    188), StringDecoder2.decryptString(new byte[]{}, 0));

            params.put(StringDecoder.decode(new byte[]{}, 200), reportUrl);
            String buttonText = adModel.getButtonText();
            params.put(StringDecoder.decode(new byte[]{}, 204), buttonText);
            String desc = adModel.getDesc();
            params.put(StringDecoder.decode(new byte[]{}, 44), desc);
            String s1 = String.valueOf(adNum);
            params.put(StringDecoder.decode(new byte[]{}, 74), s1);
            long endTime = System.currentTimeMillis();
            if (!adModel.isSkipFlag()) {
                String str = String.valueOf(adModel.getLoadTime());
                params.put(StringDecoder.decode(new byte[]{},
                        243), str);
                String s = String.valueOf(endTime - starTime);
                params.put(StringDecoder.decode(new byte[]{}, 141), s);
            }

            String renderDuration = String.valueOf(endTime - parseFirstLong(thirdPartyParams));
            params.put(StringDecoder.decode(new byte[]{}, 220), renderDuration);
            params.put(StringDecoder2.decryptString(new byte[]{},
                    141), adModel.isSkipFlag() ? String.valueOf(1) : String.valueOf(0));
            AdDataUtils.fillReportParams(adModel, params);
            AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 167), params), StringDecoder.decode(new byte[]{}, 239));
            record.setTitle(adModel.getTitle());
            record.setAdCode(adModel.getExtraText());
            record.setReportUrl(reportUrl);
            dispatchReport(record);
        }
    }
}
