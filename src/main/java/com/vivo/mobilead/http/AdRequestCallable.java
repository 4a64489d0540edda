/*
 * Builds the parameter map for an ad-list request once, in the constructor, and sends it later
 * when the callable runs, usually on an executor. The constructor combines caller arguments, a
 * stored preference, privacy-gated device data, location and SDK identity into one map. It then
 * wraps the map in an EncryptedPostRequest for the ad-list URL, with an AdListParser for the ad
 * type. call() executes that request through HttpRequest, notifies the listener, and returns the
 * parsed list, or null on a RequestException.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.util.DeviceInfoCache;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.LocationInfo;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdLocationManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.parser.AdListParser;
import com.vivo.mobilead.util.AdUtil;
import com.vivo.mobilead.util.DeviceScreenUtils;
import com.vivo.mobilead.util.PrivacyPermissionManager;
import com.vivo.mobilead.util.TimedValueFetcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AdRequestCallable implements Callable<List<AdModel>> {

    private AdRequestListener listener;
    /**
     * Built only in the constructor and only read by call(), so every parameter is fixed at
     * construction time; later changes to device state are not sent.
     */
    private EncryptedPostRequest request;

    /**
     * Sentinel arguments leave their key out of the map: templateDuration -1, acceptValue 0 and an
     * empty filterDspId. skipType is sent only when adStyle is 2 and adType is 5.
     */
    public AdRequestCallable(String posId, String token, int adType, int adCount, int adStyle, int skipType, int adPage, String rit, Map<String, String> extMap, HashMap<String, String> reportdata, AdRequestListener listener, int templateShowStyle, int templateDuration, String ad_extra, String filterDspId, int acceptValue, int isMatNw ) {
        this.listener = listener;
        AdUtil.getAdTypeName(adType);
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 0xc3), posId);
        map.put(StringDecoder2.decryptString(new byte[]{}, 0x19), ad_extra);
        // extMap entries go in after the position and extra keys, so an extMap key that matches
        // one of them replaces it. Puts made later in this constructor replace extMap values under
        // the same key.
        if(extMap != null){
            map.putAll(extMap);
        }

        // For example, a duration of 15 is sent as "15", while -1 adds no key at all.
        if(templateDuration != -1) {
            map.put(StringDecoder2.decryptString(new byte[]{}, 0xf2), String.valueOf(templateDuration));
        }

        if (!TextUtils.isEmpty(filterDspId)) {
            map.put(StringDecoder.decryptString(new byte[]{}, 0x76), filterDspId);
        }

        if (acceptValue != 0) {
            map.put(StringDecoder2.decryptString(new byte[]{}, 0xad), String.valueOf(acceptValue));
        }

        map.put(StringDecoder2.decryptString(new byte[]{}, 0x3a), String.valueOf(isMatNw));

        String adToken = token; // 直接使用传入token
        // A null or empty token becomes "", so the token key is always added with a non-null
        // value.
        if (TextUtils.isEmpty(adToken)) {
            adToken = "";
        }
        // Each ad type adds its own field. Type 2 sends a count read from preferences (1 when
        // nothing is stored) plus a fixed value. Type 5 sends templateShowStyle, type 4 sends
        // adCount as text, and any other type sends the activity orientation.
        switch (adType) {
            case 2:
                String count = String.valueOf(AdManager.getPreferences().getInt(StringDecoder.decryptString(new byte[]{}, 0xde), 1));
                map.put(StringDecoder2.decryptString(new byte[]{}, 0xfa), count);
                map.put(StringDecoder2.decryptString(new byte[]{}, 0xee), StringDecoder2.decryptString(new byte[]{}, 0xe8));
                break;
            case 5:
                String styleId = String.valueOf(templateShowStyle);
                map.put(StringDecoder2.decryptString(new byte[]{}, 0xb8), styleId);
                break;
            case 4:
                String templateShowTime = String.valueOf(adCount);
                map.put(StringDecoder.decryptString(new byte[]{}, 0xd5), templateShowTime);
                break;
            default:
                String formatLandscape = String.valueOf(AdUtil.getActivityOrientation());
                map.put(StringDecoder.decryptString(new byte[]{}, 0x17), formatLandscape);
                break;
        }
        // Orientation is added here for every ad type, under a separate key from the default
        // branch, so the default case sends it twice.
        String activityOrientation = String.valueOf(AdUtil.getActivityOrientation());
        map.put(StringDecoder.decryptString(new byte[]{}, 0xf1), activityOrientation);
        String style = String.valueOf(adStyle);
        map.put(StringDecoder2.decryptString(new byte[]{}, 0x8a), style);
        map.put(StringDecoder2.decryptString(new byte[]{}, 0xaf), adToken);
        // reportdata is serialized to JSON and then Base64-encoded. The key is added only when the
        // JSON text is non-empty.
        String reportTrace =  HttpUtils.toJsonString(reportdata);
        if(!TextUtils.isEmpty(reportTrace)){
            reportTrace = HttpUtils.base64Encode(reportTrace);
            map.put(StringDecoder2.decryptString(new byte[]{}, 0xfb), reportTrace);
        }
        String deviceId = PrivacyPermissionManager.getInstance().getTertiaryDeviceId();
        map.put(StringDecoder2.decryptString(new byte[]{}, 0x3a), deviceId);
        // App-list data is fetched only on vivo phones where the privacy manager allows app-list
        // use. The fetcher bounds the wait and is keyed by ad type.
        if (SystemUtils.isVivoPhone() && PrivacyPermissionManager.getInstance().canUseAppList()) {
            String appMsg = TimedValueFetcher.getInstance().getValueWithTimeout(adType);
            map.put(StringDecoder2.decryptString(new byte[]{}, 0x6f), appMsg);
        }
        // Location size and user agent both need the SDK context; without one, both are left out
        // of the request.
        Context context = AdSdkManager.getInstance().getContext();
        if (context != null) {
            LocationInfo locationInfo = AdLocationManager.getInstance().getLocation(context);
            if (locationInfo != null) {
                int width = locationInfo.getWidth();
                int height = locationInfo.getHeight();
                String widthStr = String.valueOf(width);
                map.put(StringDecoder2.decryptString(new byte[]{}, 0xcb), widthStr);
                String heightStr = String.valueOf(height);
                map.put(StringDecoder.decryptString(new byte[]{}, 0x29), heightStr);
            }
            if (SystemUtils.isVivoPhone()) {
                String ua = DeviceInfoCache.getInstance().getUserAgent();
                map.put(StringDecoder.decryptString(new byte[]{}, 0x2f), ua);
            }
        }

        if (2 == adStyle && 5 == adType) {
            String dirLoadAdCount = String.valueOf(skipType);
            map.put(StringDecoder.decryptString(new byte[]{}, 0x0a), dirLoadAdCount);
        }
        String appId = AdSdkManager.getInstance().getAppId();
        map.put(StringDecoder.decryptString(new byte[]{}, 0x31), appId);
        String page = String.valueOf(adPage);
        map.put(StringDecoder2.decryptString(new byte[]{}, 0xa1), page);

        String vivoProperty = DeviceScreenUtils.getVivoProperty();
        map.put(StringDecoder.decryptString(new byte[]{}, 0xa9), vivoProperty);
        // The AdListParser receives the same adType and templateShowStyle, so its result matches
        // the ad type requested. call() casts that result to List<AdModel>.
        request = new EncryptedPostRequest(2, ApiConfig.adListUrl, map, null, new AdListParser(adType, templateShowStyle));
    }

    @Override
    public List<AdModel> call() throws Exception {
        // A new HttpRequest wraps the stored request on each call, so calling twice sends the same
        // parameters twice.
        HttpRequest httpRequest = new HttpRequest(request);
        try {
            List<AdModel> adModels = (List<AdModel>) httpRequest.execute();
            if (null != listener) {
                listener.onSuccess(adModels);
            }
            return adModels;
        } catch (RequestException e) {
            if (null != listener) {
                listener.onFailure(e.getErrorCode(), e.getErrorMessage());
            }
            return null;
        }
    }
}
