/*
 * Shows a one-column list of parking orders fetched from a remote endpoint. Every time the
 * fragment resumes, getData sends a GET request. A non-empty JSON array response is parsed into
 * string maps, given to the adapter, and the empty-state layout is hidden. The refresh and
 * load-more listeners are registered but both features are turned off at creation. Request errors
 * are ignored and leave the list as it was.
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

public class AllListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener  {
	IRecyclerView iRecyclerView;
    /**
     * Created with the fragment and attached to the recycler view in onCreateView, so later
     * setData calls update the visible list.
     */
    ParkingAdapter parkingAdapter = new ParkingAdapter();
    private LoadMoreFooterView loadMoreFooterView;
	ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
	LinearLayout linNoComment;
	/**
	 * Starts at 0; only onRefresh sets it, to 1.
	 */
	int pages;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.road_list, container, false);
		iRecyclerView = (IRecyclerView) view.findViewById(R.id.iRecyclerView);
		// A grid with a span count of 1 lays items out as a single vertical column.
		GridLayoutManager glManager = new GridLayoutManager(getActivity(), 1);
        iRecyclerView.setLayoutManager(glManager);
        iRecyclerView.setIAdapter(parkingAdapter);
        
        // The cast requires the recycler view's load-more footer to be a LoadMoreFooterView.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        
        iRecyclerView.setOnRefreshListener(AllListFragment.this);
        iRecyclerView.setOnLoadMoreListener(AllListFragment.this);
        // With both features off, pull and scroll gestures do not trigger onRefresh or onLoadMore
        // until they are enabled.
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLoadMoreEnabled(false);
        linNoComment = (LinearLayout) view.findViewById(R.id.linNoComment);
        
        return view;
	}
	
    @Override
    public void onResume() {
    	super.onResume();
    	// Fetching here rather than once in onCreateView reloads the list whenever the user
    	// returns to this screen.
    	getData(1);
    }
    
	@Override
	public void onRefresh() {
		pages = 1;
		getData(pages);
		loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
	}

	@Override
	public void onLoadMore(View loadMoreView) {
		getData(pages);
		// The loading indicator appears only when the footer allows it and the list already has
		// rows.
		if (loadMoreFooterView.canLoadMore() &&
				parkingAdapter.getItemCount() > 0) {
			loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
		}
	}
	
    protected void getData(final int page) {
        String url = "http://www.parkingapp.example/interface/parking/querySideOrderList";
        url = MyTextUtils.urlPlusFoot(url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata = response.toString();
                if (!MyTextUtils.isEmpty(jsondata)) {
                    // Each response replaces the whole list instead of appending to it.
                    data = JSON.parseObject(jsondata, new TypeReference<ArrayList<HashMap<String, String>>>() {
                    });
                    parkingAdapter.setData(data,getActivity());
                    parkingAdapter.notifyDataSetChanged();
                    linNoComment.setVisibility(View.GONE);//隐藏暂无评论
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the previous rows and the empty-state view stay as they
            // were.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The request goes onto the app-wide queue, and Volley delivers the listeners on the main
        // thread, where touching views is allowed.
        ApplicationController.getInstance().addToRequestQueue(stringRequest);

    }
}
