/*
 * Fields are set once in the constructor and never changed, so ClusterOverlay reads the same
 * position, layer and record on every regrouping; getObject returns the stored record itself, not
 * a copy.
 */
package com.dalbenia.main.tingche.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A ClusterItem holding its position, layer type and record.
 */
public class ClusterItemImp implements ClusterItem {

    private LatLng mLatLng;
    private String mClusterType;
    private Object mObject;

    public ClusterItemImp(LatLng latLng, String clusterType, Object object) {
        mLatLng = latLng;
        mClusterType = clusterType;
        mObject = object;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public String getClusterType() {
        return mClusterType;
    }

    @Override
    public Object getObject() {
        return mObject;
    }
}
