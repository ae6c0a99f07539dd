/*
 * Connects the reader screen to three interactors: product lookups, points queries, totalizer
 * resets and ticket generation go from the view to the matching interactor, and the results come
 * back through the callback methods and go on to the view. The constructor registers this object
 * as the callback of each interactor and then asks for the settings. The view reference is the
 * only state shared between these paths, and onDestroy clears it.
 */
package com.garviza.kiosk.features.reader;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.reader.data.ReaderRepository;
import com.garviza.kiosk.features.reader.domain.ReaderInteractor;
import com.garviza.kiosk.features.reader.domain.entities.SettingsEntity;
import com.garviza.kiosk.features.reader.domain.entities.TotalizadorEntity;
import com.garviza.kiosk.features.reader.ui.ReaderContract;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

public class ReaderPresenter implements ReaderContract.Presenter, ReaderRepository.ReaderModule.Callback,
        ReaderRepository.Advertising.Callback, ReaderRepository.ConsultaPuntos.Callback {

    /**
     * Nulled by onDestroy, so every later use of it must allow for that.
     */
    private ReaderContract.View readerView;
    private ReaderInteractor.Reader readerInteractor;
    private ReaderInteractor.Advertising advertisingInteractor;
    private ReaderInteractor.Puntos puntosInteractor;

    public ReaderPresenter(ReaderContract.View readerView, ReaderInteractor.Reader readerInteractor,
                           ReaderInteractor.Advertising advertisingInteractor, ReaderInteractor.Puntos puntosInteractor) {
        this.readerView = readerView;
        this.readerInteractor = readerInteractor;
        this.advertisingInteractor = advertisingInteractor;
        this.puntosInteractor = puntosInteractor;

        this.readerInteractor.setCallback(this);
        this.advertisingInteractor.setCallback(this);
        this.puntosInteractor.setCallback(this);

        // Settings are requested once, when the presenter is built, and are not requested again
        // here.
        this.advertisingInteractor.loadSettings();
    }

    @Override
    public void onDestroy() {
        // After this, displayProducts, onEmptyAnswer, onError and the points results are dropped
        // instead of forwarded.
        readerView = null;
    }


    /**
     * Passes the scanned text on unchanged; nothing is returned here, so any answer must arrive
     * later through one of the callbacks below.
     */
    @Override
    public void getProductDetail(String data) {
        readerInteractor.getProductDetail(data);
    }

    /**
     * The document number goes to the points interactor, whose outcome comes back through
     * errorPuntos or returnInfoPuntos.
     */
    @Override
    public void consultarPuntos(String dni) {
        puntosInteractor.consultaPuntos(dni);
    }

    @Override
    public void resetTotalizador() {
        readerInteractor.resetTotalizador();
    }

    @Override
    public void generateTicket() {
        readerInteractor.generateTicket();
    }

    @Override
    public void onError() {
        if (readerView != null) {
            readerView.onError();
        }
    }

    /**
     * Hands the lookup result to the view's displayProduct, keeping the argument order the
     * interactor used.
     */
    @Override
    public void displayProducts(EstructuraResponse product, ArrayList<Item> listItems, int position,
                                List<StockModel> ticketProducts,TotalizadorEntity totalizador) {
        if (readerView != null) {
            readerView.displayProduct(product, listItems, position, ticketProducts,totalizador);
        }
    }

    @Override
    public void onEmptyAnswer(String errorMessage) {
        if (readerView != null) {
            readerView.onEmptyAnswer(errorMessage);
        }
    }

    /**
     * Carries both the settings object and the list of image paths to the view in one call.
     */
    @Override
    public void returnSettings(SettingsEntity settings, ArrayList<String> listPhotos) {
        readerView.returnSettings(settings,listPhotos);
    }

    @Override
    public void errorPuntos(String errorMessage) {
        if (readerView != null) {
            readerView.showErrorPuntos(errorMessage);
        }
    }

    @Override
    public void returnInfoPuntos(String cuentas, String total) {
        if (readerView != null) {
            readerView.informacionPuntos(cuentas,total);
        }
    }

    /**
     * Hands the ticket lines to the view's goToGenerateTicket.
     */
    @Override
    public void returnListProductsTicket(List<TicketEntity> listTicket) {
        readerView.goToGenerateTicket(listTicket);
    }
}
