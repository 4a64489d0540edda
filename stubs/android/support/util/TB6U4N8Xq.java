// Stand-in for the packer's loader, whose binary library (the bodies of the native methods) is not part of the source.
package android.support.util;

public final class TB6U4N8Xq {
    private TB6U4N8Xq() {
    }

    /** Binds nothing: the class goes on initialising, and its native methods stay unbound. */
    public static void classes2Init0(int classIndex) {
    }
}
