/*
 * Root of the stock reply as read by Simple XML, running from soap:Envelope down through Body,
 * OnlineStockResponseEBM and DataArea to stock_online_resp.
 */
package com.garviza.kiosk.core.model.soap.paris.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Unlike the inner classes, the root keeps Simple XML's default strict mode, so an envelope child
 * other than Body makes reading fail.
 */
@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class StockResponseEnvelop {

    @Element(name = "Body", required = false)
    private StockResponseBody body;

    public StockResponseBody getBody() {
        return body;
    }

    public void setBody(StockResponseBody body) {
        this.body = body;
    }
}
