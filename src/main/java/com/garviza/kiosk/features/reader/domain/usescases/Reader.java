/*
 * Adapts a ReaderRepository.ReaderModule to ReaderInteractor.Reader: each of the four methods
 * makes exactly one call on the repository with the same arguments, and the class keeps no other
 * state.
 */
package com.garviza.kiosk.features.reader.domain.usescases;

import com.garviza.kiosk.features.reader.data.ReaderRepository;
import com.garviza.kiosk.features.reader.domain.ReaderInteractor;

public class Reader implements ReaderInteractor.Reader {

    private ReaderRepository.ReaderModule readerRepository;

    public Reader(ReaderRepository.ReaderModule readerRepository) {

        this.readerRepository = readerRepository;
    }

    @Override
    public void setCallback(ReaderRepository.ReaderModule.Callback callback) {
        readerRepository.setCallback(callback);
    }

    @Override
    public void getProductDetail(String code) {
        readerRepository.getProductDetail(code);
    }

    @Override
    public void resetTotalizador() {
        readerRepository.resetTotalizador();
    }

    /**
     * generateTicket forwards to the repository method named generarTicket; the names differ
     * between the two interfaces.
     */
    @Override
    public void generateTicket() {
        readerRepository.generarTicket();
    }
}
