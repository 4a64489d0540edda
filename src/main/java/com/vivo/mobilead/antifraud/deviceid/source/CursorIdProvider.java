/*
 * Reads an identifier string from a content provider: queryId queries a decoded URI and takes one
 * decoded column from the first row, returning an empty string when the provider returns no
 * cursor, the column is not found, or any call throws.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.AltStringDecoder;
import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class CursorIdProvider extends DeviceIdReader {
    private Context context;

    public CursorIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String queryId() {
        String str = "";
        try {
            Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, 105));
            Cursor query = this.context.getContentResolver().query(parse, null, null, new String[]{}, null);
            if (query != null) {
                query.moveToFirst();
                int columnIndex = query.getColumnIndex(AltStringDecoder.decode(new byte[]{}, 70));
                // getColumnIndex gives -1 for a missing column, which leaves the result empty.
                if (columnIndex > 0) {
                    str = query.getString(columnIndex);
                }
                query.close();
            }
            return str;
        } catch (Throwable unused) {
            return "";
        }
    }
}
