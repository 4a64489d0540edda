/*
 * Groups static native entry points with five level constants and a callback type; the static
 * block runs during class initialization, so it precedes the first native call.
 */
package com.telvirix;

import android.support.util.TB6U4N8Xq;

/**
 * 本地方法接口
 *
 */
public class NativeBridge {
    /**
     * The five LEVEL constants are consecutive ints from 0 through 4.
     */
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;

    public interface ResponseCallback {
        /**
         * Callback shape that OoOOoo accepts; it receives a resource string, a response code and a
         * version.
         */
        void onResponse(String resource, int responseCode, int version);
    }
    /**
     * Starts as null; the field is private and no Java method in this class writes it.
     */
    private static ResponseCallback callback = null;

    static {
        TB6U4N8Xq.classes2Init0(158);
    }

    public static native void HVffIjiuIPH(int level);
    public static native void MWQtBDBrZIvz();
    public static native void OoOOoo(ResponseCallback callback);
    public static native void PjVYLwxxbb(int type, String path, String category, float size, int count);
    public static native void hunveBZKRiTEssxS(String from, String by);
    public static native void sXdFGkPSeKsoXEi(int range, int status);
    public static native void zlVVbuhkUhBT(String applicationId, int errorCode, int varArgs);
}
