/*
 * Stand-in for com.amap.api.maps.TextureMapView of the AMap 3D map SDK (the map drawn into a
 * TextureView). Without a GL renderer on the host both map views are the same plain view, so this
 * one is the MapView stand-in under the name the layouts use.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
