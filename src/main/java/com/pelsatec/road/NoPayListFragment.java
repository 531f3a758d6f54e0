/*
 * Shows the unpaid roadside parking orders in a one-column IRecyclerView. Each resume queues a
 * Volley request for the whole order list. The response callback parses the JSON array into string
 * maps, copies the entries with status 25 into realData, and passes that list to the
 * ParkingAdapter. The adapter keeps a reference to realData rather than a copy, so clearing and
 * refilling it inside the callback directly changes what the adapter shows.
 */
package com.pelsatec.road;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;

public class NoPayListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    IRecyclerView iRecyclerView;
    ParkingAdapter parkingAdapter=new ParkingAdapter();
    private LoadMoreFooterView loadMoreFooterView;
    ArrayList<HashMap<String,String>> data=new ArrayList<>();
    ArrayList<HashMap<String,String>> realData=new ArrayList<>();
    int pages;
    LinearLayout linNoComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.road_list,container,false);
        iRecyclerView=(IRecyclerView)view.findViewById(R.id.iRecyclerView);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager glManager=new GridLayoutManager(getActivity(),1);
        iRecyclerView.setLayoutManager(glManager);
        iRecyclerView.setIAdapter(parkingAdapter);
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setOnRefreshListener(NoPayListFragment.this);
        iRecyclerView.setOnLoadMoreListener(NoPayListFragment.this);
        // Pull-to-refresh and load-more start switched off, so the listeners registered just above
        // fire only once these are turned on.
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLoadMoreEnabled(false);
        linNoComment=(LinearLayout)view.findViewById(R.id.linNoComment);

        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
        getData(1);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page and hides the load-more footer.
        pages=1;
        getData(pages);
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        getData(pages);
        if (loadMoreFooterView.canLoadMore() && parkingAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        }


    }

    /**
     * Queues the request and returns at once; the list changes only when onResponse later runs on
     * the main thread.
     */
    protected void getData(int page){
        String url="https://api.parking.example/interface/parking/querySideOrderList";
        url= MyTextUtils.urlPlusFoot(url);
        StringRequest stringRequest=new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata=response.toString();
                // An empty body leaves the previous list and the empty-state view untouched.
                if (!MyTextUtils.isEmpty(jsondata)){

                    // fastjson needs the anonymous TypeReference subclass to keep the generic
                    // element type, so each element comes back as a HashMap of strings.
                    data= JSON.parseObject(jsondata,new TypeReference<ArrayList<HashMap<String, String>>>() {});
                    // realData is cleared rather than replaced because the adapter holds this same
                    // list object, and a new list would never reach it.
                    realData.clear();
                    // keep only unpaid orders (status 25)
                    for (int i=0;i<data.size();i++){
                        // For example, statuses 25, 26, 25 in the response leave two rows in
                        // realData.
                        if (data.get(i).get("CODE_SIDEORDER_STATUS").equals("25")){
                            realData.add(data.get(i));
                        }
                    }

                    parkingAdapter.setData(realData,getActivity());
                    parkingAdapter.notifyDataSetChanged();
                    // Any non-empty body hides the empty-state layout, however many entries pass
                    // the filter.
                    linNoComment.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);

    }
}
