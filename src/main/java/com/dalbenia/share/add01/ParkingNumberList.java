/*
 * Shows the parking spot numbers that match the lot, position type, garage and level carried in
 * the injected postCard, and returns the one the user taps. onCreate binds the views, injects
 * postCard, attaches the adapter to the shared list, and then fetches. A tap posts the chosen
 * record over EventBus with code 0 and closes the screen. A successful fetch replaces the list
 * contents, and an error shows a toast.
 */
package com.dalbenia.share.add01;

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
import com.orhanobut.hawk.Hawk;
import com.simascaffold.eventbus.EventBusBean;
import com.simascaffold.eventbus.EventBusUtil;
import com.xw.repo.XEditText;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.share.PostCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择车位编号
 */
@Route(path = "/share/parkingNumberList")
public class ParkingNumberList extends BaseActivity {

    XEditText etSearch;
    RecyclerView rv;

    /**
     * Set by ARouter inject from the "postcard" extra. getParkingNumber reads it, so the injection
     * must run before the fetch.
     */
    PostCard postCard;

    /**
     * This list object is also the adapter's data. It is cleared and refilled in place so the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    ArrayList<ParkingNumberBean.DataBean.RecordsBean> list = new ArrayList<>();
    RVAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_add01_parking_number_list);
        // Binding must come after setContentView, because it looks views up in the decor view.
        ButterKnife.bind(this);
        initTopbar("选择车位编号");
        ARouter.getInstance().inject(this);
        mAdapter = new RVAdapter(R.layout.share_add01_parkingnumber_items,list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the record at the tapped position with code 0, for whoever is listening
                // for that event, and then closes this screen.
                EventBusUtil.sendEvent(new EventBusBean<ParkingNumberBean.DataBean.RecordsBean>(0,list.get(position)));
                finish();
            }
        });

        getParkingNumber();
    }

    /**
     * Makes one request for all spots. pageNum 1 with pageSize 10000 returns up to 10000 records
     * in a single page.
     */
    void getParkingNumber(){
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The access token is read from Hawk storage under the key "token".
        map.put("access_token", (String) Hawk.get("token"));
        map.put("parkingLotId",postCard.getCommunityId());
        map.put("pageNum","1");
        map.put("pageSize","10000");
        map.put("positionType",postCard.getParkingPositionType());
        map.put("parkingGarageId",postCard.getGarageId());
        map.put("level",postCard.getGarageBulids());

        // tag(this) links the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(API.apiParkigNumber).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                ParkingNumberBean bean = JSON.parseObject(response.body(), ParkingNumberBean.class);
                // Only httpCode "200" updates the list. Any other code leaves the previous rows in
                // place, with only the loading dismissed.
                if(bean.getHttpCode().equals("200")){
                    list.clear();
                    list.addAll(bean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                lightToast("网络错误");
            }
        });

    }



    public class RVAdapter extends BaseQuickAdapter<ParkingNumberBean.DataBean.RecordsBean,BaseViewHolder>{

        public RVAdapter(int layoutResId, ArrayList<ParkingNumberBean.DataBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParkingNumberBean.DataBean.RecordsBean item) {
            // Each row shows the record's code in tvNum.
            helper.setText(R.id.tvNum,item.getCode());
        }
    }
}
