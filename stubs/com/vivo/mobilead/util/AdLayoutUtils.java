// Stand-in for the ad SDK's helper of a material ad's link row, which the tree lacks: an ad that
// carries its app's info (AdValidator.isValid) has a row with the app's developer and version, which
// is added under the material and hands clicks to the widget callback.
package com.vivo.mobilead.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;

public final class AdLayoutUtils {
    private AdLayoutUtils() {
    }

    public static boolean hasActionLinks(Context context, ViewGroup parent, AdModel adModel) {
        return AdValidator.isValid(adModel);
    }

    public static LinearLayout addActionLinks(Context context, ViewGroup parent, ViewGroup.LayoutParams params,
                                              AdModel adModel, int textSizeDp, LinearLayout links,
                                              final AdClickCallback callback) {
        if (links != null && links.getParent() == parent) {
            parent.removeView(links);
        }
        LinearLayout row = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        String developer = AdDataUtils.getAppDeveloper(adModel);
        String version = AdDataUtils.getAppVersion(adModel);
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(developer)) {
            info.append(developer);
        }
        if (!TextUtils.isEmpty(version)) {
            info.append(info.length() > 0 ? " " : "").append(version);
        }
        text.setText(info);
        row.addView(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAdClick(v, new AdRequest().setSourceInfo(ApiConfig.AdSourceInfo.CLICK));
                }
            }
        });
        parent.addView(row, params);
        return row;
    }
}
