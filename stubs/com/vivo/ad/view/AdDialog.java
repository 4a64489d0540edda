// Stand-in for the ad SDK's app-info dialog, which the tree lacks: a dialog that shows one section of
// the ad's app info (0 the privacy policy, 1 the permissions, 2 the description) as its address, and
// tells its listener when it shows and when it is dismissed.
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.dialog.AdDialogListener;
import com.vivo.mobilead.util.AdDataUtils;

public class AdDialog extends Dialog {
    private final AdModel adModel;

    public AdDialog(Context context, AdModel adModel, String sourceAppend) {
        super(context);
        this.adModel = adModel;
    }

    public void show(int section) {
        TextView content = new TextView(getContext());
        String text;
        if (section == 1) {
            text = AdDataUtils.getPermissionsUrl(adModel);
        } else if (section == 2) {
            text = AdDataUtils.getFunctionDescUrl(adModel);
        } else {
            text = AdDataUtils.getPrivacyUrl(adModel);
        }
        content.setText(text);
        setContentView(content);
        show();
    }

    public void setDialogListener(final AdDialogListener listener) {
        setOnShowListener(listener == null ? null : new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
        setOnDismissListener(listener == null ? null : new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.dismiss();
            }
        });
    }
}
