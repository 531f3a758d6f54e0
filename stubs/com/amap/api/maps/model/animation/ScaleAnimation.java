/*
 * Stand-in for com.amap.api.maps.model.animation.ScaleAnimation of the AMap 3D map SDK (the real
 * one runs in the GL renderer): scales a marker from/to the given factors; ends at once.
 */
package com.amap.api.maps.model.animation;

import android.view.View;

public class ScaleAnimation extends Animation {
    private final float toX;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    void end(View view) {
        view.setScaleX(toX);
        view.setScaleY(toY);
    }
}
