/*
 * Turns one AdModel into display texts, URLs, numeric state codes, colours and on/off flags for
 * the ad views. It reads the model's nested objects: slot config from getSlotInfo, AdInfo2 from
 * getSplashInfo, MaterialInfo from getBidInfo and AdAppInfo from getDeeplinkInfo. Most getters
 * check each link for null and fall back to "", -1 or another sentinel. Many results branch on the
 * ad kind (download, native, banner, full-screen) or on the numeric action type, and on whether
 * AdJumpHelper reports the target package as installed. The class keeps no state, so calls can
 * come in any order; getReadyState reuses getTitle, getIconDrawable reuses getMaterialUrl, and
 * getDelayTime reuses isShakeEnabled.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdExtraInfo;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdMaterialSize;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.ItemLabel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.view.rating.RatingIcons;
import com.vivo.advv.Color;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.cache.file.FileCacheManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.parser.BaseParser;
import com.vivo.mobilead.unified.base.annotation.ColorInt;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告数据的工具类
 */
public class AdDataUtils {

    /**
     * 获取广告行动文本
     */
    public static String getTitleText(Context context, AdModel mAdModel, AdMaterialSize materialSize){
        // Any null argument gives "" before any lookup, so callers can pass the possibly null
        // result of selectMaterial.
        if (context == null || mAdModel == null || materialSize == null) {
            return "";
        }

        // The package-name value is the default, and it is also the result for models that are
        // none of the kinds tested below.
        String showText = materialSize.getPackageName();

        // Download, native and banner models keep the same value as the default.
        if (mAdModel.isDownloadType() || mAdModel.isNativeType() || mAdModel.isBannerType()) {
            showText = materialSize.getPackageName();
        } else if (mAdModel.isFullScreenType() ){
            // Only full-screen models look at install state; missing splash info counts as not
            // installed.
            AdInfo2 adTextDetail = mAdModel.getSplashInfo();
            boolean install = false;
            if (adTextDetail != null) {
                // 判断跳转是否安装
                install = AdJumpHelper.isPackageInstalled(context, adTextDetail.getPackageName());
            }
            // Native models were taken by the first branch, so here the install check alone picks
            // between the two sub-branches.
            if (install || mAdModel.isNativeType()) {
                if(mAdModel.isVideoAutoPlay()){ //自动播放视频的短标题
                    showText = materialSize.getPackageName();
                } else {
                    // Installed apps get the material's landing URL; otherwise the deep-link value
                    // is used.
                    showText =  install?materialSize.getLandingUrl():materialSize.getDeepLink();
                }
            } else {
                // Not installed: the slot title is used when the display check passes, for example
                // a non-empty title "X" gives "X".
                AdConfig adConfig = mAdModel.getSlotInfo();
                //判断是否展示为vivo广告和广告是否开启vivo特供
                if (shouldShowOnVivo(adConfig) && adConfig!=null) {
                    showText = adConfig.getTitle();
                    // An empty slot title falls back the same way as the two branches below:
                    // package name for autoplay video, deep link otherwise.
                    if(TextUtils.isEmpty(showText)){
                        showText =  mAdModel.isVideoAutoPlay()?materialSize.getPackageName():materialSize.getDeepLink();
                    }
                } else if(mAdModel.isVideoAutoPlay()){
                    showText = materialSize.getPackageName();
                } else {
                    showText =  materialSize.getDeepLink();
                }
            }
        }

        return showText;
    }

