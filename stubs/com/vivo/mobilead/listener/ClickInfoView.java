// Stand-in for the ad SDK's clickable-view description (com.vivo.mobilead.listener.ClickInfoView), which the tree
// lacks: what an ad view tells the click report of its parts (their alpha, place, cover and component info).
package com.vivo.mobilead.listener;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ClickInfoView extends ViewInfoView {
    JSONObject getAdCompntInfo();

    JSONArray getBtnCompntInfos();

    JSONObject getCloseCompntInfo();
}
