/*
 * Reads theme settings, computes ticket totals and queues a ticket print, answering each request
 * through one callback. setCallback must be called before the other methods, since each reports
 * through the callback field with no null check. Prices are summed as ints and formatted with a
 * Spanish-Colombia locale using the app's price string.
 */
package com.garviza.kiosk.features.ticket.data;

import android.content.Context;

import com.garviza.kiosk.R;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.print.AdminImpresion;
import com.garviza.kiosk.features.ticket.domain.entities.PrintQrEntity;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.List;
import java.util.Locale;

public class GenerateDataManager implements TicketRepository.GenerateTicket {

    private TicketRepository.GenerateTicket.Callback callback;
    private Context context;
    private ConfigurationPreference mConfigurations;
    private AdminImpresion adminImpresion;

    public GenerateDataManager(Context context) {
        this.context = context;
        this.adminImpresion = new AdminImpresion(context);
        this.mConfigurations = new ConfigurationPreference(context);
    }

    @Override
    public void loadTheme() {
        String colorTheme = mConfigurations.getKeyColorTheme();
        String pathLogo = mConfigurations.getKeyPathLogo();
        String nameTheme = mConfigurations.getKeyNameTheme();
        // Every "._" is removed from the stored logo path before it is passed on.
        pathLogo = pathLogo.replace("._","");
        callback.returnColorTheme(colorTheme, pathLogo, nameTheme);
    }

    @Override
    public void getTotalPrice(List<TicketEntity> listTicket) {
        String totales = "";
        String size = "";
        // An empty list reports listEmpty instead of totals, so no zero total is ever formatted
        // here.
        if (listTicket.size() > 0) {
            totales = String.format(new Locale("es", "CO"), context.getString(R.string.precio), getPriceTotal(listTicket));
            size = context.getString(R.string.cantidad_productos, listTicket.size());
            callback.returnTotales(totales, size);
        } else {
            callback.listEmpty();
        }
    }

    @Override
    public void printTicket(List<TicketEntity> listTicket) {
        // Unlike getTotalPrice there is no empty-list branch, so an empty list queues a ticket
        // with total 0 and size "0".
        String totalTiket = String.format(new Locale("es", "CO"), context.getString(R.string.precio), getPriceTotal(listTicket));
        String size = String.valueOf(listTicket.size());
        PrintQrEntity tiket = new PrintQrEntity(context, size, totalTiket, infoQR(listTicket));
        boolean hasPrint = adminImpresion.encolarImpresionDemo(false, tiket).getResultado();
        // The callback fires only when the print queue reports success; on failure the caller
        // hears nothing.
        if (hasPrint){
            callback.returnKiosko();
        }
    }

    @Override
    public void setCallback(TicketRepository.GenerateTicket.Callback callback) {
        this.callback = callback;
    }

    private int getPriceTotal(List<TicketEntity> listTicket) {
        int totalTicket = 0;
        for (TicketEntity tiket : listTicket) {
            // Prices 1000 and 2500 give 3500; an empty list gives 0.
            totalTicket = totalTicket + tiket.price;

        }
        return totalTicket;
    }

    private String infoQR (List<TicketEntity> listTicket){
        String skuTicket = "";
        for (TicketEntity tiket : listTicket){
            // One SKU per line, each ending in a newline, so SKUs A1 and B2 give "A1\nB2\n"; an
            // empty list gives an empty string.
            skuTicket = skuTicket + tiket.getSku() + "\n";
        }
        return skuTicket;
    }
}
