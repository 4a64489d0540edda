/*
 * Builds a ManifestInfo for the running app by parsing its own installed package file through
 * reflection. loadPackageInfo looks up the app's sourceDir, creates an instance of a class whose
 * name is decoded at run time, and calls that instance's parse method; the method's signature
 * differs before and after Lollipop. Fields of the returned package object are then read by name
 * and passed to addActivities, addServices, addComponentNames and addMetaData, which all fill the
 * same ManifestInfo. Any failure in these reflective steps is logged and makes the whole result
 * null.
 */
package com.vivo.unionsdk.check;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.vivo.unionsdk.ManifestInfo;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class PackageInfoReader {

    /**
     * Returns null when the app's own ApplicationInfo can't be found or when any later step
     * throws, so a partly filled ManifestInfo is never returned.
     */
    public static ManifestInfo loadPackageInfo(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A NameNotFoundException is swallowed by the empty catch, which leaves applicationInfo
        // null; that case is handled here.
        if (applicationInfo == null) {
            return null;
        }

        ManifestInfo info = null;
        try {
            info = new ManifestInfo();

            Object obj;
            Method methodParsePackage;
            Object objectPackage;
            // Before API 21 the parser is built from the APK path, and its parse method takes a
            // file, a path, display metrics and flags. From API 21 on, the no-argument constructor
            // is used with a two-argument parse(File, int). Null argType and params make
            // newInstance pick that no-argument constructor.
            boolean preLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
            Class<?>[] argType = preLollipop ? new Class[]{String.class} : null;
            Object[] params = preLollipop ? new Object[]{applicationInfo.sourceDir} : null;
            obj = newInstance(StringDecoder.decodeString(new byte[]{}, 56), argType, params);
            if (preLollipop) {
                // findMethod uses getDeclaredMethod, so the parse method must be declared on the
                // parser's own class, not inherited from a superclass.
                methodParsePackage = findMethod(obj, StringDecoder2.decryptString(new byte[]{}, 176), File.class,
                        String.class, DisplayMetrics.class, int.class);
            } else {
                methodParsePackage = findMethod(obj, StringDecoder.decodeString(new byte[]{}, 47), File.class, int.class);
            }
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            if (preLollipop) {
                objectPackage = methodParsePackage.invoke(obj, new File(applicationInfo.sourceDir),
                        applicationInfo.sourceDir,
                        metrics, 0);
            } else {
                // Flags of 0 are passed on both paths.
                objectPackage = methodParsePackage.invoke(obj, new File(applicationInfo.sourceDir), 0);
            }

            // The same helper fills activities (isReceiver false) and receivers (isReceiver true),
            // because entries of both lists are read the same way; only the target list in
            // ManifestInfo differs.
            addActivities(info, findDeclaredField(objectPackage, StringDecoder.decodeString(new byte[]{}, 24)).get(objectPackage), false);
            addActivities(info, findDeclaredField(objectPackage, StringDecoder.decodeString(new byte[]{}, 64)).get(objectPackage), true);
            addServices(info, findDeclaredField(objectPackage, StringDecoder.decodeString(new byte[]{}, 138)).get(objectPackage));
            // This cast is unchecked. If the field holds something that is not a list of strings,
            // the resulting exception is caught below and the whole result becomes null.
            addComponentNames(info, (ArrayList<String>) findDeclaredField(objectPackage, StringDecoder.decodeString(new byte[]{}, 39)).get(objectPackage));
            // A null Bundle is skipped by addMetaData, so the meta-data stays unset.
            addMetaData(info, (Bundle) findDeclaredField(objectPackage, StringDecoder2.decryptString(new byte[]{118, 118, 43, 80, 47, 55, 76, 88, 111, 56, 75, 71, 53, 53, 80, 121, 10}, 211)).get(objectPackage));
        } catch (Exception e) {
            LOG.e(StringDecoder.decodeString(new byte[]{}, 163), StringDecoder.decodeString(new byte[]{}, 52), e);
            return null;
        }

        return info;
    }

    /**
     * Unlike findDeclaredField, this uses getField, so it finds only public fields, including
     * fields inherited from superclasses.
     */
    private static Field findField(Object instance, String name) throws NoSuchFieldException {
        Field field = instance.getClass().getField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Each element's declared info field is read as an ActivityInfo, which supplies the name and
     * theme; the element's public filter list is then copied into the component. isReceiver
     * decides whether the component goes into the receivers or the activities. A null list adds
     * nothing.
     */
    private static void addActivities(ManifestInfo info, Object objectList, Boolean isReceiver)
            throws IllegalAccessException, NoSuchFieldException {
        @SuppressWarnings("unchecked")
        ArrayList<Object> activities = (ArrayList<Object>) objectList;
        if (activities == null) {
            return;
        }

        for (Object pkg : activities) {
            ActivityInfo activityInfo = (ActivityInfo) findDeclaredField(pkg, StringDecoder2.decryptString(new byte[]{}, 100)).get(pkg);
            ActivityComponent component = new ActivityComponent(activityInfo.name);
            component.setTheme(activityInfo.theme);
            @SuppressWarnings("unchecked")
            ArrayList<IntentFilter> intentFilterArrayList = (ArrayList<IntentFilter>) findField(pkg, StringDecoder.decodeString(new byte[]{}, 116)).get(pkg);
            // A component with no filter list is still added, with an empty filter list.
            if (intentFilterArrayList != null) {
                for (IntentFilter intentFilter : intentFilterArrayList) {
                    component.addIntentFilter(intentFilter);
                }
            }
            if (isReceiver) {
                info.addReceiver(component);
            } else {
                info.addActivity(component);
            }
        }
    }

    /**
     * Services keep only their name; their theme and filters are not read.
     */
    private static void addServices(ManifestInfo info, Object objectList) throws IllegalAccessException, NoSuchFieldException {
        @SuppressWarnings("unchecked")
        ArrayList<Object> services = (ArrayList<Object>) objectList;
        if (services == null) {
            return;
        }

        for (Object pkg : services) {
            ServiceInfo serviceInfo = (ServiceInfo) findDeclaredField(pkg, StringDecoder2.decryptString(new byte[]{}, 94)).get(pkg);
            info.addService(new ComponentInfo(serviceInfo.name));
        }
    }

    /**
     * Each string becomes a bare ComponentInfo, and a null list is treated as empty.
     */
    private static void addComponentNames(ManifestInfo info, ArrayList<String> names) {
        if (names == null) {
            return;
        }

        for (String name : names) {
            info.addComponent(new ComponentInfo(name));
        }
    }

    private static void addMetaData(ManifestInfo info, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        info.setMetaData(bundle);
    }

    /**
     * Null parameter types select the declared no-argument constructor, and null params call it
     * with no arguments. loadPackageInfo passes both as null or both as set. The constructor is
     * not made accessible here.
     */
    private static Object newInstance(String className, Class<?>[] constructorParamTypes, Object[] constructorParams)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        Class<?> clazz = Class.forName(className);
        Constructor<?> constructor;
        if (constructorParamTypes == null) {
            constructor = clazz.getDeclaredConstructor();
        } else {
            constructor = clazz.getDeclaredConstructor(constructorParamTypes);
        }

        if (constructorParams == null) {
            return constructor.newInstance();
        }

        return constructor.newInstance(constructorParams);
    }

    /**
     * Searches only methods declared on the instance's own class and makes the one it finds
     * accessible. Throws NoSuchMethodException when no such method exists.
     */
    private static Method findMethod(Object instance, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method = instance.getClass().getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * Looks up a field declared on the instance's own class, private ones included, and makes it
     * accessible so get can read it.
     */
    private static Field findDeclaredField(Object instance, String name) throws NoSuchFieldException {
        Field field = instance.getClass().getDeclaredField(name);
        if (field == null) {
            field = instance.getClass().getField(name);
        }
        field.setAccessible(true);
        return field;
    }
}
