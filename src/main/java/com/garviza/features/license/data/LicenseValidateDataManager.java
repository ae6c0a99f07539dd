/*
 * Runs a serial through License by the legacy or the app-bound check, writes it to the license
 * file only when accepted, and passes the result to the callback. setCallback must be called
 * first, or the callback call throws.
 */
package com.garviza.features.license.data;

import android.content.Context;

import com.garviza.features.license.domain.entities.MsgResult;

public class LicenseValidateDataManager implements LicenseRepository.Validate {

    private Context context;
    private LicenseRepository.Validate.Callbacks callback;

    public LicenseValidateDataManager(Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(Callbacks callback) {
        this.callback = callback;
    }

    @Override
    public void dataOld(String serial) {
        License license = new License(context);
        MsgResult msgResult = license.validateLicenseOld(serial);
        if (msgResult.isResponse()) {
            // Legacy serials are saved under an empty id, so the file is named "license.lic".
            String idAplicacion = "";
            license.createFile(serial, idAplicacion);
        }
        callback.License(msgResult);
    }

    @Override
    public void datanew(String serial, String nameApp) {
        License license = new License(context);
        MsgResult msgResult = license.validateLicense(serial, nameApp);
        if (msgResult.isResponse()) {
            license.createFile(serial, nameApp);
        }
        // The callback is called for both outcomes; whether the file write succeeded is not
        // reported.
        callback.License(msgResult);
    }
}
