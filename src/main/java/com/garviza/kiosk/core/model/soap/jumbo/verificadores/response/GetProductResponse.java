/*
 * Holds one product record read from the respuestaReturn element of the verificador reply, with
 * every value kept as text. The getters replace missing values with fixed defaults, so callers can
 * still show a record when the service sent no product data. facConsumo and pum have no default
 * and return null when absent.
 */
package com.garviza.kiosk.core.model.soap.jumbo.verificadores.response;

import org.simpleframework.xml.Element;

public class GetProductResponse {

    @Element(name = "nombre", required = false)
    private String description;

    @Element(name = "facConsumo", required = false)
    private String facConsumo;

    @Element(name = "medida", required = false)
    private String medida;

    @Element(name = "medidaPum", required = false)
    private String medidaPum;

    @Element(name = "precio", required = false)
    private String price;

    @Element(name = "pum", required = false)
    private String pum;

    @Element(name = "referencia", required = false)
    private String referencia;

    /**
     * A reply without nombre yields the text "Producto no valido" rather than null.
     */
    public String getDescription() {
        if (description != null) {
            return description;
        }
        return "Producto no valido";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFacConsumo() {
        return facConsumo;
    }

    public void setFacConsumo(String facConsumo) {
        this.facConsumo = facConsumo;
    }

    /**
     * Returns an empty string rather than null when medida is absent, and the medidaPum and
     * referencia getters do the same.
     */
    public String getMedida() {
        if (medida != null) {
            return medida;
        }
        return "";
    }

    public void setMedida(String medida) {
        this.medida = medida;
    }

    public String getMedidaPum() {
        if (medidaPum != null) {
            return medidaPum;
        }
        return "";
    }

    public void setMedidaPum(String medidaPum) {
        this.medidaPum = medidaPum;
    }

    /**
     * The default is the string "0", not a number, so a caller that parses it gets zero when
     * precio is missing.
     */
    public String getPrice() {
        if (price != null) {
            return price;
        }
        return "0";
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPum() {
        return pum;
    }

    public void setPum(String pum) {
        this.pum = pum;
    }

    public String getReferencia() {
        if (referencia != null) {
            return referencia;
        }
        return "";
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }
}
