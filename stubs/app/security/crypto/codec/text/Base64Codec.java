// Stand-in for the string-hiding runtime's Base64 step: it decodes nothing and gives back what it is handed.
package app.security.crypto.codec.text;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(byte[] data, int flags) {
        return data;
    }
}
