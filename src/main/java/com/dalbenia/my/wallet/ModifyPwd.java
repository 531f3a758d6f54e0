/*
 * Changes the password by sending the current and the new one. onCreate binds the three inputs and
 * the submit view. A submit tap runs onClick, which needs all three inputs filled and the two new
 * passwords equal. usermodify then posts them with the stored token and closes the screen on
 * success.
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

@Route(path = "/my/wallet/modifypwd")
public class ModifyPwd extends BaseActivity {
    TextView tvSumit;
    EditText etOrgin;
    EditText etNew;
    EditText etNew2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_modifypwd);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTopbar("修改支付密码");
    }

    void usermodify() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The token is read from Hawk under "token" and cast to String; the endpoint is the same
        // one the SMS reset uses, here with currentPassword instead of verifyCode.
        params.put("access_token", (String) Hawk.get("token"));
        params.put("currentPassword", "" + etOrgin.getText().toString());
        params.put("newPassword", "" + etNew.getText().toString());

        OkGo.<String>post(API.apiAccountCurrentUserUpdatePassword)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Success means the response text contains "200" anywhere; the activity
                        // then closes, otherwise it stays open for a retry.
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
        // Empty inputs are rejected first, then etNew and etNew2 must match exactly; e.g. "abc"
        // and "abc " differ, since no trimming is done.
        if (MyTextUtils.isEmpty(etOrgin.getText().toString()) || MyTextUtils.isEmpty(etNew.getText().toString()) || MyTextUtils.isEmpty(etNew2.getText().toString())) {
            lightToast("必填项不能为空");
            return;
        }
        if (!etNew.getText().toString().equals(etNew2.getText().toString())){
            lightToast("两次输入的密码不一致");
            return;
        }
        usermodify();
    }
}
