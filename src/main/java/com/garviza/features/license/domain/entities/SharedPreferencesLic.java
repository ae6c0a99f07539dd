/*
 * Stores a single integer license state under one Tray preference key, with the three constants
 * giving the meaning of its values.
 */
package com.garviza.features.license.domain.entities;

import android.content.Context;

import net.grandcentrix.tray.AppPreferences;

public class SharedPreferencesLic {

    public static final int INVALIDATE = 0;
    public static final int CORRECT = 1;
    public static final int EXPIRE = 2;
    private Context context;

    public SharedPreferencesLic(Context context) {
        this.context = context;
    }

    public int getValorLicencia() {
        // A new AppPreferences is built on every call; the default of 0 equals INVALIDATE, so a
        // state that was never written reads as invalid.
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.getInt("LICENSE_#", 0);
    }

    public void setValorLicencia(int valor) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put("LICENSE_#", valor);
    }
}
