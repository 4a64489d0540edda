package com.vivo.secboxsdk.protocol;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 解析 {@link CryptoPacket#toBytes()} 生成的数据包。
 * 包头不完整或长度不符时 getHeader() 为 null；包体的四段不完整时 getBody() 及各段为 null。
 */
public class PacketParser {
    private CryptoHeader header;
    private byte[] body;
    private byte[] encryptedKey;
    private byte[] iv;
    private byte[] cipherData;
    private byte[] tag;

    public PacketParser(byte[] packet) {
        if (packet == null || packet.length < CryptoPacket.FIXED_HEADER_LENGTH
                || ProtocolReader.readInt(packet, 0) != packet.length) {
            return;
        }
        int headerLength = ProtocolReader.readShort(packet, 8);
        int tokenLength = ProtocolReader.readShort(packet, 12);
        if (headerLength != CryptoPacket.FIXED_HEADER_LENGTH + tokenLength || headerLength > packet.length) {
            return;
        }
        String keyToken = new String(packet, CryptoPacket.FIXED_HEADER_LENGTH, tokenLength, StandardCharsets.UTF_8);
        header = new CryptoHeader(keyToken, ProtocolReader.readShort(packet, 4), ProtocolReader.readShort(packet, 6));
        byte[][] sections = new byte[4][];
        int offset = headerLength;
        for (int i = 0; i < sections.length; i++) {
            if (offset + 4 > packet.length) {
                return;
            }
            int length = ProtocolReader.readInt(packet, offset);
            offset += 4;
            if (length < 0 || length > packet.length - offset) {
                return;
            }
            sections[i] = Arrays.copyOfRange(packet, offset, offset + length);
            offset += length;
        }
        body = Arrays.copyOfRange(packet, headerLength, packet.length);
        encryptedKey = sections[0];
        iv = sections[1];
        cipherData = sections[2];
        tag = sections[3];
    }

    public CryptoHeader getHeader() {
        return header;
    }

    /** The whole body: the four sections after the header. */
    public byte[] getBody() {
        return body;
    }

    /** The encrypted key section. */
    public byte[] getEncryptedKey() {
        return encryptedKey;
    }

    /** The IV section. */
    public byte[] getKeyIv() {
        return iv;
    }

    /** The IV section, which the decrypt side sets as the packet's IV. */
    public byte[] getIv() {
        return iv;
    }

    /** The encrypted data section, which the decrypt side sets as the packet's data. */
    public byte[] getCipherData() {
        return cipherData;
    }

    /** The tag section. */
    public byte[] getTag() {
        return tag;
    }
}
