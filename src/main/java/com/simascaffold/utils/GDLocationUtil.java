package com.simascaffold.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zaldavan.core.ApplicationController;

/**
 * One AMap location fix on demand.
 */
public class GDLocationUtil {

    private static Context context;

    public interface MyLocationListener {
        void result(AMapLocation location);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Asks for one fix and hands a successful one to the listener; a failed fix is dropped.
     */
    public static void getCurrentLocation(final MyLocationListener listener) {
        if (context == null) {
            init(ApplicationController.getInstance());
        }
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                if (location != null && location.getErrorCode() == 0) {
                    listener.result(location);
                }
            }
        });
        client.startLocation();
    }
}
