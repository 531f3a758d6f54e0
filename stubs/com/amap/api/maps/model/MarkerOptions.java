/*
 * Stand-in for com.amap.api.maps.model.MarkerOptions of the AMap 3D map SDK (the SDK's jar needs
 * native libraries for its map): position, icon and anchor of a marker to add. The anchor is the
 * point of the icon, in fractions of its width and height, that sits on the position (AMap's
 * default: middle of the bottom edge).
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    /** A flat marker lies on the map; the stand-in map is never tilted, so it looks the same. */
    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
