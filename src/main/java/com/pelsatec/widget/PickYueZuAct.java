/*
 * Lets the user pick a monthly-rental start date among the next 30 days. It reuses the hourly
 * picker's layout with the hour and minute pickers hidden, and posts the date string as a
 * ShizuTimeBean before closing.
 */
package com.pelsatec.widget;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.zaldavan.R;
import com.zaldavan.bean.ShizuTimeBean;
import com.zaldavan.core.BaseAct;

import org.greenrobot.eventbus.EventBus;

/**
 * 月租开始日期（今天起 30 天），确定后以租用开始时间事件 ShizuTimeBean 发出，如 "2026-12-20"。
 */
public class PickYueZuAct extends BaseAct {
	NumberPicker npDate;
	String[] dates;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_rent_time);
		getTopBar("选择开始日期");
		// Index 0 is today, followed by the next 29 days.
		dates = PickShiZuAct.days(30);
		npDate = (NumberPicker) findViewById(R.id.npDate);
		npDate.setDisplayedValues(dates);
		npDate.setMinValue(0);
		npDate.setMaxValue(dates.length - 1);
		npDate.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// The shared layout also holds hour and minute pickers; hiding them leaves only the date
		// to choose.
		findViewById(R.id.npHour).setVisibility(View.GONE);
		findViewById(R.id.npMinute).setVisibility(View.GONE);
		findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the date is sent, with no time part, in the same event type the hourly
				// picker uses.
				EventBus.getDefault().post(new ShizuTimeBean(dates[npDate.getValue()]));
				finish();
			}
		});
	}
}
