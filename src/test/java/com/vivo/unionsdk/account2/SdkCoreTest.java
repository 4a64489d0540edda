/*
 * Releases the SdkCore singleton, then passes it connection result 0; the test passes if that call
 * returns without throwing.
 */
package com.vivo.unionsdk.account2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    @Test
    public void aConnectionResultAfterReleaseIsDropped() {
        SdkCore core = SdkCore.getInstance();
        core.release();
        core.onConnectionResult(0);
    }
}
