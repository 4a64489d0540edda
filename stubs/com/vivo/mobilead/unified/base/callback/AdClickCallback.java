// Stand-in for the ad SDK's click callback of an ad view, which the tree lacks: told the clicked view
// and the request that records the click.
package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdRequest;

public interface AdClickCallback {
    void onAdClick(View view, AdRequest request);
}
