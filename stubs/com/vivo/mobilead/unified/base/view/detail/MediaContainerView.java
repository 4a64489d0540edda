// Stand-in for the ad SDK's container of a native ad's material, which the tree lacks: a layout that
// holds the material and the ad's action view, hands clicks on itself to the widget callback, and
// tells the click report about its action view. The SDK's video player is not in the tree, so this
// container plays nothing: its video calls only change its state.
package com.vivo.mobilead.unified.base.view.detail;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.callback.AdWidgetClickable;
import com.vivo.mobilead.unified.base.callback.MediaListenerAdapter;
import com.vivo.mobilead.util.AdUtil;
import com.vivo.mobilead.util.view.ViewUtils;

import org.json.JSONObject;

public class MediaContainerView extends RelativeLayout implements AdWidgetClickable {
    protected final int containerStyle;
    protected MediaListenerAdapter mediaListener;
    protected AdClickCallback btnClickListener;
    protected AdClickCallback widgetClickListener;
    protected View actionView;
    protected boolean playing;
    protected AdModel adModel;
    protected String sourceAppend;
    protected String scene;
    protected Boolean audioFocus;

    public MediaContainerView(Context context, int containerStyle) {
        super(context);
        this.containerStyle = containerStyle;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClickListener != null) {
                    widgetClickListener.onAdClick(v, new AdRequest().setSourceInfo(ApiConfig.AdSourceInfo.CLICK));
                }
            }
        });
    }

    /** The ad whose material the container shows, where it is shown, and whether it takes audio focus. */
    public void setData(AdModel adModel, String sourceAppend, String scene, Boolean audioFocus) {
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
        this.scene = scene;
        this.audioFocus = audioFocus;
    }

    public void setMediaListener(MediaListenerAdapter mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setBtnClickListener(AdClickCallback btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    public void setOnADWidgetClickListener(AdClickCallback listener) {
        this.widgetClickListener = listener;
    }

    /** Puts the ad's action view in the container; a click on it goes to the button callback. */
    public void setActionView(View view) {
        if (actionView != null) {
            removeView(actionView);
        }
        actionView = view;
        if (view != null) {
            addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnClickListener != null) {
                        btnClickListener.onAdClick(v, new AdRequest().setSourceInfo(ApiConfig.AdSourceInfo.CLICK));
                    }
                }
            });
        }
    }

    /** The view the video shows in: the container itself, having no player. */
    public View getVideoView() {
        return this;
    }

    public String getBtnCoordinate() {
        return actionView == null ? "" : ViewUtils.getViewBoundsString(actionView);
    }

    public String getBtnAlpha() {
        return actionView == null ? "" : String.valueOf(ViewUtils.getAlphaPercent(actionView));
    }

    public JSONObject getBtnCompntInfo() {
        return actionView == null ? null : AdUtil.buildViewJson(actionView);
    }

    public void resumeVideo() {
        playing = true;
    }

    public void pauseVideo() {
        playing = false;
    }

    public void release() {
        playing = false;
        mediaListener = null;
    }
}
