// Stand-in for the ad SDK's interface of an ad view that takes a click callback, which the tree lacks.
package com.vivo.mobilead.unified.base.callback;

public interface AdWidgetClickable {
    void setOnADWidgetClickListener(AdClickCallback listener);
}
