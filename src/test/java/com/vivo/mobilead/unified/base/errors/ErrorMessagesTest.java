package com.vivo.mobilead.unified.base.errors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    // The table's texts are hidden strings (ErrorMessages.java initMessages), which read as "" here,
    // so a known code gives the fallback, as an unknown one does.
    @Test
    public void codeAndFallbackGiveWhatTheCodeComputes() {
        assertEquals("net down", ErrorMessages.getMessageOrDefault(20001, "net down"));
        assertEquals("other", ErrorMessages.getMessageOrDefault(99999, "other"));
        assertEquals("", ErrorMessages.getMessage(4));
        assertEquals(402, ErrorMessages.parseCodeA(402));
        assertEquals(-7, ErrorMessages.parseCodeD(-7));
    }
}
