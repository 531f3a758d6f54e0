/*
 * Shows the fixed confirmation screen after a parking space is published: a title bar over a
 * static layout, with no logic here.
 */
package com.pelsatec.submit;

import android.os.Bundle;
import android.view.Window;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

/**
 * 车位发布成功
 */
public class SubmitParkSucess extends BaseAct {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_park_sucess);
		getTopBar("发布成功");
	}
}
