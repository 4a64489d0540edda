/*
 * Turns a click on an ad into a jump: it launches an installed app, opens a landing web page or a
 * backup deep link, opens an intent URL or a browser download, or queues an in-app download.
 * routeClickWithListener is the main entry. It first checks the slot config for deep-link-first
 * and the store-jump switch, then dispatches on the ad's action type to private strategies. Each
 * strategy tries a primary target, reports the outcome, and usually falls back to
 * AdJumpHelper.openByUrlType. The int results recur across methods: -1 nothing ran, 0 after a
 * URL-type fallback, 1 when an app, page or link opened, 5 once download work is queued on a
 * background thread, or the caller's params.defaultResult. ClickParams is read throughout and
 * mutated through setJumpStage.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdButtonInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.download.AdDownloadManager;
import com.vivo.mobilead.cache.file.FileCacheManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.AppInstallChecker;
import com.vivo.mobilead.model.ClickParams;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;

/**
 * 广告点击路由器
 */
public class AdClickRouter {

    /**
     * Caller hook used by the listener-aware routes; passing null makes those routes do their
     * default URL-type jump instead.
     */
    public interface RouteListener {
        /**
         * Called in place of openByUrlType when a download route has no download URL, and in
         * routeDownloadWithListener's dialog branch when a landing URL exists.
         */
        void onFallback(AdModel adModel);
        /**
         * Asked only in routeToDetail, before its URL-type jump; returning true makes that route
         * return 0 without jumping.
         */
        boolean shouldHandle(AdModel adModel);
    }

    // 优先打开应用，其次打开链接，最后按链接类型跳转
    public static int routeClick(Context context, AdModel adModel, ClickParams params) {
        // Stays -1 unless the app launch or landing page succeeds, which is what lets the
        // landing-URL fallback below run. A failed landing page is reported but leaves it at -1.
        int finalResult = -1;
        int resultCode= 1;
        // Splash info supplies the package to check; landing info is the web page config, treated
        // as enabled only when its status is 1.
        AdInfo2 adMaterial = adModel.getSplashInfo();
        AdItemConfig landingPageDetail = adModel.getLandingInfo();

        if (adMaterial != null && AdJumpHelper.isPackageInstalled(context, adMaterial.getPackageName())) {
            // 包存在则打开应用
            AdJumpHelper.launchAppForPackage(context,  adMaterial.getPackageName(), adModel, params.clickSource,String.valueOf(params.subType),String.valueOf(params.positionId));
            // resultCode is fixed at 1, so an app launch returns 1, while a successful landing
            // page returns 3.
            finalResult = resultCode;
        } else if (landingPageDetail != null && landingPageDetail.getStatus() == 1) {
            RouteResult landingResult = AdJumpHelper.openWebPage(context, adModel, null, params.positionId);
            if (landingResult != null && landingResult.success) {
                // reportAdAction is called with 2 as its second argument in this route; its third
                // argument is 1 on success and the error code 2 on failure.
                AdReportHelper.reportAdAction(adModel, 2, 1, "", params.clickSource);
                finalResult = 3;
            } else {
                int errorCode = 2;
                String errorMessage = landingResult.message;
                AdReportHelper.reportAdAction(adModel, 2, errorCode, errorMessage, params.clickSource);
            }
        }

        // Example: the package is not installed and the landing status is 0, so finalResult is
        // still -1. If getLandingUrl is non-empty, the URL-type jump runs and 0 is returned. If
        // the landing URL is empty, -1 is returned.
        if (finalResult == -1 && !TextUtils.isEmpty(adModel.getLandingUrl())) {
            // The trigger area is mapped through mapActionCode before being passed as the jump
            // mode. deepLinkClick is forced to false and no extra params are sent.
            AdJumpHelper.openByUrlType(context, adModel, false, null, params.clickSource, mapActionCode(params.triggerArea), params.positionId, params.subType);
            finalResult = 0;
        }

        return finalResult;
    }

    // 不带监听器路由点击
    public static int routeClickWithDefaults(Context context, AdModel adModel, ClickParams params) {
        // A null listener means routeToDetail never consults shouldHandle, so its default jumps
        // always run.
        return routeClickWithListener(context, adModel, params, null);
    }

    // 打开链接，失败时按链接类型跳转
    private static int routeByPackageCheck(Context context, AdModel adModel, ClickParams params) {
        int routeResult = 1;
        // Unlike the other landing routes, this calls openLandingByUrl without checking the
        // landing status first. It also reads success and message from the result without a null
        // check.
        RouteResult landingResult = AdJumpHelper.openLandingByUrl(context, adModel, params.extraParams, params.positionId);

        if (landingResult.success) {
            AdReportHelper.reportAdAction(adModel, 3, 1, "", params.clickSource);
        } else {
            AdReportHelper.reportAdAction(adModel, 3, 2, landingResult.message, params.clickSource);
            // This is the only fallback here that forwards params.deepLinkClick instead of false.
            // The return value becomes 0 so the caller knows the landing page did not open.
            AdJumpHelper.openByUrlType(context, adModel, params.deepLinkClick, params.extraParams, params.clickSource, mapActionCode(params.triggerArea), params.positionId, params.subType);
            routeResult = 0;
        }

        return routeResult;
    }

