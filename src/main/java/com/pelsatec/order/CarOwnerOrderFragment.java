/*
 * Shows every car-owner order in a list, or a no-data panel when there are none. The views,
 * adapter and lists are static, so resetData can be called from elsewhere to refresh after
 * MyOrderListV2.CarownerList changes, but only once onCreateView has set them.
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

public class CarOwnerOrderFragment extends Fragment {
    public static ListView listview;
    public static ArrayList<HashMap<String, String>> data = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> allData = new ArrayList<>();
    public static RelativeLayout rlNoData;
    public static CarOwnerListAdapter mAllListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_workflow_fragment, container, false);

        rlNoData = (RelativeLayout) view.findViewById(R.id.rlNoData);
        listview = ((ListView) view.findViewById(R.id.listview));

        mAllListAdapter = new CarOwnerListAdapter(allData, listview, getActivity());
        listview.setAdapter(mAllListAdapter);

        resetData();

        return view;
    }

    public static void resetData() {
        data = MyOrderListV2.CarownerList;
        // allData is cleared and refilled in place rather than replaced, because the adapter holds
        // this exact list object.
        allData.clear();
        // 全部订单
        allData.addAll(data);

        // When the list is empty, the adapter is not notified; hiding the list keeps its old rows
        // out of sight.
        if (allData.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            mAllListAdapter.notifyDataSetChanged();
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }
}
