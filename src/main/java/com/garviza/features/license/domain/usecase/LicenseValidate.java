/*
 * Validation use case that passes each call unchanged to the repository Validate it was built
 * with; results reach the caller only through the callback handed to setCallback.
 */
package com.garviza.features.license.domain.usecase;

import com.garviza.features.license.data.LicenseRepository;
import com.garviza.features.license.domain.LicenseInteractor;

public class LicenseValidate implements LicenseInteractor.Validate {

    private LicenseRepository.Validate validate;

    public LicenseValidate(LicenseRepository.Validate validate){
        this.validate = validate;
    }

    @Override
    public void dataOld(String data) {
        validate.dataOld(data);
    }

    @Override
    public void dataNew(String oldData, String newData) {
        // Maps dataNew onto the repository's datanew, keeping the old-then-new argument order.
        validate.datanew(oldData,newData);
    }

    @Override
    public void setCallback(LicenseRepository.Validate.Callbacks result) {
        validate.setCallback(result);
    }
}
