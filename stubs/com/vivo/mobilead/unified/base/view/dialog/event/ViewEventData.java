// Stand-in for the ad SDK's data of an event in an ad's dialog, which the tree lacks: where the click was.
package com.vivo.mobilead.unified.base.view.dialog.event;

public class ViewEventData {
    private final int clickX;
    private final int clickY;

    public ViewEventData(int clickX, int clickY) {
        this.clickX = clickX;
        this.clickY = clickY;
    }

    public int getClickX() {
        return clickX;
    }

    public int getClickY() {
        return clickY;
    }
}
