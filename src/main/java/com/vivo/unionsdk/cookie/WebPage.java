/*
 * Hosts a full-screen WebView page for the SDK's account login and payment flows. onCreate builds
 * the layout, configures the WebView, reads the login mode and start URL from params, and loads
 * the page only when that URL passes isTrustedUrl; the JsBridge is attached at that point.
 * Navigation callbacks keep currentUrl current, and every JsBridge method except close re-checks
 * currentUrl with isTrustedUrl before acting, so the check follows the page as it navigates.
 * Bridge methods hand their results to AccountManager, PayController, CookieHelper and other SDK
 * singletons, and move UI work to the main thread. The historyClearPending flag is shared between
 * the bridge and doUpdateVisitedHistory, and accountLoggedIn lets onDestroy decide whether a login
 * failure must still be reported.
 */
package com.vivo.unionsdk.cookie;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.sdkplugin.AntiAddictionManager;
import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.account2.AccountManager;
import com.vivo.unionsdk.account2.CookieSyncManager;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.pay.PayController;
import com.vivo.unionsdk.ui.BasePage;
import com.vivo.unionsdk.utils.DensityUtil;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Embedded browser page that exposes a JavaScript bridge to trusted hosts only.
 */
public class WebPage extends BasePage {
    /**
     * Written by the WebView callbacks on the UI thread and read by JsBridge methods, which the
     * WebView calls on its own background thread; volatile makes each new URL visible to that
     * thread for the isTrustedUrl checks.
     */
    private volatile String currentUrl;
    private WebView webView;
    private TextView errorView;
    private ProgressBar progressBar;
    /**
     * The start URL after loadPage appended its parameter; onVivoAccountLogout reapplies cookies
     * for this URL.
     */
    private String loadedUrl;
    /**
     * Stays -1 unless params carry a parsable integer; handleLoginMode acts only on 0 and 1, so -1
     * or any other value does nothing on destroy.
     */
    private int loginMode = -1;
    /**
     * When true, pressing back with no WebView history kills the whole process instead of just
     * closing the page.
     */
    private boolean killOnBack = false;
    /**
     * Set by JsBridge.clearHistory with a non-zero trigger and consumed by the next
     * doUpdateVisitedHistory, which clears the history once.
     */
    private boolean historyClearPending;
    /**
     * Set only by onVivoAccountLogin; it stops handleLoginMode from reporting a failed login for a
     * page that already reported success.
     */
    private boolean accountLoggedIn;

    public WebPage(Activity context, Map<String, String> params) {
        super(context, params);
    }

