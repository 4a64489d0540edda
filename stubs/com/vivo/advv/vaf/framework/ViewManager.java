// Stand-in for the ad SDK's virtual-view manager, which the tree lacks. Sizes in "rp" are taken here
// as dp of the context's display.
package com.vivo.advv.vaf.framework;

import android.content.Context;

public class ViewManager {
    private final Context context;

    public ViewManager(Context context) {
        this.context = context;
    }

    public int rp2px(double rp) {
        return (int) (rp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
