/*
 * Loads, shows, closes and clears vivo float-icon ads for the host, with a separate onDestroy for
 * teardown. Loaded icon ads are kept in an int-keyed SparseArray, beside a single current ad and
 * the last AdData. Two flags go with them: openADed starts false and canLoadIconAD starts true.
 * Helpers outside the class reach the array and the flags through the static access$ methods.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;
import android.util.SparseArray;

import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;

import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;

public class FloatIconAdManager {

    private final static String TAG = null;
    private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd;
    private SparseArray<UnifiedVivoFloatIconAd> iconAdArray = new SparseArray<>();
    private AdData tADParam;
    private boolean openADed;
    private boolean canLoadIconAD = true;

    static {
        TB6U4N8Xq.classes2Init0(192);
    }

    // Accessors used by the helper classes of this manager.
    public static SparseArray access$000(FloatIconAdManager manager) {
        return manager.iconAdArray;
    }

    public static boolean access$100(FloatIconAdManager manager) {
        return manager.openADed;
    }

    public static boolean access$102(FloatIconAdManager manager, boolean openADed) {
        manager.openADed = openADed;
        return openADed;
    }

    /**
     * Only a setter is exposed for canLoadIconAD, so outside the class the flag can be changed
     * through this accessor but not read.
     */
    public static boolean access$202(FloatIconAdManager manager, boolean canLoadIconAD) {
        manager.canLoadIconAD = canLoadIconAD;
        return canLoadIconAD;
    }

    /**
     * 加载icon广告
     */
    public native void loadIconAD(AdData param);

    /**
     * clear
     */
    public native void clearTimeOutAd(AdData mAdParam);

    /**
     * icon 浮标广告显示
     */
    public native void openIconAd(AdData param, AdHost host);

    /**
     * 关闭圆点广告
     */
    public native void closeIconAd(AdData mAdParam);

    public native void onDestroy();
}
