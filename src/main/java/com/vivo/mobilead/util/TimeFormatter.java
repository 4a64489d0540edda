/*
 * Formats a duration in seconds as hour, minute and second segments, using decoded padding and
 * separator strings.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public final class TimeFormatter {
    public static String formatDuration(long duration) {
        // Zero or negative durations produce an empty string rather than a zero time.
        if (duration <= 0) {
            return "";
        }

        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The hour segment appears only when at least one full hour is present. Values under
            // 10 get a decoded padding prefix before the number.
            int hour = (int) duration / 3600;
            if (hour >= 1) {
                if (hour < 10) {
                    stringBuilder.append(StringDecoder2.decryptString(new byte[0], 109));
                }
                stringBuilder.append(hour);
                stringBuilder.append(StringDecoder2.decryptString(new byte[0], 173));
            }
            // Worked example: for 3725, hour is 1, minit is (3725 - 3600) / 60 = 2 and second is
            // 3725 - 3600 - 120 = 5.
            int minit = (int) (duration - (hour * 3600)) / 60;
            if (minit >= 1) {
                if (minit < 10) {
                    stringBuilder.append(StringDecoder.decryptString(new byte[0], 140));
                }
                stringBuilder.append(minit);
                stringBuilder.append(StringDecoder.decryptString(new byte[0], 29));
            } else {
                // A minute count of zero still produces a segment, a decoded string in place of
                // the number, so the minute and second positions are always present.
                stringBuilder.append(StringDecoder.decryptString(new byte[0], 92));
            }

            int second = (int) (duration - (hour * 3600) - (minit * 60));
            if (second >= 1) {
                if (second < 10) {
                    stringBuilder.append(StringDecoder.decryptString(new byte[0], 246));
                }
                stringBuilder.append(second);
            } else {
                stringBuilder.append(StringDecoder2.decryptString(new byte[0], 56));
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
