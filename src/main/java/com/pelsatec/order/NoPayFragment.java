/*
 * Lists only the car-owner orders whose CODE_ORDER_STATUS equals one fixed code, and shows a
 * no-data panel when none match. Its views, adapter and lists are static, so resetData can refresh
 * it from elsewhere, but only after onCreateView has set them; if it is called earlier, the null
 * views make it throw.
 */
package com.pelsatec.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zaldavan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NoPayFragment extends Fragment {
    public static ListView listview;
    public static ArrayList<HashMap<String, String>> data = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> noPayData = new ArrayList<>();
    public static RelativeLayout rlNoData;
    public static CarOwnerListAdapter mNoPayListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_workflow_fragment, container, false);

        rlNoData = (RelativeLayout) view.findViewById(R.id.rlNoData);
        listview = ((ListView) view.findViewById(R.id.listview));

        mNoPayListAdapter = new CarOwnerListAdapter(noPayData, listview, getActivity());
        listview.setAdapter(mNoPayListAdapter);

        resetData();

        return view;
    }

    public static void resetData() {
        data = MyOrderListV2.CarownerList;
        // noPayData is emptied and refilled in place because the adapter keeps this same list.
        // Each source row must carry a CODE_ORDER_STATUS, since equals is called on that value.
        noPayData.clear();
        // 把待支付过滤出来加入list
        for (HashMap<String, String> temp : data) {
            if (temp.get("CODE_ORDER_STATUS").equals("1842")) {
                noPayData.add(temp);
            }
        }

        // An empty result hides the list instead of notifying the adapter.
        if (noPayData.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            mNoPayListAdapter.notifyDataSetChanged();
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }
}
