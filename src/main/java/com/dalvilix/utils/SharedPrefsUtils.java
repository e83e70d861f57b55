/*
 * Type-switched wrapper over the private SharedPreferences files that hold consent and daily ad
 * counts.
 */
package com.dalvilix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes int and boolean values; the default value's type picks the one read.
 */
public class SharedPrefsUtils {
    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        // Any default that is not a Boolean is cast to Integer, so a default of another type
        // throws ClassCastException.
        return prefs.getInt(key, (Integer) defaultValue);
    }

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        // apply writes to disk in the background, while the in-memory value is visible to the next
        // get at once.
        editor.apply();
    }
}
