/*
 * Domain cache use case that forwards save() to the repository cache given to its constructor and
 * adds no logic of its own.
 */
package com.garviza.features.license.domain.usecase;

import com.garviza.features.license.data.LicenseRepository;
import com.garviza.features.license.domain.LicenseInteractor;

public class LicenseCache implements LicenseInteractor.Cache {

    private LicenseRepository.Cache cache;

    public LicenseCache(LicenseRepository.Cache cache){
        this.cache = cache;
    }

    @Override
    public void save() {
        cache.save();
    }
}
