// Stand-in for the ad SDK's helper that makes an extra click area of a native ad, which the tree
// lacks: the target view becomes clickable and hands its clicks to the callback. The SDK's shaping
// of the area from the ad's settings is not in the tree.
package com.vivo.mobilead.unified.base.view.clickarea;

import android.content.Context;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;

public final class ClickAreaHelper {
    private ClickAreaHelper() {
    }

    public static void setup(View root, int anchorId, AdModel adModel, Context context, View target,
                             final AdClickCallback callback) {
        if (target == null || callback == null) {
            return;
        }
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdClick(v, new AdRequest().setSourceInfo(ApiConfig.AdSourceInfo.CLICK));
            }
        });
    }
}
