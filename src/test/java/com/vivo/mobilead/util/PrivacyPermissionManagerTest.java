package com.vivo.mobilead.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPermissionManagerTest {

    private static int bit(int position) {
        return 1 << (position - 1);
    }

    @Test
    public void enabledBitsTakeTheMaskValueAndOtherItemsKeepTheirDefault() {
        PrivacyPermissionManager manager = PrivacyPermissionManager.getInstance();
        // Without device-info consent and outside privacy mode 1, the fallback masks decide.
        // Nothing set: the controller's defaults (MAC no, IP yes, app list yes, location no without consent).
        manager.setFallbackMasks(0, 0);
        assertFalse(manager.canUseMac());
        assertTrue(manager.canUseIp());
        assertTrue(manager.canUseAppList());
        assertFalse(manager.canUseLocation());

        // Items 1 (MAC) and 3 (app list) switched by the mask: MAC on, app list off; IP and location untouched.
        manager.setFallbackMasks(bit(1), bit(1) | bit(3));
        assertTrue(manager.canUseMac());
        assertFalse(manager.canUseAppList());
        assertTrue(manager.canUseIp());
        assertFalse(manager.canUseLocation());
        assertTrue(manager.canUseIpAndMac());

        // A value bit counts only where its enabled bit is set: location (5) stays at its default.
        manager.setFallbackMasks(bit(5), 0);
        assertFalse(manager.canUseLocation());
        assertFalse(manager.canUseMac());
    }
}
