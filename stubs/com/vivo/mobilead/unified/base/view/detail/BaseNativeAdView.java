// Stand-in for the ad SDK's base of a native ad view, which the tree lacks: a frame with a root
// layout that binds an ad and its parameters (each kind lays out its material in onMaterialBound),
// makes the parts the kinds put together (material containers, image and title views, the info row
// and its rounded background, the progress tag, the action button), loads the ad's pictures, and
// tells the click report about itself, its button and its close button. The SDK's video player and
// its reports are not in the tree; the hooks they would call do nothing here.
package com.vivo.mobilead.unified.base.view.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdTagView;
import com.vivo.mobilead.listener.ClickInfoView;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.clickable.AdButtonView;
import com.vivo.mobilead.util.AdDataUtils;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.AdUtil;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.loader.ImageLoader;
import com.vivo.mobilead.util.view.ViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseNativeAdView extends FrameLayout implements ClickInfoView {
    protected final Context context;
    protected final Context hostContext;
    protected final Context appContext;
    /** The scale the layouts multiply their sizes by (1: as designed). */
    protected float density = 1.0f;
    protected AdModel adModel;
    protected AdParams adParams;
    protected int containerConfig;
    protected RelativeLayout rootLayout;
    protected MediaContainerView containerLayout;
    protected MediaContainerView mediaView;
    protected RelativeLayout rl_closebtn;
    protected RelativeLayout closeLayout;
    protected View actionView;
    protected ViewGroup materialContainer;
    protected View clickAreaRoot;
    protected AdClickCallback clickAreaCallback;
    protected View adMarkView;
    protected View playTipView;
    protected ImageView coverImage;
    protected LinearLayout actionLinks;
    protected int materialState;
    protected boolean clicked;
    protected MediaListener mediaListener;
    protected AdClickCallback btnClickListener;
    protected AdClickCallback widgetClickListener;
    protected View.OnClickListener clickListener;

    public BaseNativeAdView(Context context) {
        this(context, null, 0);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.hostContext = context;
        this.appContext = context.getApplicationContext();
        rootLayout = new RelativeLayout(context);
        addView(rootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickAreaRoot = rootLayout;
    }

    /** Binds the ad and lays out its material. */
    public void bindAd(AdModel model, AdParams params) {
        this.adModel = model;
        this.adParams = params;
        onMaterialBound(model, params);
    }

    public abstract void onMaterialBound(AdModel model, AdParams params);

    /** The smallest size, in dp, the kind can be shown at. */
    public abstract int[] getMinSize();

    public int getMaterialContainerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getMaterialContainerHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** A container of the ad's video. */
    public MediaContainerView createMediaView() {
        MediaContainerView view = new VideoMediaContainerView(hostContext, containerConfig);
        view.setLayoutParams(new ViewGroup.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));
        return view;
    }

    public ImageView createImageView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public TextView createTitleView(int maxLines, AdModel model) {
        TextView title = new TextView(context);
        title.setMaxLines(maxLines);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(AdDataUtils.getTitle(model));
        return title;
    }

    /** The view that holds the ad's material. */
    public void bindMaterialView(View view, AdModel model) {
        if (view instanceof ViewGroup) {
            materialContainer = (ViewGroup) view;
        }
    }

    /** The material is set up: the ad registers its media. */
    public void initMaterial(AdModel model) {
        registerAd();
    }

    public void addAppInfoView(RelativeLayout root, AdModel model, String sourceAppend) {
        if (root != null && model != null) {
            LinearLayout row = createAppInfoRow(model.getSplashInfo());
            if (row != null) {
                root.addView(row);
            }
        }
    }

    public LinearLayout createAppInfoRow(AdInfo2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        LinearLayout row = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText(formatAppInfo(adInfo));
        row.addView(text);
        return row;
    }

    /** The app's developer and category, as one line. */
    public String formatAppInfo(AdInfo2 adInfo) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(adInfo.getDeveloper())) {
            info.append(adInfo.getDeveloper());
        }
        if (!TextUtils.isEmpty(adInfo.getCategory())) {
            info.append(info.length() > 0 ? " " : "").append(adInfo.getCategory());
        }
        return info.toString();
    }

    public LinearLayout createDefaultInfoLayout(AdModel model, AdParams params) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    /** An info row over a background with the given corner radii. */
    public LinearLayout createRoundedInfoLayout(AdModel model, AdParams params, float[] radii) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackground(createRoundedBackground(radii));
        return layout;
    }

    public GradientDrawable createRoundedBackground(float[] radii) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadii(radii);
        return background;
    }

    public AdTagView createProgressView(Context context) {
        return new AdTagView(context);
    }

    /** The ad's action button. */
    public View createActionView(AdModel model) {
        AdButtonView button = new AdButtonView(context);
        button.applyDefaultStyle();
        button.setText(model);
        button.setOnAWClickListener(btnClickListener);
        return button;
    }

    public boolean isVisibleOnScreen() {
        return AdJumpHelper.isViewVisibleOnScreen(context, this);
    }

    /** Loads the ad's icon into the image view. */
    public void loadIcon(final ImageView imageView, String url) {
        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String url, final Bitmap bitmap) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    /** Loads the ad's picture; onBitmapLoaded gets it on the main thread (null when it failed). */
    public void loadImage(final String url) {
        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(final String loadedUrl, final Bitmap bitmap) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onBitmapLoaded(loadedUrl, bitmap);
                    }
                });
            }

            @Override
            public void onFailed(com.vivo.mobilead.model.VivoAdError error) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onBitmapLoaded(url, null);
                    }
                });
            }
        });
    }

    public void onBitmapLoaded(String url, Bitmap bitmap) {
    }

    /** The material is ready to show. */
    public void onMaterialLoaded(boolean isVideo) {
        materialState = 1;
    }

    public void registerAd() {
    }

    public void unregisterAd() {
    }

    public void pauseMedia() {
    }

    public void onPlayFinished() {
    }

    public void onVisibilityChanged(boolean visible, boolean focused) {
    }

    @Override
    public String getAdAlpha() {
        return String.valueOf(ViewUtils.getAlphaPercent(this));
    }

    @Override
    public String getBtnAlpha() {
        return actionView == null ? "" : String.valueOf(ViewUtils.getAlphaPercent(actionView));
    }

    @Override
    public float getCloseAlpha() {
        return closeLayout == null ? -1f : closeLayout.getAlpha();
    }

    @Override
    public String getAdCoordinate() {
        return ViewUtils.getViewBoundsString(this);
    }

    @Override
    public String getBtnCoordinate() {
        return actionView == null ? "" : ViewUtils.getViewBoundsString(actionView);
    }

    @Override
    public String getCloseCoordinate() {
        return closeLayout == null ? "" : ViewUtils.getViewBoundsString(closeLayout);
    }

    @Override
    public String getAdAreaCover() {
        return ViewUtils.getOverlappingViewsText(this);
    }

    @Override
    public String getCloseAreaCover() {
        return closeLayout == null ? "" : ViewUtils.getOverlappingViewsText(closeLayout);
    }

    @Override
    public JSONObject getAdCompntInfo() {
        return AdUtil.buildViewJson(this);
    }

    public JSONObject getBtnCompntInfo() {
        return actionView == null ? null : AdUtil.buildViewJson(actionView);
    }

    @Override
    public JSONArray getBtnCompntInfos() {
        JSONObject info = getBtnCompntInfo();
        if (info == null) {
            return null;
        }
        JSONArray infos = new JSONArray();
        infos.put(info);
        return infos;
    }

    @Override
    public JSONObject getCloseCompntInfo() {
        return closeLayout == null ? null : AdUtil.buildViewJson(closeLayout);
    }
}
