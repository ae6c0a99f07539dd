/*
 * Body level of the stock reply, leading from the SOAP Body to the OnlineStockResponseEBM element.
 */
package com.garviza.kiosk.core.model.soap.paris.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class StockResponseBody {

    /**
     * Binds this element to the onl namespace, the same URI that the request declares for onl.
     * strict=false skips any other body children.
     */
    @Element(name = "OnlineStockResponseEBM", required = false)
    @Namespace(prefix = "onl", reference = "http://www.cencosud.corp/DSCL_OmniChannel_INT2336/OnlineStockEBM")
    private StockResponseEBM stockResponseEBM;


    public StockResponseEBM getStockResponseEBM() {
        return stockResponseEBM;
    }

    public void setStockResponseEBM(StockResponseEBM stockResponseEBM) {
        this.stockResponseEBM = stockResponseEBM;
    }
}
