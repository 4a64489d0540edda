/*
 * Builds and fills an app-detail end card: a vertically centred column with an icon, title,
 * description, a hint line, a score row, an action button and an ad info bar. initViews creates
 * every child once in the constructor, then bindAd fills them from an AdModel and showHintSpan or
 * showDefaultHint may later swap the description for a coloured hint. setScene should come before
 * bindAd, because bindAd passes the stored scene to HybridAdHelper. Touch handling records the up
 * coordinates and TouchInfo, which onClick turns into a background AdRequest for the callback set
 * by setBgClick. A one-shot pre-draw listener, added on attach, hands the bound views to
 * AdViewHelper.setAllAds before the first frame.
 */
package com.vivo.mobilead.unified.base.view.card;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.rating.RatingDrawer;
import com.vivo.ad.view.rating.StarRatingView;
import com.vivo.ad.view.dialog.AdDialogListener;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.view.AdInfoBar;
import com.vivo.mobilead.unified.base.view.clickable.BaseAdClickView;
import com.vivo.mobilead.unified.base.view.clickable.RoundImageView;
import com.vivo.mobilead.util.AdDataUtils;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.AdUtil;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.AdViewHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DeviceScreenUtils;
import com.vivo.mobilead.util.HintTextUtils;
import com.vivo.mobilead.util.HybridAdHelper;
import com.vivo.mobilead.util.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

public class AppDetailView extends RelativeLayout implements View.OnClickListener, S1View, ClickStatusCallback {

    private String tagText = StringDecoder2.decryptString(new byte[]{}, 128);
    private String mainText = StringDecoder.decryptString(new byte[]{}, 152);
    private String suffixText = StringDecoder.decryptString(new byte[]{}, 108);
    private AdModel adModel;
    private String sourceTag;
    private LinearLayout rootLayout;
    private RoundImageView imageView;
    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams descParams;
    private TextView titleView;
    private TextView descView;
    private LinearLayout.LayoutParams scoreLayoutParams;
    private StarRatingView ratingView;
    private TextView scoreTextView;
    private AdClickCallback bgClickListener;
    private TextView labelView;
    private TextView sizeView;
    private AdInfoBar adInfoBar;
    private LinearLayout scoreLayout;
    /**
     * Collects start/end coordinates and touch time in onTouchEvent; read back through the
     * ClickStatusCallback getters below.
     */
    private final TouchInfo touchInfo = new TouchInfo();
    private BaseAdClickView actionView;
    private Context context;
    /**
     * Y of the last ACTION_DOWN, compared on ACTION_UP to tell a vertical drag from a tap.
     */
    private float downY;
    /**
     * Passed to HybridAdHelper.bindActionText inside bindAd, so it must be set before binding; it
     * stays 0 otherwise.
     */
    private int scene;
    private TextView hintView;
    /**
     * Marks where the coloured parts of the hint begin in showHintSpan; appended to the hint when
     * absent.
     */
    private String separatorText = StringDecoder2.decryptString(new byte[]{}, 58);
    private String appName = "";
    /**
     * Last ACTION_UP position, in view coordinates (upX/upY) and screen coordinates
     * (upRawX/upRawY), written by dispatchTouchEvent and used by onClick.
     */
    private int upX = 0;
    private int upY = 0;
    private int upRawX = 0;
    private int upRawY = 0;

    public AppDetailView(Context context) {
        this(context, null);
    }

    public AppDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Children are added in display order: icon, title, description, hint, score row, action
     * button, info bar; the whole column is centred inside this RelativeLayout.
     */
    private void initViews(Context context) {
        this.context = context;
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER);

