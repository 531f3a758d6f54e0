/*
 * Lets the user pan an AMap view and returns the map centre as the picked point. The camera starts
 * at the caller's coordinates at zoom 18. The confirm button reads the current camera target and
 * returns it as longitude,latitude. Each activity lifecycle callback is forwarded to the MapView.
 */
package com.pelsatec.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

/**
 * 地图定位：地图从小区位置（extras x 经度、y 纬度）开始，移动地图使中心对准车位，确定后返回
 * position "经度,纬度" 和 address。
 */
public class MapLocation extends BaseAct {
	MapView mapView;
	AMap aMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_location);
		getTopHasRight("地图定位", "确定");
		mapView = (MapView) findViewById(R.id.map);
		// MapView must receive its own onCreate with the saved state before getMap is used.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		// LatLng takes latitude first, so extra y is latitude and x is longitude; e.g. x 120.1 and
		// y 30.2 centre on LatLng(30.2, 120.1), with tilt and bearing 0.
		aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
				Double.parseDouble(getIntent().getStringExtra("y")), Double.parseDouble(getIntent().getStringExtra("x"))), 18, 0, 0)));
		findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LatLng target = aMap.getCameraPosition().target;
				// Longitude comes first here, the reverse of LatLng order, e.g. 120.1,30.2.
				String position = target.longitude + "," + target.latitude;
				Intent data = new Intent();
				data.putExtra("address", position);
				data.putExtra("position", position);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarding keeps the map paused, resumed and destroyed in step with the activity.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
