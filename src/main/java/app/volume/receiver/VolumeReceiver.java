/*
 * Listens for system volume-change broadcasts and passes the current music-stream volume to a
 * listener. Callers pair register and unregister on a Context, and the public registered flag
 * turns repeated calls into no-ops.
 */
package app.volume.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class VolumeReceiver extends BroadcastReceiver {
    /**
     * True from a successful register until a successful unregister; a failed unregister leaves it
     * true, so a later call tries again.
     */
    public boolean registered;
    public VolumeListener listener;

    public VolumeReceiver(VolumeListener listener) {
        this.listener = listener;
    }

    public void unregister(Context context) {
        if (registered) {
            try {
                context.getApplicationContext().unregisterReceiver(VolumeReceiver.this);
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void register(Context context) {
        try {
            if (!registered) {

                IntentFilter filter = new IntentFilter();
                filter.addAction("android.media.VOLUME_CHANGED_ACTION");
                // If registration throws, the flag stays false, so the next register call retries.
                context.getApplicationContext().registerReceiver(VolumeReceiver.this, filter);

                registered = true;
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only volume changes of the music stream are forwarded
        if ("android.media.VOLUME_CHANGED_ACTION".equals(action) &&
                intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC) == AudioManager.STREAM_MUSIC) {
            // An intent without the stream-type extra counts as music because of the default
            // value.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Reads the volume from AudioManager as an integer step index and widens it to float,
            // rather than reading it from the intent.
            listener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    public interface VolumeListener {
        void onVolumeChanged(float volume);
    }
}
