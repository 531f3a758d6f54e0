/*
 * Base activity the app's screens extend: onCreate injects ARouter route parameters and asks for
 * camera, location and storage permissions, and the helpers set up a toolbar title with a back
 * action, show short toasts and open or close one shared waiting dialog.
 */
package com.dalbenia.base;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.kongzue.dialog.v2.WaitDialog;
import com.simascaffold.base.AppActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

public class BaseActivity extends AppActivity {

    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass's route-injected fields are already set
        // when its own onCreate code runs after its super call.
        ARouter.getInstance().inject(this);

        RxPermissions rxPermissions = new RxPermissions(this);
        // the permission result is not used
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.LOCATION_HARDWARE).subscribe(granted -> granted.booleanValue());

    }


    /**
     * Call only after setContentView with a layout holding R.id.title and R.id.toolbar; otherwise
     * the lookups return null and this throws.
     */
    public void initTopbar(String title) {
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 轻量级提示 土司
     *
     * @param msg
     */
    public void lightToast(String msg) {
        Toasty.normal(getApplicationContext(),msg).show();
    }

    public void showLoading(){
        WaitDialog.show(this,"载入中...");
    }
    public void dismissLoading(){
        WaitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
