/*
 * Shows shared parking spots available for monthly rent around a search point. That point,
 * location4search, is filled from the first location fix and can later be replaced by a Tip
 * arriving as an EventBus event with code 2. Every load goes through getMonthRecentList with the
 * current sort key (type) and minimum-months filter (shichang), replaces the whole list and
 * redraws. The tabs, the months sheet and a new point each change one of these values and reload.
 * Rows compute their distance from the same search point, and the activity registers for events in
 * onCreate and unregisters in onDestroy.
 */
package com.dalbenia.tingche;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.baoyz.actionsheet.ActionSheet;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.eventbus.EventBusBean;
import com.simascaffold.eventbus.EventBusUtil;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.GDLocationUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/tingche/monthRentList")
public class MonthRentList extends BaseActivity {


    TextView tvLocation;
    TextView tv01;
    TextView tv02;
    TextView tv03;
    RecyclerView rv;
    /**
     * Starts with no point, which keeps getMonthRecentList from sending a request until a fix or a
     * picked location sets one.
     */
    Tip location4search = new Tip();
    RelativeLayout rlSearch;
    /**
     * Shared with RVAdapter, which renders this exact list.
     */
    ArrayList<MonthRentListBean.DataBean> list = new ArrayList<MonthRentListBean.DataBean>();
    RVAdapter mAdapter;
    /**
     * Minimum rent months sent as monthCount: "0", "2", "6" or "12", chosen from the tv03 sheet.
     */
    String shichang = "0";
    /**
     * Sort key sent as monthOrder, either "distance" (tv01) or "price" (tv02).
     */
    String type = "distance";
    LatLng latLng_center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthrent_yuezu_list);
        ButterKnife.bind(this);
        initTopbar("月租车位");
        EventBusUtil.register(this);
        // Highlights tv01 to match the initial "distance" sort.
        tv01.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv01.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
        // The fix becomes the search point and triggers the first load with the default sort and
        // filter.
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {

                tvLocation.setText(location.getDescription());
                latLng_center = new LatLng(location.getLatitude(), location.getLongitude());
                location4search.setPostion(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                getMonthRecentList(type, shichang);
            }
        });

        mAdapter = new RVAdapter(R.layout.monthrent_list_items, list);
        View nodataView = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        // Shown whenever list is empty, including after a response without data.
        mAdapter.setEmptyView(nodataView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

    }

    /**
     * Only code 2 is handled. Its data is cast to a Tip that becomes the new search point, then
     * the list reloads keeping the sort and filter; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubc(EventBusBean event) {
        switch (event.getCode()) {
            case 2://选择某位置
                location4search = (Tip) event.getData();
                tvLocation.setText(location4search.getName());
                getMonthRecentList(type, shichang);
                break;
        }

    }

    /**
     * 获取搜索位置附近可月租的共享车位
     */
    void getMonthRecentList(String monthOrder, String monthCount) {
        // Before the first fix there is no search point; the fix loads the list.
        if (location4search.getPoint() == null) {
            return;
        }
        // The loading indicator is dismissed in both onSuccess and onError.
        this.showLoading();
        HashMap<String, String> hash = new HashMap();
        hash.put("access_token", (String) Hawk.get("token"));
        hash.put("lon", location4search.getPoint().getLongitude() + "");// 搜索位置经度
        hash.put("lat", location4search.getPoint().getLatitude() + "");//搜索位置纬度
        // Fixed parameters are a search distance of "3" and monthlyRent "1"; only position, order
        // and count vary between calls.
        hash.put("distance", "3");
        hash.put("monthlyRent", "1");
        hash.put("monthOrder", monthOrder);
        hash.put("monthCount", monthCount);
        OkGo.<String>post(API.apiselectMapParkingSharing)
                .tag(this).params(hash)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        MonthRentListBean t = JSON.parseObject(response.body(), MonthRentListBean.class);
                        // Old rows are cleared before the null check, so a reply without data
                        // shows the empty view rather than stale rows.
                        list.clear();
                        if (t.getData() == null) {
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        list.addAll(t.getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        lightToast("网络错误");
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // tv01 and tv02 swap the highlight, set the sort key and reload with the current month
            // filter.
            case R.id.tv01:
                tv01.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv01.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                tv02.setTextColor(getResources().getColor(R.color.black));
                tv02.setBackground(null);
                type = "distance";
                getMonthRecentList(type, shichang);
                break;
            case R.id.tv02:
                tv01.setTextColor(getResources().getColor(R.color.black));
                tv01.setBackground(null);
                tv02.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv02.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                type = "price";
                getMonthRecentList(type, shichang);
                break;
            case R.id.tv03:

                // The option index maps to shichang: 0 to "0", 1 to "2", 2 to "6" and 3 to "12".
                // For example, picking the third entry sends monthCount "6".
                String[] types = new String[]{"全部", ">2个月", ">6个月", ">12个月"};
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(types)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            // Cancelling or tapping outside does nothing, so the list only reloads
                            // after an option is picked.
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    case 0:
                                        shichang = "0";
                                        break;
                                    case 1:
                                        shichang = "2";
                                        break;
                                    case 2:
                                        shichang = "6";
                                        break;
                                    case 3:
                                        shichang = "12";
                                        break;
                                }
                                // Reloads with the new filter and the sort key unchanged.
                                getMonthRecentList(type, shichang);
                            }
                        }).show();

                break;
            case R.id.rlSearch:
                // Opens the location chooser route; getSubc replaces the search point when a code
                // 2 event arrives.
                ARouter.getInstance().build("/common/chooselocation").navigation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A location picked after this screen closed must not reload it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-static so that rows can read the activity's location4search when computing distance.
     */
    public class RVAdapter extends BaseQuickAdapter<MonthRentListBean.DataBean, BaseViewHolder> {
        public RVAdapter(int layoutResId, ArrayList<MonthRentListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MonthRentListBean.DataBean item) {
            // Weekly time rules arrive as a JSON string and are read as a map with the keys
            // allDay, beginTime and endTime.
            HashMap m = CommonUtil.json2map(item.getParkingSharingWeekTime());
            helper.setText(R.id.tv_parking_name, item.getCommunityName());
            // Position type "0" shows a fixed label and the bare parking number; any other value
            // shows the garage name and "building • number".
            if (item.getParkingPositionType().equals("0")) {
                helper.setText(R.id.tv_parking_type, "地面");
            } else {
                helper.setText(R.id.tv_parking_type, item.getGarageName());
            }

            String str = "价格: " + item.getRentPriceRealMonthly() + "元/月";
            SpannableString sp = new SpannableString(str);
            // Index 4 skips the four-character prefix, so only the price and unit are bold and
            // coloured. For a price of 300 the text has length 10 and the span covers indexes 4 to
            // 10.
            sp.setSpan(new StyleSpan(Typeface.BOLD), 4, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_money, sp);

            if (item.getParkingPositionType().equals("0")) {
                helper.setText(R.id.tv_parking_num, item.getParkingNumber());
            } else {
                helper.setText(R.id.tv_parking_num, item.getGarageBulids() + " \u2022 " + item.getParkingNumber());
            }

            helper.setText(R.id.tv_position, item.getAddress());

            // allDay "1" styles the whole label. Otherwise a beginTime produces a range, styled
            // after the four-character prefix. With neither key, tv_time is not set in this call.
            if (m.get("allDay") != null && ((String) m.get("allDay")).equals("1")) {
                str = "全天可租";
                sp = new SpannableString(str);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_time, sp);
            } else if (m.get("beginTime") != null) {

                str = "时间: " + (String) m.get("beginTime") + "~" + (String) m.get("endTime");

                sp = new SpannableString(str);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 4, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_time, sp);
            }

            // Latitude is turned to text before parsing, while longitude is parsed directly;
            // unparsable text throws NumberFormatException.
            LatLng latLng2d = new LatLng(Double.parseDouble(item.getLatitude() + ""), Double.parseDouble(item.getLongitude()));

            // Straight-line distance in metres from the search point, truncated to an int.
            int distance = (int) AMapUtils.calculateLineDistance(new LatLng(location4search.getPoint().getLatitude(), location4search.getPoint().getLongitude()),
                    latLng2d);

            // Above 1000 m the value is shown in whole kilometres by integer division: 2500 gives
            // "2km", while exactly 1000 still shows "1000m".
            if (distance > 1000) {
                helper.setText(R.id.tv_distance, distance / 1000 + "km");
            } else {
                helper.setText(R.id.tv_distance, distance + "m");
            }
            // Carries metres, which ParkInfoMonthRent formats itself.
            final int finalDistance = distance;
            // Tapping the row's content view routes to the monthly parking detail with the record
            // and its distance.
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/tinghche/parkingInfo/month")
                            .withObject("item", item)
                            .withInt("distance", finalDistance)
                            .navigation();
                }
            });
        }
    }

}
