/*
 * Fetches the user's parks from the server each time the screen comes to the front and shows them
 * in a list. onCreate only finds the ListView. onResume calls getData, whose reply is parsed as a
 * list of string maps and bound through a new ParkManagerAdapter.
 */
package com.pelsatec.parkManager;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车位管理：我的车位与租用的车位（道闸、车位锁、导航）
 */
public class ParkManagerList extends BaseAct {

	ListView lvPark;
	ParkManagerAdapter parkManagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.park_manager_list);
		getTopBar("车位管理");
		lvPark = (ListView) findViewById(R.id.lvPark);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the list after the user returns from
		// another screen.
		getData();
	}

	private void getData() {
		String url = "http://www.parking-app.example/zcw/base/breleasepark/queryMyPark";
		url = MyTextUtils.urlPlusFoot(url);
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ArrayList<HashMap<String, String>> data = JSON.parseObject(response,
						new TypeReference<ArrayList<HashMap<String, String>>>() {
						});
				// A new adapter is built for each reply. A failed request does nothing, so the
				// previous adapter, or an empty list on first load, stays in place.
				parkManagerAdapter = new ParkManagerAdapter(data, lvPark, ParkManagerList.this);
				lvPark.setAdapter(parkManagerAdapter);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
}
