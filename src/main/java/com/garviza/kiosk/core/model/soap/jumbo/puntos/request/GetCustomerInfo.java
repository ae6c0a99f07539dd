/*
 * Operation element of the outgoing SOAP request. Simple XML writes it as "loy:getCustomerInfo"
 * inside PuntosRequestBody, wrapping the argument block. Because of required = false, a null
 * arguments field is simply omitted.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "loy:getCustomerInfo")
public class GetCustomerInfo {

    @Element(name="RequestArguments", required = false)
    private PuntosRequestArguments puntosRequestArguments;

    public PuntosRequestArguments getPuntosRequestArguments() {
        return puntosRequestArguments;
    }

    public void setPuntosRequestArguments(PuntosRequestArguments puntosRequestArguments) {
        this.puntosRequestArguments = puntosRequestArguments;
    }
}
