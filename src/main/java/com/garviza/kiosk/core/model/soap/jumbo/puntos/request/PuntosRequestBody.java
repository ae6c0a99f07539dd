/*
 * Body level of the outgoing SOAP request. PuntosRequestEnvelop holds it as "soapenv:Body", and it
 * holds the single GetCustomerInfo operation element, which is omitted when null.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "soap:Body")
public class PuntosRequestBody {

    @Element(name = "loy:getCustomerInfo", required = false)
    private GetCustomerInfo getCustomerInfo;

    public GetCustomerInfo getGetCustomerInfo() {
        return getCustomerInfo;
    }

    public void setGetCustomerInfo(GetCustomerInfo getCustomerInfo) {
        this.getCustomerInfo = getCustomerInfo;
    }
}
