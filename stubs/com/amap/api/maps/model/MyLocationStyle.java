/*
 * Stand-in for com.amap.api.maps.model.MyLocationStyle of the AMap 3D map SDK (the real location
 * dot is drawn by the GL renderer). The stand-in map draws no location dot, so the style is only
 * kept.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and show the position, without moving the camera. */
    public static final int LOCATION_TYPE_SHOW = 0;

    private BitmapDescriptor icon;
    private int type;
    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
