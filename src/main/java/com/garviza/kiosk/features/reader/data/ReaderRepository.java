/*
 * Declares the data-layer contracts of the reader feature: product lookup with a running total and
 * ticket, advertising settings, and loyalty points. Each contract pairs setCallback with request
 * methods whose results come back through its nested Callback rather than as return values, so the
 * callback has to be set before any request.
 */
package com.garviza.kiosk.features.reader.data;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.reader.domain.entities.SettingsEntity;
import com.garviza.kiosk.features.reader.domain.entities.TotalizadorEntity;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

public interface ReaderRepository {

    interface ReaderModule {

        void setCallback(Callback callback);
        void getProductDetail(String codigo);
        void resetTotalizador();
        void generarTicket();

        interface Callback{

            /**
             * In ReaderDataManager, listItem and stockList may be null, and totalizador is null
             * for the "1234" demo code.
             */
            void displayProducts(EstructuraResponse estructuraResponse, ArrayList<Item> listItem, int position, List<StockModel> stockList, TotalizadorEntity totalizador);
            void onError();
            void onEmptyAnswer(String mensaje);
            void returnListProductsTicket(List<TicketEntity> tickets);
        }

    }

    interface Advertising{

        void setCallback(Callback callback);
        void loadSettings();

        interface Callback{

            void returnSettings(SettingsEntity settingsEntity, ArrayList<String> listImages);
        }

    }

    interface ConsultaPuntos{

        void setCallback(Callback callback);
        void consultarPuntos(String idCliente);

        interface Callback{

            /**
             * PuntosDataManager fills these from reply fields 6 and 9.
             */
            void returnInfoPuntos(String dniCliente, String puntosCliente);
            void errorPuntos(String mensajeError);
        }
    }
}
