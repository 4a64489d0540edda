/*
 * Builds the byte form of an encrypted message. The body is assembled first from four
 * length-prefixed sections, so that the total length can be written at the front; the fixed header
 * and the key token are written before it. Key token, key version, encrypt type and encrypted key
 * are fixed at construction, while data, IV and tag can be replaced through setters before toBytes
 * is called. PacketParser reads the result back.
 */
package com.vivo.secboxsdk.protocol;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 加密数据包。toBytes() 的格式（数值均为大端序）：
 * <pre>
 * 偏移  长度  内容
 * 0     4     整个数据包的长度
 * 4     2     密钥版本
 * 6     2     加密类型
 * 8     2     包头长度（含密钥标识）
 * 10    2     协议版本 PROTOCOL_VERSION
 * 12    2     密钥标识长度 n
 * 14    n     密钥标识（UTF-8）
 * 之后为包体，四段，每段为 4 字节长度加内容：加密后的密钥、IV、密文、tag
 * </pre>
 * 解析见 {@link PacketParser}。
 */
public class CryptoPacket {
    public static final int PROTOCOL_VERSION = 500;
    /**
     * Bytes before the key token: 4 for the total length plus five 2-byte fields.
     */
    static final int FIXED_HEADER_LENGTH = 14;

    private final String keyToken;
    private final int keyVersion;
    private final int encryptType;
    private final byte[] encryptedKey;
    private byte[] data;
    private byte[] iv;
    private byte[] tag;

    public CryptoPacket(String keyToken, int keyVersion, int encryptType, byte[] data, byte[] iv, byte[] encryptedKey) {
        this.keyToken = keyToken;
        this.keyVersion = keyVersion;
        this.encryptType = encryptType;
        this.data = data;
        this.iv = iv;
        this.encryptedKey = encryptedKey;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public void setTag(byte[] tag) {
        this.tag = tag;
    }

    public byte[] toBytes() {
        // A null token is written with length 0.
        byte[] token = keyToken == null ? new byte[0] : keyToken.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeSection(body, encryptedKey);
        writeSection(body, iv);
        writeSection(body, data);
        // A tag that was never set is written as a zero-length section, as is any other null
        // section.
        writeSection(body, tag);
        // Example: a 3-byte token gives a header length of 17; four empty sections make a 16-byte
        // body, so the total written first is 33.
        int headerLength = FIXED_HEADER_LENGTH + token.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, headerLength + body.size());
        // writeShort keeps only the low 16 bits of each value.
        writeShort(out, keyVersion);
        writeShort(out, encryptType);
        writeShort(out, headerLength);
        writeShort(out, PROTOCOL_VERSION);
        writeShort(out, token.length);
        out.write(token, 0, token.length);
        byte[] bodyBytes = body.toByteArray();
        out.write(bodyBytes, 0, bodyBytes.length);
        return out.toByteArray();
    }

    private static void writeSection(ByteArrayOutputStream out, byte[] section) {
        byte[] bytes = section == null ? new byte[0] : section;
        writeInt(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >>> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        // Big-endian: the high 16 bits go first, then the low 16.
        writeShort(out, value >>> 16);
        writeShort(out, value);
    }
}
