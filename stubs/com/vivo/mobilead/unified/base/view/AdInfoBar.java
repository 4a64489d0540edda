// Stand-in for the ad SDK's info bar of an app ad, which the tree lacks: one line with the app's
// developer and version, centred in portrait and at the start in landscape.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.util.AdDataUtils;

public class AdInfoBar extends LinearLayout {
    private final TextView infoView;

    public AdInfoBar(Context context) {
        super(context);
        infoView = new TextView(context);
        infoView.setTextSize(10);
        infoView.setSingleLine();
        infoView.setEllipsize(TextUtils.TruncateAt.END);
        addView(infoView);
    }

    /** Shows the ad's app info; the bar shows only when asked and there is info to show. */
    public void setAdData(AdModel adModel, boolean show, String sourceTag) {
        updateAdData(adModel, sourceTag);
        setVisibility(show && infoView.length() > 0 ? VISIBLE : GONE);
    }

    public void updateAdData(AdModel adModel, String sourceTag) {
        StringBuilder info = new StringBuilder();
        if (adModel != null) {
            String developer = AdDataUtils.getAppDeveloper(adModel);
            String version = AdDataUtils.getAppVersion(adModel);
            if (!TextUtils.isEmpty(developer)) {
                info.append(developer);
            }
            if (!TextUtils.isEmpty(version)) {
                info.append(info.length() > 0 ? " " : "").append(version);
            }
        }
        infoView.setText(info);
    }

    public void applyLandscapeLayout() {
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void applyPortraitLayout() {
        setGravity(Gravity.CENTER);
    }
}
