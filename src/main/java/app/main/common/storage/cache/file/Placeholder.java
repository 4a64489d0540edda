package app.main.common.storage.cache.file;

import java.io.File;

/**
 * A cache entry: a file and the key it is stored under.
 */
public class Placeholder {
    public final File file;
    public final String key;

    public Placeholder(File file, String key) {
        this.file = file;
        this.key = key;
    }

    public static Placeholder open(File file, String key) {
        return new Placeholder(file, key);
    }
}
