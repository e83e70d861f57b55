/*
 * Each getter fixes one resource type and passes the name on to getId.
 */
package com.dalvilix.utils;

import android.content.Context;

/**
 * Looks up the app's resource ids by name, so the library needs no R class of its own.
 */
public class ResourceUtils {
    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    private static int getId(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package, and the lookup happens by name at run time.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
