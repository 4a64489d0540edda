// Stand-in for the ad SDK's one-resource fetch task (com.vivo.mobilead.util.ResourceLoadTask): fetches the url
// into ResourceCache's cache number index (1 disk, 2 bitmaps, 3 streams, 4 unzipped files) and tells the
// callback whether it was stored (Boolean.TRUE) or not (null).
package com.vivo.mobilead.util;

import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.unified.base.callback.IBack;

import java.io.InputStream;
import java.net.URL;

public class ResourceLoadTask implements Runnable {
    private final String url;
    private final int index;
    private final IBack back;

    public ResourceLoadTask(String url, int index, IBack back) {
        this.url = url;
        this.index = index;
        this.back = back;
    }

    @Override
    public void run() {
        boolean stored = false;
        try (InputStream in = new URL(url).openStream()) {
            ResourceCache cache = ResourceCache.getInstance();
            if (index == 2) {
                stored = cache.putFileStream(url, in);
            } else if (index == 3) {
                stored = cache.putStream(url, in);
            } else if (index == 4) {
                stored = cache.putFiles(url, in);
            } else {
                stored = cache.putDisk(url, in);
            }
        } catch (Exception ignored) {
        }
        if (back != null) {
            back.onBack(url, stored ? Boolean.TRUE : null);
        }
    }
}
