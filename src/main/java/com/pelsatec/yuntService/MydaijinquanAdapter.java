/*
 * Binds each voucher batch map in the list to a row showing amount, batch number, remaining count
 * and minimum spend, and opens ShowDaijinquanQR with the batch number when the row's action text
 * is tapped. getView reads rows by position and reuses recycled rows through a ViewHolder kept in
 * the view tag, while setData swaps the list that getView, getCount and getItem read.
 */
package com.pelsatec.yuntService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class MydaijinquanAdapter<T> extends CustomAdapter {
    private Context context;
    private ListView listView;
    private LayoutInflater inflater;
    private List<HashMap<String, String>> data;

    public MydaijinquanAdapter(ArrayList datas, Context context) {
        super(datas, context);
    }



    /**
     * Only this constructor stores data, context and inflater, which getView and getCount read;
     * the context must be an Activity because it is cast for the inflater and for startActivity.
     */
    public MydaijinquanAdapter(ArrayList<HashMap<String, String>> datas, ListView listView, Context context) {
        super(datas, context);
        this.listView = listView;
        this.context = context;
        this.data = datas;

        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Activity context = (Activity) this.context;
        View rowView = convertView;

        ViewHolder viewholer;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // five text views are cached in a ViewHolder set as the tag; recycled rows reuse that
        // holder.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.my_business_daijinquan_item, null);
            viewholer = new ViewHolder();

            viewholer.tvMoney = (TextView) rowView.findViewById(R.id.tvMoney);
            viewholer.tvPiHao = (TextView) rowView.findViewById(R.id.tvPiHao);
            viewholer.tvKeyong = (TextView) rowView.findViewById(R.id.tvKeyong);
            viewholer.tvShenyu = (TextView) rowView.findViewById(R.id.tvShenyu);
            viewholer.tvAction = (TextView) rowView.findViewById(R.id.tvAction);


            rowView.setTag(viewholer);
        } else {
            viewholer = (ViewHolder) rowView.getTag();
        }

        // MONEY, NUMBER and MINIMUM_MONEY are concatenated straight from the map, while the batch
        // number goes through getString, which yields an empty string for a missing key.
        viewholer.tvMoney.setText("¥" + data.get(position).get("MONEY"));
        viewholer.tvPiHao.setText("批号: " + getString(position, "BACH_NUMBER"));
        viewholer.tvShenyu.setText("剩余" + data.get(position).get("NUMBER") + "张");
        viewholer.tvKeyong.setText("满" + data.get(position).get("MINIMUM_MONEY") + "元可用");

        // A new listener is set on every bind so the captured position follows the row; a recycled
        // view moved from position 2 to position 7 then opens the QR screen for batch 7.
        viewholer.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ShowDaijinquanQR.class);
                mIntent.putExtra("orderNumber", getString(position, "BACH_NUMBER"));
                context.startActivity(mIntent);
            }
        });


        return rowView;
    }


    /**
     * Returns the value at row i for key as a string, or an empty string when the value is null or
     * the lookup throws, such as for an index past the list end, in which case the error and key
     * are logged.
     */
    String getString(int i, String key) {
        String strValue = "";
        try {
            if (data.get(i).get(key) == null) {
                strValue = "";

            } else {
                strValue = strValue + data.get(i).get(key);
            }

        } catch (Exception e) {
            Logger.e("取值错误" + e.toString() + ">>>>" + key);

        }
        return strValue;
    }

    /**
     * Replaces the list reference only; nothing here asks the list view to redraw.
     */
    public void setData(List<HashMap<String, String>> resultList) {
        data = resultList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        public TextView tvMoney;
        public TextView tvPiHao;
        public TextView tvKeyong;
        public TextView tvShenyu;
        public TextView tvAction;
    }
}
