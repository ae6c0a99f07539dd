/*
 * Wraps the optional ver:cargaEan argument element inside the ver:respuesta request element, which
 * VerificadorRequestBody places under the SOAP body.
 */
package com.garviza.kiosk.core.model.soap.jumbo.verificadores.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ver:respuesta", strict = false)
public class GetProductInfo {

    /**
     * Simple XML binds through this annotated field, so the differing accessor names have no
     * effect on the XML.
     */
    @Element(name = "ver:cargaEan", required = false)
    private VerificadorRequestArguments getCustomerRequestArguments;

    public VerificadorRequestArguments getVerificadorRequestArguments() {
        return getCustomerRequestArguments;
    }

    public void setVerificadorRequestArguments(VerificadorRequestArguments verificadorRequestArguments) {
        this.getCustomerRequestArguments = verificadorRequestArguments;
    }
}
