/*
 * Groups stock records into one Item per size after normalising the sizes, so that any size
 * without "N°" becomes "TE". getListItemStock first runs processSizes, which changes the passed
 * models in place. It then adds each record as a Stock under the Item for its size.
 */
package com.garviza.kiosk.core.entity;

import com.garviza.kiosk.core.model.rest.StockModel;

import java.util.ArrayList;
import java.util.List;

public class ProcessDataStock {
    public ProcessDataStock() {
    }

    public ArrayList<Item> getListItemStock(List<StockModel> stockList) {
        ArrayList<Item> itemlist = new ArrayList<>();
        // Records the sizes that already have an Item, so each size gets exactly one.
        ArrayList<String> sizeTmpList = new ArrayList<>();
        stockList = processSizes(stockList);
        // For sizes "N° 38", "M", "N° 38", "L" the list becomes "N° 38", "TE", "N° 38", "TE",
        // giving two Items with two Stock entries each, in first-seen order.
        for (StockModel stockModel : stockList) {
            if (sizeTmpList.contains(stockModel.getTalla())) { //existe el size
                for (int i = 0; i < itemlist.size(); i++) {
                    if (itemlist.get(i).getSize().equals(stockModel.getTalla())) {
                        Item itemTmp = itemlist.get(i);
                        Stock stock = new Stock(stockModel.getTalla(), stockModel.getSku(), stockModel.getColor());
                        itemTmp.getStockItems().add(stock);
                        itemlist.set(i, itemTmp);
                    }
                }
            } else {
                Stock stock = new Stock(stockModel.getTalla(), stockModel.getSku(), stockModel.getColor());
                ArrayList<Stock> stockList1 = new ArrayList<>();
                stockList1.add(stock);
                itemlist.add(new Item(stockModel.getTalla(), "", stockList1));
                sizeTmpList.add(stockModel.getTalla());
            }
        }
        return itemlist;
    }

    public List<StockModel> processSizes(List<StockModel> stockList) {
        if (stockList != null) {
            for (StockModel stockModel :stockList) {
                if (!stockModel.getTalla().contains("N°")) { //no existe el size
                    stockModel.setTalla("TE");
                }
            }
            return stockList;
        }
        return stockList;
    }
}
