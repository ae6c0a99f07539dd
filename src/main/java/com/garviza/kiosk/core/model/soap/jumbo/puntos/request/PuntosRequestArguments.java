/*
 * Argument block of the customer info request, nested under GetCustomerInfo as the
 * "RequestArguments" element. Each of the thirteen fields is a String written as a child element
 * of the same name. A field left null produces no element, and callers must supply dates and
 * numbers already formatted as text. The @Root name "DataArea" applies only when this class is
 * serialized on its own; when nested, the field annotation in GetCustomerInfo names the element.
 * On reading, strict = false lets unknown child elements pass without error.
 */
package com.garviza.kiosk.core.model.soap.jumbo.puntos.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "DataArea")
public class PuntosRequestArguments {

    /**
     * Every field uses required = false, so an instance with only some setters called still
     * serializes, and input that lacks any of these elements does not fail to read.
     */
    @Element(name = "approvalNumber", required = false)
    private String approvalNumber;
    @Element(name = "business", required = false)
    private String business;
    /**
     * Stored as a String with no parsing or validation, so the date format sent is whatever the
     * caller sets.
     */
    @Element(name = "businessDate", required = false)
    private String businessDate;
    @Element(name = "cashierId", required = false)
    private String cashierId;
    @Element(name = "clientId", required = false)
    private String clientId;
    @Element(name = "clientTypeId", required = false)
    private String clientTypeId;
    /**
     * The origin fields are separate elements from businessDate, posNumber and storeNumber, and
     * nothing here copies one set into the other, so each must be set on its own.
     */
    @Element(name = "originBusinessDate", required = false)
    private String originBusinessDate;
    @Element(name = "originPosNumber", required = false)
    private String originPosNumber;
    @Element(name = "originSite", required = false)
    private String originSite;
    @Element(name = "posNumber", required = false)
    private String posNumber;
    @Element(name = "storeNumber", required = false)
    private String storeNumber;
    @Element(name = "transactionDate", required = false)
    private String transactionDate;
    @Element(name = "transactionNumber", required = false)
    private String transactionNumber;

    public String getPosNumber() {
        return posNumber;
    }

    public void setPosNumber(String posNumber) {
        this.posNumber = posNumber;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientTypeId() {
        return clientTypeId;
    }

    public void setClientTypeId(String clientTypeId) {
        this.clientTypeId = clientTypeId;
    }

    public String getOriginBusinessDate() {
        return originBusinessDate;
    }

    public void setOriginBusinessDate(String originBusinessDate) {
        this.originBusinessDate = originBusinessDate;
    }

    public String getOriginPosNumber() {
        return originPosNumber;
    }

    public void setOriginPosNumber(String originPosNumber) {
        this.originPosNumber = originPosNumber;
    }

    public String getOriginSite() {
        return originSite;
    }

    public void setOriginSite(String originSite) {
        this.originSite = originSite;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
