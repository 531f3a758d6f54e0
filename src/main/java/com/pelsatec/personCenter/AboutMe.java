/*
 * Lists about-page entries with the app version and opens a different screen for each tapped row.
 * initView looks up the version label and three rows, and registers this activity as the click
 * listener of every row. onClick then picks the target screen by the clicked view's id.
 */
package com.pelsatec.personCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.CommonUtils;
import com.pelsatec.login.HelpMainAct;

public class AboutMe extends BaseAct implements View.OnClickListener {
	private TextView tvVersion;
	private RelativeLayout rlNavi;
	private RelativeLayout rlJJ;
	private RelativeLayout rlXY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView adds content, so this call
		// precedes inflating the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_me);
		initView();
	}

	private void initView() {
		getTopBar("关于我们");
		tvVersion = (TextView) findViewById(R.id.tvVersion);
		String version = CommonUtils.getVersionName(getApplicationContext());
		// Unlike AboutCompany, the version name is shown here without a prefix.
		tvVersion.setText(version);
		rlNavi = (RelativeLayout) findViewById(R.id.rlNavi);
		rlNavi.setOnClickListener(this);
		rlJJ = (RelativeLayout) findViewById(R.id.rlJJ);
		rlJJ.setOnClickListener(this);
		rlXY = (RelativeLayout) findViewById(R.id.rlXY);
		rlXY.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlNavi:
			Intent intent = new Intent(this, HelpMainAct.class);
			intent.putExtra("f", "f");
			startActivity(intent);
			break;
		case R.id.rlJJ:
			Intent intentJJ = new Intent(this, AboutMeJJ.class);
			startActivity(intentJJ);
			break;
		case R.id.rlXY:
			Intent intentXY = new Intent(this, AboutMeXY.class);
			startActivity(intentXY);
			break;
		// Clicks from any view other than the three rows are ignored.
		default:
			break;
		}
	}
}
