/*
 * Opens a screen with no title bar, shows the person_center layout and sets a fixed caption on its
 * top bar.
 */
package com.pelsatec.personCenter;

import android.os.Bundle;
import android.view.Window;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

public class PersonCenter extends BaseAct {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_center);
		getTopBar("个人中心");
	}
}
