/*
 * Receives a JSON product lookup reply through Gson. Each annotated field is filled from the key
 * named in its @SerializedName, and the nested "Stock" array becomes a list of StockModel entries.
 * Callers read the result through the getters, while the setters and the additional-properties map
 * let code fill or extend an instance by hand. The class has an implicit no-argument constructor,
 * so a key missing from the reply leaves its int field at 0 and its String or list field null.
 */
package com.garviza.kiosk.core.model.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseJson {

    @SerializedName("CodigoRespuesta")
    @Expose
    private int codRespuesta;
    @SerializedName("DescripcionProducto")
    @Expose
    private String descripcionProducto;
    @SerializedName("DescripcionLocal")
    @Expose
    private String descripcionLocal;
    @SerializedName("MensajeRespuesta")
    @Expose
    private String mensajeRespuesta;
    /**
     * The JSON key is spelled "PrecioConcosud" while the field and its accessors use
     * precioCencosud; the reply's key must match the annotation exactly, or the value stays 0.
     */
    @SerializedName("PrecioConcosud")
    @Expose
    private int precioCencosud;
    @SerializedName("PrecioNormal")
    @Expose
    private int precioNormal;
    @SerializedName("PrecioVigente")
    @Expose
    private int precioVigente;
    @SerializedName("SkuEan")
    @Expose
    private String skuEan;
    /**
     * Each element of the "Stock" array becomes one StockModel. Callers should allow for null when
     * the reply has no "Stock" key.
     */
    @SerializedName("Stock")
    @Expose
    private List<StockModel> listStockModel;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public int getCodRespuesta() {
        return codRespuesta;
    }

    public void setCodRespuesta(int codRespuesta) {
        this.codRespuesta = codRespuesta;
    }

    public String getDescripcionProducto() {
        return descripcionProducto;
    }

    public void setDescripcionProducto(String descripcionProducto) {
        this.descripcionProducto = descripcionProducto;
    }

    public String getDescripcionLocal() {
        return descripcionLocal;
    }

    public void setDescripcionLocal(String descripcionLocal) {
        this.descripcionLocal = descripcionLocal;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public int getPrecioCencosud() {
        return precioCencosud;
    }

    public void setPrecioCencosud(int precioCencosud) {
        this.precioCencosud = precioCencosud;
    }

    public int getPrecioNormal() {
        return precioNormal;
    }

    public void setPrecioNormal(int precioNormal) {
        this.precioNormal = precioNormal;
    }

    public int getPrecioVigente() {
        return precioVigente;
    }

    public void setPrecioVigente(int precioVigente) {
        this.precioVigente = precioVigente;
    }

    public String getSkuEan() {
        return skuEan;
    }

    public void setSkuEan(String skuEan) {
        this.skuEan = skuEan;
    }

    public List<StockModel> getListStockModel() {
        return listStockModel;
    }

    public void setListStockModel(List<StockModel> listStockModel) {
        this.listStockModel = listStockModel;
    }

    /**
     * Returns the map itself, not a copy, so changes the caller makes appear in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap.put replaces any earlier value stored under the same name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
