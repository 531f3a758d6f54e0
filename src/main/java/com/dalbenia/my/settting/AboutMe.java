/*
 * Shows a static About screen: sets its layout and a titled top bar through BaseActivity's
 * initTopbar, with no other behaviour.
 */
package com.dalbenia.my.settting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldavan.R;
import com.dalbenia.base.BaseActivity;

@Route(path = "/my/setting/me")
public class AboutMe extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_aboutme);
        initTopbar("关于我们");
    }
}
