/*
 * Adapts TicketInteractor.GenerateTicket onto the data-layer repository passed to the constructor,
 * so callers depend on the domain interface. Apart from that reference it keeps no state.
 */
package com.garviza.kiosk.features.ticket.domain.usescases;

import com.garviza.kiosk.features.ticket.data.TicketRepository;
import com.garviza.kiosk.features.ticket.domain.TicketInteractor;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.List;

/**
 * Forwards every call unchanged to TicketRepository.GenerateTicket; getTotales is its
 * getTotalPrice.
 */
public class GenerateTicket implements TicketInteractor.GenerateTicket {

    /**
     * Every method dereferences this field, so a null passed to the constructor fails on the first
     * call.
     */
    private TicketRepository.GenerateTicket generateTicket;

    public GenerateTicket(TicketRepository.GenerateTicket generateTicket) {

        this.generateTicket = generateTicket;
    }

    @Override
    public void setCallback(TicketRepository.GenerateTicket.Callback callback) {
        generateTicket.setCallback(callback);
    }

    @Override
    public void loadTheme() {
        generateTicket.loadTheme();
    }

    @Override
    public void getTotales(List<TicketEntity> listTicket) {
        generateTicket.getTotalPrice(listTicket);
    }

    @Override
    public void printTicket(List<TicketEntity> listTicket) {
        generateTicket.printTicket(listTicket);
    }
}
