package com.garviza.amf.utilities.data.gps;

import android.location.Location;

/**
 * Result of one GPSControl lookup, delivered on the main thread. Error codes: 0 GPS disabled,
 * 1 location error.
 */
public interface GPSCallback {
    void getLocation(Location location);
    void error(int errorCode);
}
