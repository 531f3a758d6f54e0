/*
 * Loads the current user's shop record and sets up the service menu from it: the shop phone is
 * shown, and the voucher entries are dimmed and disabled for one CODE_CHECK value. An empty record
 * prompts the user to register through BusinessInfo or to leave. Each of the three menu layouts
 * starts another screen through onClick. The request runs once per onCreate, after ButterKnife has
 * bound the views it writes to.
 */
package com.pelsatec.yuntService;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;

import java.util.Map;

import org.json.JSONObject;

public class YuntService extends BaseAct {

    @Bind(R.id.tvShopTel)
    TextView tvShopTel;
    @Bind(R.id.linGoumaidaijinquan)
    LinearLayout linGoumaidaijinquan;
    @Bind(R.id.linMydaijinquan)
    LinearLayout linMydaijinquan;
    @Bind(R.id.linMyzhanghu)
    LinearLayout linMyzhanghu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yunt_service);
        // Binding must follow setContentView so the ids resolve, and must precede getBusinessInfo,
        // whose callback writes to the bound fields.
        ButterKnife.bind(this);
        getTopBar("更多服务");

        getBusinessInfo();


    }

    public void getBusinessInfo() {
        // The progress dialog is dismissed when the response body is non-empty or the request fails.
        showDialog();
        String url = "http://www.vendor.example/base/bshop/queryBycreatedby";
        url = MyTextUtils.urlPlusFoot(url);

        // Volley delivers both callbacks on the main thread, so they may touch views directly.
        Request<JSONObject> request = new VolleyCommonPost(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String jsondata = response.toString();

                if (!MyTextUtils.isEmpty(jsondata)) {
                    dismissDialog();
                    // The body is parsed into a flat string map; a record with no fields comes
                    // back as an empty map.
                    Map<String, String> dataMap =
                            JSON.parseObject(jsondata,
                                    new TypeReference<Map<String, String>>() {
                                    });


                    // An empty map means no shop is linked to the user: the positive button opens
                    // BusinessInfo and closes this screen, and the negative button only closes it.
                    if (dataMap.size() == 0) {
                        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(YuntService.this);
                        normalDialog.setTitle("温馨提示");
                        normalDialog.setMessage("您当前还未注册成为商户,请点击前往商户信息进行注册");
                        normalDialog.setPositiveButton("前往",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent intent = new Intent(YuntService.this, BusinessInfo.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                        normalDialog.setNegativeButton("返回",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();

                                    }
                                });
                        normalDialog.show();


                    } else {
                        tvShopTel.setText(dataMap.get("SHOP_TEL"));


                        // For CODE_CHECK 1933 the purchase and my-voucher entries drop to 30
                        // percent opacity and stop taking clicks; any other value makes them
                        // clickable again but leaves their alpha untouched.
                        if (dataMap.get("CODE_CHECK").equals("1933")) {
                            linGoumaidaijinquan.setAlpha((float) 0.3);
                            linGoumaidaijinquan.setClickable(false);

                            linMydaijinquan.setAlpha((float) 0.3);
                            linMydaijinquan.setClickable(false);

                        } else {
                            linGoumaidaijinquan.setClickable(true);
                            linMydaijinquan.setClickable(true);

                        }

                    }

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
            }
        }, null);


        // The timeout is 200000 ms with one retry and a backoff of 1.0. The retry's timeout grows
        // by 200000 times 1.0 to 400000 ms, so a call can wait about ten minutes before the error
        // listener fires.
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1,
                1.0f));
        ApplicationController.getInstance().addToRequestQueue(request);

    }

    @OnClick({R.id.linGoumaidaijinquan, R.id.linMydaijinquan, R.id.linMyzhanghu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linGoumaidaijinquan:
                Intent buyIntent = new Intent(this,
                        Buydaijinquan.class);
                startActivity(buyIntent);
                break;

            case R.id.linMydaijinquan:
                Intent myVoucherIntent = new Intent(this,
                        Mydaijinquan.class);
                startActivity(myVoucherIntent);
                break;


            case R.id.linMyzhanghu:
                Intent mIntent = new Intent(this,
                        BusinessInfo.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

}
