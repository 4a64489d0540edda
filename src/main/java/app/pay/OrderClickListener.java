/*
 * Click handler with the same four final fields as ClickListener, taken in the same constructor
 * order (manager, dialog, config, text). Only the class type differs, and that type decides which
 * native onClick runs.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class OrderClickListener implements View.OnClickListener {
    public final PayManager manager;
    public final OptionDialog dialog;
    public final ConfigData config;
    public final String text;

    static {
        TB6U4N8Xq.classes2Init0(119);
    }

    public OrderClickListener(PayManager manager, OptionDialog dialog, ConfigData config, String text) {
        this.manager = manager;
        this.dialog = dialog;
        this.config = config;
        this.text = text;
    }

    @Override
    public native void onClick(View view);
}
