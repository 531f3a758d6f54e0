/*
 * Lets the user change their nickname. onClick refuses an empty entry, then nickModify posts the
 * text with the stored token. On success the new name is also written into the cached userInfo in
 * Hawk before the screen closes; a failed reply or request shows a retry message and keeps the
 * screen open.
 */
package com.dalbenia.my.settting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/setting/modifynick")
public class ModifyNickName extends BaseActivity {

    /**
     * Bound by ModifyNickName_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    EditText etNick;
    TextView tvSumit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_settting_modifynick);
        ButterKnife.bind(this);
        initTopbar("修改昵称");
    }

    void nickModify() {
        // The loading indicator is cleared in both callbacks below.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        // The text is read from the field again in onSuccess instead of being saved here, so the
        // cached name is whatever the field holds when the reply arrives.
        params.put("nickname", etNick.getText().toString());
        OkGo.<String>post(API.apiUpdateUser).tag(this)
                .params(params).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Success is decided by whether the raw body text contains "200" anywhere,
                        // not by reading a code field.
                        if (response.body().contains("200")) {
                            // The stored user info is what Setting shows on its return.
                            UserInfoBean userInfo = Hawk.get("userInfo");
                            // Without a cached userInfo only the server is updated and nothing is
                            // written locally.
                            if (userInfo != null) {
                                userInfo.getData().setNickname(etNick.getText().toString());
                                Hawk.put("userInfo", userInfo);
                            }
                            lightToast("修改成功");
                            finish();
                        } else {
                            lightToast("修改失败,请重试!");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        lightToast("修改失败,请重试!");
                    }
                });
    }

    public void onClick() {
        // Only empty text is refused here; what counts as empty is up to MyTextUtils.isEmpty.
        if (MyTextUtils.isEmpty(etNick.getText().toString())) {
            lightToast("昵称不能为空");
            return;
        }
        nickModify();
    }
}
