// Stand-in for the ad SDK's ad-info entry (com.vivo.ad.dialog.AdDialog): a small view on an ad that opens the ad's
// info dialog when tapped; the dialog's content is not rebuilt, it opens empty and tells the builder's listeners
// when it is shown and dismissed.
package com.vivo.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;

public class AdDialog extends FrameLayout {
    private Builder builder;

    private AdDialog(Context context, Builder builder) {
        super(context);
        update(builder);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(getContext());
                dialog.setOnShowListener(AdDialog.this.builder.onShowListener);
                dialog.setOnDismissListener(AdDialog.this.builder.onDismissListener);
                dialog.show();
            }
        });
    }

    public void update(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final Context context;
        private final AdModel adModel;
        private final String sourceId;
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context, AdModel adModel, String sourceId) {
            this.context = context;
            this.adModel = adModel;
            this.sourceId = sourceId;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public AdDialog build() {
            return new AdDialog(context, this);
        }
    }
}
