// Stand-in for the ad SDK's bitmap helper, which the tree lacks: a centre crop to a size, and a blur
// made off the main thread (the picture shrunk by the scale, then a box blur of the radius), whose
// result the callback gets on the main thread.
package com.vivo.mobilead.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

public final class BitmapUtil {
    public interface BlurCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BitmapUtil() {
    }

    public static Bitmap scaleCenterCrop(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, null);
        return result;
    }

    public static void blurAsync(final Bitmap source, final float scale, final int radius, final BlurCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap result = null;
                try {
                    result = blur(source, scale, radius);
                } catch (RuntimeException e) {
                    result = null;
                }
                final Bitmap done = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (done != null) {
                            callback.onSuccess(done);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap blur(Bitmap source, float scale, int radius) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        float factor = scale > 1f ? scale : 1f;
        int w = Math.max(1, Math.round(source.getWidth() / factor));
        int h = Math.max(1, Math.round(source.getHeight() / factor));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(0, radius);
        int[] pass = boxBlur(pixels, w, h, r, true);
        int[] out = boxBlur(pass, w, h, r, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    // One pass of a box blur, along rows or along columns.
    private static int[] boxBlur(int[] in, int w, int h, int r, boolean rows) {
        int[] out = new int[in.length];
        int lines = rows ? h : w;
        int length = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[rows ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    green += (p >> 8) & 0xFF;
                    blue += p & 0xFF;
                    count++;
                }
                out[rows ? line * w + i : i * w + line] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
            }
        }
        return out;
    }
}
