// Stand-in for the ad SDK's page-cache store (com.vivo.mobilead.cache2.PageStore): what PageCacheDatabase keeps.
package com.vivo.mobilead.cache2;

import com.vivo.mobilead.cache.CacheInfo;

public interface PageStore {
    CacheInfo touch(String key, long lastAccess);

    void closeDatabase();

    void put(String key, CacheInfo value);

    CacheInfo getEntry(String key);
}
