// Stand-in for the ad SDK's cached page entry (com.vivo.mobilead.cache.CacheInfo): a key, its content, when it
// expires and when it was last read.
package com.vivo.mobilead.cache;

public class CacheInfo {
    public String key;
    public long expireTime;
    public String content;
    public long lastAccess;

    public CacheInfo(String key, long expireTime, String content, long lastAccess) {
        this.key = key;
        this.expireTime = expireTime;
        this.content = content;
        this.lastAccess = lastAccess;
    }
}
