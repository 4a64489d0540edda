/*
 * Keeps the OptionDialog given to its constructor as a final field for its native onClick to use.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final OptionDialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(659);
    }

    public ConfirmClickListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
