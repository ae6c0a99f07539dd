/*
 * Thin static wrappers that store and read string values through the Tray AppPreferences store.
 * Each call opens a new AppPreferences for the given context, and getString falls back to the
 * given default.
 */
package com.garviza.amf.utilities.utils;

import android.content.Context;

import net.grandcentrix.tray.AppPreferences;

public class SharedPreferencesUtilities {
    public static void putString(Context context, String key, String value) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put(key, value);
    }

    public static String getString(Context context, String key, String _default) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.getString(key, _default);
    }
}
