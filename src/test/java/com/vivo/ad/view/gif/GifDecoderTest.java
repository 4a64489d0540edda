/*
 * Builds a small two-frame GIF89a byte by byte and checks what GifDecoder.parse reports. This
 * covers the screen size, the background colour taken from the global table, and each frame's
 * position, delay, disposal, transparency and local colour table. It also checks the status codes
 * for absent and truncated data.
 */
package com.vivo.ad.view.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class GifDecoderTest {
    private static byte[] twoFrameGif() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] bytes = {
                'G', 'I', 'F', '8', '9', 'a',
                300 & 0xff, 300 >> 8, 2, 0,              // logical screen 300 x 2
                0x80, 1, 0,                              // global colour table of 2 entries, background index 1
                0xff, 0, 0, 0, 0, 0xff,                  // red, blue
                0x21, 0xf9, 4, 0x04, 5, 0, 0, 0,         // frame 1: keep, 5/100 s
                0x2c, 0, 0, 0, 0, 3, 0, 2, 0, 0,         // 3 x 2 at 0,0
                2, 2, 0x44, 0x01, 0,
                0x21, 0xfe, 3, 'h', 'i', '!', 0,         // a comment between the frames
                0x21, 0xf9, 4, 0x09, 1, 0, 1, 0,         // frame 2: restore background, transparent index 1, 1/100 s
                0x2c, 1, 0, 0, 0, 2, 0, 1, 0, 0x80,      // 2 x 1 at 1,0 with a local colour table of 2 entries
                0, 0xff, 0, 0xff, 0xff, 0xff,
                2, 2, 0x44, 0x01, 0,
                0x3b};
        // ByteArrayOutputStream.write keeps only the low 8 bits of each int, so every entry, such
        // as 300 & 0xff or 0xff, lands as one byte.
        for (int b : bytes) out.write(b);
        return out.toByteArray();
    }

    @Test
    public void readsTheFramesOfATwoFrameGif() {
        GifInfo info = new GifDecoder().setData(twoFrameGif()).parse();
        assertEquals(0, info.status);
        assertEquals(300, info.width);
        assertEquals(2, info.height);
        // Background index 1 selects the second global entry, blue, read as the opaque ARGB value
        // 0xff0000ff.
        assertEquals(0xff0000ff, info.bgColor);
        assertEquals(2, info.frameCount);
        assertEquals(2, info.frames.size());

        GifFrame first = info.frames.get(0);
        assertEquals(Arrays.asList(0, 0, 3, 2), Arrays.asList(first.left, first.top, first.width, first.height));
        // The delay is stored in hundredths of a second and reported in milliseconds, so 5/100 s
        // becomes 50. The packed flags 0x04 carry disposal method 1 in bits 2 to 4.
        assertEquals(50, first.delay);
        assertEquals(1, first.disposal);
        assertFalse(first.transparency);
        // Frame 1 declares no local colour table, so the field stays null.
        assertEquals(null, first.localColorTable);

        GifFrame second = info.frames.get(1);
        assertEquals(Arrays.asList(1, 0, 2, 1), Arrays.asList(second.left, second.top, second.width, second.height));
        assertEquals(100, second.delay); // under 3/100 s counts as 1/10 s
        assertEquals(2, second.disposal);
        // Bit 0 of the packed flags 0x09 sets the transparency flag, and the index byte 1 becomes
        // transparentIndex.
        assertTrue(second.transparency);
        assertEquals(1, second.transparentIndex);
        // Only the first two entries are compared, since the stored table may be longer than the
        // two entries the frame declares.
        assertArrayEquals(new int[] {0xff00ff00, 0xffffffff}, Arrays.copyOf(second.localColorTable, 2));
    }

    @Test
    public void flagsMissingAndCutData() {
        // Null data gives status 2.
        assertEquals(2, new GifDecoder().setData(null).parse().status);
        byte[] gif = twoFrameGif();
        // Cutting the file at 40 bytes stops inside the first frame's image data, and parse
        // reports status 1 rather than throwing.
        GifInfo cut = new GifDecoder().setData(Arrays.copyOf(gif, 40)).parse();
        assertEquals(1, cut.status);
    }
}
