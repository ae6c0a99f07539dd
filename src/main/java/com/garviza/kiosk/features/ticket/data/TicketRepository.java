/*
 * Contract between the ticket presenter and its data source: requests go down through
 * GenerateTicket, and results come back through its nested Callback, which must be set first.
 */
package com.garviza.kiosk.features.ticket.data;

import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.List;

public interface TicketRepository {

    interface GenerateTicket{

        void loadTheme();

        void getTotalPrice(List<TicketEntity> listTicket);

        void printTicket(List<TicketEntity> listTicket);

        void setCallback(Callback callback);

        interface Callback {

            void returnTotales(String precioTotal, String cantidadtotal);

            void listEmpty();

            void returnKiosko();

            void returnColorTheme(String colorTheme, String pathLogo, String nameTheme);

        }

    }

}
