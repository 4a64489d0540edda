/*
 * Native-ad template view that holds a title view, an action layout, a root view group, the ad
 * info, a CountDownTimer and two boolean flags named for paused and finished states. Binding,
 * layout and image handling are native methods, and static accessors expose the inherited ad data
 * and the private title view. CountdownTickTimer ties an Android CountDownTimer to one banner, so
 * its native onTick and onFinish fire on that timer's schedule once it is started. An image
 * callback and two click listeners, each with native bodies, make up the remaining nested classes.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.AdInfo;
import com.widget.LoadingIndicator;

import image.cache.ImageCache.LoadCallback;
import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;
import nativead.view.NativeAdView;

public class CountdownBannerView extends app.sdk.ad.nativead.view.AdTemplateView {
    /**
     * Static final and set to null, so every read of this field yields null.
     */
    private static final String name = null;
    private TextView titleView;
    private LinearLayout actionLayout;
    private AdInfo adInfo;
    private boolean isPaused;
    private boolean isFinished;
    private ViewGroup root;
    private CountDownTimer countdownTimer;

    static {
        // Runs once at class load, before any constructor or native method, calling classes2Init0
        // with 625.
        TB6U4N8Xq.classes2Init0(625);
    }

    public CountdownBannerView(Context context, NativeAdView nativeAdView) {
        super(context, nativeAdView);
    }

    /**
     * Returns the inherited adData field as is.
     */
    public static AdData getAdData(CountdownBannerView banner) {
        return banner.adData;
    }

    /**
     * Static accessor to the private title view, giving code that holds a CountdownBannerView
     * reference a way to reach that field.
     */
    public static TextView getTitleView(CountdownBannerView banner) {
        return banner.titleView;
    }

    private native void O0OOOO0(AdInfo p0, Bitmap p1);

    private native void OOo0OO(LoadingIndicator p0);

    private native void OOo0Ooo();

    @Override
    public native void O0OOooOO(Bitmap p0);

    @Override
    public native String O0oO0O();

    @Override
    public native void OOoOo(View p0);

    @Override
    public native void OoOOoo();

    @Override
    public native void OooO0oo(AdHost p0, String p1);

    @Override
    public native void o0OOO0o();

    @Override
    public native boolean oOooO0();

    /**
     * Image-load callback for one banner and one target ImageView; both callback methods, one
     * taking a String and a Bitmap and the other two Strings, are native.
     */
    public static class CountdownImageCallback implements LoadCallback {
        public final CountdownBannerView banner;
        public final ImageView imageView;

        static {
            TB6U4N8Xq.classes2Init0(37);
        }

        public CountdownImageCallback(CountdownBannerView banner, ImageView imageView) {
            this.banner = banner;
            this.imageView = imageView;
        }

        @Override
        public native void Oo0oO(String p0, Bitmap p1);

        @Override
        public native void OoOOoo(String p0, String p1);
    }

    /**
     * Keeps its banner so the native onClick can act on that instance.
     */
    public static class CountdownClickListener implements View.OnClickListener {
        public final CountdownBannerView banner;

        static {
            TB6U4N8Xq.classes2Init0(60);
        }

        public CountdownClickListener(CountdownBannerView banner) {
            this.banner = banner;
        }

        @Override
        public native void onClick(View view);
    }

    public static class CountdownDefaultClickListener implements View.OnClickListener {
        static {
            TB6U4N8Xq.classes2Init0(447);
        }

        /**
         * Keeps no reference: the banner argument is discarded, so onClick cannot reach it through
         * a field of this class.
         */
        public CountdownDefaultClickListener(CountdownBannerView banner) {}

        @Override
        public native void onClick(View view);
    }

    public static class CountdownTickTimer extends CountDownTimer {
        public final CountdownBannerView banner;

        static {
            TB6U4N8Xq.classes2Init0(413);
        }

        /**
         * Duration and interval are in milliseconds and pass straight to CountDownTimer; for
         * example 5000 and 1000 give onTick roughly once a second with about 5000, 4000 and so on
         * remaining, then onFinish, and nothing happens until start() is called.
         */
        public CountdownTickTimer(CountdownBannerView banner, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.banner = banner;
        }

        @Override
        public native void onFinish();

        @Override
        public native void onTick(long millisUntilFinished);
    }
}
