/*
 * Carries the outcome of a license operation: a success flag, a numeric code, a message and an
 * optional LicenceModel, all set through plain setters with no validation.
 */
package com.garviza.features.license.domain.entities;

public class MsgResult {
    /**
     * Being primitives, response starts as false and code as 0 until a setter runs.
     */
    private boolean response;
    private int code;
    private String message;
    private LicenceModel licenceModel;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LicenceModel getLicenceModel() {
        return licenceModel;
    }

    public void setLicenceModel(LicenceModel licenceModel) {
        this.licenceModel = licenceModel;
    }

    /**
     * Appends the nested LicenceModel's own toString, or null when no model has been set.
     */
    @Override
    public String toString() {
        return "MsgResult called with: " +
                "response = [" + response + "], " +
                "code = [" + code + "], " +
                "message = [" + message + "], " +
                "licenceModel = [" + licenceModel + "]";
    }
}
