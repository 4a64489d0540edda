/*
 * Feeds NetworkTypeHelper's private connectivity receiver two broadcasts by hand, connected and
 * then disconnected. After each one, it checks the stored network type that getNetworkType2
 * exposes.
 */
package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeHelperTest {

    // The broadcast's extra key is a hidden string that reads ""
    private static Intent change(NetworkInfo.State state) {
        // The detailed state is looked up by the simple state's name, so CONNECTED and
        // DISCONNECTED map to the detailed states of the same name; the network type is Wi-Fi.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent().putExtra("", info);
    }

    @Test
    public void aLostConnectionClearsTheStoredNetworkType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver that the helper registers for connectivity changes; it has no public constructor
        Constructor<?> constructor = Class.forName(NetworkTypeHelper.class.getName() + "$NetworkChangeReceiver")
                .getDeclaredConstructor();
        constructor.setAccessible(true);
        // Calling onReceive directly on this instance skips registration and any system broadcast.
        BroadcastReceiver receiver = (BroadcastReceiver) constructor.newInstance();

        receiver.onReceive(app, change(NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network is stored as 100, and the later disconnect clears the value
        // back to 0.
        assertEquals(100, NetworkTypeHelper.getNetworkType2());
        receiver.onReceive(app, change(NetworkInfo.State.DISCONNECTED));
        assertEquals(0, NetworkTypeHelper.getNetworkType2());
    }
}
