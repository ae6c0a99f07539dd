package com.garviza.kiosk.features.ticket.domain.entities;

import java.io.Serializable;

/**
 * One ticket line; Serializable so that the list travels to the ticket screen in an Intent.
 */
public class TicketEntity implements Serializable {

    private String description;
    public int price;
    private String sku;

    public TicketEntity(String description, int price, String sku) {
        this.description = description;
        this.price = price;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
