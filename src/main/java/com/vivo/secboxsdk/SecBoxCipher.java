/*
 * Turns byte arrays, strings, parameter maps, JSON text and URLs into encrypted packets, and
 * parses such packets back into plaintext. Encryption draws a fresh random IV, runs native AES
 * with the caller's key, wraps that key with native RSA and serializes everything into a
 * CryptoPacket. Decryption reads the protocol version and header with PacketParser, then runs
 * native AES on the packet's cipher data and IV. Each public method delegates to a private helper,
 * logs any SecBoxCipherException and rethrows it unchanged, and wraps any other Throwable as code
 * -1000. The only shared state is the lazily created singleton.
 */
package com.vivo.secboxsdk;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.secboxsdk.protocol.CryptoHeader;
import com.vivo.secboxsdk.protocol.CryptoPacket;
import com.vivo.secboxsdk.protocol.PacketParser;
import com.vivo.secboxsdk.protocol.ProtocolReader;
import com.vivo.secboxsdk.jni.SecBoxNative;
import com.vivo.secboxsdk.util.HashUtils;
import com.vivo.secboxsdk.util.QueryStringUtils;
import com.vivo.secboxsdk.util.SecLog;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecBoxCipher {
    /**
     * The URL-safe alphabet replaces '+' and '/' with '-' and '_', and output has no '=' padding
     * and no line breaks, so the text can go into query strings and JSON without escaping.
     * Encoding and decoding must use the same flags. For example, a 16-byte input encodes to 22
     * characters here instead of 24.
     */
    public static final int BASE64_FLAG = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
    public static final String TAG = StringDecoder2.decode(new byte[]{}, 56);
    /**
     * Set only by getInstance. The class has no instance fields, so every instance behaves the
     * same.
     */
    private static SecBoxCipher secBoxCipher = null;

    /**
     * Checks the input, the protocol version, the header, the key token and the body in that
     * order, and each check has its own code: -1 for null or empty data or key, -20 for input that
     * is too short, a missing header or an empty key token, -21 for a version mismatch, and -23
     * for a missing body. Decryption uses the caller's key, and only the packet's data and IV
     * reach the native AES call.
     */
    private byte[] aesDecryptImpl(byte[] data, byte[] key) throws SecBoxCipherException {
        if (!HashUtils.isNullOrEmpty(data) && !HashUtils.isNullOrEmpty(key)) {
            byte[] versionBytes = new byte[2];
            // Bytes 10 and 11 exist only when the length is at least 12, so this check stops
            // arraycopy from throwing on short input. An 11-byte array goes to the -20 branch
            // instead.
            if (data.length >= 12) {
                // The protocol version is stored in bytes 10 and 11 of the packet.
                System.arraycopy(data, 10, versionBytes, 0, 2);
                int version = ProtocolReader.getProtocolVersion(versionBytes);
                // Only the exact value CryptoPacket.PROTOCOL_VERSION is accepted. Any other
                // version fails with -21, and the parsed number goes into the message.
                if (version == CryptoPacket.PROTOCOL_VERSION) {
                    PacketParser parser = new PacketParser(data);
                    CryptoHeader header = parser.getHeader();
                    if (header == null) {
                        SecLog.logError(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 191));
                        throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 222), -20);
                    } else {
                        String keyToken = header.getKeyToken();
                        if (TextUtils.isEmpty(keyToken)) {
                            SecLog.logError(StringDecoder.decode(new byte[]{}, 21), StringDecoder2.decode(new byte[]{}, 82));
                            throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 171), -20);
                        } else {
                            byte[] body = parser.getBody();
                            if (body == null) {
                                SecLog.logError(StringDecoder2.decode(new byte[]{}, 155), StringDecoder2.decode(new byte[]{}, 139));
                                throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 231), -23);
                            } else {
                                // Builds the packet from the parsed header fields and parts, then
                                // sets the IV, cipher data and tag from the parser. The native
                                // call reads the data and IV back from the packet after those
                                // setters run.
                                CryptoPacket packet = new CryptoPacket(keyToken, header.getKeyVersion(), header.getEncryptType(), body, parser.getKeyIv(), parser.getEncryptedKey());
                                packet.setIv(parser.getIv());
                                packet.setData(parser.getCipherData());
                                packet.setTag(parser.getTag());
                                return SecBoxNative.aesDecrypt(packet.getData(), key, packet.getIv());
                            }
                        }
                    }
                } else {
                    throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 84) + version
                            + StringDecoder2.decode(new byte[]{}, 75), -21);
                }
            } else {
                throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 25), -20);
            }
        } else {
            throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 47), -1);
        }
    }

    /**
     * Draws a new 16-byte IV on every call, so encrypting the same data twice gives different
     * packets. The AES ciphertext, the IV and the RSA-wrapped key go into one CryptoPacket, whose
     * token, key version 1 and type 19 are fixed. The public aesEncrypt checks data and key before
     * this runs.
     */
    private byte[] aesEncryptImpl(byte[] data, byte[] key) throws SecBoxCipherException {
        byte[] iv = this.generateRandom(16);
        CryptoPacket packet = new CryptoPacket(StringDecoder2.decode(new byte[]{}, 175), 1, 19, SecBoxNative.aesEncrypt(data, key, iv), iv, SecBoxNative.rsaEncrypt(key));
        return packet.toBytes();
    }

    /**
     * Encrypts the whole JSON text as bytes, without parsing or checking it as JSON. The packet is
     * then Base64-encoded and returned as a one-entry map. Empty input fails with -19 and an
     * unsupported charset with -26. A SecBoxCipherException is logged and rethrown, and anything
     * else is wrapped as -1000. Null is returned only when encryption yields no bytes.
     */
    private Map<String, String> json2SecurityMap(String json, byte[] key) throws SecBoxCipherException {
        if (TextUtils.isEmpty(json)) {
            throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 49), -19);
        }
        try {
            byte[] encrypted = aesEncrypt(json.getBytes(StringDecoder2.decode(new byte[]{}, 248)), key);
            if (encrypted == null || encrypted.length == 0) {
                return null;
            }
            Map<String, String> securityMap = new HashMap<>();
            securityMap.put(StringDecoder2.decode(new byte[]{}, 128), Base64.encodeToString(encrypted, BASE64_FLAG));
            return securityMap;
        } catch (UnsupportedEncodingException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 124));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 207), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 229));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 81), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 129));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 108), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * When sorted is true, keys are put in String.compareTo order before insertion, so
     * {"b","a","B"} becomes "B","a","b". A JSONException is logged and gives an empty string, not
     * an exception.
     */
    private String map2Json(Map<String, String> map, boolean sorted) {
        try {
            List<String> keys = new ArrayList<>(map.keySet());
            if (sorted) {
                Collections.sort(keys);
            }

            JSONObject json = new JSONObject();
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                json.put(key, map.get(key));
            }
            return json.toString();
        } catch (JSONException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 186));
            message.append(e.getMessage());
            SecLog.logErrorWithCause(StringDecoder.decode(new byte[]{}, 125), message.toString(), e);
            return "";
        }
    }

    /**
     * Null or empty input fails with -1 before HashUtils is called.
     */
    private String sha256Impl(byte[] data) throws SecBoxCipherException {
        if (HashUtils.isNullOrEmpty(data)) {
            throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 156), -1);
        }
        return HashUtils.computeDigest(data);
    }

    /**
     * Serializes the map with QueryStringUtils.encodeParams, encrypts those bytes, and returns the
     * Base64 text under a single key. A null or empty map fails with -19. Exceptions are mapped
     * the same way as in json2SecurityMap: -26 for an unsupported charset, SecBoxCipherException
     * rethrown, anything else -1000.
     */
    private Map<String, String> toSecurityMapImpl(Map<String, String> map, byte[] key) throws SecBoxCipherException {
        if (map != null && map.size() != 0) {
            try {
                byte[] encrypted = aesEncrypt(QueryStringUtils.encodeParams(map).getBytes(StringDecoder.decode(new byte[]{}, 72)), key);
                if (encrypted != null && encrypted.length != 0) {
                    HashMap<String, String> securityMap = new HashMap<>();
                    securityMap.put(StringDecoder.decode(new byte[]{}, 168), Base64.encodeToString(encrypted, BASE64_FLAG));
                    return securityMap;
                }
                return null;
            } catch (UnsupportedEncodingException e) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder.decode(new byte[]{}, 46));
                message.append(e.getMessage());
                SecLog.logError(StringDecoder2.decode(new byte[]{}, 77), message.toString());
                throw new SecBoxCipherException(e.getMessage(), e, -26);
            } catch (SecBoxCipherException e) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder2.decode(new byte[]{}, 56));
                message.append(e.getMessage());
                SecLog.logError(StringDecoder2.decode(new byte[]{}, 172), message.toString());
                throw e;
            } catch (Throwable e) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder2.decode(new byte[]{}, 5));
                message.append(e.getMessage());
                SecLog.logError(StringDecoder2.decode(new byte[]{}, 147), message.toString());
                throw new SecBoxCipherException(e.getMessage(), e, -1000);
            }
        } else {
            throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 18), -19);
        }
    }

    /**
     * The URL must contain one decoded marker. It is then split on a decoded pattern with limit 2,
     * so only the first match divides it and the first piece is kept as the base URL. If that
     * piece is empty, for example when the match is at index 0, the call fails with -19.
     * Parameters are parsed from the full URL and must not be empty. They are re-encoded,
     * encrypted, Base64-encoded and joined with the base URL through a decoded format string.
     */
    private String toSecurityUrlImpl(String url, byte[] key) throws SecBoxCipherException {
        if (TextUtils.isEmpty(url)) {
            throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 248), -1);
        }
        String baseUrl;
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, 141))) {
            baseUrl = url.split(StringDecoder.decode(new byte[]{}, 217), 2)[0];
        } else {
            baseUrl = null;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 162), -19);
        }
        Map<String, String> params = QueryStringUtils.parseParams(url);
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 231), -19);
        }
        try {
            // The encrypted text is built from the parsed parameters only, so nothing outside what
            // parseParams returns is carried into the result.
            byte[] encrypted = aesEncrypt(QueryStringUtils.encodeParams(params).getBytes(StringDecoder.decode(new byte[]{}, 243)), key);
            if (encrypted == null || encrypted.length == 0) {
                // An empty string, rather than null, is returned when encryption yields no bytes.
                return "";
            }
            String format = StringDecoder2.decode(new byte[]{}, 35);
            return String.format(format, baseUrl, Base64.encodeToString(encrypted, BASE64_FLAG));
        } catch (UnsupportedEncodingException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 240));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 196), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 86));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 9), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 108));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 96), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * Runtime errors from the parser or the native layer become code -1000, with the original kept
     * as the cause. Validation failures inside aesDecryptImpl keep their own codes.
     */
    public byte[] aesDecrypt(byte[] data, byte[] key) throws SecBoxCipherException {
        try {
            return aesDecryptImpl(data, key);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 131));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 48), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 26));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 137), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * Decodes the URL-safe Base64 text, decrypts it, and builds the string with the platform
     * default charset. A Base64 failure arrives as a SecBoxCipherException with code -17 and
     * passes through unchanged.
     */
    public String aesDecryptFromString(String data, byte[] key) throws SecBoxCipherException {
        try {
            byte[] decrypted = aesDecrypt(base64URLSafeDecode(data), key);
            return new String(decrypted);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 238));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 154), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 149));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 96), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * Checks data and key here, before aesEncryptImpl runs. The private map, JSON and URL helpers
     * call this method, so one failure is logged here and again by the caller.
     */
    public byte[] aesEncrypt(byte[] data, byte[] key) throws SecBoxCipherException {
        if (HashUtils.isNullOrEmpty(data) || HashUtils.isNullOrEmpty(key)) {
            throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 72), -1);
        }
        try {
            return aesEncryptImpl(data, key);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 224));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 123), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 84));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 166), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * Uses the platform default charset. A null string causes a NullPointerException, which is
     * reported as -1000, and an empty string fails in aesEncrypt with -1.
     */
    public String aesEncryptToString(String data, byte[] key) throws SecBoxCipherException {
        try {
            return base64URLSafeEncode(aesEncrypt(data.getBytes(), key));
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 7));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 139), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 106));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 33), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * The -1 exception thrown inside the try block is caught by the first handler and rethrown
     * unchanged. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
     * becomes code -17 without a cause.
     */
    public byte[] base64URLSafeDecode(String data) throws SecBoxCipherException {
        try {
            if (HashUtils.isEmptyString(data)) {
                throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 249), -1);
            }
            return Base64.decode(data, BASE64_FLAG);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 103));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 188), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 54));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 95), message.toString());
            // This handler reports -17 instead of -1000 and does not keep the original exception.
            throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 82), -17);
        }
    }

    /**
     * Works the same way as decoding: null or empty input gives -1, and any other failure gives
     * -1000.
     */
    public String base64URLSafeEncode(byte[] data) throws SecBoxCipherException {
        try {
            if (HashUtils.isNullOrEmpty(data)) {
                throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 173), -1);
            }
            return Base64.encodeToString(data, BASE64_FLAG);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 157));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 103), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 0));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 13), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * The response must be the URL-safe Base64 form of a packet, as produced by
     * aesEncryptToString.
     */
    public String decryptResponse(String response, byte[] key) throws SecBoxCipherException {
        return this.aesDecryptFromString(response, key);
    }

    /**
     * Returns 16 random bytes, 128 bits, the same length as the IV drawn in aesEncryptImpl.
     */
    public byte[] generateAdvRandomKey() throws SecBoxCipherException {
        return this.generateRandom(16);
    }

    /**
     * A new SecureRandom is created on each call. A length of zero or less, for example 0, fails
     * with -2, and the length is added to the message.
     */
    public byte[] generateRandom(int length) throws SecBoxCipherException {
        if (length > 0) {
            SecureRandom random = new SecureRandom();
            byte[] bytes = new byte[length];
            random.nextBytes(bytes);
            return bytes;
        } else {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(new byte[]{}, 189));
            message.append(length);
            throw new SecBoxCipherException(message.toString(), -2);
        }
    }

    /**
     * Checks and the digest itself happen in sha256Impl. This wrapper only logs and converts
     * exceptions.
     */
    public String sha256(byte[] data) throws SecBoxCipherException {
        try {
            return this.sha256Impl(data);
        } catch (SecBoxCipherException e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 115));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder.decode(new byte[]{}, 207), message.toString());
            throw e;
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, 208));
            message.append(e.getMessage());
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 225), message.toString());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * toSecurityMap returns either a map with exactly one entry or null. With one entry the loop
     * runs once and takes the last-entry branch, so the result is name, decoded separator, value,
     * encoded with the platform default charset. A null map makes keySet throw, and that surfaces
     * as -1000.
     */
    public byte[] toSecurityBytes(Map<String, String> map, byte[] key) throws SecBoxCipherException {
        if (map != null && map.size() != 0) {
            try {
                Map<String, String> securityMap = this.toSecurityMap(map, key);
                List<String> keys = new ArrayList<>(securityMap.keySet());
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < keys.size(); ++i) {
                    String name = keys.get(i);
                    String value = securityMap.get(name);
                    // Only entries before the last get the extra trailing separator, so the joined
                    // text never ends with one.
                    if (i == keys.size() - 1) {
                        builder.append(name)
                                .append(StringDecoder2.decode(new byte[]{}, 16))
                                .append(value);
                    } else {
                        builder.append(name)
                                .append(StringDecoder.decode(new byte[]{}, 165))
                                .append(value)
                                .append(StringDecoder.decode(new byte[]{}, 212));
                    }
                }

                return builder.toString().getBytes();
            } catch (SecBoxCipherException e) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder2.decode(new byte[]{}, 159));
                message.append(e.getMessage());
                SecLog.logError(StringDecoder.decode(new byte[]{}, 22), message.toString());
                throw e;
            } catch (Throwable e) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder.decode(new byte[]{}, 187));
                message.append(e.getMessage());
                SecLog.logError(StringDecoder.decode(new byte[]{}, 95), message.toString());
                throw new SecBoxCipherException(e.getMessage(), e, -1000);
            }
        } else {
            throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 159), -19);
        }
    }

    /**
     * Returns a JSON object holding one encrypted entry. Sorting is not needed because there is
     * only one key. A null map is logged and gives null, and a JSON error inside map2Json gives an
     * empty string.
     */
    public String toSecurityJson(String json, byte[] key) throws SecBoxCipherException {
        Map<String, String> securityMap = json2SecurityMap(json, key);
        if (securityMap != null) {
            return map2Json(securityMap, false);
        } else {
            SecLog.logError(StringDecoder2.decode(new byte[]{}, 203), StringDecoder2.decode(new byte[]{}, 132));
            return null;
        }
    }

    /**
     * Validation, error codes and the null result all come from toSecurityMapImpl.
     */
    public Map<String, String> toSecurityMap(Map<String, String> map, byte[] key) throws SecBoxCipherException {
        return this.toSecurityMapImpl(map, key);
    }

    /**
     * Validation, error codes and the empty-string result all come from toSecurityUrlImpl.
     */
    public String toSecurityUrl(String url, byte[] key) throws SecBoxCipherException {
        return this.toSecurityUrlImpl(url, key);
    }

    public static String getSdkName() {
        return StringDecoder.decode(new byte[]{}, 96);
    }

    public static int getSdkVersion() {
        // A fixed value, independent of the protocol version checked during decryption.
        return 1;
    }

    /**
     * Checks the field once without a lock and again under the class lock, so only the first
     * caller to pass both checks creates the instance. Later calls return it directly.
     */
    public static SecBoxCipher getInstance() {
        if (secBoxCipher == null) {
            synchronized (SecBoxCipher.class) {
                if (secBoxCipher == null) {
                    secBoxCipher = new SecBoxCipher();
                }
            }
        }
        return secBoxCipher;
    }
}
