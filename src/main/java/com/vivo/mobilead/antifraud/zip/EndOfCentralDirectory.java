package com.vivo.mobilead.antifraud.zip;

import app.security.crypto.codec.text.StringDecoder;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EndOfCentralDirectory {

    private static final int MAX_COMMENT_LENGTH = 65535;
    private static final int MIN_EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 101010256;
    private static final int COMMENT_LENGTH_OFFSET = 20;
    private static final int CENTRAL_DIR_SIZE_OFFSET = 12;
    private static final int CENTRAL_DIR_OFFSET_OFFSET = 16;
    private static final int ZIP64_LOCATOR_SIZE = 20;
    private static final int ZIP64_LOCATOR_SIGNATURE = 1347094023;

    public static long getCentralDirectoryOffset(ByteBuffer eocdBuf) {
        checkLittleEndian(eocdBuf);
        return readUnsignedInt(eocdBuf, eocdBuf.position() + CENTRAL_DIR_OFFSET_OFFSET);
    }

    /**
     * Reads an unsigned 32 bit integer.
     *
     * @param buffer buffer to read from
     * @param offset offset of 32-bit unsigned value within buffer
     * @return unsigned 32 bit value stored as {@code long}
     */
    private static long readUnsignedInt(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 0xffffffffL;
    }

    /**
     * Locates the EOCD of a zip file and returns it as a Buffer or null if not found.
     *
     * @param zip the zip file
     * @return a pair where: first - buffer containing data from EOCD to comment, second - the start offset of EOCD
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile zip) throws IOException {
        long fileSize = zip.length();
        if (fileSize < MIN_EOCD_SIZE) {
            return null;
        }
        Pair<ByteBuffer, Long> result = searchEndOfCentralDirectory(zip, /* maxCommentSize */0);
        if (result != null) {
            return result;
        }
        return searchEndOfCentralDirectory(zip, MAX_COMMENT_LENGTH);
    }

    private static Pair<ByteBuffer, Long> searchEndOfCentralDirectory(RandomAccessFile zip, int maxCommentSize)
        throws IOException {
        if ((maxCommentSize < 0) || (maxCommentSize > MAX_COMMENT_LENGTH)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 23) + maxCommentSize);
        }
        long zipLen = zip.length();
        if (zipLen < MIN_EOCD_SIZE) {
            return null;
        }
        int bytesRead = (int) Math.min(maxCommentSize, zipLen - MIN_EOCD_SIZE);
        ByteBuffer buffer = ByteBuffer.allocate(MIN_EOCD_SIZE + bytesRead);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        zip.seek(zipLen - buffer.capacity());
        zip.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        int eocdOffsetInBuffer = findEocdOffset(buffer);
        if (eocdOffsetInBuffer == -1) {
            return null;
        }

        ((Buffer) buffer).position(eocdOffsetInBuffer);
        ByteBuffer eocdBuf = buffer.slice();
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);

        return Pair.create(eocdBuf, zipLen - buffer.capacity() + eocdOffsetInBuffer);
    }

    public static final boolean hasZip64Locator(RandomAccessFile zip, long eocdOffset) throws IOException {
        long locatorOffset = eocdOffset - ZIP64_LOCATOR_SIZE;
        if (locatorOffset < 0) {
            return false;
        }
        zip.seek(locatorOffset);
        int signature = zip.readInt();
        return ZIP64_LOCATOR_SIGNATURE == signature;
    }

    private static int findEocdOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        // Scan backwards from the end for the EOCD signature whose comment length
        // matches the number of bytes that follow the record.
        int bufferCapacity = eocd.capacity();
        if (bufferCapacity < MIN_EOCD_SIZE) {
            return -1;
        }
        int maxEocdOffset = bufferCapacity - MIN_EOCD_SIZE;
        int minEocdOffset = Math.max(0, maxEocdOffset - MAX_COMMENT_LENGTH);
        for (int i = maxEocdOffset; i >= minEocdOffset; i--) {
            if (eocd.getInt(i) != EOCD_SIGNATURE) {
                // Not the start -- realign
                continue;
            }
            // Found what looks like the start of the EOCD already, but we should check the
            // comment length for good measure to make sure its not a coincidence...
            int commentLength = readUnsignedShort(eocd, i + COMMENT_LENGTH_OFFSET);
            if (commentLength == maxEocdOffset - i) {
                return i;
            }
        }
        return -1;
    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 117));
        }
    }

    private static int readUnsignedShort(ByteBuffer buffer, int offset) {
        return buffer.getShort(offset) & 0xffff;
    }

    public static long getCentralDirectorySize(ByteBuffer eocdBuf) {
        checkLittleEndian(eocdBuf);
        return readUnsignedInt(eocdBuf, eocdBuf.position() + CENTRAL_DIR_SIZE_OFFSET);
    }
}
