/*
 * DataArea of the stock request, wrapping the onl1:stock_online_req element whose local_consulta,
 * lector and sku_ean values are held in StockRequestData.
 */
package com.garviza.kiosk.core.model.soap.paris.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DataArea", strict = false)
public class StockOnlineReq {
    @Element(name = "onl1:stock_online_req", required = false)
    private StockRequestData stockRequestData;

    public StockRequestData getStockRequestData() {
        return stockRequestData;
    }

    public void setStockRequestData(StockRequestData stockRequestData) {
        this.stockRequestData = stockRequestData;
    }
}
