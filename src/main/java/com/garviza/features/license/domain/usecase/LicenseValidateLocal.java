/*
 * Local validation use case that passes the init data and the result callback straight through to
 * the repository ValidateLocal given to its constructor.
 */
package com.garviza.features.license.domain.usecase;

import com.garviza.features.license.data.LicenseRepository;
import com.garviza.features.license.domain.LicenseInteractor;

public class LicenseValidateLocal implements LicenseInteractor.ValidateLocal{

    private LicenseRepository.ValidateLocal validateLocal;

    public LicenseValidateLocal(LicenseRepository.ValidateLocal validate){
        this.validateLocal = validate;
    }

    @Override
    public void init(String data) {
        validateLocal.init(data);
    }

    @Override
    public void setCallback(LicenseRepository.ValidateLocal.Callbacks result) {
        validateLocal.setCallback(result);
    }

}
