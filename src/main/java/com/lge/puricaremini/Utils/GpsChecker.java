/*
 * Wraps a context so callers can ask the system LocationManager, when they need to, about the GPS
 * provider alone.
 */
package com.lge.puricaremini.Utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Tells whether the GPS location provider is switched on.
 */
public class GpsChecker {
    private Context mContext;

    public GpsChecker(Context context) {
        this.mContext = context;
    }

    public boolean checkGPS() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager gives false instead of a null dereference; network-based
        // location does not count.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
