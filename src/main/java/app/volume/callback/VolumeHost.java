/*
 * Extends the empty Callback2 interface with a getter for a session configuration and a setter for
 * a state holder.
 */
package app.volume.callback;

import app.volume.media.session.SessionConfig;
import app.volume.view.callback.state.VolumeStateHolder;

public interface VolumeHost extends Callback2 {
    SessionConfig getController();

    void setCallback(VolumeStateHolder visibilityCallback);
}
