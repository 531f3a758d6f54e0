package com.dalbenia.main.tingche.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the items of one map layer into clusters and shows one marker per cluster, with the item
 * count on the renderer's background. Items closer to a cluster's centre than clusterSize pixels (at
 * the current zoom) join that cluster. The overlay keeps the caller's item list, so refilling that
 * list and calling updateClusters regroups it.
 * <p>
 * It sets no camera listener of its own: the map has one, the caller's, which calls updateClusters
 * when the camera stops.
 */
public class ClusterOverlay {

    private AMap mAMap;
    private Context mContext;
    private List<ClusterItem> mClusterItems;
    private List<Cluster> mClusters = new ArrayList<>();
    private int mClusterSize;
    private ClusterRender mClusterRender;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Markers are drawn on the next pass of the main thread, so a renderer set right after
     * construction is used for them.
     */
    private Runnable mDraw = new Runnable() {
        @Override
        public void run() {
            assignClusters();
            addClusterToMap();
        }
    };

    /**
     * @param clusterSize the cluster radius in pixels
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mClusterItems = clusterItems;
        mClusterSize = clusterSize;
        mContext = context;
        updateClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
    }

    /**
     * Regroups the items for the current zoom and redraws the markers.
     */
    public void updateClusters() {
        mMainHandler.removeCallbacks(mDraw);
        mMainHandler.post(mDraw);
    }

    /**
     * Takes this overlay's markers off the map; nothing is drawn afterwards.
     */
    public void onDestroy() {
        mMainHandler.removeCallbacks(mDraw);
        removeMarkers();
        mClusters.clear();
    }

    private void assignClusters() {
        removeMarkers();
        mClusters.clear();
        double clusterDistance = mAMap.getScalePerPixel() * mClusterSize;
        for (ClusterItem clusterItem : mClusterItems) {
            Cluster cluster = getCluster(clusterItem, clusterDistance);
            if (cluster == null) {
                cluster = new Cluster(clusterItem.getPosition());
                mClusters.add(cluster);
            }
            cluster.addClusterItem(clusterItem);
        }
    }

    /**
     * The first cluster whose centre lies within distance metres of the item, or null.
     */
    private Cluster getCluster(ClusterItem clusterItem, double distance) {
        for (Cluster cluster : mClusters) {
            if (AMapUtils.calculateLineDistance(cluster.getCenterLatLng(), clusterItem.getPosition()) < distance) {
                return cluster;
            }
        }
        return null;
    }

    private void addClusterToMap() {
        for (Cluster cluster : mClusters) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(getClusterView(cluster.getClusterCount())))
                    .position(cluster.getCenterLatLng());
            Marker marker = mAMap.addMarker(markerOptions);
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
    }

    private void removeMarkers() {
        for (Cluster cluster : mClusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
    }

    /**
     * The marker's face: the count (left out for a single item) on the renderer's background.
     */
    private TextView getClusterView(int num) {
        TextView textView = new TextView(mContext);
        if (num > 1) {
            textView.setText(String.valueOf(num));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        if (mClusterRender != null) {
            Drawable drawable = mClusterRender.getDrawAble(num);
            textView.setBackground(drawable);
        }
        return textView;
    }
}
