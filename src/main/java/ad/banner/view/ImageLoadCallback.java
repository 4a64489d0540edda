/*
 * Handles an ImageCache load like BitmapLoadCallback, but it is bound only to a page and an
 * ImageView and carries no ImageItem. The native callbacks get the url plus either a nullable file
 * path or a nullable Bitmap.
 */
package ad.banner.view;

import android.graphics.Bitmap;
import android.support.util.TB6U4N8Xq;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import image.cache.ImageCache;

public class ImageLoadCallback implements ImageCache.LoadCallback {

    public final OnboardingPageView page;

    public final ImageView imageView;

    static {
        TB6U4N8Xq.classes2Init0(336);
    }

    public ImageLoadCallback(OnboardingPageView page, ImageView imageView) {
        this.page = page;
        this.imageView = imageView;
    }

    @Override
    public native void OoOOoo(String url, @Nullable String file);

    @Override
    public native void Oo0oO(String url, @Nullable Bitmap bitmap);

}
