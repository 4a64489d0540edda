// Stand-in for the ad SDK's GIF image view, which the tree lacks: it shows the picture's first frame
// (given as bytes or as a file) over a background of the overlay colour.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public void setGifRoundWithOverlayColor(int color) {
        setBackgroundColor(color);
    }

    public void setGifData(byte[] data, File file) {
        Bitmap frame = null;
        if (data != null && data.length > 0) {
            frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else if (file != null) {
            frame = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (frame != null) {
            setImageBitmap(frame);
        }
    }
}
