/*
 * Shows the wallet screen: a fixed layout under a title bar, with nothing loaded or handled in
 * this class.
 */
package com.pelsatec.wallet;

import android.os.Bundle;
import android.view.Window;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

public class MyWallet extends BaseAct {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_wallet);
		getTopBar("我的钱包");
	}
}
