/*
 * Body level of the outgoing verificador request, holding the ver:respuesta element
 * (GetProductInfo) between VerificadorRequestEnvelop and the argument element.
 */
package com.garviza.kiosk.core.model.soap.jumbo.verificadores.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "soap:Body", strict = false)
public class VerificadorRequestBody {

    /**
     * Optional, so a body with no value here is written as an empty element.
     */
    @Element(name = "ver:respuesta", required = false)
    private GetProductInfo getProductInfo;

    public GetProductInfo getGetProductInfo() {
        return getProductInfo;
    }

    public void setGetProductInfo(GetProductInfo getProductInfo) {
        this.getProductInfo = getProductInfo;
    }
}