    /**
     * 获取广告行动文本
     */
    public static String getButtonText(Context context, AdModel adModel){
        if (context == null || adModel == null) {
            return "";
        }

        // Download, banner and interact models, and models without splash info, all return this
        // default label.
        String showText = StringDecoder.decryptString(new byte[]{}, 84);

        if (!adModel.isDownloadType() && !adModel.isBannerType() && !adModel.isInteractType()) {
            AdInfo2 adInfo = adModel.getSplashInfo();
            if (adInfo != null) {
                // Native models have only two labels, chosen purely by install state.
                if (adModel.isNativeType()) {
                    //判断跳转是否安装
                    boolean install = AdJumpHelper.isPackageInstalled(context, adInfo.getPackageName());
                    showText = install ?
                            StringDecoder2.decryptString(new byte[]{}, 147) :
                            StringDecoder2.decryptString(new byte[]{}, 232);

                } else {
                    //判断跳转是否安装
                    boolean install = AdJumpHelper.isPackageInstalled(context, adInfo.getPackageName());

                    // For an installed, non-native app, a video info whose weight is exactly 1
                    // selects a separate label; weight 0 or 2 falls to the other one.
                    if (install) {
                        //已安装
                        ItemLabel mItemLabel = adModel.getVideoInfo();

                        if (mItemLabel != null && 1 == mItemLabel.getWeight()) {
                            showText = StringDecoder2.decryptString(new byte[]{}, 34);
                        } else {
                            showText = StringDecoder.decryptString(new byte[]{}, 87);
                        }
                    } else {
                        //未安装或不是vivo手机
                        showText = StringDecoder2.decryptString(new byte[]{}, 213);
                        // The not-installed label set just above can still be replaced by the slot
                        // title or by the cached-download label.
                        AdConfig adConfig = adModel.getSlotInfo();

                        //判断是否展示为vivo广告和广告是否开启vivo特供
                        if (shouldShowOnVivo(adConfig)) {

                            // A null or empty slot title leaves the not-installed label in place.
                            if(adConfig!=null){
                                String temp = adConfig.getTitle();
                                if(!TextUtils.isEmpty(temp)){
                                    showText = temp;
                                }
                            }

                        } else {
                            //判断资源文件是否已经下载好
                            String downloadUrl = adInfo.getDownloadUrl();
                            String packageName = adInfo.getPackageName();//packageName
                            // The cached-download label needs all three: a non-deep-link ad, a
                            // non-empty download URL, and a FileCacheManager hit for the package
                            // at getFileSizeKb. The cache lookup uses the SDK context from
                            // AdSdkManager, not the context passed in.
                            if (!adInfo.isDeepLink() && !TextUtils.isEmpty(downloadUrl) && FileCacheManager.getInstance().isCached
                                    (AdSdkManager.getInstance().getContext(), packageName, adInfo.getFileSizeKb())) {
                                showText = StringDecoder.decryptString(new byte[]{}, 210);
                            }
                        }
                    }
                }
            }

        }
        return showText;
    }

    /**
     * 获取成功打开状态
     */
    public static int getLaunchState(Context context, AdModel adModel) {
        // -1 is returned for null arguments and for non-download, non-banner models without splash
        // info.
        int state = -1;

        if (context == null || adModel == null) {
            return state;
        }

        // Download and banner models get 3 without any install check.
        if (adModel.isDownloadType() || adModel.isBannerType()) {
            state = 3;
        } else {
            AdInfo2 adInfo = adModel.getSplashInfo();
            if (adInfo != null) {
                // Native: 2 when installed, 4 when not.
                if (adModel.isNativeType()) {
                    //判断跳转是否安装
                    boolean install = AdJumpHelper.isPackageInstalled(context, adInfo.getPackageName());
                    if(install){
                        state = 2;
                    } else {
                        state = 4;
                    }
                } else {
                    //判断跳转是否安装
                    boolean install = AdJumpHelper.isPackageInstalled(context, adInfo.getPackageName());
                    // Other kinds: installed gives 2, raised to 3 when video info has weight 1;
                    // not installed gives 1. getInstallState walks the same branches with
                    // different codes.
                    if (install) {
                        //已安装
                        state = 2;
                        ItemLabel mItemLabel = adModel.getVideoInfo();
                        if (mItemLabel != null && 1 == mItemLabel.getWeight()) {
                            state = 3;
                        }
                    } else {
                        //未安装
                        state = 1;
                    }
                }
            }
        }
        return state;
    }

    /**
     * 获取广告权限链接单独展示的地址
     */
    public static String getPermissionsUrl(AdModel adModel) {
        // The permissions link is the extra config's subtitle; a missing model, slot config or
        // extra config gives "".
        if (adModel == null) {
            return "";
        }
        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig == null) {
            return "";
        }

        AdExtraInfo mExtraInfo = adConfig.getExtraConfig();

        if (mExtraInfo != null) {
            return mExtraInfo.getSubtitle();
        }

