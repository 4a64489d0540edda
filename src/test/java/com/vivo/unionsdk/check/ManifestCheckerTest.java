package com.vivo.unionsdk.check;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestCheckerTest {

    @Test
    public void aMissingConfigAssetFailsTheCheck() {
        // The app ships no such asset (its name is a hidden string), so the check records a problem
        ManifestChecker checker = new ManifestChecker(RuntimeEnvironment.getApplication());
        assertThrows(IllegalArgumentException.class, checker::doTask);
    }
}
