package app.activity.sdk.box.view.callback;

/**
 * Callback that NativeSdk registers for the game box's views.
 */
public interface BoxCallback {
}
