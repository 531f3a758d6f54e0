/*
 * Stand-in for com.amap.api.maps.model.NaviPara of the AMap 3D map SDK (the SDK's jar needs native
 * libraries for its map): the target and style of a navigation the app prepares.
 */
package com.amap.api.maps.model;

public class NaviPara {
    private LatLng targetPoint;
    private int naviStyle;

    public void setTargetPoint(LatLng target) {
        targetPoint = target;
    }

    public void setNaviStyle(int style) {
        naviStyle = style;
    }
}
