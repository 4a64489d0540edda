/*
 * Implements PaymentManager.ItemCallback for one PayManager; each ConfigData result arrives
 * through the native OoOOoo.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class SubResultCallbackImpl implements PaymentManager.ItemCallback {
    public final PayManager manager;

    static {
        TB6U4N8Xq.classes2Init0(897);
    }

    public SubResultCallbackImpl(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public native void OoOOoo(ConfigData result);
}
