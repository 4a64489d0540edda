/*
 * Native-ad template view for a banner that keeps text views, an icon view, a container, a button
 * layout, the ad's image info and a logo bitmap, and does its layout, binding and most click work
 * in native methods. Static accessors expose the inherited ad data and let a caller holding a
 * BannerView read or replace the logo bitmap. Three public click entry points forward to private
 * helpers that report a ClickAction of PERMISSION, PRIVACY or INTRODUCE to nativeAdView along with
 * the clicked view. Each nested callback and listener runs its own static initializer at class
 * load and keeps its work in native methods.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.AdInfo;

import image.cache.ImageCache.LoadCallback;
import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;
import nativead.view.NativeAdView;
import sdk.ad.nativead.view.download.tracking.ClickAction;

public class BannerView extends app.sdk.ad.nativead.view.AdTemplateView {
    private TextView titleView;
    public int width;
    private TextView descriptionView;
    public int height;
    private TextView adLabel;
    private TextView sizeView;
    private TextView ratingView;
    private TextView priceView;
    private TextView nameView;
    private TextView subLabel;
    private AdInfo imageInfo;
    private Bitmap logoBitmap;
    private ImageView iconView;
    private ViewGroup container;
    private TextView bodyView;
    private LinearLayout buttonLayout;
    /**
     * Computed per instance while the object is built, by passing the byte array and the key 110
     * to StringDecoder.decode.
     */
    private final String decodedString = app.security.crypto.codec.text.StringDecoder.decode(new byte[]{35, 74, 50, 124, 29, 105, 0,
            118, 19, 81, 48, 94, 48, 85, 39, 113, 24, 125, 10}, 110);

    static {
        // Runs once when the class loads, before any constructor or native method runs, calling
        // classes2Init0 with 408.
        TB6U4N8Xq.classes2Init0(408);
    }

    public BannerView(Context context, NativeAdView nativeAdView) {
        super(context, nativeAdView);
    }

    public static Bitmap getLogoBitmap(BannerView banner) {
        return banner.logoBitmap;
    }

    /**
     * Each private handler sends one fixed ClickAction plus the view that was clicked to
     * nativeAdView.onViewClick, so the host receives both the kind of click and the element
     * tapped.
     */
    private void handlePermissionClick(View view) {
        nativeAdView.onViewClick(ClickAction.PERMISSION, view);
    }

    private void handlePrivacyClick(View view) {
        nativeAdView.onViewClick(ClickAction.PRIVACY, view);
    }

    /**
     * getAdData and readAdData both return the inherited adData field unchanged, so either one can
     * stand in for the other.
     */
    public static AdData getAdData(BannerView banner) {
        return banner.adData;
    }

    /**
     * Stores the bitmap on the banner and returns that same reference, so a caller can assign and
     * use it in one expression.
     */
    public static Bitmap setLogoBitmap(BannerView banner, Bitmap logoBitmap) {
        banner.logoBitmap = logoBitmap;
        return logoBitmap;
    }

    public static AdData readAdData(BannerView banner) {
        return banner.adData;
    }

    private void handleIntroduceClick(View view) {
        nativeAdView.onViewClick(ClickAction.INTRODUCE, view);
    }

    private native void O0OOOO0();

    private native void O0o0OO0();

    private native void o0O0o0o(AdInfo p0, Bitmap p1);

    private native void ooOO0o0();

    private native void ooOooO0();

    @Override
    public native void O0OOooOO(Bitmap p0);

    @Override
    public native String O0oO0O();

    /**
     * Public entry point that adds no logic of its own; onPrivacyClick and onIntroduceClick below
     * follow the same pattern with their own handlers.
     */
    public void onPermissionClick(View view) {
        handlePermissionClick(view);
    }

    @Override
    public native void OOoOo(View p0);

    @Override
    public native void Oo0o(AdHost p0);

    @Override
    public native void OoOOoo();

    @Override
    public native void OooO0oo(AdHost p0, String p1);

    @Override
    public native void o0OOO0o();

    public void onPrivacyClick(View view) {
        handlePrivacyClick(view);
    }

    @Override
    public native boolean oOooO0();

    public native void ooOo0oo(LinearLayout p0);

    public void onIntroduceClick(View view) {
        handleIntroduceClick(view);
    }

    /**
     * Image-load callback tied to one banner, one AdInfo and the ImageView to fill; both callback
     * methods, one taking a String and a Bitmap and the other two Strings, are native.
     */
    public static class ImageLoadCallback implements LoadCallback {
        public final BannerView banner;
        public final AdInfo info;
        public final ImageView imageView;

        static {
            TB6U4N8Xq.classes2Init0(9);
        }

        public ImageLoadCallback(BannerView banner, AdInfo info, ImageView imageView) {
            this.banner = banner;
            this.info = info;
            this.imageView = imageView;
        }

        @Override
        public native void Oo0oO(String p0, Bitmap p1);

        @Override
        public native void OoOOoo(String p0, String p1);
    }

    public static class ClickHandler implements View.OnClickListener {
        static {
            TB6U4N8Xq.classes2Init0(952);
        }

        /**
         * Keeps no reference: the BannerView argument is discarded, so onClick cannot reach the
         * banner through a field of this class.
         */
        public ClickHandler(BannerView banner) {}

        @Override
        public native void onClick(View view);
    }

    /**
     * Unlike ClickHandler, this listener stores its banner, so its native onClick can act on that
     * instance.
     */
    public static class ParentClickListener implements View.OnClickListener {
        public final BannerView banner;

        static {
            TB6U4N8Xq.classes2Init0(169);
        }

        public ParentClickListener(BannerView banner) {
            this.banner = banner;
        }

        @Override
        public native void onClick(View view);
    }
}
