/*
 * Hosts an ad page in a web view and links it both ways to native code. loadAd installs a page
 * client and a JsBridge whose listener turns page requests into native actions: serving the ad's
 * play-config label, pausing, playing or releasing video through VideoBridge, reporting track
 * events and conversions, and recording callback ids for later pushes. Native events travel back
 * through dispatchEvent, which builds a script from a JsEvent and evaluates it on the handler's
 * thread. Player callbacks push video state to the registered video callback, and the
 * view-lifecycle overrides push visibility changes to the registered visibility callback.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.player.VideoPlayListener;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.AdReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;
import com.vivo.mobilead.web.AdWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWebView extends CommonWebView implements S2View, VideoPlayListener {

    /**
     * The stored listener is invoked from onAdsConvert when the page reports a conversion; detach
     * clears it.
     */
    public void setOnAdsConvertListener(AdsConvertListener adsConvertListener) {
        this.adsConvertListener = adsConvertListener;
    }

    /**
     * Target of the page's play, pause and release requests; each use is null-checked, so a null
     * bridge makes those requests no-ops.
     */
    public void setJSVideoBridge(VideoBridge jsVideoBridge) {
        this.jsVideoBridge = jsVideoBridge;
    }

    @Override
    public void onPlayerStateChange(int state) {

    }

    @Override
    public void onVideoPrepared() {

    }

    /**
     * Pushes an IDLE state with position 0 to the page's registered video callback; nothing is
     * sent until the page has called registerVideoStateChange.
     */
    @Override
    public void onPlayerIdle() {
        if (videoCallbackName != null) {

            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.IDLE, 0).toJson()))
                    .setCallbackId(videoCallbackName);

            dispatchEvent(jsEvent);
        }
    }

    /**
     * Reports PLAYING at position 0, unlike onVideoResume, which reports the last stored progress
     * position.
     */
    @Override
    public void onVideoStart() {
        if (videoCallbackName != null) {
            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.PLAYING, 0L).toJson()))
                    .setCallbackId(videoCallbackName);
            dispatchEvent(jsEvent);
        }
    }

    /**
     * Reports PAUSED at videoPosition, the last value onVideoProgress stored, or -1 if no progress
     * has arrived yet.
     */
    @Override
    public void onVideoPause() {
        if (videoCallbackName != null) {

            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.PAUSED, videoPosition).toJson()))
                    .setCallbackId(videoCallbackName);
            dispatchEvent(jsEvent);
        }
    }

    @Override
    public void onVideoResume() {
        if (videoCallbackName != null) {
            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.PLAYING, videoPosition).toJson()))
                    .setCallbackId(videoCallbackName);
            dispatchEvent(jsEvent);
        }
    }

    /**
     * Stores the position for the later pause, resume, error and completion events, then does two
     * independent jobs: a PLAYING update on every tick, and a one-shot callback once the requested
     * threshold is reached.
     */
    @Override
    public void onVideoProgress(long position, long total) {

        this.videoPosition = position;

        if (videoCallbackName != null) {
            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.PLAYING, position).toJson()))
                    .setCallbackId(videoCallbackName);

            dispatchEvent(jsEvent);
        }

        // One-shot check: with progressThreshold 5000, a tick at 4800 sends nothing, a tick at
        // 5200 sends one success with no detail and sets progressFired, and later ticks stay
        // silent until onRequestVideoCallback resets the flag. A threshold of zero or below never
        // fires.
        if (!progressFired && progressCallbackName != null && progressThreshold > 0) {
            if (position >= progressThreshold) {
                progressFired = true;

                JsEvent jsEvent = new JsEvent()
                        .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, null))
                        .setCallbackId(progressCallbackName)
                        .setScope(JsEvent.EventScope.CALLBACK);

                dispatchEvent(jsEvent);
            }
        }
    }

    /**
     * The error still goes out as a SUCCESS payload; the ERROR type in the detail carries the
     * failure, and what, extra and message are not forwarded to the page.
     */
    @Override
    public void onVideoError(int what, int extra, String message) {
        if (videoCallbackName != null) {

            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.ERROR, videoPosition).toJson()))
                    .setCallbackId(videoCallbackName);
            dispatchEvent(jsEvent);
        }
    }

    /**
     * Reports COMPLETED with the last stored progress position rather than the total duration.
     */
    @Override
    public void onVideoCompletion() {
        if (videoCallbackName != null) {
            JsEvent jsEvent = new JsEvent()
                    .setScope(JsEvent.EventScope.CALLBACK)
                    .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, new JsEvent.EventDetail(JsEvent.EventType.COMPLETED, videoPosition).toJson()))
                    .setCallbackId(videoCallbackName);
            dispatchEvent(jsEvent);
        }
    }

    /**
     * Receives the outcome of a page-side conversion: success is true only when the page's state
     * value is 0, and the request carries this view.
     */
    public interface AdsConvertListener {
        void onResult(boolean success, AdRequest adRequest);
    }

    /**
     * Native video controls driven by the page: pause and play come from setVideoState, release
     * from closeWebview.
     */
    public interface VideoBridge {

        void pause();

        void play();

        void release();

    }

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the view, and dispatchEvent runs its scripts there whatever thread the caller is on.
     */
    private Handler handler = new Handler();

    private JsBridge jsBridge;

    /**
     * Last visibility reported to the page; the lifecycle overrides notify only when a newly
     * computed value differs from it, so repeated callbacks with no change send nothing.
     */
    private boolean windowVisible;

    private boolean pageLoaded;

    /**
     * Only set true in this class, by a page load error or an ad-data failure, and read through
     * isVisible.
     */
    private boolean visible;

    /**
     * Set once the page's ad-data request has been answered successfully; combined with pageLoaded
     * in isPageReady.
     */
    private boolean ready;

    private AdsConvertListener adsConvertListener;

    private VideoBridge jsVideoBridge;

    /**
     * Callback id from registerVisibilityStateChange; loadAd clears it, so each new page must
     * register again to hear visibility changes.
     */
    private String callbackName;

    /**
     * -1 means no progress has been reported yet.
     */
    private long videoPosition = -1;

    private String videoCallbackName;

    private boolean progressFired;

    /**
     * Position at which the one-shot progress callback fires, compared against the values
     * onVideoProgress receives; set from the page's request.
     */
    private long progressThreshold;

    private String progressCallbackName;

    private String bridgeNameA = StringDecoder.decode(new byte[]{}, 183);

    private String bridgeNameD = StringDecoder2.decode(new byte[]{}, 67);

    private String bridgeNameE = StringDecoder2.decode(new byte[]{}, 8);

    public AdWebView(Context context, boolean isCookieAccess) {
        super(context, isCookieAccess);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * True only after both onPageFinished has run and onGetAdsData has answered with data; either
     * alone is not enough.
     */
    public boolean isPageReady() {
        return pageLoaded && ready;
    }

    /**
     * Takes the view out of its parent and cuts the native side loose: clearing the bridge
     * listener makes later page calls into JsBridge return without action, and the video and
     * conversion targets are dropped.
     */
    public void detach() {

        ViewParent parent = getParent();

        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }

        if (jsBridge != null) {
            jsBridge.setListener(null);
        }

        jsVideoBridge = null;

        adsConvertListener = null;

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each lifecycle override recomputes the same four-part condition: view visible, window
        // focused, window visible and attached. Losing any one of them, such as focus moving
        // elsewhere, makes the view count as not visible.
        boolean vs = getVisibility() == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();

        if (vs != windowVisible) {
            windowVisible = vs;
            notifyWindowVisibility(vs);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // the view is leaving its window, though isAttachedToWindow() still reads true here
        boolean vs = false;

        if (vs != windowVisible) {
            windowVisible = vs;
            notifyWindowVisibility(vs);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        boolean vs = visibility == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();

        if (vs != windowVisible) {
            windowVisible = vs;
            notifyWindowVisibility(vs);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        boolean vs = getVisibility() == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();

        if (vs != windowVisible) {
            windowVisible = vs;
            notifyWindowVisibility(vs);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        boolean vs = getVisibility() == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();

        if (vs != windowVisible) {
            windowVisible = vs;
            notifyWindowVisibility(vs);
        }
    }

    /**
     * Sends VISIBLE or INVISIBLE to the visibility callback and drops the change silently when the
     * page has not registered; the caller has already updated windowVisible, so the next change is
     * measured from this value either way.
     */
    private void notifyWindowVisibility(boolean visible) {
        if (callbackName != null) {
            JsEvent jsEvent = new JsEvent();
            jsEvent.setCallbackId(callbackName);
            jsEvent.setPayload(new JsEvent.EventPayload
                    (JsEvent.EventKind.SUCCESS,
                            new JsEvent.StateDetail(visible ? JsEvent.EventState.VISIBLE : JsEvent.EventState.INVISIBLE)
                                    .toJson()));
            jsEvent.setScope(JsEvent.EventScope.CALLBACK);

            dispatchEvent(jsEvent);
        }
    }

    /**
     * Prepares the view for one ad and starts loading its page; does nothing when the model or its
     * play config is null. isPageReady stays false until the page finishes and requests ad data.
     */
    public void loadAd(final AdModel adModel, final String source) {

        if (adModel == null || null == adModel.getPlayConfig()) {
            return;
        }

        // Per-page state reset before the new load; ready, the video callback id and the progress
        // request keep their values here.
        isCookieAccess = adModel.getSlotInfo().isCookieAccessEnabled();
        pageLoaded = false;
        callbackName = null;
        setBackgroundColor(Color.TRANSPARENT);
        // The client's page-finished hook supplies the pageLoaded half of isPageReady; on a load
        // error it marks the view visible and reports an ad error for this source.
        setWebViewClient(new AdWebViewClient(getContext(), this, this, adModel.isVideoType(), false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                visible = true;
                AdReportHelper.reportAdError(adModel, source, 4, 2);
            }
        });

        // Each load builds a fresh bridge whose listener captures this adModel and source.
        jsBridge = new JsBridge();
        jsBridge.setListener(new JsBridge.BridgeListener() {
            @Override
            public void onSetVideoState(final BridgeMessage message) {
                // Page calls arrive on a WebView background thread, so video control is handed to
                // ThreadManager.
                ThreadManager.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject params = message.getParams();
                        int state = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 193), params, -1);
                        // State 0 pauses and 1 plays; the default -1 for a missing key and any
                        // other value are ignored.
                        if (state == 0) {
                            if (jsVideoBridge != null) {
                                jsVideoBridge.pause();
                            }
                        } else if (state == 1) {
                            if (jsVideoBridge != null) {
                                jsVideoBridge.play();
                            }
                        }
                    }
                });
            }

            @Override
            public void onSendTrack(BridgeMessage message) {
                JSONObject params = message.getParams();
                String code = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 154), params);

                JSONObject params1 = message.getParams();
                JSONObject object = JsonParserUtil.getObject(StringDecoder2.decode(new byte[]{}, 60), params1);

                // The optional object goes to the TRACK report as JSON text, or as an empty string
                // when the page sent none.
                String a = "";
                if (object != null) {
                    a = object.toString();
                }
                AdReporter.reportWithStrings(adModel, ApiConfig.ReportEventType.TRACK, source, code, a, null, null);
            }

            @Override
            public void onCloseWebview(BridgeMessage message) {
                ThreadManager.post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (jsVideoBridge != null) {
                            jsVideoBridge.release();
                        }
                    }
                });
            }

            @Override
            public void onRequestVideoCallback(BridgeMessage message) {
                // Rearms the one-shot progress callback: clears progressFired, reads the new
                // threshold and remembers which callback id to answer.
                progressFired = false;
                progressThreshold = JsonParserUtil.getLong(StringDecoder2.decode(new byte[]{}, 24), message.getParams());
                progressCallbackName = message.getCallbackId();
            }

            @Override
            public void onRegisterVisibilityStateChange(BridgeMessage message) {
                callbackName = message.getCallbackId();
            }

            @Override
            public void onGetAdsData(BridgeMessage message) {
                String playConfigStr = "";
                if (adModel.getPlayConfig() != null) {
                    playConfigStr = adModel.getPlayConfig().getLabel();
                }
                JSONObject res = new JSONObject();
                try {
                    res.put(StringDecoder2.decode(new byte[]{}, 159), new JSONObject(playConfigStr));
                    JsEvent resultEvent = new JsEvent()
                            .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.SUCCESS, res))
                            .setScope(JsEvent.EventScope.CALLBACK)
                            .setCallbackId(message.getCallbackId());

                    dispatchEvent(resultEvent);
                    ready = true;
                    return;
                } catch (JSONException e) {
                    // invalid ad data: answered with a failure below
                }

                JsEvent resultEvent = new JsEvent()
                        .setPayload(new JsEvent.EventPayload(JsEvent.EventKind.FAILURE, null))
                        .setScope(JsEvent.EventScope.CALLBACK).setCallbackId(message.getCallbackId());

                dispatchEvent(resultEvent);

                visible = true;
            }

            @Override
            public void onAdsConvert(final BridgeMessage message) {
                ThreadManager.post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        JSONObject params = message.getParams();
                        int state = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 215), params);
                        if (adsConvertListener != null) {
                            // Only a state of 0 counts as success; nothing is reported when no
                            // listener is set.
                            boolean success = state == 0;
                            adsConvertListener.onResult(success, new AdRequest().setView(AdWebView.this));
                        }
                    }
                });
            }

            @Override
            public void onRegisterVideoStateChange(BridgeMessage message) {
                // All player events from the overrides above are pushed to this callback id.
                videoCallbackName = message.getCallbackId();
            }
        });
        // The bridge is registered before loadUrl so the page's scripts can find it as soon as
        // they run.
        addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, 238));
        loadUrl(adModel.getPlayConfig().getUrl());
    }

    /**
     * Null events are ignored. Otherwise the event is serialized when the posted task runs and
     * placed between two fixed script fragments before evaluateJavascript, whose result is
     * discarded.
     */
    public void dispatchEvent(final JsEvent event) {
        if (event != null) {
            handler.post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    evaluateJavascript(StringDecoder.decode(new byte[]{}, 63) + event.toJsonString() + StringDecoder.decode(new byte[]{}, 11), null);
                }
            });
        }
    }

}
