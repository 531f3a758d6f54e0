/*
 * Shows the road parking orders found for one plate number in a scrolling list and lets the user
 * open one. onCreate reads the plate passed in by ARouter, binds the views, starts the request and
 * sets up the adapter over roadList. The request's success callback refills roadList in place,
 * removing rows with status 26 or 43, and notifies the adapter. Tapping a row opens the order page
 * for its ORDER_NUMBER and closes this one.
 */
package com.dalbenia.my.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Route(path = "/my/road/order/page/")
public class RoadOrderPage extends BaseActivity {

    RecyclerView rv;


    RVAdapter mAdapter;
    String plate;
    /**
     * Shared with mAdapter: the adapter is built over this list, and the callback only clears and
     * refills it, so the list object itself must not be replaced.
     */
    ArrayList<RoadOrderListBean.DataBean.RowsBean> roadList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_road_order_page);
        // Runs before getRoadOrder(plate) so plate holds the Intent extra rather than null.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initTopbar("车牌查订单");
        // The request is asynchronous and its callback uses mAdapter, so mAdapter must be assigned
        // before any response is handled.
        getRoadOrder(plate);
        mAdapter = new RVAdapter(R.layout.my_order_items, roadList);
        // Shown in place of rows while roadList is empty, for example before the first response
        // arrives or when every row was filtered out.
        View view = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

    }

    void getRoadOrder(String plateNo) {
        showLoading();
        // Asks for page 1 with 100 rows sorted by CODE descending; this page requests no other
        // page, so only those rows can appear.
        Map<String, String> map = new HashMap<>();
        map.put("plate", plateNo);
        map.put("sort", "CODE");
        map.put("rows", "100");
        map.put("order", "desc");
        map.put("page", "1");
        // Tagged with this activity so the request can be cancelled by that tag.
        OkGo.<String>post(API.apiRoadOrder)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Cleared before any check, so a reply that fails the checks below leaves
                        // none of the earlier rows in roadList.
                        roadList.clear();
                        // Any body containing the text error is skipped before parsing is
                        // attempted.
                        if (response.body().contains("error")) return;
                        RoadOrderListBean roadOrderListBean = JSON.parseObject(response.body(), RoadOrderListBean.class);
                        // An error reply may carry no data; the list stays empty, as it was.
                        if (roadOrderListBean.getErrcode() != 0) return;
                        // drop finished (26) and status 43 orders
                        Iterator<RoadOrderListBean.DataBean.RowsBean> iterator=roadOrderListBean.getData().getRows().iterator();
                        // Removing through the iterator rather than the list avoids a
                        // ConcurrentModificationException. For example, rows with statuses 25, 26,
                        // 27 and 43 leave only the 25 and 27 rows.
                        while(iterator.hasNext()){
                            RoadOrderListBean.DataBean.RowsBean  node=iterator.next();
                            if(node.getCODE_SIDEORDER_STATUS()!=26&&node.getCODE_SIDEORDER_STATUS()!=43) continue;
                            iterator.remove();
                        }
                        if (roadOrderListBean.getErrcode() == 0) {
                            roadList.addAll(roadOrderListBean.getData().getRows());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        // A network failure leaves roadList and the rows on screen as they were
                        // and only shows a toast.
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }

    public class RVAdapter extends BaseQuickAdapter<RoadOrderListBean.DataBean.RowsBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, ArrayList<RoadOrderListBean.DataBean.RowsBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, RoadOrderListBean.DataBean.RowsBean item) {
            // A null OUT_TIME shows dashes, and PAY_COUNT is a double, so a whole 5 prints as
            // 5.0元.
            holder.setText(R.id.tvAddress, "停车地点: " + item.getSIDE_NAME())
                    .setText(R.id.tvPlate, "车牌号码: " + item.getPLATE())
                    .setText(R.id.tvIntime, "入场时间: " + item.getIN_TIME())
                    .setText(R.id.tvOutTime, item.getOUT_TIME() == null ? "出场时间: ----" : "出场时间: " + item.getOUT_TIME())
                    .setText(R.id.tvMoney, item.getPAY_COUNT() + "元");
            // Only statuses 25, 26 and 27 set tvAction; any other status leaves the text the view
            // already had.
            switch (item.getCODE_SIDEORDER_STATUS()) {
                case 25:
                    holder.setText(R.id.tvAction, "自主离场");
                    break;
                case 26:
                    holder.setText(R.id.tvAction, "已完成");
                    break;

                case 27:
                    holder.setText(R.id.tvAction, "去支付");
                    break;
                default:
                    break;
            }
            holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the order page keyed by ORDER_NUMBER, then finishes this page so going
                    // back skips the list.
                    ARouter.getInstance().build("/my/order/road")
                            .withString("roadOrderId",item.getORDER_NUMBER())
                            .navigation();
                    RoadOrderPage.this.finish();
                }
            });
        }
    }

}
