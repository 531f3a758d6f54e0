/*
 * Wraps one static AMap location client in one-shot mode. init must run before getCurrentLocation,
 * which installs a listener and starts locating. Only fixes with error code 0 reach the caller.
 */
package com.pelsatec.widget.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location: init once, then each getCurrentLocation hands the next fix to its
 * listener (failed fixes are dropped).
 */
public class GDLocationUtil {
	/**
	 * Shared by all callers; calling init again replaces it.
	 */
	private static AMapLocationClient client;

	public static void init(Context context) {
		client = new AMapLocationClient(context);
		AMapLocationClientOption option = new AMapLocationClientOption();
		// Once mode stops after a single fix, so each startLocation yields at most one callback.
		option.setOnceLocation(true);
		client.setLocationOption(option);
	}

	public static void getCurrentLocation(final MyLocationListener listener) {
		client.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				// A non-zero error code is dropped, so the caller gets no callback at all for a
				// failed fix.
				if (location.getErrorCode() == 0) {
					listener.result(location);
				}
			}
		});
		client.startLocation();
	}

	public interface MyLocationListener {
		void result(AMapLocation location);
	}
}
