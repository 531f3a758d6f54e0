/*
 * Stand-in for com.amap.api.services.help.Tip of the AMap search SDK (the real SDK asks AMap's
 * servers, which are outside this build): an input tip, a place's name, address and position.
 * Plain fields, so it survives Hawk's (Gson) storage.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    String name;
    String address;
    private LatLonPoint point;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }
}
