/*
 * Restores license status without a new serial. It reads the encrypted file for idAplicacion and
 * checks it again by the newer scheme, which also updates the stored value. If there is no
 * readable file, it maps the stored value 0, 1 or 2 to an error, valid or expired result.
 * setCallback must come before init.
 */
package com.garviza.features.license.data;

import android.content.Context;
import android.text.TextUtils;

import com.garviza.features.license.domain.entities.MsgResult;
import com.garviza.features.license.domain.entities.SharedPreferencesLic;

public class LicenseValidateLocalDataManager implements LicenseRepository.ValidateLocal {

    private Callbacks callback;
    private Context context;

    public LicenseValidateLocalDataManager(Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(Callbacks callback) {
        this.callback = callback;
    }

    @Override
    public void init(String idAplicacion) {
        License license = new License(context);
        MsgResult msgResult = new MsgResult();
        msgResult.setResponse(false);
        msgResult.setMessage("");

        // Returns "" both when the file is missing and when it cannot be decrypted, so both cases
        // fall through to the stored value.
        String serial = license.readFile(idAplicacion);
        if (!TextUtils.isEmpty(serial)) {
            msgResult = license.validateLicense(serial, idAplicacion);
        }else {
            SharedPreferencesLic sharedPreferences = new SharedPreferencesLic(context);
            // Any stored value other than 0, 1 or 2 leaves the default result: response false with
            // an empty message.
            switch (sharedPreferences.getValorLicencia()) {
                case 0:
                    msgResult.setResponse(false);
                    msgResult.setCode(999);
                    msgResult.setMessage("License Error");
                    break;
                case 1://LICENCIA CORRECTA
                    msgResult.setResponse(true);
                    msgResult.setMessage("License Validate");
                    msgResult.setCode(0);
                    break;
                case 2:
                    msgResult.setResponse(false);
                    msgResult.setCode(-1);
                    msgResult.setMessage("License expired");
                    break;
            }
        }
        callback.localLicense(msgResult);
    }
}
