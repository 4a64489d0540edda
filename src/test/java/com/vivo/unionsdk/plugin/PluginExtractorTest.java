/*
 * Checks PluginExtractor.extractLibs with the app, a plugin apk path and a target folder. A native
 * library stored after other entries in the plugin zip must be written into that folder under its
 * bare file name.
 */
package com.vivo.unionsdk.plugin;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginExtractorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a zip in the temporary folder with a single byte in each named entry, since only the
     * entry names matter to the tests.
     */
    private File zip(String name, String... entries) throws Exception {
        File file = folder.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(1);
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void librariesStoredAfterOtherFoldersAreExtracted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points the app's sourceDir at a small zip holding only a dex, so any read of the host
        // apk finds a real archive.
        app.getApplicationInfo().sourceDir = zip("host.apk", "classes.dex").getPath();
        // As an apk stores them: resources first, the native libraries last
        File plugin = zip("plugin.apk", "AndroidManifest.xml", "res/drawable/a.png", "lib/x86/libplugin.so");
        // The test does not create this folder, so extractLibs has to make it.
        File libDir = new File(folder.getRoot(), "libs");

        PluginExtractor.extractLibs(app, plugin.getPath(), libDir.getPath());
        // The library must land directly in libDir, without its lib/x86 path.
        assertTrue(new File(libDir, "libplugin.so").isFile());
    }
}
