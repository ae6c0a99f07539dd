/*
 * Names the four on/off combinations of cellular and Wi-Fi connectivity.
 */
package com.garviza.amf.utilities.data.connection.data.test;

public enum ConnectionResults {
    BOTH_ON, BOTH_OFF, CELLULAR_ON_WIFI_OFF, CELLULAR_OFF_WIFI_ON
}
