// Stand-in for the ad SDK's ad feedback dialog (com.vivo.ad.view.FeedbackDialog). The feedback form is not rebuilt:
// show() opens an empty dialog and tells the state listener when it is shown and dismissed.
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.ad.model.AdModel;

public class FeedbackDialog {
    private final Context context;
    private final AdModel adModel;
    private final String sourceId;
    private StateListener stateListener;

    public interface StateListener {
        void dismiss();

        void onShow();
    }

    public FeedbackDialog(Context context, AdModel adModel, String sourceId) {
        this.context = context;
        this.adModel = adModel;
        this.sourceId = sourceId;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** choice: the feedback option the user picked. */
    public void show(int choice) {
        Dialog dialog = new Dialog(context);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (stateListener != null) {
                    stateListener.onShow();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (stateListener != null) {
                    stateListener.dismiss();
                }
            }
        });
        dialog.show();
    }
}
