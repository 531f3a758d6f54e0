/*
 * Stand-in for com.amap.api.maps.model.animation.AlphaAnimation of the AMap 3D map SDK (the real
 * one runs in the GL renderer): fades a marker from/to the given alpha; ends at once.
 */
package com.amap.api.maps.model.animation;

import android.view.View;

public class AlphaAnimation extends Animation {
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.toAlpha = toAlpha;
    }

    @Override
    void end(View view) {
        view.setAlpha(toAlpha);
    }
}
