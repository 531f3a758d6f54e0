/*
 * Shows a paged list of the logged-in user's monthly-rent sharing orders, and each row opens
 * either a sharing screen or a QR screen. onCreate builds the adapter over the shared list,
 * registers the load-more listener and fires the first request. The adapter asks for each later
 * page through the same getShareOrderRent method when the list is scrolled to its end. pageindex
 * is the state shared between requests: a successful non-empty page appends its records and
 * advances it, and page 1 first clears the list. RVAdapter.convert fills each row from a JSON
 * string nested inside the record.
 */
package com.dalbenia.my.orderMonth;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.simascaffold.utils.CommonUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.ParkingShareOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/monthrent/order/page")
public class MonthRentOrderPage extends BaseActivity {
    /**
     * Shared with mAdapter by reference; getShareOrderRent changes it in place and then notifies
     * the adapter, so it must not be replaced by a new list. It is typed as Object because the
     * adapter is, and convert casts each entry back to RecordsBean.
     */
    ArrayList<Object> list = new ArrayList<>();

    @BindView(R.id.rv)
    RecyclerView rv;

    RVAdapter mAdapter;
    /**
     * One-based number of the next page to request; it advances only after a page with records
     * arrives, so a failed or empty request leaves it on the same page.
     */
    int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_page_monthrent);
        ButterKnife.bind(this);

        initTopbar("月租订单");

        mAdapter = new RVAdapter(R.layout.my_order_items_month, list);
        // Passing rv attaches the load-more trigger to this RecyclerView; the listener calls
        // getShareOrderRent, which reads pageindex to choose the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getShareOrderRent();
            }
        }, rv);
        // Inflated without a parent and shown by the adapter while list has no rows.
        View inflate = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(inflate);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        getShareOrderRent();
    }

    void getShareOrderRent() {
        //我分享的月租
        showLoading();

        // Without a user stored under userInfo no request is sent, and the list keeps showing the
        // empty view.
        UserInfoBean bean = Hawk.get("userInfo");
        if (bean == null) {
            dismissLoading();
            return;
        }
        // All values are sent as strings, so pageindex and the fixed page size of 15 are joined
        // with an empty string.
        Map<String, String> params = new HashMap<>();

        params.put("userId", bean.getData().getId());
        params.put("orderBy", "id");
        params.put("orderRentType", "2");
        params.put("pageNum", pageindex + "");
        params.put("pageSize", 15 + "");
        params.put("orderStatus", "10");

        OkGo.<String>post(API.apiParkingSharingOrderPage)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        ParkingShareOrderListBean orderList = JSON.parseObject(response.body(), ParkingShareOrderListBean.class);
                        // The httpCode field in the parsed body decides success; any other code
                        // leaves list, pageindex and the load-more state as they were.
                        if (orderList.getHttpCode().equals("200")) {
                            // A page-1 response replaces the earlier rows instead of adding to
                            // them.
                            if (pageindex == 1) {
                                list.clear();
                            }
                            // An empty page tells the adapter that there is no more data, so it
                            // stops asking; pageindex does not advance.
                            if (orderList.getData().getRecords().size() == 0) {
                                mAdapter.loadMoreEnd();
                                return;
                            }
                            list.addAll(orderList.getData().getRecords());
                            // Example: after page 1 returns 15 records, pageindex becomes 2 and
                            // the next load-more request asks for page 2.
                            pageindex++;
                            mAdapter.notifyDataSetChanged();
                            mAdapter.loadMoreComplete();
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

    /**
     * Binds each RecordsBean to the my_order_items_month row layout and sets up the row's two
     * click targets.
     */
    public class RVAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        private RVAdapter(int layoutResId, ArrayList<Object> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Object item) {
            final ParkingShareOrderListBean.DataBean.RecordsBean share_rent_item = (ParkingShareOrderListBean.DataBean.RecordsBean) item;

            // The sharing info is a JSON object whose parkingSharing value is itself a JSON
            // string, so it is parsed twice: once to pull out that string and again into a map
            // that holds address, communityName and parkingNumber.
            String parkingSharingJson = (String) CommonUtil.json2map(share_rent_item.getParkingSharingInfo()).get("parkingSharing");
            HashMap<String, String> parkingSharing = CommonUtil.json2map(parkingSharingJson);
            Logger.d(parkingSharing);

            helper.setText(R.id.tvPlate, "车牌号码: " + share_rent_item.getPlateNumber());
            helper.setText(R.id.tvAddress, "停车地点: " + parkingSharing.get("address"));
            helper.setText(R.id.tv_parking_name, "车场名称: " + parkingSharing.get("communityName"));
            helper.setText(R.id.tvNum, "车位编号: " + parkingSharing.get("parkingNumber"));
            // The expiry date comes as milliseconds in string form; Long.parseLong throws
            // NumberFormatException on a value that is not numeric.
            helper.setText(R.id.tvEndTime, "到期时间: " + TimeUtils.millis2String(Long.parseLong(share_rent_item.getOverDate())));

            // The record is captured as final, so each listener opens the share screen for the
            // record that was bound to the row, with isSell set to 0; rebinding the row replaces
            // the listener.
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选取分享
                    ARouter.getInstance().build("/my/order/share")
                            .withString("share_order_id", share_rent_item.getId())
                            .withString("isSell", "0")
                            .navigation();
                }
            });

            // The QR screen receives a fixed address with type=2 and this order's id appended as
            // its content.
            helper.getView(R.id.ivQR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/common/qr")
                            .withString("qr", "https://parking.example/ytbQrCode?type=2&data=" + share_rent_item.getId())
                            .navigation();
                }
            });
        }
    }

}
