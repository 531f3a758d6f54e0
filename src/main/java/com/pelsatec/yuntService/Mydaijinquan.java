/*
 * Fetches the vouchers belonging to the current shop and hands the parsed rows to
 * MydaijinquanAdapter, which builds each row. A progress dialog covers the request and is
 * dismissed on success or failure; a failure does nothing else.
 */
package com.pelsatec.yuntService;

import android.os.Bundle;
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
 * The merchant's vouchers; each row shows its QR code (MydaijinquanAdapter).
 */
public class Mydaijinquan extends BaseAct {
	ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_daijinquan);
		getTopBar("我的代金券");
		listview = (ListView) findViewById(R.id.listview);
		getData();
	}

	private void getData() {
		// Shown before the request is queued; each of the two listeners dismisses it.
		showDialog();
		String url = "http://www.vendor.example/zcw/base/bchit/queryByShop";
		url = MyTextUtils.urlPlusFoot(url);
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissDialog();
				// The rows stay local to this callback; the activity keeps no reference of its
				// own.
				ArrayList<HashMap<String, String>> data = JSON.parseObject(response,
						new TypeReference<ArrayList<HashMap<String, String>>>() {
						});
				// The adapter receives the rows, the list view and this activity.
				listview.setAdapter(new MydaijinquanAdapter(data, listview, Mydaijinquan.this));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
}
