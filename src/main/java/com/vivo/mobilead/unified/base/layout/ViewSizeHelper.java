/*
 * Static helpers that turn template-style values into pixel sizes and layout params for ad views.
 * parseSpacing splits a bracketed four-part string, converts each part to a number by one of three
 * rules, and packs the results into an AdLayoutParams; extractActionString pulls one field out of
 * a view's JSON action parameter. getExpressWidthRatio combines getWidthRange's per-style minimum
 * width with the device's short screen side to compute what fraction of the screen an express ad
 * spans.
 */
package com.vivo.mobilead.unified.base.layout;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.model.AdLayoutParams;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.framework.ViewManager;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.util.VVLog;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DeviceScreenUtils;

import org.json.JSONObject;

public final class ViewSizeHelper {

    /**
     * Returns null for null input, for text without the expected opening and closing markers, for
     * a part count other than four, or when any part fails to parse; the marker and count failures
     * also log an error.
     */
    public static AdLayoutParams parseSpacing(VafContext vafContext, String value) {
        if (value != null) {
            AdLayoutParams result = null;
            value = value.trim();

            if (value.startsWith(StringDecoder2.decryptString(new byte[]{}, 6)) && value.endsWith(StringDecoder.decryptString(new byte[]{}, 75))) {
                // Drops one character from each end, the markers, before splitting.
                value = value.substring(1, value.length() - 1);
                String[] parts = value.split(StringDecoder2.decryptString(new byte[]{}, 96));
                // Exactly four parts are needed because they map in order onto width, height,
                // padding and radius below.
                if (parts.length == 4) {
                    float[] values = new float[parts.length];
                    int parsedCount = 0;

                    try {
                        int index;
                        for (index = 0; index < parts.length; ++index) {
                            // Each part is read by its suffix: one suffix keeps the number as-is,
                            // another routes it through toPixels, and a bare number is converted
                            // from dp; both suffixed branches parse all but the part's last
                            // character.
                            if (parts[index].endsWith(StringDecoder.decryptString(new byte[]{}, 104))) {
                                values[index] = Float.parseFloat(parts[index].substring(0, parts[index].length() - 2 + 1));
                            } else if (parts[index].endsWith(StringDecoder2.decryptString(new byte[]{}, 125))) {
                                values[index] = toPixels(vafContext, Float.parseFloat(parts[index].substring(0, parts[index].length() - 2 + 1)));
                            } else {
                                values[index] = Utils.dp2px(Float.parseFloat(parts[index]));
                            }
                        }
                        // Reached only when no part threw, so parsedCount becomes 4; an exception
                        // leaves it at 0 and the check below fails.
                        parsedCount = index;
                    } catch (Exception e) {
                        // a value that fails to parse leaves the result null
                    }

                    if (parsedCount == parts.length) {
                        result = new AdLayoutParams();
                        result.setWidth(values[0]);
                        result.setHeight(values[1]);
                        result.setPadding(values[2]);
                        result.setRadius(values[3]);
                    }
                } else {
                    value = StringDecoder.decryptString(new byte[]{}, 106) + parts.length;
                    VVLog.e(StringDecoder2.decryptString(new byte[]{}, 209), value);
                }
            } else {
                VVLog.e(
                        StringDecoder2.decryptString(new byte[]{}, 61),
                        StringDecoder.decryptString(
                                new byte[]{},
                                43));
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Uses the view manager's rp2px when both the context and its manager exist, otherwise passes
     * the value through; the int cast truncates toward zero, so 12.9 becomes 12.
     */
    public static int toPixels(VafContext vafContext, double value) {
        if (vafContext == null) {
            return (int)value;
        } else {
            ViewManager viewManager = vafContext.getViewManager();
            if (viewManager != null) {
                value = (double)viewManager.rp2px(value);
            }

            return (int)value;
        }
    }

    public static String extractActionString(ViewBase viewBase) {
        if (viewBase == null) {
            return "";
        } else {
            String actionParam = viewBase.getActionParam();
            if (!TextUtils.isEmpty(actionParam)
                    && !com.vivo.advv.TextUtils.isEmpty(actionParam)) {
                try {
                    JSONObject object = new JSONObject(actionParam);
                    // Malformed JSON falls into the catch and yields an empty string instead of
                    // propagating.
                    return JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 69),
                            object);
                } catch (Exception e) {
                    return "";
                }
            }

            return "";
        }
    }


    // Returns the base {width, height} in dp for the given style.
    public static int[] getWidthRange(int style) {
        // Any unlisted style, including 0 and negatives, keeps this default, which styles 5 and 6
        // repeat; getExpressWidthRatio reads only index 0, as a minimum width.
        int[] widthRange = {240, 210};
        switch (style) {
            case 1:
                widthRange = new int[]{240, 173};
                break;
            case 2:
                widthRange = new int[]{240, 125};
                break;
            case 3:
                widthRange = new int[]{240, 100};
                break;
            case 4:
                widthRange = new int[]{240, 100};
                break;
            case 5:
                widthRange = new int[]{240, 210};
                break;
            case 6:
                widthRange = new int[]{240, 210};
                break;
            case 7:
                widthRange = new int[]{131, 292};
                break;
        }
        return widthRange;
    }


    /**
     * Returns 1.0 when params or context is null or the short side reads as 0 dp, which avoids
     * dividing by zero. Otherwise, on a 360 dp screen: an unset width becomes 360, giving 1.0; 200
     * with style 7 stays above 131, giving about 0.56; 200 with style 1 rises to 240, giving about
     * 0.67. If the style minimum exceeds the screen, the ratio exceeds 1.
     */
    public static float getExpressWidthRatio(AdParams params, Context context, int style) {
        float ratio ;
        if (params != null && context != null) {
            int screenDip = DensityUtils.px2dip(context, DeviceScreenUtils.getShortSidePx(context));

            if (screenDip == 0) {
                ratio = 1.0F;
            } else {
                int[] widthRange = getWidthRange(style);
                int expressWidth;
                // -1 means no width was requested, so 360 is the fallback.
                if (params != null && params.getNativeExpressWidth() != -1) {
                    expressWidth = params.getNativeExpressWidth();
                } else {
                    expressWidth = 360;
                }

                // clamp the requested width between the style minimum and the screen size
                if (expressWidth > screenDip) {
                    expressWidth = screenDip;
                } else if (expressWidth < widthRange[0]) {
                    expressWidth = widthRange[0];
                }

                ratio = (float)expressWidth / (float)screenDip;
            }
        } else {
            ratio = 1.0F;
        }

        return ratio;
    }
}
