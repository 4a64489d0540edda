/*
 * Builds a card-style ad. onMaterialBound assembles a vertical layout holding the media container
 * (video or image, with an info overlay and close button), a title, an optional app icon row, an
 * action button and optional action links. It then wraps that layout in an entry animation view
 * chosen by templateType. Media playback is held back through tryStartPlayback until that
 * animation ends or animation is disabled, tracked by animationFinished. When the ad image
 * arrives, onBitmapLoaded shows it and layers a blurred, downscaled copy behind the container's
 * content before reporting the material as loaded.
 */
package com.vivo.mobilead.unified.base.view.material;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdTagView;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.unified.base.view.clickable.AdButtonView;
import com.vivo.mobilead.unified.base.view.clickable.ClickableAdContainer;
import com.vivo.mobilead.unified.base.view.detail.AppInfoView;
import com.vivo.mobilead.util.AdCheckUtil;
import com.vivo.mobilead.util.AdDataUtils;
import com.vivo.mobilead.util.AdLayoutUtils;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.BitmapUtil;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.HybridAdHelper;

public class MaterialAdView extends AppInfoView {
    /**
     * Set only for image material. For video it stays null, which also keeps onBitmapLoaded from
     * setting the cover image.
     */
    private ImageView backgroundImage;
    /**
     * Read in onMaterialBound: 52 selects ClipRevealView, and any other value selects
     * SwingGuideView.
     */
    private int templateType; // 模板类型
    /**
     * Gates tryStartPlayback. It is set by the animator end callback or by setAnimationEnable.
     */
    private boolean animationFinished;//动画是否播放完毕
    /**
     * Created in onMaterialBound and null before that.
     */
    private AnimationBaseView animView;

    public MaterialAdView(@NonNull Context context, int templateType) {
        this(context, null);
        // Assigned only after the chained constructors return, so any code running inside them
        // still sees 0.
        this.templateType = templateType;
    }


