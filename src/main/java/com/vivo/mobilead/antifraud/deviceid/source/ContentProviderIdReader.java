/*
 * Reads a device identifier from a content provider: it queries a fixed URI, takes the named
 * column of the first row and returns it, or returns an empty string when no resolver or cursor is
 * available.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.StringDecoder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ContentProviderIdReader extends DeviceIdReader {
    private Context context;

    public ContentProviderIdReader(Context context) {
        this.context = context;
    }

    @Override
    public final String readId() {
        Uri uri = Uri.parse(StringDecoder.decrypt(new byte[]{}, 11));
        ContentResolver resolver = this.context.getContentResolver();
        String result = "";
        if (resolver == null) {
            return result;
        } else {
            // A null projection, selection and sort order ask the provider for all columns in its
            // default order.
            Cursor cursor = resolver.query(uri, (String[])null, (String)null, (String[])null,  null);
            if (cursor != null) {
                cursor.moveToNext();
                result = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt(new byte[]{}, 56)));
                cursor.close();
            }

            return result;
        }
    }
}
