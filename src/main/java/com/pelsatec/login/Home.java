/*
 * Home screen whose tiles and header areas open other screens. Every target except the buy tile
 * first checks PathConfig.clientkey and sends the user to Login when it is empty. The client key
 * stored in the "USER_INFO" preferences is copied into PathConfig on create. On every resume with
 * a stored key, the screen refetches the community list, joined into PathConfig.commuintCode, and
 * the account info, which sets PathConfig.userPhone and the JPush alias. Back needs two presses
 * within 1.5 seconds to exit.
 */
package com.pelsatec.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.mypark.MyCarPortList;
import com.pelsatec.parkManager.ParkManagerList;
import com.pelsatec.personCenter.PersonCenter;
import com.pelsatec.wallet.MyWallet;
import com.pelsatec.widget.ClickImageView;
import com.pelsatec.widget.ScanQRActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Home extends BaseAct {
	/**
	 * Time of the last back press that showed the exit hint; it is static, so it outlives this
	 * activity instance within the process.
	 */
	public static long		firstTime	= 0;
	@Bind(R.id.ivBuy)
	ClickImageView			ivBuy;
	@Bind(R.id.ivSell)
	ClickImageView			ivSell;
	@Bind(R.id.ivWallet)
	ClickImageView			ivWallet;
	@Bind(R.id.ivMyPark)
	ClickImageView			ivMyPark;
	@Bind(R.id.ivYun)
	ClickImageView			ivYun;
	@Bind(R.id.linTouxiang)
	LinearLayout			linTouxiang;

	@Bind(R.id.linSaomiao)
	LinearLayout			linSaomiao;

	private SharedPreferences	sp;
	/**
	 * Replaced wholesale by each community-list response.
	 */
	ArrayList<HashMap<String, String>>			data	= new ArrayList<HashMap<String, String>>();
	/**
	 * The push-registration result is ignored.
	 */
	private final TagAliasCallback				mAliasCallback	= new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_home);
		// Binding must follow setContentView so the generated binder can find the annotated views.
		ButterKnife.bind(this);

		sp = getSharedPreferences("USER_INFO", MODE_PRIVATE);
		String temp = sp.getString("clientkey", "");
		// Only a non-empty stored key is copied, so an empty one leaves PathConfig.clientkey
		// unchanged.
		if (!temp.equals("")) {
			PathConfig.clientkey = temp;
			// onResume runs right after onCreate and calls this again, so a first launch with a
			// stored key sends the request twice.
			getCommuintCode();
		}

		// Buying is the only tile reachable without a client key.
		ivBuy.setClickListener(new ClickImageView.ClickListener() {
			@Override
			public void onClick() {
				Intent mIntent = new Intent(Home.this, Map4Buy.class);
				startActivity(mIntent);
			}
		});
		ivSell.setClickListener(new ClickImageView.ClickListener() {
			@Override
			public void onClick() {
				if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
					Intent mIntent = new Intent(Home.this, Login.class);
					startActivity(mIntent);
				} else {
					Intent mIntent = new Intent(Home.this, MyCarPortList.class);
					startActivity(mIntent);
				}
			}
		});
		ivWallet.setClickListener(new ClickImageView.ClickListener() {
			@Override
			public void onClick() {
				if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
					Intent mIntent = new Intent(Home.this, Login.class);
					startActivity(mIntent);
				} else {
					Intent mIntent = new Intent(Home.this, MyWallet.class);
					startActivity(mIntent);
				}
			}
		});
		ivYun.setClickListener(new ClickImageView.ClickListener() {
			@Override
			public void onClick() {
				if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
					Intent mIntent = new Intent(Home.this, Login.class);
					startActivity(mIntent);
				} else {
					// Even with a key, this tile only shows a notice.
					ToastUtils.showSuperToastAlert(Home.this, "尚未开通");
				}
			}
		});
		ivMyPark.setClickListener(new ClickImageView.ClickListener() {
			@Override
			public void onClick() {
				if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
					Intent mIntent = new Intent(Home.this, Login.class);
					startActivity(mIntent);
				} else {
					Intent mIntent = new Intent(Home.this, ParkManagerList.class);
					startActivity(mIntent);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tests the stored preference, while getCurrentAccountInfo builds its URL from
		// PathConfig.clientkey, which onCreate copied from the same preference.
		if (!sp.getString("clientkey", "").equals("")) {
			getCommuintCode();
			getCurrentAccountInfo();
		}
	}

	@OnClick({ R.id.linTouxiang, R.id.linSaomiao })
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.linTouxiang:
			if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
				Intent mIntent = new Intent(this, Login.class);
				startActivity(mIntent);
			} else {
				Intent mIntent = new Intent(this, PersonCenter.class);
				startActivity(mIntent);
			}
			break;
		case R.id.linSaomiao:
			if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
				Intent mIntent = new Intent(this, Login.class);
				startActivity(mIntent);
			} else {
				Intent intent = new Intent(this, ScanQRActivity.class);
				// Request code 1 tags the scan result when it returns to this activity.
				startActivityForResult(intent, 1);
			}
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			long secondTime = System.currentTimeMillis();

			// Example: with firstTime 0, a press at 10000 ms shows the hint and stores 10000; a
			// press at 11000 (gap 1000) exits; a press at 12000 instead (gap 2000) shows the hint
			// again. Consuming the first press stops the default back handling.
			if (secondTime - firstTime > 1500) {
				Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				return true;
			} else {
				System.exit(0);
			}
		}
		// Other keys, and back when exit did not happen, fall through to the default handling.
		return super.onKeyUp(keyCode, event);
	}

	private void getCommuintCode() {
		String url = "https://www.parkingapp.example/userCommunity/queryList";
		url = MyTextUtils.urlPlusFoot(url);

		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						String jsondata = response.toString();
						dismissDialog();
						data = JSON
								.parseObject(
										jsondata,
										new TypeReference<ArrayList<HashMap<String, String>>>() {
										});
						if (data.size() > 0) {
							PathConfig.commuintCode = "";
							// Each code is put in front with a trailing comma and the last comma
							// is cut off. For codes A then B: "" → "A," → "B,A," → "B,A". A
							// missing COMMUNITY_CODE adds the text "null".
							for (HashMap<String, String> datum : data) {
								PathConfig.commuintCode = datum.get("COMMUNITY_CODE")
										+ "," + PathConfig.commuintCode;
							}
							PathConfig.commuintCode = PathConfig.commuintCode
									.substring(
											0,
											PathConfig.commuintCode.length() - 1);
						} else {
							// An empty list clears any earlier codes.
							PathConfig.commuintCode = "";
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

	private void getCurrentAccountInfo() {
		// The key is appended to the query unencoded.
		String url = "https://www.parkingapp.example/base/buser/queryBySessionCode?clientkey="
				+ PathConfig.clientkey;

		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						String jsondata = response.toString();
						Map<String, String> CurrentAccountMap = new HashMap<String, String>();
						CurrentAccountMap = JSON.parseObject(jsondata,
								new TypeReference<Map<String, String>>() {
								});

						// LOGIN_NAME becomes the user's phone; CODE becomes the JPush alias, with
						// no tags.
						PathConfig.userPhone = CurrentAccountMap
								.get("LOGIN_NAME");
						// 设置标签推送
						String Alias = CurrentAccountMap.get("CODE");
						JPushInterface.setAliasAndTags(getApplicationContext(),
								Alias, null, mAliasCallback);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}

}
