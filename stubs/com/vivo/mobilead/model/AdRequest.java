// Stand-in for the ad SDK's click/request record, which the tree lacks: where a click landed (raw
// screen point and point in the view), where it came from, and what the clicked view adds (its
// area, whether it handles the jump, the view itself), set through chained setters. It is the click
// parameters that the click router reads, too.
package com.vivo.mobilead.model;

import android.view.View;

import org.json.JSONArray;

public class AdRequest extends ClickParams {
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
    public String adSize, appTitle, appVersion, deviceInfo, eventType, firstText, secondText, thirdText, fourthText,
            fifthText, filterDebugInfo, filterExtra, filterReason, materialType, networkType, positionId,
            readTime, requestId, requestSource, shakeConfig, shakeTime, slotId, sourceName, appId;
    public JSONArray eventItems, extraItems, reportItems, extraArray, materialArray, positionArray;
    public boolean muted, preloaded, flagEnabled;
    public int adFrom, adType, appInfoFlag, contentType, displayFlag, extraValue, fetchType, firstValue, secondValue,
            thirdValue, limit, listCount, loadTimeout, loadType, multiProcess, noProtectAreaOverlay,
            overlayVisibility, pageIndex, pageSize, paintSize, preload, privacyFlag, protectBottom, protectHeight,
            renderType, requestCount, requestMode, scene, sceneType, showArea, sourceType, volume, requestCode;
    public long elapsed, requestTime;
    public String planId, unitId, creativeId, accountId;
    public int category, gameType, goalType, startPoint;
    public int exposureLimit = -1;
    // The size of the clicked area.
    public int width, height;

    // How the ad's views looked when it was shown or clicked (from ClickInfoView / ViewInfoView).
    public String adAlpha, btnAlpha, adCoordinate, btnCoordinate, closeCoordinate, viewBounds, adAreaCover,
            closeAreaCover;
    public float closeAlpha;
    public int alphaPercent = -1;
    public int visibilityState;
    public JSONArray adCompntInfo, btnCompntInfos, closeCompntInfo;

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

    // What the ad views add to a click: the ad, where it was shown, how the click went and was made.
    public String adId, adTypeName, source, token;
    public BackUrlInfo backUrlInfo;
    public boolean silent, downloadable, interstitial;
    public int position, downloadStatus, codeA, codeB, codeC, codeD, codeE, clickMode, actionType,
            resultCode, offsetX, offsetY;
    public double ratioX, ratioY;
    public View webView;

    public AdRequest setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdRequest setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
        return this;
    }

    public AdRequest setSource(String source) {
        this.source = source;
        return this;
    }

    public AdRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public AdRequest setBackUrlInfo(BackUrlInfo backUrlInfo) {
        this.backUrlInfo = backUrlInfo;
        this.extraParams = backUrlInfo;
        return this;
    }

    public AdRequest setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public AdRequest setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
        return this;
    }

    public AdRequest setInterstitial(boolean interstitial) {
        this.interstitial = interstitial;
        return this;
    }

    public AdRequest setPosition(int position) {
        this.position = position;
        super.positionId = position;
        return this;
    }

    public AdRequest setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
        return this;
    }

    public AdRequest setCodeA(int codeA) {
        this.codeA = codeA;
        return this;
    }

    public AdRequest setCodeB(int codeB) {
        this.codeB = codeB;
        return this;
    }

    public AdRequest setCodeC(int codeC) {
        this.codeC = codeC;
        return this;
    }

    public AdRequest setCodeD(int codeD) {
        this.codeD = codeD;
        return this;
    }

    public AdRequest setCodeE(int codeE) {
        this.codeE = codeE;
        return this;
    }

    public AdRequest setClickMode(int clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    public AdRequest setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdRequest setTriggerType(int triggerType) {
        this.triggerType = triggerType;
        return this;
    }

    public AdRequest setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public AdRequest setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public AdRequest setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public AdRequest setRatioX(double ratioX) {
        this.ratioX = ratioX;
        return this;
    }

    public AdRequest setRatioY(double ratioY) {
        this.ratioY = ratioY;
        return this;
    }

    public AdRequest setWebView(View webView) {
        this.webView = webView;
        return this;
    }

    public AdRequest setAdType(int adType) {
        this.adType = adType;
        super.adType = adType;
        return this;
    }

    public AdRequest setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public AdRequest setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }
}
