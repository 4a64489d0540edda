package app.ad;

import android.support.util.TB6U4N8Xq;

import com.vivo.ad.model.AdModel;

import java.util.HashMap;

/**
 * 广告助手类
 */
public class AdHelper {

    static {
        TB6U4N8Xq.classes2Init0(692);
        new HashMap<>();
    }

    public static native boolean OoOOoo();

    public static native void Oo0oO(AdModel adModel);



}
