/*
 * Builds a full-screen interstitial ad frame: a root layout holding a centered vertical container
 * with a top close icon, subclass-supplied content and a bottom close button, plus an optional
 * column of feedback options, an optional looping background animation and an ad dialog attached
 * to the anchor view. The constructor runs a fixed sequence: views first, then subclass extras,
 * animation and dialog, because the later steps add children to the root layout and anchor view.
 * Taps on either close control go to the CloseListener. After attachment a pre-draw listener
 * reports the anchor view's screen rectangle once. setInterstitialStyle switches which close
 * control shows.
 */
package com.vivo.ad.interstitial;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.dialog.AdDialog;
import com.vivo.ad.model.AdDownloadInfo;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.ad.view.LottieAnimationView2;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.callback.AdWidgetClickable;
import com.vivo.mobilead.unified.base.view.clickable.AdPlaceholderView;
import com.vivo.mobilead.unified.base.view.clickable.InterstitialTouchClickView;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.AdViewUtils;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DeviceScreenUtils;
import com.vivo.mobilead.util.HybridAdHelper;
import com.vivo.mobilead.util.LogUtil;

/**
 * Subclasses fill in the ad body through initAdContent and initExtraViews, and may override the
 * empty show-changed hooks, createRootLayout and getRootWidth.
 */
public abstract class InterstitialAdView extends FrameLayout {

    /**
     * Must be assigned before setupDialog runs in the constructor, since that method calls addView
     * on it; the pre-draw listener also reads it.
     */
    public InterstitialTouchClickView anchorView;
    public AdModel adModel;
    public int adStyle;
    public String sourceId;
    public AdParams adParams;
    public AdClickCallback widgetClickListener;
    public CloseListener closeListener;
    public AnchorRectListener onShowListener;
    /**
     * Set to 0, 1 or 2 by whichever feedback option was tapped, then passed to the feedback
     * dialog.
     */
    public int feedbackChoice;
    public RelativeLayout rootLayout;
    public LinearLayout layoutContainer;
    public TextView sloganText;
    public TextView titleText;
    public TextView descText;

    private FrameLayout closeLayout;
    private Button closeButton;
    public Button bottomCloseButton;
    public AdDialog dialogView;
    /**
     * Layout mode read by updateLayoutByStyle; only 0 and 1 change anything there.
     */
    private int style = 0;
    /**
     * Stays null when no cached animation is available or loading fails, which isAnimationVisible
     * relies on.
     */
    private LottieAnimationView2 lottieView;
    private LinearLayout privacyPolicyLayout;
    public TextView tagText;
    public TextView warningText;
    public TextView detailText;

    /**
     * Privacy column top margins used by updateLayoutByStyle: 20dp for style 1 and portrait style
     * 0, 45dp for the other orientation in style 0.
     */
    private float topMarginDp = 20f;
    private float topMarginLandscapeDp = 45f;

    public interface CloseListener {
        void onClose();
    }

    public interface AnchorRectListener {
        void onAnchorRect(int left, int top, int right, int bottom);
    }

    /**
     * The field initializers (closeClickListener, preDrawListener, style) have already run by the
     * time initViews is called, so the close controls get a non-null listener.
     */
    public InterstitialAdView(Context context, AdModel adModel, AdInfo2 adInfo, InterstitialParams interstitialParams,
                              String posId, AdClickCallback widgetClickListener, AdParams adParams, int style) {
        super(context);
        this.adStyle = style;
        this.adParams = adParams;
        this.adModel = adModel;
        this.sourceId = posId;
        this.widgetClickListener = widgetClickListener;
        // initViews must come first: it creates rootLayout and layoutContainer, which every later
        // step adds into.
        this.initViews();
        this.initExtraViews();
        this.initLottieAnimation();
        this.setupDialog(adModel, context);
        HybridAdHelper.sendHybridRequest(context, adModel);
    }

