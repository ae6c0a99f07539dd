/*
 * Root type for reading the SOAP reply. Simple XML maps the Header element to a String and the
 * Body to PuntosResponseBody, through which the getCustomerInfoResult text is reached.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class PuntosResponseEnvelop {

    // Has no getter or setter, so its value is never exposed.
    @Element(name ="Header", required = false)
    private String header;
    @Element(name = "Body", required = false)
    private PuntosResponseBody body;

    public PuntosResponseBody getBody() {
        return body;
    }

    public void setBody(PuntosResponseBody body) {
        this.body = body;
    }
}
