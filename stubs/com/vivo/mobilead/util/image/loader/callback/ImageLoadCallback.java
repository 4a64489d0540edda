// Stand-in for the ad SDK's image-load callback adapter, which the tree lacks: a ResourceCallback
// whose methods a view overrides as it needs (a picture, raw data such as a GIF, a failure); each
// does nothing by default.
package com.vivo.mobilead.util.image.loader.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.loader.ResourceCallback;

import java.io.File;

public abstract class ImageLoadCallback implements ResourceCallback {
    public void onBitmapLoaded(String url, Bitmap bitmap) {
    }

    public void onDataLoaded(String url, byte[] data, File file) {
    }

    public void onFailed(VivoAdError error) {
    }

    @Override
    public final void onBitmap(String url, Bitmap bitmap) {
        onBitmapLoaded(url, bitmap);
    }

    @Override
    public final void onFile(String url, byte[] data, File file) {
        onDataLoaded(url, data, file);
    }

    @Override
    public final void onError(VivoAdError error) {
        onFailed(error);
    }
}
