/*
 * Holds the two values sent as a JSON request body, which Gson writes under the keys "Lector" and
 * "SkuEan".
 */
package com.garviza.kiosk.core.model.rest;

import com.google.gson.annotations.SerializedName;

public class RequestJson {

    @SerializedName("Lector")
    String lector;
    @SerializedName("SkuEan")
    String skuEan;

    public RequestJson(String lector, String skuEan) {
        this.lector = lector;
        this.skuEan = skuEan;
    }
}
