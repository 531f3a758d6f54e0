/*
 * Stand-in for com.amap.api.maps.model.animation.Animation of the AMap 3D map SDK (the real one
 * animates a marker in the GL renderer). A marker's animation ends at once: the marker's view takes
 * the end state. runOn is the stand-in Marker's way in.
 */
package com.amap.api.maps.model.animation;

import android.view.View;

public abstract class Animation {
    long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void runOn(View view) {
        end(view);
    }

    abstract void end(View view);
}
