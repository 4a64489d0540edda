// Stand-in for the ad SDK's file-cache record (com.vivo.mobilead.cache.file.CacheEntry): one cached file as
// FileCacheManager keeps it in its journal.
package com.vivo.mobilead.cache.file;

public class CacheEntry {
    public String status;
    public String fileName;
    public String key;
    public long size;
    public long time;
}
