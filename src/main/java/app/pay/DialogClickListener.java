/*
 * Click listener over an android Dialog; the constructor also takes a PaymentManager, but only the
 * Dialog is kept for the native onClick.
 */
package app.pay;

import android.app.Dialog;
import android.support.util.TB6U4N8Xq;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(144);
    }

    public DialogClickListener(PaymentManager manager, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
