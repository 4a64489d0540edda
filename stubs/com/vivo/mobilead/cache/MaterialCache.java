// Stand-in for the ad SDK's material cache (com.vivo.mobilead.cache.MaterialCache), which the tree lacks: what
// it knows of a cached material, by id or url. Nothing caches materials in this build, so it knows of none.
package com.vivo.mobilead.cache;

import com.vivo.mobilead.cachemodel.CacheInfo;

public class MaterialCache {
    private static final MaterialCache INSTANCE = new MaterialCache();

    public static MaterialCache getInstance() {
        return INSTANCE;
    }

    public CacheInfo getCacheInfo(String key) {
        return null;
    }

    /** Where the material is cached on disk: nowhere. */
    public String getCachedPath(String key) {
        return null;
    }
}
