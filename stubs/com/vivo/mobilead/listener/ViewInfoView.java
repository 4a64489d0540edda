// Stand-in for the ad SDK's shown-view description (com.vivo.mobilead.listener.ViewInfoView), which the tree lacks:
// what an ad view tells the show report of its parts (their alpha, place and cover).
package com.vivo.mobilead.listener;

public interface ViewInfoView {
    String getAdAlpha();

    String getBtnAlpha();

    float getCloseAlpha();

    String getAdCoordinate();

    String getBtnCoordinate();

    String getCloseCoordinate();

    String getAdAreaCover();

    String getCloseAreaCover();
}
