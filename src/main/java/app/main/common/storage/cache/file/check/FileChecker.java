/*
 * A static check on a File: directories and missing paths fail at isFile, empty files at the
 * length test.
 */
package app.main.common.storage.cache.file.check;

import java.io.File;

public class FileChecker {

    /**
     * A readable file with content.
     */
    public static boolean isValid(File file) {
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
