package com.garviza.kiosk.core.model.soap.jumbo.verificadores.request;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The EAN to look up, written as the text of ver:cargaEan.
 */
@Root(strict = false)
public class VerificadorRequestArguments {

    @Text(required = false)
    private String ean;

    public void setEan(String ean) {
        this.ean = ean;
    }
}
