/*
 * Loads the vouchers on sale into a list and shows a running total at the bottom. The rows live in
 * the static data list, which is handed to BuydaijinquanAdapter. changeBottom is static, so it can
 * recompute tvTotal from that list after any row's buyNum changes. A progress dialog covers the
 * request.
 */
package com.pelsatec.yuntService;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Vouchers on sale: the rows' counts ("buyNum", set by BuydaijinquanAdapter) and the total at the bottom.
 */
public class Buydaijinquan extends BaseAct {
	/**
	 * Public and static: changeBottom reads it, and each response replaces it.
	 */
	public static ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
	/**
	 * Static so the static changeBottom can write it; onCreate must have set it before
	 * changeBottom runs.
	 */
	static TextView tvTotal;
	ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_daijinquan);
		getTopBar("购买代金券");
		listview = (ListView) findViewById(R.id.listview);
		tvTotal = (TextView) findViewById(R.id.tvTotal);
		getData();
	}

	private void getData() {
		// Dismissed in both the success and the error listener.
		showDialog();
		String url = "http://www.vendor.example/zcw/base/bchit/queryList";
		url = MyTextUtils.urlPlusFoot(url);
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissDialog();
				// Replacing the shared list drops any counts set on the previous rows.
				data = JSON.parseObject(response, new TypeReference<ArrayList<HashMap<String, String>>>() {
				});
				listview.setAdapter(new BuydaijinquanAdapter(data, listview, Buydaijinquan.this));
				// Run once after loading, so the bottom shows 0.00 until a row gets a buyNum.
				changeBottom();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

	/** Shows the total of the chosen vouchers: the sum of MONEY x buyNum. */
	public static void changeBottom() {
		double total = 0;
		for (HashMap<String, String> row : data) {
			// Rows without buyNum are not chosen and add nothing.
			if (row.get("buyNum") != null) {
				// Example: MONEY 5 with buyNum 2 plus MONEY 10 with buyNum 1 gives 20.
				total = total + Double.parseDouble(row.get("MONEY")) * Integer.parseInt(row.get("buyNum"));
			}
		}
		// #0.00 keeps two decimals and a leading zero, e.g. 20 shows ¥20.00 and 0.5 shows ¥0.50.
		tvTotal.setText("合计: ¥" + new DecimalFormat("#0.00").format(total));
	}
}
