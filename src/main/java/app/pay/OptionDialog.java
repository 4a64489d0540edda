/*
 * A Dialog subclass whose layout views, sizes and three click-listener slots are set up by native
 * code rather than in Java. Its constructor runs the native Oo0oO on the context once the base
 * Dialog exists. The static getters let other classes read the listener slots.
 */
package app.pay;

import android.app.Dialog;
import android.content.Context;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class OptionDialog extends Dialog {
    public LinearLayout buttonLayout;
    public ImageView iconView;
    public ImageView logoView;
    public int buttonCount;
    public View divider;
    public LinearLayout contentLayout;
    public int dialogHeight;
    public LinearLayout titleLayout;
    public View spacer;
    public int dialogWidth;
    /**
     * The three listener slots start null, so each getter returns null until something assigns its
     * slot.
     */
    public View.OnClickListener onCancelClick = null;
    public View.OnClickListener onConfirmClick = null;
    public View.OnClickListener onCloseClick = null;

    static {
        TB6U4N8Xq.classes2Init0(428);
    }

    public OptionDialog(Context context) {
        super(context);
        Oo0oO(context);
    }

    public static View.OnClickListener getConfirmListener(OptionDialog dialog) {
        return dialog.onConfirmClick;
    }

    public static View.OnClickListener getCancelListener(OptionDialog dialog) {
        return dialog.onCancelClick;
    }

    public static View.OnClickListener getCloseListener(OptionDialog dialog) {
        return dialog.onCloseClick;
    }

    public native void Oo0oO(Context context);

    public native void OooO0oo(View.OnClickListener listener);

    public native void ooO0oooo(View.OnClickListener listener);

    public native void ooOO0O(View.OnClickListener listener);
}
