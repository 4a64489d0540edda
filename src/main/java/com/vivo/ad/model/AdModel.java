/*
 * Builds one ad record from a JSON object. It copies scalar fields, wraps nested objects and
 * arrays in their own model types, and derives a few values: the click and expose reports, grouped
 * sub-items and a type label. The JSON constructor parses in a fixed order because later steps
 * read earlier results. The ad mode feeds the splash info, slot config and type label; the bid
 * info shapes the slot config; the slot config supplies the banner time copied into each report
 * and sub-item. Callers then record runtime state through setters, and most other members are
 * getters or small checks on the action type, ad type or slot config.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ic.SystemUtils;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.download.AdDownloadManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.AdDataUtils;
import com.vivo.mobilead.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdModel implements Serializable{
    /**
     * Neither constructor sets this, nor requestTime, cacheTime or retryCount; each changes only
     * through its setter.
     */
    private long loadTime;
    private long requestTime;
    private long cacheTime;
    private int retryCount;
    private String requestId;
    private String uuid;
    /**
     * Starts at 0 in both constructors and is changed only by setElapsedTime.
     */
    private long elapsedTime = 0L;
    /**
     * Starts as a fresh AdExtra in both constructors and has no setter, so getExtraText reaches
     * the extra's own text unless something else clears this field.
     */
    private AdExtra extra = new AdExtra();
    /**
     * Default of 3 covers the no-argument constructor; the JSON constructor passes the same 3 as
     * its fallback when the key is absent.
     */
    private int maxPlayCount = 3;
    private boolean prepared = false;
    private boolean pendingFlag = false;
    private long fileSize = 0L;
    private boolean reported = false;
    /**
     * Stays at 1 unless updateDownloadPriority finds its conditions met and asks the download
     * manager for a value.
     */
    private int priority = 1;
    private boolean skipFlag = false;
    private String title;
    private int adType;
    private String desc;
    private int adMode;
    private int actionType;
    private int pageType;
    private int bidType;
    private String buttonText;
    private String landingUrl;
    private String deepLink;
    private int urlType;
    private int sequence;
    private String clickAction;
    private int slotCount;
    private String source;
    private int maxCache;
    private long expireSec;
    private int tagType;
    private String iconUrl;
    private String style;
    private String pkgName;
    private String channelName;
    /**
     * After JSON parsing this is always positive, because zero or negative input is replaced by
     * 10800.
     */
    private long ttlSeconds;
    private int bannerType;
    private int autoPlayFlag;
    private AdTagInfo imageInfo;
    private AdVideo videoInfo;
    private AdButtonInfo templateInfo;
    private AdAppInfo deeplinkInfo;
    private AdInfo2 splashInfo;
    private AdRewardItem nativeInfo;
    /**
     * Non-null after the JSON constructor, even when the array is missing; null after the
     * no-argument constructor.
     */
    private List<PriorityItem> buttons;
    /**
     * Null when the JSON has no app array; otherwise holds one node per object entry, skipping
     * non-object entries.
     */
    private ArrayList<AdTreeNode> appInfos;
    private MaterialInfo bidInfo;
    private AdConfig slotInfo;
    /**
     * Stays null unless the JSON array exists and has at least one entry.
     */
    private int[] dimensions;
    private ActionLink playConfig;
    /**
     * exposeReport and clickReport are picked from the report array by entry type; either stays
     * null when no entry of its type appears.
     */
    private AdInfo exposeReport;
    private AdInfo clickReport;
    private AdSourceInfo countdownInfo;
    private AdInteract interactInfo;
    private AdItemConfig landingInfo;
    private AdTextDetail rewardInfo;
    /**
     * Created together with reportUrls, and only when the group array has entries; otherwise both
     * stay null.
     */
    private LinkedHashMap<Integer, LinkedList<VideoAdModel>> subItemMap;
    private ArrayList<String> reportUrls;
    /**
     * Null for any ad mode other than 2, 3, 4, 5 or 9.
     */
    private String adTypeName;

    /**
     * Scalar reads fall back to the default given to JsonParserUtil where one is passed: 0 for
     * sequence, slotCount, maxCache, expireSec and tagType, 3 for maxPlayCount and 1 for
     * bannerType. Each nested part stays null when its JSON object is absent.
     */
    public AdModel(JSONObject object) {
        title = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 104), object);
        adType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 151), object);
        desc = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 15), object);
        this.adMode = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 82), object);
        actionType = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{},
                183), object);
        pageType = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 123), object);
        bidType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 150), object);
        buttonText = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 224), object);
        landingUrl = JsonParserUtil.getString(StringDecoder.decode(new byte[]{},
                116), object);
        deepLink = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 219), object);
        urlType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 49), object);
        sequence = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 201), object, 0);
        clickAction = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 228), object);
        this.slotCount = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 10),
                object, 0);
        source = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 157), object);
        maxCache = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 226), object, 0);
        expireSec = JsonParserUtil.getLong(StringDecoder2.decode(new byte[]{}, 55), object, 0L);
        tagType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 75), object, 0);
        iconUrl = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 142),
                object);
        // Assigns and tests in one expression: when the key is missing or empty, style takes a
        // fixed default produced by the decoder.
        if (TextUtils.isEmpty(style = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 223), object))) {
            style = StringDecoder2.decode(new byte[]{}, 142);
        }
        pkgName = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 255), object);
        channelName = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 159), object);
        maxPlayCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 232),
                object, 3);
        ttlSeconds = JsonParserUtil.getLong(StringDecoder2.decode(new byte[]{}, 145),
                object);
        // Logs the maxPlayCount resolved just above, so a missing key shows the fallback 3.
        String message = StringDecoder2.decode(new byte[]{}, 229)
                + maxPlayCount;
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 20), message);
        bannerType = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 230), object, 1);
        autoPlayFlag = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 66), object);
        JSONObject imageObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{},
                185), object);
        if (imageObject != null) {
            imageInfo = new AdTagInfo(imageObject);
        }
        JSONObject videoObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 75),
                object);
        if (videoObject != null) {
            videoInfo = new AdVideo(videoObject);
        }
        JSONObject templateObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 71),
                object);
        if (templateObject != null) {
            this.templateInfo = new AdButtonInfo(templateObject);
        }
        JSONObject deeplinkObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 67), object);
        if (deeplinkObject != null) {
            deeplinkInfo = new AdAppInfo(deeplinkObject);
        }
        JSONObject splashObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 255), object);
        if (splashObject != null) {
            // adMode was already read earlier in this constructor, so the splash info sees the
            // parsed mode rather than 0.
            splashInfo = new AdInfo2(splashObject, this.adMode);
        }
        JSONObject nativeObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 22), object);
        if (nativeObject != null) {
            nativeInfo = new AdRewardItem(nativeObject);
        }
        // Created before the array check, so a missing array yields an empty list. An entry that
        // throws, such as a non-object or one PriorityItem rejects, is printed and skipped, and
        // later entries still parse. For example, three entries with a bad middle one give two
        // buttons.
        buttons = new ArrayList<>();
        JSONArray buttonArray = JsonParserUtil.getJSONArray(StringDecoder2.decode(new byte[]{}, 95), object);
        if (buttonArray != null) {
            for (int i = 0; i < buttonArray.length(); i++) {
                try {
                    buttons.add(new PriorityItem(buttonArray.getJSONObject(i)));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        JSONArray appArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 35), object);
        if (appArray != null) {
            appInfos = new ArrayList<>();
            for (int i = 0; i < appArray.length(); i++) {
                JSONObject appObject = appArray.optJSONObject(i);
                if (appObject != null) {
                    appInfos.add(new AdTreeNode(appObject));
                }
            }
        }
        // Must come before the slot config, whose constructor is told whether bid info exists.
        JSONObject bidObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 190), object);
        if (bidObject != null) {
            bidInfo = new MaterialInfo(bidObject);
        }
        JSONObject slotObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 63),
                object);
        if (slotObject != null) {
            // The cache setting is applied right after construction, using the same ad mode the
            // config was built with.
            slotInfo = new AdConfig(slotObject, this.adMode, bidInfo != null);
            slotInfo.applyCacheSetting(this.adMode);
        }
        System.currentTimeMillis();
        // Replaces a missing or non-positive TTL: 0 or -1 becomes 10800, while 600 is kept as is.
        if (ttlSeconds <= 0L) {
            ttlSeconds = 10800L;
        }
        JSONArray dimensionArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 66), object);
        // org.json optInt yields 0 for entries that are not numbers, so [320, "x", 50] becomes
        // {320, 0, 50}.
        if (dimensionArray != null && dimensionArray.length() > 0) {
            dimensions = new int[dimensionArray.length()];
            for (int i = 0; i < dimensionArray.length(); i++) {
                dimensions[i] = dimensionArray.optInt(i);
            }
        }
        JSONObject playObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 240), object);
        if (playObject != null) {
            playConfig = new ActionLink(playObject);
        }
        JSONArray reportArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 139), object);
        if (reportArray != null && reportArray.length() > 0) {
            for (int i = 0; i < reportArray.length(); i++) {
                JSONObject reportObject = reportArray.optJSONObject(i);
                if (reportObject != null) {
                    AdInfo report = new AdInfo(reportObject);
                    // Types 0 and 1 both go to clickReport and type 2 to exposeReport; other types
                    // are parsed but kept in neither field. A later entry of the same kind
                    // replaces an earlier one, so types [1, 0, 2] leave the type-0 entry as the
                    // click report.
                    if (report.getType() != 0 && report.getType() != 1) {
                        if (report.getType() == 2) {
                            exposeReport = report;
                        }
                    } else {
                        clickReport = report;
                    }
                    // Copies the slot's banner time into every parsed report, including ones kept
                    // in neither field. This depends on the slot config being parsed above;
                    // without a slot config the report keeps its own value.
                    AdConfig config = slotInfo;
                    if (config != null) {
                        report.setBannerTime(config.getBannerTime());
                    }
                }
            }
        }
        JSONObject countdownObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 55), object);
        if (countdownObject != null) {
            countdownInfo = new AdSourceInfo(countdownObject);
        }
        JSONObject interactObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 196), object);
        if (interactObject != null) {
            interactInfo = new AdInteract(interactObject);
        }
        JSONObject landingObject = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{},
                112), object);
        if (landingObject != null) {
            landingInfo = new AdItemConfig(landingObject);
        }
        JSONObject rewardObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 45), object);
        if (rewardObject != null) {
            rewardInfo = new AdTextDetail(rewardObject);
        }
        JSONArray groupArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 163), object);
        if (groupArray != null && groupArray.length() > 0) {
            subItemMap = new LinkedHashMap<>();
            reportUrls = new ArrayList<>();
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject groupObject = groupArray.optJSONObject(i);
                // Duplicate keys replace the earlier group's list, and LinkedHashMap keeps that
                // key at its first insertion position in iteration order.
                int key = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 208), groupObject);
                JSONArray itemArray = JsonParserUtil.getJSONArray(StringDecoder.decode(new byte[]{}, 233), groupObject);
                LinkedList<VideoAdModel> list = new LinkedList<>();
                if (itemArray != null) {
                    for (int j = 0; j < itemArray.length(); j++) {
                        JSONObject itemObject = itemArray.optJSONObject(j);
                        VideoAdModel item = new VideoAdModel(itemObject);
                        String clickUrl = item.getName();
                        // Every item joins its group list, but only items passing isVideoSizeValid
                        // add their getName value to reportUrls. A group of three items with one
                        // valid adds three items to the map and one URL.
                        if (item.isVideoSizeValid()) {
                            reportUrls.add(clickUrl);
                        }
                        list.add(item);
                        AdConfig config = slotInfo;
                        if (config != null) {
                            // Same banner-time copy as for the reports, again relying on the slot
                            // config parsed earlier.
                            item.setBannerTime(config.getBannerTime());
                        }
                    }
                    // A group with no item array is left out of the map; one with an empty array
                    // maps its key to an empty list.
                    subItemMap.put(key, list);
                }
            }
        }
        // The label is chosen only from the ad mode; modes outside the five listed leave it null.
        int mode = this.adMode;
        if (mode == 3) {
            adTypeName = StringDecoder.decode(new byte[]{}, 182);
        } else if (mode == 4) {
            adTypeName = StringDecoder.decode(new byte[]{}, 88);
        } else if (mode == 5) {
            adTypeName = StringDecoder.decode(new byte[]{}, 129);
        } else if (mode == 9) {
            adTypeName = StringDecoder.decode(new byte[]{}, 140);
        } else if (mode == 2) {
            adTypeName = StringDecoder.decode(new byte[]{}, 145);
        }
    }

    /**
     * Returns the stored list itself, which is null unless the group array had entries.
     */
    public ArrayList<String> getReportUrls() {
        return reportUrls;
    }

    /**
     * Reads the shared AdManager setting, so the answer is the same for every ad and can change
     * between calls.
     */
    public boolean isDownloadEnabled() {
        return AdManager.getInstance().isDownloadEnabled();
    }

    public AdTagInfo getImageInfo() {
        return imageInfo;
    }

    public AdSourceInfo getCountdownInfo() {
        return countdownInfo;
    }

    public LinkedHashMap<Integer, LinkedList<VideoAdModel>> getSubItemMap() {
        return subItemMap;
    }

    /**
     * Reports the slot config's limit, or 0 when the JSON had no slot object.
     */
    public int getSlotWeight() {
        if(getSlotInfo()!=null){
            return getSlotInfo().getLimit();
        }
        return 0;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public int getPageType() {
        return pageType;
    }

    public AdInfo2 getSplashInfo() {
        return splashInfo;
    }

    public AdVideo getVideoInfo() {
        return videoInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Narrows the stored long by a cast: values within int range pass unchanged, while 2147483648
     * comes back as -2147483648.
     */
    public int getExpireSec() {
        return (int) expireSec;
    }

    /**
     * Reports the slot config's count, or 0 without a slot config.
     */
    public int getSlotLimit() {
        if(getSlotInfo()!=null){
            return getSlotInfo().getCount();
        }
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxCache() {
        return maxCache;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getSlotCount() {
        return slotCount;
    }

    /**
     * Returns the empty string only when extra is null.
     */
    public String getExtraText() {
        AdExtra currentExtra = extra;
        if(currentExtra!=null){
            return currentExtra.getText();
        }
        return "";
    }

    public AdInfo getExposeReport() {
        return exposeReport;
    }

    public AdRewardItem getNativeInfo() {
        return nativeInfo;
    }

    public AdButtonInfo getTemplateInfo() {
        return templateInfo;
    }

    public int[] getDimensions() {
        return dimensions;
    }

    public int getMaxPlayCount() {
        return maxPlayCount;
    }

    public String getClickAction() {
        return clickAction;
    }

    public AdExtra getExtra() {
        return extra;
    }

    public int getPriority() {
        return priority;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public AdItemConfig getLandingInfo() {
        return landingInfo;
    }

    public AdConfig getSlotInfo() {
        return slotInfo;
    }

    public int getAdType() {
        return adType;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getStyle() {
        return style;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPkgName() {
        return pkgName;
    }

    public MaterialInfo getBidInfo() {
        return bidInfo;
    }

    public AdAppInfo getDeeplinkInfo() {
        return deeplinkInfo;
    }

    public int getUrlType() {
        return urlType;
    }

    public AdTextDetail getRewardInfo() {
        return rewardInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Returns the live list, so changes made by a caller show up in this model.
     */
    public List<PriorityItem> getButtons() {
        return buttons;
    }

    /**
     * Action types 5 and 6 also satisfy isVideoType, so a video ad counts as full screen too.
     */
    public boolean isFullScreenType() {
        int type = actionType;
        return type == 2 || type == 5 || type == 6 || type == 12;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isNativeType() {
        return actionType == 9;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public boolean isReported() {
        return reported;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Needs both video info and a video weight of exactly 1; separate from isAutoPlay, which reads
     * the top-level flag.
     */
    public boolean isVideoAutoPlay() {
        return videoInfo != null && videoInfo.getWeight() == 1;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isSkipFlag() {
        return skipFlag;
    }

    public int getAdMode() {
        return adMode;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isVideoType() {
        int type = actionType;
        return type == 5 || type == 6;
    }

    public int getBannerType() {
        return bannerType;
    }

    /**
     * True when the deeplink info has a non-empty first permission entry.
     */
    public boolean hasPermissions() {
        return getDeeplinkInfo() != null && getDeeplinkInfo().getPermissions() != null
                && getDeeplinkInfo().getPermissions().size() > 0
                && !TextUtils.isEmpty(getDeeplinkInfo().getPermissions().get(0));
    }

    public int getTagType() {
        return tagType;
    }

    /**
     * Only the value 1 counts; a missing key reads as whatever JsonParserUtil returns without a
     * default.
     */
    public boolean isAutoPlay() {
        return autoPlayFlag == 1;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public String getSource() {
        return source;
    }

    /**
     * Depends on pageType, which setPageType can change after parsing.
     */
    public boolean isSpecialStatus() {
        return pageType == 20;
    }

    /**
     * Passes the slot's position map, or null without a slot config, to
     * AdDataUtils.selectMaterial. It logs the chosen size and may return null when nothing is
     * selected.
     */
    public AdMaterialSize getMaterialSize() {
        AdConfig config = slotInfo;
        AdMaterialSize size = AdDataUtils.selectMaterial(this, config != null ? config.getPositionMap() : null);
        if (size != null) {
            String text = size.toString();
            LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 54), text);
        }
        return size;
    }

    public boolean isInteractType() {
        return actionType == 8;
    }

    @Override
    public String toString() {
        // The dimensions array is joined as an array reference, so it prints Java's identity
        // string rather than its values.
        return StringDecoder.decode(new byte[]{}, 237) + title + "'"
                + StringDecoder.decode(new byte[]{},
                159) + adType + StringDecoder.decode(new byte[]{}, 122) + desc
                + "'" + StringDecoder2.decode(new byte[]{}, 142) + adMode
                + StringDecoder.decode(new byte[]{},
                162) + actionType + StringDecoder.decode(new byte[]{}, 196) + pageType
                + StringDecoder.decode(new byte[]{}, 57)
                + bidType + StringDecoder.decode(new byte[]{}, 212) + buttonText + "'"
                + StringDecoder.decode(new byte[]{},
                165) + landingUrl + "'"
                + StringDecoder2.decode(new byte[]{}, 212)
                + deepLink + "'" + StringDecoder2.decode(new byte[]{}, 241) + bidInfo
                + StringDecoder2.decode(new byte[]{}, 214)
                + urlType + StringDecoder2.decode(new byte[]{}, 121) + videoInfo + StringDecoder.decode(new byte[]{}, 206) + splashInfo + StringDecoder.decode(new byte[]{}, 56) + elapsedTime
                + StringDecoder2.decode(new byte[]{}, 124) + extra
                + StringDecoder2.decode(new byte[]{}, 22) + maxPlayCount
                + StringDecoder.decode(new byte[]{}, 172) + sequence
                + StringDecoder.decode(new byte[]{}, 68) + ttlSeconds + StringDecoder.decode(new byte[]{}, 70) + dimensions
                + StringDecoder2.decode(new byte[]{}, 165) + maxCache
                + StringDecoder2.decode(new byte[]{}, 230) + tagType
                + StringDecoder2.decode(new byte[]{}, 115) + landingInfo + "}";
    }

    /**
     * Null when the JSON had no slot object.
     */
    public AdMaterialSize getPositionConfig() {
        AdConfig config = slotInfo;
        if (config != null) {
            return config.getPositionConfig();
        }
        return null;
    }

    /**
     * Action type 11 also satisfies isDownloadType, so an interval ad counts as a download ad too.
     */
    public boolean isIntervalAd() {
        return actionType == 11;
    }

    public ActionLink getPlayConfig() {
        return playConfig;
    }

    public boolean isDownloadType() {
        int type = actionType;
        return type == 1 || type == 10 || type == 11;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * && binds tighter than ||, so this needs splash info plus either a slot config with its P
     * flag set or a false result from the SystemUtils device check. For example, no slot config
     * and a true device check leave priority unchanged at its default of 1.
     */
    public void updateDownloadPriority() {
        AdConfig config = slotInfo;
        if ((config != null && config.isPFlag() || !SystemUtils.isVivoPhone()) && splashInfo != null) {
            // The priority is looked up by the package name in the splash info, so it follows
            // whatever the download manager holds for that package.
            priority = AdDownloadManager.getInstance().getPriority(splashInfo.getPackageName());
        }
    }

    public long getFileSize() {
        return fileSize;
    }

    public AdInteract getInteractInfo() {
        return interactInfo;
    }

    public ArrayList<AdTreeNode> getAppInfos() {
        return appInfos;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public AdInfo getClickReport() {
        return clickReport;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    /**
     * Replaces the list parsed from JSON outright; passing null clears it.
     */
    public void setAppInfos(ArrayList<AdTreeNode> appInfos) {
        this.appInfos = appInfos;
    }

    public void setSkipFlag(boolean flag) {
        this.skipFlag = flag;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    /**
     * Only the field initializers run: maxPlayCount is 3, priority 1 and extra a new AdExtra.
     * buttons stays null, bannerType is 0 rather than 1, and ttlSeconds is 0 with no fallback.
     */
    public AdModel() {}

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private String adId;
    private String appId;
    private BookInfo bookInfo;
    private String buttonName;
    private String clickArea;
    private int clickNum;
    private String clickType;
    private String cpdId;
    private String extraParam;
    private int localCount;
    private String placementCode;
    private String sourceName;
    private int sourceType;
    private int subType;
    private int templateType;

    public String getAdId() {
        return adId;
    }

    public String getAppId() {
        return appId;
    }

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getClickArea() {
        return clickArea;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getClickType() {
        return clickType;
    }

    public String getCpdId() {
        return cpdId;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public int getLocalCount() {
        return localCount;
    }

    public String getPlacementCode() {
        return placementCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * The only setter among these fields, so sourceName can change after construction while the
     * others keep their defaults.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSubType() {
        return subType;
    }

    public int getTemplateType() {
        return templateType;
    }

    // Banner ads use the same type codes as AdInfo.isBannerType
    public boolean isBannerType() {
        // Reads adType, not actionType, unlike the other type checks in this class that read the
        // action type.
        int type = adType;
        return type == 2 || type == 20 || type == 16 || type == 13;
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private String appKey;
    private AdItemConfig backupDeepLink;
    private int dialogMode;

    public String getAppKey() {
        return appKey;
    }

    /**
     * Typed as AdItemConfig, the same model used for landingInfo, and null by default.
     */
    public AdItemConfig getBackupDeepLink() {
        return backupDeepLink;
    }

    public int getDialogMode() {
        return dialogMode;
    }

    // Where the ad's background picture is kept once loaded (read by the reward video's card, which
    // loads it when empty); nothing in the tree sets it.
    private String backgroundImagePath;

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }
}
