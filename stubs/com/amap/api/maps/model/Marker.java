/*
 * Stand-in for com.amap.api.maps.model.Marker of the AMap 3D map SDK (the real marker is drawn by
 * the GL renderer). A marker is shown as an ImageView with its icon in the stand-in MapView's
 * marker layer; AMap.addMarker makes that view and passes it to the constructor (a stand-in
 * detail), and a click on it reaches the map's OnMarkerClickListener. Animations end at once.
 */
package com.amap.api.maps.model;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final MarkerOptions options;
    private final ImageView view;
    private Object object;
    private Animation animation;

    public Marker(MarkerOptions options, ImageView view) {
        this.options = options;
        this.view = view;
        view.setTag(this);
        if (options.icon != null && options.icon.bitmap != null) {
            view.setImageBitmap(options.icon.bitmap);
        } else if (options.icon != null) {
            view.setImageResource(options.icon.resId);
        }
    }

    public LatLng getPosition() {
        return options.position;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.runOn(view);
        return true;
    }

    /** Takes the marker off the map. */
    public void remove() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
