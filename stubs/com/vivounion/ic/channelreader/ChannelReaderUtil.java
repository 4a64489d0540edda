// Stands in for the platform's channel-reader front (com.vivounion.ic.channelreader.ChannelReaderUtil):
// which scheme the apk uses (2 when it has an APK signing block, else 1) and the v1 read.
package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelReaderUtil() {
    }

    public static int getMode(File apk, String packageName) {
        return hasSigningBlock(apk) ? 2 : 1;
    }

    public static ChannalInfo readChannel(File apk, String packageName) {
        return V1ChannelReader.readChannel(apk, packageName);
    }

    private static boolean hasSigningBlock(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            int tail = (int) Math.min(length, 1 << 20);
            byte[] bytes = new byte[tail];
            file.seek(length - tail);
            file.readFully(bytes);
            outer:
            for (int i = 0; i + SIGNING_BLOCK_MAGIC.length <= bytes.length; i++) {
                for (int j = 0; j < SIGNING_BLOCK_MAGIC.length; j++) {
                    if (bytes[i + j] != SIGNING_BLOCK_MAGIC[j]) {
                        continue outer;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            // unreadable: taken as v1
        }
        return false;
    }
}
