/*
 * Shows a page that reports a fatal error: showDialog reads a message from the config map and
 * opens a MessageDialog with it. The dialog uses the default ContentLayout style, sets a fixed
 * title and uses a fixed fallback message when none is given. Its one button ends the current
 * process, and the back key does nothing, so tapping that button is the only way out. canShow
 * always returns true, so the page is shown whenever it is asked for.
 */
package com.vivo.sdkplugin.dialog;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.vivo.unionsdk.ui.BasePage;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public class ErrorNoticeDialog extends BasePage {
    public ErrorNoticeDialog(Activity activity, Map<String, String> config) {
        super(activity, config);
    }

    @Override
    public void onStart() {
        super.onStart();

        LOG.d(StringDecoder2.decryptString(new byte[]{}, 158), StringDecoder.decryptString(new byte[]{}, 149));

    }

    @Override
    public void onHide() {
        super.onHide();


    }

    @Override
    public boolean canShow() {
        LOG.d(StringDecoder.decryptString(new byte[]{}, 82), StringDecoder.decryptString(new byte[]{}, 108));
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void showDialog() {
        super.showDialog();

        // A missing key yields null, and setupViews then replaces it with the fallback text.
        String errMsg = config.get(StringDecoder2.decryptString(new byte[]{}, 55));
        MessageDialog dialog = new MessageDialog(activity, errMsg);
        dialog.show();
    }

    public static class MessageDialog extends CustomDialog {

        public String message;

        public MessageDialog(Context context, String message) {
            super(context);
            this.message = message;
            // This runs after super, so CustomDialog's constructor has already bound the views and
            // message is set by now.
            setupViews();
        }

        @Override
        public void initView() {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ContentLayout contentLayout = new ContentLayout(context, ContentLayout.Style.DEFAULT);
            setContentView(contentLayout, contentLayout.getDefaultLayoutParams());
            this.contentLayout = contentLayout;
        }

        @Override
        public void onBackPressed() {
            // The back key is ignored; the dialog is left only through its button.
        }

        public void setupViews() {
            setTitleText(StringDecoder2.decryptString(new byte[]{}, 184));
            // TextUtils.isEmpty treats null and "" alike, so both get the fallback message.
            if (TextUtils.isEmpty(message)) {
                message = StringDecoder.decryptString(new byte[]{}, 99);
            }
            setContentText(message);

            View contentTextView = getContentText();
            if (contentTextView instanceof TextView) {
                // This converts 16 dp to pixels for the screen's density, for example 32 px at a
                // density of 2.0. It is applied as left padding only.
                int paddingLeft = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics()));
                contentTextView.setPadding(paddingLeft, 0, 0, 0);
            }
            setRightButtonText(StringDecoder2.decryptString(new byte[]{}, 157)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helpers.killCurrentProcess();
                }
            });
        }
    }
}
