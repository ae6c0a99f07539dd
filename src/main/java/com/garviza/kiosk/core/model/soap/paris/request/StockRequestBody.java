/*
 * SOAP body of the stock request, holding the onl:OnlineStockRequestEBM element between
 * StockRequestEnvelop and the data area.
 */
package com.garviza.kiosk.core.model.soap.paris.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "soap:Body", strict = false)
public class StockRequestBody {

    /**
     * The onl prefix in this name resolves only through the namespace declaration on
     * StockRequestEnvelop.
     */
    @Element(name = "onl:OnlineStockRequestEBM", required = false)
    private OnlineStockRequestEBM onlineStockRequestEBM;

    public void setOnlineStockRequestEBM(OnlineStockRequestEBM onlineStockRequestEBM) {
        this.onlineStockRequestEBM = onlineStockRequestEBM;
    }

    public OnlineStockRequestEBM getOnlineStockRequestEBM() {
        return onlineStockRequestEBM;
    }
}
