/*
 * Reads the app's manifest data through PackageManager, turning a missing package into null, and
 * ends the process on request.
 */
package com.dalvilix.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {
    /**
     * Returns the manifest meta-data value of that name as a string (numbers included), or null.
     */
    public static String getApplicationMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.get keeps the type the manifest gave, so String.valueOf is needed for numeric
            // entries such as an integer app id. An app with no meta-data block also gives null.
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The package's info, with its requested permissions, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Kills the calling process at once, so no activity lifecycle callbacks run afterwards.
     */
    public static void exitGameProcess(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
