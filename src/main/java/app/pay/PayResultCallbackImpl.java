/*
 * Implements PaymentManager.ResultListener for one PayManager, which is kept final. Oo0oO receives
 * a BasePayAgent and OoOOoo receives a ConfigData, and both are native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

import com.sdk.pay.agent.BasePayAgent;

public class PayResultCallbackImpl implements PaymentManager.ResultListener {

    public final PayManager manager;

    static {
        TB6U4N8Xq.classes2Init0(525);
    }

    public PayResultCallbackImpl(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public native void Oo0oO(BasePayAgent baseAgent);

    @Override
    public native void OoOOoo(ConfigData errInfo);
}
