/*
 * Wraps an externally supplied native express ad view so it can be shown as a white-backed child
 * of this view. Its video playback callbacks are relayed to the inherited media listener. The
 * constructor stores the request and source identifiers that go into the report sent when playback
 * starts. destroy releases the wrapped view.
 */
package com.vivo.mobilead.unified.base.view.detail;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.config.AdConfig;
import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.NetworkTypeHelper;

public class ExpressVideoView extends VivoNativeExpressView {

    private NativeExpressADView nativeExpressADView;
    private String requestId;
    private String sourceId;
    private String sourceTag;
    private boolean isBidding;
    /**
     * Only the start, pause, complete and error callbacks do anything. Each checks the inherited
     * mediaListener for null first, since no listener may have been set. The other callbacks are
     * deliberately empty.
     */
    private NativeExpressMediaListener expressMediaListener = new NativeExpressMediaListener() {
        @Override public void onVideoInit(NativeExpressADView view) {

        }

        @Override public void onVideoLoading(NativeExpressADView view) {
        }

        @Override public void onVideoReady(NativeExpressADView view, long l) {

        }

        @Override public void onVideoStart(NativeExpressADView view) {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }

            // The report is sent even when mediaListener is null. It carries the platform
            // constant, the stored identifiers, the literal count 1 and the bidding flag.
            AdReportHelper.reportEvent(StringDecoder.decode(new byte[]{}, 169),
                    String.valueOf(AdConfig.Platform.TENCENT), requestId, sourceId, sourceTag, 1, isBidding);

        }

        @Override public void onVideoPause(NativeExpressADView view) {
            if (mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override public void onVideoComplete(NativeExpressADView view) {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }

        // When error is null, the listener still gets an error, with code -1 and an empty message.
        // Otherwise the code and message are copied from error. No error object is built at all
        // when there is no listener.
        @Override public void onVideoError(NativeExpressADView view, AdError error) {
            if (mediaListener != null) {
                VivoAdError vivoAdError = new VivoAdError(-1, "");

                if (error != null) {
                    vivoAdError = new VivoAdError(error.getErrorCode(), error.getErrorMsg());
                }

                mediaListener.onVideoError(vivoAdError);
            }
        }

        @Override public void onVideoPageOpen(NativeExpressADView view) {

        }

        @Override public void onVideoPageClose(NativeExpressADView view) {

        }

        @Override public void onVideoCached(NativeExpressADView view) {

        }
    };

    public ExpressVideoView(Context context, NativeExpressADView nativeExpressADView,
            String requestId, String soureceid, String sourcetag, IBidding bidding) {
        super(context, null, bidding);
        this.nativeExpressADView = nativeExpressADView;
        this.requestId = requestId;
        this.sourceId = soureceid;
        this.sourceTag = sourcetag;
        // The flag is true whenever any bidding object is passed, whatever its state.
        this.isBidding = bidding!= null;
        // With a null ad view, nothing is added, no listener is attached and no preload happens.
        // The view stays an empty white-less container.
        if (nativeExpressADView != null) {
            setBackgroundColor(Color.WHITE);
            // 添加到父ViewGroup中
            addView(nativeExpressADView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            // Registering the listener here means callbacks are relayed only for ad views given to
            // this constructor.
            nativeExpressADView.setMediaListener(expressMediaListener);
            // 100: network type for which the video is preloaded
            if (NetworkTypeHelper.queryNetworkType(context) == 100) {
                nativeExpressADView.preloadVideo();
            }
        }
    }

    /**
     * Releases only the wrapped ad view, and does nothing when it was null.
     */
    @Override public void destroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

}
