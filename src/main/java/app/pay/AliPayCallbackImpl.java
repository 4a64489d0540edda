/*
 * Implements RequestHandler so that a ResultInfo and its matching ItemInfo are delivered together
 * through OoOOoo, which is declared native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

import app.sdk.pay.callback.RequestHandler;
import app.sdk.pay.model.ItemInfo;
import app.sdk.pay.model.ResultInfo;

public class AliPayCallbackImpl implements RequestHandler {

    static {
        TB6U4N8Xq.classes2Init0(157);
    }

    public AliPayCallbackImpl(PayManager manager) {}

    @Override
    public native void OoOOoo(ResultInfo result, ItemInfo item);

}
