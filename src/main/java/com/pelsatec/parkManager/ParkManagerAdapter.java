/*
 * Binds a list of parking-space records, each held as a string map, to rows of a ListView and
 * wires up each row's buttons. getView inflates a new row or reuses one, keeps its child views in
 * a ViewHolder stored as the view's tag, and fills the text from the map at that position. It then
 * picks icons and button visibility from PARK_TYPE, LOCK_CODE, PARK_OWNER_CODE and PARK_IS_PASS.
 * The click handlers read the same list when clicked, to open the barrier or lock screens or to
 * offer an external map. setData swaps the list that getCount, getItem and getView all read.
 */
package com.pelsatec.parkManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.utils.AMapUtil;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.util.OpenExternalMapAppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParkManagerAdapter extends CustomAdapter {

	private LayoutInflater inflater;
	private ListView listView;
	private Context context;
	/**
	 * Values are looked up by key, and equals is called directly on PARK_TYPE and PARK_IS_PASS, so
	 * rows must carry those keys.
	 */
	private List<HashMap<String, String>> data;
	
	/**
	 * Holds a row's child views so a reused row skips the findViewById lookups; each inflated row
	 * gets one instance through setTag.
	 */
	public class ViewHolder{
		TextView tvParkAddress;
		TextView tvParkNum;
		TextView tvPlate;
		TextView tvDaozha;
		ImageView ivDian;
		ImageView ivSucess;
		ImageView ivType;
		RelativeLayout rlDaozha;
		RelativeLayout rlCheweisuo;
		RelativeLayout rlDaohang;
	}
	
	public ParkManagerAdapter(ArrayList<HashMap<String, String>> data, Context context) {
		super(data, context);
	}


	/**
	 * Stores the list, ListView and context used by getView and the count methods; the context
	 * must be an Activity, since it is cast to one here to get the inflater.
	 */
	public ParkManagerAdapter(ArrayList<HashMap<String, String>> data,
			ListView listView, Context context) {
		super(data, context);
		this.listView = listView;
		this.context = context;
		this.data = data;
		this.inflater = ((Activity)context).getLayoutInflater();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Activity context = ((Activity) this.context);
		View view = convertView;
		ViewHolder viewCache=null;
		// A null convertView means no row is available for reuse, so a new row is inflated and its
		// views are cached; otherwise the cached holder comes back from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.parkmanager_items, null);
			viewCache = new ViewHolder();
			viewCache.tvParkAddress = (TextView)view.findViewById(R.id.tvParkAddress);
			viewCache.tvParkNum = (TextView)view.findViewById(R.id.tvParkNum);
			viewCache.tvPlate = (TextView)view.findViewById(R.id.tvPlate);
			
			viewCache.tvDaozha = (TextView)view.findViewById(R.id.tvDaozha);
			viewCache.ivDian = (ImageView)view.findViewById(R.id.ivDian);
			viewCache.ivSucess = (ImageView)view.findViewById(R.id.ivSucess);
			viewCache.ivType = (ImageView)view.findViewById(R.id.ivType);
			viewCache.rlDaozha = (RelativeLayout)view.findViewById(R.id.rlDaozha);
			viewCache.rlCheweisuo = (RelativeLayout)view.findViewById(R.id.rlCheweisuo);
			viewCache.rlDaohang = (RelativeLayout)view.findViewById(R.id.rlDaohang);
			view.setTag(viewCache);
		}else{
			viewCache = (ViewHolder)view.getTag();
		}
		viewCache.tvParkAddress.setText(data.get(position).get("PARK_ADDRESS"));
		viewCache.tvParkNum.setText(data.get(position).get("PARK_NUMBER"));
		viewCache.tvPlate.setText(data.get(position).get("PARK_PLATE"));
		
		// The lock button shows only when the row has a lock code, but the PARK_TYPE branches
		// below can override this.
		if (MyTextUtils.isEmpty(data.get(position).get("LOCK_CODE"))) {
			viewCache.rlCheweisuo.setVisibility(View.GONE);
		}else {
			viewCache.rlCheweisuo.setVisibility(View.VISIBLE);
		}
		// Example: a row with PARK_TYPE 租 and an empty PARK_OWNER_CODE shows the fixed label
		// instead of its park number and hides both the barrier and lock buttons, even if
		// LOCK_CODE is set.
		if (data.get(position).get("PARK_TYPE").equals("租")) {
			viewCache.ivType.setBackground(context.getResources().getDrawable(R.drawable.ic_zu));
			viewCache.ivSucess.setVisibility(View.GONE);
			if (MyTextUtils.isEmpty(data.get(position).get("PARK_OWNER_CODE"))) {
				viewCache.tvParkNum.setText("临停车位");
				viewCache.rlDaozha.setVisibility(View.GONE);
				viewCache.rlCheweisuo.setVisibility(View.GONE);
			} else {
				viewCache.rlDaozha.setVisibility(View.VISIBLE);
				viewCache.rlCheweisuo.setVisibility(View.VISIBLE);
			}
		}else {
			viewCache.ivType.setBackground(context.getResources().getDrawable(R.drawable.ic_zi));
			viewCache.ivSucess.setVisibility(View.VISIBLE);
			// a recycled row may still have the barrier button hidden
			viewCache.rlDaozha.setVisibility(View.VISIBLE);
			// Only the four listed PARK_IS_PASS values change the status icon; any other value
			// leaves the background the reused view last had.
			if (data.get(position).get("PARK_IS_PASS").equals("1828")) {
				viewCache.ivSucess.setBackground(context.getResources().getDrawable(R.drawable.ic_vv));
			} else if (data.get(position).get("PARK_IS_PASS").equals("1830")) {
				viewCache.ivSucess.setBackground(context.getResources().getDrawable(R.drawable.ic_down));
			} else if (data.get(position).get("PARK_IS_PASS").equals("1831")) {
				viewCache.ivSucess.setBackground(context.getResources().getDrawable(R.drawable.ic_shen));
			} else if (data.get(position).get("PARK_IS_PASS").equals("1834")) {
				viewCache.ivSucess.setBackground(context.getResources().getDrawable(R.drawable.ic_bo));
			}
		}
		// Listeners are set again on every bind, so a reused row acts on its current position and
		// not the one it was first built for.
		viewCache.rlDaozha.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View view) {
				// Rows of type 租 open the barrier screen directly; other rows open it only when
				// PARK_IS_PASS is 1828 and otherwise show a toast.
				if (data.get(position).get("PARK_TYPE").equals("租")) {
					Intent intent = new Intent(ParkManagerAdapter.this.context,BarrierControl.class);
					intent.putExtra("userCode", data.get(position).get("PARK_OWNER_CODE"));
					intent.putExtra("parkCode", data.get(position).get("CAR_PARK_CODE"));
					intent.putExtra("orderNumber", data.get(position).get("ORDER_NUMBER"));
					ParkManagerAdapter.this.context.startActivity(intent);
				}else {
					if (data.get(position).get("PARK_IS_PASS").equals("1828")) {
						Intent intent = new Intent(ParkManagerAdapter.this.context,BarrierControl.class);
						intent.putExtra("userCode", data.get(position).get("PARK_OWNER_CODE"));
						intent.putExtra("parkCode", data.get(position).get("CAR_PARK_CODE"));
						intent.putExtra("orderNumber", data.get(position).get("ORDER_NUMBER"));
						ParkManagerAdapter.this.context.startActivity(intent);
					}else {
						ToastUtils.toast(ParkManagerAdapter.this.context, "车位尚未通过审核,请审核!");
					}
				}
			}
		});
		
		viewCache.rlCheweisuo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// This is checked again at click time because a 租 row with an owner code shows the
				// lock button even when LOCK_CODE is empty.
				if (!MyTextUtils.isEmpty(data.get(position).get("LOCK_CODE"))) {
					Intent intent = new Intent(ParkManagerAdapter.this.context,LandClock.class);
					intent.putExtra("lockCode", data.get(position).get("LOCK_CODE"));
					ParkManagerAdapter.this.context.startActivity(intent);
				}
			}
		});
		
		viewCache.rlDaohang.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// If neither map package is installed, only an alert appears; otherwise the dialog
				// is told separately whether each one is installed and gets the row's POSITION_X
				// and POSITION_Y.
				if (!AMapUtil.isInstallByread("com.baidu.BaiduMap")&&!AMapUtil.isInstallByread("com.autonavi.minimap")) {
					ToastUtils.showSuperToastAlert(context, "您的手机没有制定的导航软件,请前往浏览器下载");
				}else {
					OpenExternalMapAppUtils.showDialog(context, AMapUtil.isInstallByread("com.baidu.BaiduMap"), AMapUtil.isInstallByread("com.autonavi.minimap"), data.get(position).get("POSITION_X"),data.get(position).get("POSITION_Y"), "");
				}
			}
		});
		// Setting a listener makes the row clickable, so taps outside the three buttons are
		// consumed and do nothing.
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		return view;
	}

	/**
	 * Replaces the list read by getCount, getItem and getView; the ListView shows the new rows
	 * only after the adapter is told its data changed.
	 */
	public void setData(List<HashMap<String, String>> resultList) {
		this.data = resultList;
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
		// The position doubles as the id, so an id names a slot rather than a particular record
		// across setData calls.
		return position;
	}

}
