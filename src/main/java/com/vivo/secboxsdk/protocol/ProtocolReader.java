/*
 * Reads unsigned 16-bit and signed 32-bit big-endian numbers from a byte array at an offset; the
 * caller must make sure those bytes exist.
 */
package com.vivo.secboxsdk.protocol;

/**
 * 读取数据包中的大端序数值
 */
public final class ProtocolReader {

    private ProtocolReader() {
    }

    /**
     * 协议版本：两个字节，大端序
     */
    public static int getProtocolVersion(byte[] versionBytes) {
        return readShort(versionBytes, 0);
    }

    static int readShort(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension, so bytes 0x01 and 0xF4 read as 500.
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
