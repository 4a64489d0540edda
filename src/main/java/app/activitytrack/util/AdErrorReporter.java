/*
 * Picks a lookup key from the ad type and passes it, with the error text, to the shared request
 * builder's getIntForKey; unsupported types return 50 at once.
 */
package app.activitytrack.util;

import app.activitytrack.constant.AdLoadListener;
import app.activitytrack.core.AppHolder;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public class AdErrorReporter {

    public static int reportAdTypeError(AdLoadListener adType, String error){
        String tag = "";
        // Native express and native unified ads share one key. Any other type, including a new
        // enum constant, takes the default branch and never reaches the request builder.
        switch (adType){
            case NATIVEEXPRESSAD:
            case NATIVEUNIFIEDAD: tag = StringDecoder.decode(new byte[]{}, 83); break;
            case UNIFIED_INTERSTITIAL: tag = StringDecoder.decode(new byte[]{}, 171); break;
            case UNIFIED_BANNER: tag = StringDecoder2.decryptString(new byte[]{}, 233); break;
            default:return 50;
        }
        // 50 is the fallback value given to getIntForKey, and the result is not kept.
        AppHolder.getInstance().getRequestBuilder().getIntForKey(tag, error, 50);
        throw null;
    }

}
