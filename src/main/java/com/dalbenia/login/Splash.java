package com.dalbenia.login;

import android.content.Intent;
import android.os.Bundle;

import com.dalbenia.base.BaseActivity;
import com.dalbenia.main.Main;
import com.orhanobut.hawk.Hawk;
import com.pelsatec.login.Login;
import com.zaldavan.R;

/**
 * Start screen of the 停车 app. It stays at the bottom of the stack: each time it shows, a user
 * without a token goes to sign-in and a signed-in user to Main (logout finishes back to it).
 */
public class Splash extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startActivity(new Intent(this, Hawk.contains("token") ? Main.class : Login.class));
    }
}
