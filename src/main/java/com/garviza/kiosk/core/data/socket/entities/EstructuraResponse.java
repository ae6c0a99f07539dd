/*
 * Holds the fields of a response: a code, a message, a product description, three integer prices
 * and further display fields. setResponse fills a subset of them from a ResponseJson, copying the
 * code, the message and the description first. The three prices are copied inside a try block
 * whose failures are only logged, so a failure leaves the later prices at their earlier values,
 * which are 0 for a new object. sku, unit, image name, promotion indicator and date are set only
 * through their own setters.
 */
package com.garviza.kiosk.core.data.socket.entities;

import android.util.Log;

import com.garviza.kiosk.core.model.rest.ResponseJson;

import java.io.Serializable;

public class EstructuraResponse implements Serializable {

    private String sku;
    private String codResponse;
    private String descResponse;
    private String descProduct;
    private int priceNormal;
    private int priceVigente;
    private int priceCencosud;
    private String unidMedida;
    private String nameImage;
    private String indicatorPromocion;
    private String dateResponse;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getCodResponse() {
        return codResponse;
    }

    public void setCodResponse(String codResponse) {
        this.codResponse = codResponse;
    }

    public String getDescResponse() {
        return descResponse;
    }

    public void setDescResponse(String descResponse) {
        this.descResponse = descResponse;
    }

    public String getDescProduct() {
        return descProduct;
    }

    public void setDescProduct(String descProduct) {
        this.descProduct = descProduct;
    }

    public int getPriceNormal() {
        return priceNormal;
    }

    public void setPriceNormal(int priceNormal) {
        this.priceNormal = priceNormal;
    }

    public int getPriceVigente() {
        return priceVigente;
    }

    public void setPriceVigente(int priceVigente) {
        this.priceVigente = priceVigente;
    }

    public int getPriceCencosud() {
        return priceCencosud;
    }

    public void setPriceCencosud(int priceCencosud) {
        this.priceCencosud = priceCencosud;
    }

    public String getUnidMedida() {
        return unidMedida;
    }

    public void setUnidMedida(String unidMedida) {
        this.unidMedida = unidMedida;
    }

    public String getNameImage() {
        return nameImage;
    }

    public void setNameImage(String nameImage) {
        this.nameImage = nameImage;
    }

    public String getIndicatorPromocion() {
        return indicatorPromocion;
    }

    public void setIndicatorPromocion(String indicatorPromocion) {
        this.indicatorPromocion = indicatorPromocion;
    }

    public String getDateResponse() {
        return dateResponse;
    }

    public void setDateResponse(String dateResponse) {
        this.dateResponse = dateResponse;
    }

    /**
     * A null responseJson throws before any field is set.
     */
    public EstructuraResponse setResponse(ResponseJson responseJson) {
        this.setCodResponse(String.valueOf(responseJson.getCodRespuesta()));
        this.setDescResponse(responseJson.getMensajeRespuesta());
        this.setDescProduct(responseJson.getDescripcionProducto());
        // If any of these calls throws, the prices after it are skipped while those before it keep
        // their new values; the error is logged under the tag EstructuraResponse and the method
        // still returns this.
        try {
            this.setPriceNormal(responseJson.getPrecioNormal());
            this.setPriceVigente(responseJson.getPrecioVigente());
            this.setPriceCencosud(responseJson.getPrecioCencosud());
        }catch (Exception e){
            Log.e("EstructuraResponse",e.toString());
        }
         // Returning this lets callers chain the fill with further setter calls.
         return this;
    }

}
