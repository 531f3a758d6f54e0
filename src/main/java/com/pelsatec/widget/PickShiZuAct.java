/*
 * Lets the user pick an hourly-rental start: a date within the next seven days, an hour, and a
 * ten-minute slot. The choice is posted as one string in a ShizuTimeBean before the screen closes.
 * Each NumberPicker shows a string array by index, and the click handler maps each picker value
 * back to the same array.
 */
package com.pelsatec.widget;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.zaldavan.R;
import com.zaldavan.bean.ShizuTimeBean;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时租开始时间：日期（今天起 7 天）、时、分，确定后以 ShizuTimeBean 发出，如 "2026-12-17 09点:30分"。
 */
public class PickShiZuAct extends BaseAct {
	NumberPicker npDate, npHour, npMinute;
	/**
	 * hours holds 00点 to 23点 and minutes 00分 to 50分; each label's index is its picker value.
	 */
	String[] dates, hours = new String[24], minutes = new String[6];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_rent_time);
		getTopBar("选择开始时间");
		dates = days(7);
		// Zero-pads to two digits, e.g. 7 gives 07点 and 15 stays 15点.
		for (int i = 0; i < 24; i++) hours[i] = (i < 10 ? "0" + i : "" + i) + "点";
		// Appending 0 to i gives 00分, 10分 up to 50分, so only ten-minute slots exist.
		for (int i = 0; i < 6; i++) minutes[i] = i + "0分";
		npDate = picker(R.id.npDate, dates);
		npHour = picker(R.id.npHour, hours);
		// hours[i] is hour i, so the parsed current hour can serve directly as the picker index.
		npHour.setValue(Integer.parseInt(TimeUtil.getNowHour()));
		npMinute = picker(R.id.npMinute, minutes);
		findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Joined as date, space, hour label, colon, minute label; e.g. indexes 0, 9 and 3
				// give the first date followed by 09点:30分.
				EventBus.getDefault().post(new ShizuTimeBean(dates[npDate.getValue()] + " "
						+ hours[npHour.getValue()] + ":" + minutes[npMinute.getValue()]));
				finish();
			}
		});
	}

	/**
	 * Range 0 to length-1 gives every value a label. Blocking descendant focus stops the inner
	 * text field from taking focus and opening the keyboard.
	 */
	NumberPicker picker(int id, String[] values) {
		NumberPicker picker = (NumberPicker) findViewById(id);
		picker.setDisplayedValues(values);
		picker.setMinValue(0);
		picker.setMaxValue(values.length - 1);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		return picker;
	}

	/** The next n days from today, yyyy-MM-dd. */
	static String[] days(int n) {
		// Starts from the current day and advances one calendar day per step, so month and year
		// ends roll over; n = 7 gives today plus the next six days.
		String[] days = new String[n];
		Calendar day = Calendar.getInstance();
		for (int i = 0; i < n; i++) {
			days[i] = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}
}