        return "";
    }

    /**
     * 获取广告行动文本
     */
    public static String getActionButtonText(Context context, AdModel adModel){
        // adModel is dereferenced at once, so it must not be null; this decoded label is the
        // result for action types not handled below.
        String ret = StringDecoder2.decryptString(new byte[]{}, 240);
        AdInfo2 adTextDetail = adModel.getSplashInfo();
        boolean install = false;
        if (adTextDetail != null) {
            // 判断跳转是否安装
            install = AdJumpHelper.isPackageInstalled(context, adTextDetail.getPackageName());
        }

        // Action types 2, 5 and 6 share the not-installed path. When installed, only type 2
        // changes the label, so types 5 and 6 keep the default.
        if (adModel.getActionType() == 2
                || adModel.getActionType() == 5
                || adModel.getActionType() == 6) {
            if (!install) {
                // The slot title replaces this label only when the display check passes and the
                // title is non-empty.
                ret =  StringDecoder2.decryptString(new byte[]{}, 139);
                AdConfig adConfig = adModel.getSlotInfo();
                //判断是否展示为vivo广告和广告是否开启vivo特供
                if (shouldShowOnVivo(adConfig) ) {
                    if(adConfig!=null){
                        String temp = adConfig.getTitle();
                        if(!TextUtils.isEmpty(temp)){
                            ret = temp;
                        }
                    }
                }
            } else if(adModel.getActionType() != 5
                    && adModel.getActionType() != 6){
                // Here only the presence of video info matters, not its weight as in
                // getButtonText.
                ItemLabel mItemLabel = adModel.getVideoInfo();
                if (mItemLabel != null) {
                    ret = StringDecoder.decryptString(new byte[]{}, 136);
                } else {
                    ret =  StringDecoder2.decryptString(new byte[]{}, 73);
                }
            }
        } else if(adModel.getActionType() == 9){
            // Action type 9 has one label for installed apps and another for apps that are not
            // installed.
            ret = install?StringDecoder2.decryptString(new byte[]{}, 42):StringDecoder.decryptString(new byte[]{}, 179);
        } else if(adModel.getActionType() == 8){
            // Action type 8 always gets the same label, whatever the install state.
            ret = StringDecoder2.decryptString(new byte[]{}, 112);
        }

        return ret;
    }

    /**
     * 获取开发者链接单独展示的地址
     */
    public static String getPrivacyUrl(AdModel adModel) {
        // Same null chain as getPermissionsUrl, but returns the extra config's getDesc.
        if (adModel == null) {
            return "";
        }

        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig == null) {
            return "";
        }

        AdExtraInfo mExtraInfo = adConfig.getExtraConfig();

        if (mExtraInfo != null) {
            return mExtraInfo.getDesc();
        }

        return "";
    }

    /**
     * 获取版本链接单独展示的地址
     */
    public static String getFunctionDescUrl(AdModel adModel) {
        // Same null chain again, returning the extra config's getTitle.
        if (adModel == null) {
            return "";
        }

        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig == null) {
            return "";
        }

        AdExtraInfo mExtraInfo = adConfig.getExtraConfig();

        if (mExtraInfo != null) {
            return mExtraInfo.getTitle();
        }

        return "";
    }

    /**
     * 获取广告ready状态
     */
    public static int getReadyState(AdModel mAdModel) {
        // Ready (1) needs a non-empty bid video URL, a non-empty bid click URL and a non-empty
        // getTitle; for example, an empty click URL gives 0.
        if (mAdModel == null) {
            return 0;
        }

        String videoUrl = null;
        String clickUrl = null;

        MaterialInfo materialInfo = mAdModel.getBidInfo();
        if (null != materialInfo) {
            // getBidInfo is read again here; the null check above is on the first result.
            videoUrl = mAdModel.getBidInfo().getVideoUrl();
            clickUrl = mAdModel.getBidInfo().getClickUrl();
        }
        if(!TextUtils.isEmpty(videoUrl)
                && !TextUtils.isEmpty(clickUrl)
                && !TextUtils.isEmpty(getTitle(mAdModel))){
            return  1;
        }

        return 0;
    }

    /**
     * 获取跳过时间
     */
    public static int getSkipTime(AdModel mAdModel) {
        // A null model gives -1, unlike the parser default used below.
        if (mAdModel == null) {
            return -1;
        }

        // The image info count is used only for autoplay models with image info; autoplay without
        // image info also falls to the default.
        if (mAdModel.isAutoPlay()) {
            if (mAdModel.getImageInfo() != null) {
                return mAdModel.getImageInfo().getCount();
            }
        }

        return BaseParser.DefaultConfig.defaultValue.intValue();
    }

    /**
     * 返回广告的素材类型
     *
     * @return 默认-1
     */
    public static int getMaterialType(AdModel mAdModel) {
        // -1 marks a missing model, slot config or video config.
        if (mAdModel == null || mAdModel.getSlotInfo() == null || mAdModel.getSlotInfo().getVideoConfig() == null) {
            return -1;
        }
        return mAdModel.getSlotInfo().getVideoConfig().getType();
    }

    /**
     * 返回広告资源地址
     */
    public static String getMaterialUrl(AdModel mAdModel) {
        // Returns null rather than "" when a link is missing; getIconDrawable relies on
        // TextUtils.isEmpty treating null as empty.
        if (mAdModel == null || mAdModel.getSlotInfo() == null || mAdModel.getSlotInfo().getVideoConfig() == null) {
            return null;
        }
        return mAdModel.getSlotInfo().getVideoConfig().getUrl();
    }

    /**
     * 返回广告信息网络素材--IconUrl
     */
    public static String getIconUrl(AdModel mAdModel) {
        if (mAdModel != null) {

            // Deep-link info wins even when its getDeveloper value is empty. The bid click URL is
            // only reached when there is no deep-link info.
            AdAppInfo mAppInfo = mAdModel.getDeeplinkInfo();
            if (mAppInfo != null) {
                return mAppInfo.getDeveloper();
            }

            MaterialInfo materialInfo = mAdModel.getBidInfo();
            if (materialInfo != null) {
                return materialInfo.getClickUrl();
            }
        }

        return "";
    }

    /**
     * 获取下载地址
     */
    public static String getDownloadUrl(AdModel adModel) {
        // adModel must not be null. Types 2, 5, 6 and native models use the same source as the
        // final else branch. There is no fallback to another source when the chosen object is
        // missing.
        if (adModel.getActionType() == 2 ||
                adModel.getActionType() == 5 ||
                adModel.getActionType() == 6 ||
                adModel.isNativeType()) {
            AdInfo2 info = adModel.getSplashInfo();
            if (info != null) {
                return info.getTitle();
            }
        } else if (adModel.getActionType() == 8) {
            AdTextDetail mRewardDetail = adModel.getRewardInfo();
            if (mRewardDetail != null) {
                return mRewardDetail.getTitle();
            }
        } else if(adModel.getActionType() == 1) {
            AdAppInfo mAppInfo = adModel.getDeeplinkInfo();
            if (mAppInfo != null) {
                return mAppInfo.getName();
            }
        } else {
            AdInfo2 info = adModel.getSplashInfo();
            if (info != null) {
                return info.getTitle();
            }
        }
        return "";
    }

    /**
     * 返回广告信息文案
     *
     * @param adModel mAdModel
     * @return string
     */
    public static String getTitle(AdModel adModel) {
        // Models with null or empty summaries return "", not null.
        String mAppSummary = "";
        if (adModel == null) {
            return mAppSummary;
        }

        if (adModel.getActionType() == 2 ||
                adModel.getActionType() == 5 ||
                adModel.getActionType() == 6 ||
                adModel.getActionType() == 12 ||
                adModel.isNativeType()) {
            // The splash info is assigned to an AdTextDetail variable, which compiles only because
            // AdInfo2 is a subtype of it.
            AdTextDetail mTextDetail = adModel.getSplashInfo();
            if (mTextDetail != null && !TextUtils.isEmpty(mTextDetail.getSummary())) {
                mAppSummary = mTextDetail.getSummary();
            }
        } else if (adModel.getActionType() == 8) {
            AdTextDetail mRewardDetail = adModel.getRewardInfo();
            if (mRewardDetail != null && !TextUtils.isEmpty(mRewardDetail.getSummary())) {
                mAppSummary = mRewardDetail.getSummary();
            }
        } else {
            // Every action type not listed above takes the model's own getIconUrl value as its
            // text.
            mAppSummary = adModel.getIconUrl();
        }

        return mAppSummary;
    }

    /**
     * 获取按钮颜色（默认白色）
     */
    @ColorInt
    public static int getButtonColor(AdModel adModel) {
        // -1 as an int is 0xFFFFFFFF, which is opaque white in ARGB; that is the result whenever
        // the slot value is absent or malformed.
        int buttonColor = -1;
        try {
            // Only values of 7 or 9 characters that start with '#' are parsed, matching "#RRGGBB"
            // or "#AARRGGBB". For example, "#FF0000" has length 7 and is parsed; "FF0000" is
            // skipped.
            if (adModel != null && adModel.getSlotInfo() != null && adModel.getSlotInfo().getUrl() != null && (adModel.getSlotInfo().getUrl().length() == 9 || adModel.getSlotInfo().getUrl().length() == 7) && adModel.getSlotInfo().getUrl().charAt(0) == '#') {
                buttonColor = Color.parseColor(adModel.getSlotInfo().getUrl());
            }
        } catch (Exception e) {
            // Any parse failure is logged, and the white default is kept.
            LogUtil.logStackTrace(e);
        }

        return buttonColor;
    }

    /**
     * 获取packageName
     */
    public static String getPackageName(AdModel adModel) {
        // adModel must not be null; missing splash info gives "".
        String packageName = "";
        AdInfo2 adTextInfo = adModel.getSplashInfo();
        if (adTextInfo != null) {
            packageName = adTextInfo.getPackageName();
        }
        return packageName;
    }

    /**
     * 获取ImageUrl
     */
    public static String getImageUrl(AdModel adModel) {
        if (adModel != null) {

            AdAppInfo mAppInfo = adModel.getDeeplinkInfo();
            // Only the first permission entry is used. An empty or null list falls through to the
            // bid image URL, unlike getIconUrl, where any deep-link info wins.
            if (mAppInfo != null && mAppInfo.getPermissions() != null && mAppInfo.getPermissions().size() > 0) {
                return mAppInfo.getPermissions().get(0);
            }
            MaterialInfo materialInfo = adModel.getBidInfo();
            if (materialInfo != null) {
                return materialInfo.getImageUrl();
            }
        }
        return "";
    }

    /**
     * 获取clickUrl
     */
    public static String getClickUrl(AdModel mAdModel) {

        if (mAdModel != null) {

            // Lookup order is: validator-approved splash title, then deep-link name, then bid
            // video URL, then "".
            if(AdValidator.isValid(mAdModel)){
                return mAdModel.getSplashInfo().getTitle();
            }

            AdAppInfo mAppInfo = mAdModel.getDeeplinkInfo();
            if (mAppInfo != null) {
                return mAppInfo.getName();
            }

            MaterialInfo materialInfo = mAdModel.getBidInfo();
            if (materialInfo != null) {
                return materialInfo.getVideoUrl();
            }

        }

        return "";
    }

    /**
     * 获取deeplinkUrl
     */
    public static String getDeepLinkUrl(AdModel adModel) {
        if (adModel != null) {
            AdAppInfo mAppInfo = adModel.getDeeplinkInfo();
            if (mAppInfo != null) {
                // The mere presence of deep-link info selects the model's own getDeepLink, not a
                // field of the info.
                return adModel.getDeepLink();
            }

            MaterialInfo materialInfo = adModel.getBidInfo();
            if (materialInfo != null) {
                // Without deep-link info, the bid info's title is used.
                return materialInfo.getTitle();
            }

        }
        return "";
    }

    /**
     * 检查是否开启摇一摇开关
     */
    public static boolean isShakeEnabled(AdModel adModel) {
        // The && chain stops at the first null, so a missing slot or report config reads as
        // disabled.
        return  adModel != null &&  adModel.getSlotInfo() != null &&
                adModel.getSlotInfo().getReportConfig() != null && adModel.getSlotInfo().getReportConfig().isEnabled();
    }

    /**
     * 检查是否开启上滑开关
     */
    public static boolean isSlideEnabled(AdModel adModel) {
        // Same null chain as isShakeEnabled, but reads isVisible instead of isEnabled.
        return  adModel != null &&  adModel.getSlotInfo() != null &&
                adModel.getSlotInfo().getReportConfig() != null && adModel.getSlotInfo().getReportConfig().isVisible();
    }

    /**
     * 检查广告的内容要素是否缺失
     * @param mAdModel  AdModel
     * @return boolean  是否为空
     */
    public static boolean isAdInfoIncomplete(AdModel mAdModel) {
        // mAdModel must not be null. A missing bid info counts as incomplete at once.
        int actionType = mAdModel.getActionType();
        boolean isEmpty;
        MaterialInfo materialInfo = mAdModel.getBidInfo();
        if (null == materialInfo) {
            return true;
        }
        String videoUrl = materialInfo.getVideoUrl();
        String clickUrl = materialInfo.getClickUrl();
        String imageUrl = materialInfo.getImageUrl();
        AdTextDetail mTextDetail = mAdModel.getSplashInfo();
        AdTextDetail mRewardDetail = mAdModel.getRewardInfo();
        String desc = null;
        // The description source mirrors getTitle but differs: video-type models use the summary,
        // while types 5 and 6 that are neither native nor video take the getIconUrl branch.
        if (actionType == 2 ||
                mAdModel.isNativeType() ||
                mAdModel.isVideoType() ||
                actionType == 12) {
            if (null != mTextDetail) {
                desc = mTextDetail.getSummary();
            }
        } else if (actionType == 8) {
            if (null != mRewardDetail) {
                desc = mRewardDetail.getSummary();
            }
        } else {
            // This branch takes no summary; for action types outside the groups above, the model's
            // getIconUrl value stands in as the description.
            desc = mAdModel.getIconUrl();
        }

        // Any one empty field makes the ad incomplete. For example, type 8 without reward info
        // leaves desc null and returns true.
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(clickUrl) || TextUtils.isEmpty(desc) ||
                TextUtils.isEmpty(imageUrl)) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        return isEmpty;
    }

    /**
     * 检查广告类型是否为12且落地页地址不为空
     * @param mAdModel AdModel
     * @return boolean
     */
    public static boolean isCustomTemplate(AdModel mAdModel) {

        // Safe for null; only action type 12 with a non-empty landing URL counts.
        return mAdModel != null && mAdModel.getActionType() == 12 && !TextUtils.isEmpty(mAdModel.getLandingUrl());
    }

    /**
     * 获取延迟时间
     */
    public static int getDelayTime(Context context, AdModel mAdModel) {
        // Only full-screen models whose splash package is not installed and whose shake flag is on
        // get a configured delay.
        if(mAdModel!=null && mAdModel.isFullScreenType() && mAdModel.getSplashInfo()!=null
                && !AdJumpHelper.isPackageInstalled(context, mAdModel.getSplashInfo().getPackageName())
                && isShakeEnabled(mAdModel)){ //符合条件的广告
            // The slot and report config are non-null here because isShakeEnabled already checked
            // both.
            return mAdModel.getSlotInfo().getReportConfig().getInterval();
        }
        // Integer.MAX_VALUE is the result when no delay applies, so callers comparing against it
        // never reach the threshold.
        return Integer.MAX_VALUE;
    }

    /**
     * 获取开发者
     */
    public static String getAppDeveloper(AdModel adModel) {
        // Same null chain as the link getters; returns the extra config's getBrand.
        if (adModel == null) {
            return "";
        }

        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig == null) {
            return "";
        }

        AdExtraInfo mExtraInfo = adConfig.getExtraConfig();

        if (mExtraInfo != null) {
            return mExtraInfo.getBrand();
        }

        return "";
    }

    /**
     * 获取版本
     */
    public static String getAppVersion(AdModel adModel) {
        // Returns the extra config's getIcon under the same null rules.
        if (adModel == null) {
            return "";
        }

        AdConfig adConfig = adModel.getSlotInfo();
        if (adConfig == null) {
            return "";
        }

        AdExtraInfo mExtraInfo = adConfig.getExtraConfig();

        if (mExtraInfo != null) {
            return mExtraInfo.getIcon();
        }

        return "";
    }

    /**
     * 处理支持的图标
     */
    public static Drawable getIconDrawable(Context context,AdModel mAdModel, String iconKey, int iconResId) {
        // A non-empty material URL overrides the icon key; getMaterialUrl is simply called twice.
        if (!TextUtils.isEmpty(AdDataUtils.getMaterialUrl(mAdModel))) {
            return RatingIcons.getDrawable(context, iconResId, AdDataUtils.getMaterialUrl(mAdModel));
        } else {
            // The decoded string is the receiver of equals, so a null iconKey fails both tests and
            // takes the last branch.
            if (StringDecoder2.decryptString(new byte[]{}, 188).equals(iconKey) ||
                    StringDecoder.decryptString(new byte[]{}, 252).equals(iconKey)) {
                return RatingIcons.getDrawable(context, iconResId, StringDecoder2.decryptString(new byte[]{}, 208), StringDecoder.decryptString(new byte[]{}, 72));
            } else {
                return RatingIcons.getDrawable(context, iconResId, StringDecoder2.decryptString(new byte[]{}, 90), StringDecoder2.decryptString(new byte[]{}, 213));
            }
        }

    }

    /**
     * 获取成功安装状态
     */
    public static int getInstallState(Context context,AdModel adModel) {
        // Codes differ from getLaunchState on the same branches: download or banner gives 1,
        // installed with weight-1 video info gives 1, and not installed gives 3 or 8.
        int state = -1;

        if (context == null || adModel == null) {
            return state;
        }

        if (adModel.isDownloadType() || adModel.isBannerType()) {
            state = 1;
        } else {

            AdInfo2 adInfo = adModel.getSplashInfo();
            if (adInfo != null) {
                // Native models use the same 2/4 split as getLaunchState.
                if (adModel.isNativeType()) {
                    boolean install = AdJumpHelper.isPackageInstalled(context, adInfo.getPackageName());
                    if(install){
                        state = 2;
                    } else {
                        state = 4;
                    }
                } else {

                    //判断跳转是否安装
                    boolean install = AdJumpHelper.isPackageInstalled(context, adInfo.getPackageName());
                    // An installed app is 2 unless video info has weight exactly 1, which gives 1.
                    if (install) {
                        //已安装
                        state = 2;
                        ItemLabel mItemLabel = adModel.getVideoInfo();
                        if (mItemLabel != null && 1 == mItemLabel.getWeight()) {
                            state = 1;
                        }
                    } else {
                        //未安装或不是vivo手机
                        state = 3;
                        // The cached-download code 8 is reachable only when the SystemUtils device
                        // check is false. getButtonText instead gates its cached label on the slot
                        // display check.
                        if (!SystemUtils.isVivoPhone()) {
                            //判断资源文件是否已经下载好
                            String downloadUrl = adInfo.getDownloadUrl();

                            //packageName
                            String packageName = adInfo.getPackageName();

                            // Same cache conditions as in getButtonText: no deep link, a non-empty
                            // download URL, and a cache hit for the package and size.
                            if (!adInfo.isDeepLink() && !TextUtils.isEmpty(downloadUrl) && FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), packageName, adInfo.getFileSizeKb())) {
                                state = 8;
                            }
                        }
                    }
                }
            }
        }



        return state;
    }

    /**
     * 获取额外参数
     */
    public static String getExtraParam(AdModel mAdModel, ApiConfig.ReportEventType reportEventType, ApiConfig.AdSourceInfo adBiddingWinNotice) {
        // Every event type other than WITH_EXTRA_PARAMS gives "" before the model is read.
        if(reportEventType != ApiConfig.ReportEventType.WITH_EXTRA_PARAMS){
            return "";
        }

        if(mAdModel == null){
            return "";
        }

        AdConfig config = mAdModel.getSlotInfo();
        if(config!=null){
            Map<String,Object> map = config.getParamMap();
            if(map!=null && adBiddingWinNotice!=null){
                // The notice code is turned into a map key with String.valueOf; for example, code
                // 3 looks up "3".
                String key = String.valueOf(adBiddingWinNotice.getCode());
                Object obj = map.get(key);
                // Non-String values, and keys that are not present, both fall through to "".
                if(obj instanceof  String){
                    return "" + obj;
                }
            }
        }
        return "";
    }

    /**
     * Maps the ad kind to a material key: download gives 3 for autoplay video or 2 otherwise,
     * native 4, banner 5, full-screen 3 or 1, and anything else 1. Kinds are tested in that order,
     * so a model that is both download and native uses the download keys. A missing key gives null
     * from HashMap.get, which getTitleText then turns into "".
     */
    public static AdMaterialSize selectMaterial(AdModel adModel, HashMap<Integer, AdMaterialSize> materials){

        if(adModel == null || materials == null){
            return null;
        }

        AdMaterialSize materialSize = null;

        if (adModel.isDownloadType()) {
            if (adModel.isVideoAutoPlay()) {
                materialSize = materials.get(3);
            } else {
                materialSize = materials.get(2);
            }
        } else if (adModel.isNativeType()) {
            //原生
            materialSize = materials.get(4);
        } else if (adModel.isBannerType()) {
            // banner
            materialSize = materials.get(5);
        } else if(adModel.isFullScreenType()){
            //开屏
            if(adModel.isVideoAutoPlay()){
                materialSize = materials.get(3);
            } else {
                materialSize = materials.get(1);
            }
        } else {
            materialSize = materials.get(1);
        }

        return materialSize;
    }

    /**
     * 是否展示为vivo 广告
     */
    public static boolean shouldShowOnVivo(AdConfig adConfig) {
        // Without a config, the SystemUtils device check decides alone. With a config, its
        // isNotDisplayed flag must also be false.
        if(adConfig==null){
            return SystemUtils.isVivoPhone();
        }

        return !adConfig.isNotDisplayed() && SystemUtils.isVivoPhone();
    }

    public static void fillReportParams(AdModel adModel, Map<String,String> params) {
        // Null arguments or a missing slot leave params untouched.
        if(adModel == null || params==null){
            return;
        }
        AdConfig slot = adModel.getSlotInfo();
        if(slot == null){
            return;
        }
        // Layout type 1 is checked first, so a slot reporting both types adds only the first
        // entry. Map.put replaces any earlier value under the same key.
        if(slot.isLayoutType1()){
            params.put(StringDecoder2.decryptString(new byte[]{}, 37), StringDecoder2.decryptString(new byte[]{}, 111));
        }
        else if(slot.isLayoutType2()){
            params.put(StringDecoder2.decryptString(new byte[]{}, 32), StringDecoder.decryptString(new byte[]{}, 221));
        }
    }

    /**
     * 校验是否支持视频播放
     */
    public static boolean isValidVideoInfo(AdModel adModel) {
        // All six conditions must hold: positive duration, non-empty URL and cover, and video type
        // 1 or 2. For example, video type 3 with everything else set gives false.
        return adModel != null
                && adModel.getPlayConfig() != null
                && adModel.getPlayConfig().getDuration() > 0
                && !TextUtils.isEmpty(adModel.getPlayConfig().getUrl())
                && !TextUtils.isEmpty(adModel.getPlayConfig().getCoverUrl())
                && (adModel.getPlayConfig().getVideoType() == 1 || adModel.getPlayConfig().getVideoType() == 2);
    }

    /**
     * 判断参数是否与广告信息匹配
     */
    public static boolean matchesSignature(AdModel mAdModel, String signature) {
        // Any null input, or a missing title, category or button text, rejects the signature.
        if(signature==null || mAdModel == null || mAdModel.getSplashInfo()==null){
            return false;
        }

        AdInfo2 mAdInfo = mAdModel.getSplashInfo();
        if(mAdInfo.getTitle()==null
            || mAdInfo.getCategory() == null
            || mAdInfo.getButtonText() == null){
            return false;
        }
        // Every occurrence of the decoded substring is removed before splitting. String.split
        // treats its argument as a regex and drops trailing empty pieces.
        signature = signature.replace(StringDecoder.decryptString(new byte[]{},33),"");
        String[] items = signature.split(StringDecoder2.decryptString(new byte[]{},255));

        //分三段校验，全部包含才算通过
        if(items!=null && items.length==4
            && mAdInfo.getTitle().contains(items[0])
            && mAdInfo.getCategory().contains(items[2].replace(ApiConfig.PREFIX,""))
            && mAdInfo.getButtonText().contains(items[3])){
            return true;
        }

        return false;
    }
}
