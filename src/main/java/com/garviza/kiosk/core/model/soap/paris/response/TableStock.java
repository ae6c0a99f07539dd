/*
 * Maps one stock element inside stock_online_resp, and StockResponseInfo collects these into its
 * inline list. All seven values are plain text, so stock_ant and stock_act arrive unparsed and
 * need converting by the caller. The caller must also allow for null when an element is absent.
 */
package com.garviza.kiosk.core.model.soap.paris.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "stock", strict = false)
public class TableStock {

    @Element(name = "sku", required = false)
    private String sku;

    @Element(name = "stock_ant", required = false)
    private String stockAnt;

    @Element(name = "stock_act", required = false)
    private String stockAct;

    /**
     * The element mes_antiguedad binds to the field mesAtiguedad as it is spelled, and the
     * accessors follow the field spelling rather than the XML name.
     */
    @Element(name = "mes_antiguedad", required = false)
    private String mesAtiguedad;

    @Element(name = "talla", required = false)
    private String talla;

    @Element(name = "color", required = false)
    private String color;
    /**
     * The XML name and the field name are both nota_credito, which is why its accessors carry the
     * underscore.
     */
    @Element(name = "nota_credito", required = false)
    private String nota_credito;


    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStockAnt() {
        return stockAnt;
    }

    public void setStockAnt(String stockAnt) {
        this.stockAnt = stockAnt;
    }

    public String getStockAct() {
        return stockAct;
    }

    public void setStockAct(String stockAct) {
        this.stockAct = stockAct;
    }

    public String getMesAtiguedad() {
        return mesAtiguedad;
    }

    public void setMesAtiguedad(String mesAtiguedad) {
        this.mesAtiguedad = mesAtiguedad;
    }

    public String getTalla() {
        return talla;
    }

    public void setTalla(String talla) {
        this.talla = talla;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNota_credito() {
        return nota_credito;
    }

    public void setNota_credito(String nota_credito) {
        this.nota_credito = nota_credito;
    }
}
