// Stand-in for the ad SDK's virtual-view context, which the tree lacks: it holds the Android context
// that views are made with, the view manager, string table and event manager of one set of views.
package com.vivo.advv.vaf.framework;

import android.content.Context;

import com.vivo.advv.vaf.virtualview.event.EventManager;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;

public class VafContext {
    private final Context context;
    private final ViewManager viewManager;
    private final StringLoader stringLoader = new StringLoader();
    private final EventManager eventManager = new EventManager();

    public VafContext(Context context) {
        this.context = context;
        this.viewManager = new ViewManager(context);
    }

    public ViewManager getViewManager() {
        return viewManager;
    }

    public Context forViewConstruction() {
        return context;
    }

    public StringLoader getStringLoader() {
        return stringLoader;
    }

    public EventManager getEventManager() {
        return eventManager;
    }
}
