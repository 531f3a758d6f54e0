/*
 * Shows the details of one parking spot, read from the shared ParkDetail.instance map, and lets
 * the user rent it or navigate to it. onCreateView binds the views, builds seven weekday labels,
 * and then calls getData to fill everything from the detail map. getData also starts an
 * asynchronous Volley request for the spot's images, whose response fills list and reveals the
 * picture row that opens an image pager. startAMapNavi reads its coordinates from the same
 * detailMap, so it relies on getData having run in onCreateView first.
 */
package com.pelsatec.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.photo.ImagePagerActivity;
import com.zaldavan.utils.AMapUtil;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.login.Login;
import com.pelsatec.util.OpenExternalMapAppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParkInfoFragment extends Fragment {
	TextView tvXiaoqu,tvStatus,tvDistance,tvAddressDes,tvCheWei,tvType,tvMoneyshi,tvMoneyyue,tvPlate,tvTime,tvMode,tvNum;
	RelativeLayout rlWeek,rlSubmit,rlPic;
	TextView tvPic;
	LinearLayout linWeek,linMode,linPlate,linNum;
	RatingBar mSmallRatingBar;
	ImageView ivNavi;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.park_info_fragment, container, false);
		rlSubmit = (RelativeLayout) view.findViewById(R.id.rlSubmit);
		rlPic = (RelativeLayout) view.findViewById(R.id.rlPic);
		// The picture row stays hidden unless the image response reports at least one image.
		rlPic.setVisibility(View.GONE);
		tvPic = (TextView) view.findViewById(R.id.tvPic);
		rlSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty client key means no user is signed in, so the tap goes to Login instead
				// of the ParkRent screen.
				if(MyTextUtils.isEmpty(PathConfig.clientkey)){
				Intent mIntent = new Intent(getActivity(),
						Login.class);
				startActivity(mIntent);
				}else{
					Intent intent = new Intent(getActivity(), ParkRent.class);
					startActivity(intent);	
				}
				
			}
		});
		ivNavi=(ImageView)view.findViewById(R.id.ivNavi);
		ivNavi.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				startAMapNavi();
			}});
		linMode = (LinearLayout) view.findViewById(R.id.linMode);
		linPlate = (LinearLayout) view.findViewById(R.id.linPlate);
		linNum = (LinearLayout) view.findViewById(R.id.linNum);
		tvMode = (TextView) view.findViewById(R.id.tvMode);
		tvNum = (TextView) view.findViewById(R.id.tvNum);
		mSmallRatingBar = (RatingBar) view.findViewById(R.id.mSmallRatingBar);
		// Lets the rating bar show half stars, e.g. a STAR value of "3.5".
		mSmallRatingBar.setStepSize((float) 0.5);
		tvXiaoqu = (TextView) view.findViewById(R.id.tvXiaoqu);
		tvStatus = (TextView) view.findViewById(R.id.tvStatus);
		tvDistance = (TextView) view.findViewById(R.id.tvDistance);
		tvAddressDes = (TextView) view.findViewById(R.id.tvAddressDes);
		tvCheWei = (TextView) view.findViewById(R.id.tvCheWei);
		tvType = (TextView) view.findViewById(R.id.tvType);
		tvMoneyshi = (TextView) view.findViewById(R.id.tvMoneyshi);
		tvMoneyyue = (TextView) view.findViewById(R.id.tvMoneyyue);
		tvPlate = (TextView) view.findViewById(R.id.tvPlate);
		tvTime = (TextView) view.findViewById(R.id.tvTime);
		linWeek = (LinearLayout) view.findViewById(R.id.linWeek);
		WindowManager wm = (WindowManager) this.getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth() - 40;
		int itemWidth = (width - 6) / 7; // 宽度
		// Every label gets weight 1, so the seven labels share the row equally. The first six also
		// get a 2-pixel right margin as a gap, while the last uses layoutParams7, which has no
		// margin.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.setMargins(0, 0, 2, 0);
		LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		// Labels are created Sunday first, so index 0 is Sunday and index 6 is Saturday, matching
		// the day numbers that getData reads from WEEK.
		for (int i = 0; i < tv.length; i++) {
			tv[i] = new TextView(getActivity());
			tv[i].setGravity(Gravity.CENTER);
			tv[i].setTextColor(getResources().getColor(R.color.MountainMist));
			tv[i].setPadding(8, 15, 15, 8);
			tv[i].setTextSize(14);
			tv[i].setBackgroundColor(getResources().getColor(R.color.Mercury));
			switch (i) {
			case 0:
				tv[i].setText("周日");
				break;
			case 1:
				tv[i].setText("周一");
				break;
			case 2:
				tv[i].setText("周二");
				break;
			case 3:
				tv[i].setText("周三");
				break;
			case 4:
				tv[i].setText("周四");
				break;
			case 5:
				tv[i].setText("周五");
				break;
			case 6:
				tv[i].setText("周六");
				break;
			}
			if (i != 6) {
				tv[i].setLayoutParams(layoutParams);
			} else {
				tv[i].setLayoutParams(layoutParams7);
			}
			linWeek.addView(tv[i]);
		}
		getData();
		return view;
	}

	/**
	 * Hands the URL list and the starting position to ImagePagerActivity under the extras
	 * "image_urls" and "image_index".
	 */
	private void imageBrower(int position, ArrayList<String> urls2) {
		Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		getActivity().startActivity(intent);
	}
	/**
	 * The seven weekday labels, filled in onCreateView and recoloured in getData. A field
	 * initializer runs before onCreateView, so the array exists when the loop uses it.
	 */
	TextView[] tv = new TextView[7]; 
	/**
	 * Replaced in getData by the map from ParkDetail; startAMapNavi reads coordinates from it.
	 */
	Map<String, String> detailMap=new HashMap<String,String>();
	ArrayList<HashMap<String, String>> imgList = new ArrayList<HashMap<String, String>>();
	ArrayList<String> list = new ArrayList<String>();
	public void startAMapNavi() {
		NaviPara naviPara = new NaviPara();
		// POSITION_X and POSITION_Y must both be present and numeric: a missing key throws from
		// toString, and a non-numeric value throws from parseDouble.
		double Position_x = Double.parseDouble(detailMap.get("POSITION_X").toString());// 得到经纬度
		double Position_y = Double.parseDouble(detailMap.get("POSITION_Y").toString());
		// LatLng takes latitude first, so Y is used as latitude and X as longitude.
		LatLng mEndPosition = new LatLng(Position_y, Position_x);
		naviPara.setTargetPoint(mEndPosition);
		naviPara.setNaviStyle(0);
		
		
		
		// If either map app is installed, a chooser dialog is shown with a flag for each app and
		// the coordinates as strings. Otherwise a toast tells the user no navigation app was
		// found.
		if (AMapUtil.isInstallByread("com.baidu.BaiduMap")||AMapUtil.isInstallByread("com.autonavi.minimap")) {
			OpenExternalMapAppUtils.showDialog(
			getActivity(),
					AMapUtil.isInstallByread("com.baidu.BaiduMap"),
					AMapUtil.isInstallByread("com.autonavi.minimap"),
					""+Position_x, ""+Position_y,"");
		}else{
			ToastUtils.showSuperToastAlert(
					getActivity(),
					"您的手机没有制定的导航软件,请前往浏览器下载");
		}
	}
	/**
	 * Asks the server for the image records of the given inCode, which getData takes from
	 * PARK_IMG. The response must be a JSON array of string maps.
	 */
	private void getImg(String incode){
		String url = "http://www.parking.example/base/buploadin/queryList?inCode="+incode;
		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						String jsondata = response.toString();
						// The parsed result replaces imgList wholesale.
						imgList = JSON
								.parseObject(
										jsondata,
										new TypeReference<ArrayList<HashMap<String, String>>>() {
										});
						if(imgList.size()>0){
							for(int i=0;i<imgList.size();i++){
								// Each record's PATH is appended to the upload base address, so a
								// PATH of "a.jpg" becomes ".../upload/a.jpg".
								list.add("http://www.parking.example/upload/"+imgList.get(i).get("PATH"));
							}	
							rlPic.setVisibility(View.VISIBLE);
							rlPic.setOnClickListener(new OnClickListener(){

								@Override
								public void onClick(View v) {
									// The pager always opens at the first image.
									imageBrower(0, list);
								}});
						}else{
							rlPic.setVisibility(View.GONE);
						}
					}
				}, new Response.ErrorListener() {
					// Errors are ignored, so the picture row keeps whatever visibility it already
					// had.
					@Override
					public void onErrorResponse(VolleyError error) {
						
					}
				});
		// The request goes onto the app-wide Volley queue; the listener runs later on the main
		// thread.
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
	private void getData() {
		// ParkDetail.instance must already hold the selected spot's data before this fragment
		// builds its view.
		ParkDetail parkDetailtemp = ParkDetail.instance;
		detailMap = parkDetailtemp.getParkDetail();
		getImg(detailMap.get("PARK_IMG"));
		tvXiaoqu.setText(detailMap.get("PARK_ADDRESS"));
		tvAddressDes.setText(detailMap.get("ADDRESS"));
		if(!MyTextUtils.isEmpty(detailMap.get("STAR"))){
			mSmallRatingBar.setRating(Float.parseFloat(detailMap.get("STAR")));
		}
		
		// Empty optional fields hide their whole row instead of showing blank text.
		tvDistance.setText(detailMap.get("DISTANCE"));
		tvStatus.setText("(" + detailMap.get("CODE_PARK_TYPE_NAME") + ")");
		if (MyTextUtils.isEmpty(detailMap.get("CODE_TRAD_STATUS_NAME")))
			linMode.setVisibility(View.GONE);
		else
			tvMode.setText(detailMap.get("CODE_TRAD_STATUS_NAME"));
		tvCheWei.setText(detailMap.get("CODE_POSITION_NAME"));
		if (MyTextUtils.isEmpty(detailMap.get("NOW_PARK")))
			linNum.setVisibility(View.GONE);
		else
			tvNum.setText(detailMap.get("NOW_PARK") + "/"
					+ detailMap.get("PARKS_NUM"));
		tvType.setText("小区:" + detailMap.get("CODE_CONTROL_TYPE_NAME")+" 车位:"+detailMap.get("CODE_CONTROL_PARK_NAME"));
		// The plate is shown only when it is non-empty. A plate longer than one character is added
		// after the spot number; otherwise only the spot number appears.
		if (!MyTextUtils.isEmpty(detailMap.get("PLATE"))) {
			if (detailMap.get("PLATE").length() > 1)
				tvPlate.setText(detailMap.get("PARK_NUMBER") + " "
						+ detailMap.get("PLATE"));
			else
				tvPlate.setText(detailMap.get("PARK_NUMBER"));
		}
		try {
			// ALL_TIME "0" shows the START_TIME-END_TIME window, and any other value shows the
			// all-day text. A missing ALL_TIME throws, is swallowed, and leaves tvTime unchanged.
			if (detailMap.get("ALL_TIME").toString().equals("0"))
				tvTime.setText(detailMap.get("START_TIME") + "-"
						+ detailMap.get("END_TIME"));
			else
				tvTime.setText("全天可租");
		} catch (Exception e) {
		}
		tvMoneyshi.setText(detailMap.get("PRICE_HOUR") + "元/时");
		// When PRICE_MAX is present it replaces the plain hourly text, e.g. 5 and 30 give "5元/时
		// (30元封顶/时段)".
		if (detailMap.get("PRICE_MAX") != null) {
			tvMoneyshi.setText(detailMap.get("PRICE_HOUR") + "元/时 ("
					+ detailMap.get("PRICE_MAX") + "元封顶/时段)");
		}
		tvMoneyyue.setText(detailMap.get("PRICE_MONTH") + "元/月");
		// An ALLOW_HOUR or ALLOW_MONTH of 0 overrides the price text set above. Both values must
		// be integer strings, or parseInt throws.
		if (Integer.parseInt(detailMap.get("ALLOW_HOUR").toString()) == 0)
			tvMoneyshi.setText("不支持时租");
		if (Integer.parseInt(detailMap.get("ALLOW_MONTH").toString()) == 0)
			tvMoneyyue.setText("不支持月租");
		// WEEK is a comma list of day numbers from 0 to 6. For example, "1,3" highlights tv[1]
		// (周一) and tv[3] (周三). A value outside 0–6 throws ArrayIndexOutOfBoundsException.
		String[] bookWeek = detailMap.get("WEEK").split(",");
		for (int i = 0; i < bookWeek.length; i++) {
			int index = Integer.parseInt(bookWeek[i]);
			tv[index].setBackgroundColor(getResources().getColor(R.color.MayaBlue));
			tv[index].setTextColor(getResources().getColor(R.color.white));
		}
	}
}
