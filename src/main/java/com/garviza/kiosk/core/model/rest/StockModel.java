/*
 * Describes one entry of the "Stock" array in a product lookup reply, parsed by Gson into the text
 * fields color, sku, talla and notaCredito and the int counters antiguedad, stockActual,
 * stockAnterior and ventas. ResponseJson holds a list of these entries. The constructor sets only
 * three text fields, so code that builds an entry by hand must call the setters for the counters,
 * which otherwise stay 0.
 */
package com.garviza.kiosk.core.model.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class StockModel {

    /**
     * The key read is "Atiguedad", exactly as spelled, and antiguedad stays 0 when the reply lacks
     * that key.
     */
    @SerializedName("Atiguedad")
    @Expose
    private int antiguedad;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("NotaCredito")
    @Expose
    private String notaCredito;
    @SerializedName("Sku")
    @Expose
    private String sku;
    @SerializedName("StockActual")
    @Expose
    private int stockActual;
    @SerializedName("StockAnterior")
    @Expose
    private int stockAnterior;
    @SerializedName("Talla")
    @Expose
    private String talla;
    @SerializedName("Ventas")
    @Expose
    private int ventas;
    /**
     * Has the same role as in ResponseJson: it is filled only by setAdditionalProperty and
     * returned by reference from getAdditionalProperties.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Sets only color, sku and talla, leaving notaCredito null and every int field 0 until its
     * setter runs.
     */
    public StockModel(String color, String sku, String talla) {
        this.color = color;
        this.sku = sku;
        this.talla = talla;
    }

    public int getAntiguedad() {
        return antiguedad;
    }

    public void setAntiguedad(int antiguedad) {
        this.antiguedad = antiguedad;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNotaCredito() {
        return notaCredito;
    }

    public void setNotaCredito(String notaCredito) {
        this.notaCredito = notaCredito;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getStockActual() {
        return stockActual;
    }

    public void setStockActual(int stockActual) {
        this.stockActual = stockActual;
    }

    public int getStockAnterior() {
        return stockAnterior;
    }

    public void setStockAnterior(int stockAnterior) {
        this.stockAnterior = stockAnterior;
    }

    public String getTalla() {
        return talla;
    }

    public void setTalla(String talla) {
        this.talla = talla;
    }

    public int getVentas() {
        return ventas;
    }

    public void setVentas(int ventas) {
        this.ventas = ventas;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
