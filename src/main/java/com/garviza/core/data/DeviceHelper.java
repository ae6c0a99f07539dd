package com.garviza.core.data;

import android.content.Context;

import com.garviza.ui.utils.repo.Common;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device ids for the license; each is null when the device has none.
 */
public class DeviceHelper {

    public static String getIMEI(Context context) {
        return Common.getIMEI(context);
    }

    /**
     * The Wi-Fi MAC as hex digits without colons.
     */
    public static String getMac(Context context) {
        // Common answers a sentence instead of a MAC when there is none.
        String mac = Common.getMACAddress(context).replace(":", "");
        return mac.matches("[0-9A-Fa-f]{1,16}") ? mac : null;
    }

    /**
     * The MAC of the wlan0 interface, as AA:BB:CC:DD:EE:FF.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (networkInterface.getName().equalsIgnoreCase("wlan0") && address != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return mac.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
