// Stand-in for the ad SDK's resource-load result (com.vivo.mobilead.model.LoadResult), which the tree lacks: the
// picture, or the bytes and file, a load gave, or its error.
package com.vivo.mobilead.model;

import android.graphics.Bitmap;

import java.io.File;

public class LoadResult {
    public Bitmap bitmap;
    public byte[] bytes;
    public File file;
    public VivoAdError error;
}
