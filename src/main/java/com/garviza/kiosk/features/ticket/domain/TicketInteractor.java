/*
 * Declares the ticket operations as the domain sees them: registering a repository callback,
 * loading the theme, and totalling or printing a list of TicketEntity lines.
 */
package com.garviza.kiosk.features.ticket.domain;

import com.garviza.kiosk.features.ticket.data.TicketRepository;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.List;

/**
 * Domain-side counterpart of TicketRepository; it reuses the repository Callback type.
 */
public interface TicketInteractor {

    interface GenerateTicket {

        void setCallback(TicketRepository.GenerateTicket.Callback callback);
        void loadTheme();
        void getTotales(List<TicketEntity> listTicket);
        void printTicket(List<TicketEntity> listTicket);
    }
}
