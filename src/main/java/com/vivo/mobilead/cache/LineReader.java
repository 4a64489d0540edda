/*
 * Reads lines from a byte stream through its own buffer, splitting on '\n' and dropping one '\r'
 * just before it. readLine and close both lock on the stream, and close nulls the buffer, which
 * marks the reader closed. End of stream surfaces as an EOFException from fillBuffer rather than a
 * null line, so a final line with no '\n' is never returned.
 */
package com.vivo.mobilead.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private final InputStream inputStream;
    private final Charset charset;
    /**
     * Unread bytes lie between bufferPos inclusive and bufferEnd exclusive; buffer becomes null
     * once closed.
     */
    private byte[] buffer;
    private int bufferPos;
    private int bufferEnd;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        // Only negative capacities are rejected here.
        if (capacity < 0) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 246));
        }
        // Any charset other than IoUtils.defaultCharset is refused, even if it is valid.
        if (!charset.equals(IoUtils.defaultCharset)) {
            throw new IllegalArgumentException(StringDecoder2.decryptString(new byte[]{}, 150));
        }

        this.inputStream = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    public boolean isEndOfStream() {
        return bufferEnd == -1;
    }

    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException(StringDecoder.decryptString(new byte[]{}, 22));
            }

            if (bufferPos >= bufferEnd) {
                fillBuffer();
            }

            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == '\n') {
                    // Example: with "ab\r\n" at bufferPos 0, '\n' is found at 3 and buffer[2] is
                    // '\r', so lineEnd is 2, "ab" is returned and bufferPos moves to 4.
                    int lineEnd = (i != bufferPos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                    bufferPos = i + 1;
                    return res;
                }
            }
            // No '\n' is left in the buffer, so the rest is gathered across refills. The toString
            // override strips a trailing '\r', which covers a "\r\n" split between two reads.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (bufferEnd - bufferPos) + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }

                }
            };
            while (true) {
                out.write(buffer, bufferPos, bufferEnd - bufferPos);
                // Setting -1 before the refill means isEndOfStream reports true when the stream
                // ends partway through a line. An end reached at the first refill above leaves
                // bufferEnd unchanged.
                bufferEnd = -1;
                fillBuffer();

                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == '\n') {
                        // When '\n' sits right at bufferPos, everything for the line is already in
                        // out.
                        if (i != bufferPos) {
                            out.write(buffer, bufferPos, i - bufferPos);
                        }
                        bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closing twice is harmless, because the second call finds the buffer already null.
     */
    public void close() throws IOException {
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }

    /**
     * A read may return fewer bytes than the buffer holds; positions are reset only after a
     * successful read.
     */
    private void fillBuffer() throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }
}
