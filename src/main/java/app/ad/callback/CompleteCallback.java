package app.ad.callback;

/**
 * Told when a popup's view is gone; implemented natively, so the method keeps its bound name.
 */
public interface CompleteCallback {
    void OoOOoo();
}
