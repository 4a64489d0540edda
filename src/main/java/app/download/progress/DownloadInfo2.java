package app.download.progress;

import android.support.util.TB6U4N8Xq;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import java.util.HashMap;

public class DownloadInfo2 {
    public String downloadUrl;
    public String fileName;
    public String filePath;
    public String mimeType;
    public String thumbnailUrl;
    public int totalPages;
    public int pagesDone;
    public int status;
    public boolean resumable;
    public boolean cancelled;

    static {
        TB6U4N8Xq.classes2Init0(454);
    }

    public DownloadInfo2(HashMap<String, String> params) {
        if (params != null) {
            this.downloadUrl = getValue(params, StringDecoder2.decryptString(new byte[]{}, 47), "");
            this.fileName = getValue(params, StringDecoder.decryptString(new byte[]{}, 126), "");
            this.filePath = getValue(params, StringDecoder.decryptString(new byte[]{}, 151), "");
            this.mimeType = getValue(params, StringDecoder.decryptString(new byte[]{}, 113), "");
            this.thumbnailUrl = getValue(params, StringDecoder.decryptString(new byte[]{}, 81), "");
            this.totalPages = Integer.parseInt(getValue(params, StringDecoder.decryptString(new byte[]{}, 96), StringDecoder.decryptString(new byte[]{}, 87)));
            this.pagesDone = Integer.parseInt(getValue(params, StringDecoder2.decryptString(new byte[]{}, 209), StringDecoder2.decryptString(new byte[]{}, 175)));
            this.status = Integer.parseInt(getValue(params, StringDecoder2.decryptString(new byte[]{}, 138), StringDecoder.decryptString(new byte[]{}, 0)));
        }
    }

    public final native String getValue(HashMap<String, String> params, String key, String defaultValue);

    public native String getDownloadUrl();

    public native String getMimeType();

    public native String getThumbnailUrl();

    public native int getTotalPages();

    public native int getPagesDone();

    public native int getStatus();

    public native String getFileName();

    public native boolean isResumable();

    public native String getFilePath();

    public native boolean isCancelled();

    public native void setResumable(boolean isResumable);

    public native void setCancelled(boolean cancelled);

    public native void setLastUpdate(long l);
}
