package app.activity.plugin.box.event.callback;

/**
 * Callback that the game screen registers for the game box's events.
 */
public interface BoxCallback {
}
