/*
 * Static helpers that find or create cache and data directories for the app and read, write, copy,
 * move and check files in them. Most directory getters build a path under the application's cache
 * directory and create it with mkdirs when absent; getNamedCacheDir and getNestedCacheDir sit
 * under getBaseCacheDir, which prefers external cache storage. The getters that take no context
 * read the application from AppHolder, so they depend on it returning a non-null application.
 * getValidCacheFile and getCachedFile look up cache entries and refresh their timestamps on a hit.
 */
package app.activitytrack.util;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import app.activitytrack.core.AppHolder;
import app.activitytrack.encoding.Charsets;

public class FileCacheUtils {
  /**
   * Tag used for the Logger calls in getCachedFile and getValidCacheFile.
   */
  public static final String LOG_TAG = StringDecoder2.decryptString(new byte[] {}, 9);

  /**
   * Returns null for a null or missing file or on IOException; the buffer is sized from the
   * stream's available() estimate, and close errors in the finally block are ignored.
   */
  public static byte[] readBytes(File file) {
    FileInputStream fis = null;
    if (file == null || !file.exists()) {
      return null;
    }
    try {
      fis = new FileInputStream(file);
      byte[] data = new byte[fis.available()];
      fis.read(data);
      return data;
    } catch (IOException e) {
      return null;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Decodes with Charsets.CHARSET, the same charset writeText and writeTextSafely encode with;
   * passes through null from readBytes.
   */
  public static String readText(File file) {
    byte[] data = readBytes(file);
    if (data != null) {
      return new String(data, Charsets.CHARSET);
    }
    return null;
  }

  /**
   * A subdirectory of the internal cache directory, created on first use.
   */
  public static File getAppCacheDir() {
    Context app = AppHolder.getInstance().getApplication();
    File dir = new File(app.getCacheDir(), StringDecoder2.decryptString(new byte[] {}, 118));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * Uses the caller's application context instead of AppHolder, so it does not need AppHolder to
   * be set up.
   */
  public static File getContextCacheDir(Context context) {
    Context appContext = context.getApplicationContext();
    File dir = new File(appContext.getCacheDir(), StringDecoder.decryptString(new byte[] {}, 140));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * A null file or null/empty content is a no-op, so an empty string never creates or truncates a
   * file; IO errors from writeBytesAtomically propagate.
   */
  public static void writeText(File file, String content) throws Exception {
    if (file == null || TextUtils.isEmpty(content)) {
      return;
    }
    writeBytesAtomically(file, content.getBytes(Charsets.CHARSET));
  }

  public static void closeInputStream(InputStream is) {
    if (is != null) {
      try {
        is.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Shared parent of getNamedCacheDir and getNestedCacheDir; it lands on external cache storage
   * whenever getExternalOrInternalCacheDir finds one.
   */
  public static File getBaseCacheDir() {
    File cacheRoot = getExternalOrInternalCacheDir();
    File dir = new File(cacheRoot, StringDecoder.decryptString(new byte[] {}, 231));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  public static File getNamedCacheDir() {
    File base = getBaseCacheDir();
    File dir = new File(base, StringDecoder2.decryptString(new byte[] {}, 39));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * getValidCacheFile names its entries with this value.
   */
  public static String toHashKey(String key) {
    return HashUtils.hash(key);
  }

  /**
   * Context.getDir creates the private directory if it does not exist, so no mkdirs is needed
   * here.
   */
  public static File getDataDir() {
    Context app = AppHolder.getInstance().getApplication();
    return app.getDir(StringDecoder2.decryptString(new byte[] {}, 39), Context.MODE_PRIVATE);
  }

  public static File getDataSubDir() {
    File base = getDataDir();
    File sub = new File(base, StringDecoder2.decryptString(new byte[] {}, 75));
    if (!sub.exists()) {
      sub.mkdirs();
    }
    return sub;
  }

  public static String toHashName(String name) {
    return HashUtils.hash(name);
  }

  /**
   * Opening FileOutputStream truncates an existing file; empty data returns before that, leaving
   * the file untouched, and exceptions reach the caller after the stream is closed.
   */
  public static void writeBytes(File file, byte[] data) throws Exception {
    if (file == null || data == null || data.length == 0) {
      return;
    }
    BufferedOutputStream bos = null;
    try {
      bos = new BufferedOutputStream(new FileOutputStream(file));
      bos.write(data);
      bos.flush();
    } finally {
      if (bos != null) {
        bos.close();
      }
    }
  }

  /**
   * Opening a ZipFile reads the archive's central directory, so any failure, including a null or
   * missing file, yields false.
   */
  public static boolean isValidZip(File file) {
    try {
      new ZipFile(file).close();
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  /**
   * Parent directories are created first; for an existing target the data goes to a temporary
   * sibling whose name adds the thread name and System.nanoTime(), e.g. target a.dat on thread
   * main gives a.dat, a separator, main, a separator and the nano time, so threads writing the
   * same file use distinct temporaries.
   */
  public static void writeBytesAtomically(File file, byte[] data) throws Exception {
    if (file == null || data == null || data.length == 0) {
      return;
    }
    File parent = file.getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    if (file.exists()) {
      // Write to a temporary sibling first, then rename it over the existing file.
      String tmpName = file.getName()
          + StringDecoder2.decryptString(new byte[] {}, 95)
          + Thread.currentThread().getName()
          + StringDecoder2.decryptString(new byte[] {}, 0)
          + System.nanoTime();
      File tmpFile = new File(parent, tmpName);
      writeBytes(tmpFile, data);
      tmpFile.renameTo(file);
    } else {
      // With no previous file there is no old content to protect, so the data is written in place.
      writeBytes(file, data);
    }
  }

  public static File getContextFileCacheDir(Context context) {
    Context appContext = context.getApplicationContext();
    File dir = new File(appContext.getCacheDir(), StringDecoder2.decryptString(new byte[] {}, 62));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * Returns null when the base directory is null; otherwise creates the subdirectory on demand.
   */
  public static File getNestedCacheDir() {
    File base = getBaseCacheDir();
    if (base == null) {
      return null;
    }
    File dir = new File(base, StringDecoder2.decryptString(new byte[] {}, 149));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * Tries a rename first; if that fails it copies through copyStreamToFile, which closes the input
   * stream itself. Returns true only when the rename or the copy succeeded.
   */
  public static boolean moveFile(File src, File dest) {
    if (src == null || dest == null || !src.exists()) {
      return false;
    }
    if (!src.renameTo(dest)) {
      try {
        FileInputStream fis = new FileInputStream(src);
        return copyStreamToFile(fis, dest);
      } catch (FileNotFoundException e) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns false for a null file or empty text; otherwise the result of writeBytesQuietly, so no
   * exception is declared.
   */
  public static boolean writeTextSafely(File file, String text) {
    if (file == null || TextUtils.isEmpty(text)) {
      return false;
    }
    return writeBytesQuietly(file, text.getBytes(Charsets.CHARSET));
  }

  /**
   * The returned File may not exist yet; setting lastModified on an existing one marks it as
   * recently used. A null directory or empty name gives null, and exceptions are logged and turned
   * into null.
   */
  public static File getCachedFile(String name) {
    try {
      File dir = getNestedCacheDir();
      if (TextUtils.isEmpty(name) || dir == null || !dir.exists()) {
        return null;
      }
      File cached = new File(dir, name);
      if (cached.exists()) {
        cached.setLastModified(System.currentTimeMillis());
      }
      return cached;
    } catch (Exception e) {
      Logger.logError(LOG_TAG, StringDecoder2.decryptString(new byte[] {}, 205), e);
      return null;
    }
  }

  /**
   * Only builds the path; nothing is created.
   */
  public static File getDefaultCacheFile() {
    Context app = AppHolder.getInstance().getApplication();
    return new File(app.getCacheDir(), StringDecoder.decryptString(new byte[] {}, 8));
  }

  /**
   * Unlike writeBytes, an empty array is written, creating or truncating the file to zero length,
   * and IO failures come back as false.
   */
  public static boolean writeBytesQuietly(File file, byte[] data) {
    if (file == null || data == null) {
      return false;
    }
    try {
      FileOutputStream fos = new FileOutputStream(file);
      fos.write(data);
      fos.flush();
      fos.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * getExternalCacheDir returns null when external storage is unavailable, in which case the
   * internal cache directory is used.
   */
  public static File getExternalOrInternalCacheDir() {
    Context app = AppHolder.getInstance().getApplication();
    Context appContext = app.getApplicationContext();
    File external = appContext.getExternalCacheDir();
    File internal = appContext.getCacheDir();
    return external == null ? internal : external;
  }

  /**
   * A hit needs both the data file named by the hashed key and a companion meta file named by the
   * hashed key plus a suffix. Both timestamps are refreshed on a hit; a meta file without data is
   * deleted, and data without a meta file returns null.
   */
  public static File getValidCacheFile(String key) {
    try {
      File dir = getNamedCacheDir();
      String hashedKey = toHashKey(key);
      if (!TextUtils.isEmpty(hashedKey)) {
        File metaFile = new File(dir, hashedKey + StringDecoder.decryptString(new byte[] {}, 28));
        File dataFile = new File(dir, hashedKey);
        if (metaFile.exists()) {
          if (dataFile.exists()) {
            dataFile.setLastModified(System.currentTimeMillis());
            metaFile.setLastModified(System.currentTimeMillis());
            Logger.logFormat(LOG_TAG, StringDecoder2.decryptString(new byte[] {}, 232), new Object[] {
                dataFile.getName()
            });
            return dataFile;
          } else {
            metaFile.delete();
          }
        }
      }
    } catch (Exception e) {
      Logger.logError(LOG_TAG, StringDecoder.decryptString(new byte[] {}, 240), e);
    }
    return null;
  }

  public static void closeOutputStream(OutputStream os) {
    if (os != null) {
      try {
        os.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Creates missing parent directories, then copies in 16 KB chunks until read returns -1. Both
   * streams are closed in finally, so the caller's stream is consumed and closed whatever the
   * outcome; any Throwable is logged through GDTLogger and gives false.
   */
  public static boolean copyStreamToFile(InputStream in, File destFile) {
    if (in == null || destFile == null) {
      return false;
    }
    FileOutputStream fos = null;
    try {
      File parentDir = destFile.getParentFile();
      if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
        return false;
      }
      fos = new FileOutputStream(destFile);
      byte[] buffer = new byte[16384];
      int length;
      while ((length = in.read(buffer)) > 0) {
        fos.write(buffer, 0, length);
      }
      return true;
    } catch (Throwable e) {
      GDTLogger.d(
          String.format(StringDecoder.decryptString(new byte[] {}, 154), destFile.getAbsolutePath()));
      return false;
    } finally {
      closeInputStream(in);
      closeOutputStream(fos);
    }
  }
}
