/*
 * Lets the user enter an account name and number and posts them to the server. onCreate binds the
 * views, injects aliBean, and then sets url. When aliBean carries data, onCreate also prefills
 * both inputs and keeps id. A tap on the submit view reaches onClick, which checks both inputs
 * before usermodify sends the token, name, number and id and closes the screen on success.
 */
package com.dalbenia.my.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/wallet/aliusr")
public class AliUserInfo extends BaseActivity {
    String id;
    AliBean aliBean;
    EditText etName;
    EditText etNum;
    TextView tvSumit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_aliuser);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTopbar("提现账户");
        // An existing account is updated, otherwise a new one is added
        if (aliBean != null && aliBean.getData() != null) {
            etName.setText(aliBean.getData().getName());
            etNum.setText(aliBean.getData().getNumber());
            id = aliBean.getData().getId();
            url = API.apiParkingAliusrUpdate;
        } else {
            url = API.apiParkingAliusrAdd;
        }
    }

    /**
     * Its initializer runs at construction, before onCreate, so the endpoint chosen there is not
     * overwritten.
     */
    String url = "";

    void usermodify() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("name", etName.getText().toString());
        params.put("number", etNum.getText().toString());
        // id is only set in update mode; in add mode a null value is put here.
        params.put("id", id);

        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Success is decided by whether the response text contains "200" anywhere,
                        // not by parsing it; otherwise the screen stays open for a retry.
                        if (response.body().contains("200")) {
                            lightToast("修改成功");
                            finish();
                        } else
                            lightToast("修改失败,请重试!");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        lightToast("修改失败,请重试!");
                    }
                });
    }

    public void onClick() {
        // Both inputs must be non-empty; otherwise a toast is shown and no request is sent.
        if (MyTextUtils.isEmpty(etName.getText().toString()) || MyTextUtils.isEmpty(etNum.getText().toString())) {
            lightToast("参数错误!");
            return;
        }
        usermodify();
    }
}
