package com.zaldavan.core;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zaldavan.R;

/**
 * Base screen of the hub. Subclass layouts include the top bar (linBack, tvMid, tvRight), which
 * getTopBar and getTopHasRight fill after setContentView.
 */
public class BaseAct extends FragmentActivity {

	private ProgressDialog dialog;

	/**
	 * Shows a loading dialog until dismissDialog.
	 */
	public void showDialog() {
		if (dialog == null) {
			dialog = new ProgressDialog(this);
			dialog.setMessage("加载中...");
		}
		dialog.show();
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Sets the title; the back area closes the screen.
	 */
	public void getTopBar(String title) {
		((TextView) findViewById(R.id.tvMid)).setText(title);
		findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * As getTopBar, and shows the right-hand text; the subclass sets its click.
	 */
	public void getTopHasRight(String title, String right) {
		getTopBar(title);
		TextView tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setText(right);
		tvRight.setVisibility(View.VISIBLE);
	}
}
