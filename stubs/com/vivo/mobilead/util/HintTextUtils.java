// Stand-in for the ad SDK's hint-text helper, which the tree lacks: a hint of three parts, the middle
// one in the given colour (when it parses).
package com.vivo.mobilead.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class HintTextUtils {
    private HintTextUtils() {
    }

    public static SpannableStringBuilder buildHint(String prefix, String highlight, String suffix, String highlightColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix == null ? "" : prefix);
        int start = builder.length();
        builder.append(highlight == null ? "" : highlight);
        int end = builder.length();
        builder.append(suffix == null ? "" : suffix);
        if (end > start) {
            try {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (RuntimeException ignored) {
                // a colour that does not parse leaves the text plain
            }
        }
        return builder;
    }
}
