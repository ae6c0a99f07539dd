/*
 * Contracts for the license data layer: validating a given serial by the legacy or the newer
 * scheme, saving a cache flag, and validating from stored data. Results come back through
 * callbacks.
 */
package com.garviza.features.license.data;

import com.garviza.features.license.domain.entities.MsgResult;

public interface LicenseRepository {

    interface Validate {
        void dataOld(String license);
        void datanew(String license, String nameApp);
        void setCallback(Callbacks callbacks);
        interface Callbacks {
            void License(MsgResult msgResult);
        }
    }

    interface Cache {
        void save();
    }

    interface ValidateLocal {
        void setCallback(Callbacks callbacks);
        void init(String idAplicacion);
        interface Callbacks {
            void localLicense(MsgResult msgResult);
        }
    }
}
