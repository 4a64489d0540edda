/*
 * Draws styled ad decorations: a gradient background with a corner badge painted onto a view, a
 * small image placed in front of a label's text, and an icon on an install button. It also
 * flattens the ad's styles into two report fields. Each ColorStyle comes from the ad slot's image
 * map, keyed 1, 2 or 3, and its mode picks the decoration it drives. When a style's text is
 * non-empty, that text is treated as an image location and loaded through ImageLoader. If the load
 * fails, or the text is empty, the drawing falls back to bundled asset bitmaps chosen by the style
 * type (1 or 2) and the layout type. Bitmaps are handed on and recycled along the way, so a bitmap
 * passed into these paths may be recycled once it has been drawn or scaled.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ColorStyle;
import com.vivo.ad.view.rating.RatingDrawer;
import com.vivo.ad.view.rating.RatingDrawer.RatingPosition;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.view.BitmapSpan;
import com.vivo.mobilead.unified.base.view.InstallButtonView;
import com.vivo.mobilead.util.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.loader.ResourceCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于渲染广告的相关视图
 */
public class AdViewHelper {

    /**
     * 设置背景，背景上绘制传入的图片
     * @param view 要设置背景的View
     * @param bitmap 要绘制的图片
     * @param backgroundRadius 背景的radius
     * @param backgroundPosition 背景的position，参考{@link RatingPosition}
     */
    public static void setBitmapBackground(final Context context, final ColorStyle style, final View view, final Bitmap bitmap,
                                           final float backgroundRadius, final RatingPosition backgroundPosition, final int layoutType) {
        drawBitmapBackground(context, style, view, bitmap, backgroundRadius, backgroundPosition, layoutType);
    }

    /**
     * 安全设置文本
     */
    public static void setText(TextView textView, CharSequence charSequence) {
        setTextSafely(textView, charSequence);
    }

    /**
     * 设置特殊图标
     */
    public static void setIcon(Context context, ColorStyle colorStyle, InstallButtonView installButtonView) {
        drawAdIcon(context, colorStyle, installButtonView);
    }

    /**
     * 设置文字，文字的前缀是图片
     */
    public static void setText(Context context, ColorStyle colorStyle, TextView textView, String text, float scale) {
        drawAdText(context, colorStyle, textView, text, scale);
    }

    /**
     * 设置背景图片
     */
    public static void setBackground(Context context, ColorStyle colorStyle, View view, RatingPosition ratingPosition,
                                     int layoutType) {
        drawAdBackground(context, colorStyle, view, ratingPosition, layoutType);
    }

    /**
     * Returns the input itself when the size already matches; otherwise it returns a new bitmap
     * stretched by separate x and y factors. For example, a 100x50 bitmap with a 206x90 target
     * scales by 2.06 and 1.8. Callers use recycleOtherBitmap afterwards so the source is freed
     * only when a copy was made.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth == width && bitmapHeight == height) {
            return bitmap;
        }
        float scaleWidth = (width / bitmapWidth);
        float scaleHeight = (height / bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * 设置背景，背景上绘制传入的图片
     */
    private static void drawBitmapBackground(final Context context, final ColorStyle style, final View view, final Bitmap bitmap,
                                             float backgroundRadius, final RatingPosition backgroundPosition, final int layoutType) {
        // A negative radius or a recycled bitmap makes the whole call a no-op, leaving the view's
        // old background in place.
        if (context == null || view == null || bitmap == null || bitmap.isRecycled() || backgroundRadius < 0) {
            return;
        }
        // The size is in raw pixels, not dp. For types 1 and 2 it depends on the layout type, and
        // any other combination leaves both entries at zero.
        int[] iconSize = getIconSize(style, layoutType);
        Bitmap scaleBitmap = scaleBitmap(bitmap, iconSize[0], iconSize[1]);
        // The caller's bitmap is recycled here whenever scaling produced a new one, so callers
        // must not reuse it afterwards.
        recycleOtherBitmap(scaleBitmap, bitmap);
        ensureIntArray(style);
        // The drawable is rounded only for RatingPosition.ALL. For partial positions the corners
        // are shaped afterwards by decorateBitmap instead, so the radius is 0 here. The scaled
        // bitmap is recycled inside the renderer once drawn.
        Bitmap adView = renderAdViewWithBitmap(context, view, backgroundPosition != RatingPosition.ALL ? 0.0f : backgroundRadius, style,
                scaleBitmap, layoutType);
        if (adView != null) {
            Bitmap finalBitmap;
            if (backgroundPosition == RatingPosition.ALL || backgroundPosition == RatingPosition.NONE) {
                finalBitmap = adView;
            } else {
                // decorateBitmap returns a separate bitmap, which is why the intermediate render
                // is recycled right after.
                finalBitmap = RatingDrawer.decorateBitmap(adView, DensityUtils.dip2px(context, 16), backgroundPosition);
                recycleBitmap(adView);
            }
            view.setBackground(new BitmapDrawable(finalBitmap));
        }
    }

