/*
 * Turns one ad slot's JSON object into a holder of parsed settings that the rest of the ad code
 * reads through getters. The constructor reads every value once, with a fallback for each missing
 * key, and builds the nested lists and maps from child arrays and objects. Every JSON key is
 * produced at runtime by a StringDecoder or StringDecoder2 call. Construction also pushes values
 * into process-wide singletons: AdManager's config valid time, FileCacheManager's download and
 * cache limits, and a CacheFileManager prefetch. applyCacheSetting pushes reserve values into
 * AdManager later, only when called.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.cache.file.FileCacheManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.util.CacheFileManager;
import com.vivo.mobilead.util.JsonUtils;
import com.vivo.mobilead.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置实体类
 */
public class AdConfig implements Serializable {

    private int atomicFlag = 0;
    private int skipFlag = 0;
    private int loopCount = 0;
    private int closeFlag = 0;
    private int showType;
    private int layoutType;
    private int maxRetry;
    private int playType;
    private int playCount;
    private int width;
    private int autoPlayFlag;
    private int priority;
    private int cacheSize;
    private int maxLoop;
    private int reserveSize;
    private int reserveTime;
    private int timeoutLimit;
    private int preloadTime;
    private int minShow;
    private int shakeCount;
    private int skipCount;
    private int posCount;
    private int height;
    private int displayFlag;
    /**
     * Holds at least one default entry when the source array is absent or empty, but ends up empty
     * if a non-empty array has only malformed elements.
     */
    private List<AdMaterial> slotItems;
    private int envType;
    private int showCount;
    private int retryTime;
    private int retryLimit;
    private int delayTime;
    private String appId;
    private long timeout;
    private int interval;
    private int limit;
    private int count;
    private int startDelay;
    private int enabledFlag;
    private int playFlag;
    private int totalCount;
    private int retryInterval;
    private int timeoutCount;
    private int preloadCount;
    private int duration;
    /**
     * Stays null when the source object lacks this child, so callers of getVideoConfig must check
     * for null.
     */
    private VideoConfigPlaceholder videoConfig;
    /**
     * Left null, not empty, when the source array is missing or has no elements.
     */
    private List<AdLinkInfo> adItems;
    private int positionTimeout;
    private int maxSubCount;
    private AdMaterialSize positionConfig;
    /**
     * Created only when the source array has at least one element; otherwise null.
     */
    private HashMap<Integer, AdMaterialSize> positionMap;
    private int pFlag;
    private Map<String, Object> textMap;
    /**
     * Never null once the constructor finishes, even when the source string is missing or fails to
     * parse.
     */
    private Map<String, Object> paramMap;
    private int placementId;
    private int statusFlag;
    private int frequency;
    private AdExtraInfo extraConfig;
    private int enableMode;
    private int frequencyLimit;
    private int subEnabled;
    private int maxFileCount;
    private int maxTotalSize;
    private int cacheExpireTime;
    /**
     * Always created, even without a source array; keyed by each ColorStyle's own type, so a later
     * entry with the same type replaces an earlier one.
     */
    private HashMap<Integer, ColorStyle> imageMap;
    private String packageName;
    private String desc;
    private int typeFlag;
    private String coverUrl;
    private AdSwitchConfig reportConfig;
    private AdDownloadInfo shakeConfig;
    private String url;
    /**
     * Null when the source array is absent, but an empty map when the array is present and empty.
     */
    private HashMap<Integer, RetryPolicy> subConfigMap;
    private int subCount;
    private int expireTime;
    private int subValue;
    private int subConfigCount;
    private List<AdItemInfo> configList;
    private int refreshTime;
    private int style;
    private int adjustFlag;
    private float scale;
    private int padding;
    private int bannerTime;
    private int maxShow;
    private int rate;

