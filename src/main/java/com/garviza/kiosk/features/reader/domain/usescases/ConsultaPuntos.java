/*
 * Adapts a ReaderRepository.ConsultaPuntos to ReaderInteractor.Puntos, forwarding both calls to
 * the repository held since construction without any state of its own.
 */
package com.garviza.kiosk.features.reader.domain.usescases;

import com.garviza.kiosk.features.reader.data.ReaderRepository;
import com.garviza.kiosk.features.reader.domain.ReaderInteractor;

public class ConsultaPuntos implements ReaderInteractor.Puntos {


    private ReaderRepository.ConsultaPuntos consultaPuntos;

    public ConsultaPuntos(ReaderRepository.ConsultaPuntos consultaPuntos) {

        this.consultaPuntos = consultaPuntos;
    }

    @Override
    public void setCallback(ReaderRepository.ConsultaPuntos.Callback callback) {
        consultaPuntos.setCallback(callback);
    }

    @Override
    public void consultaPuntos(String identificacion) {
        consultaPuntos.consultarPuntos(identificacion);
    }
}
