package com.garviza.amf.utilities.data.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Asks the location service named serviceName (Context.LOCATION_SERVICE) for one GPS fix.
 */
public class GPSControl implements LocationListener {

    private LocationManager locationManager;
    private GPSCallback callback;

    public GPSControl(Context context, GPSCallback callback, String serviceName) {
        this.callback = callback;
        this.locationManager = (LocationManager) context.getSystemService(serviceName);
    }

    public void requestLocationLookUp() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.error(0);
            return;
        }
        try {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
            callback.error(1);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.getLocation(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        locationManager.removeUpdates(this);
        callback.error(0);
    }

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
}