    /**
     * 设置文本
     */
    private static void setTextSafely(TextView textView, CharSequence text) {
        // Empty or null text is ignored rather than clearing the view, so previous content stays.
        if (textView != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * 设置特殊文字，文字的前缀是图片
     */
    private static SpannableStringBuilder createBitmapSpan(Context context, String text, Bitmap bitmap, float width,
                                                           float height, float marginLeft, float marginRight) {
        // Returns null on any bad input. setTextSafely then skips the null, so the label keeps
        // whatever text it already had.
        if (context == null || TextUtils.isEmpty(text) || bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(StringDecoder2.decryptString(new byte[]{}, 176) + text);
        // The width and height arrive in dp and are converted to pixels before scaling; the source
        // bitmap is recycled if a copy was made.
        Bitmap scaleBitmap = AdViewHelper.scaleBitmap(bitmap, DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height));
        recycleOtherBitmap(scaleBitmap, bitmap);
        BitmapSpan bitmapSpan = new BitmapSpan(context, scaleBitmap, DensityUtils.dp2px(context, marginLeft), DensityUtils.dp2px(context, marginRight));
        // The image span replaces the character at index 0 of the builder. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join the
        // span.
        builder.setSpan(bitmapSpan, 0, 1, 33);
        return builder;
    }

    /**
     * 设置特殊文字
     */
    private static void drawAdText(Context context, ColorStyle style, TextView textView, String text, float scale) {
        // Only style types 1 and 2 have a bundled prefix image; any other type leaves the label
        // untouched.
        if (style != null && (style.getType() == 1 || style.getType() == 2)) {
            String assetsPath;
            float width;
            if (style.getType() == 1) {
                assetsPath = StringDecoder.decodeString(new byte[]{}, 34);
                width = 27.34f;
            } else {
                assetsPath = StringDecoder2.decryptString(new byte[]{}, 73);
                width = 31.0f;
            }
            Bitmap prefixIcon = AssetBitmapLoader.loadBitmap(context, assetsPath);
            // Only the width and height follow the scale, and the right margin stays at 4 dp. For
            // example, a type 1 style at scale 2 gets a 54.68 x 30 dp image.
            setTextSafely(textView, AdViewHelper.createBitmapSpan(context, text, prefixIcon, width * scale, 15.0f * scale, 0f, 4.0f));
        }
    }

    private static void drawAdBackground(Context context, ColorStyle style, View view, RatingPosition backgroundPosition, int layoutType) {
        if (context == null || style == null || view == null) {
            return;
        }
        ensureIntArray(style);
        // Here the radius is the plain value 16 given to RatingDrawer.createDrawable, while the
        // partial-corner decoration below converts 16 dp to pixels.
        float backgroundRadius = RatingPosition.ALL == backgroundPosition ? 16.0f : 0;
        // A null result means the view has no size yet or memory ran out; the background is then
        // left unchanged.
        Bitmap adView = renderAdViewBitmap(context, view, backgroundRadius, style, layoutType);
        if (adView == null) {
            return;
        }
        Bitmap finalBitmap;
        if (backgroundPosition != RatingPosition.ALL && backgroundPosition != RatingPosition.NONE) {
            finalBitmap = RatingDrawer.decorateBitmap(adView, DensityUtils.dip2px(context, 16), backgroundPosition);
            recycleBitmap(adView);
        } else {
            finalBitmap = adView;
        }
        view.setBackground(new BitmapDrawable(finalBitmap));
    }

    private static void drawAdIcon(Context context, ColorStyle style, InstallButtonView installButtonView) {
        // The asset icon is chosen by type 1 or 2. The view is invalidated so the new icon is
        // drawn without waiting for another layout pass.
        if (style != null && installButtonView != null && (style.getType() == 1 || style.getType() == 2)) {
            String iconPath;
            if (style.getType() == 1) {
                iconPath = StringDecoder2.decryptString(new byte[]{}, 253);
            } else {
                iconPath = StringDecoder2.decryptString(new byte[]{}, 138);
            }
            Bitmap icon = AssetBitmapLoader.loadBitmap(context, iconPath);
            installButtonView.setIcon(style.getType(), icon);
            installButtonView.invalidate();
        }
    }

    /**
     * Dispatches on the style's mode, not on its map key: mode 1 decorates the text, mode 2 the
     * background view, and mode 3 the install button. Other modes do nothing.
     */
    private static void setAdByMode(Context context, ColorStyle style, TextView textView, String text, InstallButtonView installButtonView, View view2, RatingPosition ratingPosition, int layoutType) {
        if (style == null) {
            return;
        }
        if (style.getMode() == 1) {
            setAdTextDefault(context, style, textView, text);
        } else if (style.getMode() == 2) {
            setAdBackgroundAsync(context, style, view2, ratingPosition, layoutType);
        } else if (style.getMode() == 3) {
            drawIconWithImage(context, style, installButtonView);
        }
    }

    /**
     * True only when the map exists and is empty. A null model or map yields false and is caught
     * later by getStyleMap's null checks.
     */
    private static boolean isImageMapEmpty(AdModel adModel) {
        return adModel != null
                && adModel.getSlotInfo() != null
                && adModel.getSlotInfo().getImageMap() != null
                && adModel.getSlotInfo().getImageMap().size() == 0;
    }

    private static HashMap<Integer, ColorStyle> getStyleMap(AdModel adModel) {
        if (adModel != null) {
            AdConfig slotInfo = adModel.getSlotInfo();
            if (slotInfo != null) {
                return slotInfo.getImageMap();
            }
        }
        return null;
    }

    public static void setAdBackgroundAsync(final Context context, final ColorStyle style, final View view, final RatingPosition backgroundPosition, final int layoutType) {
        if (style == null || context == null || view == null) {
            return;
        }
        // The style's text field holds an image location; when it is empty, the locally drawn
        // gradient and asset icon are used straight away.
        if (TextUtils.isEmpty(style.getText())) {
            drawAdBackground(context, style, view, backgroundPosition, layoutType);
        } else {
            loadImage(style.getText(), new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                    // The loaded image replaces the asset icon in the corner of the gradient,
                    // drawn with radius 16.
                    AdViewHelper.setBitmapBackground(context, style, view, bitmap, 16.0f, backgroundPosition, layoutType);
                }

                @Override
                public void onFailed(VivoAdError error) {
                    // Falls back to the asset-based background, so a failed download still shows a
                    // decorated background.
                    AdViewHelper.setBackground(context, style, view, backgroundPosition, layoutType);
                }
            });
        }
    }

