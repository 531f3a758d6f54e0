/*
 * Fetches the user's licence plates into a list and, when one is tapped, posts it on the default
 * EventBus as a PlateBean and closes. onCreate sets the click handler before getPlate queues the
 * request. The response handler fills the plates list, which both the adapter and the click
 * handler index by the same position.
 */
package com.pelsatec.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.pelsatec.submit.PlateBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择车牌：列出用户的车牌，点选后以 PlateBean 发出并关闭。
 */
public class ChoosePlate extends BaseAct {
	ListView lvPlate;
	/**
	 * Plate strings in display order; the adapter is built on this same list, so a clicked
	 * position maps directly to plates.get(position).
	 */
	ArrayList<String> plates = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_plate);
		getTopBar("选择车牌");
		lvPlate = (ListView) findViewById(R.id.lvPlate);
		lvPlate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The plate reaches callers only through EventBus subscribers; finish returns
				// without setting an activity result.
				EventBus.getDefault().post(new PlateBean(plates.get(position)));
				finish();
			}
		});
		getPlate();
	}

	private void getPlate() {
		// The client key from PathConfig is appended as a query parameter.
		String url = "http://api.parking.example/base/buserplate/queryList?clientkey=" + PathConfig.clientkey;
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ArrayList<HashMap<String, String>> data = JSON.parseObject(response,
						new TypeReference<ArrayList<HashMap<String, String>>>() {});
				for (HashMap<String, String> map : data) {
					// The three parts are joined with no separator, e.g. parts A, 12 and 345 give
					// A12345.
					plates.add(map.get("PLATE1") + map.get("PLATE2") + map.get("PLATE3"));
				}
				// The adapter is attached only after the loop has filled the list, inside the
				// callback that Volley delivers on the main thread.
				lvPlate.setAdapter(new ArrayAdapter<String>(ChoosePlate.this, android.R.layout.simple_list_item_1, plates));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		// The request runs asynchronously on the app-wide queue, so the list shows nothing until
		// the response arrives.
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
}
