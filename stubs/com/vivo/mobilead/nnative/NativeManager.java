// Stand-in for the ad SDK's native-ad manager, which the tree lacks. A view's click area is the number
// the ad views tag it with (as NativeVideoAdView tags its action view 7 or 8); an untagged view has
// area -1. Whether a view handles the jump itself is the SDK's registration, not in the tree: none does.
package com.vivo.mobilead.nnative;

import android.view.View;

public class NativeManager {
    private static final NativeManager INSTANCE = new NativeManager();

    public static NativeManager getInstance() {
        return INSTANCE;
    }

    public int getArea(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof Integer ? (Integer) tag : -1;
    }

    public boolean handlerJump(View view) {
        return false;
    }
}
