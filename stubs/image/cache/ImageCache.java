// Stand-in for the native ad SDK's image cache (image.cache.ImageCache): only its load callback,
// told the bitmap or the file loaded for a URL.
package image.cache;

import android.graphics.Bitmap;

public class ImageCache {

    public interface LoadCallback {
        void Oo0oO(String url, Bitmap bitmap);

        void OoOOoo(String url, String path);
    }
}
