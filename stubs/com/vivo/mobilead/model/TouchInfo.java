// Stand-in for the ad SDK's touch record of a view, which the tree lacks: where a touch started and
// ended, whether the view was touched and when, and whether the touch ended as a click (a lift,
// not a cancel).
package com.vivo.mobilead.model;

public class TouchInfo {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private boolean click;
    private boolean touch;
    private long touchTime;

    public void setStartCoordinate(float x, float y) {
        startX = x;
        startY = y;
        click = false;
    }

    public void setEndCoordinate(float x, float y) {
        endX = x;
        endY = y;
        click = true;
    }

    public void setTouch(boolean touch, long time) {
        this.touch = touch;
        this.touchTime = time;
    }

    public boolean isTouch() {
        return touch;
    }

    public boolean isClick() {
        return click;
    }

    public long getTouchTime() {
        return touchTime;
    }
}
