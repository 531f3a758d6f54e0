/*
 * Lists weekday rows as checkboxes and mirrors each row's checked state into the shared static
 * WeekBean.week list, keyed by weekcode. The constructor empties that list. getView sets each box
 * from the list, and the box's listener adds or removes the code. The list therefore holds what a
 * caller reads after the user has ticked days.
 */
package com.zaldavan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zaldavan.R;
import com.zaldavan.bean.WeekBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Weekday choices (rows with NAME_C and weekcode); the checked codes are kept in WeekBean.week,
 * which starts empty for each new adapter.
 */
public class WeekAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> data;
	private Activity context;

	public WeekAdapter(ArrayList<HashMap<String, String>> data, Activity context) {
		this.data = data;
		this.context = context;
		WeekBean.week.clear();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = context.getLayoutInflater().inflate(R.layout.week_item, parent, false);
		}
		CheckBox cbWeek = (CheckBox) convertView.findViewById(R.id.cbWeek);
		final String code = data.get(position).get("weekcode");
		// The old listener is detached before setChecked. Otherwise a recycled view's listener
		// would fire with the previous row's code and change the list.
		cbWeek.setOnCheckedChangeListener(null);
		cbWeek.setText(data.get(position).get("NAME_C"));
		cbWeek.setChecked(WeekBean.week.contains(code));
		cbWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					WeekBean.week.add(code);
				} else {
					WeekBean.week.remove(code);
				}
			}
		});
		return convertView;
	}
}
