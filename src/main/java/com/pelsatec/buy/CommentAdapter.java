/*
 * Binds a list of comment rows to recycled comment_item views; each row is a String map keyed
 * LOGIN_NAME, CREATED_DATE, CONTENT and STAR. The count, the items and every row's text all read
 * the data field here, and setData replaces that list.
 */
package com.pelsatec.buy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;
import com.zaldavan.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a park's comments: who, when, stars and text.
 */
public class CommentAdapter extends CustomAdapter {
	private LayoutInflater inflater;
	/**
	 * The list that getCount, getItem and getView all read.
	 */
	ArrayList<HashMap<String, String>> data;

	public CommentAdapter(ArrayList<HashMap<String, String>> results, ListView listView, Activity ctx) {
		super(results, ctx);
		data = results;
		inflater = ctx.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// Reuses convertView when the list offers one and inflates a new row only otherwise.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.comment_item, null);
		}
		HashMap<String, String> row = data.get(position);
		((TextView) rowView.findViewById(R.id.tvName)).setText(row.get("LOGIN_NAME"));
		((TextView) rowView.findViewById(R.id.tvTime)).setText(row.get("CREATED_DATE"));
		((TextView) rowView.findViewById(R.id.tvContent)).setText(row.get("CONTENT"));
		// Only non-empty STAR text is parsed. "4.5" sets four and a half stars, while text that is
		// not a number throws NumberFormatException.
		if (!MyTextUtils.isEmpty(row.get("STAR"))) {
			((RatingBar) rowView.findViewById(R.id.mSmallRatingBar)).setRating(Float.parseFloat(row.get("STAR")));
		}
		return rowView;
	}

	public void setData(ArrayList<HashMap<String, String>> resultList) {
		// Replaces the list without notifying the view, so call notifyDataSetChanged afterwards to
		// redraw.
		data = resultList;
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
		// The row position doubles as the id, so ids are not stable across data changes.
		return position;
	}
}
