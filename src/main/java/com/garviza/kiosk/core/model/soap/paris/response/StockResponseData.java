/*
 * DataArea of the stock reply, holding the stock_online_resp element that is read into
 * StockResponseInfo.
 */
package com.garviza.kiosk.core.model.soap.paris.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DataArea", strict = false)
public class StockResponseData {

    /**
     * Uses the onl1 prefix, but with an output-message namespace URI that differs from the
     * input-message URI bound to onl1 in the request.
     */
    @Element(name = "stock_online_resp", required = false)
    @Namespace(prefix = "onl1", reference = "http://www.cencosud.corp/DSCL_OmniChannel_INT2336/OnlineStockOutputMessage")
    private StockResponseInfo stockResponseInfo;

    public void setStockResponseInfo(StockResponseInfo stockResponseInfo) {
        this.stockResponseInfo = stockResponseInfo;
    }

    public StockResponseInfo getStockResponseInfo() {
        return stockResponseInfo;
    }
}
