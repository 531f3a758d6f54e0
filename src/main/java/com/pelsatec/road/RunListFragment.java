/*
 * Shows a single-column list of side orders fetched from the server, keeping only entries whose
 * CODE_SIDEORDER_STATUS is "27". onCreateView attaches the IRecyclerView to the fragment's
 * ParkingAdapter and leaves pull-to-refresh and load-more switched off. onResume calls getData
 * each time the fragment becomes visible. The Volley success callback parses the JSON array with
 * fastjson, rebuilds realData, hands it to the adapter and hides the empty placeholder.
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

public class RunListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    IRecyclerView iRecyclerView;
    /**
     * Created with the fragment rather than the view, so the same adapter and its rows are
     * reattached if the view is rebuilt.
     */
    ParkingAdapter parkingAdapter = new ParkingAdapter();
    private LoadMoreFooterView loadMoreFooterView;
    LinearLayout linNoComment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.road_list, container, false);
        iRecyclerView = (IRecyclerView) view.findViewById(R.id.iRecyclerView);
        // A span count of 1 makes the grid a plain vertical one-item-per-row list.
        GridLayoutManager glManager = new GridLayoutManager(getActivity(), 1);
        iRecyclerView.setLayoutManager(glManager);
        iRecyclerView.setIAdapter(parkingAdapter);
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setOnRefreshListener(this);//刷新
        iRecyclerView.setOnLoadMoreListener(this);
        // With both flags off, onRefresh and onLoadMore below run only after these are switched
        // on.
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLoadMoreEnabled(false);
        linNoComment = (LinearLayout) view.findViewById(R.id.linNoComment);
        return view;
    }

    /**
     * Page value passed to getData by onLoadMore; as an int field it starts at 0.
     */
    int pages;

    @Override
    public void onResume() {
        super.onResume();
        // Requests data on every resume, so returning from another screen reloads the list.
        getData(1);
    }

    @Override
    public void onRefresh() {
        // Only hides the footer; no request is made here.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        getData(pages);
        // The footer turns to LOADING only if it allows more loading and the adapter already has
        // rows, so an empty list shows no spinner.
        if (loadMoreFooterView.canLoadMore() && parkingAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
    }


    /**
     * data holds the whole parsed response; realData is the single list reused for the filtered
     * rows given to the adapter.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> realData = new ArrayList<HashMap<String, String>>();

    protected void getData(int page) {
        String url = "http://www.parkingservice.example/interface/parking/querySideOrderList";
        url = MyTextUtils.urlPlusFoot(url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsondata = response.toString();
                        // An empty response leaves the current rows and the placeholder as they
                        // were.
                        if (!MyTextUtils.isEmpty(jsondata)) {
                            data = JSON.parseObject(jsondata, new TypeReference<ArrayList<HashMap<String, String>>>() {
                            });
                            // Cleared before refilling, so repeated resumes do not duplicate rows;
                            // a response of 5 orders with 2 at status "27" leaves exactly 2 rows.
                            realData.clear();
                            for (int i = 0; i < data.size(); i++) {
                                // 只保留状态为 27 的订单
                                if (data.get(i).get("CODE_SIDEORDER_STATUS").equals("27")) {
                                    realData.add(data.get(i));
                                }
                            }
                            // The adapter receives the same realData instance each time, and
                            // notifyDataSetChanged redraws every row.
                            parkingAdapter.setData(realData, getActivity());
                            parkingAdapter.notifyDataSetChanged();
                            // Hidden for any non-empty response, however many rows pass the
                            // filter.
                            linNoComment.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are ignored, so the list keeps its previous contents.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Volley delivers the callbacks above on the main thread, which is why they can touch
        // views directly.
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }
}
