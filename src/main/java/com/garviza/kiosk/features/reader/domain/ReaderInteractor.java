/*
 * Domain-layer counterparts of the ReaderRepository contracts, one per feature, reusing the
 * repository's callback types so that results can pass from the data layer to callers unchanged.
 */
package com.garviza.kiosk.features.reader.domain;

import com.garviza.kiosk.features.reader.data.ReaderRepository;

public interface ReaderInteractor {

    interface Reader {

        void setCallback(ReaderRepository.ReaderModule.Callback callback);
        void getProductDetail(String productCode);
        void resetTotalizador();
        void generateTicket();
    }

    interface Advertising{

        void setCallback(ReaderRepository.Advertising.Callback callback);
        void loadSettings();
    }

    interface Puntos{

        void setCallback(ReaderRepository.ConsultaPuntos.Callback callback);
        void consultaPuntos(String idCliente);
    }
}
