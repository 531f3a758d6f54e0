/*
 * Stand-in for com.amap.api.maps.AMapUtils of the AMap 3D map SDK (the SDK's jar needs native
 * libraries for its map). calculateLineDistance is the great-circle (haversine) distance.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Mean Earth radius in metres. */
    private static final double MEAN_RADIUS = 6371008.8;

    /** Distance in metres between two positions along the Earth's surface. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * MEAN_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
