/*
 * Body level of the verificador reply, leading from the SOAP Body to the respuestaResponse
 * element.
 */
package com.garviza.kiosk.core.model.soap.jumbo.verificadores.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class VerificadorResponseBody {

    /**
     * The empty prefix makes the verificador namespace the default namespace for this element. It
     * is the same URI that the request binds to the ver prefix.
     */
    @Element(name = "respuestaResponse", required = false)
    @Namespace(prefix = "", reference = "http://verificador.ws.topgroup.com")
    private GetRespuestaReturn getRespuestaReturn;

    public GetRespuestaReturn getGetRespuestaReturn() {
        return getRespuestaReturn;
    }

    public void setGetRespuestaReturn(GetRespuestaReturn getRespuestaReturn) {
        this.getRespuestaReturn = getRespuestaReturn;
    }
}
