// Stand-in for the string-hiding runtime: it decodes nothing and gives back what it is handed
// (the bytes as Latin-1 text, so an empty array gives "").
package app.security.crypto.codec.text;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    public static String decodeString(byte[] data, int key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, int key) {
        return decode(data, key);
    }

    public static String decryptString(byte[] data, int key) {
        return decode(data, key);
    }
}
