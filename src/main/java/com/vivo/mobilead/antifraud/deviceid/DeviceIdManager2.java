/*
 * Keeps one device identifier in several redundant stores, some in private SharedPreferences and
 * some in files under external storage, and reads it back from them. init builds the six sources.
 * saveId writes a value to two of them, and the getters read one source each or try a chain of
 * them in order. Every source inherits a fair read-write lock from AbstractIdSource, so a read
 * waits at most 50 ms before giving up with "". Until init has run, every source field is null and
 * every getter returns "".
 */
package com.vivo.mobilead.antifraud.deviceid;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.codec.AntiFraudCodec;
import com.vivo.mobilead.antifraud.codec.PayloadEncoder;
import com.vivo.mobilead.antifraud.context.AppContextHolder;
import com.vivo.mobilead.antifraud.dfp.SMSDK;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton holding the sources. Each public method checks its source for null, so calls made
 * before init, or after init failed partway, quietly yield "" or do nothing.
 */
public class DeviceIdManager2 {

    private static DeviceIdManager2                               instance;
    private        IdSource packageSource, listSource, propertySource, writeSource, fileSource, hashSource;
    private static String nonce =  "";

    private DeviceIdManager2() {
    }

    /**
     * The outer null check skips the class lock once the instance exists. The inner check, made
     * under the lock, keeps two threads that both saw null from each constructing an instance.
     */
    public static DeviceIdManager2 getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager2.class) {
                if (instance == null) {
                    instance = new DeviceIdManager2();
                }
            }
        }
        return instance;
    }

    private static String firstNonEmptyId(List<IdSource> list) {
        for (IdSource source : list) {
            try {
                String id = source.getId();
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            } catch (Throwable th) {
            }
        }
        return "";
    }

    /**
     * Copies each source's current id into the sink, using "" for a source that was never created.
     * The fallback value comes from getFallbackId, which reads the hash, package and property
     * sources a second time.
     */
    public final void fillDeviceInfo(DeviceInfoSink sink) {
        sink.setHashSourceId(hashSource == null ? "" : hashSource.getId());
        sink.setWriteSourceId(this.writeSource == null ? "" : this.writeSource.getId());
        sink.setPropertySourceId(this.propertySource == null ? "" : this.propertySource.getId());
        sink.setListSourceId(this.listSource == null ? "" : this.listSource.getId());
        sink.setPackageSourceId(this.packageSource == null ? "" : this.packageSource.getId());
        sink.setFileSourceId(this.fileSource == null ? "" : this.fileSource.getId());
        sink.setFallbackId(getFallbackId());
    }

    /**
     * Writes the same value to exactly two stores, the hash-keyed prefs source and the multi-path
     * write source. The write source encodes the value before storing it, and
     * AbstractIdSource.setId drops a null or empty value for both.
     */
    public final void saveId(String str) {
        if (this.hashSource != null) {
            hashSource.setId(str);
        }
        if (this.writeSource != null) {
            this.writeSource.setId(str);
        }
    }

    /**
     * str2 feeds the hash and write sources, and str feeds the write and file sources. The
     * constructors run in order, so an exception keeps the fields already assigned and leaves the
     * rest null. For example, if MultiPathWriteSource throws, hashSource is set but the other five
     * stay null, and getPrimaryId returns "".
     */
    public final synchronized void init(String str, String str2) {
        try {
            this.hashSource = new PackageHashSource(str2);
            this.writeSource = new MultiPathWriteSource(str2, str);
            this.propertySource = new SystemPropertySource();
            this.listSource = new ListSource();
            this.packageSource = new PackageNameSource();
            this.fileSource = new MultiPathFileSource(str);
        } catch (Exception unused) {
        }
    }

    /**
     * Reads only the write source, so it is "" before init or when that source failed to build.
     */
    public final synchronized String getPrimaryId() {
        if (this.writeSource == null) {
            return "";
        }
        return this.writeSource.getId();
    }

    // Returns the first non-empty id of the hash, package and property sources.
    public final synchronized String getFallbackId() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (this.hashSource != null) {
            arrayList.add(this.hashSource);
        }
        if (this.packageSource != null) {
            arrayList.add(this.packageSource);
        }
        if (this.propertySource != null) {
            arrayList.add(this.propertySource);
        }
        // Tries the sources in the order hash, package, property. getId on each one already
        // catches its own exceptions and returns "", so a failing store just moves the loop on to
        // the next source.
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return "";
            }
            String id = ((IdSource) it.next()).getId();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
    }

    /**
     * Reads only the hash-keyed prefs source.
     */
    public final synchronized String getCachedId() {
        if (this.hashSource == null) {
            return "";
        }
        return this.hashSource.getId();
    }

    /**
     * Base for sources that keep the id in files under the external storage root, one file for
     * each relative path returned by getPaths.
     */
    public static abstract class AbstractFileSource extends AbstractIdSource {
        private static String getStorageRoot() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        public abstract List<String> getPaths();

        @Override
        public final void store(String str) {
            try {
                // Writing needs PayloadEncoder.isPresent to accept a fixed string, and it needs a
                // fixed item to be absent from the option's disabled set. If either check fails,
                // store returns without touching any file.
                if (PayloadEncoder.isPresent(StringDecoder.decryptString(new byte[]{}, 71))) {
                    Set<String> disabledItems = VivoAntiFraud.option.getDisabledItems();
                    if (disabledItems != null ? disabledItems.contains(AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 6))) : false) {
                        return;
                    }
                    // Writes only to paths whose file does not exist yet. An existing copy is left
                    // unchanged, so the first value stored at each path stays there.
                    List<String> paths = getPaths();
                    if (paths != null && paths.size() != 0) {
                        String root = getStorageRoot();
                        for (String next : paths) {
                            try {
                                File file = new File(root + File.separator + next);
                                if (!file.exists()) {
                                    FileWriter fileWriter = null;
                                    // Creates the missing parent directories so that the
                                    // FileWriter can open the temporary file.
                                    file.getParentFile().mkdirs();
                                    try {
                                        // Write to a temporary file first, then move it into place.
                                        File file2 = new File(file.getPath() + StringDecoder2.decryptString(new byte[]{}, 133));
                                        // An empty value throws an IOException, which the catch
                                        // below absorbs, so nothing is written for this path.
                                        if (!AntiFraudCodec.isEmpty(str)) {
                                            fileWriter = new FileWriter(file2);
                                            fileWriter.write(str);
                                            fileWriter.close();
                                            file2.renameTo(file);
                                        } else {
                                            throw new IOException(StringDecoder.decryptString(new byte[]{2, 107, 7, 98, 66, 45, 95, 127, 29, 100, 16, 117, 6, 38, 67, 46, 94, 42, 83}, 100));
                                        }
                                    } catch (Exception unused) {
                                        if (fileWriter != null) {
                                            fileWriter.close();
                                        }
                                    }
                                }
                            } catch (Exception unused2) {
                            }
                        }
                    }
                }
            } catch (Exception unused3) {
            }
        }

        @Override
        public String readValue() {
            try {
                if (!PayloadEncoder.isPresent(StringDecoder2.decryptString(new byte[]{70, 72, 111, 101, 98, 65, 78, 113, 68, 105, 66, 81, 78, 85, 99, 113, 81, 122, 66, 68, 75, 107, 85, 114, 66, 86, 99, 83, 85, 120, 100, 73, 68, 86, 85, 66, 82, 66, 90, 89, 71, 86, 85, 75, 87, 81, 49, 67, 69, 70, 69, 87, 85, 119, 61, 61, 10}, 117))) {
                    return null;
                }
                Set<String> disabledItems = VivoAntiFraud.option.getDisabledItems();
                if (disabledItems != null ? disabledItems.contains(AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 132))) : false) {
                    return "";
                }
                List<String> paths = getPaths();
                if (paths != null && paths.size() != 0) {
                    String root = getStorageRoot();
                    for (String str : paths) {
                        try {
                            File file = new File(root + File.separator + str);
                            if (file.exists()) {
                                // Paths are tried in getPaths order, and the first existing file
                                // wins; copies at later paths are never read.
                                return PayloadEncoder.readFile(file);
                            }
                        } catch (Exception unused) {
                        }
                    }
                    return "";
                }
                return null;
            } catch (Exception unused2) {
                return "";
            }
        }
    }

    /**
     * Base for sources kept in SharedPreferences, where subclasses supply the preferences file
     * name and the key.
     */
    public static abstract class AbstractPrefSource extends AbstractIdSource {
        /**
         * Returns null when no application context has been set, and both store and readValue then
         * skip the work.
         */
        private static SharedPreferences getPrefs(String str) {
            Context context = AppContextHolder.context;
            if (context == null) {
                return null;
            }
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            return context.getSharedPreferences(str, 0);
        }

        public abstract String getKeyName();

        public abstract String getPrefsName();

        @Override
        public final void store(String str) {
            try {
                String prefsName = getPrefsName();
                String keyName = getKeyName();
                // Nothing is written when either name is empty, for example a PackageHashSource
                // built without a context, whose names are null.
                if (!TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(keyName)) {
                    SharedPreferences prefs = getPrefs(prefsName);
                    if (prefs != null) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString(keyName, str);
                        // apply commits to memory at once and writes to disk in the background, so
                        // the caller never blocks on I/O.
                        edit.apply();
                    }
                }
            } catch (Exception unused) {
            }
        }

        @Override
        public String readValue() {
            try {
                String prefsName = getPrefsName();
                String keyName = getKeyName();
                if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(keyName)) {
                    return null;
                }
                SharedPreferences prefs = getPrefs(prefsName);
                if (prefs == null) {
                    return null;
                }
                // A key that was never stored reads back as "".
                return prefs.getString(keyName, "");
            } catch (Exception unused) {
                return "";
            }
        }
    }

    /**
     * Shared base that serializes each source's store against its reads through a fair read-write
     * lock, so several reads can run together while a write is exclusive.
     */
    public static abstract class AbstractIdSource implements IdSource {
        private ReadWriteLock lock;

        private AbstractIdSource() {
            // A fair lock grants access in arrival order, so a steady stream of getId calls cannot
            // starve setId.
            this.lock = new ReentrantReadWriteLock(true);
        }

        public abstract void store(String str);

        public abstract String readValue();

        @Override
        public final String getId() {
            try {
                // Waits at most 50 ms for the read lock. On timeout or interruption it returns ""
                // instead of blocking the caller, and readValue can still return null when its own
                // checks fail.
                if (this.lock.readLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                    try {
                        return readValue();
                    } finally {
                        this.lock.readLock().unlock();
                    }
                }
            } catch (Exception unused) {
            }
            return "";
        }

        @Override
        public void setId(String str) {
            // A null or empty value is ignored, so a blank value can never overwrite a stored id.
            if (!TextUtils.isEmpty(str)) {
                try {
                    this.lock.writeLock().lock();
                    store(str);
                } catch (Exception unused) {
                } finally {
                    // The write lock is released in finally even when store throws. The catch
                    // above hides the exception, so setId never reports a failure.
                    this.lock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * Common contract for every store: getId reads the stored id and setId writes it.
     */
    public interface IdSource {
        String getId();

        void setId(String str);
    }

    /**
     * File source with one fixed relative path, decoded once when the class is loaded.
     */
    public static final class ListSource extends AbstractFileSource {
        private static final String defaultPath = AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 103));
        private List<String> paths;

        public ListSource() {
            this.paths = new ArrayList();
            this.paths.add(defaultPath);
        }

        @Override
        public final List<String> getPaths() {
            return this.paths;
        }
    }

    /**
     * File source that looks for the same file name under five directories. Because the first
     * directory is "", one copy sits directly under the storage root.
     */
    public static final class MultiPathFileSource extends AbstractFileSource {
        private static final String   directories[];
        private static final String   prefix = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 144));
        private              String   fileName;
        private              List<String> filePaths;

        static {
            String[] strArr = new String[5];
            strArr[0] = "";
            strArr[1] = AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 41));
            strArr[2] = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 52));
            strArr[3] = AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 71));
            strArr[4] = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 109));
            directories = strArr;
        }

        public MultiPathFileSource(String str) {
            // The file name is a fixed prefix plus the given name. If that name were "a", each
            // path would be the directory, a separator, then the prefix followed by "a".
            this.fileName = prefix + str;
            this.filePaths = new ArrayList();
            for (String str2 : directories) {
                this.filePaths.add(str2 + File.separator + this.fileName);
            }
        }

        @Override
        public final List<String> getPaths() {
            return this.filePaths;
        }

        /**
         * The raw file content is passed to SMSDK.xx6 together with the file name. Empty content
         * returns "" without calling it.
         */
        @Override
        public final String readValue() {
            String readValue = super.readValue();
            if (TextUtils.isEmpty(readValue)) {
                return "";
            }
            return SMSDK.xx6(readValue, this.fileName);
        }
    }

    /**
     * File source whose stored value combines baseDir, a fixed separator and the id, encoded
     * through PayloadEncoder before the inherited setId writes it.
     */
    public static final class MultiPathWriteSource extends AbstractFileSource {
        private static final String   directories[];
        private static final String   prefix = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 122));
        private              String   baseDir;
        private              List<String> filePaths;

        static {
            directories = new String[]{};
        }

        /**
         * str becomes baseDir and goes into every stored value, while str2 plus the fixed prefix
         * forms the file name.
         */
        public MultiPathWriteSource(String str, String str2) {
            this.baseDir = str;
            String str3 = prefix + str2;
            this.filePaths = new ArrayList();
            for (int i = 0; i < 4; i++) {
                this.filePaths.add(directories[i] + File.separator + str3);
            }
        }

        @Override
        public final List<String> getPaths() {
            return this.filePaths;
        }

        @Override
        public final void setId(String str) {
            try {
                // An IOException from encoding drops the write without any signal. Empty ids are
                // still filtered later by AbstractIdSource.setId.
                super.setId(PayloadEncoder.encode((baseDir + StringDecoder2.decryptString(new byte[]{}, 81) + str).getBytes()));
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Prefs source whose file name and key are the same value: the encoding of the given string, a
     * fixed separator and the package name.
     */
    public static final class PackageHashSource extends AbstractPrefSource {
        private String hashedId;

        public PackageHashSource(String str) {
            Context context = AppContextHolder.context;
            if (context != null) {
                try {
                    // If there is no context or encoding throws, hashedId stays null, and the base
                    // class then skips both store and readValue.
                    this.hashedId = PayloadEncoder.encode(str + StringDecoder2.decryptString(new byte[]{}, 72) + context.getPackageName());
                } catch (Exception unused) {
                }
            }
        }

        @Override
        public final String getPrefsName() {
            return this.hashedId;
        }

        @Override
        public final String getKeyName() {
            return this.hashedId;
        }
    }

    /**
     * Prefs source named after the package name plus a fixed suffix, with the key equal to the
     * file name.
     */
    public static final class PackageNameSource extends AbstractPrefSource {
        private static final String suffix = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 182));

        private PackageNameSource() {
        }

        @Override
        public final String getPrefsName() {
            // Recomputed on each call, so this returns null whenever the context holder is empty,
            // and the base class then skips the operation.
            Context context = AppContextHolder.context;
            if (context == null) {
                return null;
            }
            return PayloadEncoder.encode(context.getPackageName() + suffix);
        }

        @Override
        public final String getKeyName() {
            return getPrefsName();
        }

        /**
         * The stored string is passed to SMSDK.xx6 with the prefs name. An empty or missing value
         * returns "" without calling it.
         */
        @Override
        public final String readValue() {
            String readValue = super.readValue();
            if (TextUtils.isEmpty(readValue)) {
                return "";
            }
            return SMSDK.xx6(readValue, getPrefsName());
        }
    }

    /**
     * Prefs source whose file name and key are fixed strings, decoded once when the class loads.
     */
    public static final class StaticKeySource extends AbstractPrefSource {
        private static final String keyName  = AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 160));
        private static final String prefsName = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 143));

        @Override
        public final String getPrefsName() {
            return prefsName;
        }

        @Override
        public final String getKeyName() {
            return keyName;
        }
    }

    /**
     * Prefs source whose file name and key are fixed strings, decoded again on every call.
     */
    public static final class SystemPropertySource extends AbstractPrefSource {
        private SystemPropertySource() {
        }

        @Override
        public final String getPrefsName() {
            return AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 222));
        }

        @Override
        public final String getKeyName() {
            return AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 188));
        }
    }
}
