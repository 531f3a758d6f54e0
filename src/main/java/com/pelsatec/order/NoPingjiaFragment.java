/*
 * Lists the orders from MyOrderListV2's shared list whose CODE_ORDER_STATUS is "1846", or shows a
 * no-data layout when there are none. The views and the adapter are static so the activity can
 * call the static resetData after each fetch. resetData is only usable once onCreateView has set
 * those views.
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

public class NoPingjiaFragment extends Fragment {
    public static ListView listview;
    public static ArrayList<HashMap<String, String>> data = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> noPingjiaData = new ArrayList<>();
    public static RelativeLayout rlNoData;
    public static CarOwnerListAdapter mNoPingjiaListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_workflow_fragment, container, false);

        rlNoData = (RelativeLayout) view.findViewById(R.id.rlNoData);
        listview = ((ListView) view.findViewById(R.id.listview));

        // The adapter keeps noPingjiaData itself, so resetData can clear and refill that same list
        // and just notify the adapter.
        mNoPingjiaListAdapter = new CarOwnerListAdapter(noPingjiaData, listview, getActivity());
        listview.setAdapter(mNoPingjiaListAdapter);

        // The first fill uses whatever list the activity has already stored, which may still be
        // empty before the first fetch returns.
        resetData();

        return view;
    }

    public static void resetData() {
        // This points at the shared list rather than copying it.
        data = MyOrderListV2.CarownerList;
        noPingjiaData.clear();
        // 把已完成过滤出来加入list
        for (HashMap<String, String> temp : data) {
            // The status is compared as an exact string, so only rows carrying exactly "1846" are
            // kept.
            if (temp.get("CODE_ORDER_STATUS").equals("1846")) {
                noPingjiaData.add(temp);
            }
        }

        // notifyDataSetChanged runs only when rows remain; when there are none, the list is hidden
        // and the placeholder is shown.
        if (noPingjiaData.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            mNoPingjiaListAdapter.notifyDataSetChanged();
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }
}
