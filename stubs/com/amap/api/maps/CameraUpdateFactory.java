/*
 * Stand-in for com.amap.api.maps.CameraUpdateFactory of the AMap 3D map SDK (the real map is
 * GL-rendered); makes the one kind of camera update the app uses.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
