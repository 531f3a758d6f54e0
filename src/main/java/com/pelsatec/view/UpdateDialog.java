/*
 * An activity that shows a prompt for a new version. When it is created, it displays the version
 * and description strings taken from the launching intent's extras. It closes itself when the
 * cancel view is tapped.
 */
package com.pelsatec.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

public class UpdateDialog extends BaseAct {
	
	 /**
	  * These views are kept in static fields, so the class holds the views set by the latest
	  * onCreate call.
	  */
	 public static TextView tvMiaoshu,tvCancel,tvYes;
	 public static TextView tvTitle;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.update_dialog);
		tvTitle=(TextView) findViewById(R.id.tvTitle);
		// The launching intent must carry extras, because getExtras returns null when there are
		// none and this call then throws.
		tvTitle.setText("新版本:"+getIntent().getExtras().getString("version"));
		tvMiaoshu=(TextView) findViewById(R.id.tvMiaoshu);
		tvMiaoshu.setText(getIntent().getExtras().getString("miaoshu"));
		
		tvYes=(TextView) findViewById(R.id.tvYes);
		tvYes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
			}
		});
		
		tvCancel=(TextView) findViewById(R.id.tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	public static void setTitle(String content) {
		
	}

	

}
