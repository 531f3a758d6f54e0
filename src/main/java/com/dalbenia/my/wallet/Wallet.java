/*
 * Shows the wallet summary: an animated total of balance plus grants, the withdrawable balance and
 * the summed income. Every onResume refreshes the figures through two independent requests, so
 * they update after the user returns from the withdrawal or other wallet screens. getMoneyInfo
 * also keeps the last account reply that carried data in accountCurrentBean, and the withdrawal
 * click passes that object on. Clicks on the bound views open the records list, withdrawal,
 * password change or password recovery screens, or close this screen.
 */
package com.dalbenia.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/wallet")
public class Wallet extends BaseActivity {

    @BindView(R.id.tvMingxi)
    TextView tvMingxi;
    @BindView(R.id.rlTixian)
    RelativeLayout rlTixian;
    @BindView(R.id.rlZhifu)
    RelativeLayout rlZhifu;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.tickerView)
    TickerView tkMoney;
    @BindView(R.id.tvKtixian)
    TextView tvKtixian;
    @BindView(R.id.tvLeiji)
    TextView tvLeiji;
    @BindView(R.id.rlFind)
    RelativeLayout rlFind;
    /**
     * Null until getMoneyInfo first gets a reply with data. It is passed whole to the withdrawal
     * route.
     */
    AccountCurrentBean accountCurrentBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet);
        ButterKnife.bind(this);
        // Add character list
        tkMoney.setCharacterLists(TickerUtils.provideNumberList());
        // Each later setText animates from the current text over 1500 ms. "¥ 0.00" is the value
        // shown until getMoneyInfo's reply arrives.
        tkMoney.setAnimationDuration(1500);
        tkMoney.setText("¥ 0.00");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only on create, so the figures follow changes made on the
        // screens this one opens. The two requests can finish in either order.
        getMoneyInfo();
        getSum();
    }

    /**
     * Reached through the debounced listeners that the binding sets on these five views. Each id
     * maps to one action.
     */
    @OnClick({R.id.tvMingxi, R.id.rlTixian, R.id.rlZhifu, R.id.linBack,R.id.rlFind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMingxi:
                ARouter.getInstance().build("/my/wallet/page").navigation();
                break;
            case R.id.rlTixian:
                // WithDrawal needs the account, which is known once getMoneyInfo has succeeded.
                if (accountCurrentBean == null) return;
                ARouter.getInstance().build("/my/wallet/withdrawal").withObject("accountCurrentBean",accountCurrentBean).navigation();
                break;
            case R.id.rlZhifu:
                ARouter.getInstance().build("/my/wallet/modifypwd").navigation();
                break;
            case R.id.linBack:
                finish();
                break;
            case R.id.rlFind:
                ARouter.getInstance().build("/my/wallet/findpwd").navigation();
                break;
            default:

                break;
        }
    }

    /**
     * Fetches the current account using only the token. There is no onError override here, so a
     * failed request leaves the figures unchanged.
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
                        AccountCurrentBean bean = JSON.parseObject(response.body(), AccountCurrentBean.class);
                        // An error reply (e.g. an expired token) has no data and leaves the figures
                        // and the kept account as they are.
                        if (bean.getData() == null) return;
                        accountCurrentBean = bean;
                        // The balance is parsed as a double only for the withdrawable text, so
                        // that text takes Java's double form: "12.5" shows "12.5" and "100" shows
                        // "100.0".
                        Double balance = Double.parseDouble(accountCurrentBean.getData().getBalance());
                        BigDecimal grants = new BigDecimal(accountCurrentBean.getData().getGrants());
                        // The total is balance plus grants, added as decimals and shown with two
                        // places: balance "12.5" and grants "3" show "¥ 15.50".
                        tkMoney.setText("¥ "+new BigDecimal(accountCurrentBean.getData().getBalance()).add(grants).setScale(2, RoundingMode.HALF_UP));
                        tvKtixian.setText(""+balance);
                    }
                });
    }

    /**
     * Sums the owner's income records, with the income flag set to 1. It shows the server's string
     * as it comes, or the fixed no-data text when that string is empty.
     */
    void getSum() {
        UserInfoBean userInfo = Hawk.get("userInfo");
        if (userInfo == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        map.put("income", "1");  //0支出    1收入
        map.put("ownerId", userInfo.getData().getId());

        OkGo.<String>post(API.apiParkingAccountSum)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HashMap<String, String> resMap = CommonUtil.json2map(response.body());
                        // Only a "200" reply changes the text. Other codes leave the previous
                        // value in place.
                        if (resMap.get("httpCode").equals("200")) {
                            String data = resMap.get("data");
                            if (MyTextUtils.isEmpty(data)) {
                                tvLeiji.setText("无");
                            } else {
                                tvLeiji.setText(data);
                            }

                        }
                    }
                });
    }
}
