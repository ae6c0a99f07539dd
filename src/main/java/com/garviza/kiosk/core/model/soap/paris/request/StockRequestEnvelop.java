/*
 * Root of the outgoing stock SOAP request, nesting soapenv:Envelope, soapenv:Body,
 * onl:OnlineStockRequestEBM, DataArea and onl1:stock_online_req. Its namespace list declares all
 * four prefixes that the nested classes spell out in their element names.
 */
package com.garviza.kiosk.core.model.soap.paris.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * onl and onl1 are distinct namespaces: the EBM element uses onl and the inner query element uses
 * onl1, so swapping them would move each element into the other namespace.
 */
@NamespaceList({
        @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "onl", reference = "http://www.cencosud.corp/DSCL_OmniChannel_INT2336/OnlineStockEBM"),
        @Namespace(prefix = "ebm", reference = "http://xmlns.cencosud.corp/Core/EBM/Common/EBM"),
        @Namespace(prefix = "onl1", reference = "http://www.cencosud.corp/DSCL_OmniChannel_INT2336/OnlineStockInputMessage")
})
@Root(name = "soapenv:Envelope")
public class StockRequestEnvelop {

    @Element(name = "soapenv:Body", required = false)
    private StockRequestBody body;

    public StockRequestBody getBody() {
        return body;
    }

    public void setBody(StockRequestBody body) {
        this.body = body;
    }
}
