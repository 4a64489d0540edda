/*
 * Writes a real 8 by 6 PNG to a temporary folder with ImageIO, then checks that ImageDecoder
 * returns a bitmap that keeps the image's 8 px width for an ImageView laid out at 40 by 30, and
 * returns null when the same file is decoded with the AVIF flag.
 */
package app.activitytrack.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.activitytrack.core.AppHolder;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anOrdinaryImageDecodesToItsBitmap() throws Exception {
        File png = folder.newFile("icon.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageView target = new ImageView(RuntimeEnvironment.getApplication());
        // The view is sized at 40 by 30, larger than the image, and the test expects the bitmap to
        // keep its own 8 px width.
        target.layout(0, 0, 40, 30);
        Bitmap bitmap = ImageDecoder.decodeImage(png, target);
        assertNotNull(bitmap);
        assertEquals(8, bitmap.getWidth());

        // Read as AVIF, the same file fails to decode and gives no bitmap
        AppHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
        // AppHolder is given the application context just before this call.
        assertNull(ImageDecoder.decodeImage(png, target, true));
    }
}
