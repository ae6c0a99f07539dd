package com.garviza.ui.utils.repo;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.grandcentrix.tray.AppPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;
import net.grandcentrix.tray.core.TrayItem;

/**
 * The type TrayStorage preferences.
 */
public class TrayPreferences {

    /**
     * Put string.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void putString(Context context, String key, String value) {
        // Every method builds a fresh AppPreferences on the given context and stores nothing
        // between calls.
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put(key, value);
    }

    /**
     * Put int.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void putInt(Context context, String key, Integer value) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put(key, value);
    }

    /**
     * Put boolean.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put(key, value);
    }

    /**
     * Gets boolean.
     *
     * @param context  the context
     * @param key      the key
     * @param defaultV the default v
     * @return the boolean
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultV) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.getBoolean(key, defaultV);
    }

    /**
     * Gets boolean.
     *
     * @param context the context
     * @param key     the key
     * @return the boolean
     */
    public static Boolean getBoolean(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        try {
            // Without a default the library throws for a missing key; that becomes null here.
            // Callers that unbox the result must check for null first.
            return appPreferences.getBoolean(key);
        } catch (ItemNotFoundException e) {
            return null;
        }
    }

    /**
     * Sets markers.
     *
     * @param context   the context
     * @param markerKey the marker key
     * @param latitude  the latitude
     * @param longitude the longitude
     */
    public static void setMarker(Context context, String markerKey, double latitude, double longitude) {
        AppPreferences appPreferences = new AppPreferences(context);
        // Latitude goes under markerKey + "0" and longitude under markerKey + "1": "home" uses
        // "home0" and "home1". Other keys must not reuse those names.
        appPreferences.put(markerKey + 0, String.valueOf(latitude));
        appPreferences.put(markerKey + 1, String.valueOf(longitude));
    }

    /**
     * Gets string.
     *
     * @param context   the context
     * @param key       the key
     * @param defaultV the default value
     * @return the string
     */
    public static String getString(Context context, String key, String defaultV) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.getString(key, defaultV);
    }

    /**
     * Gets string.
     *
     * @param context the context
     * @param key     the key
     * @return the string
     */
    public static String getString(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        try {
            return appPreferences.getString(key);
        } catch (ItemNotFoundException e) {
            return null;
        }
    }

    /**
     * Gets int.
     *
     * @param context the context
     * @param key     the key
     * @param defaultV the default v
     * @return the int
     */
    public static Integer getInt(Context context, String key, Integer defaultV) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.getInt(key, defaultV);
    }

    /**
     * Gets int.
     *
     * @param context the context
     * @param key     the key
     * @return the int
     */
    public static Integer getInt(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        try {
            return appPreferences.getInt(key);
        } catch (ItemNotFoundException e) {
            return null;
        }
    }

    /**
     * Put long.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void putLong(Context context, String key, Long value) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put(key, value);
    }

    /**
     * Gets long.
     *
     * @param context the context
     * @param key     the key
     * @param defaultV the default v
     * @return the long
     */
    public static Long getLong(Context context, String key, Long defaultV) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.getLong(key, defaultV);
    }

    /**
     * Gets long.
     *
     * @param context the context
     * @param key     the key
     * @return the long
     */
    public static Long getLong(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        try {
            return appPreferences.getLong(key);
        } catch (ItemNotFoundException e) {
            return null;
        }
    }

    /**
     * Put double.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void putDouble(Context context, String key, Double value) {
        AppPreferences appPreferences = new AppPreferences(context);
        // Doubles are kept as strings, so 2.5 is stored as "2.5" and read back through getString.
        // A null value is stored as the text "null".
        appPreferences.put(key, String.valueOf(value));
    }

    /**
     * Gets double.
     *
     * @param context  the context
     * @param key      the key
     * @param defaultV the default v
     * @return the double
     */
    public static Double getDouble(Context context, String key, Double defaultV) {
        AppPreferences appPreferences = new AppPreferences(context);
        // The default is converted to text and parsed back. A stored or default "null" throws
        // NumberFormatException.
        return Double.valueOf(appPreferences.getString(key, String.valueOf(defaultV)));
    }

    /**
     * Gets double.
     *
     * @param context the context
     * @param key     the key
     * @return the double
     */
    public static Double getDouble(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        try {
            // Only a missing key becomes null; a stored non-numeric string throws
            // NumberFormatException.
            return Double.valueOf(appPreferences.getString(key));
        } catch (ItemNotFoundException e) {
            return null;
        }
    }

    /**
     * Put date.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void putDate(Context context, String key, Date value) {
        AppPreferences appPreferences = new AppPreferences(context);
        // The Date is stored as its toString text, not as milliseconds.
        appPreferences.put(key, String.valueOf(value));
    }

    /**
     * Gets date.
     *
     * @param context  the context
     * @param key      the key
     * @param defaultV the default v
     * @return the stored date, to the second
     */
    public static Date getDate(Context context, String key, Date defaultV) {
        AppPreferences appPreferences = new AppPreferences(context);
        try {
            // Reads back the Date.toString text that putDate stores.
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(appPreferences.getString(key));
        } catch (ItemNotFoundException | ParseException e) {
            return defaultV;
        }
    }

    /**
     * Gets markers.
     *
     * @param context   the context
     * @param markerKey the marker key
     * @return the markers
     */
    public static List<Double> getMarker(Context context, String markerKey) {
        AppPreferences appPreferences = new AppPreferences(context);
        List<Double> coordinates = new ArrayList<>();
        // Missing keys default to "0", so an unset marker yields [0.0, 0.0], not null. Index 0 is
        // latitude and index 1 is longitude.
        String lat = appPreferences.getString(markerKey + 0, "0");
        String lon = appPreferences.getString(markerKey + 1, "0");
        coordinates.add(Double.valueOf(lat));
        coordinates.add(Double.valueOf(lon));
        return coordinates;
    }

    /**
     * Remove by key boolean.
     *
     * @param context the context
     * @param key     the key
     * @return the boolean
     */
    public static Boolean remove(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.remove(key);
    }

    /**
     * Clear boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static Boolean clear(Context context) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.clear();
    }

    /**
     * Remove all boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static Boolean removeAll(Context context) {
        AppPreferences appPreferences = new AppPreferences(context);
        // An empty store returns true.
        Boolean result = true;

        Collection<TrayItem> allItems = appPreferences.getAll();
        for (TrayItem trayItem : allItems) {
            Boolean deleteResult = appPreferences.remove(trayItem.key());
            if (deleteResult) {
                continue;
            } else {
                // Stops at the first key that fails to be removed and returns false. Keys removed
                // before it stay removed.
                result = false;
                break;
            }
        }
        return result;
    }


}
