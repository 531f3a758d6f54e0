/*
 * Collects the prices, a daily rentable time range, weekdays, a community-only flag and remarks
 * for a parking space listing, then posts them with the space details from SubmitParkStep01.
 * Widget listeners write choices into shared, mostly static fields such as startTime, endTime,
 * allTime and the allow flags. getRentalTime validates those fields and the visible price inputs.
 * If PickPicTools.path holds images, submitPic uploads them first and passes the returned code on
 * to submitData; otherwise submitData runs at once.
 */
package com.pelsatec.submit;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zaldavan.R;
import com.zaldavan.adapter.WeekAdapter;
import com.zaldavan.bean.WeekBean;
import com.zaldavan.core.ActivityManager;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.pelsatec.widget.photo.PickPicTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SubmitParkStep03 extends BaseAct implements View.OnClickListener {
	LinearLayout linMain, linSettingTime;
	ArrayList<String> time;
	NumberPicker nps, npe;

	@Bind(R.id.linMainShizu)
	LinearLayout linMainShizu;
	@Bind(R.id.linMainYuezu)
	LinearLayout linMainYuezu;

	private Bitmap myBitmap;
	private byte[] myByte;
	/**
	 * Sent as PRICE_MAX, and left empty when hourly rental is off.
	 */
	public String maxHourMoney = "";
	/**
	 * Image code sent as ParkImg; it stays "0" unless the upload in submitPic returns an inCode.
	 */
	public String ParkImg = "0";

	// 时租月租开关
	public static SwitchButton mSwitchButton, sb_isShizu, sb_isYuezu,sb_benxiaoqu;

	public static ArrayList<String> week = new ArrayList<String>();

	public EditText etMaxHour;
	EditText etRemarks;
	public static RelativeLayout rlShizu;
	public static RelativeLayout rlYuezu;
	public static ImageView line;
	/**
	 * These are static, so the last chosen range carries over to a later instance of this screen,
	 * and initTimeDialog positions the pickers from these values.
	 */
	public static String startTime = "00:00";
	public static String endTime = "00:00";
	public static String PriceHour = "";
	public static String PriceMonth = "";
	/**
	 * allTime starts as null, because only weeks gets "" in this declaration. initData sets
	 * allTime to "0" before any handler that reads it can run; "1" means rentable all day.
	 */
	public static String allTime, weeks = "";
	/**
	 * These "1"/"0" flags are sent as allowHour and allowMonth and follow the two rental switches.
	 */
	public static String ALLOW_HOUR = "1";
	public static String ALLOW_MONTH = "1";
	static LinearLayout linStep, linBg, linFragment;
	TextView tvSubmit;
	static LinearLayout linBack;
	RelativeLayout rlSubmit;
	public static RelativeLayout rl_Shizu_sw;
	WeekAdapter weekAdapter;
	GridView weekgridview;
	String Remarks;
	int dateFlag = 1;
	/**
	 * Sent as communityOnly; it is "1" while sb_benxiaoqu is on.
	 */
	String COMMUNITY_ONLY="0";
	ArrayList<String> list = new ArrayList<String>();
	private int picFlag = 1;

	public void onCreate(Bundle savedInstanceState) {
		
		// requestWindowFeature must run before any content is set, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.submit_park_step03);
		// Fills the @Bind fields through the generated ViewBinder, so it must follow
		// setContentView for the ids to be found.
		ButterKnife.bind(this);
		ActivityManager.getInstance().addActivity(this);
		// 第一个前面是指开始动画的布局，第2个是关闭后一个 Activity
		// 动画的相关的布局
		overridePendingTransition(R.anim.slide_left_in, R.anim.hold); // 两个参数分别表示进场动画和出场动画
		initView();
	}

	private void initView() {
		etMaxHour = (EditText) findViewById(R.id.etMaxHour);
		linBg = (LinearLayout) findViewById(R.id.linBg);
		linStep = (LinearLayout) findViewById(R.id.linStep);
		tvSubmit = (TextView) findViewById(R.id.tvSubmit);

		linBack = (LinearLayout) findViewById(R.id.linBack);
		linBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
        rlSubmit=(RelativeLayout) findViewById(R.id.rlSubmit);
        rlSubmit.setOnClickListener(this);
		weekgridview = (GridView) findViewById(R.id.weekgridview);
		

		linMain = (LinearLayout) findViewById(R.id.linMain);
		linSettingTime = (LinearLayout) findViewById(R.id.linSettingTime);
		linSettingTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.show();
			}
		});

		rlShizu = (RelativeLayout) findViewById(R.id.rlShizu);
		rlYuezu = (RelativeLayout) findViewById(R.id.rlYuezu);
		line = (ImageView) findViewById(R.id.line);
		ALLOW_HOUR = ALLOW_MONTH = "1"; // both switches start on, whatever an earlier publish left
		mSwitchButton = (SwitchButton) findViewById(R.id.sb_isAllDay);
		// The box is unchecked before its listener is attached, so this does not fire
		// onCheckedChanged; allTime gets its value in initData instead.
		mSwitchButton.setChecked(false);
		mSwitchButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						linSettingTime.setVisibility(isChecked ? View.GONE
								: View.VISIBLE);
						allTime = isChecked ? "1" : "0";
					}
				});

		sb_isYuezu = (SwitchButton) findViewById(R.id.sb_isYuezu);
		sb_isShizu = (SwitchButton) findViewById(R.id.sb_isShizu);
		// The switch is checked before its listener is attached, so the listener never runs for
		// the initial state. The flags match that state only because both were reset to "1" above.
		sb_isShizu.setChecked(true);
		sb_isShizu
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Hiding this section affects submission too: getRentalTime treats a GONE
						// section as hourly rental turned off and sends price "0".
						if (!isChecked) {
							linMainShizu.setVisibility(View.GONE);
							ALLOW_HOUR = "0";
						} else {

							linMainShizu.setVisibility(View.VISIBLE);
							ALLOW_HOUR = "1";
						}
					}
				});
		sb_isYuezu.setChecked(true);
		sb_isYuezu
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) {
							linMainYuezu.setVisibility(View.GONE);
							ALLOW_MONTH = "0";
						} else {

							linMainYuezu.setVisibility(View.VISIBLE);
							ALLOW_MONTH = "1";
						}
					}
				});
		
		sb_benxiaoqu = (SwitchButton) findViewById(R.id.sb_benxiaoqu);
		sb_benxiaoqu.setChecked(false);
		sb_benxiaoqu
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							COMMUNITY_ONLY = "1";
						} else {
							COMMUNITY_ONLY = "0";
						}
					}
				});

		// The dialog is built once and reused; linSettingTime only shows it.
		initTimeDialog();

		etRemarks = (EditText) findViewById(R.id.etRemarks);

		// Must run before any time handler, since it gives allTime its first non-null value.
		initData();
	}

	@Bind(R.id.tvTimes)
	TextView tvTimes;
	@Bind(R.id.tvzhi)
	TextView tvzhi;
	@Bind(R.id.tvTimee)
	TextView tvTimee;

	AlertDialog alertDialog;
	TextView tvDay, tvNight, tvCancle, tvCiri;

	/**
	 * Builds the time-range dialog: two pickers over quarter-hour slots, day and night presets,
	 * and OK and Cancel buttons. Picker changes update startTime and endTime immediately. Only OK
	 * copies those values to the labels on the main screen.
	 */
	void initTimeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.submit_setting_time, null);
		builder.setView(view);
		alertDialog = builder.create();

		tvCiri = (TextView) view.findViewById(R.id.tvCiri);

		TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
		tvOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With the all-day switch on, OK only closes the dialog and the labels keep their
				// earlier text.
				if (allTime.equals("0")) {
					String ss = MyTextUtils.noSpace(startTime);
					String ee = MyTextUtils.noSpace(endTime);
					// Times become HHMM integers for comparison. For example, 18:00 against 07:00
					// gives 1800-700=1100, which is not negative, so the end is shown as the next
					// day. Equal times give 0 and also count as the next day.
					int s=Integer.parseInt(ss.replace(":",""));
					int e=Integer.parseInt(ee.replace(":",""));
					int diff=s-e;
					if(diff<0){
						tvzhi.setText("-");
					}else{
						tvzhi.setText("-(次日)");
					}
					tvTimes.setText(startTime);
					tvTimee.setText(endTime);
				}

				alertDialog.dismiss();
			}
		});

		tvDay = (TextView) view.findViewById(R.id.tvDay);
		tvDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Picker index is hour*4 + quarter, so 36 is 09:00 and 68 is 17:00.
				// NumberPicker.setValue does not call the change listener, which is why startTime
				// and endTime are assigned by hand below.
				nps.setValue(36);
				npe.setValue(68);
				startTime = "09:00";
				endTime = "17:00";
               isCiri();
			}
		});

		tvNight = (TextView) view.findViewById(R.id.tvNight);
		tvNight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Index 72 is 18:00 and index 28 is 07:00, a range that crosses midnight.
				nps.setValue(72);
				npe.setValue(28);
				startTime = "18:00";
				endTime = "07:00";
				isCiri();
			}
		});

		time = new ArrayList<String>();

		// 每15分钟一个可选时间点
		for (int i = 0; i < 24; i++) {
			String s = "" + i;
			if (i < 10) {
				s = "0" + s;
			}
			time.add(s + ":00");
			time.add(s + ":15");
			time.add(s + ":30");
			time.add(s + ":45");
		}

		String[] array = new String[time.size()];
		time.toArray(array);

		nps = (NumberPicker) view.findViewById(R.id.numberPicker1);
		nps.setDisplayedValues(array);

		nps.setMinValue(0);
		nps.setMaxValue(array.length - 1);
		nps.setFocusable(false);
		// Keeps the picker's text field from taking focus, so a value can only be chosen by
		// scrolling, not typed.
		nps.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		nps.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
									  int newVal) {
				startTime = time.get(newVal);
				isCiri();
			}
		});

		npe = (NumberPicker) view.findViewById(R.id.numberPicker2);
		npe.setDisplayedValues(array);

		npe.setMinValue(0);
		npe.setMaxValue(array.length - 1);
		npe.setFocusable(false);
		npe.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		npe.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				endTime = time.get(newVal);
				isCiri();
			}
		});

		// Moves both pickers to the stored times. With the 00:00 defaults both land on index 0,
		// and a stored value not in the list leaves that picker where it is.
		String ss = MyTextUtils.noSpace(startTime);
		String ee = MyTextUtils.noSpace(endTime);
		for (int i = 0; i < time.size(); i++) {
			if (MyTextUtils.noSpace(time.get(i)).equals(ss)) {
				nps.setValue(i);
			}

			if (MyTextUtils.noSpace(time.get(i)).equals(ee)) {
				npe.setValue(i);
			}

		}
		// Back and outside touches cannot close the dialog; only OK or Cancel do.
		alertDialog.setCancelable(false);
	}

	
	/**
	 * Updates the dialog's own separator label using the same rule OK applies to the main screen:
	 * a start earlier than the end reads as same-day, anything else as next day. Does nothing in
	 * all-day mode.
	 */
	protected void isCiri() {
		if (allTime.equals("0")) {
			String ss = MyTextUtils.noSpace(startTime);
			String ee = MyTextUtils.noSpace(endTime);
			int s=Integer.parseInt(ss.replace(":",""));
			int e=Integer.parseInt(ee.replace(":",""));
			int diff=s-e;
			if(diff<0){
				tvCiri.setText("至");
			}else{
				tvCiri.setText("至(次日)");
			}
		}
	}

	/**
	 * Lists seven weekday entries, Monday to Sunday, each with a display name and a weekcode;
	 * Sunday's code is "0". getRentalTime reads the selected codes from WeekBean.week, not from
	 * this list.
	 */
	private void initData() {
		ArrayList<HashMap<String, String>> weekData = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> monday = new HashMap<String, String>();
		monday.put("NAME_C", "星期一");
		monday.put("weekcode", "1");
		weekData.add(monday);

		HashMap<String, String> tuesday = new HashMap<String, String>();
		tuesday.put("NAME_C", "星期二");
		tuesday.put("weekcode", "2");
		weekData.add(tuesday);

		HashMap<String, String> wednesday = new HashMap<String, String>();
		wednesday.put("NAME_C", "星期三");
		wednesday.put("weekcode", "3");
		weekData.add(wednesday);

		HashMap<String, String> thursday = new HashMap<String, String>();
		thursday.put("NAME_C", "星期四");
		thursday.put("weekcode", "4");
		weekData.add(thursday);

		HashMap<String, String> friday = new HashMap<String, String>();
		friday.put("NAME_C", "星期五");
		friday.put("weekcode", "5");
		weekData.add(friday);

		HashMap<String, String> saturday = new HashMap<String, String>();
		saturday.put("NAME_C", "星期六");
		saturday.put("weekcode", "6");
		weekData.add(saturday);

		HashMap<String, String> sunday = new HashMap<String, String>();
		sunday.put("NAME_C", "星期天");
		sunday.put("weekcode", "0");
		weekData.add(sunday);

		weekAdapter = new WeekAdapter(weekData, this);
		weekgridview.setAdapter(weekAdapter);
        allTime = "0";
	}

	@Override
	public void onClick(View v) {
		// Only rlSubmit is registered with this listener.
		switch (v.getId()) {
			case R.id.rlSubmit:
				getRentalTime();
				break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast. The order is: hourly price
	 * and cap if hourly is shown, monthly price if shown, at least one mode on, a confirmed time
	 * range unless all day, and at least one weekday. Then it uploads images or sends the data
	 * directly.
	 */
	private void getRentalTime() {
		Remarks = etRemarks.getText().toString().trim();
		EditText etPriceHour = (EditText) findViewById(R.id.etPriceHour);
		PriceHour = etPriceHour.getText().toString().trim();
		// Section visibility stands in for the switch state here. A hidden hourly section sends
		// price "0" and an empty cap.
		if (linMainShizu.getVisibility() == View.GONE) {
			PriceHour = 0 + "";
			maxHourMoney = "";
		} else {
			if (MyTextUtils.isEmpty(PriceHour)) {
				ToastUtils.showSuperToastAlert(getApplicationContext(),
						"时租价格不能为空");
				return;
			}

			if (MyTextUtils.isEmpty(etMaxHour.getText() + "")) {
				ToastUtils.showSuperToastAlert(getApplicationContext(),
						"时租封顶价格不能为空");
				return;
			} else {
				maxHourMoney = etMaxHour.getText() + "";
			}
		}
		EditText etPriceMonth = (EditText) findViewById(R.id.etPriceMonth);
		PriceMonth = etPriceMonth.getText().toString().trim();
		if (linMainYuezu.getVisibility() == View.GONE) {
			PriceMonth = 0 + "";
		} else {
			if (MyTextUtils.isEmpty(PriceMonth)) {
				ToastUtils.showSuperToastAlert(getApplicationContext(), "月租价格不能为空");
				return;
			}
		}

		// Reached only after each shown section passed its checks, so this case means both modes
		// are off.
		if (linMainYuezu.getVisibility() == View.GONE
				&& linMainShizu.getVisibility() == View.GONE) {
			ToastUtils.showSuperToastAlert(getApplicationContext(),
					"请填写必要的价格和时间信息，且时租和月租至少允许一个");
		} else {

			if (allTime.equals("0")) {
				// OK writes an HH:MM time into tvTimes, which never contains 设置, so this blocks
				// submission until a range has been confirmed at least once.
				if (tvTimes.getText().toString().contains("设置")) {
					ToastUtils.showSuperToastAlert(getApplicationContext(),
							"请点击选择租用时间段");
					return;
				}
			} else {
				// All-day listings send 00:00 for both ends, whatever the pickers show.
				startTime = "00:00";
				endTime = "00:00";
			}

			if (WeekBean.week.size() > 0) {
				// Each code gets a leading comma and the first comma is then stripped. For
				// example, codes 1 and 3 give ",1,3" and then "1,3".
				weeks = "";
				for (String s : WeekBean.week) {
					weeks = weeks + "," + s;
				}

				if (weeks.split(",")[0].equals("")) {
					weeks = weeks.substring(1);
				}

				Log.e("提交车位_时间价格"," 日租价格:" + PriceHour + " 月租价格:" + PriceMonth + " 开始时间:"
						+ startTime + " 结束后时间:" + endTime + "  24小时可租:" + allTime + "  可租日期:" + weeks);

                // With images picked, submitData is called from the upload callback so that the
                // returned code is included. With none, ParkImg keeps its current value.
                if(PickPicTools.path.size()>0){
					submitPic();
				}else{
					submitData();
				}
			} else {
				ToastUtils.showSuperToastAlert(getApplicationContext(),
						"可租日期不能为空");
			}

		}
	}

	/**
	 * Uploads every picked image path in one multipart request under the field "files". On success
	 * the response is parsed as a list of maps, and only the first entry's inCode becomes ParkImg
	 * before submitData runs. On failure a toast is shown and no listing is sent.
	 */
	private void submitPic(){
       showDialog();
		ArrayList<File> files = new ArrayList<>();

		for (String l : PickPicTools.path) {
			files.add(new File(l));
		}

		// Tagged with this activity so OkGo can cancel the request by tag.
		OkGo.post("https://www.parking-app.example/base/bupload/upload?clientkey="
				+ PathConfig.clientkey)
				.tag(this)
				.isMultipart(true)
				.addFileParams("files", files)
				.execute(new StringCallback() {

					@Override
					public void onSuccess(String s, Call call, Response response) {
						ArrayList<HashMap<String, String>> data = JSON.parseObject(s,
								new TypeReference<ArrayList<HashMap<String, String>>>() {
								});
						ParkImg = "" + data.get(0).get("inCode");
						// The progress dialog is closed here and reopened by submitData.
						dismissDialog();
						submitData();
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						dismissDialog();
						ToastUtils.showSuperToastAlert(SubmitParkStep03.this,
								"连接服务器失败,请稍后重试!");
					}
				});

	}

	/**
	 * Posts the listing as form parameters. Space details come from the static parkInfoBean of
	 * SubmitParkStep01, which must already be filled; the rest are the values collected on this
	 * screen.
	 */
	protected void submitData() {

		showDialog();
		String url = "https://www.parking-app.example/base/breleasepark/add";

		url = MyTextUtils.urlPlusFoot(url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("Address", SubmitParkStep01.parkInfoBean.Address);
		params.put("positionX", SubmitParkStep01.parkInfoBean.positionX);
		params.put("positionY", SubmitParkStep01.parkInfoBean.positionY);
		params.put("ParkAddress", SubmitParkStep01.parkInfoBean.ParkAddress);
		params.put("CarParkCode", SubmitParkStep01.parkInfoBean.CarParkCode);
		params.put("ParkNumber", SubmitParkStep01.parkInfoBean.ParkNumber);
		params.put("Plate", SubmitParkStep01.parkInfoBean.Plate);
		params.put("CodePosition", SubmitParkStep01.parkInfoBean.CodePosition);
		params.put("parkingLockCode", SubmitParkStep01.parkInfoBean.parkingLockCode);
		params.put("Garage", SubmitParkStep01.parkInfoBean.Garage);
		params.put("PARK_LAYER", SubmitParkStep01.parkInfoBean.PARK_LAYER);
		params.put("communityOnly", COMMUNITY_ONLY);
		params.put("CodeControlType", "1875");
		params.put("CodeControlPark", "1910");

		params.put("ParkImg", ParkImg);
		params.put("Remarks", Remarks);
		params.put("allowHour", ALLOW_HOUR);
		params.put("allowMonth", ALLOW_MONTH);
		params.put("PriceHour", PriceHour);
		params.put("PriceMonth", PriceMonth);
		params.put("allTime", allTime);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		// weeks keeps its last built value, and getRentalTime rebuilds it before each call here.
		params.put("week", weeks);
		params.put("PRICE_MAX", maxHourMoney);

		Request<JSONObject> request = new VolleyCommonPost(url,
				new com.android.volley.Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						dismissDialog();
						String jsondata = response.toString();
						if (!MyTextUtils.isEmpty(jsondata)) {
							Map<String, String> message = JSON.parseObject(
									jsondata,
									new TypeReference<Map<String, String>>() {
									});


							// status is compared as the string "true"; any other value falls
							// through to the server's message.
							if (message.get("status").equals("true")) {
								dismissDialog();
								Intent intent03 = new Intent(SubmitParkStep03.this,SubmitParkSucess.class);
								startActivity(intent03);
								// Success closes every activity registered with ActivityManager,
								// after the result screen is started.
								ActivityManager.getInstance().exit();
							} else {
								dismissDialog();
								// The server's "info" text is shown and the entered data stays for
								// another try.
								ToastUtils.showSuperToastAlert(SubmitParkStep03.this,
										message.get("info"));
							}

						}
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Logger.e(error.toString());
						dismissDialog();
						ToastUtils.showSuperToastAlert(SubmitParkStep03.this,
								"连接服务器失败,请稍后重试!");
					}
				}, params);
		// Sets a 200000 ms (200 s) initial timeout, with Volley's default retry count and backoff
		// multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(200000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		ApplicationController.getInstance().addToRequestQueue(request);
	}

	/**
	 * Every finish, including the one from linBack, gets the slide-out animation;
	 * overridePendingTransition takes effect because it follows super.finish().
	 */
	@Override
	public void finish() {
		super.finish();
		// 第一个前面是指开始动画的布局，第2个是关闭的 Activity 动画的相关的布局
		overridePendingTransition(R.anim.hold,
				R.anim.slide_right_out); // 两个参数分别表示进场动画和出场动画
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
