/*
 * Adapts a ReaderRepository.Advertising to ReaderInteractor.Advertising by passing setCallback and
 * loadSettings straight to the repository given at construction, adding no state, checks or
 * threading of its own.
 */
package com.garviza.kiosk.features.reader.domain.usescases;

import com.garviza.kiosk.features.reader.data.ReaderRepository;
import com.garviza.kiosk.features.reader.domain.ReaderInteractor;

public class Advertising implements ReaderInteractor.Advertising {


    private ReaderRepository.Advertising advertising;

    public Advertising(ReaderRepository.Advertising advertising) {

        this.advertising = advertising;
    }

    @Override
    public void setCallback(ReaderRepository.Advertising.Callback callback) {
        advertising.setCallback(callback);
    }

    @Override
    public void loadSettings() {
        advertising.loadSettings();
    }
}
