// Stand-in for the ad SDK's ad-info entry (com.vivo.ad.dialog.AdDialog): a small view on an ad that opens the ad's
// info dialog when tapped, or at once through the builder's show; the dialog's content is not rebuilt, it opens
// empty and tells the builder's listeners when it is shown and dismissed.
package com.vivo.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

        /** Opens the dialog at once, placed by the gravity and moved off it by the weight (a share of the screen). */
        public void show(int gravity, float weight) {
            Dialog dialog = new Dialog(context);
            dialog.setOnShowListener(onShowListener);
            dialog.setOnDismissListener(onDismissListener);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = gravity;
                params.verticalMargin = weight;
                window.setAttributes(params);
            }
            dialog.show();
        }
    }
}
