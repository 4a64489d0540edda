// Stand-in for the ad SDK's holder of a template-drawn ad, which the tree lacks: the virtual-view context
// the template was made in and the Android view that draws it; destroy() takes the view off its parent.
package com.vivo.mobilead.model;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.advv.vaf.framework.VafContext;

public class AdContainer {
    private VafContext vafContext;
    private View view;

    public AdContainer(VafContext vafContext, View view) {
        this.vafContext = vafContext;
        this.view = view;
    }

    public VafContext getVafContext() {
        return vafContext;
    }

    public View getView() {
        return view;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        vafContext = null;
    }
}
