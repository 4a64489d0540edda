package Oo0o.oOooO0.callback;

/**
 * Told the result of a social request.
 */
public interface NativeResultListener {
    void onResult(NativeConfig result);
}
