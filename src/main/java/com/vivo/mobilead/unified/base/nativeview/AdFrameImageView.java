/*
 * A two-frame image view: it shows either the first or the second of a pair of images and sizes
 * itself to that image. The images come from a pair of bitmaps passed to setFrames or, when no
 * bitmaps were set, from a pair of drawable resource ids in frameResIds. The constructor resolves
 * two attribute ids through the context's StringLoader. setAttribute then stores string values for
 * those ids in srcA and srcB, and callers read them back through the getters.
 */
package com.vivo.mobilead.unified.base.nativeview;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;

public class AdFrameImageView extends NativeImage {

    /**
     * Resolved once in the constructor; setAttribute compares incoming keys against this id to
     * decide when to capture srcA.
     */
    private int srcAAttrId;

    private int srcBAttrId;

    /**
     * Once assigned, it holds exactly two bitmaps, because setFrames ignores arrays of any other
     * length. Index 0 is the first frame and index 1 the second.
     */
    private Bitmap[] frames;
    private String srcA;
    private String srcB;
    /**
     * Drawable resource ids, used only when frames is null. Like frames, the array must hold
     * exactly two entries to be used.
     */
    private int[] frameResIds;

    public String getSrcA() {
        return srcA;
    }


    public String getSrcB() {
        return srcB;
    }


    public void showFirstFrame() {
        // Bitmaps take priority over resource ids. The auto dimensions are set before the bitmap
        // so the view takes the frame's size; for example, a 120x80 bitmap yields a 120x80 view.
        if (frames != null && frames.length == 2) {
            setAutoDimX(frames[0].getWidth());
            setAutoDimY(frames[0].getHeight());
            setBitmap(frames[0]);
        } else if (frameResIds != null && frameResIds.length == 2) {
            //本地资源生效
            Context context = mContext.forViewConstruction();
            // Each step of the resource lookup may yield null. Any null leaves the current image
            // as it is instead of throwing.
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    Drawable drawable = resources.getDrawable(frameResIds[0]);
                    if (drawable != null) {
                        setAutoDimX(drawable.getIntrinsicWidth());
                        setAutoDimY(drawable.getIntrinsicHeight());
                        setImageDrawable(drawable, false);
                    }
                }
            }
        }

    }

    public void showSecondFrame() {
        // Same path as showFirstFrame, but using index 1 of the bitmaps or resource ids.
        if (frames != null && frames.length == 2) {
            setAutoDimX(frames[1].getWidth());
            setAutoDimY(frames[1].getHeight());
            setBitmap(frames[1]);
        } else if (frameResIds != null && frameResIds.length == 2) {
            //本地资源生效
            Context context = mContext.forViewConstruction();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    Drawable drawable = resources.getDrawable(frameResIds[1]);
                    if (drawable != null) {
                        setAutoDimX(drawable.getIntrinsicWidth());
                        setAutoDimY(drawable.getIntrinsicHeight());
                        setImageDrawable(drawable, false);
                    }
                }
            }
        }
    }

    public void setFrames(Bitmap[] frames) {
        // A null array, or one whose length is not 2, is ignored and the earlier frames are kept.
        // This is what lets both show methods index 0 and 1 without a bounds check.
        if (frames != null && frames.length == 2) {
            this.frames = frames;
        }
    }

    public AdFrameImageView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        StringLoader stringLoader = context.getStringLoader();
        this.srcAAttrId = stringLoader.getStringId(StringDecoder.decryptString(new byte[0], 9), false);
        this.srcBAttrId = stringLoader.getStringId(StringDecoder2.decryptString(new byte[0], 185), false);
    }

    /**
     * The base class handles the key first. Only keys it rejects are matched against the two
     * resolved ids. Any other key returns false, so the caller knows the value was not consumed.
     */
    public boolean setAttribute(int key, String value) {
        boolean result = super.setAttribute(key, value);
        if (!result) {
            if (key == srcAAttrId) {
                this.srcA = value;
            } else {
                if (key != srcBAttrId) {
                    return result;
                }
                this.srcB = value;
            }
            result = true;
        }

        return result;
    }

    /**
     * Factory that creates a new AdFrameImageView for a given context and view cache.
     */
    public static class Builder implements IBuilder {
        public Builder() {
        }

        public ViewBase build(VafContext context, ViewCache cache) {
            return new AdFrameImageView(context, cache);
        }
    }
}
