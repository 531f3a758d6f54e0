/*
 * Requests a single high-accuracy AMap location fix and reports it through the MyLocationListener
 * callback. Each call builds its own client on the application context, and that client is
 * destroyed inside its own callback.
 */
package com.simascaffold.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zaldavan.core.ApplicationController;

/**
 * One AMap location fix on demand.
 */
public class GDLocationUtil {

    public interface MyLocationListener {
        void result(AMapLocation location);
    }

    /**
     * Asks for one fix and hands a successful one to the listener; a failed fix is dropped.
     */
    public static void getCurrentLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(ApplicationController.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode makes the client deliver one fix and stop, so the listener fires at most once
        // per call.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is destroyed before the result is checked, so a failed fix still
                // releases it; only error code 0 reaches the listener.
                client.onDestroy();
                if (location != null && location.getErrorCode() == 0) {
                    listener.result(location);
                }
            }
        });
        client.startLocation();
    }
}
