/*
 * Shows one toll collector's star rating and the list of comments about them, identified by the
 * tollCollectorCode intent extra. onCreate inflates and binds the views, then starts two
 * independent POST requests. getStar fills in the name, code, score text and rating bar. getList
 * builds an adapter from the returned comment rows. The two responses write to different views, so
 * they may arrive in either order.
 */
package com.pelsatec.road;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.core.VolleyCommonPost4Array;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收费员评价列表
 */
public class CommentInfo extends BaseAct {
    /**
     * ButterKnife fills these fields in onCreate, so they are null before bind runs.
     */
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.mSmallRatingBar)
    RatingBar mSmallRatingBar;
    @Bind(R.id.tvStar)
    TextView tvStar;
    @Bind(R.id.messageListview)
    ListView messageListview;
    /**
     * Created only when the comment list is non-empty; otherwise it stays null and the list view
     * gets no adapter.
     */
    CommentShoufeiAdapter commentShoufeiAdapter;
    ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_in, R.anim.hold);
        setContentView(R.layout.comment_info);
        // Binding must follow setContentView so that the ids resolve inside the inflated layout.
        ButterKnife.bind(this);
        getTopBar("查看评价");
        // Both requests start only after binding because their callbacks write to the bound views.
        getStar();
        getList();
    }

    //获取收费员评价列表
    public void getList(){
        String url = "http://www.parkingapp.example/zcw/tollCollectorComment/queryTollCollectorCommentList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientkey", PathConfig.clientkey);
        // The activity must be started with a tollCollectorCode extra; without extras, or without
        // that key, this line throws.
        params.put("tollCollectorCode", getIntent().getExtras().get("tollCollectorCode").toString());
        Request<JSONArray> request = new VolleyCommonPost4Array(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                String jsondata = response.toString();
                 // The JSON array is turned back into text and parsed by fastjson into a list of
                 // string maps.
                 data = JSON.parseObject(jsondata, new TypeReference<ArrayList<HashMap<String, String>>>() {
                });
                Logger.e(data.toString());
                // An empty result leaves the list view without an adapter.
                if (data.size() > 0) {
                    commentShoufeiAdapter = new CommentShoufeiAdapter(data, messageListview, CommentInfo.this);
                    messageListview.setAdapter(commentShoufeiAdapter);
                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error.toString());
            }
        }, params);
        // The first attempt times out after 200,000 ms and is retried once; with a backoff
        // multiplier of 1, Volley doubles the retry's timeout to 400,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(200 * 1000, 1, 1f));
        ApplicationController.getInstance().addToRequestQueue(request);
    }

    //获取收费员评分
    public void getStar() {
        String url = "http://www.parkingapp.example/zcw/tollCollectorComment/queryTollCollectorStarRank";
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientkey", PathConfig.clientkey);
        params.put("tollCollectorCode", getIntent().getExtras().get("tollCollectorCode").toString());
        Request<JSONObject> request = new VolleyCommonPost(url, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String jsondata = response.toString();
                        // The response's "data" entry is itself serialized and parsed again to get
                        // the map that holds REAL_NAME and STAR.
                        Map<String, Object> data = JSON.parseObject(jsondata, new TypeReference<Map<String, Object>>() {
                        });
                        Map<String, Object> starInfo = JSON.parseObject(data.get("data").toString(), new TypeReference<Map<String, Object>>() {
                        });
                        tvName.setText(starInfo.get("REAL_NAME").toString());
                        tvNumber.setText("编号: " + getIntent().getExtras().get("tollCollectorCode").toString());
                        tvStar.setText(starInfo.get("STAR").toString());
                        mSmallRatingBar.setStepSize(0.5f);
                        // Concatenating with "" lets STAR be either a number or a string; for
                        // example, 3.5 becomes "3.5" and then 3.5f, which the 0.5 step size shows
                        // as three and a half stars.
                        mSmallRatingBar.setRating(Float.parseFloat(starInfo.get("STAR") + ""));

                    }
                }, new Response.ErrorListener() {
            // Failures are ignored, so the header keeps the layout's default values.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, params);
        request.setRetryPolicy(new DefaultRetryPolicy(200 * 1000, 1, 1f));
        ApplicationController.getInstance().addToRequestQueue(request);
    }
}