        // The second argument is the corner radius, 16 dp converted to pixels.
        imageView = new RoundImageView(context, DensityUtils.dip2px(context, 16));
        LinearLayout.LayoutParams image1Params = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 65.33f),
                DensityUtils.dip2px(context, 65.33f)
        );
        imageView.setLayoutParams(image1Params);
        rootLayout.addView(imageView);

        titleView = new TextView(context);
        titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleParams.topMargin = DensityUtils.dip2px(context, 12f);
        titleView.setLayoutParams(titleParams);
        // Titles wider than 181 dp are cut to one line ending in an ellipsis.
        titleView.setMaxWidth(DensityUtils.dip2px(context, 181));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        titleView.setIncludeFontPadding(false);
        titleView.setTypeface(Typeface.create(StringDecoder.decryptString(new byte[]{}, 20), Typeface.NORMAL));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(Color.BLACK);
        rootLayout.addView(titleView);

        descView = new TextView(context);
        descParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        descParams.topMargin = DensityUtils.dip2px(context, 4f);
        descParams.bottomMargin = DensityUtils.dip2px(context, 4f);
        descView.setLayoutParams(descParams);
        // Size is given in pixels from a dp conversion, so it matches 12 dp.
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 12f));
        descView.setMaxLines(2);
        // Landscape allows a wider description (480 dp) than portrait (300 dp); the orientation is
        // read once, when the view is built.
        descView.setMaxWidth(DensityUtils.dip2px(context, DeviceScreenUtils.isLandscape(getContext()) ? 480f : 300f));
        descView.setGravity(Gravity.CENTER);
        descView.setIncludeFontPadding(false);
        descView.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 86)));
        rootLayout.addView(descView);

        hintView = new TextView(getContext());
        LinearLayout.LayoutParams hintViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintViewLp.gravity = Gravity.CENTER;
        hintViewLp.topMargin = DensityUtils.dip2px(getContext(), 8f);
        hintViewLp.bottomMargin = DensityUtils.dip2px(getContext(), 8f);
        hintView.setLayoutParams(hintViewLp);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hintView.setLines(1);
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        hintView.setTypeface(Typeface.DEFAULT_BOLD);
        hintView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        // Stays hidden until showHintSpan or showDefaultHint fills it, which also hides descView.
        hintView.setVisibility(GONE);
        rootLayout.addView(hintView, hintViewLp);

        // Horizontal score row: stars, numeric score, divider, category label, divider, size.
        scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        scoreLayout.setLayoutParams(scoreLayoutParams);
        rootLayout.addView(scoreLayout, scoreLayoutParams);

        ratingView = new StarRatingView(context);
        LinearLayout.LayoutParams scoreTextLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        scoreTextLayoutParams.setMargins(DensityUtils.dip2px(getContext(), 3), 0, 0, 0);
        scoreTextView = new TextView(getContext());
        scoreTextView.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 214)));
        scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        scoreLayout.addView(ratingView);
        scoreLayout.addView(scoreTextView, scoreTextLayoutParams);

        View line1 = new View(context);
        View line2 = new View(context);
        // Both dividers share one params object: 1 dp wide, 8 dp tall, 5 dp margins on each side.
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 1),
                DensityUtils.dip2px(context, 8)
        );
        lineLayoutParams.leftMargin = DensityUtils.dip2px(context, 5);
        lineLayoutParams.rightMargin = DensityUtils.dip2px(context, 5);
        line1.setLayoutParams(lineLayoutParams);
        line1.setBackgroundColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 68)));
        line2.setLayoutParams(lineLayoutParams);
        line2.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 100)));

        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        labelView.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 234)));
        Drawable brushIcon = com.vivo.mobilead.util.AssetBitmapLoader.loadDrawable(context, StringDecoder.decryptString(new byte[]{}, 237));
        // The icon is optional; without it the label shows text only.
        if (brushIcon != null) {
            // Bounds come from the drawable's own width and height run through dip2px, so an icon
            // 10 units wide is drawn at 10 dp.
            brushIcon.setBounds(
                    0,
                    0,
                    DensityUtils.dip2px(context, brushIcon.getMinimumWidth()),
                    DensityUtils.dip2px(context, brushIcon.getIntrinsicHeight())
            );
            labelView.setCompoundDrawables(brushIcon, null, null, null);
            labelView.setCompoundDrawablePadding(DensityUtils.dip2px(context, 5));
        }
        scoreLayout.addView(line1);
        scoreLayout.addView(labelView);

        sizeView = new TextView(context);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        sizeView.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 238)));
        scoreLayout.addView(line2);
        scoreLayout.addView(sizeView);

        LinearLayout.LayoutParams actionViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        actionView = new BaseAdClickView(context);
        if (DeviceScreenUtils.isLandscape(context)) {
            actionView.setLandscapeStyle();
        } else {
            actionView.setPortraitStyle();
        }

        // Scroll-based clicking on the action button is turned off for this card.
        actionView.setScrollClcikEnable(false);
        actionViewLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 27.67f);
        actionViewLayoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 12f);
        rootLayout.addView(actionView, actionViewLayoutParams);

        adInfoBar = new AdInfoBar(context);
        rootLayout.addView(adInfoBar);

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(rootLayout, relativeLayoutParams);
        // Taps anywhere on the card that no child consumes reach onClick.
        setOnClickListener(this);
    }

    /**
     * Fills every child from the model; the score row is shown only for app ads whose splash info
     * gives a score other than -1.
     */
    public void bindAd(@NonNull AdModel adModel, String sourceTag) {
        this.adModel = adModel;
        this.sourceTag = sourceTag;
        String titleUrl = AdDataUtils.getTitle(adModel);
        Bitmap bitmap = null;
        // Only URLs with the decoded suffix go through the asynchronous loader; any other URL,
        // including an empty one, is looked up in ResourceCache.
        if (!TextUtils.isEmpty(titleUrl) && titleUrl.endsWith(StringDecoder2.decryptString(new byte[]{}, 221))) {
            // Loaded asynchronously; the data is handed to the image view on the UI thread
            ImageLoader.getInstance().load(titleUrl, new ImageLoadCallback() {
                // Runs off the UI thread, so the bytes are posted back to the view before they
                // touch imageView.
                @Override
                public void onDataLoaded(String url, final byte[] data, final File file) {
                    super.onDataLoaded(url, data, file);
                    AppDetailView.this.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            imageView.setImageData(data, file);
                        }
                    });
                }
            });
        } else {
            bitmap = ResourceCache.getInstance().getBitmap(titleUrl);
        }
        // In the asynchronous branch bitmap is still null here, so the icon is cleared until the
        // posted data arrives.
        imageView.setImageBitmap(bitmap);
        // The title starts as AdDataUtils.getClickUrl's value and is replaced by the app name only
        // for app ads that carry splash info.
        appName = AdDataUtils.getClickUrl(adModel);
        if (AdValidator.isAppAd(adModel)) {
            AdInfo2 adInfo = adModel.getSplashInfo();
            if (adInfo != null) {
                appName = adInfo.getAppName();
            }
        }
        titleView.setText(appName);
        descView.setText(AdDataUtils.getIconUrl(adModel));
        AdInfo2 adInfo = adModel.getSplashInfo();
        // -1 means no score; it stays -1 when splash info is absent, which hides the score row
        // below.
        float appScore = -1;
        long appSize = 0;
        String appClassity = "";
        if (adInfo != null) {
            appScore = adInfo.getRatio();
            appClassity = adInfo.getCategory();
            appSize = adInfo.getSize();
        }

        if (AdValidator.isAppAd(adModel)) {
            if (appScore == -1) {
                setLlScoreState(false);
            } else {
                setLlScoreState(true);
                ratingView.setRating(appScore);
                setAppTextScore(appScore);
                labelView.setText(appClassity);
                try {
                    // Integer division by 1024: a size of 5,000,000 is shown as 4882 followed by
                    // the decoded unit text.
                    sizeView.setText(appSize / 1024 + StringDecoder.decryptString(new byte[]{}, 40));
                } catch (Exception e) {
                }
            }
        } else {
            setLlScoreState(false);
        }

        actionView.setText(adModel);

        HybridAdHelper.bindActionText(getContext(), scene, adModel, actionView);

        // Data is set first, then updated, then the layout matching the current orientation is
        // applied.
        adInfoBar.setAdData(adModel, true, sourceTag);
        adInfoBar.updateAdData(adModel, sourceTag);
        if (DeviceScreenUtils.isLandscape(context)) {
            adInfoBar.applyLandscapeLayout();
        } else {
            adInfoBar.applyPortraitLayout();
        }
    }

    /**
     * Shows the first slot item's text as a three-coloured hint in place of the description;
     * nothing changes if there is no first item or its text is empty.
     */
    public void showHintSpan(AdModel adModel) {
        if (adModel.getSlotInfo() != null && adModel.getSlotInfo().getSlotItems() != null) {
            List<AdMaterial> materialList = adModel.getSlotInfo().getSlotItems();
            if (materialList != null && materialList.size() > 0) {
                AdMaterial materialInfo = materialList.get(0);
                if (materialInfo != null && materialInfo.getText() != null && !materialInfo.getText().isEmpty()) {
                    String hint = materialInfo.getText();
                    if (adModel.getSplashInfo() != null && adModel.getSlotInfo() != null) {
                        String packageName = adModel.getSplashInfo().getPackageName();
                        // When the advertised package is already installed, the hint text is
                        // replaced and the shared material is changed in place to action type 10
                        // with a new action text.
                        if (AdJumpHelper.isPackageInstalled(getContext(), packageName)) {
                            hint = StringDecoder.decryptString(new byte[]{}, 126);
                            materialInfo.setActionType(10);
                            materialInfo.setActionText(StringDecoder2.decryptString(new byte[]{}, 8));
                        }
                    }
                    // Appending the separator when it is missing gives indexOf below a position to
                    // split at.
                    if (!hint.contains(separatorText)) {
                        hint += separatorText;
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
                    int indexOfTagText = hint.indexOf(separatorText);
                    if (indexOfTagText != -1) {
                        // Three colored parts: before the separator, two characters from it, and the rest
                        ForegroundColorSpan tagSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 194)));
                        spannableStringBuilder.setSpan(tagSpan, 0, indexOfTagText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan mainSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 207)));
                        // The middle span covers two characters from the separator: with the
                        // separator at index 5 of a 12-character hint, the spans are 0–5, 5–7 and
                        // 7–12.
                        spannableStringBuilder.setSpan(mainSpan, indexOfTagText, indexOfTagText + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan suffixSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 9)));
                        spannableStringBuilder.setSpan(suffixSpan, indexOfTagText + 2, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hintView.setText(spannableStringBuilder);
                        hintView.setVisibility(VISIBLE);
                        descView.setVisibility(GONE);
                    }
                }
            }
        }
    }

    public void showDefaultHint() {
        // The four decoded strings are combined by HintTextUtils into one styled hint; unlike
        // showHintSpan this ignores the model.
        SpannableStringBuilder spannableStringBuilder = HintTextUtils.buildHint(StringDecoder.decryptString(new byte[]{}, 88), StringDecoder2.decryptString(new byte[]{}, 48), StringDecoder.decryptString(new byte[]{}, 233), StringDecoder.decryptString(new byte[]{}, 245));
        hintView.setText(spannableStringBuilder);
        hintView.setVisibility(VISIBLE);
        descView.setVisibility(GONE);
    }

    public void setDialogListener(AdDialogListener listener) {}

    /**
     * Rounds to one decimal and never shows less than 4.0: 3.46 becomes round(34.6)=35, i.e. 3.5,
     * raised to 4.0, while 4.26 becomes 4.3.
     */
    private void setAppTextScore(float appTotalStar) {
        float score = Math.round(appTotalStar * 10) / 10f;
        if (score < 4f) {
            score = 4f;
        }
        if (scoreTextView != null) {
            scoreTextView.setText(String.valueOf(score));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row's height, so the button below does not move when
     * there is no score.
     */
    private void setLlScoreState(boolean state) {
        if (state) {
            scoreLayout.setVisibility(VISIBLE);
        } else {
            scoreLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Captures the up position before children see the event, so onClick gets it even when a child
     * handles the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                upRawX = (int) ev.getRawX();
                upRawY = (int) ev.getRawY();
                upX = (int) ev.getX();
                upY = (int) ev.getY();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on every attach and removed on its first pre-draw, so setAllAds runs once per
        // attach.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onClick(View v) {
        if (bgClickListener != null) {
            // Combines the coordinates saved in dispatchTouchEvent with the BACKGROUND source,
            // then adds click status from the view before forwarding.
            AdRequest adRequest = AdRequest.create(upRawX, upRawY, upX, upY, false, ApiConfig.AdSourceInfo.BACKGROUND).setView(v);
            AdUtil.fillClickStatus(v, adRequest);
            bgClickListener.onAdClick(v, adRequest);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing again covers a detach that happens before the first pre-draw ran.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * Removes itself first so later frames do not call setAllAds again; returning true lets the
     * frame draw.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            AdViewHelper.setAllAds(getContext(), adModel, titleView, appName, actionView, AppDetailView.this, RatingDrawer.RatingPosition.RIGHT, 2);
            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // The end point and touch time are recorded even when the gesture then turns out to be
            // a scroll.
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                // A vertical move counts as a scroll, not a click
                if (Math.abs(event.getY() - downY) > 1) {
                    // Returning before super.onTouchEvent skips the click that would otherwise
                    // fire, so onClick is not reached after more than 1 px of vertical travel.
                    return true;
                }
                break;
            // Falls through to default with no break; a cancel still stamps the touch time.
            case MotionEvent.ACTION_CANCEL:
                touchInfo.setTouch(true, System.currentTimeMillis());
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * The icon is wired to the same callback, so icon taps are reported like background taps.
     */
    public void setBgClick(AdClickCallback clickListener) {
        this.bgClickListener = clickListener;
        imageView.setOnADWidgetClickListener(clickListener);
    }

    public void setBtnClick(AdClickCallback clickListener) {
        if (actionView != null) {
            actionView.setOnAWClickListener(clickListener);
        }
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
