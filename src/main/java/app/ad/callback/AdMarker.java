package app.ad.callback;

/**
 * Marks a registry of popups.
 */
public interface AdMarker {
}
