// Stand-in for the string-hiding runtime: it decodes nothing and gives back what it is handed.
package app.security.crypto.codec.text;

public final class StringDecoder2 {
    private StringDecoder2() {
    }

    public static String decode(byte[] data, int key) {
        return StringDecoder.decode(data, key);
    }

    public static String decodeString(byte[] data, int key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, int key) {
        return StringDecoder.decode(data, key);
    }

    public static String decryptString(byte[] data, int key) {
        return StringDecoder.decode(data, key);
    }
}
