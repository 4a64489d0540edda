// Stand-in for the download library's record of one download (com.vivo.ic.dm.DownloadInfo).
package com.vivo.ic.dm;

import android.content.ContentValues;

public class DownloadInfo {
    private final long id;
    private final ContentValues values;
    private int status = Downloads.Impl.STATUS_PENDING;
    private long lastMod = System.currentTimeMillis();

    DownloadInfo(long id, ContentValues values) {
        this.id = id;
        this.values = values;
    }

    public long getId() {
        return id;
    }

    /** The file name hint the download was started with. */
    public String getHint() {
        return values.getAsString(Downloads.Impl.COLUMN_FILE_NAME_HINT);
    }

    public String getFileName() {
        return values.getAsString(Downloads.Impl.COLUMN_FILE_NAME_HINT);
    }

    public long getLastMod() {
        return lastMod;
    }

    ContentValues getValues() {
        return values;
    }

    int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
        lastMod = System.currentTimeMillis();
    }
}
