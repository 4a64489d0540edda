package app.activity.bridge;

import androidx.lifecycle.LifecycleOwner;

/**
 * Ties the game's lifecycle to the owner it is built with.
 */
public class LifecycleBridge {
    private final LifecycleOwner owner;

    public LifecycleBridge(LifecycleOwner owner) {
        this.owner = owner;
    }
}
