/*
 * Runs the gate entry and exit screen. On creation it starts a Bluetooth LE scan and reads the
 * order, user and park codes from the launching Intent. When a park code is present, it asks the
 * server for the user's latest operation log, and that reply sets the direction in type and the
 * background image. It then fetches the barrier assistants for that direction into BleList. A tap
 * on the action image matches scanned device names against BleList, connects, pulses the switch
 * closed then open, and on success posts the operation through submit. onStop undoes the
 * connection and the scan.
 */
package com.pelsatec.parkManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;
import com.px.blertcswitchctrl.BleSwitchManager;
import com.px.bluetooth.le.BleDevInfo;
import com.pelsatec.scan.ShowQR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BarrierControl extends BaseAct {
    @Bind(R.id.iv_bar_image)
    ImageView ivBarImage;
    @Bind(R.id.ivAction)
    ImageView ivAction;
    @Bind(R.id.ivbg)
    ImageView ivbg;
    @Bind(R.id.tvQR)
    TextView tvQR;

    Animation operatingAnim;
    Animation barrierDownAnim;
    BleSwitchManager mSwitchManager = null;//蓝牙类
    /**
     * Set only inside getOriginalState's reply, and always before getBleList puts it into its
     * query.
     */
    String type;//1为入 2为出
    String orderNumber;
    String userCode;
    String parkCode;
    /**
     * Filled by the device match in onClick and sent by submit.
     */
    String assistantID;

    /**
     * Holds one map per assistant. It starts empty, so a tap before the list arrives finds no
     * match and shows the not-found toast.
     */
    ArrayList<HashMap<String, String>> BleList=new ArrayList<HashMap<String, String>>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barrier_gate);
        ButterKnife.bind(this);
        getTopBar("进出操作");
        // Both animations get a linear interpolator and fillAfter, so the image keeps its final
        // rotation when the animation ends.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.xuanzhuan);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setFillAfter(true);
        barrierDownAnim = AnimationUtils.loadAnimation(this, R.anim.barrier_rotate_down);
        barrierDownAnim.setInterpolator(lin);
        barrierDownAnim.setFillAfter(true);
        //添加蓝牙操作类
        mSwitchManager = new BleSwitchManager(); //初始化蓝牙操作类
        mSwitchManager.setContext(this);
        mSwitchManager.init();
        mSwitchManager.scanLeDevice(true);
        // With no orderNumber there is nothing for the QR screen to show, so the QR link is
        // hidden.
        if (getIntent().getExtras().get("orderNumber") != null)
            orderNumber = getIntent().getExtras().get("orderNumber").toString();//需要先查询判断是入还是出

        else tvQR.setVisibility(View.GONE);

        if (getIntent().getExtras().get("userCode") != null)
            userCode = getIntent().getExtras().get("userCode").toString();
        // The state query runs only with a park code. Without one, type stays null and BleList
        // stays empty, so a tap reports that no assistant was found.
        if (getIntent().getExtras().get("parkCode") != null) {
            parkCode = getIntent().getExtras().get("parkCode").toString();
            getOriginalState();
        }
    }

    private void getOriginalState() {

        String url = "http://203.0.113.10/api/v1/assistantOperationLog/latest?ytbUserID=" + userCode + "&ytbCommunityID=" + parkCode;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            public void onResponse(String response) {
                String jsondata = response.toString();
                // The reply is parsed as a flat string map, and an empty object means there is no
                // earlier operation.
                HashMap<String, String> statusMap = (HashMap) JSON.parseObject(jsondata,
                        new TypeReference<Map<String, String>>() {
                        });
                // With no earlier log, the user goes to the QR screen for the order, or the screen
                // closes when there is no order.
                if (statusMap.isEmpty()) {//判断结果是不是空的

                    if (!MyTextUtils.isEmpty(orderNumber))
                        startActivity(new Intent(BarrierControl.this, ShowQR.class).putExtra("orderNumber", orderNumber));
                    else finish();
                }
                else {
                    // The direction alternates. A last barrierType of "2" (or any value other than
                    // "1") makes this an entry with type "1". A last "1" makes this an exit with
                    // type "2".
                    if (!statusMap.get("barrierType").equals("1")) {//上次不是入场操作，本次为入
                        type = "1";
                        ivbg.setBackground(getResources().getDrawable(R.drawable.enter_door_bg));//入口
                    } else {
                        ivbg.setBackground(getResources().getDrawable(R.drawable.exitdoorbg));
                        type = "2";
                    }
                    //此时获取下取杆助手信息及MAC
                    getBleList();

                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }
        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);

    }

    private void getBleList(){
        String url = "http://203.0.113.10/api/v1/barrierAssistant/list?ytbCommunityID=" + parkCode + "&barrierType="+type;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            public void onResponse(String response) {
                String jsondata = response.toString();
                // Replaces BleList as a whole. onClick reads each entry's "name" and "assistantID"
                // keys.
                BleList = JSON.parseObject(jsondata,
                        new TypeReference<ArrayList<HashMap<String, String>>>() {
                        });
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }
        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }
    private void submit() {

        String picUrl = "http://203.0.113.10/api/v1/assistantOperationLog/add";
        picUrl = MyTextUtils.urlPlusFoot(picUrl);
        // 封装req
        Map<String, String> params = new HashMap<String, String>();
        params.put("ytbUserID", userCode);//从前个Activity 获取
        params.put("communityID", parkCode);
        params.put("assistantID", assistantID);
        params.put("barrierType", type);//1代表是入；2代表出
        Request<JSONObject> request = new VolleyCommonPost(picUrl,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String req = response.toString();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);
        // The first attempt times out after 200000 ms and one retry is allowed. With the 1.0
        // backoff the retry's timeout grows to 200000 + 200000 × 1.0 = 400000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(200000,
                1, 1.0f);
        request.setRetryPolicy(policy);
        ApplicationController.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the device connection from onClick and the scan started in onCreate.
        mSwitchManager.disconnectBleDev();
        mSwitchManager.scanLeDevice(false);
    }


    @OnClick({R.id.ivAction, R.id.tvQR})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivAction:
                    //下取杆过程为：先取杆，再升杆：时间约05秒
                    //先扫描再连接 然后再操作杆
                {
                    // The outer loop keeps the last scanned device whose name matches any BleList
                    // "name" case-insensitively. The break leaves only the inner loop, so if
                    // scanned devices A and B both match, B and its assistantID win.
                    List<BleDevInfo> mDevInfoList = mSwitchManager.getDevInfoList();
                    BleDevInfo devInfo = null;
                    for (int i = 0; i < mDevInfoList.size(); i++) {
                        BleDevInfo devInfoTemp = mDevInfoList.get(i);
                        for (HashMap<String, String> temp : BleList)
                            if (devInfoTemp.getDevName().equalsIgnoreCase(temp.get("name"))) {
                                devInfo = devInfoTemp;
                                assistantID=temp.get("assistantID");
                                    break;
                            }
                    }
                    if (devInfo != null) {
                        try {
                            mSwitchManager.connectBleDev(devInfo);
                            // The 5000 ms delay gives the connection time to form before the
                            // switch is driven.
                            mSwitchManager.mTimerHandler.postDelayed(new Runnable() {//连接后延时5秒操作道闸
                                @Override
                                public void run() {
                                    try {
                                        // Pulses channel 0: state 1, a 2 s wait, then state 0.
                                        // bRet stays true only if both calls return true, and only
                                        // then is the operation logged.
                                        Boolean bRet = mSwitchManager.changeDevLockState(0, 1);//闭合
                                        Thread.sleep(2000);
                                        bRet &= mSwitchManager.changeDevLockState(0, 0);//断开
                                        if (bRet)
                                            submit();
                                            //此时提交操作成功
                                    } catch (Exception e) {

                                    }
                                }
                            }, 5000);
                            // The spin animation and toast run as soon as the delayed task is
                            // scheduled, before the switch result is known.
                            if (operatingAnim != null) {
                                ivBarImage.startAnimation(operatingAnim);
                            }
                            ToastUtils.showSuperToastAlert(this, "操作完成。");
                        } catch (Exception e) {

                        }
                    } else
                        ToastUtils.showSuperToastAlert(this, "未发现道闸助手，请靠近道闸再尝试。");

                }
                break;
            case R.id.tvQR:
                // Opens the QR screen for the order and closes this one, so Back does not return
                // here.
                startActivity(new Intent(this, ShowQR.class).putExtra("orderNumber", orderNumber));
                finish();
                break;
            default:
                break;
        }
    }
}
