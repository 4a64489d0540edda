package Oo0o.oOooO0.callback;

/**
 * Callback registered for the WeChat config.
 */
public interface StringResultListener {
}