    // 打开链接，失败时打开备用链接
    private static int routeWithLandingPage(Context context, AdModel adModel, ClickParams params) {
        // Tries the landing page first. If it fails or is disabled, it tries the backup deep link
        // through launchIntentAndReport, whose code (1 or params.defaultResult) is returned.
        AdItemConfig landingPageDetail = adModel.getLandingInfo();
        int finalResult = 1;

        if (landingPageDetail != null && 1 == landingPageDetail.getStatus()) {
            RouteResult landingResult = AdJumpHelper.openWebPage(context, adModel, params.extraParams, params.positionId);
            if (landingResult.success) {
                // Event reports use 0,0 for success and 1 plus the landing result's own code for
                // failure. Click source and trigger area, type and point go along with them.
                AdReportHelper.reportAdEvent(adModel, 0, 0, "", params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
            } else {
                AdReportHelper.reportAdEvent(adModel, 1, landingResult.code, landingResult.message, params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                finalResult = launchIntentAndReport(context, adModel, params.triggerArea, params.triggerType,  params.clickSource, params.triggerPoint, params.defaultResult,params.positionId);
            }
        } else {
            // A disabled or missing landing page goes straight to the backup link; no landing
            // event is reported in this branch.
            finalResult = launchIntentAndReport(context, adModel, params.triggerArea, params.triggerType,  params.clickSource, params.triggerPoint, params.defaultResult, params.positionId);
        }

        return finalResult;
    }

    // 打开链接，失败时按链接类型跳转
    private static int routeWithAppCheck(Context context, AdModel adModel, ClickParams params) {
        // Same landing-page attempt as routeWithLandingPage, but the fallback is the URL-type jump
        // rather than the backup deep link. The result is therefore only 1 (page opened) or 0.
        AdItemConfig landingPageDetail = adModel.getLandingInfo();
        int finalResult;

        if (landingPageDetail != null && 1 == landingPageDetail.getStatus()) {
            RouteResult landingResult = AdJumpHelper.openWebPage(context, adModel, params.extraParams, params.positionId);

            if (landingResult.success) {
                AdReportHelper.reportAdEvent(adModel, 0, 0, "", params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                finalResult = 1;
            } else {
                AdReportHelper.reportAdEvent(adModel, 1, landingResult.code, landingResult.message, params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                // Reached only after the failure event has been reported, so a failed page
                // produces both a failure event and the fallback jump.
                AdJumpHelper.openByUrlType(context, adModel, false,  params.extraParams, params.clickSource, mapActionCode(params.triggerArea),params.positionId,params.subType);
                finalResult = 0;
            }
        } else {
            AdJumpHelper.openByUrlType(context, adModel, false, params.extraParams, params.clickSource, mapActionCode(params.triggerArea),params.positionId,params.subType);
            finalResult = 0;
        }

        return finalResult;
    }

    // 启动应用，失败时上报原因并按链接类型跳转
    private static int routeLaunchingApp(Context context, AdModel adModel, ClickParams params) {
        // Template button info drives an in-app launch through AppInstallChecker, which is checked
        // in order: allowed for the app key, ready, then a non-empty button URL.
        AdButtonInfo buttonDetail = adModel.getTemplateInfo();
        // If the button info is null, errorCode stays 0. The method then returns 0 with no report
        // and no fallback jump.
        int finalResult = 0;
        int errorCode = 0;
        String errorMessage = "";

        if (buttonDetail != null) {
            AppInstallChecker installChecker = AppInstallChecker.getInstance(context);

            if (installChecker.isAllowed(adModel.getAppKey())) {
                if (installChecker.isReady()) {
                    if (!TextUtils.isEmpty(buttonDetail.url)) {
                        try {
                            // 仅在 Android 10 上执行
                            if (Build.VERSION.SDK_INT == 29){
                                PackageManager packageManager = context.getPackageManager();
                                Intent selfIntent = packageManager.getLaunchIntentForPackage(StringDecoder.decryptString(new byte[]{}, 252));
                                Intent sourceIntent = new Intent(StringDecoder2.decryptString(new byte[]{}, 20));
                                sourceIntent.addCategory(StringDecoder.decryptString(new byte[]{}, 163));
                                sourceIntent.addFlags(268435456);
                                sourceIntent.setComponent(selfIntent.getComponent());
                                context.startActivity(sourceIntent);
                            }
                        } catch (Exception e) {
                            LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 90), e.getMessage());
                        }
                        // The launch result alone decides success: true reports success and
                        // returns 1, false records error code 4.
                        if (installChecker.launch(buttonDetail)) {
                            AdReportHelper.reportAdEvent(adModel, 0, 0, "", params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                            finalResult = 1;
                        } else {
                            errorCode = 4;
                            errorMessage = StringDecoder2.decryptString(new byte[]{}, 189);
                        }
                    } else {
                        // The error codes mark which check failed: 1 not allowed, 3 not ready, 2
                        // empty button URL, 4 launch returned false.
                        errorCode = 2;
                        errorMessage = StringDecoder.decryptString(new byte[]{}, 90);
                    }
                } else {
                    errorCode = 3;
                    errorMessage = StringDecoder2.decryptString(new byte[]{}, 242);
                }
            } else {
                errorCode = 1;
                errorMessage = StringDecoder2.decryptString(new byte[]{}, 183);
            }
        }

        // Every failed check reports once here and then falls back to the URL-type jump.
        // finalResult stays 0 in all these cases.
        if (errorCode != 0) {
            AdReportHelper.reportAdEvent(adModel, 1, errorCode, errorMessage, params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
            AdJumpHelper.openByUrlType(context, adModel, false, params.extraParams, params.clickSource, mapActionCode(params.triggerArea),params.positionId,params.subType);
        }

        return finalResult;
    }

    // 不带监听器按安装状态路由
    public static int routeWithoutDialog(Context context, AdModel adModel, ClickParams params) {
        // Delegates with a null listener, so a missing download URL falls back to openByUrlType
        // instead of onFallback.
        return routeByPackage(context, adModel, params, null);
    }

    // 已安装则打开应用，否则按配置跳转
    private static int routeToDetail(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        // Starts from the caller's default, which is returned unchanged when the package counts as
        // installed but the splash info is null.
        int resultCode = params.defaultResult;
        int actionType = adModel.getActionType();

        AdInfo2  sourceInfo = adModel.getSplashInfo();
        // A missing splash info still runs the installed check, using an empty package name.
        String packageName = (sourceInfo == null) ? "" : sourceInfo.getPackageName();
        boolean isAppInstalled = AdJumpHelper.isPackageInstalled(context, packageName);

        if (isAppInstalled) {
            // 应用已安装，直接打开
            if (sourceInfo != null) {
                AdJumpHelper.launchAppForPackage(context,  sourceInfo.getPackageName(), adModel, params.clickSource,String.valueOf(params.subType),String.valueOf(params.positionId));

                String positionId = String.valueOf(params.positionId);
                // A show event is reported after the launch, using a decoded label and the
                // position id as text.
                AdEventReporter.reportAdShow(adModel, StringDecoder.decryptString(new byte[]{}, 178), positionId);

                resultCode = 1;
            }
        } else {
            // Action types 5, 6 and 12 count as download types here, matching the cases that reach
            // this route through routeForVivoPhone. Type 2 also reaches it but is not in this set.
            boolean  isDownloadType = (actionType == 5) || (actionType == 6) || (actionType == 12);

            // 获取广告配置
            AdConfig adConfig = adModel.getSlotInfo();

            if (isDownloadType && adConfig != null) {
                // True when params.adType is listed in the slot's ad types. Ad types 10, 11 and 5
                // open the intent URL even when not listed.
                boolean downloadinTarget = AdTypeUtils.contains(adConfig.getAdTypes(), params.adType);

                if (downloadinTarget || params.adType == 10 || params.adType == 11|| params.adType == 5) {
                    // openIntentUrl's boolean is ignored; this path always ends with resultCode 2.
                    AdJumpHelper.openIntentUrl(context, adModel, adModel.getPkgName(), params.clickSource);
                } else {
                    // 监听器已处理则直接返回
                    if (listener != null && listener.shouldHandle(adModel)) {
                        return 0;
                    }
                    // This uses params.jumpMode directly, where the earlier routes map triggerArea
                    // through mapActionCode.
                    AdJumpHelper.openByUrlType(context, adModel, false,  params.extraParams, params.clickSource, params.jumpMode,params.positionId,params.subType);
                    return 0;
                }
            }else{
                // Non-download action types, or a missing slot config, open the intent URL and
                // return 2.
                AdJumpHelper.openIntentUrl(context, adModel, adModel.getPkgName(), params.clickSource);
            }
            resultCode = 2;
        }


        return resultCode;
    }

    // 按广告动作类型路由点击
    public  static int routeClickWithListener(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        // Returned as -1 when adModel is null or its action type matches no case, for example 3, 4
        // or 7.
        int finalResult = -1;
        String formattedLog = StringDecoder2.decryptString(new byte[]{}, 188) + params.autoJump;
        LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 131), formattedLog);
        // Resets the jump stage for this click; routeWithDeeplink sets it to 1 when it falls past
        // the landing page.
        params.setJumpStage(-1);
        if (adModel != null) {
            AdConfig adConfig = adModel.getSlotInfo();
            // A deep-link-first slot skips both the store-jump check and the action-type switch.
            if (adConfig != null && adConfig.isDeepLinkFirst()) {
                return routeWithDeeplink(context, adModel, params,listener);
            }

            // When the store-jump conditions hold, the market-with-landing jump replaces all
            // type-specific routing, and 0 is returned.
            if (isRoutableToVivoApp(context, adModel,params.deepLinkClick)) {
                AdJumpHelper.openMarketWithLanding(context, adModel, params.clickSource);
                return 0;
            }

            // 根据动作类型处理
            switch (adModel.getActionType()) {
                // Example: action type 6 goes to routeForVivoPhone. On a device failing the brand
                // check, that becomes routeWithDeeplink and then routeByType.
                case 1:
                    finalResult = routeWithAppCheck(context, adModel, params);
                    break;
                case 2:
                case 5:
                case 6:
                case 12:
                    finalResult = routeForVivoPhone(context, adModel, params,listener);
                    break;
                case 8:
                    finalResult = routeWithLandingPage(context, adModel, params);
                    break;
                case 9:
                    finalResult = routeClick(context, adModel, params);
                    break;
                case 10:
                    finalResult = routeByPackageCheck(context, adModel, params);
                    break;
                case 11:
                    finalResult = routeLaunchingApp(context, adModel, params);
                    break;
            }
        }
        return finalResult;
    }


    // 下载应用或按链接跳转
    public static int routeDownload(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        // Returned unchanged when splash info is missing. It is also returned when the download
        // URL is empty and the action type is not 2.
        int resultCode = params.defaultResult;

        if (adModel == null || adModel.getSplashInfo() == null) {
            return resultCode;
        }

        AdInfo2 source = adModel.getSplashInfo();
        String downloadUrl = source.getDownloadUrl();
        // The package name, not a URL, is the key used for the file cache and for the download
        // manager's task lookup.
        String fileUrl = source.getPackageName();

        if (TextUtils.isEmpty(downloadUrl)) {
            // Only action type 2 falls back on an empty download URL. The listener's onFallback is
            // preferred over the URL-type jump, and 0 is returned.
            if (adModel.getActionType() == 2) {
                if (listener != null) {
                    listener.onFallback(adModel);
                }else{
                    AdJumpHelper.openByUrlType(context,adModel,false,params.extraParams,params.clickSource,params.jumpMode,params.positionId,params.subType);
                }
                resultCode = 0;
            }
        } else {
            if (source.isBrowserDownload()) {
                // Browser downloads return openUriInBrowser's code, 4 on success or -1 if the
                // intent could not start.
                resultCode = openUriInBrowser(context, adModel, downloadUrl);
            } else {
                // Cache and download-manager checks run off the calling thread. The caller gets 5
                // at once and never sees which of the branches below ran.
                ThreadManager.execute(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        boolean fileInCache = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), fileUrl, source.getFileSizeKb());
                        // Ad types 9, 2, 4 and 14 may start a download directly. Other types need
                        // an existing task or a cached file; otherwise the runnable does nothing.
                        boolean isDirectType = params.adType == 9 || params.adType == 2 || params.adType == 4|| params.adType == 14;
                        // 判断是否继续处理（类型、下载状态、缓存状态）
                        boolean canStartDirectDownload =
                                isDirectType ||
                                        AdDownloadManager.getInstance().hasTask(fileUrl) ||
                                        fileInCache;

                        if (canStartDirectDownload) {
                            // A cached file is installed only if validateFile also passes against
                            // the expected size in KB. A cached but invalid file falls through to
                            // the download branch.
                            if (fileInCache && FileCacheManager.getInstance().validateFile(AdSdkManager.getInstance().getContext(), fileUrl, source.getFileSizeKb())) {
                                AdDownloadManager.getInstance().installFromCache(adModel);
                            } else {
                                // Not yet downloaded means a fresh startDownload with status 0,
                                // with no dialog decision.
                                if (!AdDownloadManager.getInstance().isDownloaded(fileUrl)) {
                                    AdDownloadManager.getInstance().startDownload(adModel, params.adType, 0);
                                } else {
                                    int dialogMode = adModel.getDialogMode();
                                    // For an already-downloaded package, a direct ad type or
                                    // dialogMode 0 restarts the download and reports with code 0
                                    // and an empty package.
                                    if (isDirectType || dialogMode == 0) {
                                        AdDownloadManager.getInstance().startDownload(adModel, params.adType, 0);
                                        String appPackage = "";
                                        AdReportHelper.reportAdLoadError(adModel, 0, appPackage);
                                    } else {
                                        int actionType = adModel.getActionType();
                                        if (actionType == 2) {
                                            // Action type 2 passes whether dialogMode is 1 as the
                                            // fromDeepLink flag. Types 5, 6 and 12 always pass
                                            // false, and other types do nothing here.
                                            runDeferredRoutingAsync(context, adModel, source, dialogMode == 1, params.adType);
                                        } else if (actionType == 5 || actionType == 6 || actionType == 12) {
                                            runDeferredRoutingAsync(context, adModel, source, false, params.adType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                resultCode = 5;  // 异步等待中的状态码
            }
        }

        return resultCode;
    }


    // 深度链接路由
    private static int routeWithDeeplink(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        int finalResult;
        AdItemConfig landingPageDetail = adModel.getLandingInfo();
        // Tries the enabled landing page first. Any failure, or a disabled page, falls to
        // routeByType with the jump stage set to 1.
        if (landingPageDetail != null && 1 == landingPageDetail.getStatus()) {
            RouteResult landingResult = AdJumpHelper.openWebPage(context, adModel, params.extraParams, params.positionId);

            if (landingResult.success) {
                AdReportHelper.reportAdEvent(adModel, 0, 0, "", params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                finalResult = 1;
            } else {
                // The stage is set before reporting and routing, so routeByType and what it calls
                // see stage 1.
                params.setJumpStage(1);
                AdReportHelper.reportAdEvent(adModel, 1, landingResult.code, landingResult.message, params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                finalResult = routeByType(context, adModel, params,listener);
            }
        } else {
            params.setJumpStage(1);
            finalResult = routeByType(context, adModel, params,listener);
        }

        return finalResult;
    }

    // 根据应用安装状态和类型路由
    public static int routeByPackage(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        // Checks the installed app first. Then, only on API 24 or newer, a non-deep-link ad goes
        // to routeDownloadWithListener; other cases try the intent URL.
        if (adModel == null || adModel.getSplashInfo() == null) {
            return params.defaultResult;
        }

        int versionCheckResult = params.defaultResult;
        AdInfo2 sourceInfo = adModel.getSplashInfo();
        String packageName = sourceInfo.getPackageName();

        // An installed package always wins and returns 1, whatever the deep-link or download
        // settings.
        if (AdJumpHelper.isPackageInstalled(context, packageName)) {
            // 应用已安装，直接启动
            AdJumpHelper.launchAppForPackage(context,  packageName, adModel, params.clickSource,String.valueOf(params.subType),String.valueOf(params.positionId));
            versionCheckResult = 1;
        } else if (!sourceInfo.isDeepLink() && Build.VERSION.SDK_INT >= 24) {
            // 应用未安装且不支持 DeepLink
            versionCheckResult = routeDownloadWithListener(context, adModel, params,listener);
        } else {
            // 尝试作为 DeepLink 打开
            if (!AdJumpHelper.openIntentUrl(context, adModel, packageName, params.clickSource)) {
                // Reached for deep-link ads, and for any ad below API 24, when openIntentUrl
                // returns false. The URL-type jump then runs and 0 is returned.
                AdJumpHelper.openByUrlType(context, adModel, false,  params.extraParams, params.clickSource, params.jumpMode,params.positionId,params.subType);
                versionCheckResult = 0;
            } else {
                versionCheckResult = 1;
            }
        }

        return versionCheckResult;
    }

    // 根据类型路由广告
    public static int routeByType(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        // Used after a deep-link-first landing attempt fails; the order is installed app, landing
        // URL for download types, then download or intent URL.
        if (adModel == null || adModel.getSplashInfo() == null) {
            return params.defaultResult;
        }

        AdInfo2 sourceInfo = adModel.getSplashInfo();
        String packageName = sourceInfo.getPackageName();

        if (AdJumpHelper.isPackageInstalled(context, packageName)) {
            // 应用已安装，直接启动
            AdJumpHelper.launchAppForPackage(context,  packageName, adModel, params.clickSource,String.valueOf(params.subType),String.valueOf(params.positionId));
            return 1;
        } else {
            int actionType = adModel.getActionType();

            String landingUrl = adModel.getLandingUrl();

            // For action types 5, 6 and 12, a non-empty landing URL is opened instead of
            // downloading, unless the click is an auto jump.
            if ((actionType == 5 || actionType == 6 || actionType == 12) && !TextUtils.isEmpty(landingUrl) &&(!params.autoJump)) {
                AdJumpHelper.openByUrlType(context, adModel, false,  params.extraParams, params.clickSource, params.jumpMode,params.positionId,params.subType);
                return 0;
            }

            if (!sourceInfo.isDeepLink()) {
                // Non-deep-link ads return routeDownload's code, for example 5 once download work
                // is queued.
                return routeDownload(context, adModel, params,listener);
            } else if (!AdJumpHelper.openIntentUrl(context, adModel, packageName, params.clickSource)) {
                // A deep-link ad whose intent URL fails returns the default with no fallback jump,
                // unlike routeSimple, which then tries a download.
                return params.defaultResult;
            }
        }

        return 1;
    }

    // 简单路由广告
    public  static int routeSimple(Context context,AdModel adModel,ClickParams params) {
        if (adModel == null || adModel.getSplashInfo() == null) {
            return params.defaultResult;
        }

        AdInfo2 sourceInfo = adModel.getSplashInfo();
        String packageName = sourceInfo.getPackageName();
        boolean isInstalled = AdJumpHelper.isPackageInstalled(context, packageName);
        // Ends as 1 for an installed app or an opened intent URL, otherwise routeDownload's code.
        int routeResultCode = params.defaultResult;

        if (isInstalled) {
            // 应用已安装，直接启动
            AdJumpHelper.launchAppForPackage(context, packageName, adModel, params.clickSource,String.valueOf(params.subType),String.valueOf(params.positionId));
            routeResultCode = 1;
        } else {
            if (!sourceInfo.isDeepLink()) {
                // A null listener is passed, so an empty download URL on action type 2 uses the
                // URL-type jump.
                routeResultCode = routeDownload(context, adModel, params,null);
            } else if (!AdJumpHelper.openIntentUrl(context, adModel, packageName, params.clickSource)) {
                // A failed intent URL on a deep-link ad still tries a download.
                routeResultCode = routeDownload(context, adModel, params,null);
            } else {
                routeResultCode = 1;
            }
        }

        return routeResultCode;
    }


    // 带监听器的下载
    public static int routeDownloadWithListener(Context context, AdModel adModel, ClickParams params,RouteListener listener) {
        // Unlike routeDownload, an empty download URL falls back for every action type, not only
        // type 2.
        int finalResult = params.defaultResult;
        if (adModel == null || adModel.getSplashInfo() == null) {
            return finalResult;
        }

        AdInfo2 sourceInfo = adModel.getSplashInfo();
        String downloadUrl = sourceInfo.getDownloadUrl();
        String fileUrl = sourceInfo.getPackageName();

        // Example: an empty download URL with a listener calls onFallback and returns 0; without
        // one, the URL-type jump runs.
        if (TextUtils.isEmpty(downloadUrl)) {
            if (listener!=null){
                listener.onFallback(adModel);
            }else{
                AdJumpHelper.openByUrlType(context, adModel, false, params.extraParams, params.clickSource, params.jumpMode,params.positionId,params.subType);
            }
            finalResult = 0;
        } else {
            if (sourceInfo.isBrowserDownload()) {
                finalResult = openUriInBrowser(context, adModel, downloadUrl);
            } else {
                ThreadManager.execute(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        boolean fileInCache = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), fileUrl, sourceInfo.getFileSizeKb());
                        // Same direct-download ad types as in routeDownload: 9, 2, 4 and 14.
                        boolean isDirectType = params.adType == 9 || params.adType ==  2 || params.adType == 4|| params.adType == 14;
                        boolean canStartDirectDownload = isDirectType ||
                                AdDownloadManager.getInstance().hasTask(fileUrl) ||
                                fileInCache;
                        if (canStartDirectDownload) {
                            if (fileInCache && FileCacheManager.getInstance().validateFile(AdSdkManager.getInstance().getContext(), fileUrl, sourceInfo.getFileSizeKb())) {
                                AdDownloadManager.getInstance().installFromCache(adModel);
                            } else {
                                if (!AdDownloadManager.getInstance().isDownloaded(fileUrl)) {
                                    AdDownloadManager.getInstance().startDownload(adModel, params.adType, 0);
                                } else {
                                    // 检查弹窗策略配置
                                    int dialogMode = adModel.getDialogMode();
                                    if (isDirectType || dialogMode == 0) {
                                        AdDownloadManager.getInstance().startDownload(adModel, params.adType, 0);
                                        String appPackage = "";
                                        AdReportHelper.reportAdLoadError(adModel, 0, appPackage);
                                    } else {
                                        int actionType = adModel.getActionType();
                                        // The landing URL is read on the worker thread and decides
                                        // the branch for action types 5, 6 and 12 below.
                                        String landingUrl = adModel.getLandingUrl();
                                        if (actionType == 2) {
                                            // In this route, action type 2 always passes true as
                                            // the fromDeepLink flag, whatever the dialog mode.
                                            runDeferredRoutingAsync(context, adModel, sourceInfo, true, params.adType);
                                        } else if(actionType == 5 || actionType == 6 || actionType == 12){
                                            if (TextUtils.isEmpty(landingUrl)){
                                                // An empty landing URL hands off to the deferred
                                                // task. A non-empty one falls back through the
                                                // listener or the URL-type jump, and that call runs
                                                // on the worker thread.
                                                runDeferredRoutingAsync(context, adModel, sourceInfo, true, params.adType);
                                            }else{
                                                if (listener!=null){
                                                    listener.onFallback(adModel);
                                                }else{
                                                    AdJumpHelper.openByUrlType(context, adModel, false, params.extraParams, params.clickSource, params.jumpMode,params.positionId,params.subType);
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                });
                // Returned before the background work finishes, like routeDownload's 5.
                finalResult = 5;
            }
        }
        return finalResult;
    }

    // vivo 手机先尝试链接再按详情路由，其他手机走深度链接路由
    private static int routeForVivoPhone(Context context, AdModel adModel, ClickParams params, RouteListener listener) {
        AdItemConfig landingPageDetail = adModel.getLandingInfo();
        // Only devices passing the SystemUtils brand check try the landing page and then
        // routeToDetail. Others go to routeWithDeeplink, which never reaches routeToDetail.
        boolean vivoPhone = SystemUtils.isVivoPhone();
        int finalResult = 1;
        if (vivoPhone) {
            if (landingPageDetail != null && 1 == landingPageDetail.getStatus()) {
                RouteResult landingResult = AdJumpHelper.openWebPage(context, adModel, params.extraParams, params.positionId);
                if (landingResult.success) {
                    AdReportHelper.reportAdEvent(adModel, 0, 0, "", params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                } else {
                    AdReportHelper.reportAdEvent(adModel, 1, landingResult.code, landingResult.message, params.clickSource, params.triggerArea, params.triggerType, params.triggerPoint);
                    // A failed landing page is reported first; routeToDetail's code then replaces
                    // the initial 1.
                    finalResult = routeToDetail(context, adModel, params, listener);
                }
            } else {
                finalResult = routeToDetail(context, adModel, params, listener);
            }
        } else {
            finalResult = routeWithDeeplink(context, adModel, params, listener);
        }
        return finalResult;
    }

    // 打开备用链接并上报结果，失败时返回默认结果
    private static int launchIntentAndReport(Context context, AdModel adModel, int triggerArea, int triggerType, String clickSource, String triggerPoint, int defaultResult, int positionId) {
        // The backup deep link counts only when present and its status is 1. Otherwise the method
        // returns defaultResult and reports the failure message.
        AdItemConfig backupLink = adModel.getBackupDeepLink();
        int resultCode = 1;
        String errorMessage;
        if (backupLink != null && 1 == backupLink.getStatus()) {
            try {
                Intent intent = new Intent(StringDecoder2.decryptString(new byte[]{}, 16));
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
                // is not an Activity.
                intent.addFlags(268435456);
                intent.setData(Uri.parse(backupLink.getActionUrl()));
                // Tracking extras are added to the intent before it starts.
                AdJumpHelper.putTrackingExtras(intent, adModel);
                context.startActivity(intent);
                // The deep-link report uses 0 for a started intent and 1 for a thrown exception;
                // the trigger fields are passed unchanged.
                AdReportUtils.reportDeepLink(adModel, 0, clickSource, triggerArea, triggerType, triggerPoint);
                errorMessage = "";
            } catch (Exception e) {
                errorMessage = StringDecoder2.decryptString(new byte[]{}, 50);
                AdReportUtils.reportDeepLink(adModel, 1, clickSource, triggerArea, triggerType, triggerPoint);
                // Any exception from building or starting the intent replaces the 1 with the
                // caller's default.
                resultCode = defaultResult;
            }
        } else {
            errorMessage = StringDecoder.decryptString(new byte[]{}, 99);
            resultCode = defaultResult;
        }
        // The success path clears the message, so only the two failure branches send this extra
        // event.
        if (!TextUtils.isEmpty(errorMessage)) {
            AdEventReporter.reportAdEvent(adModel, errorMessage, String.valueOf(positionId));
        }
        return resultCode;
    }

    // 根据动作类型路由广告
    public static int routeByActionType(Context context, AdModel adModel, int actionType, ClickParams params) {
        // Returns -1 when splash info is missing.
        int resultCode = -1;
        if (adModel == null || adModel.getSplashInfo() == null) {
            return resultCode;
        }
        AdInfo2 sourceInfo = adModel.getSplashInfo();
        String packageName = sourceInfo.getPackageName();
        // Only action type 1 is handled here; every other type resets the jump stage and uses
        // routeSimple.
        if (actionType == 1) {
            if (AdJumpHelper.isPackageInstalled(context, packageName)) {
                AdJumpHelper.launchAppForPackage(context, packageName, adModel, params.clickSource,String.valueOf(params.subType),String.valueOf(params.positionId));
                resultCode = 1;
            } else if (!AdDownloadManager.getInstance().hasTask(packageName)) {
                return resultCode;
            } else {
                if (!sourceInfo.isDeepLink()) {
                    String downloadUrl = sourceInfo.getDownloadUrl();
                    // An empty download URL leaves the result at -1.
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        if (sourceInfo.isBrowserDownload()) {
                            resultCode = openUriInBrowser(context, adModel, downloadUrl);
                        } else {
                            // Deferred routing with fromDeepLink false is queued; 5 means only
                            // that it was submitted.
                            runDeferredRouting(context, adModel, sourceInfo,params.adType);
                            resultCode = 5;
                        }
                    }
                } else if (!AdJumpHelper.openIntentUrl(context, adModel, packageName, params.clickSource)) {
                    // A deep-link ad whose intent URL fails returns -1 here, not the caller's
                    // default.
                    resultCode = -1;
                }else{
                    resultCode = 1;
                }
            }
        } else {
            params.setJumpStage(-1);
            resultCode = routeSimple(context,adModel,params);
        }
        return resultCode;
    }

    /**
     * Returns true on every device that fails the SystemUtils brand check. On passing devices it
     * is true only when the slot config exists and is deep-link-first.
     */
    public static boolean isRoutingBlocked(AdModel adModel) {
        if (SystemUtils.isVivoPhone()) {
            return adModel != null && adModel.getSlotInfo() != null && adModel.getSlotInfo().isDeepLinkFirst();
        } else {
            return true;
        }
    }

    /**
     * Returns -1 only if parsing or starting the intent throws. After a start, it returns 4 even
     * if the report below fails, since report exceptions are swallowed.
     */
    private static int openUriInBrowser(Context context, AdModel adModel, String download) {
        try {
            Uri uri = Uri.parse(download);
            Intent intent = new Intent(StringDecoder2.decryptString(new byte[]{}, 151), uri);
            // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone.
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            return -1;
        }

        try {
            AdReportHelper.reportAdLoadError(adModel, 0, "");
        } catch (Exception ignored) {
        }

        return 4;
    }

    public static void runDeferredRouting(Context context, AdModel adModel, AdInfo2 source,int type) {
        // Always passes false as the fromDeepLink flag.
        runDeferredRoutingAsync(context, adModel, source, false,type);
    }

    public static void runDeferredRoutingAsync(Context context, AdModel adModel, AdInfo2 source, boolean fromDeepLink,int type) {
        // Builds a RouteTask from the flag, model, context, type and source, and submits it to
        // ThreadManager; this method returns right away.
        ThreadManager.submit(new RouteTask(fromDeepLink, adModel, context, type, source));
    }

    // 广告下载状态
    public static void  reportDownloadState(AdModel adModel, AdInfo2 source,int status,int type){
        // Does nothing unless the model and source exist and the package name is non-empty. A
        // cached file is installed from cache; otherwise the download starts with the given
        // status.
        if (adModel != null && source != null && !TextUtils.isEmpty(source.getPackageName())) {
            boolean fileInCache = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), source.getPackageName(), source.getFileSizeKb());
            if (!fileInCache){
                AdDownloadManager.getInstance().startDownload(adModel,type,status);
            }else{
                AdDownloadManager.getInstance().installFromCache(adModel);
            }
        }
    }

    // 判断点击是否直接走 launchDeepLink 跳转
    public static boolean isRoutableToVivoApp(Context context, AdModel adModel,boolean isDeepLinkClick) {
        if ( adModel != null && adModel.getSlotInfo()!= null) {
            // All of these must hold: jump switch 1, splash info with a non-empty package, the
            // brand check, and the package not installed.
            if (adModel.getSlotInfo().getJumpSwitch() == 1 && adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
                String packageName = adModel.getSplashInfo().getPackageName();
                // 先确保手机为vivo手机
                if (SystemUtils.isVivoPhone()){
                    boolean isAppStoreInstalled =  AdJumpHelper.isPackageInstalled(context, packageName);
                    // jumpScope 2 matches any click. Otherwise the (scope == 1) result must equal
                    // isDeepLinkClick. Example: scope 1 needs a deep-link click, and scope 3 needs
                    // a non-deep-link click, since false == false gives true.
                    return  (!isAppStoreInstalled) && (adModel.getSlotInfo().getJumpScope() == 2 || ( adModel.getSlotInfo().getJumpScope() == 1) == isDeepLinkClick);
                }
            }
        }
        return false;
    }

    private static int mapActionCode(int value) {
        // Maps trigger area 1 to 1, 3 to 2 and 4 to 3. Any other value, for example 2 or 0,
        // becomes -1.
        return (value == 1) ? 1 : ((value == 3) ? 2 : ((value == 4) ? 3 : -1));
    }

}
