// Stand-in for the ad SDK's reader of a template view's action, which the tree lacks: the action
// parameter the template gives the view ("" when it gives none).
package com.vivo.mobilead.unified.base.template.event;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

public final class ViewActionParser {
    private ViewActionParser() {
    }

    public static String parse(ViewBase viewBase) {
        String param = viewBase == null ? null : viewBase.getActionParam();
        return param == null ? "" : param;
    }
}
