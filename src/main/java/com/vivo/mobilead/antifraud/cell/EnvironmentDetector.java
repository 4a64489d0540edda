/*
 * Builds an environment fingerprint string by running a series of boolean checks (file existence,
 * a scan of one file's contents, hardware and board names and Build properties compared against
 * decoded strings) and concatenating one decoded flag string per check. Each check catches its own
 * exceptions and reports false, so a failing probe never stops the fingerprint from being built.
 * The helpers share only the static tables and the two decoders, and buildFingerprint is the
 * single public entry point, with no required call order.
 */
package com.vivo.mobilead.antifraud.cell;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.mobilead.antifraud.codec.PayloadEncoder;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public final class EnvironmentDetector {
    private static final String[] rootPaths = {
        };
    private static final String[] cpuInfoKeywords = {
        };
    private static final String[] emulatorPaths = {
        };
    private static final String[] emulatorHardware = {
        };

    private static String lastValue = "";

    /** Compile runtime environment fingerprint into single value */
    public static String buildFingerprint(String hardware, String board) {
        // The result always holds seven flag entries in this fixed order, and the fourth is the
        // constant false.
        StringBuilder sb = new StringBuilder();
        sb.append(toFlagString(hasSuFile()));
        sb.append(toFlagString(hasEmulatorCpuInfo()));
        sb.append(toFlagString(hasEmulatorFiles()));
        sb.append(toFlagString(false));
        sb.append(toFlagString(isEmulatorHardware(hardware)));
        // Build fields are read into locals once; the OR chain below stops at the first field that
        // matches its decoded value.
        String BOARD = Build.BOARD;
        String BOOTLOADER = Build.BOOTLOADER;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String HARDWARE = Build.HARDWARE;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;
        // Build properties checked against a second set of known values
        sb.append(toFlagString(StringDecoder.decryptString(new byte[]{}, 172).equals(BOARD) ||
                StringDecoder2.decryptString(new byte[]{}, 60).equals(BOOTLOADER) ||
                StringDecoder.decryptString(new byte[]{}, 10).equals(BRAND) ||
                StringDecoder.decryptString(new byte[]{}, 18).equals(DEVICE) ||
                StringDecoder.decryptString(new byte[]{}, 239).equals(MODEL) ||
                StringDecoder2.decryptString(new byte[]{}, 118).equals(PRODUCT) ||
                StringDecoder2.decryptString(new byte[]{}, 154).equals(HARDWARE)));
        sb.append(toFlagString(isEmulatorName(board)));
        return sb.toString();
    }

    /**
     * Maps true and false to two distinct decoded strings, the units that buildFingerprint
     * concatenates.
     */
    private static String toFlagString(boolean flag) {
        return flag ? StringDecoder2.decryptString(new byte[]{}, 20) : StringDecoder.decryptString(new byte[]{}, 210);
    }

    /**
     * Returns true at the first existing path among the first two table entries; any exception
     * during the lookup yields false.
     */
    private static boolean hasSuFile() {
        try {
            for (int i = 0; i < 2; i++) {
                if (new File(rootPaths[i]).exists()) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Compares only the first table entry, ignoring case, and the loop body runs once; a null hw
     * fails the comparison rather than throwing.
     */
    private static boolean isEmulatorHardware(String hw) {
        try {
            for (int i = 0; i <= 0; i++) {
                if (emulatorHardware[0].equalsIgnoreCase(hw)) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Same pattern as hasSuFile, over the first two entries of the other path table.
     */
    private static boolean hasEmulatorFiles() {
        try {
            for (int i = 0; i < 2; i++) {
                if (new File(emulatorPaths[i]).exists()) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    private static boolean isCompromised() {
        return false;
    }

    /**
     * Reads the whole file into memory in 4096-byte chunks before searching, so a keyword that
     * crosses a chunk boundary is still found.
     */
    private static boolean hasEmulatorCpuInfo() {
        try {
            File cpuInfo = new File(StringDecoder.decryptString(new byte[]{}, 165));
            // A missing or unreadable file reports false without opening a stream.
            if (!cpuInfo.exists() || !cpuInfo.canRead()) return false;
            byte[] buffer = new byte[4096];
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(cpuInfo);
                ByteArrayOutputStream cpuInfoBytes = new ByteArrayOutputStream();
                int n;
                while ((n = fis.read(buffer)) != -1) {
                    cpuInfoBytes.write(buffer, 0, n);
                }
                String content = cpuInfoBytes.toString();
                for (int i = 0; i <= 0; i++) {
                    if (content.contains(cpuInfoKeywords[0])) return true;
                }
            } catch (Exception ignored) {} finally {
                // Runs on every exit from the inner try, including the early return true inside
                // the search loop.
                PayloadEncoder.closeQuietly(fis);
            }
        } catch (java.lang.Throwable ignored) {}
        return false;
    }

    private static boolean isEmulatorName(String board) {
        try {
            // A null board throws on toLowerCase and is caught as false; the match is
            // case-insensitive only if the decoded value is itself lowercase.
            return board.toLowerCase().equals(StringDecoder.decryptString(new byte[]{}, 180));
        } catch (Exception ignored) { return false; }
    }

    /**
     * Same OR chain over the same seven Build fields as buildFingerprint, but each field is
     * compared with a different decoded value.
     */
    private static boolean isEmulatorBuild() {
        String BOARD = Build.BOARD;
        String BOOTLOADER = Build.BOOTLOADER;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String HARDWARE = Build.HARDWARE;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;
        return StringDecoder2.decryptString(new byte[]{}, 53).equals(BOARD) ||
                StringDecoder2.decryptString(new byte[]{}, 161).equals(BOOTLOADER) ||
                StringDecoder2.decryptString(new byte[]{}, 137).equals(BRAND) ||
                StringDecoder2.decryptString(new byte[]{}, 123).equals(DEVICE) ||
                StringDecoder.decryptString(new byte[]{}, 150).equals(MODEL) ||
                StringDecoder2.decryptString(new byte[]{}, 134).equals(PRODUCT) ||
                StringDecoder2.decryptString(new byte[]{}, 56).equals(HARDWARE);
    }
}
