/*
 * Fetches the vouchers for the current roadside payment amount and lets the user pick one. The
 * query reads the static payMoney of CarPortOrderDetails4Road. A tap writes the chosen voucher's
 * code and amount back into that class's static fields, updates its tvQuan text and linQuan
 * visibility directly, then closes.
 */
package com.pelsatec.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.pay.CarPortOrderDetails4Road;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 路边订单可用代金券：选中一张后回到支付页（chitCode、chitMoney、tvQuan、linQuan）
 */
public class VoucherList2RoadUse extends BaseAct {

	ListView lvQuan;
	/**
	 * Replaced wholesale by each response, not appended to; the adapter and the click handler both
	 * read whichever list is current.
	 */
	ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voucher_list_road);
		getTopBar("选择代金券");
		lvQuan = (ListView) findViewById(R.id.lvQuan);
		lvQuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CarPortOrderDetails4Road.chitCode = data.get(position).get("CODE");
				CarPortOrderDetails4Road.chitMoney = data.get(position).get("MONEY");
				// Shows the amount with a yuan suffix, e.g. MONEY 5 displays 5元, then makes the
				// voucher row on the payment screen visible.
				CarPortOrderDetails4Road.tvQuan.setText(data.get(position).get("MONEY") + "元");
				CarPortOrderDetails4Road.linQuan.setVisibility(View.VISIBLE);
				finish();
			}
		});
		getData();
	}

	private void getData() {
		// The current payable amount goes into the query string before MyTextUtils.urlPlusAndFoot
		// processes the URL.
		String url = "https://www.parkpay.example/zcw/trad/chit/queryByUser?payMoney=" + CarPortOrderDetails4Road.payMoney;
		url = MyTextUtils.urlPlusAndFoot(url);
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				data = JSON.parseObject(response, new TypeReference<ArrayList<HashMap<String, String>>>() {
				});
				for (HashMap<String, String> quan : data) {
					// Display-only keys are added to each row: MONEY 10 becomes 10元, and
					// MINIMUM_MONEY 50 with shop name S gives 满50元可用, two spaces, then S.
					quan.put("MONEY_TEXT", quan.get("MONEY") + "元");
					quan.put("MINIMUM_TEXT", "满" + quan.get("MINIMUM_MONEY") + "元可用  " + quan.get("SHOP_NAME"));
				}
				// SimpleAdapter binds the three keys in order to tvMoney, tvMinimum and tvEndTime;
				// END_TIME is shown exactly as received.
				lvQuan.setAdapter(new SimpleAdapter(VoucherList2RoadUse.this, data, R.layout.voucher_road_items,
						new String[]{"MONEY_TEXT", "MINIMUM_TEXT", "END_TIME"}, new int[]{R.id.tvMoney, R.id.tvMinimum, R.id.tvEndTime}));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
}
