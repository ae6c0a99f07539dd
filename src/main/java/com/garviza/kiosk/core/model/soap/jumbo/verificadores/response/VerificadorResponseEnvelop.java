package com.garviza.kiosk.core.model.soap.jumbo.verificadores.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soapenv:Envelope")
public class VerificadorResponseEnvelop {

    @Element(name = "Header", required = false)
    private String header;
    @Element(name = "Body", required = false)
    private VerificadorResponseBody body;

    public VerificadorResponseBody getBody() {
        return body;
    }
}
