/*
 * Opens a screen with no title bar, shows the my_carport_list layout and sets its top bar caption.
 */
package com.pelsatec.mypark;

import android.os.Bundle;
import android.view.Window;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

public class MyCarPortList extends BaseAct {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_carport_list);
		getTopBar("我的车位");
	}
}
