/*
 * A text node backed by a RoundCornerTextImageView, which can also show a background color or
 * image. The string, int, float and rp attribute setters collect text, style and layout values
 * into fields, or put values for which Utils.isEL is true into the ViewCache. onParseValueFinished
 * then scales those fields by mScaleFactor, applies them to the native view and sets the text.
 * bindAd chooses a label from the ad's install state, applies a background color or starts loading
 * a background image, and shows the label through setRealText.
 */
package com.vivo.mobilead.unified.base.nativeview;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.Helper.RtlHelper;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdDataUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;

import java.io.File;

public class AdTextView extends NativeViewBase {
    /**
     * The native view that receives all formatting. The constructor also assigns it to __mNative.
     */
    private RoundCornerTextImageView nativeText;

    public static class Builder implements IBuilder {
        public Builder() {
        }

        public ViewBase build(VafContext context, ViewCache cache) {
            return new AdTextView(context, cache);
        }
    }

    /**
     * Static accessor used by bindAd and by the anonymous image callback inside it.
     */
    public static RoundCornerTextImageView getNativeText(AdTextView adTextView) {
        return adTextView.nativeText;
    }

    public AdTextView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        this.textColor = Color.BLACK;
        this.htmlEnabled = false;
        this.lineSpacingMultiplier = 1.0F;
        this.lineSpacingExtra = 0.0F;
        // 0/0 is NaN, which marks line height as unset; setRealText checks Float.isNaN to decide
        // whether to apply a line-height span.
        this.lineHeight = 0.0F / 0.0F;
        // Integer.MAX_VALUE marks maxWidth and maxHeight as unlimited, and -1 marks maxEms as
        // unset. onParseValueFinished checks for exactly these values.
        this.maxWidth = 2147483647;
        this.maxHeight = 2147483647;
        this.maxEms = -1;
        this.scaleType = 1;
        this.nativeText = new RoundCornerTextImageView(context.forViewConstruction());
        this.__mNative = this.nativeText;
        StringLoader stringLoader = context.getStringLoader();
        // Ids for the custom attributes are resolved once through the StringLoader. The
        // setAttribute overloads compare incoming keys against these ids after the fixed numeric
        // keys.
        this.bgImageAttrId = stringLoader.getStringId(StringDecoder2.decryptString(new byte[0], 202), false);
        this.tagAttrId = stringLoader.getStringId(StringDecoder2.decryptString(new byte[0], 99), false);
        this.bgColorAttrId = stringLoader.getStringId(StringDecoder2.decryptString(new byte[0], 89), false);
        this.textColorAttrId = stringLoader.getStringId(StringDecoder.decryptString(new byte[0], 106), false);
        this.primaryTextAttrId = stringLoader.getStringId(StringDecoder2.decryptString(new byte[0], 162), false);
        this.secondaryTextAttrId = stringLoader.getStringId(StringDecoder2.decryptString(new byte[0], 230), false);
        this.defaultTextAttrId = stringLoader.getStringId(StringDecoder.decryptString(new byte[0], 33), false);
        this.extraTextAttrId = stringLoader.getStringId(StringDecoder.decryptString(new byte[0], 96), false);
    }

    public void onParseValueFinished(float scale) {
        super.onParseValueFinished(scale);
        // Gravity is resolved for right-to-left layouts before the flag translation further down.
        if (this.isRtl()) {
            this.mGravity = RtlHelper.resolveRtlGravity(this.mGravity);
        }

        // scaleType is used as a key into ImageBase.IMAGE_SCALE_TYPE; the constructor default is
        // 1.
        this.nativeText.setScaleType(ImageBase.IMAGE_SCALE_TYPE.get(this.scaleType));
        // maxEms takes precedence; when it is set, maxWidth and maxHeight are not applied. The
        // limits are scaled, so a maxWidth of 100 with a factor of 1.5 becomes 150.
        if (this.maxEms != -1) {
            this.nativeText.setMaxEms(this.maxEms);
        } else {
            if (this.maxWidth != 2147483647) {
                this.nativeText.setMaxWidth((int) ((float) this.maxWidth * this.mScaleFactor));
            }

            if (this.maxHeight != 2147483647) {
                this.nativeText.setMaxHeight((int) ((float) this.maxHeight * this.mScaleFactor));
            }
        }

        // Text size is stored in pixels and multiplied by the scale factor; for example, 14 times
        // 2.0 gives 28.
        this.nativeText.setTextSizeWithUnit(0, (float) this.textSize * this.mScaleFactor);
        this.nativeText.setBorderTopLeftRadius((int) (this.mBorderTopLeftRadius * this.mScaleFactor));
        this.nativeText.setBorderTopRightRadius((int) (this.mBorderTopRightRadius * this.mScaleFactor));
        this.nativeText.setBorderBottomLeftRadius((int) (this.mBorderBottomLeftRadius * this.mScaleFactor));
        this.nativeText.setBorderBottomRightRadius((int) (this.mBorderBottomRightRadius * this.mScaleFactor));
        this.nativeText.setTextColor(this.textColor);
        // textStyle bits map to android.graphics.Paint flags. Bit 1 gives 33 (anti-alias plus fake
        // bold), otherwise anti-alias alone is 1. Bit 8 adds strike-through (16) and bit 4 adds
        // underline (8). For example, textStyle 9 yields 33 | 16 = 49.
        int paintFlags = (this.textStyle & 1) != 0 ? 33 : 1;
        if ((this.textStyle & 8) != 0) {
            paintFlags |= 16;
        }

        if ((this.textStyle & 4) != 0) {
            paintFlags |= 8;
        }

        this.nativeText.setPaintFlags(paintFlags);
        // Bit 2 requests style 3, the value of Typeface.BOLD_ITALIC.
        if ((this.textStyle & 2) != 0) {
            this.nativeText.setTypefaceStyle((Typeface) null, 3);
        }

        // A maxLines of 0, the field default, leaves the line count alone. A positive value fixes
        // the count through setLines.
        if (this.maxLines > 0) {
            this.nativeText.setLines(this.maxLines);
        }

        // Any non-negative index is used directly as a position in TextUtils.TruncateAt.values().
        if (this.ellipsizeIndex >= 0) {
            this.nativeText.setEllipsize(TextUtils.TruncateAt.values()[this.ellipsizeIndex]);
        }

        // Horizontal bits 1, 2 and 4 become Gravity LEFT (3), RIGHT (5) and CENTER_HORIZONTAL (1).
        // Vertical bits 8, 16 and 32 become TOP (48), BOTTOM (80) and CENTER_VERTICAL (16). The
        // first matching bit on each axis wins. For example, mGravity 36 (4 | 32) gives 1 | 16 =
        // 17.
        int gravity = 0;
        if ((this.mGravity & 1) != 0) {
            gravity = 3;
        } else if ((this.mGravity & 2) != 0) {
            gravity = 5;
        } else if ((this.mGravity & 4) != 0) {
            gravity = 1;
        }

        if ((this.mGravity & 8) != 0) {
            gravity |= 48;
        } else if ((this.mGravity & 16) != 0) {
            gravity |= 80;
        } else if ((this.mGravity & 32) != 0) {
            gravity |= 16;
        }

        this.nativeText.setGravity(gravity);
        this.nativeText.setLineSpacingParams(this.lineSpacingExtra, this.lineSpacingMultiplier);
        // Null or empty text is replaced by an empty string, so setRealText always gets a non-null
        // value.
        if (!TextUtils.isEmpty(this.text)) {
            this.setRealText(this.text);
        } else {
            this.setRealText("");
        }

    }

    /**
     * Keys the base class rejects are matched first against fixed numeric keys, then against the
     * resolved ids. Most values go into the ViewCache with a type code. Text-like values are
     * deferred to the ViewCache only when Utils.isEL is true; otherwise they are stored directly
     * in fields. Unmatched keys return false.
     */
    public boolean setAttribute(int key, String value) {
        boolean result = super.setAttribute(key, value);
        if (!result) {
            if (3556653 == key) {
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, 3556653, value, 2);
                } else {
                    this.text = value;
                }

                result = true;
            } else if (-675792745 == key) {
                // This key is reported as handled but nothing is stored.
                result = true;
            } else if (-1003668786 == key) {
                this.mViewCache.put(this, -1003668786, value, 1);
                result = true;
            } else if (-1063571914 == key) {
                this.mViewCache.put(this, -1063571914, value, 3);
                result = true;
            } else if (-1048634236 == key) {
                this.mViewCache.put(this, -1048634236, value, 8);
                result = true;
            } else if (-515807685 == key) {
                this.mViewCache.put(this, -515807685, value, 1);
                result = true;
            } else if (this.bgImageAttrId == key) {
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, key, value, 2);
                } else {
                    this.bgImageUrl = value;
                }

                result = true;
            } else if (this.tagAttrId == key) {
                // For the tag id, only values for which Utils.isEL is true are cached. Other
                // values are dropped but still reported as handled.
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, key, value, 2);
                }

                result = true;
            } else if (this.bgColorAttrId == key) {
                // Both color ids are cached with type code 3 whatever the value. Plain integer
                // colors arrive through the int overload instead.
                this.mViewCache.put(this, key, value, 3);
                result = true;
            } else if (this.textColorAttrId == key) {
                this.mViewCache.put(this, key, value, 3);
                result = true;
            } else if (this.primaryTextAttrId == key) {
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, key, value, 2);
                } else {
                    this.primaryText = value;
                }

                result = true;
            } else if (this.secondaryTextAttrId == key) {
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, key, value, 2);
                } else {
                    this.secondaryText = value;
                }

                result = true;
            } else if (this.defaultTextAttrId == key) {
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, key, value, 2);
                } else {
                    this.defaultText = value;
                }

                result = true;
            } else if (this.extraTextAttrId == key) {
                if (Utils.isEL(value)) {
                    this.mViewCache.put(this, key, value, 2);
                } else {
                    this.extraText = value;
                }

                result = true;
            }
        }

        return result;
    }

    /**
     * Converts rp values to pixels with rp2px for text size, line height, max height and max
     * width. Any other key yields false.
     */
    public boolean setRPAttribute(int key, int value) {
        boolean result = super.setRPAttribute(key, value);
        if (!result) {
            result = true;
            if (key != -1003668786) {
                if (key != -906066005) {
                    if (key != -515807685) {
                        if (key != 400381634) {
                            result = false;
                        } else {
                            this.maxWidth = (int) this.rp2px(value);
                        }
                    } else {
                        this.lineHeight = this.rp2px(value);
                    }
                } else {
                    this.maxHeight = (int) this.rp2px(value);
                }
            } else {
                this.textSize = (int) this.rp2px(value);
            }
        }

        return result;
    }

    /**
     * Float counterpart that handles only text size and line height. Line height stays fractional,
     * while text size is truncated to an int.
     */
    public boolean setRPAttribute(int key, float value) {
        boolean result = super.setRPAttribute(key, value);
        if (!result) {
            result = true;
            if (key != -1003668786) {
                if (key != -515807685) {
                    result = false;
                } else {
                    this.lineHeight = this.rp2px((double) value);
                }
            } else {
                this.textSize = (int) this.rp2px((double) value);
            }
        }

        return result;
    }

    /**
     * Most values are only stored here and take effect in onParseValueFinished. The size keys go
     * through Utils.dp2px first. Key 390232059 is the exception: it applies max lines to the
     * native view at once. Text color can arrive under either the fixed key or textColorAttrId.
     */
    public boolean setAttribute(int key, int value) {
        boolean result = super.setAttribute(key, value);
        if (!result) {
            if (-1003668786 == key) {
                this.textSize = Utils.dp2px(value);
            } else if (-1063571914 == key) {
                this.textColor = value;
            } else if (-1048634236 == key) {
                this.textStyle = value;
            } else if (102977279 == key) {
                this.maxLines = value;
            } else if (1554823821 == key) {
                this.ellipsizeIndex = value;
            } else if (506010071 == key) {
                // Any positive value turns HTML parsing on.
                this.htmlEnabled = value > 0;
            } else if (-667362093 == key) {
                this.lineSpacingMultiplier = (float) value;
            } else if (-1118334530 == key) {
                this.lineSpacingExtra = (float) value;
            } else if (390232059 == key) {
                this.nativeText.setMaxLines(value);
            } else if (-515807685 == key) {
                this.lineHeight = (float) Utils.dp2px(value);
            } else if (400381634 == key) {
                this.maxWidth = Utils.dp2px(value);
            } else if (-906066005 == key) {
                this.maxHeight = Utils.dp2px(value);
            } else if (-1081163577 == key) {
                this.maxEms = value;
            } else if (-1877911644 == key) {
                this.scaleType = value;
            } else if (this.bgColorAttrId == key) {
                this.bgColor = value;
            } else {
                if (this.textColorAttrId != key) {
                    return result;
                }
                this.textColor = value;
            }

            result = true;
        }

        return result;
    }

    public boolean setAttribute(int key, float value) {
        boolean result = super.setAttribute(key, value);
        if (!result) {
            // Float variant. Text size is rounded to whole dp before conversion, so 13.6 becomes
            // 14 dp. Line height is converted without rounding. Any other key returns the base
            // result.
            switch(key) {
                case -1118334530:
                    this.lineSpacingExtra = value;
                    break;
                case -1003668786:
                    this.textSize = Utils.dp2px(Math.round(value));
                    break;
                case -667362093:
                    this.lineSpacingMultiplier = value;
                    break;
                case -515807685:
                    this.lineHeight = (float) Utils.dp2px(value);
                    break;
                case 506010071:
                    this.htmlEnabled = value > 0.0F;
                    break;
                default:
                    return result;
            }

            result = true;
        }

        return result;
    }

    /**
     * When htmlEnabled is set, the text is parsed as HTML first. If line height is set, the
     * content is wrapped in a spannable builder that is created lazily and reused across calls,
     * using lineHeight times the scale factor; for example, 20 times 1.5 gives 30.
     */
    public void setRealText(String realText) {
        CharSequence text = realText;
        if (this.htmlEnabled) {
            text = Html.fromHtml(realText);
        }

        if (!Float.isNaN(this.lineHeight)) {
            if (this.spannableText == null) {
                this.spannableText = new NativeText.VVLineHeightSpannableStringBuilder();
            }

            this.spannableText.setContent((CharSequence) text, this.lineHeight * this.mScaleFactor);
            this.nativeText.setText(this.spannableText);
        } else {
            this.nativeText.setText((CharSequence) text);
        }

    }

    /**
     * Label currently shown; bindAd overwrites it with the candidate chosen for the install state.
     */
    private String text;
    /**
     * Candidate labels that bindAd chooses between according to the ad's install state.
     */
    private String primaryText;
    private String secondaryText;
    private String defaultText;
    private String extraText;
    /**
     * Background image URL; when it is empty, bindAd uses a solid color instead.
     */
    private String bgImageUrl;
    /**
     * A value of 0 counts as unset, and bindAd substitutes a color parsed from a decoded string.
     */
    private int bgColor;

    private int primaryTextAttrId;
    private int secondaryTextAttrId;
    private int defaultTextAttrId;
    private int extraTextAttrId;
    private int bgColorAttrId;
    private int bgImageAttrId;
    private int tagAttrId;
    private int textColorAttrId;

    /**
     * Size in pixels, already converted from dp or rp by the setters.
     */
    private int textSize;
    private int textColor;
    private int textStyle;
    public int scaleType;
    private int maxLines;
    private int maxWidth;
    private int maxHeight;
    private int maxEms;
    private int ellipsizeIndex;
    private boolean htmlEnabled;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    private float lineHeight;
    public NativeText.VVLineHeightSpannableStringBuilder spannableText;

    /**
     * Returns without changes if the ad, the VafContext or the Android context is null. State 1
     * shows primaryText, 2 shows secondaryText and 4 shows extraText. State 3 uses the slot title
     * when shouldShowOnVivo allows it and the title is non-empty, and otherwise falls back to
     * defaultText. Any other state shows an empty string.
     */
    public void bindAd(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        VafContext vafContext = this.mContext;
        if (vafContext == null) {
            return;
        }
        Context context = vafContext.forViewConstruction();
        if (context == null) {
            return;
        }

        int state = AdDataUtils.getInstallState(context, adModel);
        String text = "";
        if (state == 1) {
            text = primaryText;
        } else if (state == 2) {
            text = secondaryText;
        } else if (state == 3) {
            AdConfig adConfig = adModel.getSlotInfo();
            if (AdDataUtils.shouldShowOnVivo(adConfig)) {
                if (adConfig != null) {
                    String title = adConfig.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        text = title;
                    }
                }
            }
            if (com.vivo.advv.TextUtils.isEmpty(text)) {
                text = defaultText;
            }
        } else if (state == 4) {
            text = extraText;
        }

        this.text = text;
        String bgUrl = this.bgImageUrl;
        int bgColor = this.bgColor;
        // A bgColor of 0, the field default, is replaced by a color parsed from a decoded string.
        if (bgColor == 0) {
            bgColor = ColorUtils.parseColor(StringDecoder.decryptString(new byte[0], 162));
        }
        // Without an image URL, the color background is applied at once. Otherwise the image loads
        // asynchronously. On success, the color is cleared to 0 and the bitmap or raw data is
        // shown. On failure, the color computed here is used, captured in finalBgColor2 for the
        // anonymous callback.
        if (com.vivo.advv.TextUtils.isEmpty(bgUrl)) {
            getNativeText(this).setTvBg(bgColor);
        } else {
            final int finalBgColor2 = bgColor;
            ImageLoader.getInstance().load(bgUrl, new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap data) {
                    super.onBitmapLoaded(url, data);
                    getNativeText(AdTextView.this).setTvBg(0);
                    getNativeText(AdTextView.this).setPicBg(data);
                }

                @Override
                public void onDataLoaded(String url, byte[] data, File file) {
                    super.onDataLoaded(url, data, file);
                    getNativeText(AdTextView.this).setTvBg(0);
                    getNativeText(AdTextView.this).loadImage(data, file);
                }

                @Override
                public void onFailed(VivoAdError e) {
                    getNativeText(AdTextView.this).setTvBg(finalBgColor2);
                }
            });
        }
        // The label is set immediately, independent of the background image load.
        setRealText(text);
    }
}
