/*
 * Collects the payment password for a roadside order and hands it to the order screen. The
 * password goes into the static CarPortOrderDetails4Road.PayPwd field, then a YueBean event tells
 * subscribers to go ahead with the balance payment.
 */
package com.pelsatec.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.bean.YueBean;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.jungly.gridpasswordview.GridPasswordView;
import com.pelsatec.pay.CarPortOrderDetails4Road;

import org.greenrobot.eventbus.EventBus;

/**
 * 路边订单余额支付：输入支付密码后通知支付页（YueBean）付款
 */
public class PayPasswordDialog4Lubian extends BaseAct {

	GridPasswordView pswView;
	TextView tvSure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_password_road);
		getTopBar("输入支付密码");
		pswView = (GridPasswordView) findViewById(R.id.pswView);
		tvSure = (TextView) findViewById(R.id.tvSure);
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd = pswView.getText().toString();
				// An empty grid is refused with a toast and the screen stays open; any non-empty
				// length is accepted here.
				if (pwd.length() == 0) {
					ToastUtils.showSuperToastAlert(PayPasswordDialog4Lubian.this, "请输入支付密码");
				} else {
					// Written before the post, so PayPwd already holds this password when any
					// YueBean subscriber runs.
					CarPortOrderDetails4Road.PayPwd = pwd;
					EventBus.getDefault().post(new YueBean());
					finish();
				}
			}
		});
	}
}
