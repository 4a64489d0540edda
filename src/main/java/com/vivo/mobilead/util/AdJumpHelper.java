/*
 * Routes ad clicks to their targets: deep links, installed apps, a pinned store-style handler,
 * external URL handlers and the SDK's in-app web view activity, and reports each failure through
 * AdEventReporter or AdReportHelper. openLandingByType picks between openLandingAdCoupon and
 * openDpByType. Either of those can fall back to openByUrlType, which dispatches on the ad's URL
 * type to openWebView or openUrlOrFallback. openUrlWithResult and openIntentWithCallback share one
 * deep-link path: replaceUrlPlaceholders fills in back-URL data, the intent is resolved,
 * lookupSchemeMapping may pin a package, and putTrackingExtras attaches tracking data. Outcomes
 * come back as RouteResult codes or JumpCallback failure codes. The only outside state read is
 * AdWebViewClient.schemePackageMap, LauncherConfig settings and the AdSdkManager context.
 */
package com.vivo.mobilead.util;

import app.nativebridge2.Analytics;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import com.launcher.LauncherConfig;
import com.vivo.ad.callback.JumpCallback;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ItemLabel;
import com.vivo.mobilead.http.HttpUtils;
import com.vivo.mobilead.manager.AdPlayManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.broadcast.BroadcastManager;
import com.vivo.mobilead.web.AdWebViewClient;
import com.vivo.mobilead.web.VivoADSDKWebView;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds only static members; the single field is computed once when the class is initialised.
 */
public class AdJumpHelper {

    /**
     * Built by replacing one decoded substring with another inside a third decoded string.
     * startWebViewActivity sets an extra boolean flag on the web view intent only when the ad's
     * landing URL contains this value.
     */
    public static final String webUrlMarker = StringDecoder2.decode(new byte[]{}, 81).replace(
            StringDecoder2.decode(new byte[]{}, 204), StringDecoder2.decode(new byte[]{}, 235));

