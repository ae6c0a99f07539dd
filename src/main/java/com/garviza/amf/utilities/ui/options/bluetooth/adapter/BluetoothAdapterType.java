/*
 * Names two device list kinds, which the Bluetooth items adapter stores.
 */
package com.garviza.amf.utilities.ui.options.bluetooth.adapter;

public enum BluetoothAdapterType {
    PAIRED_DEVICES, AVAILABLE_DEVICES
}
