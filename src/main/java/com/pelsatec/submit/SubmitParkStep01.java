/*
 * Runs the first page of a parking-space submission: it gathers the community, garage type, floor,
 * garage name, space number, owner plate, map point and photos, then moves on to SubmitParkStep03.
 * Community, garage-type and plate choices come back from other screens as EventBus events. The
 * map point and photos come back through onActivityResult, and the floor comes from a dialog built
 * once in initFloorDialog. When Next is tapped, getBascinfo validates the fields and copies them
 * into the static parkInfoBean before starting the next step. Registering with EventBus in
 * onCreate and unregistering in onDestroy bounds when events can reach this screen.
 */
package com.pelsatec.submit;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.adapter.ChekuTypeAdapter;
import com.zaldavan.core.ActivityManager;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.utils.MyTextUtils;
import com.orhanobut.logger.Logger;
import com.pelsatec.ui.ChoosePlate;
import com.pelsatec.widget.MapLocation;
import com.pelsatec.widget.location.PickLocation;
import com.pelsatec.widget.photo.PhotoGridAdapter;
import com.pelsatec.widget.photo.PickPicTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmitParkStep01 extends BaseAct {
	/**
	 * Shows the pictures in PickPicTools.path; it is given the list again whenever
	 * onActivityResult adds photos.
	 */
	PhotoGridAdapter adapterPhoto;
	
	@Bind(R.id.noScrollgridview)	GridView noScrollgridview;
	@Bind(R.id.linBack)		LinearLayout linBack;
	@Bind(R.id.linFragment)	LinearLayout linFragment;
	@Bind(R.id.rlJiancheng)	RelativeLayout rlJiancheng;
	@Bind(R.id.tvStep01) 		TextView tvStep01;
	@Bind(R.id.tvStep02)		TextView tvStep02;
	@Bind(R.id.tvJiancheng)	TextView tvJiancheng;
	@Bind(R.id.iv01)			ImageView iv01;
	@Bind(R.id.rlSubmit)		RelativeLayout rlSubmit;
	@Bind(R.id.rlPlate)		RelativeLayout rlPlate;
	@Bind(R.id.tvPlate)		TextView tvPlate;
	@Bind(R.id.etXiaoqu)	 	TextView etXiaoqu;
	@Bind(R.id.rlXiaoqu) 		RelativeLayout rlXiaoqu;
	@Bind(R.id.tvMapAddress)	TextView tvMapAddress;
	@Bind(R.id.linMain)		LinearLayout linMain;
	@Bind(R.id.linStep)		LinearLayout linStep;
	@Bind(R.id.linBg)			LinearLayout linBg;
	@Bind(R.id.ivStep01)		ImageView ivStep01;
	@Bind(R.id.ivStep02)		ImageView ivStep02;
	@Bind(R.id.tvDitudingwei)		TextView tvDitudingwei;
	@Bind(R.id.rlChekuName)		RelativeLayout rlChekuName;
	@Bind(R.id.etDikuName)		EditText etDikuName;
	@Bind(R.id.etBianhao)		EditText etBianhao;
	@Bind(R.id.rlLocation)		RelativeLayout rlLocation;
	@Bind(R.id.etCarNumber)		EditText etCarNumber;
	@Bind(R.id.rlParkType)		RelativeLayout rlParkType;
	@Bind(R.id.tvParkType)		TextView tvParkType;
	@Bind(R.id.rlFloor)			RelativeLayout rlFloor;
	@Bind(R.id.tvFloor)		TextView tvFloor;
	@Bind(R.id.tvMid)			TextView tvMid;
	@Bind(R.id.tvRight)		TextView tvRight;
	@Bind(R.id.tvSubmit)		TextView tvSubmit;
	/**
	 * Static, so a single instance is shared by every instance of this activity and outlives it;
	 * getBascinfo overwrites each field it sets just before starting SubmitParkStep03.
	 */
	static ParkInfoBean parkInfoBean = new  ParkInfoBean();
	
	List<String> path = new ArrayList<String>();
    ArrayList<HashMap<String, String>> typeData;
    ArrayList<String> list;
    ChekuTypeAdapter chekuTypeAdapter;
    AlertDialog alertDialog;
    PopupWindow popupWindow; 
    String Address;
    String ParkAddress;
    String CarParkCode;
    String Garage;
    String ParkNumber;
    String Plate;
    String CodePosition;
    String positionX;
    String positionY;
    /**
     * No method here reassigns it, so getBascinfo always copies "0".
     */
    String parkingLockCode="0"; // 车位锁编码
    ArrayList<String> floors;
    NumberPicker npFloor;

    int type_dimian = 1858;     //地面
    int type_dixiapingmian = 1859;  //地下平面
    int type_dixia_jixie = 1891;   //地下机械
    int type_tingchelou = 1918;   //停车楼

    /**
     * requestWindowFeature must run before any content is set, and ButterKnife.bind must run
     * before initView, because initView and initFloorDialog use the bound views.
     */
    @Override	public void onCreate(Bundle savedInstanceState) {       
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_park_step01);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);   //注册
        getTopBar("基本信息");
        initView();
        ActivityManager.getInstance().addActivity(this);
    }
    
    /**
     * Plate chosen on the ChoosePlate screen; getBascinfo later reads it back from tvPlate rather
     * than from a field.
     */
    @Subscribe	public void onEventMainThread(PlateBean pb) {
    	tvPlate.setText(pb.getPlate());
    }

    String poiid;
    /**
     * Only code 1 is handled, as the community choice. It fills the name row and the code and
     * coordinates, and poiid is later sent to the map and stored as PARK_DITU_ID; a non-empty
     * CarParkCode is what unlocks the map row.
     */
    @Subscribe public void onEventMainThread(EventBusBean eventBusBean) {
        if(eventBusBean.eventBusCode==1){
            etXiaoqu.setText(eventBusBean.communityBean.getCAR_PARK_NAME());
            CarParkCode = eventBusBean.communityBean.getCODE() + "";
            positionX = eventBusBean.communityBean.getPOSITION_X();
            positionY = eventBusBean.communityBean.getPOSITION_Y();
            poiid = eventBusBean.communityBean.getPOIID();
        }
    }
    /**
     * Numeric floor string sent with the form; initFloorDialog sets it to "1" to match the default
     * wheel position.
     */
    String PARK_LAYER="";
    /**
     * Type 3 carries the garage-type pick; event.code is parsed as an int, so a non-numeric code
     * throws NumberFormatException.
     */
    @Subscribe public void onEventMainThread(MenjinBean event) {
        switch (event.type) {
            case 3:
                tvParkType.setText(event.name);
                CodePosition = event.code;
                // 1858 shows only the map row; 1859 and 1891 show floor and garage name; 1918
                // shows only floor. Any other code leaves the rows as they were. Hidden rows are
                // not cleared, so their earlier contents are still read on submit.
                switch (Integer.parseInt(event.code)){
                    case 1858://地面
                        rlLocation.setVisibility(View.VISIBLE);
                        rlFloor.setVisibility(View.GONE);
                        rlChekuName.setVisibility(View.GONE);
                        break;
                    case 1859://地下平面
                        rlLocation.setVisibility(View.GONE);
                        rlFloor.setVisibility(View.VISIBLE);
                        rlChekuName.setVisibility(View.VISIBLE);
                        break;
                    case 1891://地下机械
                        rlLocation.setVisibility(View.GONE);
                        rlFloor.setVisibility(View.VISIBLE);
                        rlChekuName.setVisibility(View.VISIBLE);
                        break;
                    case 1918://停车楼
                        rlLocation.setVisibility(View.GONE);
                        rlFloor.setVisibility(View.VISIBLE);
                        rlChekuName.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }
    
    /**
     * initFloorDialog runs first because it writes the default floor into tvFloor and PARK_LAYER.
     * PickPicTools is cleared so photos from an earlier visit are not shown. The three
     * type-dependent rows stay hidden until a garage type arrives.
     */
    private void initView(){
        initFloorDialog();
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    	PickPicTools.clear();
		adapterPhoto = new PhotoGridAdapter(this);
		noScrollgridview.setAdapter(adapterPhoto); 
		adapterPhoto.setData(PickPicTools.path, this); 

		rlChekuName.setVisibility(View.GONE);
		rlLocation.setVisibility(View.GONE);
		rlFloor.setVisibility(View.GONE);
    }

    private void getPlate() {  
    	String url= "http://www.parkapp.example/base/buserplate/queryList?clientkey="+PathConfig.clientkey;
    	StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {  
    		@Override	public void onResponse(String response) {  
        		String jsondata = response.toString();
        		 ArrayList<HashMap<String, String>> data = JSON.parseObject(jsondata, new TypeReference<ArrayList<HashMap<String, String>>>(){
        		 });
        		 HashMap<String, String> map = new  HashMap<String, String>();
        		 if(data.size()>0){	   
        			 // 优先显示默认车牌(SORT为1),否则显示第一个
        			 for (HashMap<String, String> plateRow : data) {
						if(plateRow.get("SORT").equals("1")){
							map=plateRow;	
			        		tvPlate.setText(map.get("PLATE1") + map.get("PLATE2") + map.get("PLATE3") );
			        		return;
						}
					} 
	        		HashMap<String, String> firstRow=data.get(0);
	        		tvPlate.setText(firstRow.get("PLATE1") + firstRow.get("PLATE2") + firstRow.get("PLATE3") );
        		} 
    		}  
    	}, new Response.ErrorListener() {  
    	@Override	public void onErrorResponse(VolleyError error) {    
    	  }  
    	});  
    	ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }  
      
    /**
     * Result 3 comes from MapLocation and carries "position" as "x,y" (longitude, latitude);
     * resultCode is not checked for it, only that data is non-null. A position without a comma
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override	
    public void onActivityResult(int requestCode, int resultCode, Intent data)   {   
        super.onActivityResult(requestCode, resultCode, data);   
        switch(requestCode)   {  
        case 3:        
    		if(data!=null ){ 
    			data.getExtras().getString("address");
    			String MapPosition=data.getExtras().getString("position");
    			positionX = MapPosition.split(",")[0].toString();
    	        positionY = MapPosition.split(",")[1].toString();
    	        HashMap<String, String> xymap = new HashMap<String, String>();
    	        xymap.put("positionX",positionX);
    	        xymap.put("positionY",positionY);
    	        tvMapAddress.setTag(xymap);
    	        // The row shows latitude first with six decimals, e.g. "116.3975,39.9087" becomes
    	        // "39.908700,116.397500", while positionX/positionY keep the raw strings.
    	        DecimalFormat df=new DecimalFormat("0.000000");
    	        Double lon=Double.parseDouble(MapPosition.split(",")[0]);
    	        Double lat=Double.parseDouble(MapPosition.split(",")[1]);
    	        tvMapAddress.setText(df.format(lat)+","+df.format(lon));
    		} 
            break;
        }
        // Request code 2 returns the selected photo paths under "select_result".
        if (requestCode == 2 && resultCode == RESULT_OK) { 
			ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
			// Each returned path is appended to the shared PickPicTools list, and path then refers
			// to that same list.
			for(String temp : pathList){
				PickPicTools.AddPic(temp);
			}
			path = PickPicTools.path;
			adapterPhoto.setData(PickPicTools.path, this);
		}
    }

    /**
     * Checks run in a fixed order and stop at the first toast: community name, garage type, plate
     * length, space number, plate present. parkInfoBean is only written when every check passes.
     */
    private void getBascinfo(){	
    	TextView temp = (TextView)findViewById(R.id.tvMapAddress);
    	Address = (String) temp.getText();
    	TextView etXiaoqu = (TextView)findViewById(R.id.etXiaoqu);
    	ParkAddress = etXiaoqu.getText().toString();
    	if(MyTextUtils.isEmpty(ParkAddress)){
    		ToastUtils.showSuperToastAlert(getApplicationContext(), "小区全称不能为空");
    	}else if(MyTextUtils.isEmpty(CodePosition)){
    		ToastUtils.showSuperToastAlert(getApplicationContext(), "车库类型不能为空");
    	}else{ 
    		EditText etDikuName = (EditText) findViewById(R.id.etDikuName);
        	Garage = etDikuName.getText().toString();
        	ParkNumber = etBianhao.getText().toString();
        	Plate = tvPlate.getText().toString();
        	// Lengths 2 to 6 are rejected as too short, e.g. a 5-character plate fails. Lengths 0
        	// and 1 pass this check, and the empty case is caught by the later emptiness check.
        	if(Plate.length()<7&&Plate.length()>1){
        		ToastUtils.showSuperToastAlert(getApplicationContext(), "车牌号位数不够");
        	}else{
        		if(MyTextUtils.isEmpty(ParkNumber)){
            		ToastUtils.showSuperToastAlert(getApplicationContext(), "车位编号不能为空");
            	}else if(MyTextUtils.isEmpty(Plate)){
            		ToastUtils.showSuperToastAlert(getApplicationContext(), "业主车牌不能为空");
            	}else{
            		// Logs the whole form at error level so it stands out in the log.
            		Logger.e(Address+" "+positionX+","+positionY+" 小区全称:"+ParkAddress+" 小区code:"+CarParkCode+"  车库名称:"+Garage+" 车位编号:"+ParkNumber+" "+Plate+"车库类型:"+CodePosition+"车位锁"+parkingLockCode);
              		parkInfoBean.Address = this.Address;
	        		parkInfoBean.positionX = this.positionX;
	        		parkInfoBean.positionY = this.positionY;
	        		parkInfoBean.ParkAddress = this.ParkAddress; 
	        		parkInfoBean.CarParkCode = this.CarParkCode;
	        		parkInfoBean.Garage = this.Garage;
	        		parkInfoBean.ParkNumber = this.ParkNumber;
	        		parkInfoBean.Plate = this.Plate;
	        		parkInfoBean.CodePosition = this.CodePosition;
	        		parkInfoBean.parkingLockCode = this.parkingLockCode; 
	        		// PARK_LAYER is the mapped number such as "-2", not the label shown in
	        		// tvFloor.
	        		parkInfoBean.PARK_LAYER = PARK_LAYER;
	        		parkInfoBean.PARK_DITU_ID = poiid;
	                Intent intent = new Intent(this, SubmitParkStep03.class);
	            	startActivity(intent); 
				}
        	}
    	} 
    }
    
	/**
	 * Pairs with the register call in onCreate so EventBus stops holding and calling this activity
	 * after it is destroyed.
	 */
	@Override
	protected void onDestroy() {  
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Builds the floor dialog once, and rlFloor reuses it via show(). Because it cannot be
	 * cancelled, only the Cancel and OK buttons close it.
	 */
	void initFloorDialog() {  // 初始化楼层选择Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = View.inflate(this, R.layout.submit_setting_floor, null);
		builder.setView(v);
		alertDialog = builder.create();
		TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clickedView) {
				alertDialog.dismiss();				
			}
		});
		TextView tvOk = (TextView) v.findViewById(R.id.tvOk);
		tvOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clickedView) {
				alertDialog.dismiss();
				// The wheel's label is taken only on OK (Cancel keeps the floor shown). It is written
				// to tvFloor before PARK_LAYER is mapped, so the row shows the Chinese name while
				// PARK_LAYER ends up as the number (e.g. "负二层" -> "-2").
				PARK_LAYER = floors.get(npFloor.getValue());
				tvFloor.setText(PARK_LAYER);
				if(PARK_LAYER.equals("八层")) PARK_LAYER="8";
				if(PARK_LAYER.equals("七层")) PARK_LAYER="7";
				if(PARK_LAYER.equals("六层")) PARK_LAYER="6";
				if(PARK_LAYER.equals("五层")) PARK_LAYER="5";
				if(PARK_LAYER.equals("四层")) PARK_LAYER="4";
				if(PARK_LAYER.equals("三层")) PARK_LAYER="3";
				if(PARK_LAYER.equals("二层")) PARK_LAYER="2";
				if(PARK_LAYER.equals("地面一层")) PARK_LAYER="1";
				if(PARK_LAYER.equals("负一层")) PARK_LAYER="-1";
				if(PARK_LAYER.equals("负二层")) PARK_LAYER="-2";
				if(PARK_LAYER.equals("负三层")) PARK_LAYER="-3";
				if(PARK_LAYER.equals("负四层")) PARK_LAYER="-4";
				if(PARK_LAYER.equals("负五层")) PARK_LAYER="-5";
			}
		});
		
		// Order runs from the eighth floor down to fifth basement; the label mapping in the OK
		// handler must keep the same strings.
		floors = new ArrayList<String>();		
		floors.add("八层");
		floors.add("七层");
		floors.add("六层");
		floors.add("五层");
		floors.add("四层");
		floors.add("三层");
		floors.add("二层");
		floors.add("地面一层");
		floors.add("负一层");
		floors.add("负二层");
		floors.add("负三层");
		floors.add("负四层");
		floors.add("负五层");
		// NumberPicker needs as many displayed values as maxValue - minValue + 1, here 13 labels
		// for values 0 to 12.
		String[] temp = new String[floors.size()];
		floors.toArray(temp);

		npFloor = (NumberPicker) v.findViewById(R.id.numberPicker1);
		npFloor.setDisplayedValues(temp);
		npFloor.setMinValue(0);
		npFloor.setMaxValue(temp.length - 1);
		npFloor.setFocusable(false);
		// With wrap off, the wheel stops at the top and bottom floors instead of cycling. Blocking
		// descendant focus keeps the picker's text field from taking focus.
		npFloor.setWrapSelectorWheel(false);
		npFloor.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// Index 7 is "地面一层", matching the tvFloor text and PARK_LAYER "1" set next.
		npFloor.setValue(7);
		tvFloor.setText("地面一层");
		PARK_LAYER="1";
		
		alertDialog.setCancelable(false);	
	}
	
	/**
	 * Toggles the linBg overlay layer.
	 */
	public void showBg(){
		linBg.setVisibility(View.VISIBLE);
	}
	
	public void hideBg(){
		linBg.setVisibility(View.GONE);
	}
	
	/**
	 * Picker screens for plate, garage type and community report back via EventBus; only the map
	 * screen returns a result, with request code 3.
	 */
	@OnClick({R.id.rlSubmit,R.id.rlXiaoqu,R.id.rlParkType,R.id.rlLocation,R.id.rlFloor,R.id.rlPlate})
	public void onClick(View view) {
		switch (view.getId()) {	
		case R.id.rlPlate:
			Intent plateIntent = new Intent(this, ChoosePlate.class);
			startActivity(plateIntent);
			break;				
		case R.id.rlFloor: 
			alertDialog.show();
			break;
		case R.id.rlParkType: 
			Intent parkTypeIntent = new Intent(SubmitParkStep01.this, ParkTypePop.class);
			startActivity(parkTypeIntent);
			break;
		case R.id.rlLocation: 
			// The map needs the community's coordinates and poiid, so it opens only after a
			// community event has set CarParkCode.
			if (!MyTextUtils.isEmpty(CarParkCode)) {
            Intent mapIntent = new Intent(SubmitParkStep01.this, MapLocation.class);
            mapIntent.putExtra("x", positionX);
            mapIntent.putExtra("y", positionY);
            mapIntent.putExtra("id", poiid);
            startActivityForResult(mapIntent, 3);
			}else{
				ToastUtils.showSuperToastAlert(getApplicationContext(), "请先选择小区");
			}
			break;	
		case R.id.rlXiaoqu://小区
           Intent intent = new Intent(this, PickLocation.class);
           startActivity(intent);
			break;	
		case R.id.rlSubmit://下一步
			getBascinfo();
			break;
		} 
	}
}
