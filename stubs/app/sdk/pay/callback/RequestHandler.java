// Stand-in for the pay SDK's request result handler (app.sdk.pay.callback.RequestHandler).
package app.sdk.pay.callback;

import app.sdk.pay.model.ItemInfo;
import app.sdk.pay.model.ResultInfo;

/**
 * Told the result of a pay request for an item.
 */
public interface RequestHandler {
    void OoOOoo(ResultInfo result, ItemInfo item);
}