    /**
     * type and templateFlag only pick the fallback for showCount; every other value comes from the
     * JSON object or a fixed fallback.
     */
    public AdConfig(JSONObject object, int type, boolean templateFlag) {
        // Each JsonParserUtil.getInt call passes the decoded key, the source object and the
        // fallback to use when the key is missing; for example, maxRetry falls back to 2 and width
        // to 15.
        showType = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 15), object, 0);
        layoutType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 76), object, 0);
        maxRetry = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 134), object, 2);
        playType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 10), object, 0);
        playCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 139), object, 0);
        width = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 85), object, 15);
        autoPlayFlag = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 54), object, 15);
        JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 36), object, 0);
        JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 236), object, 0);
        JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 57), object, 0);
        JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 120), object, 300000);
        JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 1), object, 0);
        JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 104), object, 0);
        JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 44), object, 0);
        // priority and cacheSize fall back to 1 and 80, not 0, so an absent key does not switch
        // them off.
        priority = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 6), object, 1);
        cacheSize = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 86), object, 80);
        maxLoop = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 10), object, 5);
        reserveSize = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 45), object, 0);
        reserveTime = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 248), object, 180);
        timeoutLimit = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 220), object, 60);
        preloadTime = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 191), object, 0);
        minShow = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 3), object, 0);
        shakeCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 95), object, 0);
        skipCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 199), object, 0);
        posCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 200), object, 0);
        height = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 182), object, 0);
        displayFlag = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 129), object, 0);

        // Default material values 10 and 6 below match the fallbacks used for each element's own
        // missing fields, so an absent array and an element with no fields give the same code and
        // result.
        JSONArray slotArray = JsonParserUtil.getJSONArray(StringDecoder2.decode(new byte[]{}, 203), object);
        slotItems = new ArrayList<>();
        if (slotArray != null && slotArray.length() > 0) {
            // A malformed element makes getJSONObject throw; it is caught and skipped silently,
            // and the loop goes on to the next index.
            for (int i = 0; i < slotArray.length(); i++) {
                try {
                    JSONObject itemObject = slotArray.getJSONObject(i);
                    // org.json optInt returns the fallback when the field is missing or cannot be
                    // read as a number, so code falls back to 10 and result to 6.
                    int code = itemObject.optInt(StringDecoder.decode(new byte[]{}, 7), 10);
                    int result = itemObject.optInt(StringDecoder.decode(new byte[]{}, 255), 6);
                    String description = itemObject.optString(StringDecoder.decode(new byte[]{}, 28),
                            StringDecoder2.decode(new byte[]{}, 57));
                    slotItems.add(new AdMaterial(code, description, result));
                } catch (JSONException e) {
                }
            }
        } else {
            // Runs only when the array is missing or has no elements, so slotItems is never empty
            // in that case.
            slotItems.add(new AdMaterial(10, StringDecoder.decode(new byte[]{}, 135), 6));
        }
        //按广告类型选择默认样式掩码
        int defaultStyleMask = 511;
        // && binds tighter than ||, so the test is (type 4 and templateFlag) or type 9; type 9
        // gets 447 whatever templateFlag is, while type 4 without templateFlag keeps 511.
        if (type == 2) {
            defaultStyleMask = 383;
        } else if (type == 4 && templateFlag || type == 9) {
            defaultStyleMask = 447;
        }
        envType = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 160), object, 0);
        // The type-based mask is only the fallback; an explicit value in the JSON wins regardless
        // of type.
        showCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 219), object, defaultStyleMask);
        // envType must be read before this branch because it selects both the keys and the
        // fallbacks: envType 1 reads one key pair with fallbacks 15 and 10, any other value reads
        // a different pair with fallbacks 30 and 12.
        if (envType == 1) {
            retryTime = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 29), object, 15);
            retryLimit = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 143), object, 10);
        } else {
            retryTime = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 52), object, 30);
            retryLimit = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 191), object, 12);
        }
        delayTime = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 113), object, 3);
        appId = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 37), object);
        // The only value read as a long; it falls back to 1800 when absent.
        timeout = JsonParserUtil.getLong(StringDecoder.decode(new byte[]{}, 9), object, 1800L);
        interval = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 107), object, 0);
        limit = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 63), object, 0);
        count = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 23), object, 0);
        JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 109), object, 200);
        startDelay = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 152), object, 0);
        // enabledFlag falls back to 1, so isEnabledFlag is true when the key is missing.
        enabledFlag = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 147), object, 1);
        playFlag = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 177), object, 0);
        totalCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 83), object, 0);
        retryInterval = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 101), object, 1);
        timeoutCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 238), object, 0);
        preloadCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 197), object, 0);
        duration = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 202), object, 5);

        // The child object is wrapped only when present; otherwise videoConfig keeps its default
        // null.
        JSONObject videoObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 67), object);
        if (videoObject != null) {
            videoConfig = new VideoConfigPlaceholder(videoObject);
        }
        JSONArray adItemArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 102), object);
        if (adItemArray != null && adItemArray.length() > 0) {
            // Presized to the array length; skipped elements leave the list shorter than the
            // array.
            adItems = new ArrayList<>(adItemArray.length());
            for (int i = 0; i < adItemArray.length(); i++) {
                try {
                    JSONObject itemObj = adItemArray.getJSONObject(i);
                    if (itemObj != null) {
                        adItems.add(new AdLinkInfo(itemObj));
                    }
                } catch (JSONException e) {
                    // A failing element is logged with its exception and dropped; the remaining
                    // elements are still parsed.
                    LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 133), "", e);
                }
            }
        }
        positionTimeout = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 165), object, 0);
        maxSubCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 40), object, 0);
        JSONObject positionObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 182), object);
        if (positionObject != null) {
            positionConfig = new AdMaterialSize(positionObject);
        }
        JSONArray positionArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 190), object);
        if (positionArray != null && positionArray.length() > 0) {
            positionMap = new HashMap<>();
            for (int i = 0; i < positionArray.length(); i++) {
                // optJSONObject gives null for an element that is not an object, so such entries
                // are skipped without an exception.
                JSONObject entryObject = positionArray.optJSONObject(i);
                if (entryObject != null) {
                    int key = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 70), entryObject);
                    JSONObject sizeObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 134), entryObject);
                    // Entries without a size object are dropped; for entries sharing a key, the
                    // later one replaces the earlier in the map.
                    if (sizeObject != null) {
                        AdMaterialSize size = new AdMaterialSize(sizeObject);
                        positionMap.put(key, size);
                    }
                }
            }
        }
        pFlag = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 116), object, 0);
        // A missing or empty string leaves textMap null, which getTitle treats as having no title.
        String textJson = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 115), object);
        if (!TextUtils.isEmpty(textJson)) {
            textMap = JsonUtils.parseJsonToMap(textJson, 10);
        }
        String paramJson = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 164), object);
        if (!TextUtils.isEmpty(paramJson)) {
            paramMap = JsonUtils.parseJsonToMap(paramJson, 10);
        }
        // Guarantees a usable map when the parse step yields null or the key is absent, so callers
        // of getParamMap can add or look up entries directly.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // A side effect on the AdManager singleton: every constructed AdConfig overwrites the
        // global config valid time, with -1 when the key is absent.
        AdManager.getInstance()
                .setConfigValidTime(JsonParserUtil.getLong(StringDecoder2.decode(new byte[]{}, 112), object, -1L));
        placementId = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 84), object, 0);
        // statusFlag falls back to 1, so isStatusFlag is true when the key is missing.
        statusFlag = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 250), object, 1);
        frequency = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 98), object, 0);
        atomicFlag = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 58), object, 0);
        JSONObject extraObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 113), object);
        if (extraObject != null) {
            extraConfig = new AdExtraInfo(extraObject);
        }
        // enableMode also falls back to 1, making isEnableMode true by default.
        enableMode = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 75), object, 1);
        JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 191), object, -1);
        frequencyLimit = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 217), object, 6);
        subEnabled = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 105), object, 0);
        maxFileCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 142), object, 10);
        // Each limit is applied to the FileCacheManager singleton right after it is read, so the
        // most recently built AdConfig decides the global limits: 10 concurrent downloads, total
        // size 3000 and max age 4320 by default.
        FileCacheManager.getInstance().setConcurrentDownloads(maxFileCount);
        maxTotalSize = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 175), object, 3000);
        FileCacheManager.getInstance().setMaxTotalSize(maxTotalSize);
        cacheExpireTime = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 59), object, 4320);
        FileCacheManager.getInstance().setMaxAge(cacheExpireTime);
        // Created before the array is checked so the map is non-null even when the source has no
        // such array.
        imageMap = new HashMap<>();
        JSONArray imageArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 186), object);
        if (imageArray != null) {
            int length = imageArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    // An element that is not an object throws here and is skipped without logging.
                    JSONObject styleObject = imageArray.getJSONObject(i);
                    if (styleObject != null) {
                        ColorStyle colorStyle = new ColorStyle(styleObject);
                        imageMap.put(colorStyle.getType(), colorStyle);
                    }
                } catch (JSONException e) {
                }
            }
        }
        // packageName and desc must be assigned before the prefetch call further down, which reads
        // them.
        packageName = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 118), object);
        desc = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 220), object);
        typeFlag = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 91), object, 0);
        coverUrl = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 81), object);
        JSONObject reportObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 249), object);
        if (reportObject != null) {
            // reportConfig and shakeConfig each stay null when their child object is absent.
            reportConfig = new AdSwitchConfig(reportObject);
        }
        JSONObject shakeObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 29), object);
        if (shakeObject != null) {
            shakeConfig = new AdDownloadInfo(shakeObject);
        }
        url = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 51), object);
        loopCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 13), object, 0);
        // Starts a prefetch through CacheFileManager with the SDK's context during construction,
        // using the package name and description just read; moving this call above those reads
        // would pass their unset values.
        CacheFileManager.prefetchFile(AdSdkManager.getInstance().getContext(), packageName, desc, null);
        skipFlag = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 83), object, 0);
        JSONArray subConfigArray = JsonParserUtil.getJSONArray(StringDecoder2.decode(new byte[]{}, 181), object);
        // The map is created as soon as the array exists; each policy is stored under its own
        // position, a later duplicate position replaces an earlier one, and a failing element is
        // logged and skipped.
        if (subConfigArray != null) {
            subConfigMap = new HashMap<>();
            for (int i = 0; i < subConfigArray.length(); i++) {
                try {
                    JSONObject policyObject = subConfigArray.getJSONObject(i);
                    if (policyObject != null) {
                        RetryPolicy retryPolicy = new RetryPolicy(policyObject);
                        subConfigMap.put(retryPolicy.position, retryPolicy);
                    }
                } catch (JSONException e) {
                    LogUtil.logStackTrace(e);
                }
            }
        }
        subCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 37), object, 0);
        expireTime = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 228), object, 0);
        subValue = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 218), object, 0);
        subConfigCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 151), object, 0);
        // The raw array is passed straight to AdItemInfo.parseList, so isConfigListEmpty covers
        // both a null and an empty result.
        configList = AdItemInfo.parseList(JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 168), object));
        closeFlag = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 95), object, 0);
        // refreshTime falls back to 1552 and adjustFlag to 1, so isAdjustFlag is true when the key
        // is missing.
        refreshTime = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 221), object, 1552);
        style = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 226), object, 0);
        adjustFlag = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 58), object, 1);
        // Read as a float with fallback 1.5.
        scale = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 82), object, 1.5F);
        padding = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 130), object, 0);
        bannerTime = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 120), object, 1);
        maxShow = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 235), object, 0);
        rate = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 163), object, 0);
    }

    public int getAutoPlayFlag() {
        return autoPlayFlag;
    }

    /**
     * True both when the key is absent and when it is explicitly 0, since 0 is the fallback.
     */
    public boolean isNotDisplayed() {
        return displayFlag == 0;
    }

    public int getWidth() {
        return width;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public AdExtraInfo getExtraConfig() {
        return extraConfig;
    }

    /**
     * The value returned depends on envType at construction time, which chose between two keys and
     * fallbacks of 15 and 30.
     */
    public int getRetryTime() {
        return retryTime;
    }

    /**
     * Returns an empty string, never null, when textMap is missing, the entry is absent, or the
     * entry is not a String; instanceof already rejects a null entry.
     */
    public String getTitle() {
        String mTitle = "";
        if (textMap != null) {
            Object adname = textMap.get(StringDecoder2.decode(new byte[]{}, 88));
            if (adname != null && adname instanceof String) {
                mTitle = (String) adname;
            }
        }
        return mTitle;
    }

    public int getPlayType() {
        return playType;
    }

    public int getRate() {
        return rate;
    }

    public int getMaxShow() {
        return maxShow;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public AdSwitchConfig getReportConfig() {
        return reportConfig;
    }

    public int getStyle() {
        return style;
    }

    public int getPriority() {
        return priority;
    }

    public int getPositionTimeout() {
        return positionTimeout;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public String getUrl() {
        return url;
    }

    public List<AdItemInfo> getConfigList() {
        return configList;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public int getLimit() {
        return limit;
    }

    public int getSubValue() {
        return subValue;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getAtomicFlag() {
        return atomicFlag;
    }

    /**
     * Only style types 9 and 5 have an effect: 9 sends reserveSize and 5 sends reserveTime to the
     * AdManager singleton; any other value does nothing.
     */
    public void applyCacheSetting(int styleType) {
        if (styleType == 9) {
            AdManager.getInstance().setReserveSize(reserveSize);
        } else if (styleType == 5) {
            AdManager.getInstance().setReserveTime(reserveTime);
        }
    }

    /**
     * Only the exact value 1 enables closing; 0, the fallback, or any other number returns false.
     */
    public boolean isCloseEnabled() {
        return closeFlag == 1;
    }

    /**
     * May return null, because adItems is not created when the source array is missing or empty.
     */
    public List<AdLinkInfo> getAdItems() {
        return adItems;
    }

    public int getPadding() {
        return padding;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getShakeCount() {
        return shakeCount;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * Like getRetryTime, the result comes from the envType branch: 10 or 12 when the chosen key is
     * absent.
     */
    public int getRetryLimit() {
        return retryLimit;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getEnvType() {
        return envType;
    }

    public String getAppId() {
        return appId;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public VideoConfigPlaceholder getVideoConfig() {
        return videoConfig;
    }

    public int getPreloadTime() {
        return preloadTime;
    }

    public float getScale() {
        return scale;
    }

    public AdDownloadInfo getShakeConfig() {
        return shakeConfig;
    }

    public int getHeight() {
        return height;
    }

    public int getSkipCount() {
        return skipCount;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this config.
     */
    public List<AdMaterial> getSlotItems() {
        return slotItems;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public int getPosCount() {
        return posCount;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getMaxSubCount() {
        return maxSubCount;
    }

    public int getSubCount() {
        return subCount;
    }

    public int getMaxLoop() {
        return maxLoop;
    }

    public AdMaterialSize getPositionConfig() {
        return positionConfig;
    }

    public int getFrequencyLimit() {
        return frequencyLimit;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * True only for exactly 1; a stored value of 2 still reads as disabled.
     */
    public boolean isSkipEnabled() {
        return skipFlag == 1;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * isLayoutType1 and isLayoutType2 are both false when the key is absent, because layoutType
     * falls back to 0.
     */
    public boolean isLayoutType1() {
        return layoutType == 1;
    }

    public int getMinShow() {
        return minShow;
    }

    public boolean isEnableMode() {
        return enableMode == 1;
    }

    public int getBannerTime() {
        return bannerTime;
    }

    public boolean isSubEnabled() {
        return subEnabled == 1;
    }

    /**
     * Can return null when the position array was missing or empty, unlike getImageMap.
     */
    public HashMap<Integer, AdMaterialSize> getPositionMap() {
        return positionMap;
    }

    public boolean isLayoutType2() {
        return layoutType == 2;
    }

    /**
     * Never null, though possibly empty.
     */
    public HashMap<Integer, ColorStyle> getImageMap() {
        return imageMap;
    }

    public boolean isPlayFlag() {
        return playFlag == 1;
    }

    public int getSubConfigCount() {
        return subConfigCount;
    }

    public boolean isShowType1() {
        return showType == 1;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Any non-zero value counts as true, unlike the other flag getters, which test for exactly 1.
     */
    public boolean isAdjustFlag() {
        return adjustFlag != 0;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabledFlag() {
        return enabledFlag == 1;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public boolean isPFlag() {
        return pFlag == 1;
    }

    public int getTimeoutLimit() {
        return timeoutLimit;
    }

    public boolean isStatusFlag() {
        return statusFlag == 1;
    }

    /**
     * Returns null both when no sub-config array was present and when no policy exists for the
     * position; the int is boxed to look up the Integer key.
     */
    public RetryPolicy getSubConfig(int position) {
        return subConfigMap != null ? subConfigMap.get(position) : null;
    }

    public long getTimeout() {
        return timeout;
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private int[] adTypes;
    private long cacheDuration;
    private int slotIndex;
    private boolean deepLinkFirst;
    private boolean hybridEnabled;

    /**
     * Array fields default to null in Java, so this returns null unless the field is assigned.
     */
    public int[] getAdTypes() {
        return adTypes;
    }

    /**
     * Returns 0 unless assigned, the Java default for long.
     */
    public long getCacheDuration() {
        return cacheDuration;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public boolean isDeepLinkFirst() {
        return deepLinkFirst;
    }

    public boolean isHybridEnabled() {
        return hybridEnabled;
    }

    /**
     * Calls getConfigList twice; the null test must come first so isEmpty is never called on null.
     */
    public boolean isConfigListEmpty() {
        return getConfigList() == null || getConfigList().isEmpty();
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private boolean reportDisabled;

    /**
     * Returns false unless assigned, the Java default for boolean.
     */
    public boolean isReportDisabled() {
        return reportDisabled;
    }

    // Whether the slot's ad pages may use cookies (read by the ad web views); nothing in the tree sets it.
    private boolean cookieAccessEnabled;

    /**
     * Returns false unless assigned, so cookie access is off by default.
     */
    public boolean isCookieAccessEnabled() {
        return cookieAccessEnabled;
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private int jumpSwitch;
    private int jumpScope;

    /**
     * Both jump values are 0 unless assigned.
     */
    public int getJumpSwitch() {
        return jumpSwitch;
    }

    public int getJumpScope() {
        return jumpScope;
    }

    // Whether a native ad of the slot has an extra click area (read by the native video ad view);
    // nothing in the tree sets it.
    private boolean clickAreaEnabled;

    /**
     * Returns false unless assigned.
     */
    public boolean isClickAreaEnabled() {
        return clickAreaEnabled;
    }

    // How a reward video's show is reported and its leave dialog shown (read by the reward video view);
    // nothing in the tree sets them.
    private long exposureDelay;
    private int videoType;
    private int videoMode;

    /**
     * exposureDelay, videoType and videoMode all read 0 unless assigned.
     */
    public long getExposureDelay() {
        return exposureDelay;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getVideoMode() {
        return videoMode;
    }
}
