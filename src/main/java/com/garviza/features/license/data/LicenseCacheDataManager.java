/*
 * Saves the integer 1 under a fixed key in Tray's AppPreferences. The preferences object is
 * created on each save() call instead of in the constructor.
 */
package com.garviza.features.license.data;

import android.content.Context;

import com.garviza.core.LogerAuthentication;

import net.grandcentrix.tray.AppPreferences;

public class LicenseCacheDataManager implements LicenseRepository.Cache {

    private Context context;
    private AppPreferences appPreferences;

    public LicenseCacheDataManager(Context context) {
        this.context = context;
    }

    @Override
    public void save() {
        LogerAuthentication.debug("save", LicenseCacheDataManager.class);
        appPreferences = new AppPreferences(context);
        appPreferences.put("LICENSE_#", 1);
    }

}
