// Stand-in for the ad SDK's clickable interstitial container, which the tree lacks: a relative
// layout that records where it is touched and hands a click to its callback, as AdSimpleView does.
// Subclasses say more in onClick.
package com.vivo.mobilead.unified.interstitial.view;

import android.content.Context;

import com.vivo.ad.view.AdSimpleView;

public class AdContainerLayout extends AdSimpleView {
    public AdContainerLayout(Context context) {
        super(context);
    }
}
