/*
 * String keys shared across the module for printer settings and for device address and device name
 * extras.
 */
package com.garviza.amf.utilities.utils;

public interface UtilitiesCustomTags {
    String PRINTER_LANGUAGE = "PRINTER_LANGUAGE";
    String PRINTER_MODEL = "PRINTER_MODEL";

    String EXTRA_DEVICE_ADDRESS = "device_address";
    String EXTRA_DEVICE_NAME = "device_name";
}
