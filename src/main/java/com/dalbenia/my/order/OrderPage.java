/*
 * Shows the signed-in user's parking orders in a paged list, filtered by one of three order types
 * and one of three status tabs. A tab click sets orderType or orderStatus, resets paging to page 1
 * and calls refresh, which picks one of three request methods by orderType. Each request method
 * posts the current page and filter and, on a reply that is still current, replaces or extends the
 * shared list and tells the adapter. The adapter binds each row by the current orderType, casting
 * items to the road or share bean and deriving the action label from status fields. Tapping a row
 * opens a detail page, and the road row's tvts view first checks whether a complaint already
 * exists.
 */
package com.dalbenia.my.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.ParkingShareOrderListBean;
import com.dalbenia.my.complaint.CheckComplaintPOJO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ARouter opens this page by this path; its generated injector fills flag from the "flag" intent
 * extra.
 */
@Route(path = "/my/some/order/page")
public class OrderPage extends BaseActivity {

    //路边停车和分享停车
    @BindView(R.id.tvOrder_road)
    TextView tvOrderRoad;
    @BindView(R.id.tvOrder_timerecent)
    TextView tvOrderTimerecent;
    @BindView(R.id.tvOrder_zhuzu)
    TextView tvOrderZhuzu;

    //全部，待完成，已完成
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvTodo)
    TextView tvTodo;
    @BindView(R.id.tvDone)
    TextView tvDone;

    /**
     * Status tab filter; each request method turns it into its own server filter, and all sends an
     * empty filter.
     */
    enum OrderStatus {all, doing, finish}

    /**
     * Selects which request method refresh calls and how the adapter casts and binds items;
     * order_share_rent and order_share_sell use one endpoint and one bean type.
     */
    enum OrderType {order_road, order_share_rent, order_share_sell}

    OrderStatus orderStatus;
    /**
     * Read when a request is sent and again when a row is bound or tapped, so it must be set
     * before refresh runs.
     */
    OrderType orderType;

    @BindView(R.id.linBack)
    LinearLayout linBack;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Initial type choice, "0", "1" or "2", filled by the ARouter injector from the intent extra
     * and read only in onCreate.
     */
    String flag;

    /**
     * Backing list shared with mAdapter; it holds road RowsBean items or share RecordsBean items
     * and is cleared only by a page 1 reply.
     */
    ArrayList<Object> list = new ArrayList<>();

    /**
     * Next page to request, 1-based; a page 1 reply replaces the list, and resetStatus and resetType
     * set it back to 1.
     */
    int pageindex = 1;

    /**
     * Counts the requests sent; a reply is used only if no request was sent after its own, so a
     * reply for a tab the user has left is dropped.
     */
    int requests;

    /**
     * Created in onCreate after the first request has been sent; the request callbacks use it when
     * the reply is handled.
     */
    RVAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_page);
        // Binding must come before any view use below, since performClick and the tab styling
        // touch the bound views.
        ButterKnife.bind(this);
        orderStatus = OrderStatus.all;
        // With no flag the road type is used and the first page is requested directly, leaving the
        // tab styling as laid out.
        if (MyTextUtils.isEmpty(flag)) {
            orderType = OrderType.order_road;
            refresh();
        } else {
            // Each case sets orderType and then clicks its tab; the click handler sets the same
            // type, restyles the type tabs and, through resetType, resets to page 1 and sends the
            // request. A non-empty flag other than these three sets no type and sends no request.
            switch (flag) {
                case "0"://路边
                    orderType = OrderType.order_road;
                    tvOrderRoad.performClick();
                    break;
                case "1"://分时
                    orderType = OrderType.order_share_rent;
                    tvOrderTimerecent.performClick();
                    break;
                case "2"://出租
                    orderType = OrderType.order_share_sell;
                    tvOrderZhuzu.performClick();
                    break;
            }
        }
        orderStatus = OrderStatus.all;
        // The adapter keeps list as its data, so every clear or addAll on list shows once
        // notifyDataSetChanged is called.
        mAdapter = new RVAdapter(R.layout.my_order_items, list);
        // Scrolling to the end asks refresh for the next page; pageindex was already advanced by
        // the last successful reply.
        mAdapter.setOnLoadMoreListener(() -> refresh(), rv);
        // Shown by the adapter while list is empty, such as after a page 1 reply with no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    //获取数据
    void refresh() {
        // Dispatches by orderType only; page and filter come from pageindex and orderStatus as
        // they stand, so callers set those first.
        switch (orderType) {
            case order_road:
                getRoadOrder();
                break;
            case order_share_rent:
                getShareOrderRent();
                break;
            case order_share_sell:
                getShareOrderSell();
                break;
        }
    }

    //路边停车
    void getRoadOrder() {
        // The indicator is shown before the checks, so each early return below must dismiss it.
        showLoading();
        UserInfoBean member = Hawk.get("userInfo");
        // A missing saved user stops here; neither list nor load-more state changes.
        if (member == null) {
            dismissLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        String args = "";
        // The road filter goes into args: doing asks for codes 25, 27 and 43 and finish for 26,
        // the same codes convert labels 自主离场, 去支付, 待确认 and 已完成.
        switch (orderStatus) {
            case all:
                break;
            case doing:
                args = "code_sideorder_status=25;27;43";
                break;
            case finish:
                args = "code_sideorder_status=26;";
                break;
        }
        // Without saved plates no request is sent.
        if (!Hawk.contains("plates")) {
            dismissLoading();
            return;
        }
        params.put("plate", Hawk.get("plates"));

        params.put("sort", "CODE");
        // Fixed page size of 15 rows, sorted by CODE descending.
        params.put("rows", "15");
        params.put("order", "desc");
        params.put("args", args);
        // Example: the first request after a tab click sends page 1; after its reply pageindex is
        // 2, so a load-more sends page 2.
        params.put("page", pageindex + "");
        // Stamps this call with its number; both callbacks compare it with requests.
        final int request = ++requests;
        OkGo.<String>post(API.apiRoadOrder).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A superseded reply returns before dismissLoading, leaving the indicator to the
                // newer request.
                if (request != requests) return;
                dismissLoading();
                RoadOrderListBean bean = JSON.parseObject(response.body(), RoadOrderListBean.class);

                // A non-zero errcode is treated as the end of data: list is left as is and
                // load-more is closed.
                if (bean.getErrcode() == 0) {
                    // Page 1 replaces the list, so after a tab switch the old filter's rows stay
                    // until this reply is handled.
                    if (pageindex == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more; pageindex still advances below.
                    if (bean.getData().getRows().size() == 0) {//显示没有更多数据
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(bean.getData().getRows());
                    // Advanced after every successful errcode check, so the next load-more asks
                    // for the following page.
                    pageindex++;
                    mAdapter.notifyDataSetChanged();
                } else {//没有数据了
                    Logger.e("到底了>>>>");
                    mAdapter.loadMoreEnd();
                }


            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                // Load-more is marked complete rather than ended, and pageindex was not advanced,
                // so scrolling again retries the same page.
                mAdapter.loadMoreComplete();
                lightToast("连接服务器失败,请稍后重试!");
            }
        });
    }

    //分时出租订单数据
    void getShareOrderRent() {
        showLoading();
        UserInfoBean member = Hawk.get("userInfo");
        if (member == null) {
            dismissLoading();
            return;
        }

        String status = "";
        switch (orderStatus) {
            case all:
                break;
            case doing:
                // Share filter: "10" for doing, "11" (已完成) for finish, an empty string for all.
                status = "10";
                break;
            case finish:
                status = "11";
                break;
        }
        Map<String, String> params = new HashMap<>();
        // The rent list is looked up with the user id as userId; the sell list posts to the same
        // endpoint with parkUserId instead.
        params.put("userId", member.getData().getId());
        params.put("orderBy", "id");
        // Paging is 1-based with 15 per page, as in the road list.
        params.put("pageNum", pageindex + "");
        params.put("pageSize", "15");
        params.put("orderStatus", status);
        final int request = ++requests;
        OkGo.<String>post(API.apiParkingSharingOrderPage).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Same stale-reply check as the road list.
                if (request != requests) return;
                dismissLoading();
                ParkingShareOrderListBean bean = JSON.parseObject(response.body(), ParkingShareOrderListBean.class);
                // httpCode is compared as the string "200"; any other value has already dismissed
                // the indicator but leaves list, pageindex and load-more state unchanged.
                if (bean.getHttpCode().equals("200")) {
                    if (pageindex == 1) {
                        list.clear();
                    }
                    if (bean.getData().getRecords().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(bean.getData().getRecords());
                    pageindex++;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                mAdapter.loadMoreComplete();
                lightToast("连接服务器失败,请稍后重试!");
            }
        });
    }

    //分时出售订单数据
    void getShareOrderSell() {
        showLoading();
        UserInfoBean member = Hawk.get("userInfo");
        if (member == null) {
            dismissLoading();
            return;
        }

        String status = "";
        switch (orderStatus) {
            case all:
                break;
            case doing:
                status = "10";
                break;
            case finish:
                status = "11";
                break;
        }
        Map<String, String> params = new HashMap<>();
        // Same request as getShareOrderRent except that the user id is sent as parkUserId.
        params.put("parkUserId", member.getData().getId());
        params.put("orderBy", "id");
        params.put("pageNum", pageindex + "");
        params.put("pageSize", "15");
        params.put("orderStatus", status);
        final int request = ++requests;
        OkGo.<String>post(API.apiParkingSharingOrderPage).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply to a request that has since been superseded is ignored.
                if (request != requests) return;
                dismissLoading();
                ParkingShareOrderListBean bean = JSON.parseObject(response.body(), ParkingShareOrderListBean.class);
                if (bean.getHttpCode().equals("200")) {
                    if (pageindex == 1) {
                        list.clear();
                    }
                    if (bean.getData().getRecords().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(bean.getData().getRecords());
                    pageindex++;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                mAdapter.loadMoreComplete();
                lightToast("连接服务器失败,请稍后重试!");
            }
        });
    }

    @OnClick(R.id.linBack)
    public void onClick() {
        finish();
    }

    //各种按钮点击
    @OnClick({R.id.tvOrder_road, R.id.tvOrder_timerecent, R.id.tvOrder_zhuzu, R.id.tvAll, R.id.tvTodo, R.id.tvDone})
    public void onClick(View view) {
        // Status tabs restyle all three, mark the chosen one and request page 1 of the current
        // type. Type tabs keep the current status filter and set orderType before resetType,
        // because resetType calls refresh, which dispatches on orderType.
        switch (view.getId()) {
            case R.id.tvAll:
                // resetStatus sets pageindex to 1 before refresh, so the reply replaces the list.
                resetStatus();
                tvAll.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                // Set after resetStatus and before refresh, since the request methods read it.
                orderStatus = OrderStatus.all;
                refresh();
                break;
            case R.id.tvTodo:
                resetStatus();
                tvTodo.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                orderStatus = OrderStatus.doing;
                refresh();
                break;
            case R.id.tvDone:
                resetStatus();
                tvDone.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                orderStatus = OrderStatus.finish;
                refresh();
                break;
            case R.id.tvOrder_road://路边停车
                // Set first: resetType ends by calling refresh for this type.
                orderType = OrderType.order_road;
                resetType();
                // Restyled after resetType, which gave every type tab the unselected look.
                tvOrderRoad.setBackground(getResources().getDrawable(R.drawable.tag_bg_white_border));
                tvOrderRoad.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOrderRoad.setPadding(10, 10, 10, 10);
                break;
            case R.id.tvOrder_timerecent://分时出租
                orderType = OrderType.order_share_rent;
                resetType();
                tvOrderTimerecent.setBackground(getResources().getDrawable(R.drawable.tag_bg_white_border));
                tvOrderTimerecent.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOrderTimerecent.setPadding(10, 10, 10, 10);
                break;
            case R.id.tvOrder_zhuzu:
                orderType = OrderType.order_share_sell;
                resetType();
                tvOrderZhuzu.setBackground(getResources().getDrawable(R.drawable.tag_bg_white_border));
                tvOrderZhuzu.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOrderZhuzu.setPadding(10, 10, 10, 10);
                break;
        }
    }

    /**
     * Gives all three type tabs the unselected look, resets to page 1 and requests the page, so
     * callers set orderType before it and style the chosen tab after it.
     */
    void resetType() {
        tvOrderRoad.setBackground(getResources().getDrawable(R.drawable.tag_bg_sm_border));
        tvOrderRoad.setPadding(10, 10, 10, 10);
        tvOrderRoad.setTextColor(getResources().getColor(R.color.white));

        tvOrderTimerecent.setBackground(getResources().getDrawable(R.drawable.tag_bg_sm_border));
        tvOrderTimerecent.setPadding(10, 10, 10, 10);
        tvOrderTimerecent.setTextColor(getResources().getColor(R.color.white));

        tvOrderZhuzu.setBackground(getResources().getDrawable(R.drawable.tag_bg_sm_border));
        tvOrderZhuzu.setPadding(10, 10, 10, 10);
        tvOrderZhuzu.setTextColor(getResources().getColor(R.color.white));
        pageindex = 1;
        refresh();

    }

    /**
     * Restyles the status tabs and resets the page only; unlike resetType it sends no request, so
     * the caller sets orderStatus and then calls refresh.
     */
    void resetStatus() {
        tvAll.setBackgroundColor(getResources().getColor(R.color.white));
        tvTodo.setBackgroundColor(getResources().getColor(R.color.white));
        tvDone.setBackgroundColor(getResources().getColor(R.color.white));
        tvAll.setTextColor(getResources().getColor(R.color.black33));
        tvTodo.setTextColor(getResources().getColor(R.color.black33));
        tvDone.setTextColor(getResources().getColor(R.color.black33));
        pageindex = 1;
    }

    //行栏适配器
    public class RVAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        private RVAdapter(int layoutResId, ArrayList<Object> data) {
            super(layoutResId, data);
        }

        /**
         * Binds by the activity's current orderType, not by the item's class, so every item in
         * list must be of that type's bean when a row is bound.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            TextView tv = helper.getView(R.id.tvAction);
            TextView tvts = helper.getView(R.id.tvts);
            switch (orderType) {
                case order_road://路边停车订单适配
                    // tvts is shown only for road rows; share rows hide it.
                    tvts.setVisibility(View.VISIBLE);
                    RoadOrderListBean.DataBean.RowsBean roadItem = (RoadOrderListBean.DataBean.RowsBean) item;
                    // A missing out time shows dashes; the money text is the price count followed
                    // by 元.
                    helper.setText(R.id.tvAddress, "停车地点: " + roadItem.getSIDE_NAME())
                            .setText(R.id.tvPlate, "车牌号码: " + roadItem.getPLATE())
                            .setText(R.id.tvIntime, "入场时间: " + roadItem.getIN_TIME())
                            .setText(R.id.tvOutTime, roadItem.getOUT_TIME() == null ? "出场时间: ----" : "出场时间: " + roadItem.getOUT_TIME())
                            .setText(R.id.tvMoney, roadItem.getPRICE_COUNT() + "元");
                    // A reused holder may still show a share row's type, for example "时租" or "月租",
                    // or the sell tab's income title.
                    helper.setText(R.id.tvType, "");
                    helper.setText(R.id.tvMoneyTitle, "订单金额");
                    // The status code picks the action label; 25 also overwrites out time and
                    // money with dashes, while 26, 27 and 43 drop the action background and use
                    // the primary color.
                    switch (roadItem.getCODE_SIDEORDER_STATUS()) {
                        case 25:
                            helper.setText(R.id.tvAction, "自主离场");
                            helper.setText(R.id.tvOutTime, "出场时间: ----");
                            helper.setText(R.id.tvMoney, "---");
                            break;
                        case 26:
                            helper.setText(R.id.tvAction, "已完成");
                            tv.setBackground(null);
                            tv.setTextColor(getResources().getColor(R.color.pwk_primary_color));
                            break;
                        case 27:
                            helper.setText(R.id.tvAction, "去支付");
                            tv.setBackground(null);
                            tv.setTextColor(getResources().getColor(R.color.pwk_primary_color));
                            break;
                        case 43:
                            helper.setText(R.id.tvAction, "待确认");
                            tv.setBackground(null);
                            tv.setTextColor(getResources().getColor(R.color.pwk_primary_color));
                            break;
                    }
                    // Listeners are set on every bind, so a reused holder opens the order bound
                    // last; the road detail page receives the order number.
                    helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/my/order/road").withString("roadOrderId", roadItem.getORDER_NUMBER()).navigation();
                        }
                    });

                    // tvts starts the complaint check for this row's order.
                    tvts.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isEnableSubmit(roadItem);
                        }
                    });
                    break;
                case order_share_rent://分时出租订单
                case order_share_sell://分时出售订单适配
                    // Rent and sell rows both cast to RecordsBean.
                    ParkingShareOrderListBean.DataBean.RecordsBean shareItem = (ParkingShareOrderListBean.DataBean.RecordsBean) item;
                    helper.setText(R.id.tvAddress, "租用地点: " + shareItem.getCommunityName())
                            .setText(R.id.tvPlate, "车牌号码: " + shareItem.getPlateNumber());


                    TextView tvIntime = helper.getView(R.id.tvIntime);
                    TextView tvOutTime = helper.getView(R.id.tvOutTime);
                    TextView tvMoney = helper.getView(R.id.tvMoney);
                    tvts.setVisibility(View.GONE);

                    //拿取金钱显示
                    switch (orderType) {
                        case order_share_rent:
                            // Rent shows the real total paid under the order title; sell shows
                            // rentPrice under an income title.
                            helper.setText(R.id.tvMoneyTitle, "订单金额");
                            tvMoney.setText(shareItem.getRentAllPriceReal() + "元");
                            break;
                        case order_share_sell:
                            helper.setText(R.id.tvMoneyTitle, "收入金额");
                            tvMoney.setText(shareItem.getRentPrice() + "元");
                            break;
                    }

                    //计算类型
                    switch (shareItem.getOrderRentType()) {
                        case "1"://计时
                            helper.setText(R.id.tvType, "时租");
                            // Both times must hold epoch milliseconds as a decimal string;
                            // Long.parseLong throws NumberFormatException on anything else,
                            // including null.
                            if (shareItem.getIntTime() != null)
                                tvIntime.setText("入场时间: " + TimeUtils.millis2String(Long.parseLong(shareItem.getIntTime())));
                            else
                                tvIntime.setText("入场时间: -- -- : -- --");
                            if (shareItem.getOutTime() != null)
                                tvOutTime.setText("出场时间: " + TimeUtils.millis2String(Long.parseLong(shareItem.getOutTime())));
                            else
                                tvOutTime.setText("出场时间: -- -- : -- --");
                            break;
                        case "2"://月租
                            helper.setText(R.id.tvType, "月租");
                            // beginTime is parsed with no null check, so a monthly record must
                            // carry it as epoch milliseconds.
                            tvIntime.setText("起租时间: " + TimeUtils.millis2String(Long.parseLong(shareItem.getBeginTime())));
                            tvOutTime.setText("租用时长: " + shareItem.getRentCount() + "个月");
                            break;
                    }


                    //按订单状态显示操作文字
                    switch (shareItem.getOrderStatus()) {
                        // Status "10" is resolved through rent type, then for hourly rows
                        // parkingCarWhere, then defrayalStatus. Example: "10", "1", "2", "0" gives
                        // 去支付 on the rent tab and 待支付 on the sell tab; "11" gives 已完成 and "3"
                        // gives 已取消.
                        case "10"://如果是未完成
                            switch (shareItem.getOrderRentType()) {
                                case "1"://计时
                                    switch (shareItem.getParkingCarWhere()) {
                                        case "0"://没进场
                                            tv.setText("未入场");
                                            break;
                                        case "1"://进场
                                            tv.setText("已入场");
                                            break;
                                        case "2"://离场
                                            switch (shareItem.getDefrayalStatus()) {
                                                case "0":
                                                    switch (orderType) {
                                                        case order_share_rent:
                                                            tv.setText("去支付");
                                                            break;
                                                        case order_share_sell:
                                                            tv.setText("待支付");
                                                            break;
                                                    }
                                                    break;
                                                case "1":
                                                    tv.setText("已完成");
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                                case "2"://月租
                                    switch (shareItem.getDefrayalStatus()) {
                                        case "0"://未支付
                                            switch (orderType) {
                                                case order_share_rent:
                                                    tv.setText("去支付");
                                                    break;
                                                case order_share_sell:
                                                    tv.setText("待支付");
                                                    break;
                                            }
                                            break;
                                        case "1":
                                            tv.setText("租用中");
                                            break;
                                        case "2":
                                            tv.setText("已取消");
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case "11":
                            tv.setText("已完成");
                            break;
                        case "3"://取消
                            tv.setText("已取消");
                            break;
                    }
                    // Styling keys off the label just set: only 去支付 gets white text on the tag_nom
                    // background, and every other label gets primary-colored text with no
                    // background.
                    switch (tv.getText().toString()) {
                        case "去支付":
                            tv.setTextColor(getResources().getColor(R.color.white));
                            tv.setBackground(getDrawable(R.drawable.tag_nom));
                            break;
                        default:
                            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                            tv.setBackground(null);
                            break;
                    }
                    helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // orderType is read at tap time; isSell is "1" on the sell tab and "0"
                            // otherwise.
                            String isSell = orderType == OrderType.order_share_sell ? "1" : "0";
                            ARouter.getInstance().build("/my/order/share")
                                    .withString("share_order_id", shareItem.getId())
                                    .withString("isSell", isSell)
                                    .navigation();
                        }
                    });
                    break;

            }
        }
    }


    /**
     * 判断是否可以提交反馈
     */
    void isEnableSubmit(RoadOrderListBean.DataBean.RowsBean item) {
        // Asks the complaint check endpoint about this order number; no loading indicator is shown
        // and no request number is kept.
        OkGo.<String>post(API.apiComplaintCheck).tag(this).params("orderNumber", item.getORDER_NUMBER()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CheckComplaintPOJO bean = JSON.parseObject(response.body(), CheckComplaintPOJO.class);
                // An empty data list opens the submit page with the order number and plate;
                // otherwise the detail page opens for the first complaint's CODE.
                if (bean.getData().size() == 0) {
                    ARouter.getInstance().build("/my/complaint/submit").withString("orderNum", item.getORDER_NUMBER()).withString("plate", item.getPLATE()).navigation();
                } else {
                    ARouter.getInstance().build("/my/complaint/detail")
                            .withString("complaintCode", bean.getData().get(0).getCODE() + "")
                            .withString("orderNum", item.getORDER_NUMBER()).navigation();
                }
            }
        });
    }
}
