/*
 * Mutable record of one ad request: its id and source, type and code, report and target URLs,
 * event type, timing and count values, and display fields. The two-argument constructor stamps the
 * current time and sets type 1, showCount 0 and expireTime -1. The six-argument constructor takes
 * all of those values from the caller. getShortCode takes up to three characters from requestId
 * and stores them in shortCode. The static appendParams adds the non-empty entries of a map to a
 * URL through ReportManager.
 */
package com.vivo.mobilead.data;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import app.nativebridge2.Analytics;

import android.text.TextUtils;

import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.model.ApiConfig.ReportEventType;
import com.vivo.mobilead.util.LogUtil;

import java.util.Map;

import org.json.JSONObject;

public class AdRequestRecord {
    private String requestId;
    private String source;
    private int adType;
    private String adCode;
    private String reportUrl;
    private ReportEventType eventType;
    private boolean enabled;
    private long createTime;
    private int showCount;
    private long expireTime;
    private String extra;
    private int status;
    private String shortCode;
    private int priority;
    private String title;
    private String packageName;
    /**
     * loadState starts at 0 until setLoadState changes it.
     */
    private int loadState = 0;
    private String targetUrl;

    public AdRequestRecord(String requestId, String source) {
        // enabled is set to true in both constructors and has no setter, so isEnabled always
        // returns true.
        this.enabled = true;
        this.requestId = requestId;
        this.source = source;
        this.createTime = System.currentTimeMillis();
        this.adType = 1;
        this.showCount = 0;
        // expireTime stays at -1 until setExpireTime or the other constructor gives it a value.
        this.expireTime = -1L;
    }

    public AdRequestRecord(String requestId, String source, long createTime, int adType, int showCount, long expireTime) {
        this.enabled = true;
        this.requestId = requestId;
        this.source = source;
        this.createTime = createTime;
        this.adType = adType;
        this.showCount = showCount;
        this.expireTime = expireTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getShortCode() {
        // A new code is worked out only when requestId is non-empty and contains a StringDecoder
        // marker. Otherwise the earlier value of shortCode is returned, which is null if it was
        // never set.
        if (!TextUtils.isEmpty(this.requestId) && this.requestId.contains(StringDecoder.decodeString(new byte[0], 33))) {
            // The start index is the position of the StringDecoder2 text plus 6. For example, a
            // match at 10 gives 16. With length 30, 19 is not above 29, so substring(16, 19) takes
            // three characters. With length 18, 19 is above 17, so substring(16) takes the last
            // two characters.
            int index = this.requestId.indexOf(StringDecoder2.decryptString(new byte[]{}, 107)) + 6;
            if (index + 3 > this.requestId.length() - 1) {
                this.shortCode = this.requestId.substring(index);
            } else {
                this.shortCode = this.requestId.substring(index, index + 3);
            }
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 93), StringDecoder2.decryptString(new byte[]{}, 52) + this.shortCode);
        }

        return this.shortCode;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPackageName(String pkgName) {
        this.packageName = pkgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getLoadState() {
        return this.loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getAdType() {
        return this.adType;
    }

    public ReportEventType getEventType() {
        return this.eventType;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getShowCount() {
        return this.showCount;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getTargetUrl() {
        // This never returns null: both a null and an empty targetUrl come back as "".
        return TextUtils.isEmpty(this.targetUrl) ? "" : this.targetUrl;
    }

    public void setEventType(ReportEventType eventType) {
        this.eventType = eventType;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getSource() {
        return this.source;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static String appendParams(String url, Map<String, String> params) {
        if (params != null) {
            // Parameters are added in the order the map's keySet iterates them. Null and empty
            // values are skipped, so they never reach ReportManager.appendParam.
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!TextUtils.isEmpty(value)) {
                    url = ReportManager.appendParam(url, key, value);
                }
            }
            // All entries are logged here as JSON, including the skipped empty ones, along with
            // the finished URL. When params is null, nothing is logged and the URL comes back
            // unchanged.
            JSONObject jsonObject = new JSONObject(params);
            Analytics.logVerbose(StringDecoder.decodeString(new byte[0], 223), jsonObject.toString());
            Analytics.logVerbose(StringDecoder.decodeString(new byte[0], 245), url);
        }

        return url;
    }

    @Override
    public String toString() {
        // This reads the shortCode field directly and does not call getShortCode, so it shows null
        // until getShortCode has set the field.
        return StringDecoder2.decryptString(new byte[]{}, 228) + this.expireTime + StringDecoder2.decryptString(new byte[]{}, 60) + this.requestId + StringDecoder.decodeString(new byte[0], 182) + this.createTime + StringDecoder.decodeString(new byte[0], 145) + this.adType + StringDecoder.decodeString(new byte[0], 60) + this.showCount + StringDecoder.decodeString(new byte[0], 255) + this.source + StringDecoder.decodeString(new byte[0], 68) + this.adCode + StringDecoder2.decryptString(new byte[]{}, 163) + this.title + StringDecoder.decodeString(new byte[0], 10) + this.extra + StringDecoder.decodeString(new byte[0], 82) + this.priority + StringDecoder.decodeString(new byte[0], 39) + this.loadState + StringDecoder.decodeString(new byte[0], 152) + this.shortCode + StringDecoder2.decryptString(new byte[]{}, 102) + this.targetUrl + StringDecoder2.decryptString(new byte[]{}, 61);
    }

    // The event's ad type name (set by AdReportHelper.sendEvent); nothing reads it.
    private String adTypeName;

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }
}
