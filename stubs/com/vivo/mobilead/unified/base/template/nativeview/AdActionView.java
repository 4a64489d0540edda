// Stand-in for the ad SDK's action button of an ad card (com.vivo.mobilead.unified.base.template.nativeview
// .AdActionView), which the tree lacks: a template view drawn by a TextView that shows the ad's button text
// and hands clicks to its callback, or to the screen it reports to (onViewClick, with the touch's points).
// It keeps when the ad was bound and first clicked, for the screen's stay report.
package com.vivo.mobilead.unified.base.template.nativeview;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.view.card.AdBaseView;

import java.util.UUID;

public class AdActionView extends NativeViewBase {
    private final TextView button;
    private final String requestId = UUID.randomUUID().toString();
    private int scene;
    private ViewBase guideView;
    private AdBaseView eventProcessor;
    private long bindTime;
    private long firstClickTime;
    private int rawX, rawY, x, y;

    public AdActionView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        button = new TextView(context.forViewConstruction());
        __mNative = button;
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    x = (int) event.getX();
                    y = (int) event.getY();
                }
                return false;
            }
        });
    }

    public AdActionView(Context context) {
        this(new VafContext(context), new ViewCache());
    }

    public static AdActionView create(Context context) {
        return new AdActionView(context);
    }

    /** The orientation of the screen the button is laid out for. */
    public void setScene(int scene) {
        this.scene = scene;
    }

    public void bindModel(AdModel adModel) {
        button.setText(adModel == null ? null : adModel.getButtonText());
    }

    public void setBtnClick(final AdClickCallback callback) {
        button.setOnClickListener(callback == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onAdClick(view, new AdRequest());
            }
        });
    }

    /** The id that ties this button's click reports together. */
    public String getRequestId() {
        return requestId;
    }

    /** The screen told of a click on the button. */
    public void setEventProcessor(AdBaseView processor) {
        this.eventProcessor = processor;
        button.setOnClickListener(processor == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstClickTime == 0L) {
                    firstClickTime = System.currentTimeMillis();
                }
                eventProcessor.onViewClick(AdActionView.this, isAutoDL(), getActionParam(), rawX, rawY, x, y);
            }
        });
    }

    /** Shows the ad's button text; the guide view shows and goes with the button. */
    public void bindAd(AdModel adModel, ViewBase guideView) {
        this.guideView = guideView;
        bindModel(adModel);
        bindTime = System.currentTimeMillis();
        firstClickTime = 0L;
    }

    public void showAction() {
        setVisibility(VISIBLE);
        if (guideView != null) {
            guideView.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
        if (guideView != null) {
            guideView.setVisibility(GONE);
        }
    }

    /** Seconds since the ad was bound. */
    public double getStayTime() {
        return bindTime == 0L ? 0.0 : (System.currentTimeMillis() - bindTime) / 1000.0;
    }

    /** Seconds from the binding to the first click, 0 without a click. */
    public double getInteractTime() {
        return bindTime == 0L || firstClickTime == 0L ? 0.0 : (firstClickTime - bindTime) / 1000.0;
    }

    /** The share of the button that is on screen. */
    public double getExposeRatio() {
        int area = button.getWidth() * button.getHeight();
        Rect visible = new Rect();
        if (area == 0 || !button.getGlobalVisibleRect(visible)) {
            return 0.0;
        }
        return (double) visible.width() * visible.height() / area;
    }
}
