/*
 * Stand-in for com.amap.api.location.AMapLocationListener of the AMap location SDK (the real SDK
 * needs the device and AMap's servers): receives each location result on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
