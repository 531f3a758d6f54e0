/*
 * Lets the user pay one parking order either from the account balance or through the wechat path.
 * onCreate binds views and injects shareOrderId or roadInfo, then initUI fills the order fields
 * from whichever is present and selects balance by default, while getMoneyInfo shows the spendable
 * total. The shared order is fetched from the server; the roadside order is already in hand. On
 * submit, the balance path sets up a password dialog before calling addOrderList, and the wechat
 * path calls it directly. A successful reply from addOrderList opens the H5 pay page and closes
 * this screen.
 */
package com.dalbenia.my.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.CommonUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.ShareBubblePojo;
import com.dalbenia.my.order.RoadInfoPojo;
import com.dalbenia.my.order.ShareOrderInfoPojo;
import com.dalbenia.my.wallet.AccountCurrentBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:支付
 */
@Route(path = "/my/pay/main")
public class PayMain extends BaseActivity {

    TextView tvNum;
    TextView tvParkingType;
    TextView tvPlate;
    TextView tvMoney;
    TextView tvShoudPay;
    TextView tvSumit;
    TextView tvye;
    ImageView ivye;
    RelativeLayout rlye;
    ImageView ivwc;
    RelativeLayout rlwc;
    /**
     * These are the request values for addOrderList. orderId, orderType, payAll and dec come from
     * initUI or getShareBuyOrderInfo, and wechat and balance split payAll between the two payment
     * methods according to the last onClick selection.
     */
    String orderId;
    String orderType;
    String wechat;
    String balance;
    String payAll;
    /**
     * Set only from the password dialog. A wechat payment keeps whatever value was set earlier, or
     * null.
     */
    String password;
    String userId;
    String dec;
    /**
     * Comes from the intent extra of the same name. When it is non-null, initUI fetches the shared
     * order.
     */
    String shareOrderId;
    /**
     * Comes from the parsed roadInfo extra. When it is non-null, initUI fills the screen from it
     * at once.
     */
    RoadInfoPojo.DataBean roadInfo;
    /**
     * Holds the latest reply from getMoneyInfo and is read only inside that callback.
     */
    AccountCurrentBean accountCurrentBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pay_main);
        ButterKnife.bind(this);
        // Binding and injection must both run before initUI, which writes to the bound views,
        // checks the injected fields and clicks rlye.
        ARouter.getInstance().inject(this);
        initTopbar("确认支付");
        initUI();
        getMoneyInfo();
    }

    /**
     * Creates the pay order on the server from the current fields and, on a 200 reply, hands off
     * to the H5 pay page. Nothing is sent when no userInfo is cached. The success handler builds a
     * PayUrlParm from the new order id, dec, the fixed wechatPay endpoint, orderType and the order
     * number read back out of tvNum. It URL-encodes that JSON into the page's query parameter, and
     * finish() runs only if encoding and navigation don't throw.
     */
    void addOrderList() {
        UserInfoBean userInfo = Hawk.get("userInfo");
        if (userInfo == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        // wechat and balance carry the split set by onClick. For a payAll of 20, the balance
        // selection sends wechat "0" and balance "20", and the wechat selection sends the reverse.
        map.put("wechat", wechat);
        map.put("balance", balance);
        map.put("payAll", payAll);
        map.put("userId", userInfo.getData().getId());
        map.put("password", password);
        OkGo.<String>post(API.apiParkingOrderPayAdd)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayAddBean payAddBean = JSON.parseObject(response.body(), PayAddBean.class);
                        // httpCode is compared as a string. Any other code shows the server's msg
                        // and keeps the user on this screen.
                        if (payAddBean.getHttpCode().equals("200")) {
                            PayUrlParm parm = new PayUrlParm();
                            parm.setData(new PayUrlParm.DataBean(payAddBean.getData().getId(), dec));
                            //跳转微信
                            parm.setApiUrl(API.baseUrl + "/public/v1/parkingSharingOrder/wechatPay");
                            parm.setOrderType(orderType);
                            // tvNum shows the label followed by the id, so stripping the label
                            // recovers the bare number: "订单编号: 123" gives "123".
                            parm.setOrderNumber(tvNum.getText().toString().replace("订单编号: ", ""));
                            String json = JSON.toJSONString(parm);
                            try {
                                // Encoding lets the JSON's quotes and braces travel inside one
                                // query parameter.
                                json = URLEncoder.encode(json, "utf-8");
                                ARouter.getInstance()
                                        .build("/my/pay/h5")
                                        .withString("suffix", "https://pay.example/wxPay?wxPayParams=" + json)
                                        .navigation();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            lightToast(payAddBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the spendable total, which is balance plus grants, added as decimals and shown with two
     * places. For example, "12.5" and "3" display as 15.50元. A non-numeric value throws
     * NumberFormatException.
     */
    void getMoneyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        OkGo.<String>post(API.apiAccountCurrentUser)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        accountCurrentBean = JSON.parseObject(response.body(), AccountCurrentBean.class);
                        // An error reply (e.g. an expired token) has no data and leaves the text as it is.
                        if (accountCurrentBean.getData() == null) return;
                        BigDecimal yue = new BigDecimal(accountCurrentBean.getData().getBalance());
                        BigDecimal buzhu = new BigDecimal(accountCurrentBean.getData().getGrants());
                        BigDecimal wrapResult = yue.add(buzhu).setScale(2, RoundingMode.HALF_UP);
                        tvye.setText("余额支付: (" + wrapResult + "元)");
                    }
                });
    }

    /**
     * Loads the shared-parking order named by shareOrderId and fills the same labels and request
     * fields that initUI fills for a roadside order, using orderType "3". The reply is
     * asynchronous, so these fields stay unset until it arrives; a non-200 reply changes nothing.
     */
    void getShareBuyOrderInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", shareOrderId);
        OkGo.<String>post(API.apiParkingOrderDetail)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShareOrderInfoPojo shareBuyOrderInfoPojo = JSON.parseObject(response.body(), ShareOrderInfoPojo.class);
                        if (shareBuyOrderInfoPojo.getHttpCode().equals("200")) {
                            ShareOrderInfoPojo.DataBean orderInfoData = shareBuyOrderInfoPojo.getData();
                            // parkingSharingInfo is itself JSON. It is parsed to a map, and its
                            // parkingSharing string is then parsed a second time into a bean.
                            Map<String, Object> maps = CommonUtil.json2map(shareBuyOrderInfoPojo.getData().getParkingSharingInfo());
                            ShareBubblePojo.DataBean shareBubbleData = JSON.parseObject((String) maps.get("parkingSharing"), ShareBubblePojo.DataBean.class);
                            tvNum.setText("订单编号: " + orderInfoData.getId());
                            tvParkingType.setText("订单类型: 共享停车");
                            tvPlate.setText("停泊车辆: " + orderInfoData.getPlateNumber());
                            tvMoney.setText("订单总额: " + orderInfoData.getRentAllPriceReal() + "元");
                            tvShoudPay.setText(orderInfoData.getRentAllPriceReal() + "元");
                            orderId = orderInfoData.getId();
                            orderType = "3";
                            payAll = orderInfoData.getRentAllPriceReal();
                            Logger.e(payAll + "👈");
                            // When initUI made its default balance click, payAll was still null,
                            // so balance became null. This line restores balance to the fetched
                            // amount, and a later switch to wechat overwrites it.
                            balance = payAll;
                            dec = "共享停车-" + orderInfoData.getPlateNumber();
                        }
                    }
                });
    }

    /**
     * Picks the order source. A non-null shareOrderId starts the asynchronous fetch, and a
     * non-null roadInfo fills everything at once using orderType "4". The simulated click on rlye
     * goes through onClick, so the default balance choice both shows its checkmark and copies
     * payAll into balance.
     */
    void initUI() {
        if (shareOrderId != null) {
            getShareBuyOrderInfo();
        }
        if (roadInfo != null) {
            tvNum.setText("订单编号: " + roadInfo.getORDER_NUMBER());
            tvParkingType.setText("订单类型: 路边停车");
            tvPlate.setText("停泊车辆: " + roadInfo.getPLATE());
            tvMoney.setText("订单总额: " + roadInfo.getPAY_COUNT() + "元");
            tvShoudPay.setText(roadInfo.getPAY_COUNT() + "元");
            orderId = roadInfo.getORDER_NUMBER();
            orderType = "4";
            // Appending an empty string converts PAY_COUNT into the String that payAll holds.
            payAll = roadInfo.getPAY_COUNT() + "";
            dec = "路边停车-" + roadInfo.getPLATE();
        }
        rlye.performClick();//默认选中余额
    }

    /**
     * Handles the three views bound in PayMain_ViewBinding. The rlye and rlwc cases swap the two
     * checkmarks and send the whole payAll through one method with "0" for the other. tvSumit
     * picks its path from which checkmark is visible, not from the wechat field.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlye:
                ivye.setVisibility(View.VISIBLE);
                ivwc.setVisibility(View.GONE);
                wechat = "0";
                balance = payAll;
                break;
            case R.id.rlwc:
                ivwc.setVisibility(View.VISIBLE);
                ivye.setVisibility(View.GONE);
                wechat = payAll;
                balance = "0";
                break;
            case R.id.tvSumit:
                if (ivye.getVisibility() == View.VISIBLE) {
                    // Balance payment needs the pay password. Only onPassFinish stores it and
                    // calls addOrderList; closing the dialog just dismisses it, and the forget
                    // option dismisses it and opens the password recovery route.
                    PayPassDialog dialog = new PayPassDialog(this);
                    dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
                        @Override
                        public void onPassFinish(String passContent) {//输入完密码
                            dialog.dismiss();
                            password = passContent;
                            addOrderList();
                        }

                        @Override
                        public void onPayClose() {//取消支付，关闭窗口
                            dialog.dismiss();
                        }

                        @Override
                        public void onPayForget() {//忘记密码
                            dialog.dismiss();
                            ARouter.getInstance()
                                    .build("/my/wallet/findpwd")
                                    .navigation();
                        }
                    });
                } else {//微信
                    // The wechat path calls addOrderList without asking for a password.
                    addOrderList();
                }
                break;
        }
    }
}
