/*
 * Gets an identifier string by calling a content provider's call method and reading the returned
 * Bundle. A status int must equal 0 before the id string is read. A missing provider, a missing or
 * non-zero status, or any Exception leaves the result empty. How the call is made depends on the
 * platform API level.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.AltStringDecoder;
import app.security.crypto.codec.text.StringDecoder;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public final class ProviderCallIdProvider extends DeviceIdReader {
    private final Context context;

    public ProviderCallIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String queryId() {
        Bundle bundle;
        String str = "";
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, 98));
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            bundle = null;
            // Above API 17 a ContentProviderClient is acquired for the URI and freed after the
            // call. At API 17 and below, the ContentResolver's own call is used instead.
            if (sdkInt > 17) {
                ContentProviderClient acquireContentProviderClient = this.context.getContentResolver().acquireContentProviderClient(parse);
                if (acquireContentProviderClient != null) {
                    bundle = acquireContentProviderClient.call(AltStringDecoder.decode(new byte[]{}, 34), null, null);
                    // ContentProviderClient.close() exists from API 24, so older levels free the
                    // client with release().
                    if (sdkInt >= 24) {
                        acquireContentProviderClient.close();
                    } else {
                        acquireContentProviderClient.release();
                    }
                }
            } else {
                bundle = this.context.getContentResolver().call(parse, AltStringDecoder.decode(new byte[]{}, 219), null, null);
            }
            // A status code of 0 means the bundle carries the id
            int i = bundle != null ? bundle.getInt(AltStringDecoder.decode(new byte[]{}, 156), -1) : -1;
            if (i == 0) {
                str = bundle.getString(StringDecoder.decode(new byte[]{}, 226));
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
