/*
 * Centers an AMap view on the device's current location, then loads nearby private spaces and
 * business lots from two endpoints. Each result is added both as a map marker and as a list row.
 * Both requests append to one data list, with a parallel flags list for each row's type, so index
 * i in data and in flags always describes the same place. Each marker stores its row index, so a
 * marker tap and a list tap both reach open with that index. The MapView gets each lifecycle call
 * forwarded.
 */
package com.pelsatec.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.pelsatec.buy.CarPortListAdapter;
import com.pelsatec.buy.ParkDetail;
import com.pelsatec.buy.ParkDetailMain;
import com.pelsatec.util.Constants;
import com.pelsatec.widget.location.GDLocationUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 买车位：定位后在地图和列表中显示附近的私家车位和商业停车场，点选后打开车位详情。
 */
public class Map4Buy extends BaseAct implements AMap.OnMarkerClickListener {
	MapView mapView;
	AMap aMap;
	ListView listview;
	CarPortListAdapter adapter;
	/**
	 * Shared by the adapter and the markers. Rows are only appended, never removed, so an index
	 * stored on a marker stays valid.
	 */
	ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
	ArrayList<Integer> flags = new ArrayList<Integer>(); // 每行的车位标志：0 私家车位，1 商业停车场

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map4buy);
		getTopBar("附近车位");
		mapView = (MapView) findViewById(R.id.map);
		// MapView needs each activity lifecycle call forwarded, starting here and continuing in
		// onResume, onPause and onDestroy.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		aMap.setOnMarkerClickListener(this);
		listview = (ListView) findViewById(R.id.listview);
		// The adapter reads this same data list object, so notifyDataSetChanged after appending is
		// enough to show new rows.
		adapter = new CarPortListAdapter(data, Constants.ParkingType_Private, listview, this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(position);
			}
		});
		// Init comes before the location request, and both data requests are sent only after a
		// location arrives.
		GDLocationUtil.init(this);
		GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
			@Override
			public void result(AMapLocation location) {
				// Zoom level 15, with no tilt and no bearing.
				aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
						new LatLng(location.getLatitude(), location.getLongitude()), 15, 0, 0)));
				// The same lon and lat query goes to both endpoints. Their replies may arrive in
				// either order, so private and business rows can interleave in data.
				String query = "?lon=" + location.getLongitude() + "&lat=" + location.getLatitude();
				getData("http://www.parking-app.example/base/breleasepark/queryNearby" + query, Constants.ParkingType_Private);
				getData("http://www.parking-app.example/base/bbusinesspark/queryNearby" + query, Constants.ParkingType_Business);
			}
		});
	}

	private void getData(String url, final int flag) {
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// fastjson parses the reply as a list of String maps, and each map needs
				// POSITION_X and POSITION_Y.
				ArrayList<HashMap<String, String>> list = JSON.parseObject(response,
						new TypeReference<ArrayList<HashMap<String, String>>>() {});
				for (HashMap<String, String> map : list) {
					data.add(map);
					flags.add(flag);
					// LatLng takes latitude first, so POSITION_Y goes in as latitude and
					// POSITION_X as longitude.
					Marker marker = aMap.addMarker(new MarkerOptions()
							.position(new LatLng(Double.parseDouble(map.get("POSITION_Y")), Double.parseDouble(map.get("POSITION_X"))))
							.icon(BitmapDescriptorFactory.fromResource(flag == Constants.ParkingType_Private
									? R.drawable.ic_marker_space : R.drawable.ic_marker_lot)));
					// Set after data.add, so size minus one is this row's index; the first place
					// of the first reply gets 0.
					marker.setObject(data.size() - 1);
				}
				// One refresh after the whole batch rather than one per row.
				adapter.notifyDataSetChanged();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The Integer stored by setObject unboxes to the row index. Returning true marks the click
		// as handled, so the map skips its default marker behavior.
		open((Integer) marker.getObject());
		return true;
	}

	/**
	 * 车位详情
	 */
	private void open(int position) {
		// The row and its type go into ParkDetail.instance before the screen starts, because the
		// intent carries no extras.
		ParkDetail.instance.setParkDetail(data.get(position));
		ParkDetail.instance.setParkFlag(flags.get(position));
		startActivity(new Intent(this, ParkDetailMain.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		// Forwarded so the map releases its resources along with the activity.
		super.onDestroy();
		mapView.onDestroy();
	}
}
