/*
 * Shows one monthly-rent parking listing and lets the user book it. onCreate binds the views,
 * injects the route arguments item and distance, and requests the user's plates. It then draws a
 * fixed map with a marker, fills the text fields from item, and builds the month menu from the
 * listing's end date. Taps on the duration and plate fields open action sheets that set rentCount
 * and tvPlate, and jisuan recomputes the total from rentCount. submit posts the order and routes
 * to payment with the returned order id, so item, rentCount, monthArr and plateList are state
 * shared across these steps.
 */
package com.dalbenia.tingche;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.share.add01.YeZhuPlateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * 月出租-详情。
 */
@Route(path = "/tinghche/parkingInfo/month")
public class ParkInfoMonthRent extends BaseActivity {


    MapView mapView;
    TextView tvParkingName;
    TextView tvParkingType;
    TextView tvParkingNum;
    TextView tvPosition;
    TextView tvTime;
    TextView tvMoney;
    TextView tvDistance;
    RelativeLayout content;
    TextView tvWeek;
    private AMap aMap;
    /**
     * Set by the route injector from the "item" extra; initMap, initUi, initDT and jisuan all read
     * it, so injection must run before any of them.
     */
    MonthRentListBean.DataBean item;
    /**
     * Distance passed by the caller, shown with an "m" unit; initUi overwrites it with the
     * kilometre figure when it exceeds 1000.
     */
    int distance;

