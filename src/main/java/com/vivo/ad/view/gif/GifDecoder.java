/*
 * Walks the block structure of a GIF byte stream and fills a GifInfo with the screen size, colour
 * tables, loop count and one GifFrame record per image. Pixel data is not decoded: each frame
 * keeps the buffer position where its image data begins, and the decoder skips past it. Callers
 * use setData and then parse. The buffer, info, block and blockSize fields are shared by every
 * reader method. Any read or format failure sets info.status to 1, null input sets it to 2, and
 * the read loops test hasError to stop early.
 */
package com.vivo.ad.view.gif;

import app.security.crypto.codec.text.StringDecoder;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class GifDecoder {

    /**
     * Little-endian view over the caller's array. It is null until setData is called with non-null
     * data.
     */
    private ByteBuffer buffer;
    private GifInfo info;
    /**
     * Holds one data sub-block. A GIF sub-block length byte is at most 255, so 256 bytes always
     * fit.
     */
    private final byte[] block = new byte[256];
    private int blockSize = 0;

    /**
     * Masks the signed byte to 0..255. On underflow it returns 0 and sets status 1, so callers
     * carry on with a zero and rely on later hasError checks to stop.
     */
    private int readByte() {
        int currByte;
        try {
            currByte = buffer.get() & 0xFF;
        } catch (Exception e) {
            currByte = 0;
            info.status = 1;
        }
        return currByte;
    }

    private void readImageDescriptor() {
        info.currentFrame.left = readShort();
        info.currentFrame.top = readShort();
        info.currentFrame.width = readShort();
        info.currentFrame.height = readShort();

        int packed = readByte();
        final boolean localColorTableFlag = (packed & 0x80) != 0;
        // The low three bits n give 2^(n+1) colours; for example, n = 3 gives 16 colours.
        final int localColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1);
        info.currentFrame.interlace = (packed & 0x40) != 0;

        if (localColorTableFlag) {
            info.currentFrame.localColorTable = readColorTable(localColorTableSize);
        } else {
            info.currentFrame.localColorTable = null;
        }

        // Records where the frame's data starts (the minimum code size byte, then its sub-blocks)
        // before skipBlock moves past it.
        info.currentFrame.bufferPos = buffer.position();
        skipBlock();

        // A frame whose data ran past the end is not counted or added.
        if (hasError()) {
            return;
        }

        info.frameCount++;
        info.frames.add(info.currentFrame);
    }

    /**
     * Reads a length byte, then copies that many bytes into block. On underflow it sets status 1
     * and returns 0, because n is not advanced.
     */
    private int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count;
                while (n < blockSize) {
                    count = blockSize - n;
                    buffer.get(block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                info.status = 1;
            }
        }
        return n;
    }

    private void readContents() {
        // read GIF file content blocks
        boolean done = false;
        while (!(done || hasError())) {
            int code = readByte();
            switch (code) {
                case 0x2C: // image separator
                    // Reuses the frame that a preceding graphics control extension created.
                    // Otherwise it starts a new frame.
                    if (info.currentFrame == null) {
                        info.currentFrame = new GifFrame();
                    }
                    readImageDescriptor();
                    break;
                case 0x21: // extension
                    code = readByte();
                    switch (code) {
                        case 0xF9: // graphics control extension
                            info.currentFrame = new GifFrame();
                            readGraphicControlExt();
                            break;
                        case 0xFF: // application extension
                            readBlock();
                            String app = "";
                            // The application identifier plus its authentication code fills the
                            // first 11 bytes of the block just read.
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i]; // don't need to do too much with the app name
                            }
                            if (app.equals(StringDecoder.decryptString(new byte[]{}, 233))) {
                                readNetscapeExt();
                            } else {
                                skipExtension(); // don't care
                            }
                            break;
                        case 0xFE:// comment extension
                            skipExtension();
                            break;
                        case 0x01:// plain text extension
                            skipExtension();
                            break;
                        default: // uninteresting extension
                            skipExtension();
                    }
                    break;
                case 0x3b: // terminator
                    done = true;
                    break;
                default:
                    // Any other introducer byte marks the stream as malformed, which ends the
                    // loop.
                    info.status = 1;
            }
        }
    }

    private void readGraphicControlExt() {
        readByte(); // block size
        int packed = readByte(); // packed fields
        // Disposal sits in bits 2 to 4. For example, packed 0x08 gives (0x08 & 0x1c) >> 2 = 2.
        info.currentFrame.disposal = (packed & 0x1c) >> 2; // disposal method
        if (info.currentFrame.disposal == 0) {
            info.currentFrame.disposal = 1; // elect to keep old image if discretionary
        }
        info.currentFrame.transparency = (packed & 1) != 0;
        int delayInHundredthOfSecond = readShort();
        // For example, a stored delay of 2 becomes 10, giving 100 ms. A stored 5 stays 5, giving
        // 50 ms.
        if (delayInHundredthOfSecond < 3) {
            // delays under 3 hundredths of a second are treated as 10 hundredths (0.1s)
            delayInHundredthOfSecond = 10;
        }
        info.currentFrame.delay = delayInHundredthOfSecond * 10;
        info.currentFrame.transparentIndex = readByte(); // transparent color index
        readByte(); // block terminator
    }

    private void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        // Only the start of the six bytes is compared, so any version suffix after the signature
        // is accepted.
        if (!id.startsWith(StringDecoder.decryptString(new byte[]{}, 228))) {
            info.status = 1;
            return;
        }

        readLogicalScreen();
        if (info.hasGlobalColorTable && !hasError()) {
            info.colorTable = readColorTable(info.globalColorTableSize);
            if (info.colorTable != null) {
                // bgIndex is a byte (0..255), and readColorTable always allocates 256 entries, so
                // this lookup stays in bounds even for small tables.
                info.bgColor = info.colorTable[info.bgIndex];
            }
        }
    }

    private void readLogicalScreen() {
        info.width = readShort(); // logical screen size
        info.height = readShort();
        int packed = readByte(); // packed fields
        info.hasGlobalColorTable = (packed & 0x80) != 0; // 1 : global color table flag
        // Gives 2 << n entries: n = 0 gives 2, n = 7 gives 256.
        info.globalColorTableSize = 2 << (packed & 7); // 6-8 : gct size
        info.bgIndex = readByte(); // background color index
        info.pixelAspect = readByte(); // pixel aspect ratio
    }

    private void readNetscapeExt() {
        do {
            readBlock();
            // Sub-block id 1 carries a little-endian loop count. For example, block[1] = 0x10 and
            // block[2] = 0x00 give 16. The loop runs until the zero-length terminator.
            if (block[0] == 1) {
                // loop count sub-block
                int b1 = ((int) block[1]) & 0xff;
                int b2 = ((int) block[2]) & 0xff;
                info.loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    private int readShort() {
        // read 16-bit value, LSB first
        try {
            // The little-endian order set in setData gives the low byte first, as GIF requires.
            return buffer.getShort();
        } catch (BufferUnderflowException e) {
            info.status = 1;
            return 0;
        }
    }

    /**
     * A fresh GifInfo per setData keeps results from a previous parse out of the new one, while
     * the old object stays valid for whoever holds it.
     */
    private void resetState() {
        buffer = null;
        Arrays.fill(block, (byte) 0);
        info = new GifInfo();
        blockSize = 0;
    }

    private void skipExtension() {
        int size;
        do {
            size = readByte();
            // Jumps over each sub-block by its length byte until a zero-length one. A jump past
            // the limit clamps the position to the end and sets status 1.
            int newPosition = buffer.position() + size;
            if (newPosition > buffer.limit()) {
                ((Buffer) buffer).position(buffer.limit());
                info.status = 1;
                return;
            }
            ((Buffer) buffer).position(newPosition);
        } while (size > 0);
    }

    private void skipBlock() {
        // Consumes the minimum code size byte that precedes image data sub-blocks.
        readByte();
        skipExtension();
    }

    /**
     * Returns this so a caller can write setData(bytes).parse(). ByteBuffer.wrap shares the array,
     * so it must not change while parsing.
     */
    public GifDecoder setData(byte[] data) {
        resetState();
        if (data != null) {
            buffer = ByteBuffer.wrap(data);
            ((Buffer) buffer).rewind();
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        } else {
            buffer = null;
            info.status = 2;
        }
        return this;
    }

    public GifInfo parse() {
        // Null data returns the info with status 2 already set by setData.
        if(buffer == null) return info;//解析失败
        if (hasError()) {
            return info;
        }
        readHeader();
        if (!hasError()) {
            readContents();
            if (info.frameCount < 0) {
                info.status = 1;
            }
        }
        return info;
    }

    private int[] readColorTable(int ncolors) {
        byte[] bytes;
        try {
            bytes = new byte[3 * ncolors];
            buffer.get(bytes);
        } catch (BufferUnderflowException e) {
            info.status = 1;
            return null;
        }
        // Entries past ncolors stay 0, so an index beyond a small table reads a fully transparent
        // black.
        int[] table = new int[256]; // max size to avoid bounds checks
        int i = 0;
        int j = 0;
        try {
            while (i < ncolors) {
                int r = bytes[j++] & 0xff;
                int g = bytes[j++] & 0xff;
                int b = bytes[j++] & 0xff;
                // Packs opaque ARGB: r = 255, g = 0, b = 0 gives 0xFFFF0000.
                table[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            info.status = 1;
        }
        return table;
    }

    private boolean hasError() {
        // Any nonzero status, whether 1 for a read or format failure or 2 for null data, counts as
        // an error.
        return info.status != 0;
    }

}
