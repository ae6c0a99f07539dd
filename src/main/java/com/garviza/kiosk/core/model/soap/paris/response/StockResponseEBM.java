/*
 * Maps the OnlineStockResponseEBM element of the stock reply down to its DataArea. A null data
 * value means the reply had no DataArea.
 */
package com.garviza.kiosk.core.model.soap.paris.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OnlineStockResponseEBM", strict = false)
public class StockResponseEBM {

    @Element(name = "DataArea", required = false)
    private StockResponseData data;

    public StockResponseData getData() {
        return data;
    }

    public void setData(StockResponseData data) {
        this.data = data;
    }
}
