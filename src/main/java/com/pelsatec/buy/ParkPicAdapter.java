/*
 * Binds a list of picture maps to park_pic_item rows, showing each name and loading each imgUrl
 * into the row image with Glide. A tap gathers the imgUrl of every row, in list order, and opens
 * ImagePagerActivity with that list and the tapped position. The pager's index therefore lines up
 * with this list's order.
 */
package com.pelsatec.buy;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;
import com.zaldavan.photo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a lot's distribution maps (name, imgUrl); a tap opens the pictures at the tapped one.
 */
public class ParkPicAdapter extends CustomAdapter {
	private Context context;
	ArrayList<HashMap<String, Object>> data;

	public ParkPicAdapter(ArrayList<HashMap<String, Object>> results, ListView listView, Context ctx) {
		super(results, ctx);
		context = ctx;
		data = results;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(R.layout.park_pic_item, null);
		}
		((TextView) rowView.findViewById(R.id.tvName)).setText(String.valueOf(data.get(position).get("name")));
		// String.valueOf turns a missing value into the text "null" instead of throwing.
		Glide.with(context).load(String.valueOf(data.get(position).get("imgUrl")))
				.into((ImageView) rowView.findViewById(R.id.ivPic));
		// A new listener is set on every bind, so a recycled view always carries the position of
		// its current row.
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> urls = new ArrayList<String>();
				// Built at tap time from the current data, so the pager sees whatever list setData
				// last set. With three rows and a tap on the second, urls has three entries and
				// image_index is 1.
				for (HashMap<String, Object> map : data) {
					urls.add(String.valueOf(map.get("imgUrl")));
				}
				Intent intent = new Intent(context, ImagePagerActivity.class);
				intent.putExtra("image_urls", urls);
				intent.putExtra("image_index", position);
				context.startActivity(intent);
			}
		});
		return rowView;
	}

	/**
	 * Shows the new rows.
	 */
	public void setData(ArrayList<HashMap<String, Object>> resultList) {
		data = resultList;
		// Makes the list view re-read getCount and rebind its rows.
		notifyDataSetChanged();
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
