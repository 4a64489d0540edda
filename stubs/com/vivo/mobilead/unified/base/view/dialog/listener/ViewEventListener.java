// Stand-in for the ad SDK's listener of events in an ad's dialog, which the tree lacks: told of the event's
// type, its data and where the click came from.
package com.vivo.mobilead.unified.base.view.dialog.listener;

import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.view.dialog.event.ViewEventData;

public interface ViewEventListener {
    void onViewEvent(int type, ViewEventData data, ApiConfig.AdSourceInfo sourceInfo);
}
