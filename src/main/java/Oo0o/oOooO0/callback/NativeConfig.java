package Oo0o.oOooO0.callback;

/**
 * The result of a social request, as its listeners get it.
 */
public class NativeConfig {
}
