package com.garviza.kiosk.core.entity;

/**
 * One colour/SKU row of a size.
 */
public class Stock {

    private String talla;
    private String sku;
    private String color;

    public Stock(String talla, String sku, String color) {
        this.talla = talla;
        this.sku = sku;
        this.color = color;
    }

    public String getSku() {
        return sku;
    }

    public String getColor() {
        return color;
    }
}
