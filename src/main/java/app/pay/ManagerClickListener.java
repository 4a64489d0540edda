/*
 * Click listener bound to one PaymentManager through a final field set by the constructor; onClick
 * itself is native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class ManagerClickListener implements View.OnClickListener {
    public final PaymentManager manager;

    static {
        TB6U4N8Xq.classes2Init0(281);
    }

    public ManagerClickListener(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void onClick(View view);
}
