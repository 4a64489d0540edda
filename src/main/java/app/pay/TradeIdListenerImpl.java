/*
 * Implements PaymentManager.ExitListener for one PayManager. Oo0oO receives a ConfigData trade
 * result and OoOOoo takes no arguments, and both are native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class TradeIdListenerImpl implements PaymentManager.ExitListener {

    public final PayManager manager;

    static {
        TB6U4N8Xq.classes2Init0(889);
    }

    public TradeIdListenerImpl(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public native void Oo0oO(ConfigData tradeResult);

    @Override
    public native void OoOOoo();
}
