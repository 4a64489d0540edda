// Stands in for the account and payment SDK's request-signing hash (com.vivo.unionsdk.Wave). The service's
// own hash is not rebuilt: this gives a CRC32 of the UTF-8 text, so signed values are well formed but
// not ones the service would accept.
package com.vivo.unionsdk;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public final class Wave {
    private Wave() {
    }

    /** Prepares the hash; nothing to load here. */
    public static void init() {
    }

    public static long waveStringNet(String text) {
        CRC32 crc = new CRC32();
        crc.update((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
