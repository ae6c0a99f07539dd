/*
 * Holds the result of one stock lookup: a response code and message, the desc_art and desc_local
 * descriptions, the sku and ean, and a list of stock entries read into TableStock. Every value
 * stays as text, and each one is null when its element is missing from the reply.
 */
package com.garviza.kiosk.core.model.soap.paris.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "stock_online_resp", strict = false)
public class StockResponseInfo {

    /**
     * The code is read as text, and nothing here checks or converts it, so callers decide what
     * counts as success.
     */
    @Element(name = "cod_resp", required = false)
    private String codResp;

    @Element(name = "msg_resp", required = false)
    private String msgResp;

    @Element(name = "desc_art", required = false)
    private String descArt;

    @Element(name = "desc_local", required = false)
    private String descLocal;

    @Element(name = "sku", required = false)
    private String sku;

    @Element(name = "ean", required = false)
    private String ean;

    /**
     * Inline, so stock entries sit directly under stock_online_resp with no wrapper element.
     * Optional like the other fields: a reply with only a code and message has no stock entries.
     */
    @ElementList(entry = "stock", inline = true, required = false)
    private List<TableStock> listStock;


    public String getCodResp() {
        return codResp;
    }

    public void setCodResp(String codResp) {
        this.codResp = codResp;
    }

    public String getMsgResp() {
        return msgResp;
    }

    public void setMsgResp(String msgResp) {
        this.msgResp = msgResp;
    }

    public String getDescArt() {
        return descArt;
    }

    public void setDescArt(String descArt) {
        this.descArt = descArt;
    }

    public String getDescLocal() {
        return descLocal;
    }

    public void setDescLocal(String descLocal) {
        this.descLocal = descLocal;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    /**
     * Returns null, not an empty list, when the reply had no stock elements, so callers must check
     * before iterating.
     */
    public List<TableStock> getListStock() {
        return listStock;
    }

    public void setListStock(List<TableStock> listStock) {
        this.listStock = listStock;
    }
}
