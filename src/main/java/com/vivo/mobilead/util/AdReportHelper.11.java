package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdContentInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.RetryPolicy;
import com.vivo.mobilead.cache.MaterialCache;
import com.vivo.mobilead.cachebean.CacheInfo;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.model.AdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上报事件帮助类
 */
public class AdReportHelper {

    public static void reportDurations(AdModel adModel, int netEventType, String adReportUrl, String selectStatus, List<Long> durations) {

        if (adModel == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        if(durations != null && durations.size() > 0) {
            long totalDuration = 0L;
            for (Long duration : durations) {
                totalDuration += duration;
            }
            params.put(StringDecoder.decryptString(new byte[]{}, 81), String.valueOf(totalDuration));
            params.put(StringDecoder.decryptString(new byte[]{}, 207), String.valueOf(durations.size()));
        }

        if(adModel.getAdMode() == 9 && adModel.getBidInfo() != null && !TextUtils.isEmpty(adModel.getBidInfo().getMaterialUrl())) {
            String materialUrl = adModel.getBidInfo().getMaterialUrl();
            CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(materialUrl);
            if(cacheInfo != null) {
                String materialChecked = String.valueOf(AdManager.getInstance().isCacheVerifyEnabled()
                        && !TextUtils.isEmpty(MaterialCache.getInstance().getCachedPath(materialUrl)) ? 1 : 0);
                params.put(StringDecoder.decryptString(new byte[]{}, 74), materialChecked);
                params.put(StringDecoder.decryptString(new byte[]{}, 169), String.valueOf(cacheInfo.preCacheTime));
                params.put(StringDecoder2.decryptString(new byte[]{}, 192), String.valueOf(cacheInfo.cacheType));
                params.put(StringDecoder2.decryptString(new byte[]{}, 52), cacheInfo.materialParams);
            }
        }

        params.put(StringDecoder.decryptString(new byte[]{}, 149), StringDecoder2.decryptString(new byte[]{}, 144));
        params.put(StringDecoder.decryptString(new byte[]{}, 144), adModel.getButtonText());
        params.put(StringDecoder2.decryptString(new byte[]{}, 112), selectStatus);
        params.put(StringDecoder.decryptString(new byte[]{}, 39), adModel.getDesc());

        if(adModel.getBidInfo() != null) {
            String biddingId = adModel.getBidInfo().getBiddingId();
            params.put(StringDecoder2.decryptString(new byte[]{}, 147), biddingId);
        } else if(adModel.getDeeplinkInfo() != null){
            String sessionId = adModel.getDeeplinkInfo().getSessionId();
            params.put(StringDecoder.decryptString(new byte[]{}, 24), sessionId);
        }

        // 层级
        String level = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getLevel());
        params.put(StringDecoder.decryptString(new byte[]{}, 161), level);
        params.put(StringDecoder.decryptString(new byte[]{}, 168), String.valueOf(adModel.getSequence()));
        params.put(StringDecoder.decryptString(new byte[]{}, 88), String.valueOf(netEventType));

        sendEvent(adModel.getExtraText(), adModel.getTitle(), adReportUrl, null, params);
    }

    public static void reportEvent(AdModel adModel, int netType, AdRequest adRequest, String url) {
        reportAdStatus(adModel, netType, adRequest, url, false, StringDecoder2.decryptString(new byte[]{}, 148));
    }

