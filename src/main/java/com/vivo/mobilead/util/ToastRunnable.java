/*
 * Logs a hybrid result code with the description from HybridAdHelper.getCodeMessage, then shows a
 * short toast using the context of the task held by the callback.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.widget.Toast;

import com.vivo.mobilead.util.thread.SafeRunnable;

public class ToastRunnable extends SafeRunnable {

    public final HybridCallback callback;
    public final int code;

    public ToastRunnable(HybridCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void safelyRun() {
        String msg = StringDecoder.decryptString(new byte[0], 174) + code + StringDecoder2.decryptString(new byte[0], 136) + HybridAdHelper.getCodeMessage(code);
        LogUtil.logInfo(StringDecoder.decryptString(new byte[0], 102), msg);

        // Only two toast texts exist: one for code 0 and one shared by every nonzero code.
        msg = code == 0 ? StringDecoder.decryptString(new byte[0], 114) : StringDecoder2.decryptString(new byte[0], 103);
        Toast.makeText(callback.task.context, msg, Toast.LENGTH_SHORT).show();
    }
}
