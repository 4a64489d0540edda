/*
 * Handles the callback command created with id 50203 by building a payment description from the
 * command's parameters and handing it to SdkCore.notifyPayCommand. doExec ignores both its context
 * and the isCallbackNotEmpty flag, so SdkCore is notified on every run. buildPayInfo first checks
 * a result parameter and returns null unless it matches one decoded value, in which case
 * notifyPayCommand receives null.
 */
package com.vivo.sdkplugin.callback;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.LOG;

public class PayCallback extends Callback {

    public PayCallback() {
        super(50203);
    }


    @Override
    public void doExec(Context context, boolean isCallbackNotEmpty) {
          VivoPayInfo vivoPayInfo = buildPayInfo();
          SdkCore.getInstance().notifyPayCommand(vivoPayInfo);
    }

    private VivoPayInfo buildPayInfo() {
        String result = getParam(StringDecoder.decode(new byte[]{}, 249));
	  	LOG.d(StringDecoder2.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 179) + result);
        // TextUtils.equals is null-safe, so a missing result parameter is simply treated as a
        // mismatch rather than throwing.
        if (!TextUtils.equals(result, StringDecoder2.decode(new byte[]{}, 198))) {
            return null;
        }
        // Each builder field is filled from one parameter; one extra param pairs two decoded
        // constants, another takes its value from a parameter, and build runs only after every
        // setter.
        VivoPayInfo payInfo = new VivoPayInfo.Builder()
                .setAppId(getParam(StringDecoder.decode(new byte[]{}, 124)))
                .setCpOrderNo( getParam(StringDecoder.decode(new byte[]{}, 205)) )
                .setProductName( getParam(StringDecoder2.decode(new byte[]{}, 46))      )
                .setProductDesc( getParam(StringDecoder2.decode(new byte[]{}, 238))  )
                .setOrderAmount( getParam(StringDecoder2.decode(new byte[]{}, 17)) )
                .setVivoSignature( getParam(StringDecoder.decode(new byte[]{}, 8)) )
                .setExtUid( getParam(StringDecoder.decode(new byte[]{}, 213)) )
                .setNotifyUrl( getParam(StringDecoder2.decode(new byte[]{}, 172)) )
                .setExpireTime( getParam(StringDecoder2.decode(new byte[]{}, 210)) )
                .appendExtParams( StringDecoder2.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 179) )
                .appendExtParams( StringDecoder.decode(new byte[]{}, 36), getParam(StringDecoder2.decode(new byte[]{}, 199)) )
                .setExtInfo( getParam(StringDecoder2.decode(new byte[]{}, 95)) )
                .build()
        ;
        return payInfo;
    }
}
