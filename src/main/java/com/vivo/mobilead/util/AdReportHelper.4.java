package com.vivo.mobilead.util;

import android.text.TextUtils;
import android.util.Base64;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ItemLabel;
import com.vivo.ad.model.RetryPolicy;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.parser.BaseParser;
import com.vivo.mobilead.unified.base.AdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报工具类
 */
public class AdReportHelper {

    private static final int VIVO_AD = 1;

    public static void reportAdEvent(AdModel adModel, int dequeueId, int totalCount, String currentTime, String downloaded, int downloadTime, int totalTime,
            final String cover){

        TaskDispatcher.postOnHandlerThreadNow(new Runnable() {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                Map<String, String> event = new HashMap<>();
                event.put(StringDecoder.decode(new byte[]{}, 255), StringDecoder2.decryptString(new byte[]{}, 43));
                event.put(StringDecoder2.decryptString(new byte[]{}, 66), cover);
                event.put(StringDecoder.decode(new byte[]{}, 252), adModel.getDesc());
                event.put(StringDecoder2.decryptString(new byte[]{}, 122), adModel.getButtonText());
                event.put(StringDecoder2.decryptString(new byte[]{}, 151), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));

                if (adModel.getBidInfo() != null) {
                    event.put(StringDecoder2.decryptString(new byte[]{}, 198), adModel.getBidInfo().getId());
                    event.put(StringDecoder2.decryptString(new byte[]{}, 79), String.valueOf(downloadTime));
                    event.put(StringDecoder.decode(new byte[]{}, 146), String.valueOf(totalTime));
                } else if (adModel.getDeeplinkInfo() != null) {
                    event.put(StringDecoder2.decryptString(new byte[]{}, 181), adModel.getDeeplinkInfo().getId());
                }
                if (!SystemUtils.isVivoPhone()) {
                    if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
                        event.put(StringDecoder.decode(new byte[]{}, 130), String.valueOf(PackageUtils.isPackageInstalled(
                                AdSdkManager.getInstance().getContext(), adModel.getSplashInfo().getPackageName())));
                    }
                }
                event.put(StringDecoder2.decryptString(new byte[]{}, 178), String.valueOf(dequeueId));
                event.put(StringDecoder2.decryptString(new byte[]{}, 237), String.valueOf(adModel.getSequence()));
                ItemLabel itemLabel = adModel.getVideoInfo();
                if (1 == dequeueId) {
                    event.put(StringDecoder2.decryptString(new byte[]{}, 101),
                            itemLabel != null ? itemLabel.getLabel() : "");
                    event.put(StringDecoder2.decryptString(new byte[]{}, 44), currentTime);
                    event.put(StringDecoder.decode(new byte[]{}, 89), String.valueOf(totalCount));
                }
                forwardReport(adModel.getExtraText(),
                        adModel.getTitle(), downloaded, null, event);
            }
        });

    }

    public static void reportSimple(AdModel adModel, String event, String result, String message,
            int errorCode,
            String p, int code) {
        reportSimpleFull(adModel, event, result, message, errorCode, p, code, -999, -999, -999, -999);
    }

    public static void reportDetail(AdModel adModel, int reportType, String eventType,
            String eventResult, String message, int errorCode, int code,
            RetryPolicy retryPolicy, int httpCode, String p, int price, int originalPrice) {
        if (adModel == null) {
            return;
        }
        adModel.setCacheTime(System.currentTimeMillis());
        Map<String, String> event = new HashMap<>();
        event.put(StringDecoder.decode(new byte[]{}, 131), StringDecoder2.decryptString(new byte[]{}, 49));
        event.put(StringDecoder.decode(new byte[]{}, 18), eventResult);
        event.put(StringDecoder2.decryptString(new byte[]{}, 216), adModel.getDesc());
        event.put(StringDecoder2.decryptString(new byte[]{}, 135), adModel.getButtonText());
        if (retryPolicy != null) {
            event.put(StringDecoder.decode(new byte[]{}, 72), StringDecoder2.decryptString(new byte[]{}, 191));
        }
        event.put(StringDecoder.decode(new byte[]{}, 179), String.valueOf(errorCode));
        if (code != -999) {
            event.put(StringDecoder.decode(new byte[]{}, 10), String.valueOf(code));
        }
        if (adModel.getBidInfo() != null) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 16), adModel.getBidInfo().getId());
            event.put(StringDecoder2.decryptString(new byte[]{}, 121), String.valueOf(VIVO_AD));
        } else if (adModel.getDeeplinkInfo() != null) {
            event.put(StringDecoder.decode(new byte[]{}, 172), adModel.getDeeplinkInfo().getId());
        }
        event.put(StringDecoder.decode(new byte[]{}, 121), message);
        event.put(StringDecoder.decode(new byte[]{}, 44), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));
        event.put(StringDecoder.decode(new byte[]{}, 64), String.valueOf(adModel.getSequence()));
        event.put(StringDecoder.decode(new byte[]{}, 137), String.valueOf(reportType));
        if (adModel.getAdMode() == 9) {
            event.put(StringDecoder.decode(new byte[]{}, 195), String.valueOf(adModel.getPageType()));
        }
        AdInfo clickReport = adModel.getClickReport();
        String reportFlags = "";
        String deeplink = "";
        if (clickReport != null && clickReport.isValid()) {
            deeplink = clickReport.getName();
        }
        AdInfo exposeReport = adModel.getExposeReport();
        if (exposeReport != null && exposeReport.isValid()) {
            if (TextUtils.isEmpty(deeplink)) {
                deeplink = exposeReport.getName();
            } else {
                deeplink = deeplink + StringDecoder2.decryptString(new byte[]{}, 255) + exposeReport.getName();
            }
        }
        if (!TextUtils.isEmpty(deeplink)) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 27), Base64.encodeToString(deeplink.getBytes(), Base64.NO_WRAP));
        }
        int adMode = VIVO_AD;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getConfig() != null) {
            int slotAdType = adModel.getSlotInfo().getConfig().getType();
            if (slotAdType == 1 || slotAdType == 2) {
                adMode = slotAdType + VIVO_AD;
            }
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 236), String.valueOf(adMode));
        if (adModel.getAdMode() == 9) {
            AdItemConfig landingInfo = adModel.getLandingInfo();
            if (landingInfo != null) {
                if (landingInfo.isEnabled()) {
                    event.put(StringDecoder.decode(new byte[]{}, 162), landingInfo.isSelected() ? String.valueOf(1) : String.valueOf(0));
                }
            }
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 173), String.valueOf(
                System.currentTimeMillis() - adModel.getRequestTime()));
        event.put(StringDecoder.decode(new byte[]{}, 193), String.valueOf(
                System.currentTimeMillis() - getStartTime(adModel.getExtraText())));
        AdViewHelper.fillAdReportMap(
                adModel, event);
        if (httpCode != -1) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 197), String.valueOf(httpCode));
        }
        CommonParamsFiller.fill(event);
        if (!TextUtils.isEmpty(p)) {
            AdInfo clickInfo = adModel.getClickReport();
            if (clickInfo != null && clickInfo.isValid()) {
                reportFlags = StringDecoder.decode(new byte[]{}, 22);
            }
            AdInfo exposeInfo = adModel.getExposeReport();
            if (exposeInfo != null && exposeInfo.isValid()) {
                if (TextUtils.isEmpty(reportFlags)) {
                    reportFlags = StringDecoder.decode(new byte[]{}, 155);
                } else {
                    reportFlags = reportFlags + StringDecoder2.decryptString(new byte[]{}, 129);
                }
            }
            event.put(StringDecoder2.decryptString(new byte[]{}, 173), reportFlags);
        }
        if (price != -1) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 47), String.valueOf(price));
        }
        event.put(StringDecoder.decode(new byte[]{}, 223), String.valueOf(AdUtil.convertCode(originalPrice)));
        sendEvent(adModel.getExtraText(),
                adModel.getTitle(), eventType, null, event);
    }

    public static void reportWithFlag(AdModel model, AdRequest request, boolean b) {
        reportWithFlags(model, request, b, false);
    }

    public static void reportWithFlags(AdModel model, AdRequest request, boolean b, boolean b2) {
        reportFull(model, request, null, b, b2, "", -1, null);
    }

    public static void reportWithPlatform(AdModel model, AdRequest request,
            AdInteractionInfo info, boolean b) {
        reportFull(model, request, null, b, false, "", -1, null);
    }

    public static void reportFull(final AdModel adModel, final AdRequest adRequest,
            AdInteractionInfo info, final boolean showFlag,
            final boolean covFlag, final String pn, final int orientation,
            final Map<String, String> payload) {
        if (adModel == null || adRequest == null) {
            return;
        }

        final Map<String, String> event = new HashMap<>();
        if (payload != null) {
            event.putAll(payload);
        }
        event.put(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 171));
        event.put(StringDecoder2.decryptString(new byte[]{}, 189), adModel.getDesc());

        if (adModel.getBidInfo() != null) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 90), adModel.getBidInfo().getId());
        } else if (adModel.getDeeplinkInfo() != null) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 88), adModel.getDeeplinkInfo().getId());
        }

        event.put(StringDecoder2.decryptString(new byte[]{}, 174), String.valueOf(
                adModel.getBannerType()));
        event.put(StringDecoder2.decryptString(new byte[]{}, 240), adRequest.positionId);
        event.put(StringDecoder.decode(new byte[]{}, 9), String.valueOf(adRequest.contentType));
        event.put(StringDecoder2.decryptString(new byte[]{}, 255), String.valueOf(
                adRequest.appInfoFlag));
        event.put(StringDecoder2.decryptString(new byte[]{}, 45), String.valueOf(
                adRequest.privacyFlag));
        event.put(StringDecoder2.decryptString(new byte[]{}, 0), String.valueOf(
                adRequest.volume));
        event.put(StringDecoder2.decryptString(new byte[]{}, 140), String.valueOf(
                adRequest.displayFlag));
        event.put(StringDecoder2.decryptString(new byte[]{}, 169), adRequest.muted ? String.valueOf(2) : String.valueOf(1));
        event.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(adRequest.multiProcess));

        event.put(StringDecoder2.decryptString(new byte[]{}, 233), String.valueOf(adRequest.requestTime));

        event.put(StringDecoder.decode(new byte[]{}, 164), adRequest.preloaded ? StringDecoder.decode(new byte[]{}, 244)
                : StringDecoder.decode(new byte[]{}, 79));

        AdUtil.putReportParams(adRequest, event, adModel.getSlotInfo());
        if (adModel.getSplashInfo() != null) {
            event.put(StringDecoder.decode(new byte[]{}, 242), adModel.getSplashInfo().getName());
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 193), adModel.getButtonText());
        event.put(StringDecoder.decode(new byte[]{}, 128), String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getType()));

        int sequence = adModel.getSequence();
        event.put(StringDecoder.decode(new byte[]{}, 199), String.valueOf(sequence));

        if (adModel.getAdMode() == 5) {
            event.put(StringDecoder.decode(new byte[]{}, 117), covFlag ? String.valueOf(2) : String.valueOf(1));
        }
        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
            event.put(StringDecoder.decode(new byte[]{}, 64), String.valueOf(adModel.getPriority()));
        }
        AdItemConfig landingInfo = adModel.getLandingInfo();
        if (landingInfo != null && landingInfo.isEnabled() && landingInfo.isSelected()) {
            if (!TextUtils.isEmpty(pn)) {
                event.put(StringDecoder.decode(new byte[]{}, 168), pn);
            }
            if (orientation != -1) {
                event.put(StringDecoder.decode(new byte[]{}, 166), String.valueOf(orientation));
            }
            event.put(StringDecoder2.decryptString(new byte[]{}, 69), landingInfo.getName());
            event.put(StringDecoder.decode(new byte[]{}, 236), landingInfo.getText());
            event.put(StringDecoder2.decryptString(new byte[]{}, 52), String.valueOf(landingInfo.getLevel()));
        } else {
            event.put(StringDecoder.decode(new byte[]{}, 227), adRequest.muted ? String.valueOf(2) : String.valueOf(1));
        }
        event.put(StringDecoder.decode(new byte[]{}, 231), String.valueOf(BaseParser.AdConfig.version));

        if (adRequest.contentType == 0 && adModel.getAdMode() == 2) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 28), String.valueOf(getAdSourceType(adModel)));
        }
        if (adModel.isReported()) {
            AdInfo clickReport = adModel.getClickReport();
            if (clickReport != null && clickReport.isValid()) {
                event.put(StringDecoder2.decryptString(new byte[]{}, 255), Base64.encodeToString(clickReport.getName().getBytes(), Base64.NO_WRAP));
            }
        }
        if (AdValidator.isSupported(adModel)) {
            event.put(StringDecoder2.decryptString(new byte[]{}, 179), showFlag ? String.valueOf(1) : String.valueOf(0));
        }
        if (adModel.getAdMode() == 2) {
            event.put(StringDecoder.decode(new byte[]{}, 229), adModel.isReported() ? String.valueOf(2) : String.valueOf(1));
            if (adModel.isReported()) {
                AdInfo clickReport = adModel.getClickReport();
                if (clickReport != null && clickReport.isValid()) {
                    event.put(StringDecoder.decode(new byte[]{}, 116), Base64.encodeToString(clickReport.getName().getBytes(), Base64.NO_WRAP));
                }
            }
        }
        int adMode = VIVO_AD;
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getConfig() != null) {
            int slotAdType = adModel.getSlotInfo().getConfig().getType();
            if (slotAdType == 1 || slotAdType == 2) {
                adMode = slotAdType + VIVO_AD;
            }
        }
        event.put(StringDecoder2.decryptString(new byte[]{}, 89), String.valueOf(adMode));
        event.put(StringDecoder.decode(new byte[]{}, 132), String.valueOf(
                System.currentTimeMillis() - getStartTime(adModel.getExtraText())));
        AdViewHelper.fillAdReportMap(
                adModel, event);

        AdDataUtils.fillReportParams(adModel, event);

        CommonParamsFiller.fill(event);

        sendEvent(adModel.getExtraText(),
                adModel.getTitle(), adRequest.eventType, null, event);
    }

    public static void reportWithParams(
            AdRequest adRequest, AdModel adModel, AdParams adParams,
            int sequence, int orientation, String uuid,
            long requestDuration, String parserType, int layer) {
        if (adParams == null) {
            return;
        }
        reportAdRequest(
                adRequest, adModel, sequence, orientation, adParams.getSourceAppend(), uuid, adParams.getSplashOrientation(), requestDuration, parserType, layer);
    }
}
