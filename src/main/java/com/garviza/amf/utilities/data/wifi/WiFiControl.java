package com.garviza.amf.utilities.data.wifi;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.RequiresPermission;

import com.garviza.amf.utilities.utils.Utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class WiFiControl {

    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    private DhcpInfo dhcpInfo;

    private Context context;

    public WiFiControl(Context context) {
        this.context = context;

        // The Wi-Fi details are read once here, so every getter below reports the connection as it
        // was when this object was built, not as it is now.
        wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        dhcpInfo = wifiManager.getDhcpInfo();
    }

    /**
     * Turns on Wi-Fi if currently turned off.
     */
    public void turnOnWifi() {
        wifiManager.setWifiEnabled(true);
    }

    /**
     * Turns off Wi-Fi if currently turned on.
     */
    public void turnOffWifi() {
        wifiManager.setWifiEnabled(false);
    }

    /**
     * Returns whether the active network is a Wi-Fi network.
     *
     * @return true if the active network is Wi-Fi, false otherwise.
     */
    public boolean isWifiOn() {
        // This looks up the service on the given context, not the application context used for the
        // WifiManager.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // Returns false when there is no active network at all, as well as when the active network
        // is not Wi-Fi.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Gets the WiFi Network name.
     *
     * @return the network name
     */
    public String getWiFiNetworkName() {
        // Removes every double quote, including any inside the name, so "Home" becomes Home.
        return wifiInfo.getSSID().replaceAll("\"","");
    }

    /**
     * Gets the WiFi IP address.
     *
     * @return the address
     */
    public String getWifiIPAddress() {
        return Utils.intToIp(wifiInfo.getIpAddress());
    }

    /**
     * Gets the MAC Address of this device.
     *
     * @return the address
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    public String getMacAddress() {
        // Only an interface named wlan0, in any letter case, is read. The first match decides the
        // result.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // If wlan0 exists but has no hardware address, the result is an empty string
                // rather than the fallback below.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter prints a Byte as an unsigned 8-bit value, so -1 gives FF. The
                    // bytes {0x0A, 0x1B} build "0A:1B:".
                    res1.append(String.format("%02X:", b));
                }

                // Drops the trailing colon, so "0A:1B:" becomes "0A:1B". The guard covers an empty
                // address array.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fixed value is returned when no wlan0 interface is found or when listing the
        // interfaces throws.
        return "02:00:00:00:00:00";
    }

    /**
     * Gets the router's MAC address.
     *
     * @return the router's Mac Address
     */
    public String getWifiRouterMacAddress() {
        return wifiInfo.getBSSID();
    }

    /**
     * Gets the gateway's IP address.
     *
     * @return the address
     */
    public String getGatewayAddress() {
        return Utils.intToIp(dhcpInfo.gateway);
    }
}
