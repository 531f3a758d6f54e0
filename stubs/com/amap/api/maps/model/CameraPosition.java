/*
 * Stand-in for com.amap.api.maps.model.CameraPosition of the AMap 3D map SDK (the SDK's jar needs
 * native libraries for its map): where the camera looks, at which zoom, tilt and bearing.
 */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