    private void initLayout() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so form fields in the page
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout layout = new RelativeLayout(activity);
        webView = new WebView(activity);
        layout.addView(webView,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        errorView = new TextView(activity);
        RelativeLayout.LayoutParams errorViewParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        errorViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(errorView, errorViewParams);
        errorView.setText(StringDecoder2.decryptString(new byte[]{}, 57));
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        // Hidden until onReceivedError sees a main-frame failure; it fills the whole layout and
        // covers the WebView while shown.
        errorView.setVisibility(View.GONE);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the error view hides it and reloads the page
                if (getErrorView(WebPage.this).getVisibility() == View.VISIBLE) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getErrorView(WebPage.this).setVisibility(View.GONE);
                        if (getWebView(WebPage.this) != null) {
                            getWebView(WebPage.this).reload();
                        }
                    }
                    // While the error view is visible every touch is consumed, so the page
                    // underneath gets none; only ACTION_UP hides the view and reloads, so a press
                    // followed by a drag still reloads when the finger lifts.
                    return true;
                }
                return false;
            }
        });
        // A 2dp horizontal bar across the top: onPageStarted shows it, onProgressChanged fills it,
        // and onPageFinished hides it.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(progressBar,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 2.0F)));

        // The layout becomes the activity's content here, which is why onCreate has to request
        // FEATURE_NO_TITLE before calling initLayout.
        activity.setContentView(layout);
    }

    private void configureWebView() {
        // Needs the WebView created by initLayout, so onCreate calls this method after initLayout.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName(StringDecoder.decryptString(new byte[]{}, 107));
        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Three JavaScript interface names are removed before any page loads, so pages cannot
        // reach objects under those names; only loadPage adds an interface back.
        webView.removeJavascriptInterface(StringDecoder.decryptString(new byte[]{}, 170));
        webView.removeJavascriptInterface(StringDecoder.decryptString(new byte[]{}, 70));
        webView.removeJavascriptInterface(StringDecoder.decryptString(new byte[]{}, 212));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Tracking history updates as well as onPageStarted keeps currentUrl correct for
                // in-page history changes that start no new load.
                setCurrentUrl(WebPage.this, url);
                // Clearing here, once the new entry is recorded, leaves the new page as the only
                // history entry, so back cannot return to the pages before it; the flag is reset
                // first, so only this one navigation clears history.
                if (isHistoryClearPending(WebPage.this) && getWebView(WebPage.this) != null) {
                    setHistoryClearPending(WebPage.this, false);
                    getWebView(WebPage.this).clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LOG.d(StringDecoder2.decryptString(new byte[]{}, 54),
                        StringDecoder2.decryptString(new byte[]{}, 103) + url);
                getProgressBar(WebPage.this).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setCurrentUrl(WebPage.this, url);
                getProgressBar(WebPage.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    // Only main-frame failures swap the page for a fixed local URL and show the
                    // error view; failing images or scripts inside a working page are ignored.
                    view.loadUrl(StringDecoder2.decryptString(new byte[]{}, 152));
                    getErrorView(WebPage.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                LOG.d(StringDecoder2.decryptString(new byte[]{}, 95),
                        StringDecoder2.decryptString(new byte[]{}, 130) + url);
                // Non-network schemes are not loaded in the WebView; they are handed to the system
                // as an Intent with a fixed action, and returning true stops the WebView from
                // trying them itself.
                if (!URLUtil.isNetworkUrl(url)) {
                    Uri uri = null;
                    String action = StringDecoder2.decryptString(new byte[]{}, 151);
                    try {
                        uri = Uri.parse(url);
                        Intent intent = new Intent(action, uri);
                        WebPage.getLaunchActivity(WebPage.this).startActivity(intent);
                    } catch (Exception e2) {
                        String msg = e2.getMessage();
                        LOG.d(StringDecoder2.decryptString(new byte[]{}, 193), msg);
                    }
                    return true;
                } else {
                    // Only whitelisted network URLs are loaded in this page.
                    if (!UrlWhitelist.isAllowedUrl(url)) {
                        LOG.e(StringDecoder.decryptString(new byte[]{}, 22),
                                StringDecoder.decryptString(new byte[]{}, 65));
                        return false;
                    } else {
                        // currentUrl is updated before the load begins, so bridge calls made
                        // during the navigation are checked against the destination URL.
                        setCurrentUrl(WebPage.this, url);
                        String nowUrl = view.getUrl();
                        LOG.d(StringDecoder2.decryptString(new byte[]{}, 172), StringDecoder.decryptString(new byte[]{}, 197) + nowUrl);
                        // With no current page there is no previous URL to send, so the first load
                        // goes out without the extra header.
                        if (TextUtils.isEmpty(nowUrl)) {
                            view.loadUrl(url);
                        } else {
                            // 构建 header，写入上一个界面
                            Map<String, String> additionalHeaders = new HashMap<String, String>();
                            try {
                                String parsedUrl = UrlHelpers.getPureUrl(view.getUrl());
                                // The header value is the current page URL run through
                                // UrlHelpers.getPureUrl, so the next request can tell which page
                                // sent it.
                                additionalHeaders.put(StringDecoder2.decryptString(new byte[]{}, 92), parsedUrl);
                                view.loadUrl(url, additionalHeaders);
                            } catch (Exception e2) {
                                // On panic, just load without headers.
                                LOG.d(StringDecoder.decryptString(new byte[]{}, 44),
                                        StringDecoder2.decryptString(new byte[]{}, 50), e2);
                                view.loadUrl(url);
                            }
                        }
                        // Returning true tells the WebView the load was started here, so it does
                        // not load the same URL a second time.
                        return true;
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                getProgressBar(WebPage.this).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {
                // Downloads go to an external browser; when the download URL is the page now
                // shown, the page goes back so the user is not left on an empty entry.
                Helpers.openByBrowser(WebPage.getHostContext(WebPage.this), url);
                if (TextUtils.equals(url, getWebView(WebPage.this).getUrl())) {
                    getWebView(WebPage.this).goBack();
                }
            }
        });
    }

    /**
     * Runs from onDestroy, before the WebView is torn down. In mode 0, a page closed without a
     * successful bridge login reports failure with code 1 and a null entry, so the caller always
     * gets a login result; in mode 1 an unfinished payment is ended.
     */
    private void handleLoginMode() {
        if (loginMode == 0) {
            if (!accountLoggedIn) {
                AccountManager.getInstance().dispatchLoginResult(1, null, -1);
            }
        } else if (loginMode == 1) {
            if (PayController.getInstance().isPaying()) {
                PayController.getInstance().finishPay(activity);
            }
        }
    }

    private boolean isTrustedUrl(String url) {
        // Empty, non-http(s) URLs and URLs carrying user info are rejected before the host is
        // examined, so a value such as user@host cannot pass a host suffix match.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        String[] trustedUrls = new String[]{};
        Uri parsedUrl = Uri.parse(url);
        if (parsedUrl.getUserInfo() != null) {
            return false;
        }
        String host = parsedUrl.getHost();
        LOG.d(StringDecoder.decryptString(new byte[]{}, 228), StringDecoder.decryptString(new byte[]{}, 80) + host);
        if (!host.contains(StringDecoder.decryptString(new byte[]{}, 212))) {
            for (int i = 0; i < 2; i++) {
                if (host.endsWith(trustedUrls[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A URL that is empty or fails isTrustedUrl loads nothing at all; a URL that passes gets the
     * JsBridge attached before loading, so the first page can use it.
     */
    public void loadPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isTrustedUrl(url)) {
            if (webView != null) {
                webView.removeJavascriptInterface(StringDecoder2.decryptString(new byte[]{}, 33));
            }
        } else {
            if (webView != null) {
                webView.addJavascriptInterface(new JsBridge(), StringDecoder2.decryptString(new byte[]{}, 64));
                Map<String, String> additionalHeaders = new HashMap<String, String>();
                additionalHeaders.put(StringDecoder.decryptString(new byte[]{}, 254), StringDecoder2.decryptString(new byte[]{}, 165));
                // The map is passed to UrlHelpers.appendParams, so its single entry becomes a URL
                // parameter rather than a request header.
                loadedUrl = UrlHelpers.appendParams(url, additionalHeaders);
                // Cookies are applied for the final URL before loadUrl, so the first request
                // already carries them; currentUrl is set too, so bridge checks work before the
                // first page callback.
                CookieHelper.applyCookies(activity, loadedUrl);
                currentUrl = loadedUrl;
                webView.loadUrl(loadedUrl);
            }
        }
    }

    /**
     * A missing or empty mode leaves loginMode at -1; a non-numeric value such as abc throws
     * NumberFormatException, which is logged, and loginMode again stays -1, while 1 sets
     * payment-finishing mode.
     */
    private void parseLoginMode(String mode) {
        try {
            if (!TextUtils.isEmpty(mode)) {
                loginMode = Integer.valueOf(mode);
            }
        } catch (NumberFormatException e2) {
            String msg = e2.toString();
            LOG.i(StringDecoder.decryptString(new byte[]{}, 215), msg);
        }
    }

    /**
     * The order matters: the title feature has to be requested before initLayout sets the content
     * view, and configureWebView needs the WebView that initLayout creates.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initLayout();
        configureWebView();
        parseLoginMode(params.get(StringDecoder.decryptString(new byte[]{}, 130)));
        loadPage(params.get(StringDecoder.decryptString(new byte[]{}, 91)));
        String killKey = params.get(StringDecoder2.decryptString(new byte[]{}, 74));
        // killOnBack is parsed only when the first parameter read is non-empty;
        // Boolean.parseBoolean gives true only for the text true in any letter case, so any other
        // value leaves it false.
        if (!TextUtils.isEmpty(killKey)) {
            killOnBack = Boolean.parseBoolean(params.get(StringDecoder2.decryptString(new byte[]{}, 53)));
        }
    }

    /**
     * Back walks the WebView history first and consumes the event; only with no history left does
     * it close the page, killing the process first when killOnBack is set.
     */
    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (killOnBack) {
                Helpers.killCurrentProcess();
            }
            return super.onBackPressed();
        }
        return true;
    }

    /**
     * handleLoginMode runs while the page is still intact. The WebView is detached from its parent
     * before destroy() and set to null, so the null checks in the bridge and in loadPage skip it
     * afterwards.
     */
    @Override
    public void onDestroy() {
        handleLoginMode();
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        try {
            // The page is locked to portrait on every resume; any exception from the orientation
            // call is logged and ignored.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e2) {
            String msg = StringDecoder.decryptString(new byte[]{}, 132) + e2.getMessage();
            LOG.e(StringDecoder2.decryptString(new byte[]{}, 43), msg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9527) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
    }

    // ===== Accessors used by the inner classes =====

    public static ProgressBar getProgressBar(WebPage owner) {
        return owner.progressBar;
    }

    public static TextView getErrorView(WebPage owner) {
        return owner.errorView;
    }

    public static WebView getWebView(WebPage owner) {
        return owner.webView;
    }

    public static Activity getHostActivity(WebPage owner) {
        return owner.activity;
    }

    public static Activity getParentActivity(WebPage owner) {
        return owner.activity;
    }

    public static Activity getOwnerActivity(WebPage owner) {
        return owner.activity;
    }

    public static String getLoadedUrl(WebPage owner) {
        return owner.loadedUrl;
    }

    public static Activity getContextActivity(WebPage owner) {
        return owner.activity;
    }

    public static Activity getPageActivity(WebPage owner) {
        return owner.activity;
    }

    public static String getCurrentUrl(WebPage owner) {
        return owner.currentUrl;
    }

    public static Activity getLaunchActivity(WebPage owner) {
        return owner.activity;
    }

    public static boolean isHistoryClearPending(WebPage owner) {
        return owner.historyClearPending;
    }

    /**
     * Each setter returns the value it stored, so a call can be used as an expression.
     */
    public static boolean setHistoryClearPending(WebPage owner, boolean value) {
        return owner.historyClearPending = value;
    }

    public static String setCurrentUrl(WebPage owner, String value) {
        return owner.currentUrl = value;
    }

    public static boolean setAccountLoggedIn(WebPage owner, boolean value) {
        return owner.accountLoggedIn = value;
    }

    public static boolean checkTrustedUrl(WebPage owner, String url) {
        return owner.isTrustedUrl(url);
    }

    public static String getHostPackage(WebPage owner) {
        return owner.packageName;
    }

    public static Activity getHostContext(WebPage owner) {
        return owner.activity;
    }

    /**
     * JS bridge; every call except close is ignored unless the current URL is trusted.
     */
    public class JsBridge {
        /**
         * vivo 帐号登录成功
         */
        @JavascriptInterface
        public void onVivoAccountLogin(String orderInfo) {
            // Every step sits in a try block: a Throwable is reported to StabilityMonitor and
            // never reaches the JavaScript caller.
            try {
                // webPage 域名白名单拦截
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // 登录成功通知
                WebPage.this.setAccountLoggedIn(WebPage.this, true);
                // The cookie and the PluginEntry both come from orderInfo; the entry is stored in
                // AccountManager and registered in PluginCache under the host package before any
                // listener is told.
                String cookie = CookieHelper.getCookie(orderInfo);
                final PluginEntry entry = CookieHelper.parsePluginEntry(orderInfo);
                AccountManager.getInstance().setUserInfo(entry);
                PluginCache.getInstance().register(getHostPackage(WebPage.this), entry, null);
                // Listener dispatch, order parsing and closing the page run on the UI thread,
                // because this method is called on the WebView's bridge thread.
                ThreadUtils.runOnUiThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        AccountManager.getInstance().dispatchLoginResult(0, entry, -1);
                        PayController.getInstance().parseOrderInfo(orderInfo);
                        WebPage.this.finish();
                    }
                });
                // The cookie is saved on a worker thread in parallel with the UI task, so it may
                // still be in progress after the page has closed.
                ThreadUtils.runOnWorkerThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        CookieSyncManager.getInstance(getHostActivity(WebPage.this)).saveCookie(entry, cookie);
                    }
                });
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        /**
         * vivo 帐号注销
         */
        @JavascriptInterface
        public void onVivoAccountLogout(int kickOff) {
            try {
                // 域名白名单拦截
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // Only kickOff 1 acts: clearAllCookie runs its own URL check and clears all
                // cookies, and then cookies for loadedUrl are applied again; any other value does
                // nothing.
                if (kickOff == 1) {
                    clearAllCookie();
                    if (getWebView(WebPage.this) != null) {
                        CookieHelper.applyCookies(getParentActivity(WebPage.this), getLoadedUrl(WebPage.this));
                    }
                }
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        /**
         * 支付接口回调,通知SDK支付结果
         *
         * @param code pay result code
         */
        @JavascriptInterface
        public void onPayResult(int code, String message, String orderNo) {
            try {
                // 域名白名单拦截
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // The three values are passed to PayController unchanged; this method does not
                // read or map the result code.
                PayController.getInstance().setPayResult(code, message, orderNo);
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        /**
         * 返回设备指纹识别码
         */
        @JavascriptInterface
        public String getFingerCode() {
            try {
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    // Returns an empty string when the check fails or an error is thrown, so the
                    // page always receives a string.
                    return "";
                }
                return SdkCore.getInstance().getOpenId();
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
                return "";
            }

        }

        /**
         * 关闭webPage
         */
        @JavascriptInterface
        public void close() {
            // Unlike the other bridge methods, close runs no URL check before finishing the page.
            WebPage.this.finish();
        }

        /**
         * 处理防沉迷
         */
        @JavascriptInterface
        public void doAntiAddiction(String str, boolean z) {
            LOG.i(StringDecoder.decryptString(new byte[]{}, 142),
                    StringDecoder2.decryptString(new byte[]{}, 217));
            try {
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // The application context is passed on rather than the activity, so the
                // anti-addiction handling is not tied to this page.
                AntiAddictionManager.getInstance().doAntiAddiction(getPageActivity(WebPage.this).getApplicationContext(), str, z);
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        /**
         * 清除缓存的cookie
         */
        @JavascriptInterface
        public void clearAllCookie() {
            try {
                // The log line is written before the URL check, so it also appears for calls that
                // are then rejected.
                LOG.e(StringDecoder.decryptString(new byte[]{}, 189),
                        StringDecoder.decryptString(new byte[]{}, 233));
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                CookieHelper.clearAllCookies();
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        @JavascriptInterface
        public void restartPay(String localOrderNo, String payToken) {
            try {
                // 域名白名单拦截
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // Both arguments are used only in this log line; resumePay receives just the
                // activity.
                LOG.d(StringDecoder2.decryptString(new byte[]{}, 145),
                        StringDecoder2.decryptString(new byte[]{}, 228) + localOrderNo + StringDecoder.decryptString(new byte[]{}, 225) + payToken);
                // 重新支付
                PayController.getInstance().resumePay(getContextActivity(WebPage.this));
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        @JavascriptInterface
        public void forceKillGame() {
            try {
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // Ends the whole process, not just this page, so onDestroy and handleLoginMode do
                // not get to run.
                Helpers.killCurrentProcess();
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        @JavascriptInterface
        public void clearHistory(int historyTrigger) {
            try {
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // Trigger 0 clears history right away, posted to the WebView's thread because the
                // bridge runs elsewhere; any other value defers the clear until the next history
                // update, so the page about to load becomes the first entry.
                if (historyTrigger == 0) {
                    if (getWebView(WebPage.this) != null) {
                        getWebView(WebPage.this).post(new Runnable() {
                            @Override
                            public void run() {
                                getWebView(WebPage.this).clearHistory();
                            }
                        });
                    }
                } else {
                    // Clear the history once the next page has been recorded
                    WebPage.this.setHistoryClearPending(WebPage.this, true);
                }
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }

        @JavascriptInterface
        public void addAccountSecretParam(String param) {
            try {
                if (!checkTrustedUrl(WebPage.this, getCurrentUrl(WebPage.this))) {
                    return;
                }
                // The parameter and the activity are handed on to
                // CookieHelper.addAccountSecretParam unchanged.
                CookieHelper.addAccountSecretParam(getOwnerActivity(WebPage.this), param);
            } catch (Throwable e2) {
                StabilityMonitor.getInstance().report(e2, true);
            }

        }
    }
}
