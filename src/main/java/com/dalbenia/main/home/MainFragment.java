/*
 * Shows the home screen: a rotating banner of images plus a tabbed list of the user's orders,
 * fetched over HTTP with OkGo and parsed with fastjson. One shared list backs a single
 * RecyclerView adapter. A tab click sets orderType, clears the list when the type changes, and
 * starts the matching request, whose reply refills the list only if that tab is still selected.
 * The adapter's convert reads orderType to choose the bean type each row is cast to, so the list
 * contents and orderType must agree. Hawk supplies the token, user info, saved plates and a cached
 * banner list.
 */
package com.dalbenia.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.component.GlideImageLoader;
import com.simascaffold.utils.LightToasty;
import com.youth.banner.Banner;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.ParkingShareOrderListBean;
import com.dalbenia.my.complaint.CheckComplaintPOJO;
import com.dalbenia.my.order.RoadOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFragment extends Fragment {
    /**
     * Renders one order row into my_order_items. Items are typed Object because the list holds
     * either road rows or share records. convert casts each one by the fragment's current
     * orderType, not by the item's own class.
     */
    public class RVAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


        private RVAdapter(int layoutResId, ArrayList<Object> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object o) {
            TextView txtAction = helper.getView(R.id.tvAction);
            TextView tvts = helper.getView(R.id.tvts);
            // The casts below trust that every list item matches orderType.
            switch (orderType) {
                case order_road:
                    tvts.setVisibility(View.VISIBLE);
                    final RoadOrderListBean.DataBean.RowsBean road_item = (RoadOrderListBean.DataBean.RowsBean) o;
                    // A null OUT_TIME shows a dashed placeholder instead of the text "null".
                    helper.setText(R.id.tvAddress, "停车地点: " + road_item.getSIDE_NAME())
                            .setText(R.id.tvPlate, "车牌号码: " + road_item.getPLATE())
                            .setText(R.id.tvIntime, "入场时间: " + road_item.getIN_TIME())
                            .setText(R.id.tvOutTime, road_item.getOUT_TIME() == null ? "出场时间: ----" : "出场时间: " + road_item.getOUT_TIME())
                            .setText(R.id.tvMoney, road_item.getPRICE_COUNT() + "元");
                    // Holders are recycled, so this blanks a type label that an earlier share row
                    // may have left. Road orders have no rent type.
                    helper.setText(R.id.tvType, "");
                    // Only four status codes change the action cell. Code 25 also replaces the out
                    // time and amount set above with dashes. Codes 26, 27 and 43 drop the action's
                    // background and tint its text with the primary color.
                    switch (road_item.getCODE_SIDEORDER_STATUS()) {
                        case 25:
                            helper.setText(R.id.tvAction, "自主离场");
                            helper.setText(R.id.tvOutTime, "出场时间: ----");
                            helper.setText(R.id.tvMoney, "---");
                            break;
                        case 26:
                            helper.setText(R.id.tvAction, "已完成");
                            txtAction.setBackground(null);
                            txtAction.setTextColor(getResources().getColor(R.color.pwk_primary_color));
                            break;
                        case 27:
                            helper.setText(R.id.tvAction, "去支付");
                            txtAction.setBackground(null);
                            txtAction.setTextColor(getResources().getColor(R.color.pwk_primary_color));
                            break;
                        case 43:
                            helper.setText(R.id.tvAction, "待确认");
                            txtAction.setBackground(null);
                            txtAction.setTextColor(getResources().getColor(R.color.pwk_primary_color));
                            break;
                        default:
                            break;
                    }
                    // Tapping the row body opens the road-order detail route, passing ORDER_NUMBER
                    // as roadOrderId.
                    helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/my/order/road").withString("roadOrderId", ((RoadOrderListBean.DataBean.RowsBean) o).getORDER_NUMBER()).navigation();
                        }
                    });
                    // tvts is visible only on road rows. Tapping it starts the complaint check,
                    // whose reply decides whether the submit form or an existing complaint's
                    // detail opens.
                    helper.getView(R.id.tvts).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isEnableSubmit(((RoadOrderListBean.DataBean.RowsBean) o));
                        }
                    });
                    break;
                case order_share_rent:
                    // Share records carry times as strings of epoch milliseconds and every status
                    // as a string code, so the switches below compare strings.
                    final ParkingShareOrderListBean.DataBean.RecordsBean share_rent_item = (ParkingShareOrderListBean.DataBean.RecordsBean) o;
                    helper.setText(R.id.tvAddress, "租用地点: " + share_rent_item.getCommunityName());
                    helper.setText(R.id.tvPlate, "车牌号码: " + share_rent_item.getPlateNumber());
                    TextView tvIntime = helper.getView(R.id.tvIntime);
                    TextView tvOutTime = helper.getView(R.id.tvOutTime);
                    TextView tvMoney = helper.getView(R.id.tvMoney);
                    // Hidden because complaints are offered only for road orders. A recycled
                    // holder that showed tvts for a road row would otherwise keep it.
                    tvts.setVisibility(View.GONE);
                    // Chooses which price fills tvMoney: getRentAllPriceReal on the renter tab, or
                    // getRentPrice under a changed title for order_share_sell.
                    switch (orderType) {
                        case order_share_sell:
                            helper.setText(R.id.tvMoneyTitle, "收入金额");
                            tvMoney.setText(share_rent_item.getRentPrice() + "元");
                            break;
                        case order_share_rent:
                            tvMoney.setText(share_rent_item.getRentAllPriceReal() + "元");
                            break;
                    }
                    // Rent type "1" shows in and out times, each parsed with Long.parseLong and
                    // formatted by TimeUtils.millis2String, with a dashed placeholder when null.
                    // For example, "1500000000000" becomes a formatted date-time string, while a
                    // non-numeric string throws NumberFormatException.
                    switch (share_rent_item.getOrderRentType()) {
                        case "1":
                            helper.setText(R.id.tvType, "时租");
                            if (share_rent_item.getIntTime() != null) {
                                tvIntime.setText("入场时间: " + TimeUtils.millis2String(Long.parseLong(share_rent_item.getIntTime())));
                            } else {
                                tvIntime.setText("入场时间: -- -- : -- --");
                            }
                            if (share_rent_item.getOutTime() != null) {
                                tvOutTime.setText("出场时间: " + TimeUtils.millis2String(Long.parseLong(share_rent_item.getOutTime())));
                            } else {
                                tvOutTime.setText("出场时间: -- -- : -- --");
                            }
                            break;
                        case "2":
                            helper.setText(R.id.tvType, "月租");
                            // Monthly rows have no null fallback: getBeginTime must hold a numeric
                            // millisecond string, or Long.parseLong throws. The second line shows
                            // the rent count in months instead of an out time.
                            tvIntime.setText("起租时间: " + TimeUtils.millis2String(Long.parseLong(share_rent_item.getBeginTime())));
                            tvOutTime.setText("租用时长: " + share_rent_item.getRentCount() + "个月");
                            break;
                    }
                    // The action label comes from a decision tree over up to four string fields.
                    // Trace: orderStatus "10", rent type "1", parkingCarWhere "2" and
                    // defrayalStatus "0" on the renter tab give the pay prompt "去支付". The same row
                    // with defrayalStatus "1" gives "已完成". parkingCarWhere "1" or "0" picks the
                    // entered or not-entered label without looking at payment.
                    switch (share_rent_item.getOrderStatus()) {
                        case "3":
                            helper.setText(R.id.tvAction, "已取消");
                            break;
                        case "11":
                            helper.setText(R.id.tvAction, "已完成");
                            break;
                        case "10":
                            // Under status "10", monthly rent is decided by the payment status
                            // alone. "0" gives a pay label, "1" an in-rent label and "2" a
                            // cancelled label.
                            switch (share_rent_item.getOrderRentType()) {
                                case "1":
                                    switch (share_rent_item.getParkingCarWhere()) {
                                        case "2":
                                            switch (share_rent_item.getDefrayalStatus()) {
                                                case "0":
                                                    switch (orderType) {
                                                        case order_share_rent:
                                                            helper.setText(R.id.tvAction, "去支付");
                                                            break;
                                                        case order_share_sell:
                                                            helper.setText(R.id.tvAction, "待支付");
                                                            break;
                                                    }
                                                    break;
                                                case "1":
                                                    helper.setText(R.id.tvAction, "已完成");
                                                    break;
                                            }
                                            break;
                                        case "1":
                                            helper.setText(R.id.tvAction, "已入场");
                                            break;
                                        case "0":
                                            helper.setText(R.id.tvAction, "未入场");
                                            break;
                                    }
                                    break;
                                case "2":
                                    switch (share_rent_item.getDefrayalStatus()) {
                                        case "0":
                                            switch (orderType) {
                                                case order_share_rent:
                                                    helper.setText(R.id.tvAction, "去支付");
                                                    break;
                                                case order_share_sell:
                                                    helper.setText(R.id.tvAction, "待支付");
                                                    break;
                                            }
                                            break;
                                        case "1":
                                            helper.setText(R.id.tvAction, "租用中");
                                            break;
                                        case "2":
                                            helper.setText(R.id.tvAction, "已取消");
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }
                    // Styling follows the label just written, not the status fields. Only the pay
                    // prompt gets white text on the tag_nom background; every other label gets
                    // plain primary-colored text with no background.
                    switch (txtAction.getText().toString()) {
                        case "去支付":
                            txtAction.setTextColor(getResources().getColor(R.color.white));
                            txtAction.setBackground(getResources().getDrawable(R.drawable.tag_nom));
                            break;
                        default:
                            txtAction.setTextColor(getResources().getColor(R.color.colorPrimary));
                            txtAction.setBackground(null);
                            break;
                    }
                    // The detail route receives the record id and an isSell flag: "1" for
                    // order_share_sell, "0" otherwise. share_rent_item is final so that this
                    // listener can capture it.
                    helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String type = orderType == OrderType.order_share_sell ? "1" : "0";
                            ARouter.getInstance().build("/my/order/share")
                                    .withString("share_order_id", share_rent_item.getId())
                                    .withString("isSell", type)
                                    .navigation();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Chooses both which request runs and how convert casts and fills each row.
     */
    enum OrderType {order_road, order_share_rent, order_share_sell}

    /**
     * Key under which newInstance stores its content argument.
     */
    private static final String ARG_C = "content";
    Banner banner;
    Unbinder unbinder;
    TextView tvRoad;
    TextView tvYunt;
    TextView tvSearch;
    LinearLayout linScan;
    TextView tvTCC;
    /**
     * Banner image URLs. The list starts empty, is replaced by the Hawk cache in onCreateView, and
     * is refilled by getBannerUrlList.
     */
    ArrayList<String> images = new ArrayList<>();
    RecyclerView rv;
    RVAdapter mAdapter;
    /**
     * Remembers the selected tab across view recreation, since fields outlive onDestroyView.
     * onCreateView and onStart click the matching tab again based on it.
     */
    boolean isfirstTab = true;
    /**
     * Null until the first tab click. Null differs from every constant, so that first click always
     * takes the clearing branch in onClick.
     */
    OrderType orderType;

    /**
     * The adapter holds this same instance. Callbacks therefore change it in place and call
     * notifyDataSetChanged, rather than giving the adapter a new list.
     */
    ArrayList<Object> list = new ArrayList<Object>();

    public MainFragment() {
    }

    /**
     * Puts content into the arguments bundle under ARG_C, so it survives the system recreating the
     * fragment.
     */
    public static MainFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_main, null, false);
        // Binding must run right after inflation: rv, banner and the tab views stay null until it
        // fills them, and the steps below use all of them.
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new RVAdapter(R.layout.my_order_items, list);
        // BaseQuickAdapter shows this view whenever the list is empty, for example with no saved
        // plates or after a failed reply.
        View emptyView = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        // The cached list lets the banner appear at once while the fresh request runs. The cached
        // banner rotates every 2500 ms, and the fetched one every 1500 ms.
        if (Hawk.contains("banner")) {
            images = Hawk.get("banner");
            banner.setImages(images).setDelayTime(2500).setImageLoader(new GlideImageLoader()).start();
        }
        getBannerUrlList();
        // performClick runs the listener attached by the binding. Restoring the tab therefore goes
        // through onClick and starts the matching request.
        if (isfirstTab) {
            tvRoad.performClick();
        } else {
            tvYunt.performClick();
        }
        return view;
    }

    @Override
    public void onStart() {
        // Runs on every return to the foreground, so the list is fetched again. getRoadOrder is
        // called whatever the tab; its callback drops the reply unless the road tab is selected.
        super.onStart();
        getRoadOrder();
        if (isfirstTab) {
            tvRoad.performClick();
        } else {
            tvYunt.performClick();
        }
    }

    void getBannerUrlList() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", Hawk.get("token"));
        params.put("advertisingPlaceId", "903559778342576129");
        OkGo.<String>post(API.apiBanner)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean pojo = JSON.parseObject(response.body(), BannerListBean.class);
                        // Only httpCode "200" replaces the images; any other reply leaves the
                        // current banner showing.
                        if (pojo.getHttpCode().equals("200")) {
                            // The list is cleared and refilled in place, then written back under
                            // "banner" so the next onCreateView can show it before its own request
                            // returns.
                            images.clear();
                            for (BannerListBean.DataBean t : pojo.getData()) {
                                images.add(t.getImgUrl());
                            }
                            Hawk.put("banner", images);
                            banner.setImages(images)
                                    .setDelayTime(1500)
                                    .setImageLoader(new GlideImageLoader())
                                    .start();
                        }
                    }
                });
    }


    /**
     * Needs plates saved under "plates". Without them no request is made, and the road tab shows
     * an empty list. Asks for page 1 with up to 150 rows, sorted by CODE descending and filtered
     * to CODE_SIDEORDER_STATUS 25 or 27.
     */
    void getRoadOrder() {
        if (!Hawk.contains("plates")) {
            if (orderType == OrderType.order_road) {
                list.clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // The saved plates string is sent unchanged as the plate filter.
        String plates = Hawk.get("plates");
        Map<String, String> params = new HashMap<>();
        params.put("plate", plates);
        params.put("sort", "CODE");
        params.put("rows", "150");
        params.put("order", "desc");
        params.put("page", "1");
        params.put("args", "CODE_SIDEORDER_STATUS=25;27");
        OkGo.<String>post(API.apiRoadOrder)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply arriving after the shared tab was selected is dropped, so
                        // the list only ever holds rows of the current orderType.
                        if (orderType != OrderType.order_road) {
                            return;
                        }
                        list.clear();
                        // The body is checked as raw text before parsing. Any reply containing
                        // "error" anywhere leaves the list empty and shows the empty view.
                        if (response.body().contains("error")) {
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        RoadOrderListBean pojo = JSON.parseObject(response.body(), RoadOrderListBean.class);
                        // A parsed reply with a non-zero errcode also ends with an empty list,
                        // because the list was cleared above.
                        if (pojo.getErrcode() == 0) {
                            list.addAll(pojo.getData().getRows());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    void getShareParkOrderList() {
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        // Without saved user info no request is made. The list stays as onClick left it, which is
        // empty after a tab switch.
        if (userInfoBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Asks, for this user, for the first 150 records with orderRentType "1" and orderStatus
        // "10", ordered by created_time.
        params.put("access_token", (String) Hawk.get("token"));
        params.put("userId", userInfoBean.getData().getId());
        params.put("orderBy", "created_time");
        params.put("orderStatus", "10");
        params.put("pageNum", "1");
        params.put("pageSize", "150");
        params.put("orderRentType", "1");
        OkGo.<String>post(API.apiParkingSharingOrderPage)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ParkingShareOrderListBean pojo = JSON.parseObject(response.body(), ParkingShareOrderListBean.class);
                        // The list is replaced only on httpCode "200", and only while the shared
                        // tab is selected. Anything else leaves it untouched.
                        if (pojo.getHttpCode().equals("200") && orderType != OrderType.order_road) {
                            list.clear();
                            // Empty records leave the list empty, so the adapter's empty view
                            // appears.
                            if (pojo.getData().getRecords().size() != 0) {
                                list.addAll(pojo.getData().getRecords());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies still on their way would write into the views unbound below.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * The binding routes clicks on all five bound views here. A tab click that changes orderType
     * first drops the other tab's rows, so rows are never cast by the wrong type while the new
     * request is pending or after it fails.
     */
    public void onClick(View view) {
        // Scan and search only navigate. The two tab cases update the underline, isfirstTab and
        // orderType, then fetch.
        switch (view.getId()) {
            case R.id.linScan:
                ARouter.getInstance().build("/home/scan").navigation();
                break;
            case R.id.tvRoad:
                // The selected tab gets the tab_has_line background, and the other two lose
                // theirs.
                tvRoad.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                tvYunt.setBackground(null);
                tvTCC.setBackground(null);
                isfirstTab = true;
                if (orderType != OrderType.order_road) {
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                }
                orderType = OrderType.order_road;
                // Called after orderType is set, so its reply passes the tab check in the
                // callback.
                getRoadOrder();
                break;
            case R.id.tvYunt:
                tvRoad.setBackground(null);
                tvTCC.setBackground(null);
                tvYunt.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                isfirstTab = false;
                if (orderType != OrderType.order_share_rent) {
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                }
                orderType = OrderType.order_share_rent;
                getShareParkOrderList();
                break;
            case R.id.tvTCC:
                // tvTCC only shows a toast; it changes neither the tab nor the list.
                LightToasty.info(getActivity(), "尚未开放");
                break;
            case R.id.tvSearch:
                ARouter.getInstance().build("/home/plate").navigation();
                break;
        }
    }


    /**
     * 检查停车记录是否可以提交投诉
     */
    void isEnableSubmit(final RoadOrderListBean.DataBean.RowsBean item) {
        // Posts the row's order number. An empty data list means no complaint exists yet, so the
        // submit form opens with the order number and plate. Otherwise the detail of the first
        // complaint opens, with its CODE turned into a string by concatenation.
        OkGo.<String>post(API.apiComplaintCheck).tag(this).params("orderNumber", item.getORDER_NUMBER()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CheckComplaintPOJO pojo = JSON.parseObject(response.body(), CheckComplaintPOJO.class);
                if (pojo.getData().size() == 0) {
                    ARouter.getInstance().build("/my/complaint/submit")
                            .withString("orderNum", item.getORDER_NUMBER())
                            .withString("plate", item.getPLATE())
                            .navigation();
                } else {//跳转到投诉详情
                    ARouter.getInstance().build("/my/complaint/detail")
                            .withString("complaintCode", pojo.getData().get(0).getCODE() + "")
                            .withString("orderNum", item.getORDER_NUMBER())
                            .navigation();
                }
            }
        });
    }
}
