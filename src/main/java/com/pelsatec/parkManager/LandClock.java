/*
 * Controls a Bluetooth parking-space lock. onCreate takes the lock code from the Intent and
 * fetches that lock's MAC and key, and init then connects BleHelper with them. The connection
 * callback reports the lock status, which sets isClosed and the ivDown image. Each tap sends the
 * command opposite to isClosed: open when closed, close when open. Only a success callback flips
 * isClosed and swaps the image, so after a failed command the next tap sends the same command
 * again.
 */
package com.pelsatec.parkManager;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;
import com.orhanobut.logger.Logger;
import com.lanvatec.psharelib.BleHelper;

import java.util.Map;

public class LandClock extends BaseAct {
    @Bind(R.id.ivUP)
    ImageView ivUP;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.ivAction)
    ImageView ivAction;
    @Bind(R.id.ivDianLiang)
    ImageView ivDianLiang;
    BleHelper bleHelper;
    /**
     * Starts false, so a tap before any status arrives sends a close command; connectSuccess and
     * the lock callbacks update it afterwards.
     */
    Boolean isClosed = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.land_lock);
        ButterKnife.bind(this);
        getTopBar("车位锁控制");
        bleHelper = new BleHelper(this);
        // The lockCode extra is read and converted with toString directly, so the launching Intent
        // has to carry it.
        getLandLockMac(getIntent().getExtras().get("lockCode").toString());
    }
    private void getLandLockMac(String code) {
        String url = "https://www.parking.example/parkingLock/queryByCode?code="+code;
        url = MyTextUtils.urlPlusAndFoot(url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            public void onResponse(String response) {
                String jsondata = response.toString();
                // The reply is read as a flat string map, and its LOCK_MAC and LOCK_KEY values go
                // straight to init.
                Map<String,String> map = JSON.parseObject(jsondata,
                        new TypeReference<Map<String,String>>() {
                        });
                init(map.get("LOCK_MAC"),map.get("LOCK_KEY"));
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }
        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }
    @OnClick(R.id.ivAction)
    public void onClick() {
        if (isClosed){
            bleHelper.openLock(new BleHelper.OpenLockCallBack() {
                @Override
                public void openSuccess() {
                    Logger.e("LanvatecLib", "开锁成功");
                    Toast.makeText(getApplicationContext(), "开锁成功", Toast.LENGTH_SHORT).show();
                    // di_ganzi_down marks the open state and di_ganzi_up the closed one, the same
                    // pairing connectSuccess uses.
                    ivDown.setBackground(getResources().getDrawable(R.drawable.di_ganzi_down));
                    isClosed = false;
                }

                @Override
                public void openFail(String errmsg) {
                    Logger.e("LanvatecLib", "开锁失败"+errmsg);
                    Toast.makeText(getApplicationContext(), "开锁失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            bleHelper.closeLock(new BleHelper.CloseLockCallBack() {
                @Override
                public void closeSuccess() {
                    Toast.makeText(getApplicationContext(), "关锁成功", Toast.LENGTH_SHORT).show();
                    // After this, isClosed is true, so the next tap sends an open command.
                    ivDown.setBackground(getResources().getDrawable(R.drawable.di_ganzi_up));
                    isClosed = true;
                }

                @Override
                public void closeFail(String errmsg) {
                    Toast.makeText(getApplicationContext(), "关锁失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    private void init(String lockMac,String lockKey){
        bleHelper.connectLock(lockMac,lockKey, new BleHelper.ConnectCallBack() {


            @Override
            public void onDisconnect() {

                // A disconnect only notifies the user; isClosed keeps its last known value.
                Logger.e("LanvatecLib", "断开连接");
                Toast.makeText(getApplicationContext(), "连接断开", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void connectSuccess(String status, String battery) {

                Logger.e("LanvatecLib", status + "---状态");
                Logger.e("LanvatecLib", battery + "---电量");
                Toast.makeText(getApplicationContext(), "连接成功 状态--" + status + "    电量" + battery + "\n", Toast.LENGTH_SHORT).show();
                // Status "0" gives isClosed true and the up image, so the next tap opens. Statuses
                // "2", "3" and "88" leave both the flag and the image unchanged.
                if (status.equals("0")){//关
                    isClosed=true;
                    ivDown.setBackground(getResources().getDrawable(R.drawable.di_ganzi_up));

                }
                else if (status.equals("1"))//开
                {isClosed=false;
                    ivDown.setBackground(getResources().getDrawable(R.drawable.di_ganzi_down));
                }
                else if (status.equals("2")){//中间 backlock

                }
                else if (status.equals("3")){//动作中 backlok
                }
                else if (status.equals("88")){//monitor lock

                }

            }

            @Override
            public void connectFail(String errmsg) {

                Logger.e("LanvatecLib", errmsg + "---连接异常");
                // Connection failure and timeout only notify the user, so isClosed keeps its
                // initial false.
                Toast.makeText(getApplicationContext(), "连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void connectTimeout() {
                Logger.e("LanvatecLib", "---连接异常");
                Toast.makeText(getApplicationContext(), "连接超时", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
