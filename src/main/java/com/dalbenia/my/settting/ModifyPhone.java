/*
 * Opens the change-phone screen: sets its layout and a titled top bar, and adds no handlers or
 * requests of its own.
 */
package com.dalbenia.my.settting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldavan.R;
import com.dalbenia.base.BaseActivity;

@Route(path = "/my/setting/modifyphone")
public class ModifyPhone extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_settting_modifyphone);
        initTopbar("修改手机号");
    }
}
