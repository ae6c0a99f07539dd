/*
 * Mediates between the license screen and three use cases. The constructor registers the presenter
 * as callback on both validators, so validation requests return their results later through
 * License or localLicense. Both callbacks treat a MsgResult the same way: on success the view gets
 * licenseSuccessful and the raw expiry value, on failure the error message and, if a licence model
 * is present, the expiry reformatted by showExpired.
 */
package com.garviza.features.license;

import com.garviza.core.LogerAuthentication;
import com.garviza.features.license.data.LicenseRepository;
import com.garviza.features.license.domain.entities.MsgResult;
import com.garviza.features.license.domain.usecase.LicenseCache;
import com.garviza.features.license.domain.usecase.LicenseValidate;
import com.garviza.features.license.domain.usecase.LicenseValidateLocal;
import com.garviza.features.license.ui.LicenseContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LicensePresenter implements LicenseContract.Presenter,
        LicenseRepository.Validate.Callbacks, LicenseRepository.ValidateLocal.Callbacks {

    private LicenseContract.View view;
    private LicenseValidate licenseValidate;
    private LicenseValidateLocal licenseValidateLocal;
    private LicenseCache licenseCache;

    public LicensePresenter(LicenseContract.View view,
                            LicenseValidateLocal licenseValidateLocal,
                            LicenseValidate licenseValidate,
                            LicenseCache licenseCache) {
        this.view = view;
        this.licenseValidate = licenseValidate;
        this.licenseValidateLocal = licenseValidateLocal;
        this.licenseCache = licenseCache;

        this.licenseValidate.setCallback(this);
        this.licenseValidateLocal.setCallback(this);
    }

    @Override
    public void validateLicense(String license) {
        LogerAuthentication.debug(license, LicensePresenter.class);
        // dataOld sends only the license code; validateLicenseWithExpired below uses dataNew to
        // send it together with an expiry string.
        this.licenseValidate.dataOld(license);
    }

    @Override
    public void validateLicenseWithExpired(String license, String expired) {
        this.licenseValidate.dataNew(license, expired);
    }

    @Override
    public void saveLicense() {
        licenseCache.save();
    }

    @Override
    public void License(MsgResult data) {
        // On success the expiry goes to the view unformatted, as delivered in fechaLimite; only
        // the failure branch reformats it.
        if (data.isResponse()) {
            view.licenseSuccessful();
            if (data.getLicenceModel() != null) {
                view.licenseExpire(data.getLicenceModel().getFechaLimite());
            }
        } else {
            view.licenseError(data.getMessage());
            if (data.getLicenceModel() != null) {
                showExpired(data);
            }
        }

    }

    @Override
    public void localLicense(MsgResult data) {
        if (data.isResponse()) {
            view.licenseSuccessful();
            if (data.getLicenceModel() != null) {
                view.licenseExpire(data.getLicenceModel().getFechaLimite());
            }
        } else {
            view.licenseError(data.getMessage());
            if (data.getLicenceModel() != null) {
                showExpired(data);
            }
        }
    }

    public void validateLicenseLocal(String licence) {
        // Logs a fixed marker rather than the licence value, then hands the licence to the local
        // validator.
        LogerAuthentication.debug("validateLicenseLocal", LicensePresenter.class);
        this.licenseValidateLocal.init(licence);
    }

    /**
     * Converts fechaLimite from yyyyMMdd into a Spanish long form: full weekday, two-digit day,
     * full month name and two-digit year, with slashes between day, month and year. If parsing
     * fails the stack trace is printed and the view receives no expiry date.
     */
    private void showExpired(MsgResult data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("es", "Co"));
        SimpleDateFormat simpleDateFormatDef = new SimpleDateFormat("EEEE dd/MMMM/yy", new Locale("es", "ES"));
        Date dateNow;
        try {
            dateNow = simpleDateFormat.parse(data.getLicenceModel().getFechaLimite());
            view.licenseExpire(simpleDateFormatDef.format(dateNow));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
