/*
 * Fetches an identifier by reflection: it loads a class by decoded name, creates it with its
 * no-argument constructor, and invokes a public method that takes a Context, passing the stored
 * context. Any failure in loading, lookup or invocation, including a non-String result, yields an
 * empty string.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;

import java.lang.reflect.Method;

public final class ReflectionIdReader extends DeviceIdReader {
    private Context context;

    public ReflectionIdReader(Context context) {
        this.context = context;
    }

    @Override
    public final String readId() {
        Object instance;
        Class targetClass;
        try {
            targetClass = Class.forName(StringDecoder.decrypt(new byte[]{}, 218));
            instance = targetClass.newInstance();
        } catch (Exception e) {
            return "";
        }

        String methodName = StringDecoder.decrypt(new byte[]{}, 210);
        Class[] parameterTypes = {Context.class};

        String result;
        Method method;
        try {
            method = targetClass.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            return "";
        }

        String fallback = "";

        try {
            Object[] arguments = new Object[]{this.context};
            // A method that returns null makes readId return null, not an empty string.
            result = (String)method.invoke(instance, arguments);
        } catch (Exception e) {
            result = fallback;
        }

        return result;
    }
}
