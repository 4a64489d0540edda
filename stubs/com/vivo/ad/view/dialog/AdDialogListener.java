// Stand-in for the ad SDK's listener of an ad's dialogs, which the tree lacks: told when the dialog shows
// and when it is dismissed.
package com.vivo.ad.view.dialog;

public interface AdDialogListener {
    void onShow();

    void dismiss();
}
