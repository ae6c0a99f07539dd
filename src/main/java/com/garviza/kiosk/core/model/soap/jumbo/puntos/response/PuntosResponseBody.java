/*
 * Body of the SOAP reply as read by Simple XML, holding the getCustomerInfoResponse element.
 * strict = false skips any other body children, and the field stays null when that element is
 * absent.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(strict = false,name = "Body")
public class PuntosResponseBody {

    /**
     * Attaches the loy namespace to this element itself.
     */
    @Element(name = "getCustomerInfoResponse", required = false)
    @Namespace(reference = "http://LoyaltyServiceWS.cencosud.ws.com" , prefix = "loy")
    private GetCustomerResponse getCustomerResponse;

    public GetCustomerResponse getGetCustomerResponse() {
        return getCustomerResponse;
    }

    public void setGetCustomerResponse(GetCustomerResponse getCustomerResponse) {
        this.getCustomerResponse = getCustomerResponse;
    }
}
