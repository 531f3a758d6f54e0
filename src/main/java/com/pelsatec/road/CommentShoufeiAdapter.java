/*
 * Binds each comment map of a list to one row of comment_shoufei_items. A ViewHolder stored in
 * each row's tag caches the four child views, so recycled rows skip the id lookups. Count, item
 * and id read the same list, and the id equals the position.
 */
package com.pelsatec.road;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收费员评价列表：评价人、星级、时间和内容
 */
public class CommentShoufeiAdapter extends CustomAdapter {

	private LayoutInflater inflater;
	private ArrayList<HashMap<String, String>> data;

	/**
	 * Holds one row's child views; it is filled once, when the row is inflated.
	 */
	public class ViewHolder {
		TextView tvName;
		RatingBar mSmallRatingBar;
		TextView tvTime;
		TextView tvContent;
	}

	public CommentShoufeiAdapter(ArrayList<HashMap<String, String>> data, ListView listView, Activity context) {
		super(data, context);
		this.data = data;
		this.inflater = context.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder viewCache;
		if (view == null) {
			view = inflater.inflate(R.layout.comment_shoufei_items, null);
			viewCache = new ViewHolder();
			viewCache.tvName = (TextView) view.findViewById(R.id.tvName);
			viewCache.mSmallRatingBar = (RatingBar) view.findViewById(R.id.mSmallRatingBar);
			viewCache.tvTime = (TextView) view.findViewById(R.id.tvTime);
			viewCache.tvContent = (TextView) view.findViewById(R.id.tvContent);
			view.setTag(viewCache);
		} else {
			// A recycled row must carry the ViewHolder set above, because the tag is cast back
			// without a check.
			viewCache = (ViewHolder) view.getTag();
		}
		viewCache.tvName.setText(data.get(position).get("LOGIN_NAME"));
		// STAR must be numeric text; for example, 4.5 gives four and a half stars, while null or
		// other text makes parseFloat throw.
		viewCache.mSmallRatingBar.setRating(Float.parseFloat(data.get(position).get("STAR")));
		viewCache.tvTime.setText(data.get(position).get("CREATED_DATE"));
		viewCache.tvContent.setText(data.get(position).get("CONTENT"));
		return view;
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
}
