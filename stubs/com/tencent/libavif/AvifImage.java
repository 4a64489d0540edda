// Stand-in for libavif's decoded image (com.tencent.libavif.AvifImage): holds no pixels.
package com.tencent.libavif;

import android.graphics.Bitmap;

public class AvifImage {

    public Bitmap getBitmap(boolean copy) {
        return null;
    }

    public void destroy() {
    }
}
