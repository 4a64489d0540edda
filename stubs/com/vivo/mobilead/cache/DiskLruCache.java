// Stand-in for the ad SDK's bundled disk cache (com.vivo.mobilead.cache.DiskLruCache): each entry is a set of
// files "key.N" in the cache directory; when the files pass maxSize the least recently used go first.
package com.vivo.mobilead.cache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps each entry as plain files named key.N, with no journal, so entries survive only as those
 * files; open ignores appVersion, whereas the library's DiskLruCache records it in its journal and
 * drops the whole cache when it changes. Writes go to key.N.tmp and commit renames them into
 * place; flush deletes the oldest-modified files until the total fits maxSize.
 */
public final class DiskLruCache {
    private final File directory;
    private final int valueCount;
    private final long maxSize;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    public File getFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /** The entry's values, or null when the entry has not been written in full. */
    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] ins = new InputStream[valueCount];
        long[] lengths = new long[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                File file = getFile(key, i);
                ins[i] = new FileInputStream(file);
                lengths[i] = file.length();
                file.setLastModified(System.currentTimeMillis());
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        return new Snapshot(ins, lengths);
    }

    /**
     * Always hands out a new Editor, even while another edit of the same key is open; the
     * library's DiskLruCache returns null then.
     */
    public synchronized Editor edit(String key) throws IOException {
        return new Editor(key);
    }

    /** Drops the least recently used entries' files while the cache holds more than maxSize bytes. */
    public synchronized void flush() throws IOException {
        File[] files = directory.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final class Snapshot implements Closeable {
        private final InputStream[] ins;
        private final long[] lengths;

        private Snapshot(InputStream[] ins, long[] lengths) {
            this.ins = ins;
            this.lengths = lengths;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        public long getLength(int index) {
            return lengths[index];
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
        }
    }

    public final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        private File tempFile(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(tempFile(index));
        }

        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File temp = tempFile(i);
                    File target = getFile(key, i);
                    if (temp.exists() && !temp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                }
            }
        }

        public void abort() {
            for (int i = 0; i < valueCount; i++) {
                tempFile(i).delete();
            }
        }
    }
}
