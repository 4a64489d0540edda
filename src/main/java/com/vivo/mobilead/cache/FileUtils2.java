/*
 * Extracts a zip stream into a directory and deletes file trees, either at once or on a background
 * thread. unzip makes the target folder through makeDirs, then reads entries in order, creating a
 * directory for each directory entry and writing each file entry through createFile and a new
 * FileOutputStream. Any exception is logged and turns into false, and files already written stay
 * on disk. deleteAsync runs deleteRecursively on ThreadManager while holding the class lock, so
 * two asynchronous deletes never overlap.
 */
package com.vivo.mobilead.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils2 {


    public static boolean unzip(String extractDirectory, InputStream inputStream) {
        File foldPath = new File(extractDirectory);
        ZipInputStream zipInputStream = null;
        FileOutputStream outputStream = null;
        try {
            if (!foldPath.exists()) {
                FileUtils2.makeDirs(foldPath);
            }

            // Each entry name is appended straight onto this prefix in the loop below, so the
            // decoded suffix is all that sits between the folder path and the entry path.
            String rootPath = foldPath.getAbsolutePath() + StringDecoder.decryptString(new byte[]{}, 35);

            // The ZipInputStream constructor that takes a Charset exists only from API 24, so
            // older devices fall back to the default UTF-8 decoding of entry names.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Charset charset = Charset.forName(StringDecoder.decryptString(new byte[]{}, 181));
                zipInputStream = new ZipInputStream(inputStream, charset);
            } else {
                zipInputStream = new ZipInputStream(inputStream);
            }

            // Reads below ask for at most 4096 bytes, so only the first 4 KiB of this 20 KiB
            // buffer is ever filled.
            byte[] buffer = new byte[20 * 1024];
            int readLen = 0;
            ZipEntry zipEntry;

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                File mFile = new File(rootPath + zipEntry.getName());
                // The name test runs before anything is created for the entry, so a matching entry
                // ends extraction with false, and entries written before it remain.
                if (zipEntry.getName().contains(StringDecoder.decryptString(new byte[]{}, 198))) {
                    return false;
                }
                if (zipEntry.isDirectory()) {
                    FileUtils2.makeDirs(mFile);
                } else {
                    try {
                        // Removing an existing file lets createNewFile succeed and start from an
                        // empty file; a failed delete is ignored.
                        if (mFile.exists()) {
                            mFile.delete();
                        }
                    } catch (Exception e) {
                    }
                    createFile(mFile);
                    outputStream = new FileOutputStream(mFile);
                    // A negative count ends the entry. A zero-length read gets one retry, and a
                    // second zero throws, which the outer catch turns into false.
                    while ((readLen = zipInputStream.read(buffer, 0, 4096)) >= 0) {
                        if (readLen == 0) {
                            readLen = zipInputStream.read(buffer, 0, 4096);
                        }
                        
                        if (readLen < 0) {
                            break;
                        } else if (readLen == 0) {
                            closeQuietly(outputStream);
                            throw new IOException(StringDecoder2.decryptString(new byte[]{}, 75));
                        } else {
                            outputStream.write(buffer, 0, readLen);
                        }
                    }
                    closeQuietly(outputStream);
                }
            }
        } catch (Exception e) {
            LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 201), e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                } catch (Exception e) {
                }
                closeQuietly(outputStream);
            }
            if (zipInputStream != null) {
                closeQuietly(zipInputStream);
            }
        }
        return true;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. When listFiles
     * returns null the children stay and the parent delete fails silently, since no delete result
     * is checked.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }

        if (file.exists()) {
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    if (files.length > 0) {
                        for (File tmp : files) {
                            deleteRecursively(tmp);
                        }
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Walks up from the path, stacking each missing ancestor, then pops from the topmost missing
     * one downward, calling mkdir on each. Example: if /a exists and /a/b/c is asked for, c and
     * then b are pushed, and b is made before c. After the first mkdir failure the short-circuit
     * skips the remaining mkdir calls and false is returned.
     */
    private static boolean makeDirs(final File filePath) {
        try {
            File file = filePath;
            boolean allSuccess = true;
            final Stack<File> fStack = new Stack<>();
            while (file != null && !file.exists()) {
                fStack.push(file);
                file = file.getParentFile();
            }
            for (int i = fStack.size(); i > 0; i--) {
                if (!allSuccess || !fStack.pop().mkdir()) {
                    allSuccess = false;
                }
            }
            return allSuccess;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Catches Throwable, so errors thrown by close are swallowed as well as exceptions.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * A null or empty path does nothing. Failures are logged with their message only and never
     * reach the caller.
     */
    public static void deleteAsync(final String path) {
        ThreadManager.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (!TextUtils.isEmpty(path)) {
                        synchronized (FileUtils2.class) {
                            File file = new File(path);
                            deleteRecursively(file);
                        }
                    }
                } catch (final Throwable t) {
                    LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 5), t.getMessage());
                }
            }
        });
    }

    /**
     * The result of makeDirs is ignored, so a parent that could not be made shows up as the
     * IOException from createNewFile. Returns false when the file already exists.
     */
    private static boolean createFile(File file) throws IOException {
        final File parent = file.getParentFile();
        if (parent != null) {
            if (!parent.exists()) {
                FileUtils2.makeDirs(parent);
            }
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            throw e;
        }
    }
}
