/*
 * Stand-in for com.amap.api.maps.Projection of the AMap 3D map SDK (the real one asks the GL
 * renderer). Converts positions to MapView pixels with the Web-Mercator projection of
 * AMap's tiles: the world is 256 * 2^zoom pixels wide and the camera's target sits at the centre
 * of the map view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    private static double y(double latitude, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng position) {
        CameraPosition c = map.getCameraPosition();
        double size = worldSize(c.zoom);
        double px = x(position.longitude, size) - x(c.target.longitude, size) + map.view.getWidth() / 2.0;
        double py = y(position.latitude, size) - y(c.target.latitude, size) + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }
}
