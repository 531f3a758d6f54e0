/*
 * Shows the roadside-order payment success screen: onCreate sets the layout and title bar, and
 * initView makes a tap on tvDingdan close the screen.
 */
package com.pelsatec.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

/**
 * 路边订单支付成功
 */
public class PaySucess4Road  extends BaseAct {

	TextView tvDingdan;
	TextView tvErweima;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_sucess_road);
		 getTopBar("支付成功");
		 initView();
	}

	private void initView() {
		tvDingdan =(TextView)findViewById(R.id.tvDingdan);
		tvDingdan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			finish();
			}
		});
		
	}
	
}
