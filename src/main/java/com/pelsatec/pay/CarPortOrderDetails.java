/*
 * Loads one rental order by the code passed in the intent, shows its details and the user's
 * balance, and pays it by balance or WeChat. The calls run as a chain: onCreate calls getOrder,
 * whose success calls getYue. getYue picks the default payment method from the order's PAY_MONEY,
 * so it must not run before data is set. One progress dialog spans both requests: getOrder shows
 * it, and getYue's reply or either error closes it. pay sends whichever method was chosen last,
 * either by default or by tapping a row.
 */
package com.pelsatec.pay;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 租用订单详情及支付（extra code：订单编号）。余额够付时默认余额支付，否则微信支付。
 */
public class CarPortOrderDetails extends BaseAct {
	TextView tvOrderNumber, tvXiaoqu, tvPlate, tvTime, tvStatus;
	TextView tvTotalMoney, tvPayedMoney, tvPayMoney, tvYue;
	ImageView ivduihao_yue, ivWechat;
	RelativeLayout rlYue, rlWechat, rlSubmit;
	/**
	 * Stays on balance until getYue or a tap changes it; pay reads it to set payType.
	 */
	boolean isUseYue = true;
	String code;
	HashMap<String, String> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carport_order_detail);
		getTopBar("支付租用订单");
		// If the extra is missing, code is null and is appended to the query as the text null.
		code = getIntent().getStringExtra("code");
		initView();
		getOrder();
	}

	private void initView() {
		tvOrderNumber = (TextView) findViewById(R.id.tvOrderNumber);
		tvXiaoqu = (TextView) findViewById(R.id.tvXiaoqu);
		tvPlate = (TextView) findViewById(R.id.tvPlate);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvStatus = (TextView) findViewById(R.id.tvStatus);
		tvTotalMoney = (TextView) findViewById(R.id.tvTotalMoney);
		tvPayedMoney = (TextView) findViewById(R.id.tvPayedMoney);
		tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
		tvYue = (TextView) findViewById(R.id.tvYue);
		ivduihao_yue = (ImageView) findViewById(R.id.ivduihao_yue);
		ivWechat = (ImageView) findViewById(R.id.ivWechat);
		rlYue = (RelativeLayout) findViewById(R.id.rlYue);
		rlYue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose(true);
			}
		});
		rlWechat = (RelativeLayout) findViewById(R.id.rlWechat);
		rlWechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose(false);
			}
		});
		rlSubmit = (RelativeLayout) findViewById(R.id.rlSubmit);
		rlSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
	}

	/**
	 * Keeps the two check marks opposite each other and in step with isUseYue.
	 */
	private void choose(boolean yue) {
		isUseYue = yue;
		ivduihao_yue.setVisibility(yue ? View.VISIBLE : View.GONE);
		ivWechat.setVisibility(yue ? View.GONE : View.VISIBLE);
	}

	/**
	 * 查询订单详情
	 */
	private void getOrder() {
		showDialog();
		String url = MyTextUtils.urlPlusAndFoot("https://www.parkpay.example/zcw/trad/order/queryByCode?code=" + code);
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				data = JSON.parseObject(response, new TypeReference<HashMap<String, String>>() {});
				// A reply without CODE counts as failure: its info text is shown, the screen
				// closes, and getYue is never reached.
				if (data.get("CODE") == null) {
					dismissDialog();
					ToastUtils.showSuperToastAlert(getApplicationContext(), data.get("info"));
					finish();
					return;
				}
				tvOrderNumber.setText(data.get("CODE"));
				tvXiaoqu.setText(data.get("PARK_ADDRESS") + " " + data.get("PARK_NUMBER"));
				tvPlate.setText(data.get("PLATE"));
				tvTime.setText(data.get("CODE_RENT_TYPE_NAME") + " " + data.get("BEGIN_TIME") + " 至 " + data.get("END_TIME"));
				tvStatus.setText(data.get("CODE_ORDER_STATUS_NAME"));
				tvTotalMoney.setText("¥" + data.get("MONEY"));
				tvPayedMoney.setText("¥" + data.get("PAYED_MONEY"));
				tvPayMoney.setText("¥" + data.get("PAY_MONEY"));
				// Called only here, after data is filled, because getYue reads PAY_MONEY from it.
				getYue();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

	/**
	 * 查询余额
	 */
	private void getYue() {
		String url = MyTextUtils.urlPlusFoot("https://www.parkpay.example/zcw/trad/tradcount/queryCount");
		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissDialog();
				Map<String, String> tempMap = JSON.parseObject(response, new TypeReference<Map<String, String>>() {});
				tvYue.setText(tempMap.get("MONEY") + "元");
				// Both MONEY and PAY_MONEY must be numeric text, or parsing throws. For example, a
				// balance of 30.5 against PAY_MONEY 20 gives 30.5 >= 20, so balance is selected; a
				// balance of 10 selects WeChat. Equal amounts select balance.
				choose(Double.parseDouble(tempMap.get("MONEY")) >= Double.parseDouble(data.get("PAY_MONEY")));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
			}
		});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

	/**
	 * 支付
	 */
	private void pay() {
		showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("clientkey", PathConfig.clientkey);
		params.put("orderCode", code);
		// The method is sent as the string yue or weChatPay, matching isUseYue at the moment of
		// the tap.
		params.put("payType", isUseYue ? "yue" : "weChatPay");
		Request<JSONObject> request = new VolleyCommonPost("https://www.parkpay.example/zcw/trad/order/pay",
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						dismissDialog();
						ToastUtils.showSuperToastAlert(getApplicationContext(), response.optString("info"));
						// The server's info text is shown either way. The screen closes only when
						// status is true, so a failed payment can be retried.
						if (response.optBoolean("status")) {
							finish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure shows a fixed retry message and leaves the screen
						// open.
						dismissDialog();
						ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
					}
				}, params);
		ApplicationController.getInstance().addToRequestQueue(request);
	}
}