    /**
     * @return 构建应用图标和一些描述信息
     */
    private LinearLayout buildTitleRow() {
        // Sizes in this class multiply by density before dip2px, so the whole card scales with
        // that factor.
        int logoSize = DensityUtils.dip2px(getContext(), 24 * density);
        LinearLayout titleRow = new LinearLayout(getContext());

        ClickableAdContainer logoImage = new ClickableAdContainer(getContext(), DensityUtils.dip2px(getContext(), 4 * density));
        logoImage.setOnADWidgetClickListener(widgetClickListener);
        titleRow.addView(logoImage, logoSize, logoSize);
        loadIcon(logoImage, AdDataUtils.getIconUrl(adModel));

        TextView title = new TextView(getContext());
        title.setTextColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 27)));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * density);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setIncludeFontPadding(false);
        title.setText(AdDataUtils.getTitle(adModel));

        // The app name from splash info replaces the title set just above, so only the app name
        // shows.
        title.setText(adModel.getSplashInfo().getAppName());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = DensityUtils.dip2px(getContext(), 8 * density);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        titleRow.addView(title, titleParams);

        return titleRow;
    }


    /**
     * 构建中心的素材容器，根据素材类型选择视频或图片，并组装关闭按钮、标题、信息行、下载按钮等。
     *
     * @return 构造完成的包含素材、信息与按钮的垂直布局
     */
    private LinearLayout buildMaterialLayout() {
        int margin = DensityUtils.dip2px(getContext(), 12 * density);
        LinearLayout materialLayout = new LinearLayout(getContext());
        materialLayout.setLayoutParams(new FrameLayout.LayoutParams(getMaterialContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        materialLayout.setOrientation(LinearLayout.VERTICAL);
        int materialType = AdDataUtils.getMaterialType(adModel);
        // Type 4 is video. The media view fills the container and is bound as the material view.
        // Otherwise an ImageView fills the container, and the container itself is bound.
        if (materialType == 4) {
            // 视频素材
            materialState = 0;
            containerLayout = createVideoContainer();
            mediaView = createMediaView();
            Boolean audioFocus = adParams != null ? adParams.getAudioFocus() : null;
            mediaView.setData(adModel, adParams == null ? "" : adParams.getSourceAppend(), StringDecoder.decode(new byte[]{}, 149), audioFocus);
            containerLayout.addView(mediaView, new LinearLayout.LayoutParams(mediaView.getLayoutParams()));
            containerLayout.setOnADWidgetClickListener(widgetClickListener);
            bindMaterialView(mediaView, adModel);
        } else {
            // 图片素材
            materialState = 0;
            containerLayout = createDefaultContainer();
            backgroundImage = createImageView();
            containerLayout.addView(backgroundImage, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            containerLayout.setOnADWidgetClickListener(widgetClickListener);
            bindMaterialView(containerLayout, adModel);
        }

        // The container gets the fixed card size, so the info overlay and close button share the
        // media area.
        materialLayout.addView(containerLayout, new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));
        initMaterial(adModel);

        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = margin;
        infoParams.leftMargin = margin;
        // The info overlay goes at the top-left and the close button at the top-right, both inset
        // by the same margin.
        containerLayout.addView(createDefaultInfoLayout(adModel, adParams), infoParams);

        int closeSize = DensityUtils.dp2px(getContext(), 24 * density);

        // buildCloseButton already stores its result in rl_closebtn, and the field is assigned
        // again here.
        rl_closebtn = buildCloseButton();
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.setMargins(0, margin, margin, 0);

        containerLayout.addView(rl_closebtn, closeParams);

        TextView title = createTitleView(2, adModel);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(margin, margin, margin, 0);
        materialLayout.addView(title, titleParams);

        // The icon row is added under the same validity check that gates the app info view in
        // onMaterialBound.
        if (AdValidator.isValid(adModel)) {
            LinearLayout buildTitleRow = buildTitleRow();
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 24 * density));
            logoParams.topMargin = margin;
            logoParams.leftMargin = margin;
            logoParams.rightMargin = margin;
            materialLayout.addView(buildTitleRow, logoParams);
        }

        buttonInfo = new AdButtonView(getContext());
        buttonInfo.applyDefaultStyle();
        buttonInfo.setText(adModel);
        buttonInfo.setTextSize(1, 16 * density);
        buttonInfo.setOnAWClickListener(widgetClickListener);
        int btnWidth = DensityUtils.dip2px(getContext(), 244 * density);
        int btnHeight = DensityUtils.dip2px(getContext(), 48 * density);
        // Width and height are set on the view as well as in its params, so the button keeps 244
        // by 48 scaled dp.
        buttonInfo.setWidth(btnWidth);
        buttonInfo.setHeight(btnHeight);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        btnParams.topMargin = DensityUtils.dip2px(getContext(), 28.67f * density);
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        materialLayout.addView(buttonInfo, btnParams);
        boolean actionLinkDefault = AdLayoutUtils.hasActionLinks(appContext, materialLayout, adModel);
        if (actionLinkDefault) {
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), 20.67f * density));
            containerParams.topMargin = DensityUtils.dip2px(getContext(), 8 * density);
            containerParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionLinks = AdLayoutUtils.addActionLinks(appContext, materialLayout, containerParams, adModel, (int) (12 * density), actionLinks, widgetClickListener);
        } else {
            // The params object is the one already attached to the button, so this margin still
            // takes effect at the next layout. With action links, the space below comes from the
            // links' 8 dp top margin instead.
            btnParams.bottomMargin = DensityUtils.dip2px(getContext(), 28 * density);
        }


        // Runs after the button is in the layout and its default text has been set.
        HybridAdHelper.bindActionText(appContext, 5, adModel, buttonInfo);

        return materialLayout;
    }

    private RelativeLayout buildCloseButton() {
        // The icon is 8 dp scaled, centered in the 24 dp scaled box the caller gives this view.
        int closeSize = DensityUtils.dip2px(getContext(), 8 * density);
        rl_closebtn = new RelativeLayout(getContext());
        rl_closebtn.setContentDescription(StringDecoder2.decode(new byte[]{}, 42));
        ImageView close = new ImageView(getContext());
        Drawable drawableDel = AssetBitmapLoader.loadDrawable(getContext(), StringDecoder2.decode(new byte[]{}, 233));
        close.setImageDrawable(drawableDel);
        RelativeLayout.LayoutParams closeIconParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        closeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl_closebtn.addView(close, closeIconParams);

        rl_closebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps anywhere on the round box, not just the icon, go to clickListener.
                clickListener.onClick(v);
            }
        });

        // The radius is half of the 24 dp box, so the background is a circle. The array holds an x
        // and y radius for each of the four corners.
        float cornerRadius = DensityUtils.dip2px(getContext(), 12 * density);
        float[] roundedRadius = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 204)));
        backgroundDrawable.setCornerRadii(roundedRadius);
        rl_closebtn.setBackground(backgroundDrawable);
        return rl_closebtn;
    }

    @Override
    public int getMaterialContainerHeight() {
        // For example, at density 1 the card is 268 by 214.33 dp. onBitmapLoaded also uses these
        // sizes for the blur bitmap.
        return DensityUtils.dip2px(getContext(), 214.33f * density);
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), 268 * density);
    }

    @Override
    public int[] getMinSize() {
        return new int[]{240, 377};
    }

    @Override
    public void tryStartPlayback() {
        // Playback waits until the entry animation has ended or animation was disabled.
        if (!animationFinished) return;
        super.tryStartPlayback();
    }

    /**
     * 设置动画是否启用，并在不启用时立即结束动画
     *
     * @param animationEnable true 表示启用动画，false 表示不启用并立即完成
     */
    public void setAnimationEnable(boolean animationEnable) {
        // If animView does not exist yet, only the flag is recorded. Disabling sets it to true at
        // once, and enabling makes playback wait for the animator end.
        if (animView != null) {
            animView.setAnimationEnable(animationEnable);
        }
        this.animationFinished = !animationEnable;
    }

    public MaterialAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public GradientDrawable createRoundedBackground(float[] radius) {
        GradientDrawable background = super.createRoundedBackground(radius);
        // Keeps the base shape and radii but replaces the fill color.
        background.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 195)));
        return background;
    }

    @Override
    public void onMaterialBound(AdModel adModel, AdParams params) {
        super.onMaterialBound(adModel, params);
        // An empty string stands in when params are null, so the callee always receives a non-null
        // value.
        String sourceAppend = (params == null) ? "" : params.getSourceAppend();
        setBackgroundColor(AdDataUtils.getButtonColor(adModel));
        if (AdValidator.isValid(adModel)) {
            addAppInfoView(rootLayout, adModel, sourceAppend);
        }


        LinearLayout materialLayout = buildMaterialLayout();

        // ClipRevealView takes the layout as a direct child. SwingGuideView receives it through
        // addContent.
        if (templateType == 52) {
            materialLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 89)));
            animView = new ClipRevealView(getContext());
            int paddingWidth = DensityUtils.dip2px(getContext(), 32.67f * density);
            int paddingHeight = DensityUtils.dip2px(getContext(), 48 * density);
            // This padding keeps the card inside the area revealed by the clip band and away from
            // the view's edges.
            animView.setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
            animView.addView(materialLayout);
        } else {
            animView = new SwingGuideView(getContext(), density);
            materialLayout.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 139)));
            animView.addContent(materialLayout);
        }

        // Padding is cleared so the animation view can use the full width of the root.
        setPadding(0, 0, 0, 0);
        // Set before any animation starts, so ClipRevealView stores the listener and attaches it
        // to the animator it later creates.
        animView.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end callback also arrives after a cancel of a running animator, so playback
                // is released in that case too.
                MaterialAdView.this.animationFinished = true;
                MaterialAdView.this.tryStartPlayback();
            }
        });
        rootLayout.addView(animView);
        // The bitmap result comes back through onBitmapLoaded.
        loadImage(AdDataUtils.getImageUrl(adModel));
    }

    public MaterialAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AdTagView createProgressView(Context context) {
        AdTagView splashTag = new AdTagView(context);
        // This padding is not multiplied by density, unlike the card's other sizes.
        int paddingW = DensityUtils.dip2px(getContext(), 4);
        int paddingH = DensityUtils.dip2px(getContext(), 2);
        splashTag.setPadding(paddingW, paddingH, paddingW, paddingH);
        splashTag.setTagTextStyle(10, Color.WHITE);
        return splashTag;
    }


    @Override
    public void onBitmapLoaded(String imgKeyHash, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            // Reports true only for video material, so image material without a usable bitmap
            // reports false.
            onMaterialLoaded(AdDataUtils.getMaterialType(adModel) == 4);
            return;
        }
        // The cover image is updated only in the image branch, where backgroundImage exists.
        if (backgroundImage != null) {
            backgroundImage.setImageBitmap(bitmap);
            if (coverImage != null) {
                coverImage.setImageBitmap(bitmap);
            }
        }

        // Downscales to one third of the card using integer division. An 804 by 643 px card gives
        // a 268 by 214 px bitmap.
        final Bitmap blurDownsample = BitmapUtil.scaleCenterCrop(bitmap,
                getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3);

        // Success and failure both report the material as loaded, so a failed blur does not block
        // loading.
        BitmapUtil.blurAsync(blurDownsample, 3f, 50, new BitmapUtil.BlurCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (containerLayout != null) {
                    ImageView blurImage = new ImageView(getContext());
                    blurImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    blurImage.setImageBitmap(bitmap);
                    // Index 0 places the blur behind the image, the info overlay and the close
                    // button already in the container.
                    containerLayout.addView(blurImage, 0, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                onMaterialLoaded(true);
            }

            @Override
            public void onFailure() {
                onMaterialLoaded(true);
            }
        });
    }


}
