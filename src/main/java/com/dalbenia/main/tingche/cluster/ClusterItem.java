package com.dalbenia.main.tingche.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * One point that ClusterOverlay groups with its neighbours into a cluster marker.
 */
public interface ClusterItem {

    /**
     * Where the point sits on the map.
     */
    LatLng getPosition();

    /**
     * The layer the point belongs to (TingcheFragment's TYPE_SHARE, TYPE_ROAD, TYPE_BUSINESS).
     */
    String getClusterType();

    /**
     * The record the point stands for, handed back when its cluster is tapped.
     */
    Object getObject();
}
