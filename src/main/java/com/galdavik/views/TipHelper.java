/*
 * Shows a one-button tip dialog with a caller-supplied title and body and notifies an optional
 * confirm listener when that button is pressed. The setters return this so they can be chained
 * before showTip().
 */
package com.galdavik.views;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import Oo0o.ooO0oooo.util.ResourceIds;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class TipHelper {
    private Context act;
    private OnSweetClickListener mConfirmClickListener, mCancelClickListener;

    public TipHelper(Context act) {
        this.act = act;
    }


    public TipHelper setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public TipHelper setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }


    /**
     * Finds the title, body and button views in the TipDialog layout, shows the dialog, fills in
     * the text, then resizes the window.
     */
    public void showTip(String title,String contentString){

        final TipDialog dialog = new TipDialog(act);
        TextView mTitle = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(),StringDecoder.decryptString(new byte[]{}, 66)));
        TextView mContent = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(),StringDecoder2.decryptString(new byte[]{}, 65)));
        TextView mConfirm = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(),StringDecoder.decryptString(new byte[]{}, 53)));
        dialog.show();

        mTitle.setText(title);

        // LinkMovementMethod makes any clickable spans in the body respond to taps, and the
        // transparent highlight hides their press flash.
        mContent.setHighlightColor(Color.TRANSPARENT);
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(contentString);
        WindowManager m = (WindowManager) act.getSystemService(StringDecoder.decryptString(new byte[]{}, 6));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The width is 80% of the display, and the dialog is shifted up by 15% of the display
        // height. On a 720×1280 screen, that gives a width of 576 and a y of -192.
        p.width = (int) (d.getWidth() * 0.8);
        p.y = -(int) ((d.getHeight() * 0.15));
        dialog.getWindow().setAttributes(p);


        // Because TipDialog is not cancelable, this button is the only way the user can close it.
        // The listener runs before dismissal.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (mConfirmClickListener != null) {
                        mConfirmClickListener.onClick();
                    }
                    dialog.dismiss();

            }
        });

    }



    public interface OnSweetClickListener {
        /**
         * Callback invoked when a dialog button is clicked.
         */
        void onClick();
    }

}
