package com.vivo.mobilead.util;

import app.sdk.config.source.AdSource;
import app.security.crypto.codec.text.SecondaryStringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.parser.BaseParser;

import java.util.HashMap;
import java.util.Map;

// Builds parameter maps for ad events and hands them to the report sender.
public class AdReportHelper {

    public static void reportSimple(String msg, String position, String requestTime, String adId,
                                    int errorCode, String failType, boolean loadFailed, String message) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 135), StringDecoder2.decode(new byte[]{}, 227));
        map.put(StringDecoder2.decode(new byte[]{}, 231), msg);
        if (loadFailed) {
            map.put(StringDecoder2.decode(new byte[]{}, 136), position);
        } else {
            map.put(StringDecoder2.decode(new byte[]{}, 213), position);
        }
        if (message != null) {
            map.put(StringDecoder2.decode(new byte[]{}, 17), message);
        }
        map.put(StringDecoder2.decode(new byte[]{}, 96), failType);
        String adLoadTime = String.valueOf(System.currentTimeMillis() - parseFirstLong(requestTime));
        map.put(StringDecoder2.decode(new byte[]{}, 177), adLoadTime);
        String app_id = String.valueOf(AdSdkManager.getInstance().getSessionId());
        map.put(StringDecoder2.decode(new byte[]{}, 253), app_id);
        String errorCodeStr = String.valueOf(errorCode);
        map.put(StringDecoder2.decode(new byte[]{}, 195), errorCodeStr);
        sendEvent(requestTime, adId, null, null, map);
    }

    public static void reportAppInfoDefault(String action, int adFrom) {
        reportAppInfo3(action, adFrom, 2);
    }

    public static void reportAppInfo3(String action, int adFrom, int getType) {
        try {
            Map<String, String> map3 = new HashMap<>();
            map3.put(StringDecoder2.decode(new byte[]{}, 202), StringDecoder2.decode(new byte[]{}, 174));
            map3.put(StringDecoder2.decode(new byte[]{}, 207), action);
            map3.put(StringDecoder2.decode(new byte[]{}, 8), AdSource.getInstance().getAppInfo(getType).getAppId());
            map3.put(SecondaryStringDecoder.decode(new byte[]{}, 49), String.valueOf(adFrom));
            map3.put(StringDecoder2.decode(new byte[]{}, 112), AdSource.getInstance().getAppInfo(getType).getPackageName());
            map3.put(StringDecoder2.decode(new byte[]{}, 40), AdSource.getInstance().getAppInfo(getType).getVersionName());
            map3.put(StringDecoder2.decode(new byte[]{}, 112), AdSource.getInstance().getAppInfo(getType).getVersionCode());
            map3.put(StringDecoder2.decode(new byte[]{}, 85), String.valueOf(getType));
            dispatchReport(new AdRequestRecord(AdRequestRecord.appendParams(SecondaryStringDecoder.decode(new byte[]{}, 212), map3), SecondaryStringDecoder.decode(new byte[]{}, 73)));
        } catch (Exception e) {
            // reporting failures are ignored
        }
    }

    public static void reportEventWithCode(String source, String msg, String position,
                                           int errorCode, String result, String requestTime, String
                                                   method, String responseType, String adId, boolean open) {

        reportEventFull(source, msg, position, String.valueOf(errorCode), result, requestTime, method, responseType, adId, -999, 1, open);
    }

    /**
     * 上报广告事件
     */
    public static void reportEventFull(String source, String msg, String position, String errorCode, String result, String requestTime, String method,
                                       String responseType, String adId, int loadFrom, int getType, boolean open) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 201), StringDecoder2.decode(new byte[]{}, 67));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 32), source);

        if (open) {
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 90), TextUtils.isEmpty(errorCode) ? StringDecoder2.decode(new byte[]{}, 118) : errorCode);
        } else {
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 134), errorCode);
            map.put(StringDecoder2.decode(new byte[]{}, 36), position);
        }

        map.put(StringDecoder2.decode(new byte[]{}, 53), msg);
        map.put(StringDecoder2.decode(new byte[]{}, 154), requestTime);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 77), result);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 147), adId);

        if (-999 != loadFrom) {
            String loadFromString = String.valueOf(loadFrom);
            map.put(StringDecoder2.decode(new byte[]{}, 154), loadFromString);
        }
        String eventTime = String.valueOf(System.currentTimeMillis() - parseFirstLong(responseType));
        map.put(StringDecoder2.decode(new byte[]{}, 141), eventTime);
        String adLifeTime = String.valueOf(toDurationMillis(source));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 191), adLifeTime);
        String countStr = String.valueOf(getType);
        map.put(StringDecoder2.decode(new byte[]{}, 18), countStr);
        sendEvent(responseType, method, null, null, map);
    }


    public static void reportAdClick(AdModel adModel, int code, String position) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 82), StringDecoder2.decode(new byte[]{}, 76));
        String type = adModel.getAdTypeName();
        map.put(StringDecoder2.decode(new byte[]{}, 3), type);
        String buttonText = adModel.getButtonText();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 226), buttonText);

        String desc = adModel.getDesc();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 166), desc);
        String index = String.valueOf(adModel.getSequence());
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 91), index);
        if (adModel.getBidInfo() != null) {
            String penetrateUrl = adModel.getBidInfo().getBidId();
            map.put(StringDecoder2.decode(new byte[]{}, 68), penetrateUrl);
        } else if (adModel.getDeeplinkInfo() != null) {
            String deepLinkUrl = adModel.getDeeplinkInfo().getDeepLinkUrl();
            map.put(StringDecoder2.decode(new byte[]{}, 153), deepLinkUrl);
        }

        AdTextDetail splashExtraInfo = adModel.getSplashInfo();
        if (splashExtraInfo != null) {
            String timeIntVal = String.valueOf(splashExtraInfo.getTimestamp());
            map.put(StringDecoder2.decode(new byte[]{}, 165), timeIntVal);
            String height = splashExtraInfo.getSubtitle();
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 123), height);
        }
        String result = String.valueOf(code);
        map.put(StringDecoder2.decode(new byte[]{}, 230), result);
        map.put(StringDecoder2.decode(new byte[]{}, 148), position);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(SecondaryStringDecoder.decode(new byte[]{}, 175), map), SecondaryStringDecoder.decode(new byte[]{}, 29));
        record.setTitle(adModel.getTitle());
        record.setAdCode(adModel.getExtraText());
        record.setReportUrl(adModel.getAdTypeName());
        dispatchReport(record);
    }

    public static void reportAdPlay(AdModel adModel, String position, String source,
                                    String method, String adId, long playStartTime,
                                    long playDuration, long videoDuration) {
        Map<String, String> map = new HashMap<>();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 208), SecondaryStringDecoder.decode(new byte[]{}, 67));
        String index = String.valueOf(adModel.getSequence());
        map.put(StringDecoder2.decode(new byte[]{}, 249), index);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 157), source);
        map.put(StringDecoder2.decode(new byte[]{}, 47), position);

        String desc = adModel.getDesc();
        map.put(StringDecoder2.decode(new byte[]{}, 198), desc);
        String startTime = String.valueOf(playStartTime);
        map.put(StringDecoder2.decode(new byte[]{}, 119), startTime);
        String stopTime = String.valueOf(playDuration);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 218), stopTime);
        String duration = String.valueOf(videoDuration);
        map.put(StringDecoder2.decode(new byte[]{}, 6), duration);
        if (adModel.getBidInfo() != null) {
            String penetrateUrl = adModel.getBidInfo().getBidId();
            map.put(StringDecoder2.decode(new byte[]{}, 96), penetrateUrl);
        }
        sendEvent(adId, method, null, null, map);
    }

    public static long parseFirstLong(String requestTime) {
        long offsetTime = -1;
        if (!TextUtils.isEmpty(requestTime)) {
            String[] timearray = requestTime.split(StringDecoder2.decode(new byte[]{}, 203));
            if (timearray != null && timearray.length > 0) {
                if (!TextUtils.isEmpty(timearray[0])) {
                    try {
                        offsetTime = Long.parseLong(timearray[0]);
                    } catch (NumberFormatException nfe) {
                        offsetTime = -1;
                    }

                }
            }
        }
        return offsetTime;
    }

    public static void reportAdEvent(AdModel adModel, AdRequest adRequest) {
        if (adModel == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put(SecondaryStringDecoder.decode(new byte[]{}, 187), SecondaryStringDecoder.decode(new byte[]{}, 11));

        String type = adModel.getDesc();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 3), type);

        if (adModel.getBidInfo() != null) {
            String bidInfo = adModel.getBidInfo().getBidId();
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 26), bidInfo);
        } else if (adModel.getDeeplinkInfo() != null) {
            String deepLinkUrl = adModel.getDeeplinkInfo().getDeepLinkUrl();
            map.put(StringDecoder2.decode(new byte[]{}, 197), deepLinkUrl);
        }

        String buttonText = adModel.getButtonText();
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 111), buttonText);

        String aet = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType());
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 74), aet);

        String sequence = String.valueOf(adModel.getSequence());
        map.put(StringDecoder2.decode(new byte[]{}, 33), sequence);

        String appTitle = "";

        if (adRequest != null) {
            String pindex = String.valueOf(adRequest.pageIndex);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 167), pindex);

            String psize = String.valueOf(adRequest.pageSize);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 244), psize);

            String pshow_area = String.valueOf(adRequest.showArea);
            map.put(StringDecoder2.decode(new byte[]{}, 213), pshow_area);

            String pget_type = String.valueOf(adRequest.fetchType);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 80), pget_type);

            String padf = String.valueOf(adRequest.adFrom);
            map.put(StringDecoder2.decode(new byte[]{}, 228), padf);

            String padl = adRequest.preloaded ? String.valueOf(2) : String.valueOf(1);
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 116), padl);

            String ppaint_Size = String.valueOf(adRequest.paintSize);
            map.put(StringDecoder2.decode(new byte[]{}, 185), ppaint_Size);

            String plist_count = String.valueOf(adRequest.listCount);
            map.put(StringDecoder2.decode(new byte[]{}, 82), plist_count);

            String get_time_read = adRequest.readTime;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 139), get_time_read);

            appTitle = adRequest.appTitle;
            String asize = adRequest.adSize;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 80), asize);

            AdUtil.putReportParams(adRequest, map, adModel.getSlotInfo());
        }

        if (adModel.getSplashInfo() != null) {
            String html = adModel.getSplashInfo().getHtmlContent();
            map.put(StringDecoder2.decode(new byte[]{}, 253), html);
        }
        String cv = String.valueOf(BaseParser.AdConfig.configVersion);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 52), cv);
        String niv = String.valueOf(adModel.getBannerType());
        map.put(StringDecoder2.decode(new byte[]{}, 84), niv);
        if (adModel.getAdMode() == 2) {
            String ext = adModel.isReported() ? String.valueOf(2) : String.valueOf(1);
            map.put(StringDecoder2.decode(new byte[]{}, 112), ext);

            if (adModel.isReported()) {
                AdInfo click3Report = adModel.getClickReport();
                if (click3Report != null && click3Report.hasContent()) {
                    String s = Base64.encodeToString(click3Report.getContent().getBytes(), Base64.NO_WRAP);
                    map.put(StringDecoder2.decode(new byte[]{}, 37), s);
                }
            }
        }

        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getSubtitle())) {
            String pro = String.valueOf(adModel.getPriority());
            map.put(StringDecoder2.decode(new byte[]{}, 142), pro);
        }

        int ext2 = 1;

        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getTemplateInfo() != null) {
            int type2 = adModel.getSlotInfo().getTemplateInfo().getType();

            if (type2 == 1 || type2 == 2) {
                ext2 = type2 + 1;
            }
        }
        String ite = String.valueOf(ext2);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 68), ite);

        long fromIndex = parseFirstLong(adModel.getExtraText());

        String app_id_s = String.valueOf(System.currentTimeMillis() - fromIndex);
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 183), app_id_s);

        AdViewHelper.fillAdReportMap(adModel, map);

        AdDataUtils.fillReportParams(adModel, map);

        CommonParamsFiller.fillCommonParams(map);

        sendEvent(adModel.getExtraText(), adModel.getTitle(), appTitle, null, map);

    }

    public static void reportProgressExtended(AdModel adModel, String source, String position, int showAreas,
                                              int paintTypes, int paintNum, int errorMessage, long loadTime, int getType) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 72), SecondaryStringDecoder.decode(new byte[]{}, 253));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 81), position);
        String showAreaStr = String.valueOf(showAreas);
        map.put(StringDecoder2.decode(new byte[]{}, 96), showAreaStr);
        String paintType = String.valueOf(paintTypes);
        map.put(StringDecoder2.decode(new byte[]{}, 108), paintType);
        String num = String.valueOf(paintNum);
        map.put(StringDecoder2.decode(new byte[]{}, 177), num);
        String msg = String.valueOf(errorMessage);
        map.put(StringDecoder2.decode(new byte[]{}, 149), msg);
        map.put(StringDecoder2.decode(new byte[]{}, 221), source);
        String loadTimeMillis = String.valueOf(loadTime);
        map.put(StringDecoder2.decode(new byte[]{}, 203), loadTimeMillis);

        String mFillType = String.valueOf(AdUtil.getFillType(getType));
        map.put(SecondaryStringDecoder.decode(new byte[]{}, 183), mFillType);

        CommonParamsFiller.fillCommonParams(map);
        AdRequestRecord record = new AdRequestRecord(AdRequestRecord.appendParams(SecondaryStringDecoder.decode(new byte[]{}, 102), map), StringDecoder2.decode(new byte[]{}, 31));
        dispatchReport(record);
    }


}
