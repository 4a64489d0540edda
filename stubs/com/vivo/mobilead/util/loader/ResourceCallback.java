// Stand-in for the ad SDK's callback of a resource load (com.vivo.mobilead.util.loader), which the
// tree lacks: told the picture, or the bytes and file, of a URL, or the error.
package com.vivo.mobilead.util.loader;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

public interface ResourceCallback {
    void onBitmap(String url, Bitmap bitmap);

    void onFile(String url, byte[] data, File file);

    void onError(VivoAdError error);
}
