/*
 * Loads comments for the parking lot held in ParkDetail.instance and shows them in a list, or
 * shows the no-comment panel when there are none. onCreateView builds the adapter over an empty
 * list and then calls initData, which sends a GET carrying the lot's CODE. The reply, a JSON array
 * of string maps, replaces data and goes to the adapter, which is attached to the list only then.
 * ParkDetail must be filled before this fragment is created.
 */
package com.pelsatec.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentListFragment extends Fragment {
    ListView messageListview;
    CommentAdapter mCommentAdapter;
    ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();;
    LinearLayout linNoComment;
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_list, container, false);
        messageListview = (ListView) view.findViewById(R.id.messageListview);
        // The adapter starts on the empty list and is not attached until a non-empty reply
        // arrives.
        mCommentAdapter=new CommentAdapter(data, messageListview, getActivity());
        linNoComment = (LinearLayout) view.findViewById(R.id.linNoComment);
        initData();
        return view;
    }
    /**
     * 初始化数据
     */
    private void initData() {
        ParkDetail parkDetail = ParkDetail.instance;
        // CODE is read from ParkDetail at request time and appended to the query string as is.
        String url="http://www.parking-api.example/base/bcomment/queryParkList?parkCode="+parkDetail.getParkDetail().get("CODE");
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsondata = response.toString();
                        // Clearing empties the list the adapter was built on before data points to
                        // the newly parsed list.
                        data.clear();
                        data=JSON.parseObject(
                                jsondata,
                                new TypeReference<ArrayList<HashMap<String, String>>>() {
                                });
                        if(data.size() > 0) {
                            linNoComment.setVisibility(View.GONE);
                            // setData must come before setAdapter so that the list reads the
                            // parsed rows from the start.
                            mCommentAdapter.setData(data);
                            messageListview.setAdapter(mCommentAdapter);
                        } else {
                            messageListview.setVisibility(View.GONE);
                            linNoComment.setVisibility(View.VISIBLE);
                        }
                        
                    }
                }, new Response.ErrorListener() {

                    // A failed request changes neither the list nor the no-comment panel.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }
}
