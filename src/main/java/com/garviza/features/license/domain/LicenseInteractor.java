/*
 * Declares the domain-side license operations as three nested interfaces: local validation of new
 * data, validation against old and new data, and saving to cache, with results delivered through
 * repository callback types.
 */
package com.garviza.features.license.domain;

import com.garviza.features.license.data.LicenseRepository;

public interface LicenseInteractor {

   public interface ValidateLocal {
        void init(String newData);

        void setCallback(LicenseRepository.ValidateLocal.Callbacks callback);
    }

    public interface Validate{
        void dataOld(String data);

        void dataNew(String oldData, String newData);

        void setCallback(LicenseRepository.Validate.Callbacks result);
    }

    public interface Cache{
        void save();
    }

}
