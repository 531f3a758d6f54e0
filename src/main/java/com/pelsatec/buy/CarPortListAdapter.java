/*
 * Binds parking-lot rows, each a string map, to list items from one row layout, and reuses
 * inflated views through a ViewHolder kept in the view tag. The parking type passed in picks the
 * row title and whether the rating bar shows. getCount, getItem and getView all read the same data
 * list, which setData replaces by reference.
 */
package com.pelsatec.buy;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;
import com.pelsatec.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class CarPortListAdapter extends CustomAdapter{
    private ListView listView;
    private Context context;
    private LayoutInflater inflater;
    ArrayList<HashMap<String, String>> data;
    /**
     * Compared with Constants.ParkingType_Road, so it decides the road-parking layout of every
     * row.
     */
    private int parkingType = 0;

	public CarPortListAdapter(ArrayList<HashMap<String, String>> results, int mParkingType,
	        ListView listView,Context ctx) {
		super(results, ctx);
		this.listView = listView;
	    context = ctx;
	    data=results;
	    parkingType = mParkingType;
        // The context must be an Activity, or this cast throws.
        inflater = ((Activity) context).getLayoutInflater();
	}
	/**
	 * Only the four-argument constructor sets the inflater, the data list and the parking type,
	 * and getView and getCount rely on them.
	 */
	public CarPortListAdapter(ArrayList<HashMap<String, String>> results, Context ctx) {
        super(results, ctx);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		ViewHolder viewCache = null;
		// A new row is inflated and its child views cached once, so a recycled row costs only a
		// tag lookup.
		if (rowView == null) {
            rowView = inflater.inflate(R.layout.park_siren_list_simple, null);
            viewCache = new ViewHolder();
            viewCache.tvXiaoqu = (TextView) rowView.findViewById(R.id.tvXiaoqu);
            viewCache.tvXian = (TextView) rowView.findViewById(R.id.tvXian);
            viewCache.tvHourPrice = (TextView) rowView.findViewById(R.id.tvHourPrice);
            viewCache.tvMonthPirce = (TextView) rowView.findViewById(R.id.tvMonthPirce);
            viewCache.tvMapAddress = (TextView) rowView.findViewById(R.id.tvMapAddress);
             viewCache.tvTime = (TextView) rowView.findViewById(R.id.tvTime);
            viewCache.mSmallRatingBar = (RatingBar) rowView.findViewById(R.id.mSmallRatingBar);
            viewCache.tvJuli = (TextView) rowView.findViewById(R.id.tvJuli);
            rowView.setTag(viewCache);
        } else {
            viewCache = (ViewHolder) rowView.getTag();
        }

		// An exception here, such as a row without CODE_TRAD_STATUS, skips the rest of this block,
		// and binding carries on below.
		try {
			if(data.get(position).get("PARK_ADDRESS")!=null){
				// The title joins address and number with a space, so "East St" and "12" give
				// "East St 12", and a missing number prints "null".
				viewCache.tvXiaoqu.setText(data.get(position).get("PARK_ADDRESS").toString()+" "+data.get(position).get("PARK_NUMBER"));
			}
			if(data.get(position).get("PARK_ADDRESS")!=null){
				viewCache.tvXiaoqu.setText(data.get(position).get("PARK_ADDRESS").toString()+" "+data.get(position).get("PARK_NUMBER"));
			}
			// Road parking hides the rating bar and skips the type label.
			if(Constants.ParkingType_Road == parkingType) {
				viewCache.mSmallRatingBar.setVisibility(View.GONE);
			}
			else if(data.get(position).get("CODE_PARK_TYPE_NAME")!=null){
				
			    viewCache.tvXian.setText("("+data.get(position).get("CODE_PARK_TYPE_NAME").toString()+")");
			    // A trade status of "1898" hides the rating bar, and any other value shows it.
			    if(data.get(position).get("CODE_TRAD_STATUS").toString().equals("1898")) {
			        viewCache.mSmallRatingBar.setVisibility(View.GONE);
			    } else {
			        viewCache.mSmallRatingBar.setVisibility(View.VISIBLE);
			    }
			}
		} catch (Exception e) {
		}
		// Title precedence: CAR_PARK_NAME overrides the address title, and for road parking NAME,
		// set last, overrides both.
		if(data.get(position).get("CAR_PARK_NAME")!=null){
			viewCache.tvXiaoqu.setText(data.get(position).get("CAR_PARK_NAME").toString());
		}
		
		if(data.get(position).get("DISTANCE")!=null){
			viewCache.tvJuli.setText(data.get(position).get("DISTANCE").toString());
			
		}
		if(data.get(position).get("PRICE_HOUR")!=null){
			viewCache.tvHourPrice.setText(data.get(position).get("PRICE_HOUR").toString()+"元/时");
			// With PRICE_HOUR "5" and PRICE_MAX "20" the text becomes "5元/时 (20元封顶/时段)". Without a
			// maximum it stays "5元/时".
			if(data.get(position).get("PRICE_MAX")!=null){
				viewCache.tvHourPrice.setText(data.get(position).get("PRICE_HOUR")+"元/时 ("+data.get(position).get("PRICE_MAX")+"元封顶/时段)");
			}
		}
		if(data.get(position).get("ADDRESS")!=null){
			viewCache.tvMapAddress.setText(data.get(position).get("ADDRESS").toString());
			
		}
		if(data.get(position).get("PRICE_MONTH")!=null){
			viewCache.tvMonthPirce.setText(data.get(position).get("PRICE_MONTH").toString()+"元/月");	
		}
	
			
		if(data.get(position).get("STAR")!=null){
			// A half-star step lets a STAR of "3.5" show exactly. parseFloat throws on a
			// non-numeric value.
			viewCache.mSmallRatingBar.setStepSize(0.5F);
			viewCache.mSmallRatingBar.setRating(Float.parseFloat(data.get(position).get("STAR")));	
		}
		if(Constants.ParkingType_Road == parkingType) {
	        // Road rows must carry NAME, because toString is called on the value.
	        viewCache.tvXiaoqu.setText(data.get(position).get("NAME").toString());
	    }
		return rowView;
	}
	private class ViewHolder{
		TextView tvXiaoqu;
		TextView tvHourPrice;
		TextView tvMonthPirce;
		TextView tvMapAddress;
		TextView tvTime;
		TextView tvXian;
		TextView tvJuli;
		RatingBar mSmallRatingBar;
	}
	
	public void setData(ArrayList<HashMap<String, String>> resultList) {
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
		// The id is the row position, so it changes when setData reorders the list.
		return position;
	}

}
