/*
 * Each typed getter passes its resource type name to getIdentifier, which resolves the name only
 * inside the running app's own package.
 */
package Oo0o.ooO0oooo.util;

import android.content.Context;

/**
 * Looks up the app's resource ids by name, through Resources.getIdentifier.
 */
public class ResourceIds {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIdentifier(Context context, String name, String type) {
        // Resources.getIdentifier returns 0 when no resource has that name and type, and 0 is
        // never a valid resource id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
