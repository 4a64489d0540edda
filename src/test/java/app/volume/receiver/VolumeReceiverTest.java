/*
 * Checks that VolumeReceiver reports music-stream changes only. With music volume set to 5, it
 * sends one music broadcast and one ring broadcast while registered, then a music broadcast after
 * unregistering, and expects exactly one callback carrying 5.
 */
package app.volume.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeReceiverTest {

    @Test
    public void musicVolumeChangeReachesTheListenerOnlyWhileRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Sets a known music volume, with no flags, so the reported value can be checked.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        final List<Float> heard = new ArrayList<>();
        VolumeReceiver receiver = new VolumeReceiver(new VolumeReceiver.VolumeListener() {
            @Override
            public void onVolumeChanged(float volume) {
                heard.add(volume);
            }
        });
        Intent change = new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC);

        receiver.register(app);
        app.sendBroadcast(change);
        // This copy differs only in stream type, testing that non-music streams are ignored.
        app.sendBroadcast(new Intent(change).putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_RING));
        // Broadcasts are queued on the main looper; idling delivers them before unregister, and
        // the second idle shows that the late broadcast is not heard.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.unregister(app);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals(5f, heard.get(0), 0f);
    }
}
