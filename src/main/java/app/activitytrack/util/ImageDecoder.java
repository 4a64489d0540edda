/*
 * Decodes image files into bitmaps sized for a target ImageView, and reads GIF files as Movie
 * objects. decodeImage sniffs the file header and sends AVIF data to the libavif decoder and
 * everything else to BitmapFactory. Both paths call computeTarget to choose a target size from the
 * view or the screen, derive an integer sample factor from it, and then resize exactly when
 * computeTarget asks for scaling down. Outcomes of AVIF decodes and of sampled decodes are
 * reported to the RetryLimiter singleton, and decodeAvif first asks that singleton whether it may
 * run at all.
 */
package app.activitytrack.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.libavif.AvifDecoder;
import com.tencent.libavif.AvifImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.activitytrack.core.AppHolder;
import app.main.common.storage.cache.file.Placeholder;
import app.main.common.storage.cache.file.check.FileChecker;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public class ImageDecoder {

    /**
     * Returns null for a null or empty array and for any exception thrown while decoding;
     * exceptions are logged and never propagated.
     */
    public static Bitmap decodeByteArray(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            try {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                Logger.logException(e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    public static Bitmap decodeResource(Context context, int resourceId) {
        // Resource ids of zero or below are rejected up front, so the call into Resources is made
        // only for positive ids.
        if (resourceId <= 0) return null;
        try {
            return BitmapFactory.decodeResource(context.getResources(), resourceId);
        } catch (Exception e) {
            Logger.logException(e.getMessage(), e);
            return null;
        }
    }

    public static Bitmap decodeImage(File file, ImageView imageView) {
        return decodeImage(file, imageView, false);
    }

    /**
     * Unless forceAvif is set, only files whose header passes isAvif go to the AVIF decoder; all
     * other files take the BitmapFactory path. A failed AVIF decode returns null here and is not
     * retried through BitmapFactory.
     */
    public static Bitmap decodeImage(File file, ImageView target, boolean forceAvif) {
        if (!forceAvif && !isAvif(file)) {
            return decodeSampled(file.getAbsolutePath(), target);
        }

        Logger.logMessage(StringDecoder2.decryptString(new byte[]{}, 83), StringDecoder2.decryptString(new byte[]{}, 61));
        Bitmap result = decodeAvif(file, target);
        if (result != null) return result;

        // On API level 31 and above, a failed AVIF decode also writes 0 into the app preferences
        // under a fixed key.
        if (Build.VERSION.SDK_INT >= 31) {
            AppHolder.getInstance().getPreferences().putInt(StringDecoder.decode(new byte[]{}, 79), 0);
        }

        return null;
    }

    /**
     * When the view has a fixed width and a WRAP_CONTENT height, the height is derived from the
     * image aspect ratio, and the reverse holds for a fixed height. Example: a 300-wide view with
     * WRAP_CONTENT height and a 1200x800 image gives targetH = round(800*300/1200) = 200, and
     * scaleDown becomes true because 1200 > 300.
     */
    public static DecodeOptions computeTarget(ImageView iv, int imgW, int imgH) {
        DecodeOptions options = new DecodeOptions();
        boolean needScaleDown = false;
        int targetW = 0, targetH = 0;
        if (iv != null) {
            targetW = iv.getWidth();
            targetH = iv.getHeight();
            android.view.ViewGroup.LayoutParams params = iv.getLayoutParams();
            if (params != null) {
                // A view that has not been measured yet reports 0, so positive layout parameter
                // sizes stand in; MATCH_PARENT and WRAP_CONTENT are negative and are skipped here.
                if (targetW <= 0 && params.width > 0) targetW = params.width;
                if (targetH <= 0 && params.height > 0) targetH = params.height;
                if (imgW > 0 && imgH > 0) {
                    if (targetW > 0 && params.width != ViewGroup.LayoutParams.WRAP_CONTENT && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        targetH = Math.round((float) (imgH * targetW) / imgW);
                        if (imgW > targetW) needScaleDown = true;
                    } else if (targetH > 0 && params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        targetW = Math.round((float) (imgW * targetH) / imgH);
                        if (imgH > targetH) needScaleDown = true;
                    }
                }
            }
        }
        // Any dimension still unknown, including the case of a null view, falls back to the screen
        // size, so both target sizes end up taken from the view or the screen.
        Context context = AppHolder.getInstance().getContext();
        if (targetW <= 0) targetW = ScreenSize.getWidth(context);
        if (targetH <= 0) targetH = ScreenSize.getHeight(context);
        DecodeOptions.setWidth(options, targetW);
        DecodeOptions.setHeight(options, targetH);
        DecodeOptions.setScaleDown(options, needScaleDown);
        return options;
    }

    /**
     * Uses the rounded ratio of source to requested size on each axis and keeps the larger one.
     * Example: a 4000x3000 source against 1000x1000 gives round(4.0) = 4 and round(3.0) = 3, so 4.
     * An image that fits on both axes gets 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqW, int reqH) {
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > reqW || height > reqH) {
            final int widthRatio = Math.round((float) width / (float) reqW);
            final int heightRatio = Math.round((float) height / (float) reqH);
            return Math.max(widthRatio, heightRatio);
        }
        return 1;
    }

    /**
     * Same rule as calculateSampleSize, but on plain dimensions, for the AVIF path where no
     * BitmapFactory.Options exist.
     */
    public static int computeSampleSize(int width, int height, int reqW, int reqH) {
        return width <= reqW && height <= reqH ? 1 : Math.max(Math.round(width * 1.0F / reqW), Math.round(height * 1.0F / reqH));
    }

    // Checks the header of the 'ftyp' box for an AVIF brand.
    public static boolean isAvif(File file) {
        if (file == null) {
            Logger.logInfo(StringDecoder.decode(new byte[]{}, 249));
            return false;
        }
        if (!file.exists()) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 15));
            return false;
        }
        // Twelve bytes are needed because the check reads the 4-byte box size, the 4-byte box type
        // and the first 4 bytes of the brand.
        if (file.length() < 12) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoder2.decryptString(new byte[]{}, 16) + file.length());
            return false;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] header = new byte[12];
            int bytesRead = fis.read(header);
            // A single read may return fewer bytes than asked for, so a short read is treated as
            // not AVIF rather than retried.
            if (bytesRead < 12) {
                Logger.logInfo(file.getAbsolutePath() + StringDecoder2.decryptString(new byte[]{}, 249) + bytesRead + StringDecoder.decode(new byte[]{}, 223));
                return false;
            }
            // Offsets 4 to 7 hold the box type and offsets 8 to 11 hold the major brand; bytes 0
            // to 3, the box size, are not examined.
            return header[4] == (byte)0x66 && header[5] == (byte)0x74 && header[6] == (byte)0x79 && header[7] == (byte)0x70 &&
                   (header[8] == (byte)0x61 || header[9] == (byte)0x76) && header[10] == (byte)0x69 && header[11] == (byte)0x66;
        } catch (Exception e) {
            Logger.logException(e.getMessage(), e);
            return false;
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (Exception e) { Logger.logException(e.getMessage(), e); }
            }
        }
    }

    public static Bitmap decodeAvif(File file, ImageView target) {
        // The RetryLimiter is consulted before any file I/O, and no outcome is recorded when it
        // refuses.
        if (!RetryLimiter.getInstance().isReady() || RetryLimiter.getInstance().isThrottled()) {
            return null;
        }
        
        Logger.logMessage(StringDecoder.decode(new byte[]{}, 240), StringDecoder2.decryptString(new byte[]{}, 162));
        System.currentTimeMillis();
        AvifDecoder decoder = null;
        AvifImage avifImage = null;

        try {
            // The decoder is built from a byte array, so the whole file is held in memory during
            // the decode.
            byte[] data = readBytes(file);
            decoder = AvifDecoder.fromByteArray(data);
            // A nonzero status from nextImage counts as a failure, and the decoder diagnostic text
            // is logged with it.
            int err = decoder.nextImage();
            if (err != 0) {
                Logger.logMessage(StringDecoder2.decryptString(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 250) + decoder.getDiag());
                RetryLimiter.getInstance().recordFailure();
                return null;
            }

            int w = decoder.getWidth();
            int h = decoder.getHeight();
            DecodeOptions opts = computeTarget(target, w, h);
            // Example: a 4000x3000 image aimed at a 1080x1920 screen gives max(round(3.70),
            // round(1.56)) = 4, so the image is decoded at 1000x750.
            int factor = computeSampleSize(w, h, DecodeOptions.widthOf(opts), DecodeOptions.heightOf(opts));
            // Keeps the divisor at least 1 for the integer division below.
            if (factor < 1) factor = 1;
            int scaledW = w / factor;
            int scaledH = h / factor;

            avifImage = decoder.getScaledImage(scaledW, scaledH);
            Bitmap result = avifImage.getBitmap(true);
            // The sample factor only divides by whole numbers, so when computeTarget asked for
            // scaling down the bitmap is stretched to the exact target size afterwards.
            if (result != null && DecodeOptions.isScaleDown(opts)) {
                result = scaleBitmap(result, DecodeOptions.widthOf(opts), DecodeOptions.heightOf(opts));
            }
            if (result == null) {
                Logger.logMessage(StringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 255));
                // A null bitmap calls resetAttempts rather than recordFailure, unlike the two
                // other failure paths in this method.
                RetryLimiter.getInstance().resetAttempts();
                return null;
            }

            RetryLimiter.getInstance().recordSuccess();
            return result;
        } catch (Exception e) {
            Logger.logMessage(StringDecoder2.decryptString(new byte[]{}, 251), StringDecoder2.decryptString(new byte[]{}, 214) + String.valueOf(e));
            RetryLimiter.getInstance().recordFailure();
            return null;
        } finally {
            // The finally block releases the decoder and the scaled image on every exit path,
            // including the early returns and exceptions. The decoder is reset before it is
            // destroyed.
            if (decoder != null) {
                decoder.reset();
                decoder.destroy();
            }
            if (avifImage != null) avifImage.destroy();
        }
    }

    // Reads the whole file into memory.
    public static byte[] readBytes(File file) throws IOException {
        // The stream is closed in the finally block. Open and read errors propagate as
        // IOException, which decodeAvif catches and counts as a failure.
        BufferedInputStream fis = new BufferedInputStream(new FileInputStream(file));
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            baos.close();
            return baos.toByteArray();
        } finally {
            fis.close();
        }
    }

    public static Bitmap scaleBitmap(Bitmap temp, int dstW, int dstH) {
        // The input is returned unchanged when it is null, when either target dimension is zero,
        // or when it already has the target size. Otherwise the scale factors are target over
        // source, for example 1000x750 to 300x225 gives 0.3 on both axes, and filtering is
        // enabled.
        if (temp == null || dstW == 0 || dstH == 0) return temp;
        int origW = temp.getWidth();
        int origH = temp.getHeight();
        if (origW == dstW && dstH == origH) return temp;
        Matrix m = new Matrix();
        float xScale = (float) dstW / origW, yScale = (float) dstH / origH;
        m.postScale(xScale, yScale);
        return Bitmap.createBitmap(temp, 0, 0, origW, origH, m, true);
    }

    // Target size for decoding, and whether the decoded bitmap must be scaled to it.
    public static class DecodeOptions {
        public int width;
        public int height;
        public boolean scaleDown;

        /**
         * Each static setter returns the value it stored. The static accessors and the instance
         * getters read the same public fields.
         */
        public static boolean setScaleDown(DecodeOptions options, boolean scaleDown) {
            options.scaleDown = scaleDown;
            return scaleDown;
        }

        public static int setWidth(DecodeOptions options, int width) {
            options.width = width;
            return width;
        }

        public static int widthOf(DecodeOptions options) { return options.width; }

        public static int heightOf(DecodeOptions options) { return options.height; }

        public static boolean isScaleDown(DecodeOptions options) { return options.scaleDown; }

        public static int setHeight(DecodeOptions options, int height) {
            options.height = height;
            return height;
        }

        public final int getHeight() {
            return height;
        }

        public final int getWidth() {
            return width;
        }
    }

    /**
     * Two passes share one Options object. The first reads only the bounds into outWidth and
     * outHeight, and the second decodes pixels using the computed inSampleSize and the RGB_565
     * config, which uses 2 bytes per pixel.
     */
    public static Bitmap decodeSampled(String uri, ImageView imageView) {
        System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(uri, options);

        DecodeOptions opts = computeTarget(imageView, options.outWidth, options.outHeight);
        options.inSampleSize = calculateSampleSize(options, DecodeOptions.widthOf(opts), DecodeOptions.heightOf(opts));
        options.inJustDecodeBounds = false;

        Bitmap temp = BitmapFactory.decodeFile(uri, options);
        // scaleBitmap passes a null bitmap straight through, so a failed decode reaches the null
        // check below unchanged.
        if (DecodeOptions.isScaleDown(opts)) {
            temp = scaleBitmap(temp, DecodeOptions.widthOf(opts), DecodeOptions.heightOf(opts));
        }
        if (temp == null) return null;

        // Only a non-null result is reported to the RetryLimiter; a failed sampled decode records
        // nothing.
        RetryLimiter.getInstance().recordSampledSuccess();
        return temp;
    }

    /**
     * Checks the six-byte GIF signature at the start of the file. A null or missing file, a short
     * file, a short read or an I/O error each give false after logging.
     */
    public static boolean isGif(File file) {
        if (file == null) {
            Logger.logInfo(StringDecoder.decode(new byte[]{}, 53));
            return false;
        }
        
        if (!file.exists()) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoder2.decryptString(new byte[]{}, 51));
            return false;
        }
        
        if (file.length() < 6) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 42) + file.length());
            return false;
        }
        
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] header = new byte[6];
            int bytesRead = fis.read(header);
            
            if (bytesRead < 6) {
                Logger.logInfo(file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 89) + bytesRead + StringDecoder.decode(new byte[]{}, 17));
                return false;
            }
            
            return header[0] == (byte)0x47 && // 'G'
                   header[1] == (byte)0x49 && // 'I'
                   header[2] == (byte)0x46 && // 'F'
                   header[3] == (byte)0x38 && // '8'
                   (header[4] == (byte)0x37 || header[4] == (byte)0x39) && // '7' or '9'
                   header[5] == (byte)0x61;  // 'a'
            
        } catch (Exception e) {
            Logger.logException(e.getMessage(), e);
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    Logger.logException(e.getMessage(), e);
                }
            }
        }
    }
    
    /**
     * Returns null for a null or missing file or one rejected by FileChecker.isValid; otherwise
     * delegates to Placeholder.open with the given key.
     */
    public static Placeholder openEntry(File file, String key) {
        if (file == null || !file.exists() || !FileChecker.isValid(file)) {
            return null;
        }
        return Placeholder.open(file, key);
    }

    public static android.graphics.Movie decodeMovie(File file) {
        long startTime = System.currentTimeMillis();
        // startTime is taken before the header check, so the logged duration includes that check
        // and the full file read.
        if (!isGif(file)) {
            return null;
        }
        
        android.graphics.Movie movie = null;
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;

        try {
            fis = new FileInputStream(file);
            baos = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int len;
            // The whole file is buffered in memory in 1 KB chunks before Movie.decodeByteArray
            // parses it.
            while ((len = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            byte[] bytes = baos.toByteArray();
            movie = android.graphics.Movie.decodeByteArray(bytes, 0, bytes.length);
            
        } catch (Throwable throwable) {
            Logger.logException(StringDecoder2.decryptString(new byte[]{}, 188) + throwable.getMessage(), throwable);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    Logger.logException(e.getMessage(), e);
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    Logger.logException(e.getMessage(), e);
                }
            }
        }

        // Size is logged in kilobytes, together with the movie dimensions, its duration and the
        // elapsed time in milliseconds.
        if (movie != null) {
            long endTime = System.currentTimeMillis();
            float size = file.length() / 1024f;
            int width = movie.width();
            int height = movie.height();

            Logger.logArgs(String.format(StringDecoder.decode(new byte[]{}, 24),
                    size, width, height, movie.duration(), endTime - startTime, file.getAbsoluteFile()));

            // A movie that decodes with a zero width or height is discarded and null is returned.
            if (width == 0 || height == 0) {
                Logger.logInfo(StringDecoder2.decryptString(new byte[]{}, 133) + width +
                        StringDecoder2.decryptString(new byte[]{}, 146) + height);
                return null;
            }
        }

        return movie;
    }
}
