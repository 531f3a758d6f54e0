/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor of the AMap 3D map SDK (the SDK's jar
 * needs native libraries for its map): a marker or location icon, either a bitmap or a drawable
 * resource id.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }
}
