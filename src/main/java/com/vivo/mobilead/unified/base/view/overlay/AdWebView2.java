/*
 * Hosts an ad page in a WebView that runs in one of two modes, chosen before loadAd. In
 * interactive mode the page gets jsInterface, and the view talks to it by passing JSON messages
 * through loadUrl, plus a one-second poll. In the default offline-package mode the page gets
 * JsBridge and the preload object, and cached script is injected once the page is first drawn.
 * loadAd stores the ad context in fields that the web client, the JavaScript callbacks and the
 * download helpers all read later. destroy takes down the interfaces, the listeners and the poll
 * handler before the WebView itself.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.ItemLabel;
import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.ic.webview.HtmlWebChromeClient;
import com.vivo.mobilead.http.RequestParams;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.nnative.viewcallback.S5View;
import com.vivo.mobilead.report.constant.AdConfig;
import com.vivo.mobilead.unified.base.view.jsbridge.JsAdInterface;
import com.vivo.mobilead.util.AdClickRouter;
import com.vivo.mobilead.util.AdDataUtils;
import com.vivo.mobilead.util.AdEventReporter;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.AdReporter;
import com.vivo.mobilead.util.CacheFileManager;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.RouteResult;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.broadcast.BroadcastMessage;
import com.vivo.mobilead.util.broadcast.ClickHandler;
import com.vivo.mobilead.util.broadcast.ClickListener;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.web.AdWebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWebView2 extends CommonWebView implements IView, S5View {
    /**
     * Gets page-finished, error, poll and web-click events; it may be null, and every use checks
     * for null first.
     */
    private WebCallback webCallback;
    /**
     * Set only by loadAd. downloadApp, streamDownloadApp and handleDownload use it without a null
     * check, so page calls into them must come after loadAd.
     */
    private AdModel adModel;
    private BackUrlInfo backUrlInfo;
    private String adId;
    private int position;
    private int adType;
    //是否开启交互
    private boolean interactMode = false;
    //是否开启离线包
    private boolean smartH5 = true;
    //预加载信息
    private PreloadInterface preloadRequest = new PreloadInterface();
    //页面是否可见
    private boolean visible = getVisibility() == View.VISIBLE;
    private Context context;
    /**
     * Passed to AdClickRouter.routeByActionType when routing is blocked; it stays 1 unless setFrom
     * is called.
     */
    private int from = 1;
    private String reservedText = StringDecoder2.decode(new byte[]{}, 80);
    private String spareText = StringDecoder2.decode(new byte[]{}, 88);
    private String extraText = StringDecoder.decode(new byte[]{}, 15);

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Must be set before loadAd, because setupWebView and loadAd use it to pick the interfaces and
     * the load path. After that it still gates setMute, pause, resume and sendInteractState.
     */
    public void setInteract(boolean interactMode) {
        this.interactMode = interactMode;
    }

    /**
     * Does nothing outside interactive mode. A JSONException from put is only printed, so the
     * message is still sent with whatever fields were added.
     */
    public void setMute(boolean mute) {
        if (interactMode) {
            JSONObject jb = new JSONObject();
            try {
                jb.put(StringDecoder.decode(new byte[]{}, 153),
                        StringDecoder.decode(new byte[]{}, 81));
                jb.put(StringDecoder.decode(new byte[]{}, 28), mute);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jbStr = jb.toString();
            loadUrl(StringDecoder.decode(new byte[]{}, 187) + jbStr + StringDecoder.decode(new byte[]{}, 131));
        }
    }

    /**
     * 预缓存标识设置
     *
     * @param flag
     */
    public void setPreloadFlag(int flag) {
        // While smartH5 is false the call is ignored, and preloadRequest keeps its previous state.
        if (smartH5) {
            preloadRequest.setPreloadState(flag);
        }
    }

    //开启/关闭离线包
    public void setSmartH5(boolean smartH5) {
        // Like setInteract, this must come before loadAd to affect which interfaces are added and
        // whether the landing URL is loaded.
        this.smartH5 = smartH5;
    }

    public void setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    /**
     * Shared by both streamDownloadApp overloads and reportDownloadFor. Each request resets it to
     * -1, then it holds the routing result; handleDownload gives 1 when a web page or app opened,
     * 2 when it fell back to the landing route, and -1 when nothing matched.
     */
    private int downloadStatus;

    public AdWebView2(Context context) {
        this(context, null);
    }

    public AdWebView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for the download, orientation and cache helpers, which take this context rather
        // than getContext().
        this.context = context;
    }

    /**
     * Stores the ad context first, because the web client and the JavaScript callbacks created in
     * setupWebView read these fields later. If interactive mode and smartH5 are both off, nothing
     * is loaded.
     */
    public void loadAd(AdModel adModel, String adId, BackUrlInfo backUrlInfo, int adType, int position) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.adId = adId;
        this.position = position;
        this.adType = adType;
        setupWebView(getContext(), adModel);
        if (interactMode) {
            //交互
            if (adModel.getCountdownInfo() != null && !TextUtils.isEmpty(adModel.getCountdownInfo().getLabel())) {
                loadUrl(adModel.getCountdownInfo().getLabel());
                pause();
                setMute(false);
            }
        } else {
            if (smartH5) {
                String url = adModel.getLandingUrl();
                if (!TextUtils.isEmpty(url)) {
                    Map<String, String> params = new HashMap<>();
                    // Screen orientation picks one of two parameter pairs, which fillTemplate
                    // substitutes into the landing URL before it is loaded.
                    if (DensityUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
                        params.put(StringDecoder.decode(new byte[]{}, 192), StringDecoder2.decode(new byte[]{}, 23));
                    } else {
                        params.put(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 200));
                    }
                    url = RequestParams.fillTemplate(url, params);
                }
                if (!(TextUtils.isEmpty(url))) {
                    // The preload flag is set to 1 and the preload URL is loaded before the
                    // landing URL, so the preload load is started first.
                    setPreloadFlag(1);
                    preload();
                    loadUrl(url);
                }
            }
        }
    }

    private void setupWebView(Context context, AdModel adModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            removeJavascriptInterface(StringDecoder2.decode(new byte[]{}, 218));
            removeJavascriptInterface(StringDecoder2.decode(new byte[]{}, 162));
            removeJavascriptInterface(StringDecoder2.decode(new byte[]{}, 157));
        }
        // Defaults to 1 when there is no slot info. JsBridge keeps it, and DownloadGuard later
        // checks it.
        int adSourceType = 1;
        if (adModel != null && adModel.getSlotInfo() != null) {
            adSourceType = adModel.getSlotInfo().getTypeFlag();
        }
        // Interactive mode adds only jsInterface. Otherwise smartH5 adds JsBridge and
        // preloadRequest, and when both modes are off no interface is added.
        if (interactMode) {
            addJavascriptInterface(jsInterface, StringDecoder2.decode(new byte[]{}, 143));
        } else {
            if (smartH5) {
                addJavascriptInterface(new JsBridge(this, adSourceType),
                        StringDecoder.decode(new byte[]{}, 233));
                addJavascriptInterface(preloadRequest,
                        StringDecoder2.decode(new byte[]{}, 42));
            }
        }
        setWebChromeClient(new HtmlWebChromeClient(context));
        // A WebView download start only reports ad status, 0 when isClick() is true and 1
        // otherwise; this listener starts no download itself.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                AdReportHelper.reportAdStatus(adModel, adId, isClick() ? 0 : 1);
            }
        });
        // This view is passed to the client twice, as both listener arguments. The page hooks
        // below call super first and then forward to webCallback.
        setWebViewClient(new AdWebViewClient(context, this, this, false, false, adModel) {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                //离线包注入
                if (smartH5) {
                    // Reads the cached package content by slot package name and description, and
                    // evaluates it in the page, without waiting for a result.
                    if (adModel != null && adModel.getSlotInfo() != null) {
                        view.evaluateJavascript(CacheFileManager.readCachedContent(context, adModel.getSlotInfo().getPackageName(), adModel.getSlotInfo().getDesc()), null);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (webCallback != null) {
                    webCallback.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (webCallback != null) {
                    webCallback.onError();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // super decides how the SSL error is handled; webCallback.onError is called either
                // way.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (webCallback != null) {
                    webCallback.onError();
                }
            }
        });
    }

    /**
     * Calls onPoll and then posts itself again 1000 ms later, so ticks repeat until the handler's
     * queue is cleared or mainHandler is set to null. resume starts the chain, and pause and
     * destroy stop it.
     */
    private SafeRunnable pollTask = new SafeRunnable() {
        @Override
        public void safelyRun() {
            if (webCallback != null) {
                webCallback.onPoll();
            }
            if (mainHandler != null) {
                mainHandler.postDelayed(pollTask, 1000);
            }
        }
    };

    /**
     * Bound to the main looper, so poll ticks run on the UI thread. Only pollTask is posted here,
     * so clearing all its callbacks cancels just the poll.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void preload() {
        if (smartH5) {
            // Only loads a fixed URL while smartH5 is on. loadAd calls it right before the landing
            // URL.
            loadUrl(StringDecoder.decode(new byte[]{}, 93));
        }
    }

    public void pause() {
        if (interactMode) {
            if (mainHandler != null) {
                // Clears the poll before telling the page it is hidden, so no tick fires after the
                // hidden state.
                mainHandler.removeCallbacksAndMessages(null);
            }
            sendInteractState(false);
        }
    }

    public void resume() {
        if (interactMode) {
            if (mainHandler != null) {
                // Clearing before posting keeps a single poll chain even if resume is called twice
                // in a row. The first tick comes 1 s later.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(pollTask, 1000);
            }
            sendInteractState(true);
        }
    }

    public void sendInteractState(boolean show) {
        // Builds a JSON object with a fixed type field and the show flag, and sends it wrapped
        // between two fixed strings through loadUrl, in the same way setMute does.
        if (interactMode) {
            JSONObject jb = new JSONObject();
            try {
                jb.put(StringDecoder2.decode(new byte[]{}, 88),
                        StringDecoder.decode(new byte[]{}, 82));
                jb.put(StringDecoder2.decode(new byte[]{}, 67), show);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jbStr = jb.toString();
            loadUrl(StringDecoder.decode(new byte[]{}, 16) + jbStr + StringDecoder2.decode(new byte[]{}, 63));
        }
    }

    /**
     * The IView measure and layout methods below pass straight through to this WebView's own
     * measure and layout code.
     */
    @Override
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void comLayout(int i, int i1, int i2, int i3) {
        super.layout(i, i1, i2, i3);
    }

    @Override
    public void measureComponent(int i, int i1) {
        super.measure(i, i1);
    }

    @Override
    public void onComMeasure(int i, int i1) {
        super.onMeasure(i, i1);
    }

    @Override
    public void onComLayout(boolean b, int i, int i1, int i2, int i3) {
        super.onLayout(b, i, i1, i2, i3);
    }

    //js回调
    private JsAdInterface jsInterface = new JsAdInterface() {
        // Builds a non-silent request, updates the model's download priority, then routes the
        // click. The routing result goes into a local variable, so the downloadStatus field stays
        // as it was, and the result is passed with the download flag to webCallback.
        @JavascriptInterface
        public void downloadApp() {
            boolean downloadable = adModel.isDownloadType();
            AdRequest request = new AdRequest();
            request.setSilent(false)
                    .setAdId(adId)
                    .setAdTypeName(adModel.getAdTypeName())
                    .setBackUrlInfo(backUrlInfo)
                    .setAdType(adType)
                    .setPosition(position)
                    .setWebView(AdWebView2.this);
            adModel.updateDownloadPriority();
            int downloadStatus = AdClickRouter.routeClickWithDefaults(getContext(), adModel, request);
            if (webCallback != null) {
                webCallback.onWebClick(downloadStatus, downloadable, ApiConfig.AdSourceInfo.WEB);
            }
        }

        @JavascriptInterface
        public Boolean isViewable() {
            // True only while the view is VISIBLE and the window last reported focus. Before any
            // focus change, visible holds the visibility read at construction.
            return getVisibility() == View.VISIBLE && visible;
        }

        @JavascriptInterface
        public void reportAdEvent(String eventId, String param) {
            AdReportHelper.reportAdExtra(adModel, eventId, param);
        }
    };
    /**
     * 监听窗体状态，点击到其他应用页面，窗体失去焦点
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            visible = hasFocus;
        }
    };

    /**
     * The focus listener added here is removed in onDetachedFromWindow and again in destroy.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnWindowFocusChangeListener(focusListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterFocusListener();
    }

    @Override
    public void destroy() {
        // Removes three named interfaces, detaches the view from its parent and drops the focus
        // listener. It then clears and nulls mainHandler, so later pause, resume or a running poll
        // tick post nothing; super.destroy runs last.
        removeJavascriptInterface(StringDecoder2.decode(new byte[]{}, 163));
        removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 174));
        removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 80));
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        unregisterFocusListener();

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        super.destroy();
    }

    private void unregisterFocusListener() {
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnWindowFocusChangeListener(focusListener);
        }
    }

    //点击监听
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onMessage(BroadcastMessage broadcastMessage) {
            // Broadcast messages are handled only when the view's context is an Activity;
            // otherwise they are dropped.
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                ClickHandler.handleClick(broadcastMessage, adModel, (Activity) ctx);
            }
        }
    };

    /**
     * Added to the page only in offline-package mode. It keeps the view and the source type
     * captured in setupWebView, and DownloadGuard checks both before any download.
     */
    public final class JsBridge {
        private CommonWebView webView;
        private int sourceType;

        public JsBridge(CommonWebView view, int adSourceType) {
            this.webView = view;
            this.sourceType = adSourceType;
        }

        @JavascriptInterface
        public String getDownloadBtnStr() {
            // Any exception is logged, and an empty string is returned so the page still gets a
            // string.
            try {
                return AdDataUtils.getButtonText(context, adModel);
            } catch (Exception e) {
                String message = StringDecoder.decode(new byte[]{}, 89) + e.getMessage();
                VOpenLog.w(StringDecoder.decode(new byte[]{}, 216), message);
                return "";
            }
        }

        @JavascriptInterface
        public void streamDownloadApp() {
            // If the guard rejects the source, nothing is routed or reported.
            boolean valid = DownloadGuard.isSourceValid(sourceType, webView);
            if (!valid) {
                return;
            }
            ClickHandler.handleClickWithListener(adModel, clickListener);
            downloadStatus = -1;
            boolean downloadable = adModel.isDownloadType();
            AdRequest request = new AdRequest()
                    .setAdId(adId)
                    .setPosition(position)
                    .setAdType(adType)
                    .setWebView(AdWebView2.this);
            // When routing is blocked, the action type decides the route, using from. Otherwise
            // handleDownload runs, with the download flag taken from the model.
            if (AdClickRouter.isRoutingBlocked(adModel)) {
                downloadStatus = AdClickRouter.routeByActionType(context, adModel, from, request);
            } else {
                request.setDownloadable(downloadable);
                downloadStatus = handleDownload(request);
            }
            // Reported with source type 2, codeE -1 and the web source info, under this overload's
            // entrance string.
            request.setDownloadStatus(downloadStatus)
                    .setCodeE(-1)
                    .setSourceType(2)
                    .setSourceInfo(ApiConfig.AdSourceInfo.WEB);
            reportDownloadFor(request, StringDecoder.decode(new byte[]{}, 134));
        }

        @JavascriptInterface
        public void streamDownloadApp(int sourceType, boolean downloadable) {
            // The guard checks the source type captured at construction. The sourceType argument
            // only goes into the report, and downloadable comes from the page, not from the model.
            boolean valid = DownloadGuard.isSourceValid(this.sourceType, webView);
            if (!valid) {
                return;
            }
            ClickHandler.handleClickWithListener(adModel, clickListener);
            downloadStatus = -1;
            AdRequest request = new AdRequest()
                    .setAdId(adId)
                    .setPosition(position)
                    .setAdType(adType)
                    .setWebView(AdWebView2.this);
            if (AdClickRouter.isRoutingBlocked(adModel)) {
                downloadStatus = AdClickRouter.routeByActionType(context, adModel, from, request);
            } else {
                request.setDownloadable(downloadable);
                downloadStatus = handleDownload(request);
            }
            request.setDownloadStatus(downloadStatus).setSourceInfo(ApiConfig.AdSourceInfo.WEB).setCodeE(-1).setSourceType(sourceType);
            reportDownloadFor(request, StringDecoder2.decode(new byte[]{}, 176));
        }

    }

    /**
     * Returns early when no ad is loaded. It reports a CLICK event with -999 in all eight numeric
     * slots and puts -999 into the request's codes A to D. It then sets the field downloadStatus
     * and ad type 1 on the request, replacing the adType set earlier, before reporting the app's
     * launch state under the click source and entrance.
     */
    private void reportDownloadFor(AdRequest request, String downloadEntrance) {
        if (adModel == null) {
            return;
        }
        AdReporter.reportEvent(adModel, ApiConfig.ReportEventType.CLICK, -999, -999, -999, -999, -999, -999, -999, -999, adId, request.sourceInfo, null);
        request.setCodeA(-999).setCodeB(-999).setCodeC(-999).setCodeD(-999);
        request.setDownloadStatus(downloadStatus).setAdId(adId).setAdTypeName(adModel.getAdTypeName()).setAdType(1);
        int appState = AdDataUtils.getLaunchState(context, adModel);
        AdReportHelper.reportAdStatus(adModel, appState, request, String.valueOf(AdConfig.CLICK_SOURCE), false, downloadEntrance);
    }

    /**
     * Checks are ordered: a video weight of 1 wins over splash info, and with neither present it
     * returns -1 and opens nothing. For example, with weight 1, a successful openWebPage reports
     * event 0 and returns 1. A failed one opens the landing route, reports event 1 with the
     * result's code and message, and returns 2.
     */
    private int handleDownload(AdRequest request) {
        AdTextDetail appSplashInfo = adModel.getSplashInfo();
        ItemLabel videoInfo = adModel.getVideoInfo();
        String adTypeName = adModel.getAdTypeName();
        request.setAdId(adId).setAdType(adType);
        //下载混投
        if (videoInfo != null && 1 == videoInfo.getWeight()) {
            RouteResult result = AdJumpHelper.openWebPage(context, adModel, backUrlInfo, adType);
            if (result.success) {
                //h5落地页
                AdReportHelper.reportAdEvent(adModel, 0, 0, "", adId, -1, -1, adTypeName);
                return 1;
            }
            //应用市场
            AdJumpHelper.openLandingByType(getContext(), adModel, request);
            AdReportHelper.reportAdEvent(adModel, 1, result.code, result.message, adId, -1, -1, adTypeName);
            return 2;
        }
        if (appSplashInfo != null) {
            // The splash subtitle is used as the package name. If installed, it reports a show and
            // launches the app, returning 1; otherwise it opens the landing route and returns 2.
            String appPkgName = appSplashInfo.getSubtitle();
            boolean appInstalled = AdJumpHelper.isPackageInstalled(getContext(), appPkgName);
            if (appInstalled) {
                AdEventReporter.reportAdShow(adModel, StringDecoder2.decode(new byte[]{}, 83), String.valueOf(adType));
                AdJumpHelper.launchAppForPackage(getContext(), appPkgName, adModel, adId, String.valueOf(position), String.valueOf(adType));
                return 1;
            } else {
                AdJumpHelper.openLandingByType(getContext(), adModel, request);
                return 2;
            }
        }
        return -1;
    }
}
