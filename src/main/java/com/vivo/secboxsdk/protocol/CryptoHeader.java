/*
 * An immutable holder for the three header values PacketParser reads from a packet: the key token
 * string, plus the key version and encrypt type, each read from two big-endian bytes.
 */
package com.vivo.secboxsdk.protocol;

/**
 * 数据包头：密钥标识、密钥版本、加密类型
 */
public class CryptoHeader {
    private final String keyToken;
    private final int keyVersion;
    private final int encryptType;

    public CryptoHeader(String keyToken, int keyVersion, int encryptType) {
        this.keyToken = keyToken;
        this.keyVersion = keyVersion;
        this.encryptType = encryptType;
    }

    public String getKeyToken() {
        return keyToken;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public int getEncryptType() {
        return encryptType;
    }
}
