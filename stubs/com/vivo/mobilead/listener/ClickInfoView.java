// Stand-in for the ad SDK's clickable-view description (com.vivo.mobilead.listener.ClickInfoView), which the tree
// lacks: what an ad view tells the click report of its parts (their alpha, place, cover and component info).
package com.vivo.mobilead.listener;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ClickInfoView {
    String getAdAlpha();

    String getBtnAlpha();

    float getCloseAlpha();

    String getAdCoordinate();

    String getBtnCoordinate();

    String getCloseCoordinate();

    String getAdAreaCover();

    String getCloseAreaCover();

    JSONObject getAdCompntInfo();

    JSONArray getBtnCompntInfos();

    JSONObject getCloseCompntInfo();
}
