/*
 * Turns a list of string maps into rows that show the MONEY, BACH_NUMBER, NUMBER and MINIMUM_MONEY
 * values, with plus and minus buttons that change a count for each row. Each button reads the
 * shown count, stores the new value as "buyNum" in Buydaijinquan.data at the same position and
 * calls Buydaijinquan.changeBottom, so that static list and this adapter's data must line up
 * position by position. getView inflates a new row on every call, and a saved buyNum restores the
 * count shown for that row.
 */
package com.pelsatec.yuntService;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuydaijinquanAdapter<T> extends CustomAdapter {

	private LayoutInflater inflater;
	private List<HashMap<String, String>> data;
	private Context context;
	private ListView listView;

	/**
	 * This constructor leaves data, inflater and context unset, so getView and getCount need the
	 * three-argument constructor.
	 */
	public BuydaijinquanAdapter(ArrayList listData, Context context) {
		super(listData, context);
	}
	
	public BuydaijinquanAdapter(ArrayList<HashMap<String, String>> listData, ListView listView, Context context) {
		super(listData, context);
		this.listView = listView;
		this.context = context;
		this.data = listData;
		// The context must be an Activity, because the inflater is taken from it.
		inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup p) {
		final Activity context = (Activity) this.context;
		View rowView = inflater.inflate(R.layout.buy_business_daijinquan_item, null);
		final ViewHolder viewCache = new ViewHolder();
		viewCache.tvMoney = (TextView) rowView.findViewById(R.id.tvMoney);
		viewCache.tvPiHao = (TextView) rowView.findViewById(R.id.tvPiHao);
		viewCache.tvKeyong = (TextView) rowView.findViewById(R.id.tvKeyong);
		viewCache.tvShenyu = (TextView) rowView.findViewById(R.id.tvShenyu);
		viewCache.tvReduce = (TextView) rowView.findViewById(R.id.tvReduce);
		viewCache.tvPlus = (TextView) rowView.findViewById(R.id.tvPlus);
		viewCache.tvNumber = (TextView) rowView.findViewById(R.id.tvNumber);

		viewCache.tvMoney.setText("¥"+data.get(position).get("MONEY"));
		// Only the batch value goes through getString, which gives an empty string for a missing
		// key; the other concatenations turn a missing value into the text "null".
		viewCache.tvPiHao.setText("批号: "+this.getString(position, "BACH_NUMBER"));
		viewCache.tvShenyu.setText("剩余"+data.get(position).get("NUMBER")+"张");
		viewCache.tvKeyong.setText("满"+data.get(position).get("MINIMUM_MONEY")+"元可用");
		// Without a saved buyNum the count keeps the text that tvNumber has in the layout.
		if (data.get(position).get("buyNum") != null) {// 已选的数量
			viewCache.tvNumber.setText(data.get(position).get("buyNum"));
		}
		viewCache.tvPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is parsed from the shown text, so tvNumber must hold an integer.
				int temp = Integer.parseInt(viewCache.tvNumber.getText().toString());
				temp = temp + 1;
				if (temp < 0)
					temp = 0;
				viewCache.tvNumber.setText(temp+"");
				// The new count is written to Buydaijinquan.data, not to this adapter's own list.
				Buydaijinquan.data.get(position).put("buyNum", temp+"");
				Buydaijinquan.changeBottom();
			}
		});
		viewCache.tvReduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int temp = Integer.parseInt(viewCache.tvNumber.getText().toString());
				temp = temp - 1;
				// Clamped at zero, so 0 minus 1 gives 0 again.
				if (temp < 0)
					temp = 0;
				viewCache.tvNumber.setText(temp+"");
				Buydaijinquan.data.get(position).put("buyNum", temp+"");
				Buydaijinquan.changeBottom();
			}
		});
		return rowView;
	}

	/**
	 * Returns the value as text, or an empty string when the key is missing; any exception, such
	 * as an index outside the list, is logged and also gives an empty string.
	 */
	String getString(int index, String key) {
		String str = "";
		try {
			if (data.get(index).get(key) == null) {
			} else {
				str = str + data.get(index).get(key);
			}
		} catch (Exception e) {
			Logger.e("取值错误" + e.toString() + ">>>>" + key);
		}
		return str;
	}

	/**
	 * The new list is used from the next getView or getCount call; this method does not refresh
	 * the list view.
	 */
	public void setData(List<HashMap<String, String>> resultList) {
		this.data = resultList;
	}

	// 缓存类
	private class ViewHolder {
		public TextView tvMoney, tvPiHao, tvKeyong, tvShenyu, tvReduce, tvPlus, tvNumber;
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
