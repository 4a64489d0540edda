// Stand-in for the ad SDK's interface that an interactive ad page calls through JavaScript, which the
// tree lacks.
package com.vivo.mobilead.unified.base.view.jsbridge;

public interface JsAdInterface {
    void downloadApp();

    Boolean isViewable();

    void reportAdEvent(String eventId, String param);
}
