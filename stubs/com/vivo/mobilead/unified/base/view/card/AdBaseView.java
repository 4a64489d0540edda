// Stand-in for the ad SDK's base of an ad screen drawn from a template, which the tree lacks: a plain
// FrameLayout that the template's widgets (such as the action button, AdActionView) tell of a click on
// them, of a click with its ratio, and of an action they start by themselves.
package com.vivo.mobilead.unified.base.view.card;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

public abstract class AdBaseView extends FrameLayout {
    public AdBaseView(Context context) {
        super(context);
    }

    public abstract void onViewClick(ViewBase vb, boolean isAutoDL, String actionParam, int rawX, int rawY, int x, int y);

    public abstract void onViewClickWithRatio(ViewBase vb, boolean isAutoDL, String actionParam, int platform,
                                              double clickRatio, int rawX, int rawY, int x, int y);

    public abstract void onViewAction(ViewBase vb, AdInteractionInfo spotInfo, boolean isClick);
}
