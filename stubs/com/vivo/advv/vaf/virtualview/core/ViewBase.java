// Stand-in for the ad SDK's virtual-view base, which the tree lacks: a view described by attributes
// (keyed by the hash of the attribute's name) that a template sets, and built by an IBuilder. The
// template engine itself is not here: the base keeps its name and action parameter, and takes no
// other attribute.
package com.vivo.advv.vaf.virtualview.core;

import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public abstract class ViewBase {
    private static final int NAME = "name".hashCode();
    private static final int ACTION_PARAM = "actionParam".hashCode();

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
}
