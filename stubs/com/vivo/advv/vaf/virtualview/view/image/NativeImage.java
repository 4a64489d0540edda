// Stand-in for the ad SDK's virtual image, which the tree lacks: drawn by a NativeImageImp, with the
// size it takes from its picture and the source (address) its template gives.
package com.vivo.advv.vaf.virtualview.view.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class NativeImage extends ImageBase {
    protected NativeImageImp mNative;
    protected int mAutoDimX;
    protected int mAutoDimY;
    protected String mSrc;

    public NativeImage(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        mNative = new NativeImageImp(context.forViewConstruction());
    }

    private static final int SRC = "src".hashCode();

    @Override
    public boolean setAttribute(int key, String value) {
        if (key == SRC) {
            mSrc = value;
            return true;
        }
        return super.setAttribute(key, value);
    }

    public String getSrc() {
        return mSrc;
    }

    @Override
    public android.view.View getNativeView() {
        return mNative;
    }

    public void setAutoDimX(int x) {
        this.mAutoDimX = x;
    }

    public void setAutoDimY(int y) {
        this.mAutoDimY = y;
    }

    public void setBitmap(Bitmap bitmap) {
        mNative.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable, boolean refresh) {
        mNative.setImageDrawable(drawable);
        if (refresh) {
            mNative.invalidate();
        }
    }
}
