/*
 * Lists the signed-in user's plates and lets the user add or delete one. The list field is the
 * backing store shared with RVAdapter: getPlateList replaces its contents from the server and
 * notifies the adapter, and onStart calls it so the rows reload on each return, such as after
 * AddPlate closes. Back and add taps arrive through the ButterKnife binding, and add is refused
 * once three plates are shown. Each row's delete control closes its swipe menu and calls delPlate,
 * which reloads the list after the reply.
 */
package com.dalbenia.my.plate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.CommonUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/plate/list")
public class PlateList extends BaseActivity {

    LinearLayout linBack;
    TextView tvAdd;
    RecyclerView rv;


    /**
     * Created once in onCreate and holds list by reference.
     */
    RVAdapter mAdapter;

    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<PlateListBean.DataBean.RecordsBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plate_list);
        ButterKnife.bind(this);
        // Built after bind, so rv is already set when the adapter and layout manager are attached.
        mAdapter = new RVAdapter(R.layout.my_plate_items,list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvAdd:
                // The limit is checked against the rows last fetched: with 3 shown, add only shows
                // a toast, and with 2 it opens the add screen.
                if (list.size() >= 3) {
                    lightToast("最多只能添加三辆车");
                    return;
                }
                // The route path is the one AddPlate declares in its @Route.
                ARouter.getInstance().build("/my/plate/add").navigation();
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate makes every return to this screen reload the
        // plates, including after an add.
        getPlateList();
    }
    void delPlate(String id){
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("id", id);
        OkGo.<String>post(API.apiUserVehicleCurrentUserDelete).tag(this)
                .params(params).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HashMap<String, String> map = CommonUtil.json2map(response.body());
                        // The toast text is picked from httpCode: "200" gives the success text,
                        // and any other code gives the server's msg.
                        lightToast(map.get("httpCode").equals("200") ? "删除成功" : map.get("msg"));
                        // Reloads after every reply that reaches onSuccess, so the rows match the
                        // server whether or not the delete took effect.
                        getPlateList();
                    }
                });
    }
    void getPlateList() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        OkGo.<String>post(API.apiUserVehicleCurrentUserReadPage).tag(this)
                .params(params).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsed with fastjson into PlateListBean; the rows come from
                        // data.records.
                        PlateListBean bean = JSON.parseObject(response.body(), PlateListBean.class);
                        // Only "200" replaces the rows, and the adapter is notified of it; any
                        // other code keeps the rows shown.
                        if (bean.getHttpCode().equals("200")){
                            list.clear();
                            list.addAll(bean.getData().getRecords());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * An inner, non-static class, so convert can call the activity's delPlate.
     */
    public class RVAdapter extends BaseQuickAdapter<PlateListBean.DataBean.RecordsBean, BaseViewHolder> {
        public RVAdapter(int layoutId, ArrayList<PlateListBean.DataBean.RecordsBean> list) {
            super(layoutId, list);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, PlateListBean.DataBean.RecordsBean item) {
            // Each row shows only the plate number; the row's id is used only by the delete call.
            viewHolder.setText(R.id.content,item.getPlateNumber());
            viewHolder.getView(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EasySwipeMenuLayout easySwipeMenuLayout = viewHolder.getView(R.id.es);
                    // The row's swipe menu is reset before the delete request, so the row is
                    // closed by the time the reload rebinds the list.
                    easySwipeMenuLayout.resetStatus();
                    delPlate(item.getId());
                }
            });
        }
    }
}
