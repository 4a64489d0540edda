/*
 * Holds the OptionDialog passed to its constructor in a final field and hands each click to a
 * native onClick.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final OptionDialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(652);
    }

    public CloseClickListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
