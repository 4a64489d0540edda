package com.vivo.secboxsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vivo.secboxsdk.jni.SecBoxNative;
import com.vivo.secboxsdk.protocol.CryptoPacket;
import com.vivo.secboxsdk.protocol.ProtocolReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecBoxCipherTest {
    private final SecBoxCipher cipher = SecBoxCipher.getInstance();
    private final byte[] data = "order=42&amount=6".getBytes(StandardCharsets.UTF_8);

    @Test
    public void randomKeyBase64AndPacketRoundTrip() throws Exception {
        assertEquals(24, cipher.generateRandom(24).length);
        byte[] key = cipher.generateAdvRandomKey();
        assertEquals(16, key.length);
        assertArrayEquals(key, cipher.base64URLSafeDecode(cipher.base64URLSafeEncode(key)));

        byte[] packet = cipher.aesEncrypt(data, key);
        assertEquals(CryptoPacket.PROTOCOL_VERSION, ProtocolReader.getProtocolVersion(Arrays.copyOfRange(packet, 10, 12)));
        // The packet's key token is a hidden string (SecBoxCipher.java:80), read as "", and the decrypt side
        // refuses an empty key token (SecBoxCipher.java:49-51).
        expectFailure(packet, key);

        // A packet of the same form with a key token decrypts back to the data.
        byte[] iv = cipher.generateRandom(16);
        byte[] tokenPacket = new CryptoPacket("k1", 1, 19, SecBoxNative.aesEncrypt(data, key, iv), iv,
                SecBoxNative.rsaEncrypt(key)).toBytes();
        assertArrayEquals(data, cipher.aesDecrypt(tokenPacket, key));

        // A wrong key, a truncated packet and a packet shorter than the version field all fail.
        byte[] wrongKey = key.clone();
        wrongKey[0] ^= 1;
        assertTrue(expectFailure(tokenPacket, wrongKey).getCause() instanceof IllegalStateException);
        expectFailure(Arrays.copyOf(tokenPacket, tokenPacket.length - 3), key);
        expectFailure(Arrays.copyOf(tokenPacket, 11), key);
    }

    private SecBoxCipherException expectFailure(byte[] packet, byte[] key) {
        try {
            cipher.aesDecrypt(packet, key);
        } catch (SecBoxCipherException e) {
            return e;
        }
        fail("decrypted a packet that must be refused");
        return null;
    }
}
