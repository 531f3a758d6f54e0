/*
 * Shows the details of one side order, fetched by the order number in the launching intent's
 * "code" extra, and lets the user go on to payment. onCreate binds the views and starts the
 * request, and the response fills the text fields. The status code picks the label on tvZi.
 * Tapping tvZi opens a confirmation dialog for any loaded status other than "26". The positive
 * button opens CarPortOrderDetails4Road with the order's ORDER_NUMBER and finishes. The parsed
 * data map is shared between the response handler and both click handlers.
 */
package com.pelsatec.scan;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.pay.CarPortOrderDetails4Road;

import java.util.HashMap;

public class RoadInfo extends BaseAct implements IPositiveButtonDialogListener {
    @Bind(R.id.linBack)
    LinearLayout linBack;
    @Bind(R.id.tvMid)
    TextView tvMid;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.tvCheliang)
    TextView tvCheliang;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.tvShichang)
    TextView tvShichang;
    @Bind(R.id.tvPreMoney)
    TextView tvPreMoney;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvYinshouMoney)
    TextView tvYinshouMoney;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPerson)
    TextView tvPerson;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvZi)
    TextView tvZi;
    @Bind(R.id.linOutTime)
    LinearLayout linOutTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.road_info);
        ButterKnife.bind(this);
        getRoadinfo();
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Stays null until a non-empty response is parsed; onClick checks this, so taps before the
     * data arrives do nothing.
     */
    HashMap<String, String> data;

    private void getRoadinfo() {
        // Each Volley callback dismisses this dialog, so a finished request always clears the
        // progress indicator.
        showDialog();
        // The extra "code" is concatenated into the query string as the order number.
        String url = "http://www.parkingservice.example/zcw/interface/parking/querySideOrder?orderNumber=" + getIntent().getExtras().get("code");
        url = MyTextUtils.urlPlusAndFoot(url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        String jsondata = response.toString();
                        // An empty body leaves every field showing its layout default.
                        if (!MyTextUtils.isEmpty(jsondata)) {
                            data = JSON.parseObject(jsondata, new TypeReference<HashMap<String, String>>() {
                            });
                            tvCheliang.setText(data.get("PLATE"));
                            tvStartTime.setText(data.get("IN_TIME"));
                            // With no OUT_TIME the whole exit-time row is hidden; the text is
                            // still set on the hidden view.
                            if (MyTextUtils.isEmpty(data.get("OUT_TIME"))){
                                linOutTime.setVisibility(View.GONE);
                            }
                            tvEndTime.setText(data.get("OUT_TIME"));
                            tvShichang.setText(data.get("STAY_TIME"));
                            // String concatenation turns a missing amount key into "null元" rather
                            // than throwing.
                            tvPreMoney.setText(data.get("ADVANCE_COUNT")+"元");
                            tvTotalMoney.setText(data.get("PRICE_COUNT")+"元");
                            tvYinshouMoney.setText(data.get("PAY_COUNT")+"元");
                            tvAddress.setText(data.get("SIDE_NAME"));
                            tvPerson.setText(data.get("CREATED_BY"));
                            // Status "26" shows 已支付, "27" shows 补交费 and "25" shows 去支付; any other
                            // code keeps the layout's label.
                            if (data.get("CODE_SIDEORDER_STATUS").equals("26")) {
                                tvZi.setText("已支付");
                            } else if (data.get("CODE_SIDEORDER_STATUS").equals("27")) {
                                tvZi.setText("补交费");
                            } else if (data.get("CODE_SIDEORDER_STATUS").equals("25")) {
                                tvZi.setText("去支付");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
            }
        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }

    @OnClick(R.id.tvZi)
    public void onClick() {
        // The dialog opens only once data is loaded and the status is not "26"; for example,
        // status "25" or "27" opens it.
        if (data != null && !data.get("CODE_SIDEORDER_STATUS").equals("26")) {
            // The builder is given this activity, so the positive button is reported back through
            // onPositiveButtonClicked.
            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).
                    setTitle("重要提醒").
                    setMessage("自主出场,需要在缴费后15分钟内离开,否则收费员查验后会继续计费。是否继续支付?").
                    setPositiveButtonText("继续").
                    setNegativeButtonText("关闭").show();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        Intent intent = new Intent(RoadInfo.this, CarPortOrderDetails4Road.class);
        // The response's ORDER_NUMBER goes out under the same "code" key this screen reads. finish
        // removes RoadInfo, so back from the payment screen skips it.
        intent.putExtra("code", data.get("ORDER_NUMBER"));
        startActivity(intent);
        finish();
    }


}
