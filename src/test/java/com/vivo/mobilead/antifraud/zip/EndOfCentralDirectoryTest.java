/*
 * Writes real zip files with java.util.zip and checks EndOfCentralDirectory against offsets found
 * independently. The end record sits 22 bytes plus the comment length before the end of the file.
 * The central directory starts at the first central header signature, and its size is the gap
 * between that start and the end record. A zip with 0xFFFF entries checks that the Zip64 locator
 * is seen.
 */
package com.vivo.mobilead.antifraud.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EndOfCentralDirectoryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File writeZip(String comment, int entries) throws Exception {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries; i++) {
                out.putNextEntry(new ZipEntry("e" + i));
                // Only the first two entries get content; the rest stay empty, which keeps the
                // 65535-entry file small.
                if (i < 2) out.write(("content " + i).getBytes());
                out.closeEntry();
            }
            if (comment != null) out.setComment(comment);
        }
        return file;
    }

    /** The central directory found by scanning the file for its first header. */
    private static int firstCentralHeader(byte[] bytes) {
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Reads a little-endian int at every byte offset, so the header signature is found at any
        // alignment; the method returns -1 if no signature is present.
        for (int i = 0; i + 4 <= bytes.length; i++) {
            if (buf.getInt(i) == 0x02014b50) return i;
        }
        return -1;
    }

    private void check(File file, int commentLength) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        try (RandomAccessFile zip = new RandomAccessFile(file, "r")) {
            Pair<ByteBuffer, Long> eocd = EndOfCentralDirectory.findEndOfCentralDirectory(zip);
            // 22 is the size of the end record without its comment, so with the 20-character
            // comment the record starts 42 bytes before the end of the file.
            long eocdOffset = bytes.length - 22 - commentLength;
            assertEquals(eocdOffset, (long) eocd.second);
            long cdOffset = firstCentralHeader(bytes);
            assertEquals(cdOffset, EndOfCentralDirectory.getCentralDirectoryOffset(eocd.first));
            assertEquals(eocdOffset - cdOffset, EndOfCentralDirectory.getCentralDirectorySize(eocd.first));
            // A zip with only three entries has no Zip64 locator before its end record.
            assertFalse(EndOfCentralDirectory.hasZip64Locator(zip, eocdOffset));
        }
    }

    @Test
    public void findsTheCentralDirectoryWithAndWithoutComment() throws Exception {
        check(writeZip(null, 3), 0);
        check(writeZip("a comment at the end", 3), 20);
    }

    @Test
    public void seesTheZip64Locator() throws Exception {
        // 0xFFFF entries fill the end record's 16-bit entry count, so ZipOutputStream also writes
        // Zip64 records and their locator.
        File file = writeZip(null, 0xFFFF);
        long length = file.length();
        try (RandomAccessFile zip = new RandomAccessFile(file, "r")) {
            long eocdOffset = EndOfCentralDirectory.findEndOfCentralDirectory(zip).second;
            assertEquals(length - 22, eocdOffset);
            assertTrue(EndOfCentralDirectory.hasZip64Locator(zip, eocdOffset));
        }
    }
}
