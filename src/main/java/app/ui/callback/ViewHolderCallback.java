package app.ui.callback;

/**
 * Callback bound by name to a holder's state or metrics.
 */
public interface ViewHolderCallback {
}
