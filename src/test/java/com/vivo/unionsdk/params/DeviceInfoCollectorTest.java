/*
 * Checks DeviceInfoCollector's unique id: it must be non-empty, in UUID text form, and the same
 * when asked again through getInstance.
 */
package com.vivo.unionsdk.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    @Test
    public void givesAnIdThatStaysTheSame() {
        Context context = RuntimeEnvironment.getApplication();
        String id = DeviceInfoCollector.getInstance(context).getUniqueId();

        assertFalse(TextUtils.isEmpty(id));
        // The id must parse with UUID.fromString and print back as the same lowercase dashed text.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, DeviceInfoCollector.getInstance(context).getUniqueId());
    }
}
