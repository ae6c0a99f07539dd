/*
 * Middle layer of the outgoing stock request: the onl:OnlineStockRequestEBM element, holding an
 * optional ebm:EBMHeader text element and the DataArea that carries the query.
 */
package com.garviza.kiosk.core.model.soap.paris.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "onl:OnlineStockRequestEBM", strict = false)
public class OnlineStockRequestEBM {

    /**
     * As an optional element, this is written only when it is non-null; otherwise Simple XML
     * leaves it out.
     */
    @Element(name = "ebm:EBMHeader", required = false)
    private String ebmHeader;

    @Element(name = "DataArea", required = false)
    private StockOnlineReq stockOnlineReq;

    public StockOnlineReq getStockOnlineReq() {
        return stockOnlineReq;
    }

    public void setStockOnlineReq(StockOnlineReq stockOnlineReq) {
        this.stockOnlineReq = stockOnlineReq;
    }
}
