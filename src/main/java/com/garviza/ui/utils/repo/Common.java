package com.garviza.ui.utils.repo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The type Common.
 */
public class Common {

    /**
     * Gets date.
     *
     * @param formatDateAndHour the format date and hour
     * @param currentLocale     the current locale
     * @return the date
     */
    public static String getDate(@NonNull String formatDateAndHour, @NonNull Locale currentLocale) {
        // A new formatter is built on every call because SimpleDateFormat instances are not safe
        // to share across threads.
        Date newDate = new Date();
        return new SimpleDateFormat(formatDateAndHour, currentLocale).format(newDate);
    }

    /**
     * Gets time stamp.
     *
     * @return the time stamp
     */
    public static String getTimeStamp() {
        // Whole seconds since the epoch, truncated and not rounded: 1234567 ms gives "1234".
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    /**
     * Gets imei.
     *
     * @param context the context
     * @return the imei
     */
    public static String getIMEI(@NonNull Context context) {
        // Below API 26 (O) only getDeviceId exists; from O on, getImei is used instead.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? getTelephonyManager(context).getDeviceId() : getTelephonyManager(context).getImei();
    }

    /**
     * Gets meid.
     *
     * @param context the context
     * @return the meid
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getMEID(@NonNull Context context) {
        // Callable only on API 26 and up, as the annotation requires.
        return getTelephonyManager(context).getMeid();
    }

    /**
     * Gets telephony manager.
     *
     * @param context the context
     * @return the telephony manager
     */
    private static TelephonyManager getTelephonyManager(@NonNull Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Get Mac Address
     *
     * @return string mac address
     */
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    public static String getMACAddress(Context context) {
        // Taken from the application context so the service is not tied to the caller's lifetime.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        String macAddress = wInfo.getMacAddress();
        // When no MAC is available a readable message is returned instead of null, so the result
        // is not always a MAC address.
        return macAddress == null ? "Device doesn't have mac address or wi-fi is disabled" : macAddress;
    }

    /**
     * Get Ip Address in Wifi
     *
     * @return string ip address
     */
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        return Formatter.formatIpAddress(wInfo.getIpAddress());
    }

    /**
     * Hide keyboard.
     *
     * @param activity the activity
     * @param view     the view
     */
    public static void hideKeyboard(@NonNull Activity activity, @NonNull View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hide keyboard.
     *
     * @param fragment the fragment
     * @param view     the view
     */
    public static void hideKeyboard(@NonNull Fragment fragment, @NonNull View view) {
        // The fragment must be attached here, since its activity supplies the input method
        // service.
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sort map by value, ejem greater number to smaller.
     *
     * @param <K> the type parameter
     * @param <V> the type parameter
     * @param map the map
     * @return the map
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(
            @NonNull Map<K, V> map) {
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        // The sort is stable, so entries with equal values keep the map's original iteration
        // order.
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                // o2 is compared to o1, so the order is descending: {a=1, b=3, c=2} becomes b, c,
                // a.
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        // A LinkedHashMap keeps the sorted insertion order, which a plain HashMap would lose.
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
