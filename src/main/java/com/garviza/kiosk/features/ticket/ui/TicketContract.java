package com.garviza.kiosk.features.ticket.ui;

import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.List;

/**
 * View shows the ticket totals and theme, and goes back to the kiosk. Presenter receives the
 * ticket lines to total and to print.
 */
public interface TicketContract {

    interface View {
        void showTotales(String total, String cantidad);

        void returnToKiok();

        void loadColorTheme(String color, String pathLogo, String nameTheme);
    }

    interface Presenter {
        void loadListProducts(List<TicketEntity> listTicket);

        void printTicket(List<TicketEntity> listTicket);
    }

}
