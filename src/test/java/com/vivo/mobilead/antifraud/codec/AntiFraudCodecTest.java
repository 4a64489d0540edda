/*
 * Checks the codec's hex decoding, where each two-digit pair becomes one character and empty input
 * gives an empty string. It also checks text equality, where two nulls are equal, one null is
 * unequal, and strings are compared case-sensitively by content rather than by reference.
 */
package com.vivo.mobilead.antifraud.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AntiFraudCodecTest {
    @Test
    public void decodesInvertedHexAndComparesText() {
        // each byte is the bitwise complement of the character: ~'a' = 0x9e, ~'Z' = 0xa5, ~'0' = 0xcf
        assertEquals("aZ0", AntiFraudCodec.decodeHexString("9ea5cf"));
        assertEquals("", AntiFraudCodec.decodeHexString(""));
        assertTrue(AntiFraudCodec.isEqual("id", new String("id")));
        assertTrue(AntiFraudCodec.isEqual(null, null));
        assertFalse(AntiFraudCodec.isEqual("id", null));
        assertFalse(AntiFraudCodec.isEqual("id", "ID"));
    }
}
