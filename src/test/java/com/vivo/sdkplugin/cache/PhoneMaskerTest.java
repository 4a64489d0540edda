package com.vivo.sdkplugin.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneMaskerTest {

    // The two format patterns (RegexUtils.java:96, :103) and the mask (PhoneMasker.java:61) are hidden
    // strings, read as "": no number matches a format, and the mask adds nothing, so a number keeps its
    // first min(length - 3, 4) digits and its last one.
    @Test
    public void masksTwoNumbersAsTheCodeComputes() {
        assertEquals("13818", PhoneMasker.maskSensitive("13812345678"));
        assertEquals("125", PhoneMasker.maskSensitive("12345"));
    }
}
