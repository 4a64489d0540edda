/*
 * Handles the callback command created with id 50202 by parsing a result code parameter and
 * reporting it to SdkCore.onResult. Nothing is reported when isCallbackNotEmpty is false.
 */
package com.vivo.sdkplugin.callback;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.utils.LOG;

public class ResultCodeCallback extends Callback {

    public ResultCodeCallback() {
        super(50202);
    }

    @Override
    public void doExec(Context context, boolean isCallbackNotEmpty) {
        if (isCallbackNotEmpty) {

            // 解析失败时为 104，其他异常时为 103
            int code = 103;
            // The finally block reports once whether or not parsing succeeds; 103 is reported only
            // if something that is not an Exception escapes the try, and it then still propagates.
            try {
                String liveId = getParam(StringDecoder2.decode(new byte[]{}, 5));
                String resultCode = getParam(StringDecoder.decode(new byte[]{}, 18));
	  		  	LOG.d(StringDecoder2.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 68) + liveId + StringDecoder2.decode(new byte[]{}, 218) + resultCode);

                // A numeric string such as "0" reports 0, while a null or non-numeric value throws
                // NumberFormatException and reports 104.
                code = Integer.valueOf(resultCode);

            } catch ( Exception e ) {
                code = 104;
		LOG.e(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 105) + e);
            } finally {
                SdkCore.getInstance().onResult(code);
            }


            return;
        }

        return;
    }
}
