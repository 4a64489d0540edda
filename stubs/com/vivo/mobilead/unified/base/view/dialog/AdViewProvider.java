// Stand-in for the ad SDK's interface of a dialog that shows an ad, which the tree lacks: it takes the ad,
// the listeners of its events, its showing and its dismissal, and shows.
package com.vivo.mobilead.unified.base.view.dialog;

import android.content.DialogInterface;

import com.vivo.mobilead.unified.base.view.dialog.listener.ViewEventListener;

public interface AdViewProvider<T> {
    void bindAd(T ad);

    void setEventListener(ViewEventListener listener);

    void setShowListener(DialogInterface.OnShowListener listener);

    void setDismissListener(DialogInterface.OnDismissListener listener);

    void show();
}