    public static void reportAdInfo(AdModel adModel, AdRequest adRequest, String token, String networkCode, String code, int openDeepLink, String impart) {

        if (adModel == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(new byte[]{}, 118), StringDecoder.decryptString(new byte[]{}, 64));
        params.put(StringDecoder.decryptString(new byte[]{}, 132), adModel.getDesc());
        if(adModel.getBidInfo() != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 77), adModel.getBidInfo().getBiddingId());
        }
        params.put(StringDecoder.decryptString(new byte[]{}, 92), adModel.getButtonText());
        params.put(StringDecoder.decryptString(new byte[]{}, 188), String.valueOf(adModel.getSequence()));

        if(adRequest != null) {
            params.put(StringDecoder.decryptString(new byte[]{}, 57), adRequest.requestId);
            params.put(StringDecoder2.decryptString(new byte[]{}, 58), String.valueOf(adRequest.requestCount));
            params.put(StringDecoder.decryptString(new byte[]{}, 1), String.valueOf(adRequest.adType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 141), String.valueOf(adRequest.renderType));
            params.put(StringDecoder.decryptString(new byte[]{}, 116), String.valueOf(adRequest.loadType));
            params.put(StringDecoder.decryptString(new byte[]{}, 64), String.valueOf(adRequest.sourceType));
            params.put(StringDecoder.decryptString(new byte[]{}, 64), String.valueOf(adRequest.sceneType));
            params.put(StringDecoder.decryptString(new byte[]{}, 231), String.valueOf(adRequest.materialType));
            AdUtil.putReportParams(adRequest, params, adModel.getSlotInfo());
        }

        if(adModel.getSplashInfo() != null) {
            String showContent = adModel.getSplashInfo().getShowContent();
            params.put(StringDecoder2.decryptString(new byte[]{}, 182), showContent);
        }

        AdItemConfig landingInfo = adModel.getLandingInfo();
        if(landingInfo != null) {
            if(landingInfo.isStarted() && landingInfo.isEnabled()) {
                if(!TextUtils.isEmpty(token)) {
                    params.put(StringDecoder2.decryptString(new byte[]{}, 45), token);
                }
                if(openDeepLink != -1) {
                    params.put(StringDecoder.decryptString(new byte[]{}, 211), String.valueOf(openDeepLink));
                }
                params.put(StringDecoder.decryptString(new byte[]{}, 35), landingInfo.getImageUrl());
                params.put(StringDecoder2.decryptString(new byte[]{}, 172), landingInfo.getDescription());
                params.put(StringDecoder2.decryptString(new byte[]{}, 253), String.valueOf(landingInfo.getActionType()));
            }
            if(adModel.getAdMode() == 9) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 249), landingInfo.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }

        params.put(StringDecoder.decryptString(new byte[]{}, 182), networkCode);
        if(adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getBidToken())) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 172), String.valueOf(adModel.getPriority()));
        }

        // 层级
        String level = String.valueOf(adModel.getExtra() != null ? adModel.getExtra().getLevel() : -1);
        params.put(StringDecoder2.decryptString(new byte[]{}, 79), level);

        if(adModel.getAdMode() == 9) {
            params.put(StringDecoder.decryptString(new byte[]{}, 131), String.valueOf(adModel.getPageType()));
        }

        if(!TextUtils.isEmpty(code)) {
            params.put(StringDecoder.decryptString(new byte[]{}, 121), code);
        }

        if(!TextUtils.isEmpty(impart)) {
            impart = Base64.encodeToString(impart.getBytes(), 2);
            params.put(StringDecoder.decryptString(new byte[]{}, 249), impart);
        }

        String elapsed = String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText()));
        params.put(StringDecoder.decryptString(new byte[]{}, 196), elapsed);

        ReportExtraUtil.appendParams(adModel, params);
        ReportUtil.addCommonParams(params);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), "", null, params);
    }

    public static void reportEventWithFlag(AdModel adModel, int netType, AdRequest adRequest, String url, boolean flag, String id, int flu) {
        reportEventWithExtras(adModel, netType, adRequest, url, flag, id, flu, null);
    }

    public static void reportEventWithExtras(AdModel adModel, int netType, AdRequest adRequest, String url, boolean flag, String id, int flu, Map<String, String> extras) {
        reportEventFull(adModel, netType, adRequest, url, flag, id, flu, extras, null);
    }

    public static void reportEventFull(AdModel adModel, int netType, AdRequest adRequest, String url, boolean flag, String id, int flu, Map<String, String> extras, RetryPolicy retryPolicy) {

        if (adModel == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (extras != null) {
            params.putAll(extras);
        }

        params.put(StringDecoder.decryptString(new byte[]{}, 58), StringDecoder2.decryptString(new byte[]{}, 218));
        params.put(StringDecoder2.decryptString(new byte[]{}, 104), adModel.getDesc());
        if (retryPolicy != null) {
            params.put(StringDecoder.decryptString(new byte[]{}, 43), StringDecoder.decryptString(new byte[]{}, 116));
        }

        if (flu != -1) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 107), String.valueOf(flu));
        }
        if (adModel.getBidInfo() != null) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 180), adModel.getBidInfo().getBiddingId());
        }
        params.put(StringDecoder.decryptString(new byte[]{}, 197), adModel.getButtonText());//点击文案
        params.put(StringDecoder.decryptString(new byte[]{}, 5), String.valueOf(adModel.getSequence()));

        if(adRequest != null) {
            params.put(StringDecoder.decryptString(new byte[]{}, 61), adRequest.requestId);
            params.put(StringDecoder2.decryptString(new byte[]{}, 62), String.valueOf(adRequest.requestCount));
            params.put(StringDecoder2.decryptString(new byte[]{}, 90), String.valueOf(adRequest.adType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 155), String.valueOf(adRequest.renderType));
            params.put(StringDecoder.decryptString(new byte[]{}, 186), String.valueOf(adRequest.loadType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 138), String.valueOf(adRequest.sourceType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 104), String.valueOf(adRequest.requestMode));
            params.put(StringDecoder.decryptString(new byte[]{}, 242), String.valueOf(adRequest.loadTimeout));
            params.put(StringDecoder2.decryptString(new byte[]{}, 95), String.valueOf(adRequest.sceneType));
            params.put(StringDecoder2.decryptString(new byte[]{}, 24), String.valueOf(adRequest.materialType));
            if (adRequest.requestMode == 1 || adRequest.requestMode == 4) {
                params.put(StringDecoder.decryptString(new byte[]{}, 120), String.valueOf(netType));
            }
            AdUtil.putReportParams(adRequest, params, adModel.getSlotInfo());
        }

        if(adModel.getSplashInfo() != null) {
            String showContent = adModel.getSplashInfo().getShowContent();
            params.put(StringDecoder.decryptString(new byte[]{}, 114), showContent);
        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 197), url);
        if(adModel.getAdMode() == 9) {
            AdItemConfig landingInfo = adModel.getLandingInfo();
            if(landingInfo != null && landingInfo.isStarted()) {
                params.put(StringDecoder2.decryptString(new byte[]{}, 253), landingInfo.isEnabled() ? String.valueOf(1) : String.valueOf(0));
            }
        }

        if(adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getBidToken())) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 18), String.valueOf(adModel.getPriority()));
        }

        // 层级
        params.put(StringDecoder.decryptString(new byte[]{}, 94), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getLevel()));

        if (AdValidator.isSupported(adModel)) {
            params.put(StringDecoder.decryptString(new byte[]{}, 75), flag ? String.valueOf(1) : String.valueOf(0));
        }

        if(adModel.getAdMode() == 9) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 204), String.valueOf(adModel.getPageType()));//  页面类型
        }
        if(!TextUtils.isEmpty(id)) {
            params.put(StringDecoder2.decryptString(new byte[]{}, 147), id);
        }

        if (adModel.hasExtraContent()) {
            AdContentInfo contentInfo;
            if (TextUtils.equals(id, StringDecoder2.decryptString(new byte[]{}, 142))) {
                contentInfo = adModel.getFirstContent();
            } else {
                contentInfo = adModel.getSecondContent();
            }
            if (contentInfo != null && contentInfo.hasContent()) {
                String content = Base64.encodeToString(contentInfo.getContent().getBytes(), 2);
                params.put(StringDecoder2.decryptString(new byte[]{}, 95), content);
            }
        }

        // render types 1 and 2 are reported as 2 and 3, anything else as 1
        int slotType = 1;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getRenderConfig() != null) {
            int renderType = adModel.getSlotInfo().getRenderConfig().getType();
            if (renderType == 1 || renderType == 2) {
                slotType = 1 + renderType;
            }
        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 142), String.valueOf(slotType));
        params.put(StringDecoder.decryptString(new byte[]{}, 26), String.valueOf(System.currentTimeMillis() - parseFirstLong(adModel.getExtraText())));

        ReportExtraUtil.appendParams(adModel, params);
        ReportParamFiller.fill(adModel, params);
        ReportUtil.addCommonParams(params);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), "", null, params);
    }
}
