/*
 * Wraps a Context's ContentResolver to read one string or bulk-insert rows through content URIs
 * picked by an integer providerId. Ids 0 to 5 select query URIs and ids 6 and 7 select insert
 * URIs. Any other id returns null or false without touching the resolver. Both methods catch
 * exceptions, log them through ProviderLogger, and report failure only through the return value.
 */
package com.vivo.mobilead.provider;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ProviderHelper {
    private Context context;

    public ProviderHelper(Context context) {
        this.context = context;
    }

    // 根据 providerId 选择 uri 进行 provider 查询
    public String queryValue(int providerId, String packageName) {
        Uri uri = null;

        // Ids 1, 2 and 4 append packageName to a decoded prefix, while 0, 3 and 5 ignore it. For
        // example, queryValue(4, pkg) queries the case-4 prefix followed by pkg.
        switch (providerId) {
            case 0:
                uri = Uri.parse(StringDecoder2.decryptString(new byte[]{}, 101));
                break;
            case 1:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 253) + packageName);
                break;
            case 2:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 184) + packageName);
                break;
            case 3:
                uri = Uri.parse(StringDecoder2.decryptString(new byte[]{}, 254));
                break;
            case 4:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 40) + packageName);
                break;
            case 5:
                uri = Uri.parse(StringDecoder2.decryptString(new byte[]{}, 216));
                break;
            default:
                break;
        }

        // An id outside 0 to 5 returns null before any query.
        if (uri == null) {
            return null;
        }

        String value = null;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read. An empty cursor leaves value null.
                if (cursor.moveToNext()) {
                    //读取的列名
                    value = cursor.getString(cursor.getColumnIndex(StringDecoder2.decryptString(new byte[]{}, 173)));
                }
            } else {
                // A null cursor is logged at debug level and yields null.
                ProviderLogger.debug(StringDecoder.decode(new byte[]{}, 83), StringDecoder2.decryptString(new byte[]{}, 128));
            }
        } catch (Exception e) {
            ProviderLogger.error(StringDecoder2.decryptString(new byte[]{}, 197), StringDecoder2.decryptString(new byte[]{}, 124));
            // Any query failure yields null instead of propagating.
            value = null;
        } finally {
            // Closing in finally releases the cursor on every path, including exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }

    public boolean bulkInsertValues(int providerId, String packageName, ContentValues[] contentValues) {
        Uri uri = null;
        // Both accepted ids append packageName. Any other id returns false below.
        switch (providerId) {
            case 6:
                uri = Uri.parse(StringDecoder2.decryptString(new byte[]{}, 156) + packageName);
                break;
            case 7:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 159) + packageName);
                break;
            default:
                break;
        }
        if (uri == null) {
            return false;
        }
        boolean result = false;
        try {
            int count = context.getContentResolver().bulkInsert(uri, contentValues);
            String debugInfo = StringDecoder2.decryptString(new byte[]{}, 135) + count;
            ProviderLogger.debug(StringDecoder.decode(new byte[]{}, 137), debugInfo);
            // Nonzero means success, so 3 inserted rows give true and 0 give false. An exception
            // leaves result false.
            result = (count != 0);
        } catch (Exception e) {
            ProviderLogger.error(StringDecoder2.decryptString(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 251));
        }

        return result;
    }
}
