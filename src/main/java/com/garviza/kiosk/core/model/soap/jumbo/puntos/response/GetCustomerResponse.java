/*
 * Reply operation element. Simple XML reads the getCustomerInfoResult child as plain text, and any
 * parsing of that text is left to the caller.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.response;

import org.simpleframework.xml.Element;

public class GetCustomerResponse {

    @Element(name = "getCustomerInfoResult", required = false)
    private String infoResult;

    public String getInfoResult() {
        return infoResult;
    }

    public void setInfoResult(String infoResult) {
        this.infoResult = infoResult;
    }
}
