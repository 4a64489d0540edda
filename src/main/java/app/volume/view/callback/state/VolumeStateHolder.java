package app.volume.view.callback.state;

/**
 * Callback a volume host is told about visibility changes through.
 */
public interface VolumeStateHolder {
}
