/*
 * Stand-in for com.amap.api.maps.model.animation.Animation of the AMap 3D map SDK (the real one
 * animates a marker in the GL renderer). A marker's animation ends at once: the listener hears the
 * start, the marker's view takes the end state, the listener hears the end. runOn is the stand-in
 * Marker's way in.
 */
package com.amap.api.maps.model.animation;

import android.view.View;

public abstract class Animation {
    long duration;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void runOn(View view) {
        if (listener != null) {
            listener.onAnimationStart();
        }
        end(view);
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    abstract void end(View view);

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
