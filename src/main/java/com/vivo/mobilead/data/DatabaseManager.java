/*
 * Keeps a local SQLite table of ad request records behind one process-wide instance. Reads run on
 * the caller's thread, while inserts, show-count updates and deletes are posted to a private
 * background thread and run in the order they were posted. Every operation opens the shared
 * writable database through a reference count and releases it afterwards, so the connection is
 * only closed after its last user finishes. initialize must run first: before it, writes are
 * silently dropped and reads log an error and return an empty list.
 */
package com.vivo.mobilead.data;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-constructed
     * instance.
     */
    private static volatile DatabaseManager instance;
    /**
     * Number of current open calls not yet matched by a close; the first open creates the
     * connection and the drop back to zero closes it.
     */
    private AtomicInteger refCount = new AtomicInteger();
    private AdDatabaseHelper dbHelper;
    /**
     * Shared connection, created lazily and reset to null when the count reaches zero; guarded by
     * this instance's monitor through the two synchronized methods.
     */
    private SQLiteDatabase database;
    private HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper; stays null until initialize, which is how the write methods
     * detect an uninitialized manager.
     */
    private Handler handler;

    /**
     * Static bridge that lets the posted runnables reach the private open method; each call must
     * be paired with releaseDatabase.
     */
    public static SQLiteDatabase acquireDatabase(DatabaseManager manager) {
        return manager.openWritableDatabase();
    }

    public static void releaseDatabase(DatabaseManager manager) {
        manager.closeDatabase();
    }

    /**
     * Static bridge to the private conversion, used by the insert runnable.
     */
    public static ContentValues toContentValuesFor(DatabaseManager manager, AdRequestRecord entry) {
        return manager.toContentValues(entry);
    }

    /**
     * Lazy singleton: the unsynchronized check is the fast path, and the repeat check under the
     * class lock stops two racing threads from each creating an instance.
     */
    public static DatabaseManager getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (DatabaseManager.class) {
            if (instance == null) {
                instance = new DatabaseManager();
            }
            return instance;
        }
    }

    /**
     * Returns null without touching the count when initialize has not run. Only the call that
     * moves the count from 0 to 1 asks the helper for a connection; later callers reuse it. For
     * example, with two writes in flight the count goes 1, 2, and the connection survives the
     * first close.
     */
    private synchronized SQLiteDatabase openWritableDatabase() {
        if (dbHelper == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 184));
            return null;
        }
        if (refCount.incrementAndGet() == 1) {
            database = dbHelper.getWritableDatabase();
        }

        return database;
    }

    public synchronized void initialize(Context context) {
        // Application context keeps the helper from holding on to a shorter-lived context.
        dbHelper = new AdDatabaseHelper(context.getApplicationContext());
        handlerThread = new HandlerThread(StringDecoder2.decode(new byte[]{}, 16));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 查询请求记录
     *
     * @return 查询到的请求记录
     */
    public List<AdRequestRecord> getAllEntries() {
        List<AdRequestRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            try {
                // Runs synchronously on the caller's thread, not the handler thread, so it can
                // overlap a posted write; the shared reference count keeps the connection open for
                // both.
                cursor = queryEntries(openWritableDatabase());
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int showCount = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 54)));
                        // Negative stored counts are replaced by 5 before the increment, so the
                        // record gets one more than the stored value: stored 2 gives 3, stored -1
                        // gives 6.
                        showCount = (showCount < 0 ? 5 : showCount) + 1;
                        long createTime = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 5)));
                        String requestId = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 93)));
                        String source = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 134)));
                        long expireTime = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 133)));
                        int adType = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 33)));
                        String adCode = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 99)));
                        String title = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 145)));
                        String extra = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 6)));
                        int priority = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 236)));
                        int loadState = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder2.decode(new byte[]{}, 57)));
                        // The remaining columns are not constructor arguments, so they are applied
                        // through setters afterwards.
                        AdRequestRecord entry = new AdRequestRecord(requestId, source, createTime, adType, showCount, expireTime);
                        entry.setAdCode(adCode);
                        entry.setTitle(title);
                        entry.setExtra(extra);
                        entry.setPriority(priority);
                        entry.setLoadState(loadState);
                        list.add(entry);
                    }
                } else {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, 156), StringDecoder2.decode(new byte[]{}, 134));
                }
            } catch (Exception e) {
                // Any Exception, including the null connection seen before initialize, is logged
                // here and the method still returns the rows collected so far.
                LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 112), StringDecoder2.decode(new byte[]{}, 136), e);
            }
        } catch (Throwable t) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 10), StringDecoder2.decode(new byte[]{}, 192), e);
                }
            }

            closeDatabase();
            throw t;
        }

        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 162), e);
            }
        }

        // Matches the open made in the query; it runs even when the open returned null, in which
        // case closeDatabase returns early without decrementing.
        closeDatabase();

        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 248), StringDecoder2.decode(new byte[]{}, 160) + list.size());
        return list;
    }

    /**
     * 写入一个请求记录
     *
     * @param entry 请求记录
     */
    public void insertEntry(final AdRequestRecord entry) {
        if (handler == null) {
            return;
        }

        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // The null check runs inside the posted task, so a null record still takes a turn
                // on the background queue.
                LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 107) + System.currentTimeMillis());
                if (entry == null) {
                    return;
                }
                try {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 13)
                            + entry.getRequestId() + StringDecoder2.decode(new byte[]{}, 215)
                            + entry.getSource() + StringDecoder.decode(new byte[]{}, 56)
                            + entry.getExtra());
                    SQLiteDatabase db = acquireDatabase(DatabaseManager.this);
                    // The two decode calls pass different offsets, so the table name here need not
                    // equal the one used by updateEntry, deleteEntry or queryEntries.
                    long rowId = db.insert(StringDecoder.decode(new byte[]{}, 64),
                            null,
                            toContentValuesFor(DatabaseManager.this, entry));
                    // insert returns the new row id, or -1 on failure; that value is kept in the
                    // record's expire-time field, which updateEntry and deleteEntry later use to
                    // find the row.
                    entry.setExpireTime(rowId);
                    LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 18) + System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtil.logError(StringDecoder2.decode(new byte[]{}, 128), StringDecoder2.decode(new byte[]{}, 158) + e);
                } finally {
                    // In finally so the reference count drops even when the insert throws.
                    releaseDatabase(DatabaseManager.this);
                }
            }
        });
    }

    /**
     * 更新一个请求记录
     *
     * @param entry 请求记录
     */
    public void updateEntry(final AdRequestRecord entry) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (entry == null) {
                    return;
                }
                try {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 32) + entry.getRequestId()
                            + StringDecoder2.decode(new byte[]{}, 59)
                            + entry.getSource() + StringDecoder.decode(new byte[]{}, 51) + entry.getExpireTime() + StringDecoder.decode(new byte[]{}, 101)
                            + entry.getShowCount());
                    SQLiteDatabase db = acquireDatabase(DatabaseManager.this);
                    ContentValues newEntry = new ContentValues();
                    // Only the show-count column is written; every other stored field keeps its
                    // value.
                    newEntry.put(StringDecoder2.decode(new byte[]{}, 95), entry.getShowCount());
                    // The row is picked by concatenating the record's expire-time value onto a
                    // decoded prefix, with no bound arguments.
                    String where = StringDecoder2.decode(new byte[]{}, 191) + entry.getExpireTime();
                    // A false result in the log means no row matched, for example when the earlier
                    // insert failed and stored -1.
                    int rows = db.update(StringDecoder.decode(new byte[]{}, 180), newEntry, where, null);
                    LogUtil.logDebug(StringDecoder2.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 20) + entry.getExpireTime()
                            + StringDecoder.decode(new byte[]{}, 22)
                            + (rows > 0));
                } catch (Exception e) {
                    LogUtil.logError(StringDecoder2.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 232) + e);
                } finally {
                    releaseDatabase(DatabaseManager.this);
                }
            }
        });
    }

    /**
     * 删除一个请求记录
     *
     * @param entry 请求记录
     */
    public void deleteEntry(final AdRequestRecord entry) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (entry == null) {
                    return;
                }
                try {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 9) + entry.getRequestId() + StringDecoder.decode(new byte[]{}, 41) + entry.getSource()
                            + StringDecoder2.decode(new byte[]{}, 153)
                            + entry.getExpireTime() + StringDecoder.decode(new byte[]{}, 247) + entry.getShowCount());
                    SQLiteDatabase db = acquireDatabase(DatabaseManager.this);
                    ContentValues newEntry = new ContentValues();
                    newEntry.put(StringDecoder.decode(new byte[]{}, 187), 2);
                    // Built the same way as the update filter: a decoded prefix followed by the
                    // record's expire-time value.
                    String where = StringDecoder2.decode(new byte[]{}, 248) + entry.getExpireTime();
                    int rows = db.delete(StringDecoder2.decode(new byte[]{}, 53), where, null);
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 181) + entry.getExpireTime()
                            + StringDecoder2.decode(new byte[]{}, 178) + (rows > 0));
                } catch (Exception e) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 54) + e);
                } finally {
                    releaseDatabase(DatabaseManager.this);
                }
            }
        });
    }


    /**
     * Columns are filled one by one from the record's getters.
     */
    private ContentValues toContentValues(AdRequestRecord entry) {
        ContentValues values = new ContentValues();

        values.put(StringDecoder2.decode(new byte[]{}, 32), entry.getRequestId());
        values.put(StringDecoder2.decode(new byte[]{}, 205), entry.getAdType());
        values.put(StringDecoder.decode(new byte[]{}, 150), entry.getCreateTime());
        values.put(StringDecoder.decode(new byte[]{}, 141), entry.getShowCount());
        values.put(StringDecoder2.decode(new byte[]{}, 221), entry.getSource());
        values.put(StringDecoder2.decode(new byte[]{}, 169), entry.getAdCode());
        values.put(StringDecoder2.decode(new byte[]{}, 154), entry.getTitle());
        values.put(StringDecoder2.decode(new byte[]{}, 77), entry.getPriority());
        values.put(StringDecoder.decode(new byte[]{}, 83), entry.getLoadState());
        // Null or empty extra text is left out, so the insert leaves that column unset instead of
        // storing an empty string.
        if (!TextUtils.isEmpty(entry.getExtra())) {
            values.put(StringDecoder.decode(new byte[]{}, 170), entry.getExtra());
        }

        return values;
    }

    private Cursor queryEntries(SQLiteDatabase db) {
        // The filter is three decoded fragments joined with no bound arguments.
        String selection = new StringBuffer()
                .append(StringDecoder2.decode(new byte[]{}, 38))
                .append(StringDecoder.decode(new byte[]{}, 251))
                .append(StringDecoder.decode(new byte[]{}, 62))
                .toString();
        // A null column list returns every column, which getAllEntries needs because it looks each
        // one up by name. No sort order is given, so row order is up to SQLite.
        return db.query(
                StringDecoder2.decode(new byte[]{}, 126),  // The table to query
                null,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                // The sort order
        );
    }

    /**
     * Counterpart of openWritableDatabase. It does nothing when initialize has not run, and it
     * decrements without closing when no connection is held.
     */
    private synchronized void closeDatabase() {
        if (dbHelper == null) {
            LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 17));
            return;
        }
        if (database == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 173), StringDecoder2.decode(new byte[]{}, 249));
            refCount.decrementAndGet();
            return;
        }

        try {
            // Only the close that brings the count to zero closes the connection; clearing the
            // field makes the next open create a new one.
            if (refCount.decrementAndGet() == 0) {
                database.close();
                database = null;
            }
        } catch (Exception e) {
            // A failing close is swallowed without logging; the count has already been decremented
            // at this point.
            return;
        }
    }
}
