/*
 * Turns each order map of a list into one row of the carowner_list_item layout. The adapter keeps
 * the very list object it was given, so callers change rows by editing that list in place and then
 * calling notifyDataSetChanged. Count, item and id all read that same list, and the id is just the
 * position.
 */
package com.pelsatec.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per rental order of the car owner: space, plate, rent, time, amount and status.
 */
public class CarOwnerListAdapter extends CustomAdapter {
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public CarOwnerListAdapter(ArrayList<HashMap<String, String>> data, ListView listView, Activity context) {
        super(data, context);
        this.data = data;
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Inflates only when no recycled row is offered; a reused row has every text rewritten
        // below, so no old values remain.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.carowner_list_item, null);
        }
        // A missing key prints as the word null, because string joining turns a null value into
        // that text; for example, RENT_NUMBER 3 with rent type name M gives "M x3".
        HashMap<String, String> order = data.get(position);
        ((TextView) rowView.findViewById(R.id.tvAddress)).setText(order.get("PARK_ADDRESS") + " " + order.get("PARK_NUMBER"));
        ((TextView) rowView.findViewById(R.id.tvStatus)).setText(order.get("CODE_ORDER_STATUS_NAME"));
        ((TextView) rowView.findViewById(R.id.tvPlate)).setText(order.get("PLATE"));
        ((TextView) rowView.findViewById(R.id.tvRentType)).setText(order.get("CODE_RENT_TYPE_NAME") + " x" + order.get("RENT_NUMBER"));
        ((TextView) rowView.findViewById(R.id.tvTime)).setText(order.get("BEGIN_TIME") + " 至 " + order.get("END_TIME"));
        ((TextView) rowView.findViewById(R.id.tvMoney)).setText("¥" + order.get("MONEY"));
        return rowView;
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
