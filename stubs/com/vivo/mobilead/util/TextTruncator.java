// Stand-in for the ad SDK's text helper (com.vivo.mobilead.util.TextTruncator), which the tree lacks.
package com.vivo.mobilead.util;

public final class TextTruncator {
    private TextTruncator() {
    }

    /** The text cut to at most maxLength characters. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
