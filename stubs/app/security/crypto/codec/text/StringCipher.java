// Stand-in for the string-hiding runtime: it decodes nothing and gives back what it is handed.
package app.security.crypto.codec.text;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decryptString(byte[] data, int key) {
        return StringDecoder.decode(data, key);
    }
}
