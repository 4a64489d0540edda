/*
 * Holds identifiers and URLs for one ad report and converts them to and from a string parameter
 * map. appendToMap writes only non-empty fields and fromMap copies only non-empty values, so both
 * merge into existing data instead of clearing it. The tag list travels as one joined string
 * through joinTags and splitTags. resolveReqId and resolveDeviceInfo prefer the entry stored in
 * PluginCache under adId over this object's own fields.
 */
package com.vivo.sdkplugin.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public class ReportData {
    public String adId;
    public String appId;
    public String reqId;
    public String placementId;
    public String sessionId;
    public String extraInfo;
    public String deviceInfo;
    public String clickUrl;
    public String dspName;
    public String reportUrl;
    public ArrayList<String> tagList;
    public String channel;
    public String sourceTag;

    public ReportData() {
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }


    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setExtraInfo(String mExtraInfo) {
        this.extraInfo = mExtraInfo;
    }

    public void setPlacementId(String mPlacementId) {
        this.placementId = mPlacementId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDeviceInfo(String mDeviceInfo) {
        this.deviceInfo = mDeviceInfo;
    }

    public void setDspName(String mDspName) {
        this.dspName = mDspName;
    }

    public void setReportUrl(String mReportUrl) {
        this.reportUrl = mReportUrl;
    }

    public void setClickUrl(String mClickUrl) {
        // A null or empty URL is ignored, so an earlier non-empty clickUrl survives.
        if (TextUtils.isEmpty(mClickUrl)) {
            return;
        }
        this.clickUrl = mClickUrl;
    }

    public String getReqId() {
        return reqId;
    }


    public String getAppId() {
        return appId;
    }

    public String getAdId() {
        return adId;
    }


    /**
     * Falls back to this.reqId when adId is empty, the cache has no entry, or the cached reqId is
     * empty.
     */
    public String resolveReqId() {
        if (!TextUtils.isEmpty(adId)) {
            ReportData data = PluginCache.getInstance().getEntry(adId);
            if (data != null) {
                String vReqId = data.getReqId();
                if (!TextUtils.isEmpty(vReqId)) {
                    return vReqId;
                }
            }
        }
        return this.reqId;
    }

    /**
     * Unlike resolveReqId, any cached entry wins even when its deviceInfo is null or empty; this
     * object's value is used only when no entry exists.
     */
    public String resolveDeviceInfo() {
        if (!TextUtils.isEmpty(adId)) {
            ReportData data = PluginCache.getInstance().getEntry(adId);
            if (data != null) {
                return data.deviceInfo;
            }
        }
        return this.deviceInfo;
    }

    public String getReportUrl() {
        return reportUrl;
    }


    /**
     * Keys are decoded on each call; null or empty fields are skipped, leaving any value already
     * in the map under that key untouched.
     */
    public void appendToMap(Map<String, String> paramMap) {
        if (!TextUtils.isEmpty(appId)) {
            paramMap.put(StringDecoder.decryptString(new byte[]{},60), appId);
        }
        if (!TextUtils.isEmpty(adId)) {
            paramMap.put(StringDecoder.decryptString(new byte[]{},147), adId);
        }
        if (!TextUtils.isEmpty(placementId)) {
            paramMap.put( StringDecoder2.decryptString(new byte[]{},116), placementId);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            paramMap.put( StringDecoder2.decryptString(new byte[]{},168), extraInfo);
        }
        if (!TextUtils.isEmpty(reqId)) {
            paramMap.put( StringDecoder2.decryptString(new byte[]{},111),reqId);
        }
        if (!TextUtils.isEmpty(clickUrl)) {
            paramMap.put( StringDecoder.decryptString(new byte[]{},128), clickUrl);
        }
        if (!TextUtils.isEmpty(deviceInfo)) {
            paramMap.put( StringDecoder2.decryptString(new byte[]{},115), deviceInfo);
        }
        if (!TextUtils.isEmpty(dspName)) {
            paramMap.put( StringDecoder.decryptString(new byte[]{},75), dspName);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            paramMap.put( StringDecoder.decryptString(new byte[]{},167), sessionId);
        }
        if (!TextUtils.isEmpty(channel)) {
            paramMap.put( StringDecoder.decryptString(new byte[]{},147), channel);
        }
        if (!TextUtils.isEmpty(sourceTag)) {
            paramMap.put( StringDecoder.decryptString(new byte[]{},148), sourceTag);
        }

        // 添加标签列表
        String tagData = joinTags(tagList);
        if (!TextUtils.isEmpty(tagData)) {
            paramMap.put( StringDecoder2.decryptString(new byte[]{},201),tagData);
        }
        if (!TextUtils.isEmpty(reportUrl)) {
            paramMap.put( StringDecoder2.decryptString(new byte[]{},251),reportUrl);
        }
    }


    /**
     * A null or empty map returns before target is touched; otherwise target must be non-null.
     * Each field changes only when the map holds a non-empty value, so this overlays onto existing
     * data.
     */
    public static void fromMap(Map<String, String> paramMap, ReportData target) {
        if (paramMap == null || paramMap.size() <= 0) {
            return;
        }

        String data;

        // 应用ID
        data = paramMap.get(StringDecoder.decryptString(new byte[]{},224));
        if (!TextUtils.isEmpty(data)) {
            target.setAppId(data);
        }

        // 广告ID
        data = paramMap.get( StringDecoder2.decryptString(new byte[]{},241));
        if (!TextUtils.isEmpty(data)) {
            target.setAdId(data);
        }

        // 广告位ID
        data = paramMap.get( StringDecoder2.decryptString(new byte[]{},189));
        if (!TextUtils.isEmpty(data)) {
            target.setPlacementId(data);
        }

        // 额外信息
        data = paramMap.get( StringDecoder2.decryptString(new byte[]{},239));
        if (!TextUtils.isEmpty(data)) {
            target.setExtraInfo(data);
        }

        // 请求ID
        data = paramMap.get( StringDecoder2.decryptString(new byte[]{},170));
        if (!TextUtils.isEmpty(data)) {
            target.setReqId(data);
        }

        // 点击链接
        data = paramMap.get(StringDecoder2.decryptString(new byte[]{},0));
        if (!TextUtils.isEmpty(data)) {
            target.setClickUrl(data);
        }

        // 设备信息
        data = paramMap.get( StringDecoder.decryptString(new byte[]{},98));
        if (!TextUtils.isEmpty(data)) {
            target.setDeviceInfo(data);
        }

        // DSP名称
        data = paramMap.get(StringDecoder2.decryptString(new byte[]{},42));
        if (!TextUtils.isEmpty(data)) {
            target.setDspName(data);
        }

        // 会话ID
        data = paramMap.get(StringDecoder.decryptString(new byte[]{},191));
        if (!TextUtils.isEmpty(data)) {
            target.setSessionId(data);
        }

        data = paramMap.get( StringDecoder2.decryptString(new byte[]{},120));
        if (!TextUtils.isEmpty(data)) {
            target.setChannel(data);
        }
        data = paramMap.get( StringDecoder.decryptString(new byte[]{},181));
        if (!TextUtils.isEmpty(data)) {
            target.setSourceTag(data);
        }


        data = paramMap.get( StringDecoder.decryptString(new byte[]{},150));
        if (!TextUtils.isEmpty(data)) {
            // The tag list is replaced only when splitting yields at least one non-empty tag.
            ArrayList<String> tags = splitTags(data);
            if (tags != null&&tags.size()>0) {
                target.setTagList(tags);
            }
        }

        // 上报URL
        data = paramMap.get( StringDecoder.decryptString(new byte[]{},140));
        if (!TextUtils.isEmpty(data)) {
            target.setReportUrl(data);
        }
    }

    /**
     * 拼接标签列表
     */
    private static String joinTags(ArrayList<String> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Each non-empty tag is followed by the separator, so the result also ends with one, e.g.
        // "a", "", "b" gives a, separator, b, separator.
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                builder.append(s).append( StringDecoder2.decryptString(new byte[]{},154));
            }
        }
        return builder.toString();
    }

    /**
     * 分割标签字符串
     */
    private static ArrayList<String> splitTags(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        ArrayList<String> list = new ArrayList<>();
        // split treats the separator as a regular expression and drops trailing empty strings; the
        // loop removes any remaining empty tokens.
        String[] arr = str.split( StringDecoder.decryptString(new byte[]{},88));
        if (arr != null && arr.length > 0) {
            for (String s : arr) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }
        // May return an empty list, which fromMap treats the same as no tags.
        return list;
    }
}
