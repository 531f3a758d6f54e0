/*
 * Shows the user's withdrawal records as a list, fetched in one POST request, where tapping a row
 * opens that record's detail screen. onCreate binds the RecyclerView, attaches RVAdapter over the
 * shared list field with an empty-state view, then calls getWithDrawlList. The network callback
 * refills that same list and notifies the adapter, so rows always reflect the field's current
 * contents. Each row click routes to "/my/wallet/withdrawal/info" and passes the record as object
 * extra "item".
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/wallet/withdrawal/list")
public class WithDrawalList extends BaseActivity {


    RVAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The adapter holds this exact instance, so updates must clear and add in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    ArrayList<WithDrawlPage.DataBean.RecordsBean> list = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pay_payment_details_list);
        // Binding must follow setContentView so the view with id rv exists when rv is filled for
        // the lines below.
        ButterKnife.bind(this);
        initTopbar("提现记录");

        mAdapter = new RVAdapter(R.layout.my_pay_withdrawl_details_items, list);
        // BaseQuickAdapter shows this view while the list is empty, such as before the response
        // arrives or when the server returns no records.
        View emptyView = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        getWithDrawlList();

    }

    /**
     * Asks for page 1 with pageSize 10000 ordered by id, so the whole history arrives in one
     * request without paging; the token is read from Hawk key "token".
     */
    void getWithDrawlList() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("orderBy", "id");
        params.put("pageSize", "10000");
        params.put("pageNum", "1");

        // Tagging with this activity lets pending requests be cancelled by that tag through OkGo.
        OkGo.<String>post(API.apiParkingwithDrawlPage)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        WithDrawlPage page = JSON.parseObject(response.body(), WithDrawlPage.class);
                        // Only an httpCode of "200" replaces the rows; any other code keeps the
                        // previous rows, though the adapter is still notified.
                        if (page.getHttpCode().equals("200")) {
                            list.clear();
                            list.addAll(page.getData().getRecords());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        // On a failed request the list is left as it was and only a toast is
                        // shown.
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }

    public class RVAdapter extends BaseQuickAdapter<WithDrawlPage.DataBean.RecordsBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, @Nullable ArrayList<WithDrawlPage.DataBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithDrawlPage.DataBean.RecordsBean item) {
            ImageView img = helper.getView(R.id.image);
            String status = "";
            String withdrawStatus = item.getWithdrawStatus();
            // Codes "1", "2" and "3" pick the review, success and failure labels; any other code
            // leaves status empty, so the title ends in two spaces.
            switch (withdrawStatus){
                case "1":
                    status = "审核中";
                    break;
                case "2":
                    status = "提现成功";
                    break;
                case "3":
                    status = "提现失败";
                    break;
            }
            helper.setText(R.id.tvType, item.getWithdrawAccountName() + "  " + status);
            img.setBackgroundResource(R.mipmap.payment_tx);
            helper.setText(R.id.tvTime,
                    TimeUtils.millis2String(Long.parseLong((item.getCreatedTime()))));
            TextView tvChange = helper.getView(R.id.tvChange);
            tvChange.setText(item.getAmount() + "元");
            // The listener is set again on every bind and captures the item bound now, so a
            // recycled row opens the record it currently shows.
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/my/wallet/withdrawal/info").withObject("item", item).navigation();
                }
            });
        }
    }
}
