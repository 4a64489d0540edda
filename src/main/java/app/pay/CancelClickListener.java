/*
 * Click handler tied to one OptionDialog, which is stored final at construction; what a click does
 * is decided by the native onClick.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final OptionDialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(749);
    }

    public CancelClickListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
