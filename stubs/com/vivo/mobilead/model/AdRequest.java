// Stand-in for the ad SDK's click/request record, which the tree lacks: where a click landed (raw
// screen point and point in the view), where it came from, and what the clicked view adds (its
// area, whether it handles the jump, the view itself), set through chained setters.
package com.vivo.mobilead.model;

import android.view.View;

import org.json.JSONArray;

public class AdRequest {
    public int rawX;
    public int rawY;
    public int posX;
    public int posY;
    public boolean autoDownload;
    public ApiConfig.AdSourceInfo sourceInfo;
    public int area;
    public boolean handlerJump;
    public int clickType;
    public double ratio;
    public View view;
    public long touchTime;
    public int clicked;
    public int touchable;

    // What the request asked for and how it went, as the SDK's reports read it.
    public String adSize, appTitle, appVersion, deviceInfo, eventType, firstText, secondText, thirdText, fourthText, fifthText, filterDebugInfo, filterExtra, filterReason, materialType, networkType, positionId, readTime, requestId, requestSource, shakeConfig, shakeTime, slotId, sourceName, appId;
    public JSONArray eventItems, extraItems, reportItems, extraArray, materialArray, positionArray;
    public boolean muted, preloaded, flagEnabled;
    public int adFrom, adType, appInfoFlag, contentType, displayFlag, extraValue, fetchType, firstValue, secondValue, thirdValue, limit, listCount, loadTimeout, loadType, multiProcess, noProtectAreaOverlay, overlayVisibility, pageIndex, pageSize, paintSize, preload, privacyFlag, protectBottom, protectHeight, renderType, requestCount, requestMode, scene, sceneType, showArea, sourceType, volume, requestCode;
    public long elapsed, requestTime;

    public static AdRequest create(int rawX, int rawY, int x, int y, boolean autoDownload,
                                   ApiConfig.AdSourceInfo sourceInfo) {
        return new AdRequest().setAutoDownload(autoDownload).setRawX(rawX).setRawY(rawY).setX(x).setY(y)
                .setSourceInfo(sourceInfo);
    }

    public AdRequest setRawX(int rawX) {
        this.rawX = rawX;
        return this;
    }

    public AdRequest setRawY(int rawY) {
        this.rawY = rawY;
        return this;
    }

    public AdRequest setX(int x) {
        this.posX = x;
        return this;
    }

    public AdRequest setY(int y) {
        this.posY = y;
        return this;
    }

    public AdRequest setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    public AdRequest setSourceInfo(ApiConfig.AdSourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
        return this;
    }

    public AdRequest setArea(int area) {
        this.area = area;
        return this;
    }

    public AdRequest setHandlerJump(boolean handlerJump) {
        this.handlerJump = handlerJump;
        return this;
    }

    public AdRequest setClickType(int clickType) {
        this.clickType = clickType;
        return this;
    }

    public AdRequest setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public AdRequest setView(View view) {
        this.view = view;
        return this;
    }
}
