/*
 * A stateless click listener: it has no fields, and its onClick is native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class DefaultClickListener implements View.OnClickListener {
    static {
        TB6U4N8Xq.classes2Init0(207);
    }

    @Override
    public native void onClick(View view);
}
