// Stand-in for the anti-fraud SDK's reflection helper (com.vivo.mobilead.antifraud.codec.ReflectHelper): calls a
// method by name and reads a class's fields.
package com.vivo.mobilead.antifraud.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectHelper {

    public static Object callMethod(Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        Method method = target.getClass().getMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    public static Object callMethod(Object target, String name) throws Exception {
        return callMethod(target, name, new Class[0], new Object[0]);
    }

    public static Field[] getFields(String className) throws Exception {
        return Class.forName(className).getDeclaredFields();
    }

    /** The value of a static field. */
    public static Object getFieldValue(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }
}
