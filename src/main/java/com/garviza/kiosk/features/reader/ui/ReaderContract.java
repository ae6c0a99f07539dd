package com.garviza.kiosk.features.reader.ui;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.reader.domain.entities.SettingsEntity;
import com.garviza.kiosk.features.reader.domain.entities.TotalizadorEntity;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the reader screen and its presenter, covering products, points lookup, totals
 * and tickets.
 */
public interface ReaderContract {
    interface View {
        void returnSettings(SettingsEntity settings, ArrayList<String> directory);
        void onError();
        void onEmptyAnswer(String message);
        /**
         * Delivers in one call the product, its items, its stock and the running totals, together
         * with the position in the items of the one to show first.
         */
        void displayProduct(EstructuraResponse producto, ArrayList<Item> itemsProducto, int position,
                            List<StockModel> stockModels, TotalizadorEntity totalizador);
        void informacionPuntos(String puntos, String vigencia);
        void showErrorPuntos(String mensaje);
        void goToGenerateTicket(List<TicketEntity> tickets);
    }

    /**
     * Every presenter method is void. Results and errors come back only through the View methods.
     */
    interface Presenter {
        void onDestroy();
        void resetTotalizador();
        void getProductDetail(String code);
        void consultarPuntos(String identificacion);
        void generateTicket();

    }
}
