/*
 * Root of the outgoing SOAP request: the object handed to Simple XML to produce the envelope,
 * body, getCustomerInfo and RequestArguments tree.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Writes xmlns declarations for the soapenv and loy prefixes on the root element, and the prefixed
 * element names in the nested classes depend on them.
 */
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv"),
        @Namespace(reference = "http://LoyaltyServiceWS.cencosud.ws.com", prefix = "loy")
})
@Root(strict = true, name = "soapenv:Envelope")
public class PuntosRequestEnvelop {

    @Element(name="soapenv:Body", required = false)
    private PuntosRequestBody body;

    public PuntosRequestBody getBody() {
        return body;
    }

    public void setBody(PuntosRequestBody body) {
        this.body = body;
    }
}
