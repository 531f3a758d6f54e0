/*
 * Shows a paged list of messages addressed to the stored user and opens the shared-order page when
 * a row is tapped. onCreate binds views, builds the adapter over list, registers load-more, then
 * fetches the first page. getMessage and its callback share list and pageindex with the adapter:
 * each successful reply appends records, advances the page and refreshes the view, and an empty
 * page ends paging.
 */
package com.dalbenia.my.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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

@Route(path = "/my/message")
public class Message extends BaseActivity {

    RecyclerView rv;
    LinearLayout linBack;

    /**
     * Next page to request; starts at 1 and rises by one after every reply with httpCode "200",
     * even an empty one.
     */
    int pageindex = 1;
    RVAdapter mAdapter;
    /**
     * Shared with mAdapter and changed in place by the callback, so it must stay the same list
     * object.
     */
    ArrayList<Messagepojo.DataBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message);
        // Assigns linBack and rv, so it must run before either is used below.
        ButterKnife.bind(this);

        //返回
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.this.finish();
            }
        });

        mAdapter = new RVAdapter(R.layout.my_message_items, list);
        // The adapter calls getMessage again each time the user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMessage();
            }
        }, rv);

        View view = getLayoutInflater().inflate(R.layout.common_nomessage, null, false);
        mAdapter.setEmptyView(view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        getMessage();
    }

    /**
     * Requests page pageindex, ten records per page, for the stored user; runs once from onCreate
     * and again on every load-more.
     */
    private void getMessage() {
        showLoading();
        UserInfoBean userInfo = Hawk.get("userInfo");
        // Without a stored user no request is sent and list keeps its current contents.
        if (userInfo == null) {//没有登录成功
            dismissLoading();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("toId", userInfo.getData().getId());
        map.put("sendOrReceive", "2");
        map.put("messageTypes", "11,12,13,14,15,16,17");
        map.put("pageNum", pageindex + "");
        map.put("orderBy", "id");
        map.put("pageSize", "10");

        OkGo.<String>post(API.apiMessage)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        Messagepojo messagepojo = JSON.parseObject(response.body(), Messagepojo.class);

                        // A non-"200" reply leaves list and pageindex alone, so the next scroll
                        // requests the same page again.
                        if (!messagepojo.getHttpCode().equals("200")) {
                            mAdapter.loadMoreComplete();
                            return;
                        }
                        if (pageindex == 1) {
                            list.clear();
                        }
                        // Example: pages 1 and 2 each return ten records, then page 3 returns
                        // none, so loadMoreEnd stops further requests and pageindex still moves on
                        // to 4.
                        if (messagepojo.getData().getRecords().size() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        list.addAll(messagepojo.getData().getRecords());
                        pageindex++;
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        // pageindex is unchanged here, so a later scroll retries the failed page.
                        mAdapter.loadMoreComplete();
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }

    public class RVAdapter extends BaseQuickAdapter<Messagepojo.DataBean.RecordsBean, BaseViewHolder> {
        public RVAdapter(int layoutResId, ArrayList<Messagepojo.DataBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final Messagepojo.DataBean.RecordsBean item) {
            // createdTime must be epoch milliseconds written as decimal text; Long.parseLong
            // throws NumberFormatException for anything else.
            holder.setText(R.id.tvType, item.getMessage().getTypeName())
                    .setText(R.id.tvTime, TimeUtils.millis2String(Long.parseLong(item.getMessage().getCreatedTime())))
                    .setText(R.id.tvContent, item.getMessage().getContent());

            holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type 15 messages do not open the shared order page
                    if (item.getMessage().getType().equals("15")) {
                        return;
                    }
                    // Passes the whole record, its extras as share_order_id, and isSell fixed at
                    // "0".
                    ARouter.getInstance().build("/my/order/share")
                            .withObject("item", item)
                            .withString("share_order_id", item.getMessage().getExtras())
                            .withString("isSell", "0")
                            .navigation();
                }
            });
        }
    }
}
