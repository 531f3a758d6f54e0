/*
 * Stand-in for com.amap.api.location.AMapLocationClientOption of the AMap location SDK (the real
 * SDK needs the device and AMap's servers). The mode picks the host's providers (GPS, network or
 * both); a client without onceLocation locates again every interval while started.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    /** Milliseconds between fixes of a repeating client. */
    final long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public enum AMapLocationMode {
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors,
        /** GPS, else network. */
        Hight_Accuracy
    }
}
