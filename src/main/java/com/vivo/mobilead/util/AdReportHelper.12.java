package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.MaterialCache;
import com.vivo.mobilead.cachemodel.CacheInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.model.AdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdReportHelper {

    public static void reportAdStatus(AdModel adModel, int adFrom, AdRequest request, String desc, boolean visible, String from) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 90), StringDecoder.decryptString(new byte[]{}, 98));
        String desc1 = adModel.getDesc();
        params.put(StringDecoder.decryptString(new byte[]{}, 186), desc1);
        if (adModel.getBidInfo() != null) {
            String adInfo = adModel.getBidInfo().getAdInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 149), adInfo);
        }
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{}, 253), buttonText);
        String seq = String.valueOf(adModel.getSequence());
        params.put(StringDecoder2.decryptString(new byte[]{}, 182), seq);
        params.put(StringDecoder2.decryptString(new byte[]{}, 160), desc);
        String currentPositionId = "";
        if (request != null) {
            String requestType = String.valueOf(request.adType);
            params.put(StringDecoder2.decryptString(new byte[]{}, 24), requestType);
            String adType = String.valueOf(request.adType);
            params.put(StringDecoder.decryptString(new byte[]{}, 54), adType);
            String pageIndex = String.valueOf(request.pageIndex);
            params.put(StringDecoder2.decryptString(new byte[]{}, 201), pageIndex);
            String pageSize = String.valueOf(request.pageSize);
            params.put(StringDecoder.decryptString(new byte[]{}, 132), pageSize);
            String splashSourceType = String.valueOf(request.sourceType);
            params.put(StringDecoder2.decryptString(new byte[]{}, 72), splashSourceType);
            String splashScene = String.valueOf(request.scene);
            params.put(StringDecoder2.decryptString(new byte[]{}, 5), splashScene);
            String splashLimit = String.valueOf(request.limit);
            params.put(StringDecoder2.decryptString(new byte[]{}, 208), splashLimit);
            if (request.sourceType == 1 || request.sourceType == 4) {
                String splashAdFrom = String.valueOf(adFrom);
                params.put(StringDecoder2.decryptString(new byte[]{}, 223), splashAdFrom);
            }
            String requestId = String.valueOf(request.requestId);
            params.put(StringDecoder.decryptString(new byte[]{}, 57), requestId);
            String slotId = request.slotId;
            params.put(StringDecoder.decryptString(new byte[]{}, 235), slotId);
            String preload = String.valueOf(request.preload);
            params.put(StringDecoder.decryptString(new byte[]{}, 199), preload);
            currentPositionId = request.positionId;
            AdUtil.putReportParams(request, params,adModel.getSlotInfo());
        }

        if (adModel.getSplashInfo() != null) {
            String appDownloadSize = adModel.getSplashInfo().getAppDownloadSize();
            params.put(StringDecoder.decryptString(new byte[]{}, 251), appDownloadSize);
        }
        String adSourceType = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getSourceType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 175), adSourceType);
        if (AdValidator.isValid(adModel)) {
            params.put(StringDecoder.decryptString(new byte[]{}, 18), visible ? String.valueOf(1) : String.valueOf(0));
        }
        if (adModel.getAdMode() == 9) {
            String exposureType = String.valueOf(adModel.getPageType());
            params.put(StringDecoder.decryptString(new byte[]{}, 135), exposureType);
        }
        if (!TextUtils.isEmpty(from)) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 169), from);
        }
        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getName())) {
            String pullType = String.valueOf(adModel.getPriority());
            params.put(StringDecoder.decryptString(new byte[]{}, 244), pullType);
        }
        long cacheFetchTime = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
        String fetchCacheTimestampDiff = String.valueOf(cacheFetchTime);
        params.put(StringDecoder.decryptString(new byte[]{}, 64), fetchCacheTimestampDiff);
        AdViewHelper.fillAdReportMap(adModel, params);
        AdDataUtils.fillReportParams(adModel, params);
        CommonParamsFiller.fillCommonParams(params);
        sendEvent(adModel.getExtraText(), adModel.getTitle(), currentPositionId, null, params);
    }

    public static void reportAdAction(AdModel adModel, int adFrom, int bid, int action, String desc, String from) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 121), StringDecoder.decryptString(new byte[]{}, 118));
        params.put(StringDecoder2.decryptString(new byte[]{}, 89), desc);
        String desc1 = adModel.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 193), desc1);
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder2.decryptString(new byte[]{}, 71), buttonText);
        String adSourceType = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getSourceType());
        params.put(StringDecoder.decryptString(new byte[]{}, 214), adSourceType);

        if (adModel.getBidInfo() != null) {
            if (adFrom == 1) {
                String bidRequestType = String.valueOf(bid);
                params.put(StringDecoder2.decryptString(new byte[]{}, 188), bidRequestType);
                params.put(StringDecoder.decryptString(new byte[]{}, 131), StringDecoder2.decryptString(new byte[]{}, 150));
            } else {
                params.put(StringDecoder.decryptString(new byte[]{}, 179), StringDecoder.decryptString(new byte[]{}, 98));
            }
            String impAValue = String.valueOf(adFrom);
            params.put(StringDecoder2.decryptString(new byte[]{}, 185), impAValue);
            String adInfo = adModel.getBidInfo().getAdInfo();
            params.put(StringDecoder.decryptString(new byte[]{}, 219), adInfo);
        } else if (adModel.getDeeplinkInfo() != null){
            String deeplinkInfo = adModel.getDeeplinkInfo().getInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 55), deeplinkInfo);
        }
        AdDataUtils.fillReportParams(adModel, params);
        String impY = String.valueOf(adModel.getSequence());
        params.put(StringDecoder.decryptString(new byte[]{}, 140), impY);
        String impTime = String.valueOf(action);
        params.put(StringDecoder.decryptString(new byte[]{}, 76), impTime);
        long time = System.currentTimeMillis() - adModel.getCacheTime();
        String useTime = String.valueOf(time);
        params.put(StringDecoder.decryptString(new byte[]{}, 61), useTime);

        long fetchTimestamp = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
        String fetchTimestampDiff = String.valueOf(fetchTimestamp);
        params.put(StringDecoder.decryptString(new byte[]{}, 136), fetchTimestampDiff);
        new AdRequestRecord(AdRequestRecord.appendParams(StringDecoder2.decryptString(new byte[]{}, 189), params), StringDecoder.decryptString(new byte[]{}, 208));
        sendEvent(adModel.getExtraText(), adModel.getTitle(), from, null, params);
    }

    public static void reportAdSimple(AdModel adModel, String action, String source, int adFrom, int bid, int time) {
        reportAdEvent(adModel, action, source, adFrom, bid, time, "", null);
    }

    public static void reportAdPlayback(AdModel adModel, String session, String from, int adFrom, int bid, int time, String playFrom, int adVideoDuration, List<Long> times) {
        if (adModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (times != null && times.size() > 0) {
            long adVideoSliderTime = 0;
            for (Long item : times) {
                adVideoSliderTime += item;
            }
            String sumTime = String.valueOf(adVideoSliderTime);
            params.put(StringDecoder2.decryptString(new byte[]{}, 79), sumTime);
            String slideCount = String.valueOf(times.size());
            params.put(StringDecoder.decryptString(new byte[]{}, 99), slideCount);

        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 7), StringDecoder2.decryptString(new byte[]{}, 167));

        if (adModel.getAdMode() == 9 && adModel.getBidInfo() != null && !TextUtils.isEmpty(adModel.getBidInfo().getCacheId())) {
            String cacheId = adModel.getBidInfo().getCacheId();
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(cacheId);
            if (cacheInfo != null) {
                String isCacheNotExpired = String.valueOf(AdManager.getInstance().isCacheEnabled() && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(cacheId)) ? 1 : 0);
                params.put(StringDecoder.decryptString(new byte[]{}, 191), isCacheNotExpired);
                String materialSize = String.valueOf(cacheInfo.materialSize);
                params.put(StringDecoder2.decryptString(new byte[]{}, 241), materialSize);
                String cacheReplyCount = String.valueOf(cacheInfo.replyCount);
                params.put(StringDecoder2.decryptString(new byte[]{}, 23), cacheReplyCount);
                String miniAppId = cacheInfo.miniAppId;
                params.put(StringDecoder2.decryptString(new byte[]{}, 21), miniAppId);
            }
        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 196), from);
        String desc = adModel.getDesc();
        params.put(StringDecoder2.decryptString(new byte[]{}, 155), desc);
        String buttonText = adModel.getButtonText();
        params.put(StringDecoder.decryptString(new byte[]{}, 116), buttonText);
        String adSourceType = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getSourceType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 153), adSourceType);
        String playSession = String.valueOf(adVideoDuration);
        params.put(StringDecoder2.decryptString(new byte[]{}, 33), playSession);

        String exposureType = String.valueOf(adModel.getPageType());
        params.put(StringDecoder2.decryptString(new byte[]{}, 124), exposureType);

        String videoExposureWay = String.valueOf(adModel.getBannerType());
        params.put(StringDecoder.decryptString(new byte[]{}, 87), videoExposureWay);

        if (adModel.getBidInfo() != null) {
            if (TextUtils.isEmpty(playFrom)) {
                if (adFrom == 1) {
                    String impressionType = String.valueOf(bid);
                    params.put(StringDecoder.decryptString(new byte[]{}, 71), impressionType);
                    params.put(StringDecoder2.decryptString(new byte[]{}, 142), StringDecoder2.decryptString(new byte[]{}, 77));
                } else {
                    params.put(StringDecoder.decryptString(new byte[]{}, 105), StringDecoder2.decryptString(new byte[]{}, 169));
                }
            } else {
                if (StringDecoder.decryptString(new byte[]{}, 125).equals(playFrom)) {
                    String keySource = String.valueOf(bid);
                    params.put(StringDecoder.decryptString(new byte[]{}, 151), keySource);
                    params.put(StringDecoder2.decryptString(new byte[]{}, 111), StringDecoder2.decryptString(new byte[]{}, 170));
                } else {
                    params.put(StringDecoder.decryptString(new byte[]{}, 141), StringDecoder.decryptString(new byte[]{}, 63));
                }

            }
            String impAValue = String.valueOf(adFrom);
            params.put(StringDecoder2.decryptString(new byte[]{}, 77), impAValue);
            String adInfo = adModel.getBidInfo().getAdInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 64), adInfo);
        } else if (adModel.getDeeplinkInfo() != null){
            String deeplinkInfo = adModel.getDeeplinkInfo().getInfo();
            params.put(StringDecoder2.decryptString(new byte[]{}, 144), deeplinkInfo);
        }
        String impY = String.valueOf(adModel.getSequence());
        params.put(StringDecoder2.decryptString(new byte[]{}, 18), impY);
        String impTime = String.valueOf(time);
        params.put(StringDecoder2.decryptString(new byte[]{}, 79), impTime);
        long useTimeInteger = System.currentTimeMillis() - adModel.getCacheTime();
        String useTime = String.valueOf(useTimeInteger);
        params.put(StringDecoder.decryptString(new byte[]{}, 100), useTime);

        long fetchTimestamp = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
        String fetchTimestampDiff = String.valueOf(fetchTimestamp);
        params.put(StringDecoder2.decryptString(new byte[]{}, 106), fetchTimestampDiff);
        AdDataUtils.fillReportParams(adModel, params);
        sendEvent(adModel.getExtraText(), adModel.getTitle(), session, null, params);
    }

}
