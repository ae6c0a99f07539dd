/*
 * Root of the outgoing verificador SOAP request, written by Simple XML as soapenv:Envelope, then
 * soapenv:Body, ver:respuesta and ver:cargaEan. Both prefixes are declared once on this root, so
 * the prefixed names written by the nested classes resolve.
 */
package com.garviza.kiosk.core.model.soap.jumbo.verificadores.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "ver", reference = "http://verificador.ws.topgroup.com")
})
@Root(name = "soapenv:Envelope")
public class VerificadorRequestEnvelop {

    @Element(name = "soapenv:Body", required = false)
    private VerificadorRequestBody body;

    public VerificadorRequestBody getBody() {
        return body;
    }

    public void setBody(VerificadorRequestBody body) {
        this.body = body;
    }
}
