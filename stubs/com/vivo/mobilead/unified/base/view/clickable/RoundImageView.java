// Stand-in for the ad SDK's round-cornered clickable ad image, which the tree lacks: an AdClickView
// that also shows a picture given as bytes or as a file.
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vivo.ad.view.AdClickView;

import java.io.File;

public class RoundImageView extends AdClickView {
    public RoundImageView(Context context, int radius) {
        super(context, radius);
    }

    public void setImageData(byte[] data, File file) {
        Bitmap bitmap = null;
        if (data != null && data.length > 0) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else if (file != null) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }
}