    /**
     * Returns true only when the package manager hands back a PackageInfo for the name. A null
     * context or an empty name returns false without a lookup. NameNotFoundException is logged and
     * also ends as false. Flags 0 request no extra package data. openDpByType uses this to check
     * for its handler package, and the deep-link paths use it to tell an installed app with an
     * unresolved link from a missing app.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 241) + packageName
                    + StringDecoder2.decode(new byte[]{}, 149));
        }

        // pi is still null when the lookup threw, so the method returns false.
        return pi != null;
    }

    /**
     * Joins the title and the button text with a decoded separator, base64-encodes the result,
     * then URL-encodes it and stores it as a string extra. Base64 output may contain '+', '/' and
     * '=', and the URL encoding that follows escapes them, so the two steps must stay in this
     * order. A null adModel leaves the intent untouched. A null title or button text is
     * concatenated as the text "null".
     */
    public static void putTrackingExtras(Intent intent, AdModel adModel) {
        if (adModel != null) {
            String extData = adModel.getTitle() + StringDecoder.decode(new byte[]{}, 238) + adModel.getButtonText();
            extData = HttpUtils.base64Encode(extData);
            extData = HttpUtils.urlEncode(extData);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 8), extData);
        }
    }

    /**
     * Tries openUri first, which pins each of two packages in turn. If that throws, an unpinned
     * intent with a decoded action and the same URL lets any handler open it. A click event is
     * reported only when this second attempt also fails: one status for ActivityNotFoundException
     * and another for any other exception. A failure of the first attempt alone is never reported.
     * openByUrlType passes clickArea as provider.
     */
    public static void openUrlOrFallback(Context context, String url, AdModel adModel,
                                         int provider) {
        LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 126), StringDecoder2.decode(new byte[]{}, 23));

        try {
            openUri(context, url);
        } catch (Exception e) {
            String errorStat = "";
            try {
                Intent urlIntent = new Intent(StringDecoder.decode(new byte[]{}, 156));
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // makes startActivity throw, so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                urlIntent.setData(Uri.parse(url));
                context.startActivity(urlIntent);
            } catch (ActivityNotFoundException exception) {
                // No activity handles the URL at all, which gets its own status, separate from the
                // generic failure below.
                LogUtil.logWarning(StringDecoder2.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 155));
                errorStat = StringDecoder2.decode(new byte[]{}, 231);
            } catch (Exception e1) {
                LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 236), StringDecoder2.decode(new byte[]{}, 229) + e1);
                errorStat = StringDecoder.decode(new byte[]{}, 40);
            }

            if (!TextUtils.isEmpty(errorStat)) {
                AdEventReporter.reportAdClick(adModel, errorStat, String.valueOf(provider));
            }
        }
    }

    /**
     * Pins the first decoded package. On ActivityNotFoundException it retries the same intent
     * pinned to the second package. Any exception from the retry, or any other exception from the
     * first attempt, propagates to openUrlOrFallback, which then tries the unpinned intent.
     */
    private static void openUri(Context context, String url) throws Exception {
        Intent urlIntent = new Intent(StringDecoder2.decode(new byte[]{}, 108));
        if (!(context instanceof Activity)) {
            urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            urlIntent.setData(Uri.parse(url));
            urlIntent.setPackage(StringDecoder.decode(new byte[]{}, 165));
            context.startActivity(urlIntent);
        } catch (ActivityNotFoundException e1) {
            // setPackage replaces the earlier package, so the retry targets only the second one.
            urlIntent.setPackage(StringDecoder2.decode(new byte[]{}, 124));
            context.startActivity(urlIntent);
        }
    }

    /**
     * Opens the installed app's launcher entry, optionally through the system chooser. Each
     * outcome is reported through AdReportHelper.reportEvent with its own decoded event value.
     * Failures are also sent to reportAdInstall with uuid as text, and a null uuid is sent as
     * "null". context must be non-null, because it is dereferenced before any check.
     */
    public static void launchAppForPackage(Context context, String packageName, AdModel adModel,
                                           String pkReport, String posId, String uuid) {
        String errorStat = "";
        // Null when the package is missing or has no launchable activity; that case goes to the
        // else branch below.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            try {
                String chooserSwitch = LauncherConfig.readSetting(StringDecoder.decode(new byte[]{}, 177));
                Analytics.logVerbose(StringDecoder2.decode(new byte[]{}, 182),
                        StringDecoder2.decode(new byte[]{}, 249) + chooserSwitch);
                // The launcher setting is read on every call, so changing it takes effect on the
                // next launch without a restart.
                if (StringDecoder2.decode(new byte[]{}, 90).equals(chooserSwitch)) {
                    // Wraps the launch intent in a chooser with an empty title and starts the
                    // chooser instead, so the user picks through the system dialog.
                    Intent chooserIntent = Intent.createChooser(launchIntent, "");
                    context.startActivity(chooserIntent);
                } else {
                    context.startActivity(launchIntent);
                }
                // Success is reported only after startActivity returned without throwing.
                AdReportHelper.reportEvent(adModel, pkReport, posId, StringDecoder.decode(new byte[]{}, 16), uuid);
            } catch (Exception e) {
                LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 228), "" + e.getMessage());
                AdReportHelper.reportEvent(adModel, pkReport, posId, StringDecoder2.decode(new byte[]{}, 33), uuid);
                errorStat = StringDecoder.decode(new byte[]{}, 58);
            }
        } else {
            AdReportHelper.reportEvent(adModel, pkReport, posId, StringDecoder2.decode(new byte[]{}, 220), uuid);
            LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 186), StringDecoder2.decode(new byte[]{}, 82) + packageName);
            errorStat = StringDecoder2.decode(new byte[]{}, 96);
        }

        // errorStat stays empty on success, so the install event is sent only for the two failure
        // branches.
        if (!TextUtils.isEmpty(errorStat)) {
            AdEventReporter.reportAdInstall(adModel, errorStat, String.valueOf(uuid));
        }
    }

    /**
     * Uses the SDK-wide context from AdSdkManager rather than a caller's. It returns silently on a
     * missing context, an empty name, no launch intent or any exception, and nothing is reported
     * in any of these cases.
     */
    public static void launchPackage(String packageName) {
        if (AdSdkManager.getInstance().getContext() == null || TextUtils.isEmpty(packageName)) {
            return;
        }

        try {
            Context context = AdSdkManager.getInstance().getContext();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(
                    packageName);
            if (launchIntent == null) {
                return;
            }

            context.startActivity(launchIntent);
        } catch (Exception e) {
        }

    }

    /**
     * Requires splash info, because both branches rely on it. Without deep-link info or a
     * non-empty deep link it goes straight to openDpByType. Otherwise it tries the deep link
     * first, and openLandingAdCoupon itself falls back to openDpByType when the launch throws, so
     * openDpByType is reached either way once the deep link fails.
     */
    public static void openLandingByType(Context context, AdModel adModel, AdRequest adRequest) {
        if (adModel == null || adModel.getSplashInfo() == null) {
            return;
        }

        AdInfo2 adInfo = adModel.getSplashInfo();

        if (adModel.getDeeplinkInfo() == null
                || TextUtils.isEmpty(adModel.getDeepLink())) {
            openDpByType(context, adModel, adRequest, adInfo);
        } else {
            openLandingAdCoupon(context, adModel, adRequest);
        }
    }

    /**
     * Appends the URL-encoded landing URL to a decoded base string and hands the result to
     * openUrlWithResult. openUrlWithResult replaces the URL with the video label when one exists,
     * so the built URL is used only for ads without a label. A missing landing URL returns code 6.
     * If encoding or routing throws, the RouteResult is returned as first constructed.
     */
    public static RouteResult openLandingByUrl(Context context, AdModel adModel, BackUrlInfo backUrlInfo,
                                               int provider) {
        RouteResult result = new RouteResult();
        if (adModel != null && !TextUtils.isEmpty(adModel.getLandingUrl())) {
            try {
                String url = StringDecoder.decode(new byte[]{}, 230);
                url = url.concat(URLEncoder.encode(adModel.getLandingUrl(), StringDecoder.decode(new byte[]{}, 108)));
                result = openUrlWithResult(context, url, adModel, backUrlInfo, provider);
            } catch (Exception e) {
            }
            return result;
        }

        result.success = false;
        result.code = 6;
        result.message = StringDecoder2.decode(new byte[]{}, 136);
        return result;
    }


    /**
     * Launches the ad's deep link in a decoded package. For deep-link type 1, one placeholder is
     * replaced by one of two decoded strings chosen by adRequest.flagEnabled. Other types replace
     * another placeholder with "1" or "0". On success it reports action 2, status 1. On any
     * exception it reports status 2 with a truncated message and falls back to openDpByType.
     * adRequest must be non-null.
     */
    private static void openLandingAdCoupon(Context context, AdModel adModel,
                                            AdRequest adRequest) {
        if (adModel == null || adModel.getDeeplinkInfo() == null) {
            return;
        }

        String deepLinkUrl = adModel.getDeepLink();
        boolean isHybridAd = false;
        if (adModel != null && adModel.getDeeplinkInfo() != null) {
            isHybridAd = adModel.getDeeplinkInfo().getDeepLinkType() == 1;
        }

        if (isHybridAd) {
            // replaceAll treats its first argument as a regular expression and gives '$' and '\\'
            // special meaning in the replacement, so placeholders and replacement text must
            // respect regex syntax.
            deepLinkUrl = deepLinkUrl.replaceAll(StringDecoder2.decode(new byte[]{}, 125),
                    adRequest.flagEnabled ? StringDecoder2.decode(new byte[]{}, 44)
                            : StringDecoder2.decode(new byte[]{}, 15));
        } else {
            deepLinkUrl = deepLinkUrl.replaceAll(StringDecoder.decode(new byte[]{}, 154),
                    adRequest.flagEnabled ? String.valueOf(1) : String.valueOf(0));
        }
        // Appends a decoded separator and the current time in milliseconds, so each launch
        // produces a different URI.
        deepLinkUrl += StringDecoder2.decode(new byte[]{}, 230) + System.currentTimeMillis();

        try {
            Intent intent = new Intent();
            Uri uri = Uri.parse(deepLinkUrl);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(StringDecoder2.decode(new byte[]{}, 51));
            context.startActivity(intent);
            AdReportHelper.reportAdAction(adModel, 2, 1, "",
                    adRequest.sourceName);
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 47),
                    StringDecoder2.decode(new byte[]{}, 194), e);
            AdReportHelper.reportAdAction(adModel, 2, 2,
                    truncateMessage(e.getMessage()), adRequest.sourceName);
            // Falls back with the splash info. openDpByType's own failures then end in
            // openByUrlType, giving the chain deep link, then pinned handler, then URL type.
            openDpByType(context, adModel, adRequest, adModel.getSplashInfo());
        }
    }

    /**
     * Cuts messages longer than 128 characters to their first 127, because the substring end index
     * is exclusive. For example, a 200-character message becomes 127 characters, a 129-character
     * one also becomes 127, and one of exactly 128 is kept whole. Null and empty messages are
     * returned unchanged.
     */
    private static String truncateMessage(String message) {
        if (!TextUtils.isEmpty(message) && message.length() > 128) {
            message = message.substring(0, 127);
        }
        return message;
    }

    /**
     * Opens the ad's app through a decoded handler package using a built scheme and authority URI
     * that carries the package name. If the handler package is missing, or the intent does not
     * resolve, or anything throws, it falls back to openByUrlType with click -1, clickArea set to
     * adRequest.requestCode and provider 1. Only the last two failures also send reportAdDownload,
     * and that report comes after the fallback has already run.
     */
    private static void openDpByType(Context context, AdModel adModel, AdRequest adRequest,
                                     AdInfo2 adInfo) {
        if (adInfo == null || adModel == null) {
            return;
        }

        if (!isPackageInstalled(context, StringDecoder2.decode(new byte[]{}, 164))) {
            // The handler app is absent, so the URL-type route is used with no back-URL data and
            // nothing is reported here.
            openByUrlType(context, adModel, false, null, adRequest.sourceName, -1,
                    adRequest.requestCode, 1);
            return;
        }

        String pkgName = adInfo.getPackageName();
        String errorStat = "";
        try {
            Intent intent = new Intent();
            Uri uri = new Uri.Builder()
                    .scheme(StringDecoder2.decode(new byte[]{}, 141))
                    .authority(StringDecoder2.decode(new byte[]{}, 119))
                    .appendQueryParameter(StringDecoder2.decode(new byte[]{}, 129), pkgName).build();

            intent.setPackage(StringDecoder.decode(new byte[]{}, 17));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);

            // HashMap is Serializable, so putExtra at the end stores the whole map through the
            // Serializable overload for the receiving app to read back.
            HashMap<String, String> packageInfo = new HashMap<String, String>();
            packageInfo.put(StringDecoder2.decode(new byte[]{}, 56), String.valueOf(adInfo.getCount()));
            packageInfo.put(StringDecoder.decode(new byte[]{}, 157), Boolean.toString(true));
            packageInfo.put(StringDecoder2.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 73));
            packageInfo.put(StringDecoder.decode(new byte[]{}, 197), String.valueOf(6244));

            packageInfo.put(StringDecoder2.decode(new byte[]{}, 143), adRequest.appId);
            if (!TextUtils.isEmpty(adInfo.getAppName())) {
                packageInfo.put(StringDecoder.decode(new byte[]{}, 252), adInfo.getAppName());
            }
            // The description is nested as a JSON object under a fixed key; malformed JSON becomes
            // "{}" rather than failing the launch.
            packageInfo.put(StringDecoder2.decode(new byte[]{}, 252), wrapInJsonObject(adInfo.getDesc()));
            packageInfo.put(StringDecoder2.decode(new byte[]{}, 114), adInfo.getUrl());
            // One timestamp is read once and written under two keys, so both values are always
            // equal.
            long reqData = System.currentTimeMillis();
            packageInfo.put(StringDecoder.decode(new byte[]{}, 110), String.valueOf(reqData));
            packageInfo.put(StringDecoder.decode(new byte[]{}, 66), String.valueOf(reqData));
            String sourceName = adModel.getSourceName();
            if (!TextUtils.isEmpty(sourceName)) {
                packageInfo.put(StringDecoder2.decode(new byte[]{}, 52), sourceName);
            }
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 234), packageInfo);

            // Checking resolution first avoids ActivityNotFoundException. Flags 0 apply no
            // filtering, and a null result takes the fallback branch.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
                AdReportHelper.reportAdAction(adModel, 1, 1, "",
                        adRequest.sourceName);

                if (!TextUtils.isEmpty(sourceName)) {
                    // Slot type 1 also records the play and drops the registered receivers
                    if (adModel.getSlotInfo() != null
                            && adModel.getSlotInfo().getStyle() == 1) {
                        AdPlayManager.getInstance().recordPlay(adModel, sourceName, pkgName);
                        BroadcastManager.getInstance().unregisterAll();
                    }

                    // Runs after the optional unregisterAll, so the current source's broadcast
                    // handling is switched on after any earlier receivers are cleared.
                    BroadcastManager.getInstance().activate(sourceName);
                }
            } else {
                errorStat = StringDecoder.decode(new byte[]{}, 251);
                openByUrlType(context, adModel, false, null, adRequest.sourceName, -1,
                        adRequest.requestCode, 1);
            }
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 216),
                    StringDecoder.decode(new byte[]{}, 250), e);
            errorStat = StringDecoder2.decode(new byte[]{}, 134);
            openByUrlType(context, adModel, false, null, adRequest.sourceName, -1,
                    adRequest.requestCode, 1);
        }

        // An empty errorStat means the handler launched or the handler app was missing; neither
        // case is reported here.
        if (TextUtils.isEmpty(errorStat)) {
            return;
        }

        AdEventReporter.reportAdDownload(adModel, errorStat, String.valueOf(adRequest.requestCode));
    }

    /**
     * Passes no URL, so the ad's video label is the only URL source for this call.
     */
    public static RouteResult openWebPage(Context context, AdModel adModel, BackUrlInfo backUrlInfo,
                                    int provider) {
        return openUrlWithResult(context, null, adModel, backUrlInfo, provider);
    }

    /**
     * A non-empty video label always overrides the url argument. The URI is parsed as an intent
     * URI, then resolved and started. Result codes: 6 for a URI syntax error, or for no scheme or
     * host; 5 when startActivityIfNeeded returns false; 4 when starting throws; 2 when the link is
     * unresolved but the ad's package is installed; 3 when it is unresolved and the package is
     * missing. Success leaves result as constructed. Exceptions other than URISyntaxException
     * during parsing leave intent null and produce no report.
     */
    public static RouteResult openUrlWithResult(Context context, String url, AdModel adModel,
                                               BackUrlInfo backUrlInfo, int provider) {
        ItemLabel videoInfo = adModel.getVideoInfo();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getLabel())) {
            url = videoInfo.getLabel();
        }
        String errorStat = "";
        RouteResult result = new RouteResult();
        Intent intent = null;
        try {
            // URI_INTENT_SCHEME lets an "intent:" URI carry action, category, extras and
            // component; other URIs become a plain view-style intent with that data.
            intent = Intent.parseUri(replaceUrlPlaceholders(url, backUrlInfo), Intent.URI_INTENT_SCHEME);
            intent.addCategory(StringDecoder.decode(new byte[]{}, 236));
            // Clearing the selector and component means a parsed URI cannot name an exact target
            // activity, so resolution goes through normal intent matching on data and category.
            intent.setSelector(null);
            intent.setComponent(null);
        } catch (URISyntaxException e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 43),
                    StringDecoder.decode(new byte[]{}, 176),
                    e);
            errorStat = StringDecoder2.decode(new byte[]{}, 151);
            result.success = false;
            result.code = 6;
            result.message = StringDecoder.decode(new byte[]{}, 27);
        } catch (Exception e) {
        }

        if (intent != null) {
            // Recomputes the same substituted URL that was parsed above, so lookupSchemeMapping
            // sees the scheme actually launched.
            String deepLinkUrl = replaceUrlPlaceholders(url, backUrlInfo);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                String apkPkg = lookupSchemeMapping(deepLinkUrl);
                if (!TextUtils.isEmpty(apkPkg)) {
                    intent.setPackage(apkPkg);
                }
                putTrackingExtras(intent, adModel);

                // setFlags overwrites any launch flags parsed from the URI, leaving only
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 199), StringDecoder2.decode(new byte[]{}, 48));
                try {
                    // context must be an Activity; any other context throws ClassCastException
                    // here, which the catch below turns into code 4. Request code -1 asks for no
                    // result. A false return means no new activity was started.
                    boolean startIfNeeded = ((Activity) context).startActivityIfNeeded(intent, -1);
                    if (!startIfNeeded) {
                        result.success = false;
                        result.code = 5;
                        result.message = StringDecoder.decode(new byte[]{}, 144);
                        errorStat = StringDecoder2.decode(new byte[]{}, 152);
                        LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 246),
                                StringDecoder2.decode(new byte[]{}, 192));
                    }
                } catch (Exception e) {
                    result.success = false;
                    result.code = 4;
                    result.message = StringDecoder.decode(new byte[]{}, 102);
                    errorStat = StringDecoder2.decode(new byte[]{}, 113);
                    LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 108),
                            StringDecoder.decode(new byte[]{}, 134),
                            e);
                }
            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 32));
                result.success = false;
                Uri uri = intent.getData();
                String scheme = "";
                String host = "";
                if (uri != null) {
                    scheme = uri.getScheme();
                    host = uri.getHost();
                }
                if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {
                    if (isPackageInstalled(context, adModel.getPkgName())) {
                        result.code = 2;
                        result.message = StringDecoder2.decode(new byte[]{}, 130);
                        errorStat = StringDecoder2.decode(new byte[]{}, 62);
                    } else {
                        result.code = 3;
                        result.message = StringDecoder.decode(new byte[]{}, 119);
                        errorStat = StringDecoder2.decode(new byte[]{}, 117);
                    }
                } else {
                    result.code = 6;
                    result.message = StringDecoder2.decode(new byte[]{}, 177);
                    errorStat = StringDecoder2.decode(new byte[]{}, 237);
                }
            }
        }


        if (TextUtils.isEmpty(errorStat)) {
            return result;
        }

        AdEventReporter.reportAdDeeplink(adModel, errorStat, String.valueOf(provider));
        return result;
    }

    /**
     * Dispatches on getUrlType. Type 1 opens the in-app web view, with isAutoJump passed as its
     * isVideo argument and defaults for the rest. Type 2 opens the landing URL externally with
     * clickArea as the provider. Any other type only reports a deeplink event with a decoded
     * status. adModel must be non-null, because it is read before the switch.
     */
    public static void openByUrlType(Context context, AdModel adModel, boolean isAutoJump,
                                     BackUrlInfo backUrlInfo, String pkgReport, int click, int clickArea, int provider) {
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 127) + adModel.getUrlType());

        int urlType = adModel.getUrlType();
        switch (urlType) {
            case 1:
                openWebView(context, adModel, isAutoJump, false, backUrlInfo, pkgReport,
                        click, clickArea, provider, false, "", -1, false);
                break;
            case 2:
                openUrlOrFallback(context, adModel.getLandingUrl(), adModel, clickArea);
                break;
            default:
                AdEventReporter.reportAdDeeplink(adModel, StringDecoder2.decode(new byte[]{}, 188),
                        String.valueOf(clickArea));
                break;
        }

    }

    /**
     * Forwards every argument to startWebViewActivity and fixes jumpType at 1.
     */
    public static void openWebView(Context context, AdModel adModel, boolean isVideo,
                                   boolean isAdMute,
                                   BackUrlInfo backUrlInfo, String pkgReport, int click, int clickArea, int provider,
                                   boolean isDeeplinkSuccess, String adToken, int playTime,
                                   boolean forWhat) {
        startWebViewActivity(context, adModel, isVideo, isAdMute, backUrlInfo, pkgReport, click,
                clickArea, provider, isDeeplinkSuccess, adToken, playTime, forWhat, 1);
    }

    /**
     * Builds an explicit intent for the SDK web view activity and packs every argument into it as
     * an extra. The webUrlMarker flag is added only when the landing URL contains the marker. The
     * click value is added as text only for ad mode 9. NEW_TASK is set only for non-Activity
     * contexts. Any exception, including a failed start, is logged and reported as a deeplink
     * event keyed by clickArea.
     */
    public static void startWebViewActivity(Context context, AdModel adModel, boolean isVideo,
                                            boolean isAdMute, BackUrlInfo backUrlInfo, String pkgReport, int click, int clickArea, int provider,
                                            boolean isDeeplinkSuccess, String adToken, int playTime, boolean forWhat, int jumpType) {
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 193), StringDecoder2.decode(new byte[]{}, 84));
        try {
            Intent intent = new Intent(context, VivoADSDKWebView.class);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 171), adModel);
            if (adModel != null && adModel.getLandingUrl() != null
                    && adModel.getLandingUrl().contains(webUrlMarker)) {
                intent.putExtra(StringDecoder2.decode(new byte[]{}, 146), true);
            }
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 82), clickArea);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 246), isVideo);
            intent.putExtra(StringDecoder.decode(new byte[]{117, 78, 121, 68, 55, 111, 102, 106, 118, 77,
                    121, 116, 121, 113, 56, 61, 10}, 217), isAdMute);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 202), backUrlInfo);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 208), provider);
            intent.putExtra(StringDecoder.decode(new byte[]{66, 87, 111, 102, 98, 81, 53, 114, 75, 108,
                    111, 113, 84, 121, 70, 70, 10}, 118), pkgReport);
            intent.putExtra(StringDecoder2.decode(new byte[]{-5, -98, -5, -97, -64, -78, -41, -89, -56, -70,
                    -50, -111, -14, -98, -15, -126, -25}, 149), isDeeplinkSuccess);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 89), adToken);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 234), playTime);
            intent.putExtra(StringDecoder2.decode(new byte[]{}, 37), forWhat);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 213), jumpType);

            LogUtil.logWarning(StringDecoder.decode(new byte[]{90, 103, 108, 107, 67, 87, 89, 73, 81, 67,
                    86, 74, 79, 86, 119, 117, 10}, 37), StringDecoder2.decode(new byte[]{}, 158) + click);

            // A null adModel skips this extra. It has already been put into the intent above, so
            // the null model itself still reaches the activity.
            if (adModel != null && adModel.getAdMode() == 9) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, 197), String.valueOf(click));
            }

            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 116), StringDecoder2.decode(new byte[]{}, 76), e);
            AdEventReporter.reportAdDeeplink(adModel, StringDecoder.decode(new byte[]{}, 157),
                    String.valueOf(clickArea));
        }
    }

    /**
     * Follows the same deep-link path as openUrlWithResult but always takes the URL from the video
     * label, so adModel.getVideoInfo() must be non-null. Results go to the callback: onSuccess, or
     * onFail with 1 for a syntax error, 5 when not started, 4 when starting throws, 6 for no
     * scheme or host, 2 when the package is installed and 3 when it is missing. Only
     * URISyntaxException is caught while parsing; other exceptions propagate to the caller.
     */
    public static void openIntentWithCallback(Context context, AdModel adModel, BackUrlInfo backUrlInfo, JumpCallback callback, int videoPosition) {
        String errorStat = "";
        Intent intent = null;
        String url = adModel.getVideoInfo().getLabel();
        String scheme = "";
        String host = "";
        try {
            intent = Intent.parseUri(replaceUrlPlaceholders(url, backUrlInfo), Intent.URI_INTENT_SCHEME);
            intent.addCategory(StringDecoder.decode(new byte[]{}, 117));
            intent.setSelector(null);
            intent.setComponent(null);
        } catch (URISyntaxException e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 174),
                    e);
            callback.onFail(1, StringDecoder2.decode(new byte[]{}, 143));
            errorStat = StringDecoder2.decode(new byte[]{}, 213);
            intent = null;
        }

        if (intent != null) {
            String deepLinkUrl = replaceUrlPlaceholders(url, backUrlInfo);
            String chooserSwitch = LauncherConfig.readSetting(StringDecoder.decode(new byte[]{}, 120));
            Analytics.logVerbose(StringDecoder.decode(new byte[]{}, 93), StringDecoder2.decode(new byte[]{}, 187) + chooserSwitch);
            // the chooser carries the deep link's intent, which takes the package and the extras
            Intent target = intent;
            // When the setting matches, intent becomes the chooser and target keeps the parsed
            // deep-link intent, so the package pinning and extras below go to target while the
            // start and flags apply to intent.
            if (StringDecoder.decode(new byte[]{}, 12).equals(chooserSwitch)) {
                intent = Intent.createChooser(intent, "");
            }

            // When wrapped, this resolves the chooser intent itself rather than the deep-link
            // target.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                String apkPkg = lookupSchemeMapping(deepLinkUrl);
                if (null != intent && !TextUtils.isEmpty(apkPkg)) {
                    target.setPackage(apkPkg);
                }
                putTrackingExtras(target, adModel);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 141));
                try {
                    // As in openUrlWithResult, a non-Activity context throws ClassCastException
                    // here and ends in onFail(4).
                    boolean callSuc = ((Activity) context).startActivityIfNeeded(intent, -1);
                    if (callSuc) {
                        callback.onSuccess();
                    } else {
                        callback.onFail(5, StringDecoder.decode(new byte[]{79, 49, 81, 103, 65, 71, 107, 72, 100, 65,
                                66, 104, 68, 87, 69, 69, 89, 65, 61, 61, 10}, 85));
                        errorStat = StringDecoder2.decode(new byte[]{}, 111);
                        LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 230), StringDecoder2.decode(new byte[]{}, 225));
                    }
                } catch (Exception e) {
                    callback.onFail(4, StringDecoder.decode(new byte[]{}, 141));
                    errorStat = StringDecoder.decode(new byte[]{}, 249);
                    LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 27),
                            StringDecoder2.decode(new byte[]{}, 238), e);
                }
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    scheme = uri.getScheme();
                    host = uri.getHost();
                } else {
                    host = "";
                }

                // getScheme and getHost can return null; TextUtils.isEmpty treats null and ""
                // alike, so both reach code 6.
                if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
                    callback.onFail(6, StringDecoder.decode(new byte[]{}, 145));
                    errorStat = StringDecoder.decode(new byte[]{}, 205);
                } else {
                    if (isPackageInstalled(context, adModel.getPkgName())) {
                        callback.onFail(2, StringDecoder.decode(new byte[]{}, 227));
                        errorStat = StringDecoder2.decode(new byte[]{}, 221);
                    } else {
                        callback.onFail(3, StringDecoder.decode(new byte[]{}, 226));
                        errorStat = StringDecoder.decode(new byte[]{}, 228);
                    }
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 228));
            }
        }


        if (!TextUtils.isEmpty(errorStat)) {
            AdEventReporter.reportAdDeeplink(adModel, errorStat, String.valueOf(videoPosition));
        }

    }

    /**
     * Returns url unchanged when it is null, lacks a decoded marker, or has no back URL. Otherwise
     * the back URL is URL-encoded, first gaining a decoded suffix unless it already contains a
     * decoded substring, and replaces a decoded placeholder. Then, if a second marker is present
     * and a button name exists, the name is cut to 10 units by TextTruncator, encoded, and
     * substituted. The function is deterministic, so its two calls per deep link give the same
     * string.
     */
    private static String replaceUrlPlaceholders(String url, BackUrlInfo backUrlInfo) {
        if (url == null || !url.contains(StringDecoder.decode(new byte[]{}, 147)) || backUrlInfo == null
                || TextUtils.isEmpty(backUrlInfo.getBackUrl())) {
            return url;
        }

        String result = url;
        try {
            String backUrlEncoded = null;
            if (backUrlInfo.getBackUrl().contains(StringDecoder.decode(new byte[]{}, 24))) {
                backUrlEncoded = URLEncoder.encode(backUrlInfo.getBackUrl(), StringDecoder2.decode(new byte[]{}, 37));
            } else {
                backUrlEncoded = URLEncoder.encode(backUrlInfo.getBackUrl() + StringDecoder.decode(new byte[]{}, 155),
                        StringDecoder2.decode(new byte[]{}, 1));
            }
            // String.replace is literal, not regex, and replaces every occurrence of the
            // placeholder.
            result = url.replace(StringDecoder.decode(new byte[]{}, 71), backUrlEncoded);
        } catch (UnsupportedEncodingException e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 131), e);
        }

        if (result.contains(StringDecoder2.decode(new byte[]{}, 210)) && !TextUtils.isEmpty(backUrlInfo.getBtnName())) {
            try {
                String btnDesc = TextTruncator.truncate(backUrlInfo.getBtnName(), 10);
                btnDesc = URLEncoder.encode(btnDesc, StringDecoder2.decode(new byte[]{}, 10));
                result = result.replace(StringDecoder.decode(new byte[]{}, 97), btnDesc);
            } catch (Exception e) {
                LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 246), StringDecoder2.decode(new byte[]{}, 143), e);
            }
        }

        return result;
    }

    /**
     * Parses content as a JSON object and nests it under one decoded key; for example, {"a":1}
     * becomes an object holding {"a":1} under that key. If parsing fails for any reason, the outer
     * object stays empty and "{}" is returned, so the caller always gets valid JSON text.
     */
    private static String wrapInJsonObject(String content) {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject jo = new JSONObject(content);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 127), jo);
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 197), StringDecoder2.decode(new byte[]{}, 93), e);
        }
        String jsonText = jsonObject.toString();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 168), StringDecoder2.decode(new byte[]{}, 30) + jsonText);
        return jsonText;
    }

    /**
     * Maps the URL's scheme to a package name through the shared AdWebViewClient.schemePackageMap.
     * Null means the scheme is unknown or parsing threw, and callers then leave the intent
     * unpinned.
     */
    private static String lookupSchemeMapping(String deepLinkUrl) {
        try {
            Uri uri = Uri.parse(deepLinkUrl);
            String scheme = uri.getScheme();
            if (AdWebViewClient.schemePackageMap.containsKey(scheme)) {
                return AdWebViewClient.schemePackageMap.get(scheme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns false when the screen is off, when view is null, or on any exception. Otherwise it
     * returns view.isShown(), which requires the view and all its ancestors to be visible and
     * attached to a window. A null PowerManager skips the screen check.
     */
    public static boolean isViewVisibleOnScreen(Context context, View view) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 234));
            if (powerManager != null) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 1), StringDecoder2.decode(new byte[]{}, 235) + powerManager.isScreenOn());
                if (!powerManager.isScreenOn()) {
                    return false;
                }
            }
            if (view != null) {
                return view.isShown();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the installed package's versionCode, or -1 when the package is not found.
     */
    public static int getVersionCode(Context context, String pkg) {
        int versionCode = -1;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            if (pi != null) {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Starts an intent with a decoded action and a URI made by appending targetPkg to a decoded
     * prefix. Returns true once startActivity returns. Any exception returns false and reports
     * action 1, status 2 with the truncated message. Success is not reported here.
     */
    public static boolean openIntentUrl(Context context, AdModel adModel, String targetPkg, String pkgReport) {
        try {
            Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, 83),
                    Uri.parse(StringDecoder.decode(new byte[]{}, 116) + targetPkg));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AdReportHelper.reportAdAction(adModel, 1, 2,
                    truncateMessage(e.getMessage()), pkgReport);
            return false;
        }
    }

    /**
     * Opens a pinned decoded package with a built URI carrying the landing URL, a fixed decoded
     * parameter and, when present, the splash URL. It reports action 4 with status 1 after a
     * start, or status 2 on any exception.
     */
    public static void openMarketWithLanding(Context context, AdModel adModel, String pkgReport) {
        try {
            Intent intent = new Intent();
            Uri.Builder builder = new Uri.Builder()
                    .scheme(StringDecoder2.decode(new byte[]{}, 82))
                    .authority(StringDecoder2.decode(new byte[]{}, 219))
                    .appendQueryParameter(StringDecoder.decode(new byte[]{}, 150), adModel.getLandingUrl())
                    .appendQueryParameter(StringDecoder.decode(new byte[]{}, 86), StringDecoder2.decode(new byte[]{}, 146));
            String splashUrl;
            if (adModel != null && adModel.getSplashInfo() != null) {
                splashUrl = adModel.getSplashInfo().getUrl();
            } else {
                splashUrl = "";
            }
            // An empty splash URL adds no parameter at all rather than an empty one.
            if (!TextUtils.isEmpty(splashUrl)) {
                builder.appendQueryParameter(StringDecoder2.decode(new byte[]{}, 188), splashUrl);
            }
            Uri uri = builder.build();
            intent.setPackage(StringDecoder2.decode(new byte[]{}, 155));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
            AdReportHelper.reportAdAction(adModel, 4, 1, "", pkgReport);
        } catch (Exception e) {
            AdReportHelper.reportAdAction(adModel, 4, 2, "", pkgReport);
        }
    }

    /**
     * Tests a 1-based bit position; for example, dataSet 5 (binary 101) gives true for bit 1,
     * false for bit 2 and true for bit 3.
     */
    public static boolean isBitSet(int dataSet, int bit) {
        return (extractBit(dataSet, bit) != 0);
    }

    // Returns the bit at the given 1-based position.
    public static int extractBit(int dataSet, int bit) {
        // Java masks an int shift distance to its low five bits, so bit 33 shifts by 0 and reads
        // bit 1, and bit 0 shifts by 31 and reads the sign bit. Because >> is arithmetic and the
        // result is masked with 1, it is always 0 or 1; for example, dataSet -8 with bit 32 gives
        // 1.
        return (dataSet >> (bit - 1)) & 1;
    }
}
