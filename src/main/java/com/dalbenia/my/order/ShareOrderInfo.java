/*
 * Shows the details of one order: it posts the order id to the order detail API, parses the reply
 * and, when its code is "200", fills the detail views. The status text comes from nested switches
 * over order status, rent type, car location and payment status. The isSell flag picks the wording
 * and hides two cost rows when it is "1". Rent type "1" hides the monthly block and shows entry
 * and exit times, while rent type "2" hides the hourly block and shows the schedule and rental
 * period. The pay button appears only when the status text is the go-pay wording.
 */
package com.dalbenia.my.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.common.YuntUtils;
import com.dalbenia.constant.API;
import com.dalbenia.main.tingche.ShareBubblePojo;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

@Route(path = "/my/order/share")
public class ShareOrderInfo extends BaseActivity {
    /**
     * Filled from the launching intent by the generated Autowired injector; when it is null
     * onCreate returns before any request, leaving the layout's default texts.
     */
    @Autowired
    String share_order_id;
    ShareOrderInfoPojo shareOrderInfoPojo;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvIntimeH)
    TextView tvIntimeH;
    @BindView(R.id.tvOutTimeH)
    TextView tvOutTimeH;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.linHour)
    LinearLayout linHour;
    @BindView(R.id.linMonth)
    LinearLayout linMonth;
    @BindView(R.id.tvShareTime)
    TextView tvShareTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.tvMoneyMonth)
    TextView tvMoneyMonth;
    @BindView(R.id.tvTimeSMonth)
    TextView tvTimeSMonth;
    @BindView(R.id.tvTimeStayMonth)
    TextView tvTimeStayMonth;
    @BindView(R.id.tvParkingName)
    TextView tvParkingName;
    @BindView(R.id.tvParkingNum)
    TextView tvParkingNum;
    @BindView(R.id.tvOutMoney)
    TextView tvOutMoney;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvStayTime)
    TextView tvStayTime;
    @BindView(R.id.tvCkName)
    TextView tvCkName;
    /**
     * Read with isSell.equals("1") in the response handler, so it must be non-null by the time the
     * reply arrives; "1" selects the income wording and hides the two cost rows.
     */
    @Autowired
    String isSell;

    @BindView(R.id.tvTotalMoneyTitle)
    TextView tvTotalMoneyTitle;
    @BindView(R.id.rlMoney)
    RelativeLayout rlMoney;
    @BindView(R.id.rlOutMoney)
    RelativeLayout rlOutMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_detail2);
        ButterKnife.bind(this);
        initTopbar("订单详情");
        if (share_order_id == null) {
            return;
        }
        getShareBuyOrderInfo();
    }

    private void getShareBuyOrderInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", share_order_id);
        // Sends the id as the form field "id"; only onSuccess is overridden here, so on a failed
        // request none of the view updates below run.
        OkGo.<String>post(API.apiParkingOrderDetail).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                shareOrderInfoPojo = JSON.parseObject(response.body(), ShareOrderInfoPojo.class);
                // Any other code skips every view update, so the screen keeps its layout defaults.
                if (shareOrderInfoPojo.getHttpCode().equals("200")) {
                    ShareOrderInfoPojo.DataBean dataBean = shareOrderInfoPojo.getData();
                    // The order's parking sharing info is converted with json2map, and its
                    // "parkingSharing" entry, itself a string, is parsed as the bubble data used
                    // for location and schedule below.
                    ShareBubblePojo.DataBean shareBubblePojo = JSON.parseObject((String) CommonUtil.json2map(shareOrderInfoPojo.getData().getParkingSharingInfo()).get("parkingSharing"), ShareBubblePojo.DataBean.class);
                    tvOrderId.setText(shareOrderInfoPojo.getData().getId());
                    tvParkingName.setText(shareOrderInfoPojo.getData().getCommunityName());
                    // Status codes matched by no case leave tvStatus unchanged. Example: order
                    // status "10", rent type "2", payment status "0" and isSell not "1" gives
                    // "去支付", which later reveals the pay button.
                    switch (dataBean.getOrderStatus()) {
                        case "3":
                            tvStatus.setText("已取消");
                            break;
                        case "11":
                            tvStatus.setText("已完成");
                            break;
                        case "10":

                            // Within status "10", rent type picks the branch and also hides the
                            // block that does not apply; the later rent-type switch repeats the
                            // same hiding.
                            switch (dataBean.getOrderRentType()) {
                                case "1":
                                    linMonth.setVisibility(View.GONE);
                                    // For rent type "1", car location "0" and "1" map directly to
                                    // a status, and only location "2" consults payment status,
                                    // where "1" gives completed.
                                    switch (dataBean.getParkingCarWhere()) {
                                        case "0":
                                            tvStatus.setText("未入场");
                                            break;
                                        case "1":
                                            tvStatus.setText("已入场");
                                            break;
                                        case "2":
                                            switch (dataBean.getDefrayalStatus()) {
                                                case "0":
                                                    // isSell "1" shows the waiting wording; any other
                                                    // value shows the go-pay wording that the pay button
                                                    // check below depends on.
                                                    if (isSell.equals("1")) {
                                                        tvStatus.setText("待支付");
                                                    } else {
                                                        tvStatus.setText("去支付");
                                                    }
                                                    break;
                                                case "1":
                                                    tvStatus.setText("已完成");
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                                case "2":
                                    linHour.setVisibility(View.GONE);
                                    // For rent type "2", payment status "1" means renting and "2"
                                    // means cancelled.
                                    switch (dataBean.getDefrayalStatus()) {
                                        case "0":
                                            if (isSell.equals("1")) {
                                                tvStatus.setText("待支付");
                                            } else {
                                                tvStatus.setText("去支付");
                                            }
                                            break;
                                        case "1":
                                            tvStatus.setText("租用中");
                                            break;
                                        case "2":
                                            tvStatus.setText("已取消");
                                            break;
                                    }
                                    break;
                            }

                            break;
                    }

                    // Position type "0" shows a fixed label and the bare number; any other type
                    // shows the garage name, and the building string joined to the number with no
                    // separator.
                    if (shareBubblePojo.getParkingPositionType().equals("0")) {
                        tvCkName.setText("地上");
                        tvParkingNum.setText(shareBubblePojo.getParkingNumber());
                    } else {
                        tvCkName.setText(shareBubblePojo.getGarageName());
                        tvParkingNum.setText(shareBubblePojo.getGarageBulids() + shareBubblePojo.getParkingNumber());
                    }
                    tvPlate.setText(shareOrderInfoPojo.getData().getPlateNumber());

                    switch (shareOrderInfoPojo.getData().getOrderRentType()) {
                        case "1":
                            linMonth.setVisibility(View.GONE);
                            DateTime e = null, s = null;
                            // Times arrive as millisecond epoch strings; a null time shows a
                            // placeholder, and stay time is computed only when both entry and exit
                            // times exist.
                            if (shareOrderInfoPojo.getData().getIntTime() != null) {
                                s = new DateTime(Long.parseLong(shareOrderInfoPojo.getData().getIntTime()));
                                tvIntimeH.setText(s.toString("yyyy-MM-dd HH:mm"));
                            } else {
                                tvIntimeH.setText("-- -- : -- --");
                            }

                            if (shareOrderInfoPojo.getData().getOutTime() != null) {
                                e = new DateTime(Long.parseLong(shareOrderInfoPojo.getData().getOutTime()));
                                tvOutTimeH.setText(e.toString("yyyy-MM-dd HH:mm"));
                            } else {
                                tvOutTimeH.setText("-- -- : -- --");
                            }
                            if (e==null||s==null) {
                                tvStayTime.setText("-- -- : -- --");
                            } else {
                                // The span helper's result is shown followed by the minutes unit.
                                String time = MyTextUtils.getSpanTime(s, e);
                                tvStayTime.setText(time + "分钟");
                            }



                            break;
                        case "2":
                            linHour.setVisibility(View.GONE);
                            // The share time and weekday texts are formatted by helpers from the
                            // bubble data, not from the order.
                            tvShareTime.setText(YuntUtils.getParkingShareTime(shareBubblePojo.getParkingSharingWeekTime()));
                            tvWeeks.setText(YuntUtils.getParkinShareWeeks(shareBubblePojo.getParkingSharingWeek()));
                            tvMoneyMonth.setText(shareOrderInfoPojo.getData().getRentOrderPriceReal());
                            // The begin time must be present here because it is parsed directly;
                            // it is shown as a date only, and rent count gives the number of
                            // months.
                            DateTime time = new DateTime(Long.parseLong(shareOrderInfoPojo.getData().getBeginTime()));
                            tvTimeSMonth.setText(time.toString("yyyy-MM-dd"));
                            tvTimeStayMonth.setText(shareOrderInfoPojo.getData().getRentCount() + "个月");

                            break;
                    }

                    // The three amounts are shown as received with the yuan unit appended, and no
                    // formatting or arithmetic is done here.
                    tvMoney.setText(shareOrderInfoPojo.getData().getRentOrderPriceReal() + "元");
                    tvOutMoney.setText(shareOrderInfoPojo.getData().getRentAfterPriceReal() + "元");
                    tvTotalMoney.setText(shareOrderInfoPojo.getData().getRentAllPriceReal() + "元");
                    // When isSell is "1" the total is titled as income and the price and
                    // after-price rows are hidden.
                    if (isSell.equals("1")) {
                        tvTotalMoneyTitle.setText("收入金额");
                        rlMoney.setVisibility(View.GONE);
                        rlOutMoney.setVisibility(View.GONE);
                    }

                    // Relies on the status text set above, so the pay button shows only for the
                    // unpaid state reached when isSell is not "1"; every other status hides it.
                    if (tvStatus.getText().equals("去支付")) {
                        tvSumit.setVisibility(View.VISIBLE);
                        tvSumit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the order id under "shareOrderId" to the pay screen
                                // route.
                                ARouter.getInstance().build("/my/pay/main")
                                        .withString("shareOrderId", shareOrderInfoPojo.getData().getId())
                                        .navigation();
                            }
                        });
                    } else {
                        tvSumit.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
