/*
 * SQLiteOpenHelper for the ad database; its file name, table names and SQL all come from
 * StringDecoder and StringDecoder2. The single-context constructor uses the application context
 * and schema version 4. onCreate runs createTables. Any version change in either direction drops
 * the table and runs onCreate again, so stored rows are thrown away rather than migrated. Every
 * SQL step catches its own exception and logs a warning through LogUtil, so callers never see a
 * failure, and the table can be left missing without any error.
 */
package com.vivo.mobilead.data;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.util.LogUtil;

public class AdDatabaseHelper extends SQLiteOpenHelper {

    public AdDatabaseHelper(Context context) {
        // Passing getApplicationContext means the helper holds the application's context and not
        // the context it was given.
        this(context.getApplicationContext(), StringDecoder2.decryptString(new byte[]{}, 243));
    }

    public AdDatabaseHelper(Context context, String name) {
        // Version 4 is what SQLiteOpenHelper compares with the stored version to decide whether
        // onUpgrade or onDowngrade runs.
        this(context, name, 4);
    }

    public AdDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public AdDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // createTables already catches its own exceptions, so this outer catch only sees
            // failures that happen outside that call.
            createTables(db);
        } catch (Exception e) {
            String msg = StringDecoder2.decryptString(new byte[]{}, 104) + e;
            LogUtil.logWarning(StringDecoder.decodeString(new byte[0], 166), msg);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion < oldVersion) {
            // Drop comes before create so that onCreate builds the table from scratch under the
            // new schema.
            dropTables(db);
            onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any higher version, for example going from 3 to 4, rebuilds the table and loses every
        // existing record.
        if (newVersion > oldVersion) {
            dropTables(db);
            onCreate(db);
        }
    }

    private void createTables(SQLiteDatabase db) {
        try {
            String tableName = StringDecoder2.decryptString(new byte[]{}, 212);
            // The table name is spliced into the statement inside buildCreateSql, after its first
            // fragment.
            db.execSQL(buildCreateSql(tableName));
        } catch (Exception e) {
            String msg = StringDecoder2.decryptString(new byte[]{}, 71) + e.getMessage();
            LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 218), msg);
        }
    }

    private void dropTables(SQLiteDatabase db) {
        try {
            String tableName = StringDecoder.decodeString(new byte[0], 108);
            // If the drop fails, it is only logged, and onCreate still runs afterwards.
            db.execSQL(buildDropSql(tableName));
        } catch (Exception e) {
            String msg = StringDecoder2.decryptString(new byte[]{}, 131) + e.getMessage();
            LogUtil.logWarning(StringDecoder.decodeString(new byte[0], 111), msg);
        }
    }

    private String buildCreateSql(String table) {
        // The CREATE statement is built by joining the fragments in the order shown, so moving or
        // removing any of them changes the SQL text that execSQL runs.
        return StringDecoder.decodeString(new byte[0], 207) + table + StringDecoder.decodeString(new byte[0], 175)
                + StringDecoder2.decryptString(new byte[]{}, 20) + StringDecoder.decodeString(new byte[0], 97)
                + StringDecoder.decodeString(new byte[0], 10) + StringDecoder.decodeString(new byte[0], 83)
                + StringDecoder.decodeString(new byte[0], 10) + StringDecoder.decodeString(new byte[0], 214)
                + StringDecoder2.decryptString(new byte[]{}, 198) + StringDecoder.decodeString(new byte[0], 226)
                + StringDecoder2.decryptString(new byte[]{}, 228) + StringDecoder2.decryptString(new byte[]{}, 27)
                + StringDecoder2.decryptString(new byte[]{}, 241) + StringDecoder2.decryptString(new byte[]{}, 57)
                + StringDecoder.decodeString(new byte[0], 73) + StringDecoder.decodeString(new byte[0], 78)
                + StringDecoder.decodeString(new byte[0], 100) + StringDecoder2.decryptString(new byte[]{}, 58)
                + StringDecoder.decodeString(new byte[0], 135) + StringDecoder2.decryptString(new byte[]{}, 191)
                + StringDecoder2.decryptString(new byte[]{}, 64) + StringDecoder2.decryptString(new byte[]{}, 210)
                + StringDecoder.decodeString(new byte[0], 187) + StringDecoder2.decryptString(new byte[]{}, 44);
    }

    private String buildDropSql(String table) {
        // Everything in the drop statement comes before the table name.
        return StringDecoder.decodeString(new byte[0], 164) + table;
    }
}
