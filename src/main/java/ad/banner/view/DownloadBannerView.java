/*
 * Native-ad template view for a download-style ad that holds an icon, title, description and
 * call-to-action text over a body layout, together with the ad info, a logo bitmap, an icon size
 * and a line count. Rendering, text transformation and click logic are native, while many static
 * accessors expose nativeAdView, adData, the icon and content views, and let a caller set the logo
 * or run the private ooOO0o0 text method. DownloadStatusListener receives install, progress,
 * failure and finish events for one call-to-action text view, and LayoutChangeListener reacts to
 * global layout passes. UpdateRunnable wraps one banner for deferred execution.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.model.AdInfo;

import image.cache.ImageCache.LoadCallback;
import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;
import nativead.view.NativeAdView;
import sdk.ad.nativead.view.download.AdDownloadListener;

public class DownloadBannerView extends app.sdk.ad.nativead.view.AdTemplateView {
    /**
     * Static final and set to null, so every read of this field yields null.
     */
    private static final String name = null;
    private int iconSize;
    private LinearLayout bodyLayout;
    private int lineCount;
    private ImageView iconView;
    private Bitmap logo;
    private TextView titleView;
    private TextView descriptionView;
    private TextView ctaView;
    private View contentView;
    private AdInfo adInfo;

    static {
        // Runs once at class load, before any constructor or native method, calling classes2Init0
        // with 104.
        TB6U4N8Xq.classes2Init0(104);
    }

    public DownloadBannerView(@NonNull Context context, @NonNull NativeAdView config) {
        super(context, config);
    }

    /**
     * getNativeAdView, accessNativeAdView, readNativeAdView and fetchNativeAdView all return the
     * same inherited nativeAdView field, so any one can replace another.
     */
    public static NativeAdView getNativeAdView(DownloadBannerView view) {
        return view.nativeAdView;
    }

    /**
     * getAdData and readAdData both return the inherited adData field unchanged.
     */
    public static AdData getAdData(DownloadBannerView view) {
        return view.adData;
    }

    public static NativeAdView accessNativeAdView(DownloadBannerView view) {
        return view.nativeAdView;
    }

    public static NativeAdView readNativeAdView(DownloadBannerView view) {
        return view.nativeAdView;
    }

    /**
     * Stores the bitmap as the banner's logo and returns the same reference, so a caller can
     * assign and use it in one expression.
     */
    public static Bitmap setLogo(DownloadBannerView view, Bitmap bitmap) {
        view.logo = bitmap;
        return bitmap;
    }

    /**
     * Static bridge to the private native ooOO0o0 that returns its String result unchanged, so
     * code outside the instance can reach the private method.
     */
    public static String translateText(DownloadBannerView view, String text) {
        return view.ooOO0o0(text);
    }

    public static NativeAdView fetchNativeAdView(DownloadBannerView view) {
        return view.nativeAdView;
    }

    /**
     * getIconView and getContentView expose private views to code holding a DownloadBannerView
     * reference.
     */
    public static ImageView getIconView(DownloadBannerView view) {
        return view.iconView;
    }

    public static View getContentView(DownloadBannerView view) {
        return view.contentView;
    }

    public static AdData readAdData(DownloadBannerView view) {
        return view.adData;
    }

    private native void O0o0OO0(AdInfo p0, Bitmap p1);

    private native String ooOO0o0(String p0);

    private native void ooOo0oo(TextView p0);

    private native void ooooOo0();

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
     * Android calls onGlobalLayout on every layout pass of the tree this listener is registered
     * on, so it keeps firing, and keeps its banner reachable, until it is removed.
     */
    public static class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final DownloadBannerView v;

        static {
            TB6U4N8Xq.classes2Init0(229);
        }

        public LayoutChangeListener(DownloadBannerView v) {
            this.v = v;
        }

        @Override
        public native void onGlobalLayout();
    }

    /**
     * Holds the banner and the call-to-action TextView that the native download callbacks work on;
     * downloadActive takes an int, and downloadFailed takes an int and a String.
     */
    public static class DownloadStatusListener implements AdDownloadListener {
        public final DownloadBannerView v;
        public final TextView ctaView;

        static {
            TB6U4N8Xq.classes2Init0(1034);
        }

        public DownloadStatusListener(DownloadBannerView v, TextView ctaView) {
            this.v = v;
            this.ctaView = ctaView;
        }

        @Override
        public native void appInstalled();

        @Override
        public native void downloadActive(int p0);

        @Override
        public native void downloadFailed(int p0, String p1);

        @Override
        public native void downloadFinished();
    }

    public static class ViewClickListener implements View.OnClickListener {
        static {
            TB6U4N8Xq.classes2Init0(931);
        }

        /**
         * Keeps no reference: the banner argument is discarded, so onClick cannot reach it through
         * a field of this class.
         */
        public ViewClickListener(DownloadBannerView view) {}

        @Override
        public native void onClick(View view);
    }

    /**
     * Runnable bound to one banner; its native run executes wherever the runnable is posted or
     * invoked.
     */
    public static class UpdateRunnable implements Runnable {
        public final DownloadBannerView v;

        static {
            TB6U4N8Xq.classes2Init0(235);
        }

        public UpdateRunnable(DownloadBannerView v) {
            this.v = v;
        }

        @Override
        public native void run();
    }

    /**
     * Logo-load callback that keeps the banner, its AdInfo and the target ImageView; both callback
     * methods, one taking a String and a Bitmap and the other two Strings, are native.
     */
    public static class LogoLoadCallback implements LoadCallback {
        public final DownloadBannerView banner;
        public final AdInfo info;
        public final ImageView imageView;

        static {
            TB6U4N8Xq.classes2Init0(464);
        }

        public LogoLoadCallback(DownloadBannerView banner, AdInfo info, ImageView imageView) {
            this.banner = banner;
            this.info = info;
            this.imageView = imageView;
        }

        @Override
        public native void Oo0oO(String p0, Bitmap p1);

        @Override
        public native void OoOOoo(String p0, String p1);
    }

    /**
     * Keeps its banner so the native onClick can act on that instance, unlike ViewClickListener,
     * which keeps none.
     */
    public static class ContentClickListener implements View.OnClickListener {
        public final DownloadBannerView banner;

        static {
            TB6U4N8Xq.classes2Init0(786);
        }

        public ContentClickListener(DownloadBannerView banner) {
            this.banner = banner;
        }

        @Override
        public native void onClick(View view);
    }
}
