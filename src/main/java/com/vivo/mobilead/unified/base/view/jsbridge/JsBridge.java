/*
 * Receives calls from page scripts under the name AdWebView registers and forwards each to one
 * BridgeListener. Each forwarding method parses its string argument as a JSON object, wraps it in
 * a BridgeMessage and calls the matching listener method. setListener(null) turns every such call
 * into a no-op, which is how AdWebView.detach silences the page.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.webkit.JavascriptInterface;

import com.vivo.mobilead.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Replaced or cleared from the UI side while page calls arrive on a WebView thread, so each
     * method reads it once into a local before checking and using it.
     */
    private BridgeListener listener;

    /**
     * One method per page command, each given the parsed message whose params and callback id the
     * handlers read.
     */
    public interface BridgeListener {
        public void onSetVideoState(BridgeMessage bridgeMessage);

        public void onSendTrack(BridgeMessage bridgeMessage);

        public void onCloseWebview(BridgeMessage bridgeMessage);

        public void onRequestVideoCallback(BridgeMessage bridgeMessage);

        public void onRegisterVisibilityStateChange(BridgeMessage bridgeMessage);

        public void onGetAdsData(BridgeMessage bridgeMessage);

        public void onAdsConvert(BridgeMessage bridgeMessage);

        public void onRegisterVideoStateChange(BridgeMessage bridgeMessage);
    }

    public void setListener(BridgeListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the other methods, this catches every Exception, so a runtime failure inside
     * onGetAdsData is logged as well rather than escaping the page call.
     */
    @JavascriptInterface
    public void getAdsData(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onGetAdsData(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (Exception e) {
            LogUtil.logDebugWithThrowable(StringDecoder2.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 13), e);
        }
    }

    /**
     * Malformed JSON is logged and dropped; the listener is not told, so the page receives no
     * callback.
     */
    @JavascriptInterface
    public void registerVisibilityStateChange(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onRegisterVisibilityStateChange(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 41), StringDecoder2.decode(new byte[]{}, 201), e);
        }
    }

    @JavascriptInterface
    public void registerVideoStateChange(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onRegisterVideoStateChange(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 137), StringDecoder2.decode(new byte[]{}, 122), e);
        }
    }

    /**
     * Calling this again rearms the one-shot progress callback with the new threshold and callback
     * id.
     */
    @JavascriptInterface
    public void requestVideoCallback(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onRequestVideoCallback(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 218), e);
        }
    }

    @JavascriptInterface
    public void sendTrack(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onSendTrack(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder2.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 62), e);
        }
    }

    @JavascriptInterface
    public void setVideoState(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onSetVideoState(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder2.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 213), e);
        }
    }

    @JavascriptInterface
    public void reduceTime(String msg) {

    }

    /**
     * The listener in AdWebView only releases the native video through VideoBridge.
     */
    @JavascriptInterface
    public void closeWebview(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onCloseWebview(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder2.decode(new byte[]{}, 60), StringDecoder2.decode(new byte[]{}, 235), e);
        }
    }

    @JavascriptInterface
    public void adsConvert(String msg) {
        try {
            BridgeListener bridgeListener = listener;
            if (bridgeListener != null) {
                bridgeListener.onAdsConvert(new BridgeMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtil.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 6), e);
        }
    }

}
