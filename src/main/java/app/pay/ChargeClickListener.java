/*
 * Click handler that holds a PayManager, a ConfigData and an OptionDialog, all final and set once,
 * for its native onClick. The constructor takes config before dialog, unlike ClickListener.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class ChargeClickListener implements View.OnClickListener {
    public final PayManager manager;
    public final ConfigData config;
    public final OptionDialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(669);
    }

    public ChargeClickListener(PayManager manager, ConfigData config, OptionDialog dialog) {
        this.manager = manager;
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);

}
