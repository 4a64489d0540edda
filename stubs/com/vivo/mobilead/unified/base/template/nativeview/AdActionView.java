// Stand-in for the ad SDK's action button of an ad card (com.vivo.mobilead.unified.base.template.nativeview
// .AdActionView), which the tree lacks: a button showing the ad's button text that hands clicks to its callback.
package com.vivo.mobilead.unified.base.template.nativeview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;

public class AdActionView extends TextView {
    private int scene;

    public AdActionView(Context context) {
        super(context);
    }

    public static AdActionView create(Context context) {
        return new AdActionView(context);
    }

    /** The orientation of the screen the button is laid out for. */
    public void setScene(int scene) {
        this.scene = scene;
    }

    public void bindModel(AdModel adModel) {
        setText(adModel == null ? null : adModel.getButtonText());
    }

    public void setBtnClick(final AdClickCallback callback) {
        setOnClickListener(callback == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onAdClick(view, new AdRequest());
            }
        });
    }
}
