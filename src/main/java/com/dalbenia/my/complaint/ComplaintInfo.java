/*
 * Shows one complaint together with the parking order it refers to. onCreate binds the views,
 * injects orderNum and complaintCode from the intent, and then starts two separate POST requests.
 * getOrderInfo fills the entry time, exit time and total from the order detail. getComplaintInfo
 * fills status, time, place, plate, type, content, reply and picture from the complaint detail.
 * The two replies may arrive in either order, because each one writes only to its own views.
 */
package com.dalbenia.my.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.my.order.RoadInfoPojo;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/complaint/detail")
public class ComplaintInfo extends BaseActivity {
    String orderNum, complaintCode;
    TextView tvStatus, tvTimeTs, tvAddress, tvPlate, tvTimeIn, tvTimeOut, tvMoney, tvType, tvContent, tvhf;
    LinearLayout linhf;
    ImageView iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_complaint_info);
        // Views must be bound before the requests start, since both callbacks write straight into
        // these fields.
        ButterKnife.bind(this);
        // Fills orderNum and complaintCode from the intent extras. It has to run before
        // getOrderInfo and getComplaintInfo read them.
        ARouter.getInstance().inject(this);

        initTopbar("投诉详情");

        Logger.e(orderNum+" "+complaintCode);
        getOrderInfo();
        getComplaintInfo();
    }

    void getComplaintInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // complaintCode is the list row's int CODE turned into a decimal string.
        map.put("code", complaintCode);

        OkGo.<String>post(API.apiComplaintDeatail)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        CheckComplaintPOJO pojo = JSON.parseObject(response.body(), CheckComplaintPOJO.class);
                        // An error or no record for the code leaves the views unchanged.
                        if (pojo.getErrcode() != 0 || pojo.getData().isEmpty()) {
                            return;
                        }

                        CheckComplaintPOJO.DataBean data = pojo.getData().get(0);

                        // IS_SOLVE 0 is the open state, so the reply row linhf stays hidden. Any
                        // other value, for example 1, shows the finished label and makes the reply
                        // visible.
                        if (data.getIS_SOLVE()==0){
                            tvStatus.setText("处理中");
                            linhf.setVisibility(View.GONE);
                        }else {
                            tvStatus.setText("已完成");
                            linhf.setVisibility(View.VISIBLE);
                        }
                        tvTimeTs.setText("投诉时间: "+data.getCREATED_DATE());
                        tvAddress.setText("停车地点: "+data.getSIDE_NAME());
                        tvPlate.setText("停泊车牌: "+data.getPLATE());
                        tvType.setText(data.getCODE_WORKORDER_TYPE_NAME());
                        tvContent.setText(data.getCONTENT());
                        tvhf.setText(data.getREPLY());

                        // the server returns a placeholder path when no picture was attached
                        if (data.getPICTURE_LIST().get(0).getPATH().contains("no-pic")){
                            iv.setVisibility(View.GONE);
                        }else{
                            // The stored PATH is relative, so it is appended to the fixed upload
                            // base before Glide loads it into iv.
                            String picpath="http://files.example/parking/upload/"+data.getPICTURE_LIST().get(0).getPATH();
                            Glide.with(ComplaintInfo.this).load(picpath).into(iv);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        // When the connection fails, the views keep their layout defaults and only
                        // a toast is shown.
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }

    void getOrderInfo() {

        showLoading();
        Map<String, String> map = new HashMap<>();
        // The order detail is looked up by the orderNum extra, which ComplaintList takes from the
        // row's ORDER_NUMBER.
        map.put("orderNumber", orderNum);

        OkGo.<String>post(API.apiRoadDetail)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        RoadInfoPojo pojo = JSON.parseObject(response.body(), RoadInfoPojo.class);
                        // In this reply data is a single object rather than a list, so there is no
                        // empty check. A non-zero errcode leaves the three order lines unchanged.
                        if (pojo.getErrcode()==0){
                            RoadInfoPojo.DataBean data = pojo.getData();

                            tvTimeIn.setText("入场时间: "+data.getIN_TIME());
                            tvTimeOut.setText("出场时间: "+data.getOUT_TIME());
                            // PRICE_COUNT goes through Double.valueOf and is printed with two
                            // decimals, so a value of 12.5 is shown as 12.50 before the unit is
                            // appended.
                            tvMoney.setText("总额:  "+String.format("%.2f",Double.valueOf(data.getPRICE_COUNT()))+"元");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        lightToast("连接服务器失败,请稍后重试!");
                    }
                });
    }
}
