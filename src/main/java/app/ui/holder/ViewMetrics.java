/*
 * Declares int and float getters, a visibility query, named ViewHolderCallback binding, a range
 * check and a reset; each body is throw null, so every call throws NullPointerException without
 * returning.
 */
package app.ui.holder;

import app.ui.callback.ViewHolderCallback;

public class ViewMetrics {
    public final int getPosition() {
        throw null;
    }

    public final int getOffset() {
        throw null;
    }

    public final float getScale() {
        throw null;
    }

    public final int getWidth() {
        throw null;
    }

    public final int getHeight() {
        throw null;
    }

    public final int getLeft() {
        throw null;
    }

    /**
     * One of three non-final methods, with getPadding and bindCallback, so a subclass may override
     * it.
     */
    public int getTop() {
        throw null;
    }

    public final int getRight() {
        throw null;
    }

    public final int getBottom() {
        throw null;
    }

    public int getPadding() {
        throw null;
    }

    public final int getMargin() {
        throw null;
    }

    public final int getGravity() {
        throw null;
    }

    public final int getDepth() {
        throw null;
    }

    public final int getElevation() {
        throw null;
    }

    public final boolean isVisible() {
        throw null;
    }

    public boolean bindCallback(String name, ViewHolderCallback callback) {
        throw null;
    }

    /**
     * Final; the NullPointerException is thrown before either bound is read.
     */
    public final boolean isInRange(int left, int right) {
        throw null;
    }

    public final void reset() {
        throw null;
    }
}
