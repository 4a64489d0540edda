/*
 * Implements PayManager.StatusCallback, which receives an integer status and a data string through
 * the native OoOOoo.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class CertificationCallbackImpl implements PayManager.StatusCallback {
    static {
        TB6U4N8Xq.classes2Init0(211);
    }

    public CertificationCallbackImpl(PayManager context) {}
    @Override
    public native void OoOOoo(int status, String data);
}
