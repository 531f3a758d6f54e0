/*
 * Wraps a map SDK location client in a shared instance that takes a single high-accuracy fix on
 * request. startSingleLocate applies the shared option and starts the client. A fix with error
 * code 0 is posted to a Handler, converted to a PositionEntity and handed to the registered
 * listener, after which the client is stopped. setOnLocationGetListener must be called before a
 * fix arrives. onDestroy releases the client and clears the instance, so the next getInstance
 * builds a new one.
 */
package com.pelsatec.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 简单的高德定位封装类
 * 
 */
public class LocationTask implements AMapLocationListener,
		OnLocationGetListener {

	/**
	 * Static and shared with the instance; each constructor rebuilds it and onDestroy sets it to
	 * null.
	 */
	private static AMapLocationClientOption locationOption = null;
	private static LocationTask mLocationTask;
	private AMapLocationClient locationClient = null;
	private OnLocationGetListener mOnLocationGetListener;
	private RegeocodeTask mRegecodeTask;

	private LocationTask(Context context) {
		locationClient = new AMapLocationClient(context.getApplicationContext());
		locationOption = new AMapLocationClientOption();
		locationOption
				.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationClient.setLocationListener(this);

		// The reverse-geocode task reports back to this object, whose listener callbacks below do
		// nothing.
		mRegecodeTask = new RegeocodeTask(context);
		mRegecodeTask.setOnLocationGetListener(this);
	}

	/**
	 * Until onDestroy, only the first context passed is used; later calls return the same instance.
	 */
	public static LocationTask getInstance(Context context) {
		if (mLocationTask == null) {
			mLocationTask = new LocationTask(context);
		}
		return mLocationTask;
	}

	/**
	 * 开始定位
	 */
	public void startSingleLocate() {
		// Once-location mode makes the client deliver one fix per start; the option is reapplied
		// on every call so the setting takes effect.
		locationOption.setOnceLocation(true);
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();// 启动定位
	}

	/**
	 * 销毁获取地址
	 */
	public void onDestroy() {
		if (locationClient != null) {
			locationClient.onDestroy();// 销毁定位客户端。
			locationClient = null;
			locationOption = null;
			mLocationTask = null;// 下次 getInstance 重新创建
		}
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		// Only fixes with error code zero are forwarded; null or failed fixes are dropped without
		// notifying the listener.
		if (loc != null) {
			if (loc.getErrorCode() == 0) {
				// Posting through the handler delivers the result on the thread whose looper the
				// handler was bound to when this object was created.
				Message msg = mHandler.obtainMessage();
				msg.obj = loc;
				msg.what = 1;
				mHandler.sendMessage(msg);

			}
		}
	}

	/**
	 * A Handler built without a looper binds to the looper of the thread that constructs this
	 * object.
	 */
	Handler mHandler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				AMapLocation loc = (AMapLocation) msg.obj;
				PositionEntity entity = new PositionEntity();
				entity.latitue = loc.getLatitude();
				entity.longitude = loc.getLongitude();
				entity.city = loc.getCity();
				entity.cityCode = loc.getCityCode();
				entity.province = loc.getProvince();
				if (!TextUtils.isEmpty(loc.getAddress())) {
					// Strips every occurrence of the province text from the address, e.g. province
					// "P" and address "P X Road" give " X Road".
					entity.address = loc.getAddress().toString().replace(loc.getProvince().toString(), "");
				}
				mOnLocationGetListener.onLocationGet(entity);
				// Stops the client once the single fix has been delivered.
				locationClient.stopLocation();
				break;
			}
		}
	};

	@Override
	public void onLocationGet(PositionEntity entity) {

	}

	@Override
	public void onRegecodeGet(PositionEntity entity) {

	}

	public void setOnLocationGetListener(
			OnLocationGetListener onGetLocationListener) {
		mOnLocationGetListener = onGetLocationListener;
	}
}
