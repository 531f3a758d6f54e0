/*
 * Shows the signed-in owner's account change records in a scrolling list. onCreate binds the
 * views, starts the records request, then builds the adapter over the shared list field and
 * attaches it. OkGo delivers the reply on the main thread, so the reply is handled only after
 * onCreate has set mAdapter. The reply refills that same list and refreshes the adapter. Each row
 * shows a label and icon chosen by service type, the formatted time and the signed amount, and a
 * tap opens the detail route with that record.
 */
package com.dalbenia.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reached through the route path that Wallet's tvMingxi click builds.
 */
@Route(path = "/my/wallet/page")
public class PaymentPages extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    RVAdapter mAdapter;

    /**
     * Handed to the adapter as its data, and the reply refills this same object with clear and
     * addAll instead of replacing it.
     */
    ArrayList<PaymentPageBean.DataBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pay_payment_details_list);
        ButterKnife.bind(this);

        initTopbar("收支记录");

        // Runs before mAdapter is built. That order works only because the success callback, which
        // uses mAdapter, is posted to the main thread and runs after onCreate returns.
        getParkingAccountDetailPage(1);

        mAdapter = new RVAdapter(R.layout.my_pay_payment_details_items,list);
        // The adapter shows this view instead of rows while list is empty: before the first reply,
        // and when a reply carries no records.
        View empty = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(empty);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    /**
     * An inner class, so convert can read the activity's resources for the amount colours.
     */
    public class RVAdapter extends BaseQuickAdapter<PaymentPageBean.DataBean.RecordsBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, @Nullable ArrayList<PaymentPageBean.DataBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PaymentPageBean.DataBean.RecordsBean item) {
            String type =item.getServiceType();
            ImageView image = helper.getView(R.id.image);
            // Codes "1" to "6" each get their own label. Codes 1 and 2 share an icon, and so do 4
            // and 5. Any other code gets the fallback label and icon.
            switch (type){
                //共享时租
                case "1":
                    helper.setText(R.id.tvType,"共享时租");
                    image.setBackgroundResource(R.mipmap.payment_sk);
                    break;
                //共享月租
                case "2":
                    helper.setText(R.id.tvType,"共享月租");
                    image.setBackgroundResource(R.mipmap.payment_sk);
                break;
                //申请提现
                case "3":
                    helper.setText(R.id.tvType,"申请提现");
                    image.setBackgroundResource(R.mipmap.payment_tx);
                break;
                //提现退款
                case "4":
                    helper.setText(R.id.tvType,"提现退款");
                    image.setBackgroundResource(R.mipmap.payment_tk);
                break;
                //路边停车
                case "5":
                    helper.setText(R.id.tvType,"路边停车");
                    image.setBackgroundResource(R.mipmap.payment_tk);
                break;
                //数据迁移
                case "6":
                    helper.setText(R.id.tvType,"数据迁移");
                    image.setBackgroundResource(R.mipmap.payment_qy);
                break;
                default:
                    helper.setText(R.id.tvType,"未知");
                    image.setBackgroundResource(R.mipmap.payment_why);
                break;
            }
            // createdTime holds epoch milliseconds as text. It is parsed to a long and formatted
            // with TimeUtils' default pattern.
            helper.setText(R.id.tvTime, TimeUtils.millis2String(Long.parseLong(item.getCreatedTime())));
            TextView tvChange = helper.getView(R.id.tvChange);
            // The sign is read from the text. An amount containing a minus is shown unchanged in
            // red; any other gets a plus prefix in the primary colour. For example, "-5.00" shows
            // "-5.00" and "5.00" shows "+5.00".
            if (item.getChangeAmount().contains("-")){
                tvChange.setTextColor(getResources().getColor(R.color.red));
                tvChange.setText(item.getChangeAmount());
            }else {
                tvChange.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvChange.setText("+"+item.getChangeAmount());
            }
            // A new listener is set on every bind because rows are recycled. It captures this
            // row's item and passes it to the detail screen under the "paymentInfo" key.
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/my/wallet/detail").withObject("paymentInfo",item).navigation();
                }
            });
        }


    }

    /**
     * Posts one query for the owner's records. A pageSize of 10000 asks for everything on one
     * page, and orderBy id and changeType 0 are fixed filters.
     */
    void getParkingAccountDetailPage(final int page){
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("access_token",(String) Hawk.get("token"));
        map.put("orderBy", "id");
        // The ownerId filter is the id from the login details stored under "userInfo".
        map.put("ownerId",((UserInfoBean)Hawk.get("userInfo")).getData().getId());
        map.put("pageSize", "10000");
        map.put("changeType", "0");

        // tag(this) groups the request under this activity for OkGo's cancel-by-tag.
        OkGo.<String>post(API.apiParkingAccountDetailPage).tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        PaymentPageBean bean = JSON.parseObject(response.body(),PaymentPageBean.class);
                        // Only a reply whose httpCode is "200" replaces the rows. Any other reply
                        // keeps the previous list, and the adapter is refreshed either way.
                        if (bean.getHttpCode().equals("200")){
                            list.clear();
                            list.addAll(bean.getData().getRecords());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list stays as it was and a toast asks the user to try
                        // again later.
                        dismissLoading();
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }
}
