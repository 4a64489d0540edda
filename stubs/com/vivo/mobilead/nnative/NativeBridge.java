// Stand-in for the ad SDK's bridge to its native library, which the tree lacks. The library is not part of
// the tree: init() has nothing to load and leaves the caller to go on.
package com.vivo.mobilead.nnative;

public final class NativeBridge {
    private NativeBridge() {
    }

    public static void init() {
    }
}
