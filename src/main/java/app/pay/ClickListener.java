/*
 * Click handler that holds a PayManager, an OptionDialog, a ConfigData and a text string for its
 * native onClick. All four fields are final and fixed by the constructor, in that argument order.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class ClickListener implements View.OnClickListener {
    public final PayManager manager;
    public final OptionDialog dialog;
    public final ConfigData config;
    public final String text;

    static {
        TB6U4N8Xq.classes2Init0(499);
    }

    public ClickListener(PayManager manager, OptionDialog dialog, ConfigData config, String text) {
        this.manager = manager;
        this.dialog = dialog;
        this.config = config;
        this.text = text;
    }

    @Override
    public native void onClick(View view);

}
