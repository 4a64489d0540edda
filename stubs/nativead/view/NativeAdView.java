// Stand-in for the native ad SDK's ad view (nativead.view.NativeAdView): the template views hand it
// their clicks, which no ad service receives here.
package nativead.view;

import android.view.View;

import sdk.ad.nativead.view.download.tracking.ClickAction;

public class NativeAdView {

    public void onViewClick(ClickAction action, View view) {
    }
}
