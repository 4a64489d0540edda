/*
 * Exposes int getters, a boolean query, named ViewHolderCallback binding, a range check and a
 * reset; every body is throw null, so each call throws NullPointerException.
 */
package app.ui.holder;

import app.ui.callback.ViewHolderCallback;

public class ItemState {
    public int getStart() {
        throw null;
    }

    public int getEnd() {
        throw null;
    }

    public int getIndex() {
        throw null;
    }

    public int getCount() {
        throw null;
    }

    public boolean isSelected() {
        throw null;
    }

    public boolean bindCallback(String name, ViewHolderCallback execution) {
        throw null;
    }

    /**
     * The only final method in this class, so subclasses cannot override it.
     */
    public final boolean isInRange(int start, int end) {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
