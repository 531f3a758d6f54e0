/*
 * Map screen for picking a car park location. onCreate binds the views, sets up the AMap map, and
 * animates the camera to the current position. Each finished camera move runs a POI search within
 * 5000 m of the map centre; the results go to an AddressAdapter in lvPoiList, whose row tap sends
 * the choice back. Typing in the search box posts the text to a name query, and the matches fill
 * addressListView. Tapping a match recentres the map, which in turn starts a new POI search.
 * tvRight's text serves as the mode flag between search mode ("取消") and pick mode ("添加").
 */
package com.pelsatec.widget.location;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.pelsatec.modelv2.CommunityBeanv2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PickLocation extends BaseAct implements TextWatcher, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
	/**
	 * Set by PickLocation$$ViewBinder during ButterKnife.bind in onCreate; null before that.
	 */
	@Bind(R.id.linPick) LinearLayout linPick;
	@Bind(R.id.addressListView) ListView addressListView;
	@Bind(R.id.ivClose) ImageView ivClose;
	private MapView mapView;
	private AutoCompleteTextView searchText;
	private String city;
	private boolean isFirst = true;
	private AMap aMap;
	private UiSettings mUiSettings;
	private TextView tvRight;
	private AMapLocationClientOption mLocationOption;
	private AMapLocationClient mlocationClient;
	private ListView lvPoiList;
	private LatLonPoint point;
	private String keyWord = "";
	/**
	 * Reset to 0 by every getCommunity call, so only the first page is ever requested.
	 */
	private int currentPage = 0;
	private PoiSearch.Query query;// Poi查询条件类
	private PoiSearch poiSearch;// POI搜索
	private PoiResult poiResult; // poi返回的结果
	private Marker currentMarker;
	private String defaultAddress;
	private AMapLocation aLocation;
	public static CommunityBeanv2 toPostBean;
	public static ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so it is shared across instances; a fresh SimpleAdapter replaces it on every
	 * name-query response.
	 */
	public static SimpleAdapter adapter;
	public static TextView tvCity;
	private RelativeLayout rlCity;
	private RelativeLayout rlBack;
	private MarkerOptions markerOption;
	private List<PoiItem> poiItems;// poi数据
	private Animation centerMarker;
	private LatLonPoint lp;
	private LatLng mLatLng;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locationsource_activity);
		// Must follow setContentView so the bound ids exist; initView relies on linPick,
		// addressListView and ivClose already being set.
		ButterKnife.bind(this);
		initView(savedInstanceState);
	}

	/** 方法必须重写 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/** 方法必须重写 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/** 方法必须重写 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/** 方法必须重写 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	private void initView(Bundle savedInstanceState) {
		mapView = (MapView) findViewById(R.id.map);
		// The MapView must get onCreate, with the saved state, before getMap and before the
		// lifecycle forwarding above has any effect.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		mUiSettings = aMap.getUiSettings();
		// 自定义系统定位小蓝点
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.nil));
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setMyLocationRotateAngle(180);
		mUiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
		aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
		mUiSettings.setTiltGesturesEnabled(false);
		mUiSettings.setScaleControlsEnabled(false);
		mUiSettings.setZoomControlsEnabled(false);
		// Makes onCameraChangeFinish drive the POI search after every pan or zoom, including the
		// animated moves started from code.
		aMap.setOnCameraChangeListener(this);
		centerMarker = AnimationUtils.loadAnimation(this, R.anim.bounce_interpolator);
		// Must run before getCurrentLocation, which getLocation calls next.
		GDLocationUtil.init(this);
		getLocation();
		lvPoiList = (ListView) findViewById(R.id.lvPoiList);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {//关闭
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setOnClickListener(new View.OnClickListener() {//取消
			@Override
			public void onClick(View view) {
				// "取消" means the search list is showing: the tap switches back to pick mode and
				// hides the keyboard. When the text is already "添加", the tap does nothing.
				if (!tvRight.getText().equals("添加")) {
					tvRight.setText("添加");
					addressListView.setVisibility(View.GONE);
					linPick.setVisibility(View.VISIBLE);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				}
			}
		});
		searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
		searchText.addTextChangedListener(this);// 添加文本输入框监听事件
		searchText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets default touch handling continue, so the field still takes
				// focus and the cursor.
				searchText.setFocusable(true);
				searchText.setFocusableInTouchMode(true);
				addressListView.setVisibility(View.VISIBLE);
				linPick.setVisibility(View.GONE);
				tvRight.setText("取消");
				return false;
			}
		});
		// The screen opens in pick mode with no search list and no clear button.
		addressListView.setVisibility(View.GONE);
		ivClose.setVisibility(View.GONE);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing fires the TextWatcher: onTextChanged hides this button and
				// afterTextChanged sends a name query for the empty string.
				searchText.setText("");
			}
		});
	}

	public void getLocation() {
		GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {

			@Override
			public void result(AMapLocation location) {
				LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
				// Zoom 17, tilt 0, bearing 0; when the animation ends, onCameraChangeFinish starts
				// the first POI search at the user's position.
				aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));
			}
		});
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Every edit, including programmatic clears, sends one request with the trimmed text.
		String newText = editable.toString().trim();
		getCommunityByName(newText);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keeps the clear button visible only while the box holds text.
		if (MyTextUtils.isEmpty(s.toString())) {
			ivClose.setVisibility(View.GONE);
		} else {
			ivClose.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		if (rCode != 1000 || result == null) {// 1000 为搜索成功
			return;
		}
		List<PoiItem> data = result.getPois();
		// A new adapter per result, so the selection resets to position 0 each time.
		AddressAdapter addressAdapter = new AddressAdapter(lvPoiList, this, data);
		lvPoiList.setAdapter(addressAdapter);
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// The centre is passed as longitude then latitude strings, matching getCommunity's
		// parameter order.
		getCommunity(cameraPosition.target.longitude+"",cameraPosition.target.latitude+"","");
	}

	protected void getCommunity(String centerLongitude,String centerLatitude,String radius) {
		// The box's current text becomes the keyword, so typed text also narrows the search around
		// the map centre.
		keyWord = searchText.getText().toString().trim();
		currentPage = 0;
		query = new PoiSearch.Query(keyWord, "120300|120301|120302|120203|120100|120202|120201|120304|120303", "");//keyWord表示搜索字符串
		query.setPageSize(20);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页
		// 搜索条件内容
		lp = new LatLonPoint(Double.parseDouble(centerLatitude), Double.parseDouble(centerLongitude));
		poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		// The true flag asks AMap to sort results by distance from lp.
		poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));// 设置搜索区域为以lp点为圆心，其周围5000米范围
		// Results arrive in onPoiSearched through the listener set above; each call replaces query
		// and poiSearch.
		poiSearch.searchPOIAsyn();// 异步搜索
	}

	protected void getCommunityByName(final String name) {
		PostRequest postRequest = OkGo.post("http://api.parkservice.example/base/bbusinesspark/queryByName").tag(this).params("name", name);
		postRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(String jsondata, Call call, Response response) {
				// The body must be a JSON array of CommunityBeanv2 objects.
				List<CommunityBeanv2> tipList = JSON.parseArray(jsondata, CommunityBeanv2.class);
				final ArrayList<HashMap<String, String>> data = new ArrayList<>();
				for (int i = 0; i < tipList.size(); i++) {
					HashMap<String, String> item = new HashMap<>();
					item.put("address", tipList.get(i).getCAR_PARK_NAME());
					item.put("miaoshu", tipList.get(i).getADDRESS());
					// Stores X then Y joined by a comma, for example "116.4,39.9"; the click
					// handler splits it back.
					item.put("xy", tipList.get(i).getPOSITION_X() + "," + tipList.get(i).getPOSITION_Y());
					data.add(item);
				}
				adapter =
						new SimpleAdapter(PickLocation.this, data, R.layout.chose_address_list_item, new String[]{"address", "miaoshu"},
								new int[]{R.id.tvaddress, R.id.tvMiaoshu});
				addressListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// The listener is replaced on each response and captures this response's list, so
				// positions index the rows now shown.
				addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Part 1 (POSITION_Y) becomes latitude and part 0 longitude:
							// "116.4,39.9" gives LatLng(39.9, 116.4), the same X-is-longitude rule
							// that AddressAdapter uses.
							mLatLng = new LatLng(Double.parseDouble(data.get(position).get("xy").split(",")[1]),Double.parseDouble(data.get(position).get("xy").split(",")[0]));
							Logger.e(data.get(position).get("xy"));
							// A 1000 ms animation to zoom 18; when it ends, onCameraChangeFinish
							// searches POIs around the chosen park.
							aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, 18, 0, 0)), 1000, null);
							// Returns to pick mode the same way tapping tvRight does.
							addressListView.setVisibility(View.GONE);
							linPick.setVisibility(View.VISIBLE);
							tvRight.setText("添加");
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
						}
					});
			}
		});
	}
}
