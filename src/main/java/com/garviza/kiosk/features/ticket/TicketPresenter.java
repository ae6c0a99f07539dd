/*
 * Connects the ticket screen to the ticket interactor. On construction it registers itself as
 * callback and then asks for the theme, an order that matters because the theme reply arrives
 * through that callback. It forwards total and print requests to the interactor and passes totals,
 * theme data and return-to-kiosk signals back to the view.
 */
package com.garviza.kiosk.features.ticket;

import com.garviza.kiosk.features.ticket.data.TicketRepository;
import com.garviza.kiosk.features.ticket.domain.TicketInteractor;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;
import com.garviza.kiosk.features.ticket.ui.TicketContract;

import java.util.List;

public class TicketPresenter implements TicketContract.Presenter, TicketRepository.GenerateTicket.Callback {

    private TicketContract.View view;
    private TicketInteractor.GenerateTicket interactor;

    public TicketPresenter(TicketContract.View view, TicketInteractor.GenerateTicket interactor, List<TicketEntity> listTicket) {
        this.view = view;
        this.interactor = interactor;
        this.interactor.setCallback(this);
        this.interactor.loadTheme();

    }

    @Override
    public void loadListProducts(List<TicketEntity> listTicket) {
        this.interactor.getTotales(listTicket);
    }

    @Override
    public void printTicket(List<TicketEntity> listTicket) {
      this.interactor.printTicket(listTicket);
    }

    @Override
    public void returnTotales(String totales, String size) {
        this.view.showTotales(totales, size);
    }

    @Override
    public void listEmpty() {
        // An empty ticket list sends the view straight back to the kiosk, the same as a successful
        // print.
        this.view.returnToKiok();
    }

    @Override
    public void returnKiosko() {
        view.returnToKiok();
    }

    @Override
    public void returnColorTheme(String colorTheme, String pathLogo, String nameTheme) {
        view.loadColorTheme(colorTheme, pathLogo, nameTheme);
    }
}
