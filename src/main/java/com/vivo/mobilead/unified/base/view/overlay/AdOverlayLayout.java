/*
 * Builds and manages a full-screen ad overlay made of a background view, a web ad container, an ad
 * tag and a skip button. All four views are created once in the constructor and kept for the
 * object's lifetime. attachViews places them into a caller-supplied RelativeLayout and detachViews
 * takes them out again. The web container starts preloading the first time it is added to a root.
 * resume, pause and destroy are forwarded only to the web container, while loadAd, setFrom and
 * setWebCallback configure it.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdTagView;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DensityUtils;

public class AdOverlayLayout {
    /**
     * Text for the skip button; it is read once in initViews, so changing this field later leaves
     * the button's text unchanged.
     */
    private String skipLabel = StringDecoder.decryptString(new byte[]{}, 27);
    private View backgroundView;
    private AdWebView2 webContainer;
    private TextView skipButton;
    private AdTagView tagView;

    public AdOverlayLayout(Context context) {
        initViews(context);
    }

    /**
     * Creates the views and their layout params but adds none of them to a parent. Sizes go
     * through dp conversion so they scale with screen density.
     */
    private void initViews(Context context) {
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(0xFFFFFFFF);
        backgroundView.setLayoutParams(backgroundParams);

        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webContainer = new AdWebView2(context);
        webContainer.setLayoutParams(webParams);

        skipButton = new TextView(context);
        GradientDrawable skipBg = new GradientDrawable();
        skipBg.setShape(GradientDrawable.RECTANGLE);
        skipBg.setColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 134)));
        skipBg.setStroke(1, Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 237)));
        skipBg.setCornerRadius(DensityUtils.dp2px(context, 12.67f));
        skipButton.setText(skipLabel);
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 249)));
        skipButton.setBackground(skipBg);
        int skipWidth = DensityUtils.dp2px(context, 54.67f);
        int skipHeight = DensityUtils.dp2px(context, 25.33f);
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(skipWidth, skipHeight);
        // Pins the skip button to the top-right corner; these rules only apply once the button
        // sits inside a RelativeLayout.
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Orientation is read once at construction, so the right margin (20dp in portrait, 24.66dp
        // otherwise) is not updated if the screen later rotates.
        if (DensityUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            skipParams.rightMargin = DensityUtils.dp2px(context, 20f);
        } else {
            skipParams.rightMargin = DensityUtils.dp2px(context, 24.66f);
        }
        skipParams.topMargin = DensityUtils.dip2px(context, 19.33f);
        skipButton.setLayoutParams(skipParams);

        tagView = new AdTagView(context);
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setShape(GradientDrawable.RECTANGLE);
        tagBg.setColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 124)));
        tagBg.setStroke(1, Color.parseColor(StringDecoder.decryptString(new byte[]{}, 149)));
        tagBg.setCornerRadius(DensityUtils.dp2px(context, 3f));
        tagView.setTagBackground(tagBg);
        tagView.setTagTextStyle(10, 0xFFFFFFFF);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the tag in the top-left corner, opposite the skip button.
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tagParams.leftMargin = DensityUtils.dip2px(context, 20f);
        tagParams.topMargin = DensityUtils.dip2px(context, 25f);
        tagView.setLayoutParams(tagParams);
    }

    /**
     * Returns false for a null root; otherwise checks whether the web container is a direct child
     * of that root.
     */
    public boolean isWebContainerAttached(RelativeLayout root) {
        if (root == null) {
            return false;
        }
        return webContainer != null && root.indexOfChild(webContainer) >= 0;
    }

    public void resume() {
        if (webContainer != null) {
            webContainer.resume();
        }
    }

    public void pause() {
        if (webContainer != null) {
            webContainer.pause();
        }
    }

    /**
     * Turns on the smart H5 flag before forwarding the load, so the flag is already set when the
     * container's loadAd runs; the other arguments pass through unchanged.
     */
    public void loadAd(AdModel adModel, String posId, BackUrlInfo info, int index, int maxTime) {
        webContainer.setSmartH5(true);
        webContainer.loadAd(adModel, posId, info, index, maxTime);
    }

    public void setFrom(int from) {
        if (webContainer != null) {
            webContainer.setFrom(from);
        }
    }

    /**
     * Adds views in the order background, web container, tag, skip. Later children draw above
     * earlier ones, so the tag and skip button stay over the web content. Each view is added only
     * if absent, so calling again with the same root adds nothing twice. Preload runs only on the
     * call that actually inserts the container. isJump true shows the skip button; false removes
     * it if it is present.
     */
    public void attachViews(RelativeLayout root, boolean isJump) {
        if (root == null) {
            return;
        }
        if (root.indexOfChild(backgroundView) < 0) {
            root.addView(backgroundView);
        }
        if (root.indexOfChild(webContainer) < 0) {
            root.addView(webContainer);
            webContainer.setPreloadFlag(0);
            webContainer.preload();
        }
        if (root.indexOfChild(tagView) < 0) {
            root.addView(tagView);
        }
        if (isJump) {
            if (root.indexOfChild(skipButton) < 0) {
                root.addView(skipButton);
            }
        } else if (root.indexOfChild(skipButton) >= 0) {
            root.removeView(skipButton);
        }
    }

    /**
     * Removes all four views; a view that is not a child of root is left alone, so this also works
     * after a partial attach.
     */
    public void detachViews(RelativeLayout root) {
        if (root == null) {
            return;
        }
        root.removeView(backgroundView);
        root.removeView(webContainer);
        root.removeView(tagView);
        root.removeView(skipButton);
    }

    public void setWebCallback(WebCallback callback) {
        webContainer.setWebCallback(callback);
    }

    /**
     * Fetches the tag image from the shared ResourceCache by cacheKey and hands it to the tag view
     * together with label and title.
     */
    public void showTag(String cacheKey, String label, String title) {
        if (tagView != null) {
            tagView.setTagData(ResourceCache.getInstance().getBitmap(cacheKey), label, title, false);
        }
    }

    public void setSkipClickListener(View.OnClickListener listener) {
        if (skipButton != null) {
            skipButton.setOnClickListener(listener);
        }
    }

    /**
     * Releases only the web container; the other views stay on whatever root holds them until
     * detachViews is called.
     */
    public void destroy() {
        if (webContainer != null) {
            webContainer.destroy();
        }
    }
}
