/*
 * Signs a user in. It checks that phone and password are filled, posts them as loginName and
 * password through the shared Volley queue, and closes the screen once a reply with a true status
 * arrives. On success the returned info text is stored as the token in three places. A false
 * status shows info as the error text instead, and a network failure shows a fixed message. A
 * progress dialog is shown before the request and dismissed on both the success and the error
 * path.
 */
package com.pelsatec.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in of both apps: the server's token is kept as Hawk "token" (read by 停车) and as
 * "clientkey" in the preferences USER_INFO and PathConfig (read by the hub).
 */
public class Login extends BaseAct {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        getTopBar("登录");
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPassword = (EditText) findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the phone is trimmed. The password is sent exactly as typed, spaces included.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Blank input stops here with a prompt and sends no request.
        if (MyTextUtils.isEmpty(phone) || MyTextUtils.isEmpty(password)) {
            ToastUtils.toast(this, "请输入手机号和密码");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", phone);
        params.put("password", password);
        showDialog();
        VolleyCommonPost request = new VolleyCommonPost("http://www.service-one.example/zcw/base/buser/login",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed first, so both exits below leave no dialog showing.
                        dismissDialog();
                        // The same info key carries the error text on failure and the token on
                        // success, so it is read as a token only after status is checked.
                        if (!response.optBoolean("status")) {
                            ToastUtils.toast(Login.this, response.optString("info"));
                            return;
                        }
                        String token = response.optString("info");
                        Hawk.put("token", token);
                        // commit writes synchronously, so the key is on disk before the activity
                        // finishes.
                        getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit().putString("clientkey", token).commit();
                        // Also updates the in-memory copy, so code in this process that reads
                        // PathConfig.clientkey sees the new token without reloading preferences.
                        PathConfig.clientkey = token;
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissDialog();
                        ToastUtils.toast(Login.this, "连接服务器失败,请稍后重试!");
                    }
                }, params);
        // The request runs asynchronously. login returns at once, and Volley delivers the
        // listeners later on the main thread.
        ApplicationController.getInstance().addToRequestQueue(request);
    }
}
