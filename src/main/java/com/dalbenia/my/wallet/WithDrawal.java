/*
 * Lets the user withdraw part of the balance to the linked receiving account. onCreate binds the
 * views, injects accountCurrentBean from the intent and shows its balance. Every onResume
 * re-queries the receiving account into aliBean, or offers to set one up if none exists. The
 * submit click checks the amount and aliBean, then opens a password dialog; finishing the password
 * posts the request with the typed amount, both accounts and the password. The reply's code
 * decides what message appears and whether the screen closes.
 */
package com.dalbenia.my.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/wallet/withdrawal")
public class WithDrawal extends BaseActivity {

    @BindView(R.id.tvMingxi)
    TextView tvMingxi;
    @BindView(R.id.etTX)
    EditText etTX;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvSumit)
    TextView tvSumit;

    /**
     * Filled by ARouter.inject in onCreate from the extra that Wallet passes. The balance text
     * read right after depends on that injection.
     */
    @Autowired
    AccountCurrentBean accountCurrentBean;

    /**
     * The latest queryAli reply. It is null before the first reply, and its data is null when no
     * receiving account is set.
     */
    AliBean aliBean;
    /**
     * This activity, kept so the network callback can show its dialog.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_withdrawal);
        ButterKnife.bind(this);
        context = this;
        // Must run after bind and before the balance line below, which reads the injected field.
        ARouter.getInstance().inject(this);

        tvBalance.setText("可提现余额" + accountCurrentBean.getData().getBalance() + "元");


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queried on every resume, so an account set on the account screen shows up when the
        // user comes back.
        queryAli();
    }

    void queryAli() {

        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));

        OkGo.<String>post(API.apiParkingAliqueryAli)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        aliBean = JSON.parseObject(response.body(), AliBean.class);

                        if (aliBean.getData() != null) {
                            tvName.setText(aliBean.getData().getName());
                            tvMail.setText(aliBean.getData().getNumber());
                        } else {
                            // The second button closes this screen, because submit refuses to
                            // proceed while aliBean has no data.
                            SelectDialog.show(context, "提示", "尚未设置支付宝收款账户", "去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, "下次再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Precondition: aliBean must hold data from queryAli, which onClick checks before asking for
     * the password. amount is sent exactly as typed.
     */
    void witdhDrawal(String password) {
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        map.put("accountName", accountCurrentBean.getData().getName());
        map.put("accountId", accountCurrentBean.getData().getId());
        map.put("amount", etTX.getText().toString());
        map.put("withdrawAccountType", "1");  //1 支付宝
        map.put("withdrawAccountName", aliBean.getData().getName());
        map.put("withdrawAccount", aliBean.getData().getNumber());
        map.put("password", password);

        OkGo.<String>post(API.apiParkingAliAdd)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // The reply's httpCode decides: 409, 200 or 500. Any other code leaves the
                        // screen open without a message.
                        String httpCode = JSON.parseObject(response.body()).getString("httpCode");
                        if ("409".equals(httpCode)){
                            Toasty.error(getApplicationContext(), "密码不正确").show();
                        }else if ("200".equals(httpCode)){
                            lightToast("提现申请成功");
                            finish();
                        }else if ("500".equals(httpCode)) {
                            lightToast("服务器出错");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The screen stays open after a failure, so the user can submit again.
                        dismissLoading();
                        Toasty.error(getApplicationContext(), "连接服务器失败,请稍后重试!").show();
                    }
                });
    }

    @OnClick({R.id.tvMingxi, R.id.rlPay,R.id.tvSumit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMingxi:
                ARouter.getInstance().build("/my/wallet/withdrawal/list").navigation();
                break;
            case R.id.rlPay:
                // Passes the current aliBean, which may still be null or have no data, to the
                // account screen.
                ARouter.getInstance().build("/my/wallet/aliusr").withObject("aliBean",aliBean).navigation();
                break;
            case R.id.tvSumit:
                String tx = etTX.getText().toString();
                // An empty field counts as 0.0. Non-empty text is parsed as a double.
                Double money = MyTextUtils.isEmpty(tx) ? 0.0 : Double.parseDouble(tx);

                // With a balance of "500": 200 passes, 199.99 fails the minimum, 500 fails because
                // 500 - 500 is not above 0, and 499 passes.
                Double accountMoney = Double.parseDouble(accountCurrentBean.getData().getBalance());

                // at least 200 per withdrawal and less than the balance
                if (MyTextUtils.isEmpty(tx) || money - 200 < 0||(accountMoney-money<=0)) {
                    Toasty.error(getApplicationContext(), "提现金额不符合要求").show();
                    return;
                }
                // The Alipay account the money goes to must be known (queryAli's reply).
                if (aliBean == null || aliBean.getData() == null) {
                    Toasty.error(getApplicationContext(), "尚未设置支付宝收款账户").show();
                    return;
                }
                // The request itself is sent only from the dialog's finish callback.
                openDialog();

                break;
            default:

                break;
        }
    }

    /**
     * Wires the password dialog's three callbacks. Close and forgot only dismiss it. A finished
     * entry dismisses it and then calls witdhDrawal with the typed password.
     */
    void openDialog() {
        final PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                dialog.dismiss();
                witdhDrawal(passContent);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });
    }
}
