/*
 * Stores CacheInfo records in a SQLite table through SQLiteOpenHelper, one row per key string.
 * toValues and toEntry convert between CacheInfo fields and columns in the order key, expire time,
 * content and last access. put and touch first call getEntry, then update the existing row by key
 * or insert a new one. The helper opens the database lazily on the first readable or writable
 * access and runs onCreate only when the file is created; closeDatabase releases it.
 */
package com.vivo.mobilead.cache2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.cache.CacheInfo;
import com.vivo.mobilead.cache.Checks;

import java.util.Objects;

public class PageCacheDatabase extends SQLiteOpenHelper implements PageStore {
    private static final String[] columns = new String[0];

    /**
     * Writes every field, so an update through these values rewrites the whole row, not just the
     * changed field.
     */
    private ContentValues toValues(CacheInfo request) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decryptString(new byte[]{}, 117), request.key);
        values.put(StringDecoder2.decryptString(new byte[]{}, 202), request.expireTime);
        values.put(StringDecoder.decryptString(new byte[]{}, 68), request.content);
        values.put(StringDecoder.decryptString(new byte[]{}, 80), request.lastAccess);
        return values;
    }

    /**
     * Columns are found by name, so the cursor must contain all four. getColumnIndexOrThrow throws
     * if one is missing, and getEntry turns that into null.
     */
    private CacheInfo toEntry(final Cursor cursor) {
        return new CacheInfo(cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decryptString(new byte[]{}, 139))),
                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decryptString(new byte[]{}, 92))),
                cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decryptString(new byte[]{}, 170))),
                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder2.decryptString(new byte[]{}, 59))));
    }

    public PageCacheDatabase(final Context context) {
        // Passes a null cursor factory and schema version 1; raising the version makes the
        // framework call onUpgrade on existing databases.
        super(context, StringDecoder2.decryptString(new byte[]{}, 4), null, 1);
        Checks.checkNotNull(context);
    }

    @Override
    public CacheInfo touch(String key, long lastAccess) {
        // Returns the entry with its access time updated, or null when the key was absent and a
        // placeholder row was inserted.
        CacheInfo requestCacheEntry = this.getEntry(key);
        try {
            if (requestCacheEntry == null) {
                // The placeholder has expire time 0 and empty content, so only the access time
                // carries data.
                ContentValues contentValues = this.toValues(new CacheInfo(key, 0L, "", lastAccess));
                this.getWritableDatabase().insert(StringDecoder.decryptString(new byte[]{}, 3), null, contentValues);
                return requestCacheEntry;
            }
            requestCacheEntry.lastAccess = lastAccess;
            ContentValues contentValues = this.toValues(requestCacheEntry);
            SQLiteDatabase database = this.getWritableDatabase();
            String table = StringDecoder2.decryptString(new byte[]{}, 11);
            String whereClause = StringDecoder.decryptString(new byte[]{}, 3);
            String[] whereArgs = new String[]{key};
            database.update(table, contentValues, whereClause, whereArgs);
        } catch (Exception exception) {
            exception.getMessage();
        }
        return requestCacheEntry;
    }

    @Override
    public void closeDatabase() {
        this.close();
    }

    @Override
    public void put(final String key, final CacheInfo value) {
        Checks.checkNotNull(key, value);
        // Reading first means an existing key is updated rather than inserted twice; the caller's
        // value object is modified in place.
        final CacheInfo peek = this.getEntry(key);
        if (peek != null) {
            // keep the stored access time when replacing an entry
            value.lastAccess = peek.lastAccess;
            this.getWritableDatabase().update(StringDecoder.decryptString(new byte[]{}, 214), this.toValues(value), StringDecoder2.decryptString(new byte[]{}, 33), new String[]{key});
            return;
        }
        this.getWritableDatabase().insert(StringDecoder.decryptString(new byte[]{}, 34), null, this.toValues(value));
    }

    @Override
    public CacheInfo getEntry(String key) {
        Objects.requireNonNull(key);
        CacheInfo entry = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase database = this.getReadableDatabase();
            final String table = StringDecoder.decryptString(new byte[]{}, 56);
            final String[] columns2 = PageCacheDatabase.columns;
            final String selection = StringDecoder.decryptString(new byte[]{}, 116);
            final String[] selectionArgs = {key};
            cursor = database.query(table, columns2, selection, selectionArgs, null, null, null);
            // Only the first matching row is used; no match leaves entry null.
            if (cursor != null && cursor.moveToFirst()) {
                entry = toEntry(cursor);
            }
            return entry;
        } catch (Exception ex) {
            // Any read failure returns null, which put and touch treat as a missing key, so they
            // insert.
            final String message = StringDecoder.decryptString(new byte[]{}, 217) + ex.getMessage();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        Objects.requireNonNull(sqLiteDatabase);
        // Called only when the database file is first created; it builds the schema that the
        // queries above rely on.
        sqLiteDatabase.execSQL(StringDecoder.decryptString(new byte[]{}, 230));
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
    }
}
