/*
 * Receives the result of an ImageCache load for one ImageItem and keeps the page, the item and the
 * target ImageView so that the two native callbacks can act on them. One callback gets the url and
 * a path, the other the url and a Bitmap, and either value may be null.
 */
package ad.banner.view;

import android.graphics.Bitmap;
import android.support.util.TB6U4N8Xq;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.media.ImageItem;

import image.cache.ImageCache;

public class BitmapLoadCallback implements ImageCache.LoadCallback {

    public final OnboardingPageView page;

    public final ImageItem imageItem;

    public final ImageView imageView;

    static {
        // This runs when the class is initialized, so it happens before the constructor or either
        // callback can run.
        TB6U4N8Xq.classes2Init0(352);
    }

    public BitmapLoadCallback(OnboardingPageView page, ImageItem imageItem, ImageView imageView) {
        this.page = page;
        this.imageItem = imageItem;
        this.imageView = imageView;
    }

    @Override
    public native void OoOOoo(String url, @Nullable String path);

    @Override
    public native void Oo0oO(String url, @Nullable Bitmap bitmap);

}
