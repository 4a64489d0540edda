/*
 * Hosts a NativeOverlayView as this node's native view and gives it a color and an alpha. The
 * color starts from a decoded string parsed in the constructor. The integer attribute under one
 * fixed key can replace it, and it is pushed to the overlay again when value parsing finishes.
 * setOverlayAlpha passes straight through to the overlay.
 */
package com.vivo.mobilead.unified.base.nativeview;

import app.security.crypto.codec.text.StringDecoder2;

import android.graphics.Color;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class AdOverlayView extends NativeViewBase {
    public AdOverlayView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // construction depends on the decoded value being a valid color.
        this.color = Color.parseColor(StringDecoder2.decryptString(new byte[0], 243));
        this.overlay = new NativeOverlayView(context.forViewConstruction());
        this.__mNative = this.overlay;
    }

    private NativeOverlayView overlay;
    private int color;

    public void setOverlayAlpha(float alpha) {
        this.overlay.setOverlayAlpha(alpha);
    }

    public void reset() {
        super.reset();
    }

    public void onParseValueFinished(float scale) {
        super.onParseValueFinished(scale);
        // Reapplied after base parsing so the overlay gets the current color, whether that is the
        // constructor default or an attribute value.
        this.overlay.setOverlayColor(this.color);
    }

    public boolean setAttribute(int key, int value) {
        boolean result = super.setAttribute(key, value);
        if (!result) {
            result = true;
            // Only this key is consumed here. The overlay is updated at once, and the color is
            // also kept so that onParseValueFinished reapplies the same value.
            if (key == 94842723) {
                this.color = value;
                this.overlay.setOverlayColor(value);
            } else {
                result = false;
            }
        }

        return result;
    }

    public static class Builder implements IBuilder {
        public Builder() {
        }

        public ViewBase build(VafContext context, ViewCache cache) {
            return new AdOverlayView(context, cache);
        }
    }
}
