/*
 * Shows one shared parking space for timed rental and lets the user book it. onCreate fills the
 * views from parkInfo, centres a static map on the space, and starts two requests that later fill
 * the top price and the overtime tip. onResume reloads the user's plates each time the screen
 * returns. Submitting first asks the server for the user's orders of a given status. It posts the
 * booking only when that list is empty, sending the chosen plate and the overtime value stored by
 * getOverTime. Every request reads the token from Hawk and updates views in its success callback.
 */
package com.dalbenia.tingche;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.baoyz.actionsheet.ActionSheet;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.ParkingShareOrderListBean;
import com.dalbenia.main.tingche.ShareBubblePojo;
import com.dalbenia.share.add01.YeZhuPlateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/tinghche/parkingInfo")
public class ParkInfoTimeRent extends BaseActivity {
    /**
     * Read by all four setup steps in onCreate, so it must be non-null before getParkinfo runs.
     */
    ShareBubblePojo.DataBean parkInfo;
    private AMap aMap;
    MapView mapView;

    TextView tvParkingName;
    TextView tvAddress;
    TextView tvParkingType;
    TextView tvParkingNum;
    TextView tvMoney;
    TextView tvTimeBegin;
    TextView tvTimeEnd;
    TextView tvTopMoney;
    TextView tvWeek;
    TextView tvPlate;
    TextView tvSumit;
    LinearLayout linPlate;
    TextView tvTip;
    /**
     * Backs both the ActionSheet and tvPlate. It stays empty until getYezhuPlate succeeds, so
     * opening the sheet earlier shows no plate buttons.
     */
    ArrayList<YeZhuPlateBean.DataBean.RecordsBean> plateList = new ArrayList<YeZhuPlateBean.DataBean.RecordsBean>();
    /**
     * Holds the raw millisecond value from getOverTime, which submit sends unchanged; it stays
     * empty if that request has not succeeded yet.
     */
    String overDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tingche_park_info);
        ButterKnife.bind(this);
        initTopbar("车位详情");
        ARouter.getInstance().inject(this);
        // The two requests return asynchronously, so tvTopMoney and tvTip fill after initMap and
        // initUI have already run.
        getParkinfo();
        getOverTime();
        initMap(savedInstanceState);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it, here and in onPause and onDestroy.
        mapView.onResume();
        // Reloading on each resume picks up a car added through the "添加车辆" route once the user
        // comes back.
        getYezhuPlate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    void initUI() {

        tvParkingName.setText(parkInfo.getCommunityName());
        tvAddress.setText(parkInfo.getAddress());
        // Type "0" shows a fixed label and the bare number. Any other type shows the garage name
        // and puts the garage building text in front of the number.
        if (parkInfo.getParkingPositionType().equals("0")) {
            tvParkingType.setText("地上");
            tvParkingNum.setText(parkInfo.getParkingNumber());
        } else {
            tvParkingType.setText(parkInfo.getGarageName());
            tvParkingNum.setText(parkInfo.getGarageBulids() + parkInfo.getParkingNumber());
        }
        HashMap<String, String> weekTime = CommonUtil.json2map(parkInfo.getParkingSharingWeekTime());
        // An allDay value of "1" overrides any stored hours with the full-day range; otherwise the
        // begin and end keys are shown as given.
        if (weekTime.get("allDay") != null && weekTime.get("allDay").equals("1")) {
            tvTimeBegin.setText("00:00");
            tvTimeEnd.setText("23:59");
        } else {
            tvTimeBegin.setText(weekTime.get("beginTime"));
            tvTimeEnd.setText(weekTime.get("endTime"));
        }
        tvMoney.setText("￥" + parkInfo.getRentPriceRealTime());
        String week = "";
        // Each array element is an object whose "week" field is "1" to "7", and the matching
        // numeral is appended in array order. So [{"week":"1"},{"week":"3"}] gives "一三", and any
        // other value adds nothing.
        for (Object o : JSON.parseArray(parkInfo.getParkingSharingWeek())) {
            HashMap<String, String> map = CommonUtil.json2map(o.toString());
            if (map.get("week").equals("1")) {
                week = week + "一";
            }
            if (map.get("week").equals("2")) {
                week = week + "二";
            }
            if (map.get("week").equals("3")) {
                week = week + "三";
            }
            if (map.get("week").equals("4")) {
                week = week + "四";
            }
            if (map.get("week").equals("5")) {
                week = week + "五";
            }
            if (map.get("week").equals("6")) {
                week = week + "六";
            }

            if (map.get("week").equals("7")) {
                week = week + "日";
            }
        }
        tvWeek.setText(week);
    }

    void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        // The listener stays registered, so the child is hidden again on every layout pass.
        mapView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 隐藏地图内部的第三个子view（Logo）
                                ViewGroup mapView_children = (ViewGroup) (mapView.getChildAt(0));
                                View view = mapView_children.getChildAt(2);
                                view.setVisibility(View.GONE);
                            }
                        });
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // All gestures and the zoom and location buttons are turned off, so the map is a fixed
        // picture of the space.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);
        // Both coordinates arrive as strings; a value that does not parse as a double throws here
        // and aborts onCreate.
        LatLng location = new LatLng(Double.parseDouble(parkInfo.getLatitude()), Double.parseDouble(parkInfo.getLongitude()));
        // Zoom 19 with zero tilt and zero bearing looks straight down on the space.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 19, 0, 0));
        aMap.moveCamera(update);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        // Centre anchoring puts the middle of the icon, not its bottom edge, on the point.
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(location);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.new_car_mark);//自定义图标
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        aMap.addMarker(markerOption);
    }

    /**
     * Both tvSumit and linPlate reach this method through the generated binding class.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //提交
            case R.id.tvSumit:
                getShareParkOrderList();
                break;
            case R.id.linPlate:
                // Button titles are built in plateList order, so the index picked in the sheet is
                // also the plateList index.
                ArrayList<String> list = new ArrayList<String>();
                for (YeZhuPlateBean.DataBean.RecordsBean entity : plateList) {
                    list.add(entity.getPlateNumber());
                }
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(list.toArray(new String[plateList.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet,
                                                  boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet,
                                                           int index) {
                                // The synthetic entry opens the add-plate screen instead of being
                                // selected. The new plate shows up after onResume reloads the
                                // list.
                                if (plateList.get(index).getPlateNumber().equals("添加车辆")) {
                                    ARouter.getInstance().build("/my/plate/add").navigation();
                                } else {
                                    tvPlate.setText(plateList.get(index).getPlateNumber());
                                }
                            }
                        }).show();
                break;
        }
    }

    void getParkinfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("id", parkInfo.getId());
        OkGo.<String>post(API.apiParkInfo)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ParkInfoDetailPojo entity = JSON.parseObject(response.body(), ParkInfoDetailPojo.class);
                        // Only a "200" code updates the top price; other codes are ignored.
                        if (entity.getHttpCode().equals("200")) {
                            tvTopMoney.setText("￥" + entity.getData().getTime_top_real());
                        }
                    }
                });
    }

    void getOverTime() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("id", parkInfo.getId());
        OkGo.<String>post(API.apiParkInfoOverTime)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HashMap<String, String> entity = CommonUtil.json2map(response.body());
                        if (entity.get("httpCode").equals("200")) {
                            // The data value is kept as a millisecond string, and parseLong throws
                            // on anything else. TimeUtils formats it with its default pattern for
                            // the tip.
                            overDate = entity.get("data").toString();
                            String time = TimeUtils.millis2String(Long.parseLong(overDate));
                            tvTip.setText("1. " + time + "后将按双倍超时收费");
                        }
                    }
                });
    }

    void getYezhuPlate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", (String) Hawk.get("token"));
        OkGo.<String>post(API.apiCarPlate)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YeZhuPlateBean entity = JSON.parseObject(response.body(), YeZhuPlateBean.class);
                        if (entity.getHttpCode().equals("200")) {
                            // The server list is changed in place: the add-car entry is appended,
                            // then the list is reversed so that entry comes first. With records
                            // [A, B] the list becomes [添加车辆, B, A] and tvPlate shows B. With no
                            // records only the entry remains and its label is shown, which submit
                            // then rejects.
                            plateList = (ArrayList) entity.getData().getRecords();
                            //添加车辆
                            YeZhuPlateBean.DataBean.RecordsBean tianjia = new YeZhuPlateBean.DataBean.RecordsBean();
                            tianjia.setPlateNumber("添加车辆");
                            plateList.add(tianjia);
                            Collections.reverse(plateList);
                            if (plateList.size() > 1) {
                                tvPlate.setText(plateList.get(1).getPlateNumber());
                            } else {
                                tvPlate.setText(plateList.get(0).getPlateNumber());
                            }

                        }
                    }
                });

    }


    void getShareParkOrderList() {
        // Without stored user info the tap does nothing.
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        if (userInfoBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("userId", userInfoBean.getData().getId());
        params.put("orderBy", "created_time");
        // Asks for this user's orders with status "10" and rent type "1", ordered by created_time.
        // Any record blocks the booking behind a dialog.
        params.put("orderStatus", "10");
        params.put("orderRentType", "1");
        OkGo.<String>post(API.apiParkingSharingOrderPage)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ParkingShareOrderListBean entity = JSON.parseObject(response.body(), ParkingShareOrderListBean.class);
                        // A non-200 code neither books nor shows the dialog.
                        if (entity.getHttpCode().equals("200")) {
                            if (entity.getData().getRecords().size() > 0) {
                                SelectDialog.show(ParkInfoTimeRent.this, "未支付订单", "有未支付的订单,需要完成支付.才能继续使用预约停车", "去支付", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            } else {
                                submit();
                            }
                        }
                    }
                });
    }

    void submit() {
        // Without cars the label reads "添加车辆", which is no plate.
        if (tvPlate.getText().toString().equals("添加车辆")) {
            lightToast("停泊车辆不能为空");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("plateNumber", tvPlate.getText().toString());
        params.put("parkingSharingId", parkInfo.getId());
        // Sent as stored; the value is empty if getOverTime has not returned yet.
        params.put("overDate", overDate);
        OkGo.<String>post(API.apiParkingOrderaddTime)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HashMap<String, String> entity = CommonUtil.json2map(response.body());
                        // Success closes the screen; any other code shows the server message as a
                        // warning.
                        if (entity.get("httpCode").equals("200")) {
                            finish();
                        } else {
                            LightToasty.warning(ParkInfoTimeRent.this, entity.get("msg").toString());
                        }
                    }
                });
    }
}
