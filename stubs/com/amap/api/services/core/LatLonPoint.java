/*
 * Stand-in for com.amap.api.services.core.LatLonPoint of the AMap search SDK (the real SDK asks
 * AMap's servers, which are outside this build): a position in degrees.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
