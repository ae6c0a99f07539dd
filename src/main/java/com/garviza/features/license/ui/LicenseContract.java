/*
 * Defines the license screen's presenter and view: the presenter validates or saves a license, and
 * the view shows success, expiry with its limit date, or an error with an application id.
 */
package com.garviza.features.license.ui;

public interface LicenseContract {


    interface View{
        void licenseSuccessful();
        void licenseExpire(String fechaLimite);
        void licenseError(String idAplicacion);
    }

    interface Presenter{
        void saveLicense();
        void validateLicenseWithExpired(String license, String fechaLimite);
        void validateLicense(String license);
    }
}
