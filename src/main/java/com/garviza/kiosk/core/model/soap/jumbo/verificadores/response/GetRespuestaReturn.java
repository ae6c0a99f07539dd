/*
 * Maps the respuestaResponse element of the verificador reply, which holds the single product
 * record found in its respuestaReturn child.
 */
package com.garviza.kiosk.core.model.soap.jumbo.verificadores.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "respuestaResponse", strict = false)
public class GetRespuestaReturn {


    /**
     * This is null after reading when respuestaReturn is absent, and strict=false lets any other
     * children be skipped.
     */
    @Element(name = "respuestaReturn", required = false)
    private GetProductResponse productResponse;

    public GetProductResponse getProductResponse() {
        return productResponse;
    }

    public void setProductResponse(GetProductResponse productResponse) {
        this.productResponse = productResponse;
    }
}
