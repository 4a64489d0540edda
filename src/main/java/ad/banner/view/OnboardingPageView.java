/*
 * An AdTemplateView subclass for one onboarding ad page that holds its views, counters and index
 * state in fields, while its bitmap and AdData are inherited. The static access methods read or
 * update those fields for code outside the class. The listeners, runnables and load callbacks in
 * this package take the page in their constructors. Clicks on the introduce, privacy and
 * permission views go through the public onXClick methods to nativeAdView.onViewClick with a
 * matching ClickAction. The remaining behaviour is declared native.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.media.ImageItem;

import java.util.List;

import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;
import nativead.view.NativeAdView;
import nativead.view.NativeAdHolder;
import app.sdk.ad.nativead.view.AdTemplateView;
import sdk.ad.nativead.view.download.tracking.ClickAction;

public class OnboardingPageView extends AdTemplateView {

    private static final String logTag = null;

    private FrameLayout rootView;
    private View contentView;

    private TextView skipButton;

    private View indicatorView;

    private TextView introView;

    private TextView descriptionView;

    private TextView privacyView;

    private TextView permissionDescriptionView;

    private TextView permissionButton;

    private TextView nextButton;

    private View imageContainer;

    /**
     * Starts at 0 as an int default. accessClickCount reads it and incrementClickCount advances
     * it.
     */
    private int clickCount;

    private int currentPosition;

    private int scrollOffset;

    private int pageCount;

    private int selectedIndex;

    private LinearLayout buttonContainer;

    private TextView titleView;

    private TextView subtitleView;

    private int imageIndex;

    private int pageIndex;

    private ImageItem imageItem;

    /**
     * Maps an AdData to an int through resolveIndex and is handed out by accessCallback.
     */
    private PageIndexResolver callback;

    static {
        TB6U4N8Xq.classes2Init0(614);
    }

    /**
     * Passes both arguments straight to AdTemplateView and does no view setup of its own.
     */
    public OnboardingPageView(@NonNull Context context, @NonNull NativeAdView nativeAdView) {
        super(context, nativeAdView);
    }

    /**
     * Reads the bitmap field inherited from AdTemplateView. updateBitmap is the matching writer.
     */
    public static Bitmap accessBitmap(OnboardingPageView page) {
        return page.bitmap;
    }

    public static NativeAdView accessNativeAdView(OnboardingPageView page) {
        return page.nativeAdView;
    }

    public static View accessContentView(OnboardingPageView page) {
        return page.contentView;
    }

    /**
     * Reports a permission click to the NativeAdView as ClickAction.PERMISSION and is reached
     * through onPermissionClick.
     */
    private void trackPermissionClick(View view) {
        nativeAdView.onViewClick(ClickAction.PERMISSION, view);
    }

    /**
     * accessAdData, adDataOf, readAdData, fetchAdData, currentAdData, loadedAdData and pageAdData
     * each return the same inherited adData reference with no check, so all of them see the same
     * object.
     */
    public static AdData accessAdData(OnboardingPageView page) {
        return page.adData;
    }

    public static View accessIndicatorView(OnboardingPageView page) {
        return page.indicatorView;
    }

    public static AdData adDataOf(OnboardingPageView page) {
        return page.adData;
    }

    /**
     * This is a post-increment, so it returns the count from before the add: on a fresh page the
     * first call returns 0 and leaves clickCount at 1, and the next call returns 1.
     */
    public static int incrementClickCount(OnboardingPageView page) {
        return page.clickCount++;
    }

    public static int accessClickCount(OnboardingPageView page) {
        return page.clickCount;
    }

    /**
     * Stores the bitmap on the page and returns that same reference, so a caller can assign and
     * use it in one expression. A null argument is stored as given.
     */
    public static Bitmap updateBitmap(OnboardingPageView page, Bitmap bitmap) {
        page.bitmap = bitmap;
        return bitmap;
    }

    public static AdData readAdData(OnboardingPageView page) {
        return page.adData;
    }

    public static AdData fetchAdData(OnboardingPageView page) {
        return page.adData;
    }

    private void trackPrivacyClick(View view) {
        nativeAdView.onViewClick(ClickAction.PRIVACY, view);
    }

    public static AdData currentAdData(OnboardingPageView page) {
        return page.adData;
    }

    public static AdData loadedAdData(OnboardingPageView page) {
        return page.adData;
    }

    public static AdData pageAdData(OnboardingPageView page) {
        return page.adData;
    }

    public static PageIndexResolver accessCallback(OnboardingPageView page) {
        return page.callback;
    }

    private void trackIntroduceClick(View view) {
        nativeAdView.onViewClick(ClickAction.INTRODUCE, view);
    }

    public static FrameLayout accessRootView(OnboardingPageView page) {
        return page.rootView;
    }

    public static int accessPageCount(OnboardingPageView page) {
        return page.pageCount;
    }

    private native void O0O0oo0();

    private native void OoOoo(ImageItem imageItem, Bitmap bitmap);

    private native void OOoo0o(ImageItem imageItem);

    private native void o0O0OOOO(ImageItem imageItem, FrameLayout.LayoutParams params);

    private native void O0ooo0oo();

    public native void o0OOoo(@Nullable PageIndexResolver callback);

    public native ImageItem oO0O0oo();

    @Override
    public native void ooOO0O(int position);

    @Override
    public native void OooO0oo(@Nullable AdHost adHost, @Nullable String url);

    @Override
    public native void O0OOooOO(@Nullable Bitmap bitmap);

    @Override
    public native String O0oO0O();

    @Override
    public native void OOoOo(@NonNull View view);

    public native View oO0o0();

    @Override
    public native boolean oOooO0();

    public native NativeAdHolder.ViewIds oOOOO0();

    public native List<View> OOooO();

    @Override
    public native void onClick();

    @Override
    public native void OoOOoo();

    private native void OO0OOO();

    private native void OooO0O();

    private native void OooOOoo();

    public native TextView ooo0OOOO();

    @Override
    public native void o0OOO0o();

    /**
     * Each public handler forwards the clicked view to a private tracker that calls
     * nativeAdView.onViewClick with INTRODUCE, PRIVACY or PERMISSION. The click's category
     * therefore depends only on which handler the layout wires the view to.
     */
    public void onIntroduceClick(View view) {
        trackIntroduceClick(view);
    }

    public void onPrivacyClick(View view) {
        trackPrivacyClick(view);
    }

    public void onPermissionClick(View view) {
        trackPermissionClick(view);
    }

    /**
     * Turns an AdData into an int index. The page keeps one instance in its callback field.
     */
    public interface PageIndexResolver {

        int resolveIndex(AdData config);

    }
}
