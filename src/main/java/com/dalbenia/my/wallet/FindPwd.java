/*
 * Resets the password with an SMS code. onCreate shows the stored user's telephone. Tapping the
 * code button starts a 60-second countdown on that button and asks the server to send a code to
 * that number. Tapping submit checks that the code and both password fields are filled and that
 * the passwords match; usermodify then posts the code and the new password. The countdown is
 * cancelled in onDestroy.
 */
package com.dalbenia.my.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.simascaffold.component.CountDownTimerUtils;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/wallet/findpwd")
public class FindPwd extends BaseActivity {

    TextView tvPhone;
    EditText etYZ;
    TextView tvYzm;
    EditText etpwd;
    EditText etpwd2;
    TextView tvSumit;
    /**
     * Holds the most recent countdown so onDestroy can cancel it; each tap on the code button
     * replaces it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_findpwd);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTopbar("忘记密码");
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        // With no stored user the phone view is left as the layout set it, and a later code
        // request sends that text.
        if (userInfoBean == null)
            return;
        tvPhone.setText(userInfoBean.getData().getTelephone());
    }

    void usermodify() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        // Only the code and the first password are sent; etpwd2 is compared locally in onClick and
        // is not part of the request.
        params.put("verifyCode", "" + etYZ.getText().toString());
        params.put("newPassword", "" + etpwd.getText().toString());

        OkGo.<String>post(API.apiAccountCurrentUserUpdatePassword)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Success means the response text contains "200" anywhere; the activity
                        // then closes.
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

    void getYzm() {
        Map<String, String> map = new HashMap<>();
        // Appending "" turns the CharSequence from getText into a String for the parameter map.
        map.put("telephone", tvPhone.getText() + "");
        OkGo.<String>post(API.apiSmsCheckCodePublicSend)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonUtil.json2map(response.body());
                        // The toast shows whenever the body contains "httpCode", whatever its
                        // value.
                        if (response.body().contains("httpCode")) {
                            lightToast("验证码发送成功");
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvYzm:
                // 60000 ms in total with 1000 ms ticks gives 60 ticks; the timer starts before the
                // request is sent.
                countDownTimer = new CountDownTimerUtils(tvYzm, 60000, 1000);
                countDownTimer.start();
                getYzm();
                break;
            case R.id.tvSumit:
                // All three inputs must be non-empty before the match check; either failure shows
                // a toast and returns without sending.
                if (MyTextUtils.isEmpty(etYZ.getText().toString()) || MyTextUtils.isEmpty(etpwd.getText().toString()) || MyTextUtils.isEmpty(etpwd2.getText().toString())) {
                    lightToast("参数不能为空");
                    return;
                }
                if (!etpwd.getText().toString().equals(etpwd2.getText().toString())) {
                    lightToast("两次输入的密码不一致");
                    return;
                }
                usermodify();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the code button was never tapped.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
