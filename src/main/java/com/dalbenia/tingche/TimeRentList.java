/*
 * Lists parking spots that can be rented by the hour near a stored location. onCreate sets up the
 * screen and sends one request for spots within a distance of 3.0 around TingcheFragment's
 * location. The request callback refills the shared list and refreshes the adapter. The adapter
 * turns each spot into a row showing its name, place, rental hours, hourly price and straight-line
 * distance, and tapping a row opens the parking detail route with that spot.
 */
package com.dalbenia.tingche;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.CommonUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.main.tingche.ShareBubblePojo;
import com.dalbenia.main.tingche.TingcheFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/tinghche/timeRentList")
public class TimeRentList extends BaseActivity {
    @Autowired(name = "location4search")
    LatLng location4search;//定位点

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    /**
     * Refilled by the request callback and read by position in the row click handler, so both
     * always see the same rows.
     */
    ArrayList<ShareBubblePojo.DataBean> list = new ArrayList<>();

    RVAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tingche_timerent_list);

        // Binding has to follow setContentView, because the RecyclerView is looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        initTopbar("时租停车位");

        // The coordinates go out as strings made by concatenation. The callback uses mAdapter,
        // which is assigned on the next line once this call returns.
        getTimeRentList(TingcheFragment.location4search.latitude + "", TingcheFragment.location4search.longitude + "");
        mAdapter = new RVAdapter(R.layout.monthrent_list_items, list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole DataBean of the tapped row is handed to the detail screen as an object
                // extra.
                ARouter.getInstance().build("/tinghche/parkingInfo")
                        .withObject("parkInfo", list.get(position))
                        .navigation();
            }
        });

        // Shown whenever the list is empty: before the first reply arrives, after a network error,
        // or after a reply whose code is not 200.
        View emptyView = getLayoutInflater().inflate(R.layout.common_nodata, null, false);

        mAdapter.setEmptyView(emptyView);

        rv.setLayoutManager(new LinearLayoutManager(TimeRentList.this));
        rv.setAdapter(mAdapter);


    }

    void getTimeRentList(String lat, String lon) {
        // Every call to showLoading here is matched by a dismissLoading in both onSuccess and
        // onError.
        showLoading();
        Map<String, String> mapParams = new HashMap<>();
        // The access token is read from Hawk storage under the key "token".
        mapParams.put("access_token", (String) Hawk.get("token"));
        mapParams.put("distance", "3.0");
        mapParams.put("timeRent", "1");
        mapParams.put("lon", lon);
        mapParams.put("lat", lat);
        PostRequest request = OkGo.<String>post(API.apiselectTimeMapParkingSharing).tag(this).params(mapParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                ShareBubblePojo jsonBean = JSON.parseObject(s, ShareBubblePojo.class);
                dismissLoading();
                // On any code other than "200" the previous rows are kept. The adapter is still
                // notified, so the screen stays consistent.
                if (jsonBean.getHttpCode().equals("200")) {
                    list.clear();
                    list.addAll(jsonBean.getData());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                lightToast("网络错误");
            }
        });
    }


    public class RVAdapter extends BaseQuickAdapter<ShareBubblePojo.DataBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, ArrayList<ShareBubblePojo.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBubblePojo.DataBean item) {
            // Turns the spot's weekly rental-time JSON into a string map. The keys allDay,
            // beginTime, endTime and timeMoney are read from it below.
            HashMap<String, String> map = CommonUtil.json2map(item.getParkingSharingWeekTime());
            helper.setText(R.id.tv_parking_name, item.getCommunityName());

            // Type "0" is a ground-level spot. Any other value is shown with its garage name and
            // building.
            if (item.getParkingPositionType().equals("0")) {//地面
                helper.setText(R.id.tv_parking_type, "地面");
            } else {
                helper.setText(R.id.tv_parking_type, item.getGarageName());
            }

            if (item.getParkingPositionType().equals("0")) {
                helper.setText(R.id.tv_parking_num, item.getParkingNumber());
            } else {
                helper.setText(R.id.tv_parking_num, item.getGarageBulids() + " • " + item.getParkingNumber());
            }
            helper.setText(R.id.tv_position, item.getAddress());

            // allDay equal to "1" takes precedence over begin and end times. If neither allDay nor
            // beginTime is present, tv_time is not set in this call.
            if (map.get("allDay") != null && map.get("allDay").equals("1")) {
                SpannableString ss = new SpannableString("全天可租");
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_time, ss);
            } else {
                if (map.get("beginTime") != null) {
                    String beginTime = map.get("beginTime");
                    String endTime = map.get("endTime");
                    SpannableString ss = new SpannableString("时间: " + beginTime + "~" + endTime);
                    // Index 4 skips the four-character label "时间: ". For beginTime 08:00 and
                    // endTime 18:00 the text is "时间: 08:00~18:00", and only "08:00~18:00" is made
                    // bold and colored.
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 4, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_time, ss);
                }
            }
            // String concatenation inserts the word null here when timeMoney is absent from the
            // map.
            SpannableString ss = new SpannableString("价格: " + map.get("timeMoney") + "元/时");
            ss.setSpan(new StyleSpan(Typeface.BOLD), 4, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            helper.setText(R.id.tv_money, ss);
            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude() + ""), Double.parseDouble(item.getLongitude()));
            // The straight-line distance is measured from TingcheFragment.latLng_center, not from
            // the location used in the query, and is truncated to whole metres.
            int distance = (int) AMapUtils.calculateLineDistance(TingcheFragment.latLng_center, latLng);

            // Integer division drops the fraction, so 2500 m shows as "2km". Exactly 1000 still
            // shows as "1000m".
            if(distance>1000){
                helper.setText(R.id.tv_distance, distance/1000 + "km");
            }else{
                helper.setText(R.id.tv_distance, distance + "m");
            }

        }

    }


}
