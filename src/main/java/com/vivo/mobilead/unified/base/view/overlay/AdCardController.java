/*
 * Drives a reward-video overlay built from a virtual view tree. It looks up named child views,
 * caches the ones of the expected type, and switches between a blurred mask layout and a card
 * layout by changing their visibility. bindAdData stores the ad model and may start an
 * asynchronous load and blur of the bid image, whose result lands in blurBitmap for
 * showBlurBackground to use later. findViews must run before the show and bind methods, or those
 * methods find null fields and do nothing. bindAdData must run before showBlurBackground, which
 * reads adModel without a null check.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.nativeview.widget.AdCardView;
import com.vivo.mobilead.unified.base.nativeview.AdTextView;
import com.vivo.mobilead.unified.base.nativeview.StarRatingView;
import com.vivo.mobilead.unified.base.view.card.RewardVideoAdView;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.BitmapUtil;
import com.vivo.mobilead.util.DeviceScreenUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.loader.ImageLoader;

public class AdCardController {
    private Context context;
    private ViewBase backgroundView;
    private ViewBase maskView;
    public NativeText skipText;
    private AdCardView cardView;
    private AdTextView infoView;
    private NativeText titleText;
    private NativeImage adImage;
    private ViewBase closeView;
    private StarRatingView ratingBar;
    private NativeText scoreText;
    private NativeText descText;
    private NativeImage iconImage;
    /**
     * Written only from the blur success callback, so it may still be null when showBlurBackground
     * runs; that method then falls back to a cached or bundled bitmap.
     */
    private Bitmap blurBitmap;

    /**
     * These five values are stored by bindAdData and handed unchanged to the card view in
     * bindData.
     */
    private String sourceId;
    private BackUrlInfo backUrlInfo;
    private AdModel adModel;
    private int interactionType;
    private int interactionStyle;

    public AdCardController(Context context) {
        this.context = context;
    }

    /**
     * Each named child is kept only if it is found and has the expected type; otherwise its field
     * stays null, and every other method checks for that. A null viewBase returns before any
     * lookup, so previously cached fields are left as they were.
     */
    public void findViews(final RewardVideoAdView view, ViewBase viewBase) {
        if (viewBase == null) {
            return;
        }
        backgroundView = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 186));
        maskView = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 93));
        // Background and mask get visibility 0 here; showBlurBackground and showCardView later
        // move them to 1 or 2.
        if (backgroundView != null) {
            backgroundView.setVisibility(0);
        }
        if (maskView != null) {
            maskView.setVisibility(0);
        }
        ViewBase card = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 9));
        if (card instanceof AdCardView) {
            cardView = (AdCardView) card;
        }
        ViewBase infoBase = viewBase.findViewBaseByName(StringDecoder2.decode(new byte[]{}, 21));
        if (infoBase != null) {
            ViewBase title = infoBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 249));
            if (title instanceof NativeText) {
                titleText = (NativeText) title;
            }
            ViewBase advert = infoBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 172));
            if (advert instanceof NativeImage) {
                adImage = (NativeImage) advert;
            }
            // This close child inside the info container is hidden with value 2 and not cached;
            // closeView below comes from a separate top-level lookup.
            ViewBase close = infoBase.findViewBaseByName(StringDecoder2.decode(new byte[]{}, 125));
            if (close != null) {
                close.setVisibility(2);
            }
        }
        final ViewBase skip = viewBase.findViewBaseByName(StringDecoder2.decode(new byte[]{}, 54));
        if (skip instanceof NativeText) {
            skipText = (NativeText) skip;
            final NativeText skipTextView = (NativeText) skip;
            View v = skipTextView.getNativeView();
            if (v != null) {
                v.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        boolean clickable = skipTextView.isClickable() || skipTextView.isClick2();
                        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 手指按下
                            if (clickable) {
                                return true;
                            }
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (clickable) {
                                if (view != null) {
                                    view.onBackPressedAction();
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            // Sets the default text only when the template left it empty, so template text wins.
            if (com.vivo.advv.TextUtils.isEmpty(skipTextView.getText())) {
                skipTextView.setText(StringDecoder.decode(new byte[]{}, 42));
            }
        }

        ViewBase infoViewBase = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 64));
        if (infoViewBase instanceof AdTextView) {
            infoView = (AdTextView) infoViewBase;
        }
        ViewBase starBar = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 178));
        if (starBar instanceof StarRatingView) {
            ratingBar = (StarRatingView) starBar;
        }
        ViewBase score = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 182));
        if (score instanceof NativeText) {
            scoreText = (NativeText) score;
        }
        ViewBase descText = viewBase.findViewBaseByName(StringDecoder2.decode(new byte[]{}, 13));
        if (descText instanceof NativeText) {
            this.descText = (NativeText) descText;
        }
        ViewBase iconImage = viewBase.findViewBaseByName(StringDecoder2.decode(new byte[]{}, 221));
        if (iconImage instanceof NativeImage) {
            this.iconImage = (NativeImage) iconImage;
        }
        closeView = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 67));
    }

    /**
     * Shows background and mask, then hides the card.
     */
    public void showBlurBackground() {
        if (backgroundView != null) {
            backgroundView.setVisibility(1);
        }
        if (maskView != null) {
            maskView.setVisibility(1);
        }
        if (cardView != null) {
            cardView.setVisibility(2);
        }

        MaterialInfo materialInfo = adModel.getBidInfo();
        String bgUrl = (materialInfo == null) ? "" : materialInfo.getClickUrl();
        // The bitmap comes from the first source that succeeds: a live blurred bitmap, then the
        // cached bitmap for the bid info's click URL, then a bundled asset.
        Bitmap maskBitmap = null;
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            maskBitmap = blurBitmap;
        } else {
            if (!TextUtils.isEmpty(bgUrl)) {
                maskBitmap = ResourceCache.getInstance().getBitmap(bgUrl);
            }
            if (maskBitmap == null) {
                maskBitmap = AssetBitmapLoader.loadBitmap(context,
                        StringDecoder2.decode(new byte[]{}, 219));
            }
        }

        if (maskBitmap != null) {
            // Tile the image when its orientation does not fit the screen, otherwise draw it as is
            Paint paint = null;
            // For example, in landscape a 1080x1920 bitmap (height >= width) is tiled through a
            // shader, while a 1920x1080 one is set directly as the mask background. applyBlur only
            // blurs bitmaps that pass this same test, so a bitmap blurred under the current
            // orientation is always tiled.
            if (DeviceScreenUtils.isLandscape(context)) {
                if (maskBitmap.getHeight() >= maskBitmap.getWidth()) {
                    paint = new Paint();
                    paint.setShader(new BitmapShader(maskBitmap, Shader.TileMode.REPEAT,
                            Shader.TileMode.REPEAT));
                }
            } else {
                if (maskBitmap.getHeight() <= maskBitmap.getWidth()) {
                    paint = new Paint();
                    paint.setShader(new BitmapShader(maskBitmap, Shader.TileMode.REPEAT,
                            Shader.TileMode.REPEAT));
                }
            }
            if (maskView != null) {
                if (paint != null) {
                    maskView.setShaderPaint(paint);
                } else {
                    maskView.setBackgroundImg(maskBitmap);
                }
            }
        }
    }

    public void showSkip() {
        if (skipText != null) {
            skipText.setVisibility(1);
        }
    }

    /**
     * A null bitmap hides the ad image instead of clearing it. Empty or null text leaves the
     * current title unchanged.
     */
    public void setImageAndText(String text, Bitmap bgBitmap) {
        if (bgBitmap != null) {
            if (adImage != null) {
                adImage.setBitmap(bgBitmap);
            }
        } else {
            if (adImage != null) {
                adImage.setVisibility(2);
            }
        }
        if (titleText != null && !TextUtils.isEmpty(text)) {
            titleText.setText(text);
        }
    }

    public void displaySkip() {
        if (skipText != null) {
            skipText.setVisibility(1);
        }
    }

    /***************** Card **************/

    public void recycleCard() {
        if (cardView != null) {
            cardView.recycleResources();
        }
    }

    /**
     * Shows the background with value 1 but hides the mask with 2. It then resets the card to
     * state 0 before starting playback, so each show begins from that state.
     */
    public void showCardView() {
        if (backgroundView != null) {
            backgroundView.setVisibility(1);
        }
        if (maskView != null) {
            maskView.setVisibility(2);
        }
        if (cardView != null) {
            cardView.setVisibility(1);
            cardView.setCardState(0);
            cardView.startPlay();
        }
    }

    public void showInfoView() {
        if (infoView != null) {
            infoView.bindAd(adModel);
        }
    }

    public void setCardFlag(boolean flag) {
        if (cardView != null) {
            cardView.setFlag(flag);
        }
    }

    public void setCardListener(WebCallback callback) {
        if (cardView != null) {
            cardView.setCallback(callback);
        }
    }

    public void setCardPaused(boolean paused) {
        if (cardView != null) {
            cardView.setPaused(paused);
        }
    }

    public void setCardProgress(int progress) {
        if (cardView != null) {
            cardView.setProgress(progress);
        }
    }

    /**
     * Uses the values stored by bindAdData; called earlier, it passes nulls and zeros.
     */
    public void bindData() {
        if (cardView != null) {
            cardView.bindData(adModel, sourceId, backUrlInfo, interactionType, interactionStyle);
        }
    }

    public void setCardEnabled(boolean enabled) {
        if (cardView != null) {
            cardView.setClickEnabled(enabled);
        }
    }

    public void hideBackground() {
        if (backgroundView != null) {
            backgroundView.setVisibility(2);
        }
    }

    /**
     * adModel must be non-null, since it is dereferenced immediately. The blur load started at the
     * end may finish after this returns.
     */
    public void bindAdData(AdModel adModel, String sourceAppend, BackUrlInfo backUrlInfo, int type, int style) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceId = sourceAppend;
        adModel.getAdTypeName();
        this.interactionType = type;
        this.interactionStyle = style;
        ensureBlurBitmapLoaded();
    }

    private void ensureBlurBitmapLoaded() {
        // Only a model without a background image path triggers the bid-image load. With a path
        // set, blurBitmap stays null and showBlurBackground uses its fallbacks.
        if (TextUtils.isEmpty(adModel.getBackgroundImagePath())) {
            loadAdImage(adModel);
        }
    }

    /**
     * Fills the rating area from the model's splash info, or hides the rating, score, close,
     * description and icon views when there is none. It returns early when bindAdData has not
     * stored a model.
     */
    public void bindViews(Context context) {
        if (adModel == null) {
            return;
        }
        AdInfo2 s9Info = adModel.getSplashInfo();
        if (s9Info != null) {
            float score = 4;
            if (s9Info != null) {
                score = s9Info.getRatio();
                // Clamps the ratio into 4..5: 3.2 becomes 4, 4.6 stays 4.6, and 6 becomes 5. A
                // missing ratio still shows 4.
                if (score < 4) {
                    score = 4;
                }
                if (score > 5) {
                    score = 5;
                }
            }
            if (ratingBar != null) {
                ratingBar.setRating(score);
            }
            // Score, description and icon are filled only when empty, so values already set in the
            // template are kept.
            if (scoreText != null && com.vivo.advv.TextUtils.isEmpty(scoreText.getText())) {
                scoreText.setText(String.valueOf(score));
            }
            if (descText != null && com.vivo.advv.TextUtils.isEmpty(descText.getText())) {
                String text = s9Info.getImageUrl();
                if (!com.vivo.advv.TextUtils.isEmpty(text)) {
                    // Appends a fixed suffix to the getImageUrl string; an empty string leaves the
                    // description untouched.
                    descText.setText(text + StringDecoder.decode(new byte[]{}, 106));
                }
            }
            if (iconImage != null && com.vivo.advv.TextUtils.isEmpty(iconImage.getSrc())) {
                Drawable drawable = AssetBitmapLoader.loadDrawable(context,
                        StringDecoder.decode(new byte[]{}, 39));
                iconImage.setImageDrawable(drawable, true);
            }
        } else {
            if (ratingBar != null) {
                ratingBar.setVisibility(2);
            }
            if (scoreText != null) {
                scoreText.setVisibility(2);
            }
            if (closeView != null) {
                closeView.setVisibility(2);
            }
            if (descText != null) {
                descText.setVisibility(2);
            }
            if (iconImage != null) {
                iconImage.setVisibility(2);
            }
        }
    }

    public void releaseCard() {
        if (cardView != null) {
            cardView.destroy();
        }
    }

    /**
     * Runs only when the model has bid info, and only for action types 2, 8 or 12. With download
     * enabled, the image is loaded asynchronously; otherwise the cache is read synchronously,
     * which may return null. applyBlur handles a null result.
     */
    private void loadAdImage(AdModel adModel) {
        int type = adModel.getActionType();
        final MaterialInfo materialInfo = adModel.getBidInfo();
        if (materialInfo == null) {
            return;
        }
        final String bgImageUrl = materialInfo.getClickUrl();
        if (type == 2 || type == 8 || type == 12) {
            if (adModel.isDownloadEnabled()) {
                ImageLoader.getInstance().load(bgImageUrl, new ImageLoadCallback() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        applyBlur(bitmap);
                    }
                });
            } else {
                Bitmap bitmap = ResourceCache.getInstance().getBitmap(bgImageUrl);
                applyBlur(bitmap);
            }
        }
    }

    // Blurs the image in the background and keeps the result for showBlurBackground
    private void applyBlur(Bitmap bitmap) {
        // Skips null or recycled bitmaps, models without splash info, and a sort order of 0.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        AdInfo2 s9Info = adModel.getSplashInfo();
        if (s9Info == null) {
            return;
        }
        if (s9Info.getSortOrder() == 0) {
            return;
        }
        // Only an image shaped against the screen is blurred. In portrait, 1200x800 passes and
        // 800x1200 is skipped; landscape reverses this.
        boolean isValid = DeviceScreenUtils.isLandscape(context)
                ? bitmap.getWidth() <= bitmap.getHeight()
                : bitmap.getWidth() >= bitmap.getHeight();
        if (isValid) {
            BitmapUtil.blurAsync(bitmap, 1.0f, 20, new BitmapUtil.BlurCallback() {
                @Override
                public void onSuccess(Bitmap resultBitmap) {
                    // Drops the result if the activity is finishing, so a closing screen does not
                    // keep a new bitmap.
                    if (isActivityFinishing(context)) {
                        return;
                    }
                    if (resultBitmap != null && !resultBitmap.isRecycled()) {
                        blurBitmap = resultBitmap;
                    }
                }

                @Override
                public void onFailure() {
                    LogUtil.logWarning(StringDecoder2.decode(new byte[]{}, 15),
                            StringDecoder2.decode(new byte[]{}, 100));
                }
            });
        }
    }

    /**
     * A non-Activity context always counts as not finishing, so the blur result is kept.
     */
    private boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    public boolean isSkipVisible() {
        // True only when the view was found and its visibility is 1, the value showSkip and
        // displaySkip set.
        return skipText != null && skipText.getVisibility() == 1;
    }

    public boolean isBackgroundVisible() {
        return backgroundView != null && backgroundView.getVisibility() == 1;
    }

    public void resetCard() {
        if (cardView != null) {
            cardView.resetState();
        }
    }
}
