// Stand-in for the ad SDK's virtual-view text helper, which the tree lacks.
package com.vivo.advv;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
