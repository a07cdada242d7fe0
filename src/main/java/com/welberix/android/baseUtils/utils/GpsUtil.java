/*
 * Caches the device's newest last-known position in a process-wide singleton. getLngAndLat must be
 * called with an Activity to refresh it. The getters only return what it last stored and never
 * start a location request.
 */
package com.welberix.android.baseUtils.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Last known device position. Without location permission or a fix, both values stay 0.
 */
public final class GpsUtil {

    private static GpsUtil sInstance;
    private double latitude;
    private double longitude;

    private GpsUtil() {
    }

    public static synchronized GpsUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GpsUtil();
        }
        return sInstance;
    }

    public void getLngAndLat(Activity activity) {
        // Needs fine or coarse permission. With neither, it returns before touching the cached
        // values.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the newest fix by timestamp across enabled providers, so a gps fix at time
                // 1000 loses to a network fix at 1500.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Permission can be revoked between the check and this call. In that case the old
            // values stay.
            return;
        }
        // With no fix from any provider, the previous coordinates stay in place.
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