    private static ColorStyle getColorStyle(AdModel adModel, int type) {
        HashMap<Integer, ColorStyle> colorMap = getStyleMap(adModel);
        if (colorMap == null || colorMap.size() == 0) {
            return null;
        }
        // Map keys are style slots 1, 2 and 3. A missing key returns null, which the drawing
        // methods treat as "do nothing".
        return colorMap.get(type);
    }

    public static void drawIconWithImage(Context context, ColorStyle style, InstallButtonView installButtonView) {
        if (style == null || installButtonView == null) {
            return;
        }
        if (TextUtils.isEmpty(style.getText())) {
            // Without an image location the bundled icon is used, which only exists for types 1
            // and 2.
            drawAdIcon(context, style, installButtonView);
        } else {
            loadImage(style.getText(), new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                    // Unlike the asset path, the downloaded bitmap is used as-is, with no check on
                    // its type or size.
                    installButtonView.setIcon(style.getType(), bitmap);
                    installButtonView.invalidate();
                }

                @Override
                public void onFailed(VivoAdError error) {
                    AdViewHelper.setIcon(context, style, installButtonView);
                }
            });
        }
    }

    public static void setDefaultBackground(Context context, ColorStyle style, View view) {
        // Uses rounded corners on all sides and layout type 1, which selects the smaller icon size
        // and margins.
        setAdBackgroundAsync(context, style, view, RatingPosition.ALL, 1);
    }

    /**
     * 颜色数组为空时重新设置
     */
    private static void ensureIntArray(ColorStyle colorStyle) {
        int[] ints = colorStyle.getColors();
        if (ints == null || ints.length == 0) {
            ints = new int[]{};
            // Writes the array back into the style, so later reads of getColors see the
            // replacement.
            colorStyle.setColors(ints);
        }
    }

    /**
     * 设置文本
     */
    public static void drawTextWithImage(final Context context, final ColorStyle style, final TextView textView, final String text, final float scale) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Plain text is set first so the label shows something even if the image never arrives or
        // the style is absent; a successful image path later replaces it with the spanned version.
        setTextSafely(textView, text);
        if (style == null) {
            return;
        }

        if (TextUtils.isEmpty(style.getText())) {
            drawAdText(context, style, textView, text, scale);
        } else {
            loadImage(style.getText(), new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                    // Any type other than 2 uses the type 1 width here, whereas the asset fallback
                    // draws nothing for types other than 1 and 2.
                    float width = style.getType() == 2 ? 31.0f : 27.34f;
                    AdViewHelper.setText(textView, buildBitmapSpan(context, text, bitmap, scale * width, 15.0f * scale, 0f, 4.0f));
                }

                @Override
                public void onFailed(VivoAdError error) {
                    // On failure it retries with the bundled prefix image at the same scale.
                    AdViewHelper.setText(context, style, textView, text, scale);
                }
            });
        }
    }

    /**
     * 设置广告文本，缩放比例为1
     */
    public static void setAdTextDefault(Context context, ColorStyle style, TextView textView, String text) {
        drawTextWithImage(context, style, textView, text, 1.0f);
    }

    private static void loadImage(String location, ResourceCallback loadListener) {
        ImageLoader.getInstance().load(location, loadListener);
    }

    /**
     * 设置特殊文字，文字的前缀是图片
     */
    public static SpannableStringBuilder buildBitmapSpan(final Context context, final String text, final Bitmap bitmap, float width,
                                                         float height, float marginLeft, final float marginRight) {
        return createBitmapSpan(context, text, bitmap, width, height, marginLeft, marginRight);
    }

    /**
     * 设置第一个样式的文字
     */
    public static void setFirstAdText(Context context, AdModel adModel, TextView textView, String text) {
        // Key 1 is the text style slot. A missing model or style still sets the plain text through
        // drawTextWithImage.
        ColorStyle buttonStyle = getColorStyle(adModel, 1);
        setAdTextDefault(context, buttonStyle, textView, text);
    }

    /**
     * 设置第一个广告数据
     */
    public static void setFirstAdTextScaled(Context context, AdModel adModel, TextView textView, String text, float scale) {
        ColorStyle buttonStyle = getColorStyle(adModel, 1);
        drawTextWithImage(context, buttonStyle, textView, text, scale);
    }

    private static int[] getIconSize(ColorStyle style, int layoutType) {
        int[] iconSize = new int[2];
        // Layout type 2 gets the larger 285x127 size. Types 1 and 2 differ only by one pixel of
        // width for layouts 0 and 1 (206 versus 207).
        if (style.getType() == 2) {
            if (2 == layoutType) {
                iconSize[0] = 285;
                iconSize[1] = 127;
            } else if (1 == layoutType || layoutType == 0) {
                iconSize[0] = 206;
                iconSize[1] = 90;
            }
        } else if (style.getType() == 1) {
            if (2 == layoutType) {
                iconSize[0] = 285;
                iconSize[1] = 127;
            } else if (1 == layoutType || layoutType == 0) {
                iconSize[0] = 207;
                iconSize[1] = 90;
            }
        }
        return iconSize;
    }

    /**
     * 设置第二个广告数据
     */
    public static void setSecondAdBackground(Context context, AdModel adModel, View view) {
        // Key 2 is the background slot. It is always drawn with all corners rounded and layout
        // type 1.
        ColorStyle adBackgroundColorStyle = getColorStyle(adModel, 2);
        setDefaultBackground(context, adBackgroundColorStyle, view);
    }

    /**
     * 设置第三个广告数据
     */
    public static void setThirdAdIcon(Context context, AdModel adModel, InstallButtonView installButtonView) {
        ColorStyle iconColorStyle = getColorStyle(adModel, 3);
        drawIconWithImage(context, iconColorStyle, installButtonView);
    }

    /**
     * 设置所有广告
     */
    public static void setAllAds(Context context, AdModel adModel, TextView textView, String text, InstallButtonView installButtonView, View view2) {
        // Defaults to rounded corners on all sides and layout type 1 for the background.
        setAllAds(context, adModel, textView, text, installButtonView, view2, RatingPosition.ALL, 1);
    }

    private static String[] getAdTexts(AdModel adModel) {
        StringBuilder modes = new StringBuilder();
        StringBuilder type = new StringBuilder();
        if (adModel != null && adModel.getSlotInfo() != null && adModel.getSlotInfo().getImageMap() != null) {
            Collection<ColorStyle> colorStyles = adModel.getSlotInfo().getImageMap().values();
            // HashMap value order is not defined, so the order of modes in the joined string
            // follows the map's internal order.
            for (ColorStyle colorStyle : colorStyles) {
                if (null == colorStyle) {
                    continue;
                }
                int mode = colorStyle.getMode();
                // Each mode is followed by a decoded separator. Only the first non-null style's
                // type is recorded.
                modes.append(mode);
                modes.append(StringDecoder.decodeString(new byte[]{}, 130));
                if (type.length() == 0) {
                    type.append(colorStyle.getType());
                }
            }
            if (modes.length() != 0) {
                // Drops the last character of the joined string, which removes the separator
                // appended after the final mode.
                modes.deleteCharAt(modes.length() - 1);
            }
        }
        if (modes.length() != 0) {
            return new String[]{modes.toString(), type.toString()};
        }
        return null;
    }

    /**
     * 设置所有广告
     */
    public static void setAllAds(Context context, AdModel adModel, TextView textView, String text, InstallButtonView installButtonView, View view2,
                                 RatingPosition ratingPos, int layoutType) {
        // An empty map stops here; a null model falls through to the null check on the map below.
        if (null == context || isImageMapEmpty(adModel)) {
            return;
        }
        HashMap<Integer, ColorStyle> map = getStyleMap(adModel);
        if (map == null || map.size() == 0) {
            return;
        }
        ColorStyle adTextColorStyle = map.get(Integer.valueOf(1));
        ColorStyle adBackgroundColorStyle = map.get(Integer.valueOf(2));
        ColorStyle iconColorStyle = map.get(Integer.valueOf(3));
        // Each style runs according to its own mode. Only the background slot (key 2) gets the
        // caller's corner position and layout type; the other two get null and 0, which only the
        // background path reads.
        setAdByMode(context, adTextColorStyle, textView, text, installButtonView, view2, null, 0);
        setAdByMode(context, adBackgroundColorStyle, textView, text, installButtonView, view2, ratingPos, layoutType);
        setAdByMode(context, iconColorStyle, textView, text, installButtonView, view2, null, 0);
    }

    private static Bitmap renderAdViewBitmap(Context context, View view, float backgroundRadius, ColorStyle style, int layoutType) {
        return renderAdViewWithBitmap(context, view, backgroundRadius, style, null, layoutType);
    }

    /**
     * @param skipIcon 如果不为空则用传入的icon，否则用自带的icon
     */
    private static Bitmap renderAdViewWithBitmap(Context context, View view, float backgroundRadius, ColorStyle style, Bitmap skipIcon, int layoutType) {
        if (context == null || style == null || view == null) {
            return null;
        }
        Drawable background = null;
        Canvas canvas = null;
        Bitmap cacheBitmap = null;
        // A caller-supplied icon skips the asset lookup, but it is still recycled in the finally
        // block, so ownership passes to this method.
        Bitmap iconBitmap = skipIcon;
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            // A view that has not been laid out yet has zero size, so nothing is rendered and
            // callers leave the background unchanged.
            if (width <= 0 || height <= 0) {
                return null;
            }
            background = RatingDrawer.createDrawable(context, backgroundRadius, style.getColors(), width, height);
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(cacheBitmap);
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
            if (null == iconBitmap) {
                String iconType = getAdIconName(style, layoutType);
                iconBitmap = AssetBitmapLoader.loadBitmap(context, iconType);
            }
            if (null != iconBitmap && !iconBitmap.isRecycled()) {
                int[] adIconSize = getAdIconSize(context, style, layoutType);
                // The icon is drawn in the top-right corner, inset by the margins. For example, a
                // 600 px wide view, a 206 px icon and a 20.79 dp right margin (about 62 px at
                // density 3) place it at x ≈ 332.
                canvas.drawBitmap(iconBitmap, width - iconBitmap.getWidth() - adIconSize[0], adIconSize[1], null);
            }
            // The finally block still runs after this return. It recycles the icon but not
            // cacheBitmap, which the caller then owns.
            return cacheBitmap;
        } catch (OutOfMemoryError outOfMemoryError) {
            // On OutOfMemoryError the partly drawn bitmap is recycled too, and the method ends by
            // returning null.
            releaseResources(background, canvas, cacheBitmap, iconBitmap);
            System.gc();
        } finally {
            releaseResources(background, canvas, null, iconBitmap);
        }
        return null;
    }

    private static void releaseResources(Drawable drawable, Canvas canvas, Bitmap bitmap, Bitmap icon) {
        if (drawable != null) {
            // Detaches the drawable's callback so it keeps no reference to a view once it is
            // discarded.
            drawable.setCallback(null);
        }
        recycleBitmap(bitmap);
        recycleBitmap(icon);
    }

    /**
     * Asset names are decoded per style type and layout type; unmatched combinations return an
     * empty name.
     */
    private static String getAdIconName(ColorStyle style, int layoutType) {
        if (style.getType() == 2) {
            if (2 == layoutType) {
                return StringDecoder2.decryptString(new byte[]{}, 123);
            }
            if (1 == layoutType || layoutType == 0) {
                return StringDecoder2.decryptString(new byte[]{}, 230);
            }
        } else if (style.getType() == 1) {
            if (2 == layoutType) {
                return StringDecoder.decodeString(new byte[]{}, 129);
            }
            if (1 == layoutType || layoutType == 0) {
                return StringDecoder2.decryptString(new byte[]{}, 89);
            }
        }
        return "";
    }

    /**
     * 图标距右侧和顶部的距离
     */
    private static int[] getAdIconSize(Context context, ColorStyle style, int layoutType) {
        // Index 0 is the right inset and index 1 the top inset, both converted from dp to pixels.
        // Unmatched type or layout combinations leave both at zero.
        int[] margins = new int[2];
        if (style.getType() == 2) {
            if (2 == layoutType) {
                margins[0] = DensityUtils.dip2px(context, 30.0f);
                margins[1] = DensityUtils.dip2px(context, 23.0f);
            } else if (1 == layoutType || layoutType == 0) {
                margins[0] = DensityUtils.dip2px(context, 20.79f);
                margins[1] = DensityUtils.dip2px(context, 11.04f);
            }
        } else if (style.getType() == 1) {
            if (2 == layoutType) {
                margins[0] = DensityUtils.dip2px(context, 25.0f);
                margins[1] = DensityUtils.dip2px(context, 24.0f);
            } else if (1 == layoutType || layoutType == 0) {
                margins[0] = DensityUtils.dip2px(context, 20.77f);
                margins[1] = DensityUtils.dip2px(context, 11.0f);
            }
        }
        return margins;
    }

    public static void fillAdReportMap(AdModel adModel, Map<String, String> map) {
        String[] adTexts = getAdTexts(adModel);
        // Nothing is added when no non-null style exists. Otherwise the joined modes and the first
        // type go under two decoded keys, so the map must be non-null in that case.
        if (adTexts != null) {
            String mode = adTexts[0];
            map.put(StringDecoder.decodeString(new byte[]{}, 48), mode);
            String type = adTexts[1];
            map.put(StringDecoder2.decryptString(new byte[]{}, 142), type);
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 防止scaleBitmap == bitmap的时候，把bitmap给回收了
     */
    public static void recycleOtherBitmap(Bitmap scaleBitmap, Bitmap bitmap) {
        // Recycles the original only when scaling produced a distinct bitmap. When scaleBitmap
        // returned its input, the two are the same object and it must stay alive.
        if (scaleBitmap != bitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
