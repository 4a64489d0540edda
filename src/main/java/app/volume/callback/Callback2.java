/*
 * Declares an empty interface with no methods, serving only as a shared supertype.
 */
package app.volume.callback;

public interface Callback2 {
}
