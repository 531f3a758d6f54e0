/*
 * Lists the complaints for the plates saved under the Hawk key plates, split into two tabs by
 * solve state. onCreate builds the adapter over the shared list and then clicks tv01, so the first
 * page of state 0 loads at start. A tab click sets flag and asks for page 1, which replaces list.
 * The adapter's load-more callback asks for pageindex with the current flag, which appends to
 * list. getComplaintList is the single path for both, and its callback updates list, pageindex and
 * the load-more state together; tapping a row opens the detail screen.
 */
package com.dalbenia.my.complaint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.bumptech.glide.Glide;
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

@Route(path = "/my/complaint")
public class ComplaintList extends BaseActivity {

    RecyclerView rv;
    TextView tv01;
    TextView tv02;
    RVAdapter mAdapter;
    /**
     * The page after the last one shown, set by each successful response and sent by the
     * load-more listener.
     */
    int pageindex = 1;
    /**
     * Counts the requests sent; a reply is used only if no request was sent after its own, so a
     * reply for a tab the user has left is dropped.
     */
    int requests;
    /**
     * The list given to the adapter. It is changed in place and followed by notifyDataSetChanged,
     * never replaced, so the adapter keeps seeing the same object.
     */
    ArrayList<ComplaintPojo.DataBean.RowsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_complaint_page);
        ButterKnife.bind(this);

        initTopbar("投诉记录");
        initTab();
        mAdapter = new RVAdapter(R.layout.my_compalint_items, list);
        // The listener reuses the current flag, so the next page always belongs to the tab last
        // clicked.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComplaintList(flag, "" + pageindex);
            }
        }, rv);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        // Runs the tv01 branch of onClick, so the start-up styling and first request take the same
        // path as a user tap.
        tv01.performClick();

    }

    /**
     * Resets both tabs to the unselected look; onClick calls this before styling the chosen tab.
     */
    private void initTab() {
        tv01.setBackground(null);
        tv02.setBackground(null);

        tv01.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv02.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * The IS_SOLVE value of the current tab, 0 or 1. convert also reads it to choose each row's
     * status icon.
     */
    String flag = "0";


    /**
     * ComplaintList_ViewBinding attaches this to both tab views; any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv01:
                initTab();
                tv01.setTextColor(getResources().getColor(R.color.white));
                tv01.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                flag = "0";
                // Always page 1, so switching tabs starts the list over.
                getComplaintList(flag,"1");
                break;
            case R.id.tv02:
                initTab();
                tv02.setTextColor(getResources().getColor(R.color.white));
                tv02.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                flag = "1";
                getComplaintList(flag,"1");
                break;
        }
    }

    public class RVAdapter extends BaseQuickAdapter<ComplaintPojo.DataBean.RowsBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, ArrayList<ComplaintPojo.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ComplaintPojo.DataBean.RowsBean item) {

            helper.setText(R.id.tvPlate, "停泊车辆: " + item.getPLATE())
                    .setText(R.id.tvType, "投诉类型: " + item.getCODE_WORKORDER_TYPE_NAME())
                    .setText(R.id.tvTime, "投诉时间: " + item.getCREATED_DATE())
                    .setText(R.id.tvNum, "投诉编号: " + item.getORDER_NUMBER());

           ImageView iv=helper.getView(R.id.ivStatus);
           // The icon follows the tab being shown, not a field of the row.
           if (flag.equals("0")){
               Glide.with(ComplaintList.this).load(R.mipmap.clz).into(iv);
           }else {
               Glide.with(ComplaintList.this).load(R.mipmap.ywc).into(iv);
           }

            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/my/complaint/detail")
                            .withString("complaintCode", ""+item.getCODE())
                            .withString("orderNum", item.getORDER_NUMBER())
                            .navigation();
                }
            });
        }
    }

    void getComplaintList(String isSolve, String page){
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Without saved plates there is nothing to query, so the loading shown above is dismissed
        // and no request is sent.
        if (!Hawk.contains("plates")){
            dismissLoading();
            return;
        }
        String plates=(String) Hawk.get("plates");
        // The saved plates are separated by commas, but commas already split the args pairs, so
        // they become semicolons. For example, plates A1,B2 on tab 0 give IS_SOLVE=0,PLATE=A1;B2.
        plates=plates.replace(",",";");
        map.put("args","IS_SOLVE="+isSolve+",PLATE="+plates);
        map.put("sort", "CODE");
        // Fifty rows per page, highest CODE first. The check for 50 in the callback must match
        // this number.
        map.put("rows", "50");
        map.put("page", page);
        map.put("order", "DESC");
        final int request = ++requests;
        OkGo.<String>post(API.apiComplaintList)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply to an older request changes nothing, not even the loading state;
                        // that is left to the newest request's reply.
                        if (request != requests) return;
                        dismissLoading();
                        ComplaintPojo pojo = JSON.parseObject(response.body(), ComplaintPojo.class);
                        if (pojo.getErrcode()==0){
                            // A page 1 response replaces the shown rows; later pages are
                            // appended to them.
                            if (page.equals("1")) {
                                list.clear();
                            }
                            // An empty page ends loading, and a page with rows marks this load as
                            // done. If the page is short, the check below then ends loading as
                            // well.
                            if (pojo.getData().getRows().size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            list.addAll(pojo.getData().getRows());
                            // After page 2 this becomes 3, so the next load-more asks for page 3.
                            pageindex = Integer.parseInt(page) + 1;
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than the 50 rows asked for is the last one.
                            if (pojo.getData().getRows().size() < 50) {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        // Resets the load-more state so it can be tried again; list and pageindex
                        // keep their values.
                        mAdapter.loadMoreComplete();
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }
}
