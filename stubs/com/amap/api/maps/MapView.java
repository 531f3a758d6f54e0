/*
 * Stand-in for com.amap.api.maps.MapView of the AMap 3D map SDK. The real view draws the map with
 * OpenGL and native libraries, which the Robolectric host lacks, so this is a plain FrameLayout.
 * Its first child holds, in order, the ground (a plain coloured view), the marker layer (one
 * ImageView per marker, placed by the map's projection) and the AMap logo, the third child that
 * the app's screens hide. getMap() returns the AMap that keeps camera, markers and listeners.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.camera";
    final FrameLayout markerLayer;
    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout inner = new FrameLayout(context);
        View ground = new View(context);
        ground.setBackgroundColor(0xFFE9E5DC);
        markerLayer = new MarkerLayer(context);
        TextView logo = new TextView(context);
        logo.setText("高德地图");
        inner.addView(ground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inner.addView(markerLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inner.addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAMERA)) {
            double[] c = savedInstanceState.getDoubleArray(KEY_CAMERA);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4])));
        }
    }

    /** Nothing to resume: there is no renderer. */
    public void onResume() {
    }

    /** Nothing to pause: there is no renderer. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA,
                new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Places each marker's view so that its anchor sits on the marker's projected position. */
    private final class MarkerLayer extends FrameLayout {
        MarkerLayer(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Marker marker = (Marker) child.getTag();
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = p.x - Math.round(marker.getOptions().getAnchorU() * w);
                int y = p.y - Math.round(marker.getOptions().getAnchorV() * h);
                child.layout(x, y, x + w, y + h);
            }
        }
    }
}
