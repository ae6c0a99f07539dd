package com.garviza.amf.utilities.ui.options.bluetooth;

/**
 * Interfaz de objeto bluetooth para capturar datos del dispositivo
 */
public interface DeviceDataCallback {
    /**
     * BluetoothOption shows these as a two-line subtitle.
     */
    public void setDeviceData(String deviceName, String macAddress);
}
