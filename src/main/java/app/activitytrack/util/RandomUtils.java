/*
 * Holds a shared, time-seeded Random and checks a feature setting through the app's request
 * builder.
 */
package app.activitytrack.util;

import java.util.Random;

import app.activitytrack.core.AppHolder;
import app.activitytrack.core.request.RequestBuilder;
import app.security.crypto.codec.text.StringDecoder2;

public class RandomUtils {

    /**
     * Seeded from the clock once, at class load, and shared by all callers.
     */
    public static final Random random = new Random(System.currentTimeMillis());

    public static boolean isFeatureEnabled() {
        RequestBuilder requestBuilder = AppHolder.getInstance().getRequestBuilder();
        // With no request builder, the feature is reported as disabled. Otherwise an integer
        // setting is read with a default of 10.
        if (requestBuilder != null) {
            requestBuilder.getInt(StringDecoder2.decryptString(new byte[]{}, 120), 10);
            throw null;
        }

        return false;
    }

}
