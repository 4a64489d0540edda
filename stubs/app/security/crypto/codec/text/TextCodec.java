// Stand-in for the string-hiding runtime: it decodes nothing and gives back what it is handed.
package app.security.crypto.codec.text;

public final class TextCodec {
    private TextCodec() {
    }

    public static final class StringDecoder2 {
        private StringDecoder2() {
        }

        public static String decryptString(byte[] data, int key) {
            return app.security.crypto.codec.text.StringDecoder2.decryptString(data, key);
        }
    }
}
