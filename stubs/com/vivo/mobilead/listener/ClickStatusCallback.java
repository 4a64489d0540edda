// Stand-in for the ad SDK's interface of a view that reports how it was touched, which the tree lacks.
package com.vivo.mobilead.listener;

public interface ClickStatusCallback {
    long getTouchTime();

    boolean isTouchable();

    boolean isClicked();
}