    /**
     * Adds the animation only when the slot's shake config reports success, has a non-empty URL
     * and that URL is already in the bitmap cache; otherwise nothing is added and lottieView stays
     * null.
     */
    private void initLottieAnimation() {
        if (this.adModel != null && this.adModel.getSlotInfo() != null && this.adModel.getSlotInfo().getShakeConfig() != null) {
            AdDownloadInfo info = this.adModel.getSlotInfo().getShakeConfig();
            if (info != null && info.isSuccess() && !TextUtils.isEmpty(info.getDownloadUrl()) && ResourceCache.getInstance().existsInBitmapCache(info.getDownloadUrl())) {
                this.lottieView = new LottieAnimationView2(this.getContext());
                this.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.lottieView.loop(true);

                try {
                    this.lottieView.loadAnimation(ResourceCache.getInstance().getBitmapPath(this.getContext(), info.getDownloadUrl()), info.getDownloadUrl());
                } catch (Exception e) {
                    // On a load exception the view is discarded before it is ever added, so the
                    // root keeps no background or click handling from it.
                    LogUtil.logStackTrace(e);
                    this.lottieView = null;
                    return;
                }

                // Drop the animation and its click handling if it can't be loaded
                this.lottieView.setOnCompositionLoadedListener(new LottieAnimationView2.OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(boolean success) {
                        // Undoes exactly what the success path below set up: the child view, the
                        // background color and the widget click listener.
                        if (!success && InterstitialAdView.this.rootLayout != null) {
                            InterstitialAdView.this.rootLayout.removeView(InterstitialAdView.this.lottieView);
                            InterstitialAdView.this.rootLayout.setBackgroundColor(0);
                            if (InterstitialAdView.this.rootLayout instanceof AdWidgetClickable) {
                                ((AdWidgetClickable) InterstitialAdView.this.rootLayout).setOnADWidgetClickListener(null);
                            }

                            InterstitialAdView.this.rootLayout.setClickable(false);
                            InterstitialAdView.this.lottieView = null;
                        }

                    }
                });
                // -1, -1 is MATCH_PARENT in both directions, so the animation fills the root
                // behind the later-added container.
                this.rootLayout.addView(this.lottieView, -1, -1);
                this.rootLayout.setBackgroundColor(ColorUtils.parseColor(info.getMessage()));
                // Makes the whole root area clickable for the ad, but only when the root type
                // supports widget clicks.
                if (this.rootLayout instanceof AdWidgetClickable) {
                    ((AdWidgetClickable) this.rootLayout).setOnADWidgetClickListener(this.widgetClickListener);
                }

            }
        }
    }

    public abstract void initExtraViews();

    /**
     * Builds three stacked tappable labels; each records its index in feedbackChoice, reports the
     * ad status and opens the feedback dialog.
     */
    private View createPrivacyPolicyLayout() {
        this.privacyPolicyLayout = new LinearLayout(this.getContext());
        this.privacyPolicyLayout.setOrientation(LinearLayout.VERTICAL);
        this.privacyPolicyLayout.setId(AdViewUtils.generateViewId());

        // Rounded on the left side only
        float radius = DensityUtils.dp2px(this.getContext(), 3.0F);
        // GradientDrawable radii come in x/y pairs per corner, ordered top-left, top-right,
        // bottom-right, bottom-left, so indices 0-1 and 6-7 carry the radius.
        float[] radii = new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius};
        int padding = DensityUtils.dp2px(this.getContext(), 3.0F);

        TextView firstOptionView = new TextView(this.getContext());
        firstOptionView.setText(StringDecoder.decryptString(new byte[]{},102));
        firstOptionView.setId(AdViewUtils.generateViewId());
        firstOptionView.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 165)));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 10dp.
        firstOptionView.setTextSize(1, 10.0F);
        firstOptionView.setPadding(padding, padding, padding, padding);
        Drawable drawable = this.createRoundedBackground(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 9)), radii);
        firstOptionView.setBackground(drawable);
        LinearLayout.LayoutParams firstOptionParams = new LinearLayout.LayoutParams(-2, -2);

        TextView secondOptionView = new TextView(this.getContext());
        secondOptionView.setText(StringDecoder.decryptString(new byte[]{},176));
        secondOptionView.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 201)));
        secondOptionView.setTextSize(1, 10.0F);
        secondOptionView.setPadding(padding, padding, padding, padding);
        drawable = this.createRoundedBackground(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 56)), radii);
        secondOptionView.setBackground(drawable);
        LinearLayout.LayoutParams secondOptionParams = new LinearLayout.LayoutParams(-2, -2);
        // The second and third labels get a 4dp gap above them; the first sits flush at the top.
        secondOptionParams.topMargin = DensityUtils.dp2px(this.getContext(), 4.0F);

        TextView thirdOptionView = new TextView(this.getContext());
        thirdOptionView.setText(StringDecoder2.decryptString(new byte[]{},31));
        thirdOptionView.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 12)));
        thirdOptionView.setTextSize(1, 10.0F);
        thirdOptionView.setPadding(padding, padding, padding, padding);
        drawable = this.createRoundedBackground(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 53)), radii);
        thirdOptionView.setBackground(drawable);
        LinearLayout.LayoutParams thirdOptionParams = new LinearLayout.LayoutParams(-2, -2);
        thirdOptionParams.topMargin = DensityUtils.dp2px(this.getContext(), 4.0F);

        this.privacyPolicyLayout.addView(firstOptionView, firstOptionParams);
        this.privacyPolicyLayout.addView(secondOptionView, secondOptionParams);
        this.privacyPolicyLayout.addView(thirdOptionView, thirdOptionParams);

        secondOptionView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                InterstitialAdView.this.feedbackChoice = 1;
                AdReportHelper.reportAdStatus(InterstitialAdView.this.adModel, InterstitialAdView.this.sourceId);
                InterstitialAdView.this.showFeedbackDialog();
            }
        });
        firstOptionView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                InterstitialAdView.this.feedbackChoice = 0;
                AdReportHelper.reportAdStatus(InterstitialAdView.this.adModel, InterstitialAdView.this.sourceId);
                InterstitialAdView.this.showFeedbackDialog();
            }
        });
        thirdOptionView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                InterstitialAdView.this.feedbackChoice = 2;
                AdReportHelper.reportAdStatus(InterstitialAdView.this.adModel, InterstitialAdView.this.sourceId);
                InterstitialAdView.this.showFeedbackDialog();
            }
        });
        return this.privacyPolicyLayout;
    }

    /**
     * Places the column 16dp wide, top-aligned with the container and to its left (RelativeLayout
     * rules 6 and 0), so layoutContainer must already exist with its id set.
     */
    private RelativeLayout.LayoutParams getPrivacyPolicyParams() {
        int topMargin;
        // Orientation value 2 gets a 10dp top margin, any other value 20dp; updateLayoutByStyle
        // later overwrites this through setPrivacyTopMargin.
        if (2 == DensityUtils.getOrientation(this.getContext())) {
            topMargin = DensityUtils.dp2px(this.getContext(), 10.0F);
        } else {
            topMargin = DensityUtils.dp2px(this.getContext(), 20.0F);
        }

        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this.getContext(), 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.topMargin = topMargin;
        privacyParams.addRule(6, this.layoutContainer.getId());
        privacyParams.addRule(0, this.layoutContainer.getId());
        return privacyParams;
    }

    private void initViews() {
        this.rootLayout = this.createRootLayout();
        // The container is getRootWidth wide and wraps its height; rule 13 centers it in the root.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(this.getRootWidth(), -2);
        containerParams.addRule(13);
        this.layoutContainer = new LinearLayout(this.getContext());
        this.layoutContainer.setOrientation(LinearLayout.VERTICAL);
        this.layoutContainer.setId(AdViewUtils.generateViewId());
        this.rootLayout.addView(this.layoutContainer, containerParams);
        // The privacy column is created only here, so privacyPolicyLayout stays null when the
        // validator says not to show it.
        if (AdValidator.shouldShowPrivacyPolicy(this.adModel)) {
            View privacyView = this.createPrivacyPolicyLayout();
            RelativeLayout.LayoutParams privacyParams = this.getPrivacyPolicyParams();
            this.rootLayout.addView(privacyView, privacyParams);
        }

        this.addView(this.rootLayout, new ViewGroup.LayoutParams(-1, -1));
        // Order sets the container's child order: top close icon, then subclass content, then the
        // bottom close button.
        this.initCloseButton();
        this.initAdContent();
        this.initActionButton();
    }

    public RelativeLayout createRootLayout() {
        return new AdPlaceholderView(this.getContext());
    }

    /**
     * Routes the dialog's show and dismiss to onFeedbackShowChanged so subclasses can react, for
     * example by pausing.
     */
    private void showFeedbackDialog() {
        FeedbackDialog dialog = new FeedbackDialog(this.getContext(), this.adModel, this.sourceId);
        dialog.setStateListener(new FeedbackDialog.StateListener() {
            public void dismiss() {
                InterstitialAdView.this.onFeedbackShowChanged(false);
            }

            public void onShow() {
                InterstitialAdView.this.onFeedbackShowChanged(true);
            }
        });
        dialog.show(this.feedbackChoice);
    }

    public void onFeedbackShowChanged(boolean isShowing) {
    }

    /**
     * The 15.33dp icon sits inside a 25dp frame aligned right (gravity 5); gravity 21 is right
     * plus vertical center inside that frame.
     */
    public void initCloseButton() {
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(this.getContext(), 15.33F), DensityUtils.dp2px(this.getContext(), 15.33F));
        btnParams.gravity = 21;
        this.closeButton = new Button(this.getContext());
        // Being non-clickable, the icon does not consume touches, so they reach closeLayout and
        // its larger 25dp hit area triggers the close listener.
        this.closeButton.setClickable(false);
        Drawable closeDrawable = AssetBitmapLoader.loadDrawable(this.getContext(), StringDecoder2.decryptString(new byte[]{},23));
        this.closeButton.setBackgroundDrawable(closeDrawable);
        this.closeButton.setLayoutParams(btnParams);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(this.getContext(), 25.0F), DensityUtils.dp2px(this.getContext(), 25.0F));
        layoutParams.gravity = 5;
        this.closeLayout = new FrameLayout(this.getContext());
        this.closeLayout.setLayoutParams(layoutParams);
        this.closeLayout.addView(this.closeButton);
        this.layoutContainer.addView(this.closeLayout);
        this.closeLayout.setOnClickListener(this.closeClickListener);
    }

    /**
     * A 33dp button centered horizontally (gravity 1) with 27dp above it; it shares
     * closeClickListener with the top icon.
     */
    public void initActionButton() {
        this.bottomCloseButton = new Button(this.getContext());
        Drawable buttonDrawable = AssetBitmapLoader.loadDrawable(this.getContext(), StringDecoder2.decryptString(new byte[]{},184));
        this.bottomCloseButton.setBackgroundDrawable(buttonDrawable);
        int size = DensityUtils.dp2px(this.getContext(), 33.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.topMargin = DensityUtils.dp2px(this.getContext(), 27.0F);
        params.gravity = 1;
        this.bottomCloseButton.setLayoutParams(params);
        this.layoutContainer.addView(this.bottomCloseButton);
        this.bottomCloseButton.setOnClickListener(this.closeClickListener);
    }

    public abstract void initAdContent();

    /**
     * Does nothing when no CloseListener has been set, so taps before setOnCloseListener are
     * ignored.
     */
    public View.OnClickListener closeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (InterstitialAdView.this.closeListener != null) {
                InterstitialAdView.this.closeListener.onClose();
            }

        }
    };

    /**
     * 266.67dp is the default container width; subclasses can override it, as initViews reads it
     * through this method.
     */
    public int getRootWidth() {
        return DensityUtils.dp2px(this.getContext(), 266.67F);
    }

    public int getViewVisible() {
        // Returns -1 when the root was never created, otherwise one of the View visibility
        // constants.
        return this.rootLayout == null ? -1 : this.rootLayout.getVisibility();
    }

    public boolean isAnimationVisible() {
        // False once a failed load has nulled the view, while it is detached, or before it has a
        // drawable.
        return this.lottieView != null && this.lottieView.isAttachedToWindow() && this.lottieView.getDrawable() != null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach; the listener only removes itself after it has reported a
        // rectangle.
        this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    // Reports the anchor view's screen bounds once, as soon as they are available
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (InterstitialAdView.this.onShowListener != null && InterstitialAdView.this.anchorView != null) {
                int[] locations = DeviceScreenUtils.getLocationOnScreen(InterstitialAdView.this.anchorView);
                int[] endPoints = DeviceScreenUtils.getGlobalVisibleCorner(InterstitialAdView.this.anchorView);
                if (locations != null && locations.length > 1 && endPoints != null && endPoints.length > 1) {
                    // Right and bottom are location plus the corner values, e.g. location (100,
                    // 200) with corner (300, 150) gives (100, 200, 400, 350).
                    InterstitialAdView.this.onShowListener.onAnchorRect(locations[0], locations[1], locations[0] + endPoints[0], locations[1] + endPoints[1]);
                    InterstitialAdView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                }
            }

            return true;
        }
    };

    /**
     * The first call builds the dialog and pins it to the anchor's right edge (rule 11); later
     * calls reuse the same dialog and only update it from a fresh builder, so ids and placement
     * are kept.
     */
    public void setupDialog(AdModel adModel, Context context) {
        AdDialog.Builder builder = new AdDialog.Builder(context, adModel, this.sourceId);
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InterstitialAdView.this.onDialogShowChanged(true);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InterstitialAdView.this.onDialogShowChanged(false);
            }
        });
        if (this.dialogView == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(11);
            this.dialogView = builder.build();
            this.dialogView.setId(AdViewUtils.generateViewId());
            this.anchorView.addView(this.dialogView, params);
        } else {
            this.dialogView.update(builder);
        }

    }

    /**
     * Empty hook receiving the ad dialog's show and dismiss events; subclasses override it to
     * react.
     */
    public void onDialogShowChanged(boolean isShowing) {
    }

    /**
     * Replaces the bottom button's layout params each call and needs both close controls built, so
     * it is only usable after construction.
     */
    public void updateLayoutByStyle() {
        int btnSize = DensityUtils.dp2px(this.getContext(), 33.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnSize, btnSize);
        int orientation = DensityUtils.getOrientation(this.getContext());
        if (this.style == 0) {
            // Style 0 with orientation 1 shows only the bottom button with 27dp above it; any
            // other orientation shows only the top icon and pushes the privacy column down to
            // 45dp.
            if (orientation == 1) {
                params.topMargin = DensityUtils.dp2px(this.getContext(), 27.0F);
                params.gravity = 1;
                this.bottomCloseButton.setLayoutParams(params);
                this.bottomCloseButton.setVisibility(VISIBLE);
                this.closeLayout.setVisibility(GONE);
                this.setPrivacyTopMargin(this.topMarginDp);
            } else {
                this.closeLayout.setVisibility(VISIBLE);
                this.bottomCloseButton.setVisibility(GONE);
                this.setPrivacyTopMargin(this.topMarginLandscapeDp);
            }
        } else if (this.style == 1) {
            this.bottomCloseButton.setVisibility(VISIBLE);
            this.closeLayout.setVisibility(GONE);
            if (orientation == 1) {
                params.topMargin = DensityUtils.dp2px(this.getContext(), 27.0F);
            } else {
                params.topMargin = DensityUtils.dp2px(this.getContext(), 13.0F);
            }

            params.gravity = 1;
            this.bottomCloseButton.setLayoutParams(params);
            this.setPrivacyTopMargin(this.topMarginDp);
        }

    }

    public void setPrivacyTopMargin(float topDp) {
        // The cast holds because the column was added to rootLayout with RelativeLayout params;
        // the null check covers the case where it was never created.
        if (AdValidator.shouldShowPrivacyPolicy(this.adModel)) {
            if (this.privacyPolicyLayout != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.privacyPolicyLayout.getLayoutParams();
                params.topMargin = DensityUtils.dp2px(this.getContext(), topDp);
                this.privacyPolicyLayout.setLayoutParams(params);
            }

        }
    }

    /**
     * Stores the mode before relayout so updateLayoutByStyle reads the new value; values other
     * than 0 and 1 leave the layout unchanged.
     */
    public void setInterstitialStyle(int style) {
        this.style = style;
        this.updateLayoutByStyle();
    }

    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnShowListener(AnchorRectListener listener) {
        this.onShowListener = listener;
    }

    /**
     * Returns a solid fill of colorInt with the given per-corner radii, used for the feedback
     * labels.
     */
    public Drawable createRoundedBackground(int colorInt, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colorInt);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
