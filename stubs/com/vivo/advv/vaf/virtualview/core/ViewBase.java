// Stand-in for the ad SDK's virtual-view base, which the tree lacks: a view described by attributes
// (keyed by the hash of the attribute's name) that a template sets, and built by an IBuilder. The
// template engine itself is not here: the base keeps its name, action and action parameter, its
// visibility (0 invisible, 1 visible, 2 gone), its paint and background picture, and takes no other
// attribute. A view finds by name only itself; views made by the engine are not here.
package com.vivo.advv.vaf.virtualview.core;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public abstract class ViewBase {
    private static final int NAME = "name".hashCode();
    private static final int ACTION_PARAM = "actionParam".hashCode();
    private static final int ACTION = "action".hashCode();
    public static final int INVISIBLE = 0;
    public static final int VISIBLE = 1;
    public static final int GONE = 2;

    public interface IBuilder {
        ViewBase build(VafContext context, ViewCache viewCache);
    }

    protected VafContext mContext;
    protected ViewCache mViewCache;
    protected int mGravity;
    protected float mScaleFactor = 1.0f;
    protected float mBorderTopLeftRadius;
    protected float mBorderTopRightRadius;
    protected float mBorderBottomLeftRadius;
    protected float mBorderBottomRightRadius;
    private String mName;
    private String mActionParam;
    private String mAction;
    protected int mVisibility = VISIBLE;
    protected boolean mClickable;
    protected boolean mClick2;
    protected boolean mAutoDL;
    protected Paint mPaint;
    protected Bitmap mBackgroundImage;

    public ViewBase(VafContext context, ViewCache viewCache) {
        this.mContext = context;
        this.mViewCache = viewCache;
    }

    public String getActionParam() {
        return mActionParam;
    }

    public String getName() {
        return mName;
    }

    public boolean setAttribute(int key, String value) {
        if (key == NAME) {
            mName = value;
            return true;
        }
        if (key == ACTION_PARAM) {
            mActionParam = value;
            return true;
        }
        if (key == ACTION) {
            mAction = value;
            return true;
        }
        return false;
    }

    public boolean setAttribute(int key, int value) {
        return false;
    }

    public boolean setAttribute(int key, float value) {
        return false;
    }

    public boolean setRPAttribute(int key, int value) {
        return false;
    }

    public boolean setRPAttribute(int key, float value) {
        return false;
    }

    /** Size in "rp" to pixels, by the context's view manager. */
    public float rp2px(double value) {
        if (mContext == null || mContext.getViewManager() == null) {
            return (float) value;
        }
        return mContext.getViewManager().rp2px(value);
    }

    /** Called when the template's values are all set; the scale is the one sizes are drawn at. */
    public void onParseValueFinished(float scale) {
        this.mScaleFactor = scale;
    }

    public void reset() {
    }

    /** Whether the context's layout runs right to left. */
    public boolean isRtl() {
        return mContext != null && mContext.forViewConstruction() != null
                && mContext.forViewConstruction().getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    public String getAction() {
        return mAction;
    }

    public boolean isAutoDL() {
        return mAutoDL;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public boolean isClick2() {
        return mClick2;
    }

    public ViewBase findViewBaseByName(String name) {
        return name != null && name.equals(mName) ? this : null;
    }

    public int getVisibility() {
        return mVisibility;
    }

    /** The visibility the view ends up with: the one it was given. */
    public int decideFinalVisibility() {
        return mVisibility;
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
        View view = getNativeView();
        if (view != null) {
            view.setVisibility(visibility == VISIBLE ? View.VISIBLE
                    : visibility == INVISIBLE ? View.INVISIBLE : View.GONE);
        }
    }

    /** The Android view that draws this one, if any. */
    public View getNativeView() {
        return null;
    }

    public void setShaderPaint(Paint paint) {
        mPaint = paint;
    }

    public void setBackgroundImg(Bitmap bitmap) {
        mBackgroundImage = bitmap;
    }
}
