// Stand-in for the ad SDK's animation view (com.vivo.ad.view.LottieAnimationView2). Animations are not rebuilt: the
// view shows the file when it is a plain picture, and tells its listener whether that worked.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class LottieAnimationView2 extends ImageView {
    private boolean loop;
    private Boolean loaded;
    private OnCompositionLoadedListener listener;

    public interface OnCompositionLoadedListener {
        void onCompositionLoaded(boolean success);
    }

    public LottieAnimationView2(Context context) {
        super(context);
    }

    public void loop(boolean loop) {
        this.loop = loop;
    }

    public void loadAnimation(String path, String cacheKey) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
        loaded = bitmap != null;
        tellListener();
    }

    public void setOnCompositionLoadedListener(OnCompositionLoadedListener listener) {
        this.listener = listener;
        tellListener();
    }

    private void tellListener() {
        final OnCompositionLoadedListener target = listener;
        final Boolean result = loaded;
        if (target != null && result != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    target.onCompositionLoaded(result);
                }
            });
        }
    }
}
