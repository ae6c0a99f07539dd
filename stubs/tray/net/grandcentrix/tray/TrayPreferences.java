/*
 * Stand-in for the Tray library (net.grandcentrix.tray), which no registry serves.
 * Only the members that this project calls, backed by Android SharedPreferences: one file per
 * module, every value kept as text as Tray keeps it, so a value put as int or boolean reads back
 * with getString.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;
import net.grandcentrix.tray.core.TrayItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Each put stores its value as text and commits at once, and each typed getter parses that stored
 * text back.
 */
public class TrayPreferences {

    private final SharedPreferences preferences;

    /**
     * The version argument is ignored in this stub, so no onCreate or onUpgrade migration runs,
     * unlike Tray, which uses the version for those callbacks.
     */
    public TrayPreferences(Context context, String module, int version) {
        preferences = context.getSharedPreferences(module, Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key) throws ItemNotFoundException {
        String value = preferences.getString(key, null);
        if (value == null && !preferences.contains(key)) {
            throw new ItemNotFoundException("Value for key '" + key + "' not found");
        }
        return value;
    }

    public String getString(String key, String defaultValue) {
        return preferences.contains(key) ? preferences.getString(key, null) : defaultValue;
    }

    public int getInt(String key) throws ItemNotFoundException {
        return Integer.parseInt(getString(key));
    }

    public int getInt(String key, int defaultValue) {
        return preferences.contains(key) ? Integer.parseInt(preferences.getString(key, null)) : defaultValue;
    }

    public long getLong(String key) throws ItemNotFoundException {
        return Long.parseLong(getString(key));
    }

    public long getLong(String key, long defaultValue) {
        return preferences.contains(key) ? Long.parseLong(preferences.getString(key, null)) : defaultValue;
    }

    public boolean getBoolean(String key) throws ItemNotFoundException {
        return Boolean.parseBoolean(getString(key));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.contains(key) ? Boolean.parseBoolean(preferences.getString(key, null)) : defaultValue;
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    public boolean clear() {
        return preferences.edit().clear().commit();
    }

    public Collection<TrayItem> getAll() {
        Collection<TrayItem> items = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            items.add(new TrayItem(key));
        }
        return items;
    }
}