    TextView tvStartDate;
    TextView tvStayTime;
    TextView tvPlate;
    TextView tvSumit;
    TextView tvTotalMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tingche_park_info_month);
        // Binding must come before any view access; it also wires the stay-time, plate and submit
        // clicks to onClick.
        ButterKnife.bind(this);
        initTopbar("月租车位详情");
        // Injection must precede initMap, initUi and initDT, which all read item, and initUi also
        // reads distance.
        ARouter.getInstance().inject(this);
        // Fires an async request; plateList stays empty until it answers, so the plate sheet shows
        // no entries if tapped earlier.
        getYezhuPlate();
        initMap(savedInstanceState);
        initUi();

        initDT();

    }


    /**
     * Sets the start date to tomorrow and builds the duration menu from the number of whole months
     * between tomorrow and the listing's end date, offering at most three choices.
     */
    private void initDT() {
        DateTime dt = new DateTime();//当前日期
        dt = dt.plusDays(1);
        String sDate = dt.toString("yyyy-MM-dd");
        tvStartDate.setText(sDate);
        // The end date is read as epoch milliseconds held in a string; Long.parseLong throws on
        // any other format.
        DateTime endDate = new DateTime(Long.parseLong(item.getEndDate()));
        Logger.e(endDate.toString());

        // Only complete months count: if the end is two months and some days after tomorrow, the
        // result is 2 and the menu offers one or two months.
        Months months = Months.monthsBetween(dt, endDate);

        int resultMonths = months.getMonths();
        if (resultMonths >= 3) {
            monthArr = new String[]{"一个月", "两个月", "三个月"};

        } else if (resultMonths == 2) {
            monthArr = new String[]{"一个月", "两个月"};
        } else if (resultMonths == 1) {
            monthArr = new String[]{"一个月"};
        } else {
            // A single placeholder entry; the stay-time listener recognises it by its text and
            // ignores taps on it.
            monthArr = new String[]{"未开放小于一个月的出租"};
        }
    }


    /**
     * Menu labels for the stay-time sheet; positions 0 to 2 map to 1 to 3 months in onClick.
     */
    String[] monthArr;

    /**
     * Forwards onCreate to the MapView before it is used, then sets up a non-interactive map
     * centred on the listing with one marker.
     */
    void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        ViewTreeObserver viewTreeObserver = mapView.getViewTreeObserver();
        viewTreeObserver
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Runs on every layout pass and hides the third child of the map's first child
                    // view; it relies on that view hierarchy being present.
                    public void onGlobalLayout() {
                        ViewGroup v = (ViewGroup) mapView.getChildAt(0);
                        View view = v.getChildAt(2);
                        view.setVisibility(View.GONE);
                    }
                });

        if (aMap == null) {
            aMap = mapView.getMap();

        }
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);       //设置默认定位按钮是否显示
        mUiSettings.setZoomControlsEnabled(false);
        // With all gestures and the zoom buttons off, the map acts as a static picture.
        mUiSettings.setAllGesturesEnabled(false); //禁止所有手势
        // Latitude and longitude arrive as strings; parseDouble throws if either is missing or not
        // numeric.
        LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
        // Zoom level 17 with no tilt and no bearing, so north stays up.
        CameraUpdate position = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0));
        aMap.moveCamera(position);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        // A centre anchor puts the middle of the icon on the coordinate.
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(latLng);

        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.new_car_mark)));


        aMap.addMarker(markerOption);
    }


    /**
     * Fills the text views from item: parking type and number, price, rentable hours, rentable
     * weekdays and distance.
     */
    private void initUi() {
        // parkingSharingWeekTime is parsed as a JSON object whose keys allDay, beginTime and
        // endTime are read below.
        HashMap<String, String> weekTime = CommonUtil.json2map(item.getParkingSharingWeekTime());

        // Type "0" shows the ground label; any other value shows the garage name, and below it
        // also puts the building before the space number.
        if (item.getParkingPositionType().equals("0")) {
            tvParkingType.setText("地面");
        } else {
            tvParkingType.setText(item.getGarageName());
        }

        SpannableString ssb = new SpannableString("价格: " + item.getRentPriceRealMonthly() + "元/月");
        // Offset 4 skips the four-character price prefix, so bold and colour cover only the amount
        // and unit.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 4, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMoney.setText(ssb);

        if (item.getParkingPositionType().equals("0")) {
            tvParkingNum.setText(item.getParkingNumber());
        } else {
            // For example, building "B2" and number "017" give "B2 • 017".
            tvParkingNum.setText("" + item.getGarageBulids() + " • " + item.getParkingNumber());
        }


        tvPosition.setText(item.getAddress());
        tvParkingName.setText(item.getCommunityName());


        // An allDay value of "1" takes precedence over any begin and end time; if allDay is not
        // "1" and beginTime is absent, tvTime keeps its layout text.
        if (weekTime.get("allDay") != null && weekTime.get("allDay").equals("1")) {
            //24小时
            SpannableString sss = new SpannableString("全天可租");
            sss.setSpan(new StyleSpan(Typeface.BOLD), 0, sss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sss.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 0, sss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(sss);


        } else {
            if (weekTime.get("beginTime") != null) {
                SpannableString sss = new SpannableString("时间: " + weekTime.get("beginTime") + "~" + weekTime.get("endTime"));
                sss.setSpan(new StyleSpan(Typeface.BOLD), 4, sss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sss.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, sss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTime.setText(sss);
            }

        }


        // parkingSharingWeek is parsed as a JSON array of objects, each holding a "week" value.
        JSONArray weeks = JSON.parseArray(item.getParkingSharingWeek());

        StringBuilder weekStr = new StringBuilder();
        // Appends one day character per entry in array order, "1" for Monday through "7" for
        // Sunday; entries 1, 3 and 5 give Monday, Wednesday and Friday. Values outside 1 to 7 add
        // nothing.
        for (Object week : weeks) {
            HashMap<String, String> weekMap = CommonUtil.json2map(week.toString());
            if (weekMap.get("week").equals("1")) {
                weekStr.append("一");

            }
            if (weekMap.get("week").equals("2")) {
                weekStr.append("二");

            }
            if (weekMap.get("week").equals("3")) {
                weekStr.append("三");

            }
            if (weekMap.get("week").equals("4")) {

                weekStr.append("四");
            }
            if (weekMap.get("week").equals("5")) {
                weekStr.append("五");

            }
            if (weekMap.get("week").equals("6")) {
                weekStr.append("六");
            }
            if (weekMap.get("week").equals("7")) {

                weekStr.append("日");
            }
        }


        SpannableString ssb1 = new SpannableString("可租星期: " + weekStr);
        ssb1.setSpan(new StyleSpan(Typeface.BOLD), 4, ssb1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, ssb1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWeek.setText(ssb1);


        LatLng parkLntLng = new LatLng(Double.parseDouble("" + item.getLatitude()), Double.parseDouble(item.getLongitude()));

        // Values above 1000 are shown in whole kilometres by integer division, so 2500 becomes
        // "2km" while exactly 1000 still shows "1000m"; the division overwrites the field.
        if (distance > 1000) {
            distance = distance / 1000;
            tvDistance.setText(distance + "km");
        } else {
            tvDistance.setText(distance + "m");

        }

    }


    /**
     * The MapView has to receive the activity's resume, pause and destroy calls to manage its
     * rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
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


    /**
     * The total is the monthly price times rentCount: "300" and "2" give 600.0, shown as "600.0元"
     * and stored on item as the full rent price.
     */
    void jisuan() {
        double rentPrice = Double.parseDouble(item.getRentPriceRealMonthly()) * Integer.parseInt(rentCount);

        tvTotalMoney.setText((rentPrice + "元"));
        item.setRentAllPrice("" + rentPrice);

    }

    /**
     * The chosen number of months as text; "0" means nothing has been picked yet, which submit
     * rejects.
     */
    String rentCount = "0";

    /**
     * Click target for the three views wired by the binding class; it dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPlate:


                // Button labels are built from plateList in the same order, so the sheet's index
                // maps straight back into plateList.
                ArrayList<String> plateLists = new ArrayList<>();
                for (YeZhuPlateBean.DataBean.RecordsBean record : plateList) {
                    plateLists.add(record.getPlateNumber());
                }
                ActionSheet.createBuilder(this, getSupportFragmentManager())

                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(plateLists.toArray(new String[plateList.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The placeholder entry opens the add-vehicle screen instead of
                                // being selected.
                                if (plateList.get(index).getPlateNumber().equals("添加车辆")) {
                                    ARouter.getInstance().build("/my/plate/add").navigation();

                                } else {
                                    tvPlate.setText(plateList.get(index).getPlateNumber());
                                }
                            }
                        }).show();

                break;
            case R.id.tvStayTime:
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(monthArr)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The placeholder of a listing ending within a month is no duration.
                                if (monthArr[index].equals("未开放小于一个月的出租")) {
                                    return;
                                }
                                // Indexes 0, 1 and 2 set 1, 2 or 3 months and recompute the total;
                                // the default branch recomputes with rentCount unchanged.
                                switch (index) {
                                    case 0:
                                        tvStayTime.setText("1个月");
                                        rentCount = "1";
                                        jisuan();
                                        break;
                                    case 1:
                                        rentCount = "2";
                                        tvStayTime.setText("2个月");
                                        jisuan();
                                        break;
                                    case 2:
                                        rentCount = "3";
                                        tvStayTime.setText("3个月");
                                        jisuan();
                                        break;
                                    default:

                                        jisuan();

                                }
                            }
                        }).show();

                break;
            case R.id.tvSumit:
                submit();
                break;

        }
    }


    /**
     * Replaced by the plate response; after that it holds the placeholder at index 0, followed by
     * the returned records in reverse order.
     */
    ArrayList<YeZhuPlateBean.DataBean.RecordsBean> plateList = new ArrayList<>();

    /**
     * Posts the stored token to the plate API; on httpCode "200" it builds plateList and
     * preselects a plate, and any other code leaves the list as it was.
     */
    void getYezhuPlate() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("access_token", (String) Hawk.get("token"));

        OkGo.<String>post(API.apiCarPlate)
                .tag(this)
                .params(parmas)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YeZhuPlateBean fromJson = JSON.parseObject(response.body(), YeZhuPlateBean.class);
                        if (fromJson.getHttpCode().equals("200")) {
                            plateList = (ArrayList<YeZhuPlateBean.DataBean.RecordsBean>) fromJson.getData().getRecords();
                            YeZhuPlateBean.DataBean.RecordsBean recordsBean = new YeZhuPlateBean.DataBean.RecordsBean();
                            recordsBean.setPlateNumber("添加车辆");
                            plateList.add(recordsBean);
                            // Appending and then reversing puts the placeholder first: records A
                            // and B become A, B, placeholder and then placeholder, B, A, so index
                            // 1 shows B, the last returned record.
                            Collections.reverse(plateList);
                            if (plateList.size() > 1) {
                                tvPlate.setText(plateList.get(1).getPlateNumber());
                            } else {
                                //没有车辆时候的默认值
                                tvPlate.setText(plateList.get(0).getPlateNumber());
                            }


                        }
                    }
                });
    }


    /**
     * Checks that a duration and a real plate are chosen, then posts the order starting tomorrow
     * for rentCount months.
     */
    void submit() {
        if (rentCount.equals("0")) {
            lightToast("租赁时长不能为空");
            return;
        }

        // Rejects empty text and the "添加车辆" label shown when the user has no cars.
        if (MyTextUtils.isEmpty(tvPlate.getText().toString()) || tvPlate.getText().toString().equals("添加车辆")) {
            lightToast("停泊车辆不能为空");
            return;
        }


        Map<String, String> parmas = new HashMap<>();
        parmas.put("access_token", (String) Hawk.get("token"));
        parmas.put("plateNumber", tvPlate.getText().toString());
        parmas.put("parkingSharingId", item.getId());
        // The start date is the yyyy-MM-dd text that initDT wrote, which is tomorrow.
        parmas.put("beginTime", tvStartDate.getText().toString());
        parmas.put("rentCount", rentCount);


        OkGo.<String>post(API.apiParkingOrderaddMonth).tag(this).params(parmas)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddMonthOrderPojo addMonthOrder = JSON.parseObject(response.body(), AddMonthOrderPojo.class);
                        // Only httpCode "200" leads to payment, passing the new order's id; any
                        // other code shows the server message as a warning.
                        if (addMonthOrder.getHttpCode().equals("200")) {
                            //跳转至支付
                            ARouter.getInstance()
                                    .build("/my/pay/main")
                                    .withString("shareOrderId", addMonthOrder.getData().getId())
                                    .navigation();

                        } else {
                            LightToasty.warning(ParkInfoMonthRent.this, addMonthOrder.getMsg());
                        }
                    }
                });


    }
}
