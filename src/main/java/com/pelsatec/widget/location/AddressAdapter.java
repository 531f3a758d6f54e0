/*
 * Shows AMap POI search results as rows of title and snippet and sends the tapped row on as the
 * chosen park. It keeps a one-element list of the selected row position. A row click records that
 * position, redraws the list, and posts the row's name and coordinates to the park query endpoint.
 * On success it builds a CommunityBeanv2 whose CODE is the response body, posts it on the default
 * EventBus with type 1, and finishes the host screen. The context must be an Activity for the
 * constructor and a PickLocation for the success path.
 */
package com.pelsatec.widget.location;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.pelsatec.modelv2.CommunityBeanv2;
import com.pelsatec.submit.EventBusBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/** POI 地址列表适配器 */
public class AddressAdapter extends BaseAdapter {
	private static final String TAG = "GoodsListAdapter";
	private Context context;
	private List<PoiItem> data;
	/**
	 * Holds at most one position after any click, because the click handler clears the list before
	 * adding; it starts as [0].
	 */
	List<Integer> checkdedList = new ArrayList<>();// 保存单选的集合
	private LayoutInflater inflater;
	private ListView listView;

	public AddressAdapter(ListView listView, Context context, List<PoiItem> data) {
		this.listView = listView;
		this.context = context;
		this.data = data;
		// This cast means the context must be an Activity, otherwise construction throws
		// ClassCastException.
		inflater = ((Activity) context).getLayoutInflater();
		checkdedList.clear();
		checkdedList.add(0);// 设置默认第一项选中
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View rowView = convertView;

		ViewHolder viewCache;
		// Fresh rows inflate the layout and look up their child views once; recycled rows reuse
		// the ViewHolder stored in their tag.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.mapview_location_poi_lv_item, null);
			viewCache = new ViewHolder();
			viewCache.rlMLPIItem = (RelativeLayout) rowView.findViewById(R.id.rlMLPIItem);
			viewCache.tvMLIPoiName = (TextView) rowView.findViewById(R.id.tvMLIPoiName);
			viewCache.tvMLIPoiAddress = (TextView) rowView.findViewById(R.id.tvMLIPoiAddress);
			viewCache.ivRb = (ImageView) rowView.findViewById(R.id.ivRb);
			rowView.setTag(viewCache);
		} else {
			viewCache = (ViewHolder) rowView.getTag();
		}
		viewCache.tvMLIPoiName.setText(data.get(position).getTitle());
		viewCache.tvMLIPoiAddress.setText(data.get(position).getSnippet());
		if (checkdedList != null) {
			if (checkdedList.contains(position)) {
				viewCache.ivRb.setSelected(false);
			} else {
				viewCache.ivRb.setSelected(false);
			}
		}
		// The listener is replaced on every bind, so its captured position always matches the
		// row's current data item.
		viewCache.rlMLPIItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkdedList.clear();// 清除集合
				checkdedList.add(position);// 添加选中的position
				notifyDataSetChanged();// 更新条目
				Logger.e(data.get(position).toString());
				// Latitude and longitude are turned into decimal strings by concatenation; poiId
				// is kept only in the result bean.
				queryPark(data.get(position).getTitle(), data.get(position).getLatLonPoint().getLatitude() + "", data.get(position).getLatLonPoint().getLongitude() + "",data.get(position).getPoiId()+"");
			}
		});
		return rowView;
	}

	/**
	 * Only swaps the list reference; the list redraws only after notifyDataSetChanged is called.
	 */
	public void setData(ArrayList<PoiItem> data) {
		this.data = data;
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
		// The position doubles as the id, so an id names a row slot, not a POI.
		return position;
	}

	protected void queryPark(final String NAME, final String lat, final String lon, final String poiId) {
		// tag(this) labels the request with this adapter so OkGo can group requests by that tag.
		PostRequest postRequest = OkGo.post("http://api.parkservice.example/zcw/base/bbusinesspark/queryPark").tag(this).params("NAME", NAME).params("lat", lat).params("lon", lon);
		postRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(String jsondata, Call call, Response response) {
				CommunityBeanv2 communityBeanv2 = new CommunityBeanv2();
				communityBeanv2.setCAR_PARK_NAME(NAME);
				// The body must be a bare integer such as "3", or parseInt throws inside the
				// callback; note X gets longitude and Y latitude.
				communityBeanv2.setCODE(Integer.parseInt(jsondata));
				communityBeanv2.setPOSITION_X(lon);
				communityBeanv2.setPOSITION_Y(lat);
				communityBeanv2.setPOIID(poiId);
				EventBus.getDefault().post(new EventBusBean(communityBeanv2, 1));
				// Finishing right after the EventBus post closes the picker once the result has
				// been sent.
				PickLocation activity = (PickLocation) context;
				activity.finish();
			}
		});
	}

	private class ViewHolder {
		public RelativeLayout rlMLPIItem;
		public TextView tvMLIPoiName;
		public TextView tvMLIPoiAddress;
		public ImageView ivRb;
	}
}
