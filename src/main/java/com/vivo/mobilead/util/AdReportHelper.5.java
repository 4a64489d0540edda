package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import android.util.Base64;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;
import com.vivo.mobilead.internal.common.SdkConfig;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.model.AdRequest;

import java.util.HashMap;
import java.util.Map;

// Builds the parameter maps for ad report events and hands the resulting request records
// to the data layer.
public class AdReportHelper {

    public static void reportWithRequest(AdRequest adRequest, AdModel adModel, int bRect, int source, int showResource, int action,
                           String tk, String antiSpam, int avoidReclick, Map<String, String> params) {
        if (adModel == null) {
            return;
        }
        Map<String, String> paramInfo = new HashMap<String, String>();
        if (params != null) {
            paramInfo.putAll(params);
        }
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 13));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 199), tk);
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 181), adModel.getDesc());
        paramInfo.put(StringDecoder.decode(new byte[]{}, 60), adModel.getButtonText());
        if (adModel.getBidInfo() != null) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 234), adModel.getBidInfo().getId());
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 123), String.valueOf(1));
        } else if (adModel.getDeeplinkInfo() != null) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 162), adModel.getDeeplinkInfo().getUrl());
        }
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 83), String.valueOf(adModel.getSequence()));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(bRect));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 129), String.valueOf(source));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 10), String.valueOf(showResource));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 46), String.valueOf(action));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 77), String.valueOf(avoidReclick));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 185), String.valueOf(SdkConfig.status));
        if (adModel.isReported()) {
            AdInfo antiSpamPo = adModel.getClickReport();
            if (antiSpamPo != null && antiSpamPo.isValid()) {
                paramInfo.put(StringDecoder2.decode(new byte[]{}, 49), Base64.encodeToString(antiSpamPo.getContent().getBytes(), Base64.NO_WRAP));
            }
        }
        // Types 1 and 2 are shifted up by one; anything else falls back to 1
        int slotType = 1;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getStyle() != null) {
            int rawSlotType = adModel.getSlotInfo().getStyle().getType();
            if (rawSlotType == 1 || rawSlotType == 2) {
                slotType = rawSlotType + 1;
            }
        }
        paramInfo.put(StringDecoder.decode(new byte[]{}, 160), String.valueOf(slotType));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 106), String.valueOf(adModel.getBannerType()));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 199), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getValue()));
        AdItemConfig landItemConfig = adModel.getLandingInfo();
        if (landItemConfig != null && landItemConfig.isEnabled() && landItemConfig.isAvailable()) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 3), landItemConfig.getKey());
            paramInfo.put(StringDecoder.decode(new byte[]{}, 84), landItemConfig.getName());
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 248), String.valueOf(landItemConfig.getType()));
        }

        long currentTime = System.currentTimeMillis();
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 212), String.valueOf(currentTime - parseTime(adModel.getExtraText())));

        paramInfo.put(StringDecoder.decode(new byte[]{}, 186), String.valueOf(currentTime - adModel.getRequestTime()));

        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            paramInfo.put(StringDecoder.decode(new byte[]{}, 233),
                    String.valueOf(adModel.isPrepared() ? (System.currentTimeMillis() - adModel.getFileSize()) : adConfig.getDuration()));
        }

        ReportParamsUtil.appendParams(adModel, paramInfo);
        AdDataUtils.appendAdData(adModel, paramInfo);

        CommonParamsFiller.fill(paramInfo);

        if (adRequest != null) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 85), String.valueOf(adRequest.firstValue));
            paramInfo.put(StringDecoder.decode(new byte[]{}, 236), String.valueOf(adRequest.secondValue));
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 201), String.valueOf(adRequest.thirdValue));
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 91), adRequest.firstText);

            paramInfo.put(StringDecoder.decode(new byte[]{}, 183), adRequest.secondText);
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 4), adRequest.thirdText);
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 177), adRequest.fourthText);
            paramInfo.put(StringDecoder.decode(new byte[]{}, 143), adRequest.fifthText);
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 86), String.valueOf(adRequest.extraValue));

            paramInfo.put(StringDecoder2.decode(new byte[]{}, 30), AdCheckUtil.isEligible(adModel) ? StringDecoder.decode(new byte[]{}, 195) : StringDecoder.decode(new byte[]{}, 139));
        }

        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.buildRequest(StringDecoder2.decode(new byte[]{}, 113), paramInfo), StringDecoder.decode(new byte[]{}, 15));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setExtraText(adModel.getExtraText());
        adRequestRecord.setExtraInfo(antiSpam);
        adRequestRecord.setRetryCount(adModel.getRetryCount());
        dispatchRecord(adRequestRecord);

    }

    public static void reportWithToken(AdModel adModel, String tk, String antiSpamUrl, String position) {
        if (adModel == null) {
            return;
        }
        Map<String, String> tkParams = new HashMap<>();
        tkParams.put(StringDecoder.decode(new byte[]{}, 163), StringDecoder2.decode(new byte[]{}, 203));
        tkParams.put(StringDecoder.decode(new byte[]{}, 115), tk);
        tkParams.put(StringDecoder.decode(new byte[]{}, 201), antiSpamUrl);
        if (adModel.getBidInfo() != null) {
            tkParams.put(StringDecoder2.decode(new byte[]{}, 163), adModel.getBidInfo().getId());
        }
        tkParams.put(StringDecoder2.decode(new byte[]{}, 208), adModel.getButtonText());
        tkParams.put(StringDecoder2.decode(new byte[]{}, 249), adModel.getDesc());
        tkParams.put(StringDecoder2.decode(new byte[]{}, 117), String.valueOf(adModel.getSequence()));
        tkParams.put(StringDecoder.decode(new byte[]{}, 102), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getValue()));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.buildRequest(StringDecoder2.decode(new byte[]{}, 247), tkParams), StringDecoder.decode(new byte[]{}, 96));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setExtraText(adModel.getExtraText());
        adRequestRecord.setExtraInfo(position);
        adRequestRecord.setToken(tk);
        dispatchRecord(adRequestRecord);
    }

    public static void reportAction(AdModel adModel, int position, int action, int playTime, String data, String antiSpamUrl) {
        if (adModel == null) {
            return;
        }
        Map<String, String> videoParams = new HashMap<>();
        videoParams.put(StringDecoder2.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 70));
        videoParams.put(StringDecoder2.decode(new byte[]{}, 242), antiSpamUrl);
        videoParams.put(StringDecoder.decode(new byte[]{}, 159), adModel.getDesc());
        videoParams.put(StringDecoder.decode(new byte[]{}, 162), adModel.getButtonText());
        videoParams.put(StringDecoder.decode(new byte[]{}, 235), AdDataUtils.getDeepLinkUrl(adModel));
        videoParams.put(StringDecoder.decode(new byte[]{}, 84), String.valueOf(adModel.getSequence()));
        videoParams.put(StringDecoder2.decode(new byte[]{}, 237), String.valueOf(position));
        if (action > 0) {
            videoParams.put(StringDecoder.decode(new byte[]{}, 166), String.valueOf(action));
        }
        videoParams.put(StringDecoder.decode(new byte[]{}, 150), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getValue()));
        videoParams.put(StringDecoder2.decode(new byte[]{}, 253), String.valueOf(playTime));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.buildRequest(StringDecoder2.decode(new byte[]{}, 189), videoParams), StringDecoder.decode(new byte[]{}, 88));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setExtraText(adModel.getExtraText());
        adRequestRecord.setExtraInfo(data);
        adRequestRecord.setToken(antiSpamUrl);
        dispatchRecord(adRequestRecord);
    }

    public static void reportState(String tk, AdModel adModel, int bRect, int showResource, String bSets) {
        if (adModel == null) {
            return;
        }
        Map<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 2));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 95), tk);
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 176), adModel.getButtonText());
        paramInfo.put(StringDecoder.decode(new byte[]{}, 250), adModel.getDesc());
        paramInfo.put(StringDecoder.decode(new byte[]{}, 114), String.valueOf(bRect));
        if (bRect == 0) {
            paramInfo.put(StringDecoder2.decode(new byte[]{}, 141), bSets);
            paramInfo.put(StringDecoder.decode(new byte[]{}, 91), String.valueOf(showResource));
        }
        AdItemConfig landItemConfig = adModel.getLandingInfo();
        if (landItemConfig != null) {
            paramInfo.put(StringDecoder.decode(new byte[]{}, 244), landItemConfig.getKey());
            paramInfo.put(StringDecoder.decode(new byte[]{}, 183), landItemConfig.getName());
            paramInfo.put(StringDecoder.decode(new byte[]{}, 254), String.valueOf(landItemConfig.getType()));
        }
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.buildRequest(StringDecoder.decode(new byte[]{}, 194), paramInfo), StringDecoder.decode(new byte[]{}, 227));
        adRequestRecord.setTitle(adModel.getTitle());
        adRequestRecord.setExtraText(adModel.getExtraText());
        adRequestRecord.setToken(tk);
        dispatchRecord(adRequestRecord);
    }

    public static void reportTimed(AdModel adModel, String tk, String actionUrl, int adState, int showresource, int bRect, int floatBtnState, long showTime, int fill) {
        Map<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put(StringDecoder.decode(new byte[]{}, 187), StringDecoder2.decode(new byte[]{}, 94));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 193), actionUrl);
        paramInfo.put(StringDecoder.decode(new byte[]{}, 20), String.valueOf(adState));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 61), String.valueOf(showresource));
        paramInfo.put(StringDecoder.decode(new byte[]{}, 154), String.valueOf(bRect));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 65), String.valueOf(floatBtnState));
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 221), tk);
        paramInfo.put(StringDecoder2.decode(new byte[]{}, 47), String.valueOf(showTime));
        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig != null) {
            paramInfo.put(StringDecoder.decode(new byte[]{}, 13), String.valueOf(adModel.isPrepared() ? (System.currentTimeMillis() - adModel.getFileSize()) : adConfig.getDuration()));
        }
        CommonParamsFiller.fill(paramInfo);
        paramInfo.put(StringDecoder.decode(new byte[]{}, 150), String.valueOf(AdUtil.getFillType(fill)));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.buildRequest(StringDecoder.decode(new byte[]{}, 28), paramInfo), StringDecoder2.decode(new byte[]{}, 182));
        adRequestRecord.setToken(actionUrl);
        dispatchRecord(adRequestRecord);
    }

    // Stores the record and passes it on to the report manager
    private static void dispatchRecord(AdRequestRecord adRequestRecord) {
        if (adRequestRecord != null) {
            DatabaseManager.getInstance().save(adRequestRecord);
            ReportManager.getInstance().report(adRequestRecord);
        }
    }

    public static void reportByToken(String tk) {
        Map<String, String> abnormalParams = new HashMap<>();
        abnormalParams.put(StringDecoder2.decode(new byte[]{}, 6), StringDecoder2.decode(new byte[]{}, 153));
        abnormalParams.put(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 130));
        AdRequestRecord adRequestRecord = new AdRequestRecord(AdRequestRecord.buildRequest(StringDecoder.decode(new byte[]{}, 153), abnormalParams), StringDecoder.decode(new byte[]{}, 78));
        adRequestRecord.setExtraInfo(tk);
        adRequestRecord.setToken(StringDecoder2.decode(new byte[]{}, 168));
        dispatchRecord(adRequestRecord);
    }

}
