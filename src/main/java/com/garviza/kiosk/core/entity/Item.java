package com.garviza.kiosk.core.entity;

import java.util.ArrayList;

/**
 * One size of a product with the colour/SKU stock rows that share it.
 */
public class Item {

    private String size;
    private String code;
    private ArrayList<Stock> stockItems;

    public Item(String size, String code, ArrayList<Stock> stockItems) {
        this.size = size;
        this.code = code;
        this.stockItems = stockItems;
    }

    public String getSize() {
        return size;
    }

    /**
     * The live list: rows added to it stay in this item.
     */
    public ArrayList<Stock> getStockItems() {
        return stockItems;
    }
}
