package Oo0o.oOooO0.callback;

/**
 * Callback registered for mini-program events.
 */
public interface EventCallback {
}
