/*
 * Stand-in for com.amap.api.location.AMapLocationClient of the AMap location SDK. The real client
 * locates with the device's GPS, Wi-Fi and cell towers and AMap's servers, which the Robolectric
 * host lacks. This one answers with the host's last known fix from LocationManager (GPS, then
 * network, as the option's mode allows; a test or the start command sets it through Robolectric's
 * ShadowLocationManager), delivered to the listener on the main thread: once, or every interval
 * while started. Without a fix the listener gets an AMapLocation with an error code: 12 when
 * location permission is refused, 13 when no provider has a fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.onceLocation) {
                started = false;
            } else {
                main.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(locate);
        started = true;
        main.post(locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation result = new AMapLocation("");
        try {
            Location fix = null;
            if (option.mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null && option.mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (fix != null) {
                return new AMapLocation(fix);
            }
            result.errorCode = 13;
        } catch (SecurityException e) {
            result.errorCode = 12;
        }
        return result;
    }
}
