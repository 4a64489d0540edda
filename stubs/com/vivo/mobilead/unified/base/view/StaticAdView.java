// Stand-in for the ad SDK's dialog that holds a reward video's viewer back from leaving early, showing the
// ad as a picture, which the tree lacks. Its content is not rebuilt: it shows a plain FrameLayout, keeps
// the ad and the event listener, tells its show and dismiss listeners, and the back key dismisses it.
package com.vivo.mobilead.unified.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.dialog.AdViewProvider;
import com.vivo.mobilead.unified.base.view.dialog.listener.ViewEventListener;

public class StaticAdView extends Dialog implements AdViewProvider<AdModel> {
    protected AdModel adModel;
    protected ViewEventListener eventListener;

    public StaticAdView(Context context) {
        super(context);
        setContentView(new FrameLayout(context));
    }

    @Override
    public void bindAd(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public void setEventListener(ViewEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setShowListener(DialogInterface.OnShowListener listener) {
        setOnShowListener(listener);
    }

    @Override
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
