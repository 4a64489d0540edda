/*
 * Loads, opens, closes and clears vivo banner ads for the host, and also exposes offer-wall load
 * and open calls. Banner ad objects and Views are held in two int-keyed SparseArrays, alongside a
 * String map, a weak reference to a vivo clickable view and three flags. Helpers outside the class
 * reach this private state through the static access$ methods. Both those helpers and the native
 * entry points work on the same fields.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.view.clickable.s;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;

public class BannerAdManager {

    private final static String AGENTNAME = null,
            TAG = null;
    private boolean isBannerShowing;
    private SparseArray<UnifiedVivoBannerAd> mBannerSparseArray = new SparseArray<>();
    private SparseArray<View> bannerSparseArray = new SparseArray<>();
    /**
     * Held weakly so that a live manager does not keep the vivo clickable view alive. get()
     * returns null once that view has been collected, so readers of access$400 must check for
     * null.
     */
    private WeakReference<s> bannerDownView;
    /**
     * Both click flags start false and can be changed from outside only through their access$
     * setters.
     */
    private boolean isReportFullClick = false;
    private HashMap<String, String> bannerMap = new HashMap<>();
    private boolean isFullScreanClick = false;

    static {
        TB6U4N8Xq.classes2Init0(566);
    }

    // Accessors used by the helper classes of this manager.
    public static boolean access$000(BannerAdManager manager) {
        return manager.isBannerShowing;
    }

    public static boolean access$002(BannerAdManager manager, boolean isBannerShowing) {
        manager.isBannerShowing = isBannerShowing;
        return isBannerShowing;
    }

    public static HashMap access$100(BannerAdManager manager) {
        return manager.bannerMap;
    }

    public static SparseArray access$200(BannerAdManager manager) {
        return manager.mBannerSparseArray;
    }

    /**
     * Forwards to the private native getAdSource, so helpers can ask for a banner ad's source
     * string. The call passes the ad, whether it is a click, and the request data.
     */
    public static String access$300(BannerAdManager manager, UnifiedVivoBannerAd bannerAd, boolean isClick, AdData param) {
        return manager.getAdSource(bannerAd, isClick, param);
    }

    public static WeakReference access$400(BannerAdManager manager) {
        return manager.bannerDownView;
    }

    public static boolean access$500(BannerAdManager manager) {
        return manager.isReportFullClick;
    }

    public static boolean access$502(BannerAdManager manager, boolean isReportFullClick) {
        manager.isReportFullClick = isReportFullClick;
        return isReportFullClick;
    }

    public static boolean access$600(BannerAdManager manager) {
        return manager.isFullScreanClick;
    }

    public static boolean access$602(BannerAdManager manager, boolean isFullScreanClick) {
        manager.isFullScreanClick = isFullScreanClick;
        return isFullScreanClick;
    }

    public static SparseArray access$700(BannerAdManager manager) {
        return manager.bannerSparseArray;
    }

    /**
     * Forwards to the private native getCv with the given container.
     */
    public static View access$800(BannerAdManager manager, ViewGroup group) {
        return manager.getCv(group);
    }

    /**
     * 拉取广告
     */
    public native void loadBanner(AdData param);

    /**
     * clear广告
     */
    public native void clearTimeOutAd(AdData params);

    /**
     * 加载广告墙
     */
    public native void loadOfferWall(AdData param);

    public native void openOfferWall(AdData param);

    /**
     * 显示广告
     */
    public native void openBanner(AdData param, AdHost host);

    public native void closeBanner(AdData mAdParam);

    private native View getCv(ViewGroup mFrameLayout2);

    /**
     * Static, so it needs no manager instance and works only from the String it is given.
     */
    public static native boolean checkTextButton(String ssid);

    public native boolean dispatchTouchEvent(MotionEvent event);

    private native String getAdSource(UnifiedVivoBannerAd tUnifiedVivoBannerAd, boolean isClick, AdData mAdParam);
}
