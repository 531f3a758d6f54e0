package com.pelsatec.ui;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.model.LatLng;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.utils.AMapUtil;
import com.pelsatec.util.OpenExternalMapAppUtils;

import java.util.HashMap;
import java.util.Map;

public class NaviAct extends BaseAct {
	private LatLng mEndPosition;
	/**
	 * Chooses the info endpoint in getData: 0, 1 or 2.
	 */
	int type;
	Map<String, String> detailMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "type" extra arrives as a string; a non-numeric value throws NumberFormatException
		// here.
		type = Integer.parseInt(getIntent().getExtras().getString("type"));
		getData(getIntent().getExtras().getString("code"));
	}

	private void getData(String code) {
		String url = null;
		// Any other type leaves url null.
		switch (type) {
		case 0:
			url = "http://www.parking-app.example/base/breleasepark/info?code=" + code;
			break;
		case 1:
			url = "http://www.parking-app.example/base/bbusinesspark/info?code=" + code;
			break;
		case 2:
			url = "http://www.parking-app.example/bside/parkingInfo?code=" + code;
			break;

		}
		// The response callback runs on the main thread, so startAMapNavi can show UI directly.
		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						String jsondata = response.toString();
						// Any parse failure, including a missing or non-numeric coordinate, is
						// swallowed and no navigation is offered.
						try {
							detailMap = JSON.parseObject(jsondata,
									new TypeReference<Map<String, String>>() {
									});
							// type 2 wraps the details in a "data" field
							if (2 == type) {
								detailMap = JSON.parseObject(detailMap
										.get("data"),
										new TypeReference<Map<String, String>>() {
										});
							}
							// POSITION_X is used as longitude and POSITION_Y as latitude; LatLng
							// takes latitude first.
							Double longitude = Double.parseDouble(detailMap
									.get("POSITION_X"));
							Double latitude = Double.parseDouble(detailMap
									.get("POSITION_Y"));
							mEndPosition = new LatLng(latitude, longitude);
							startAMapNavi();
						} catch (Exception e) {
						}
					}
				}, new Response.ErrorListener() {
					// Network errors are ignored, so the screen simply stays without a
					// destination.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

	public void startAMapNavi() {
		// Navigation is offered only if at least one of the two map app packages is installed.
		if (AMapUtil.isInstallByread("com.baidu.BaiduMap")
				|| AMapUtil.isInstallByread("com.autonavi.minimap")) {
			// The two flags tell the dialog which apps to list; the coordinates are passed as
			// strings, longitude before latitude.
			OpenExternalMapAppUtils.showDialog(NaviAct.this,
					AMapUtil.isInstallByread("com.baidu.BaiduMap"),
					AMapUtil.isInstallByread("com.autonavi.minimap"),
					"" + mEndPosition.longitude, "" + mEndPosition.latitude, "");
		} else {
			ToastUtils.showSuperToastAlert(NaviAct.this, "您的手机没有制定的导航软件,请前往浏览器下载");
		}

	}
}
