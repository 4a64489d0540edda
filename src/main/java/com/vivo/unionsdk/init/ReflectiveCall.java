/*
 * Stores a reflected method and its arguments so the call can be replayed later against whatever
 * client object is passed to invoke. A failed call is logged and, unless the method's name matches
 * one decoded name, handed to the proxy client's crash handler; nothing is rethrown to the caller.
 */
package com.vivo.unionsdk.init;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.client.loader.SdkInitManager;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.Method;

/** A method call on the SDK client, held until the client is available. */
public class ReflectiveCall {
    private Object[] args;
    private Method method;

    public ReflectiveCall(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public void invoke(Object sdkClient) {
        try {
            // The stored array is passed as the whole argument list, and reflection treats a null
            // array as a call with no arguments.
            this.method.invoke(sdkClient, this.args);
            LOG.d(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[0], 16) + this.method.getName());
        } catch (Throwable err) {
            LOG.d(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 234) + this.method.getName());
            String methodName = this.method.getName();
            String excludedName = StringDecoder2.decryptString(new byte[0], 161);
            // failures of this one method are not reported as crashes
            if (!excludedName.equals(methodName)) {
                SdkInitManager.getInstance().getProxyClient().onCrash(err);
            }
        }
    }
}
