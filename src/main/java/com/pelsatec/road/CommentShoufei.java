/*
 * Lets the user rate a toll collector with stars and a text comment for one order, taken from the
 * code intent extra. The rating bar listener records the star value, and the top-bar right text
 * acts as the submit button. The button checks that a star value exists, then that the comment is
 * non-empty, and only then posts both to the server. The screen closes only when the response
 * status is true.
 */
package com.pelsatec.road;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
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
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommentShoufei extends BaseAct {
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.mSmallRatingBar)
    RatingBar mSmallRatingBar;
    @Bind(R.id.etComment)
    EditText etComment;
    /**
     * Set only by the rating bar listener; it stays null until the rating first changes.
     */
    String star;
    /**
     * Captured from the text box at the moment the user submits, not while typing.
     */
    String comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_in, R.anim.hold);
        setContentView(R.layout.comment_shoufei);
        ButterKnife.bind(this);
        getTopBar("评价收费员");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is read only after the star check passes.
                if (MyTextUtils.isEmpty(star)) {
                    ToastUtils.showSuperToastAlert(CommentShoufei.this, "请点击星星,增加总体评分");
                } else {
                    comment = etComment.getText().toString();
                    if (MyTextUtils.isEmpty(comment)) {
                        ToastUtils.showSuperToastAlert(CommentShoufei.this, "写几句评价吧 O(∩_∩)O~");
                    } else {
                        submitData();
                    }
                }
            }
        });


        mSmallRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast to int truncates, so 3.5 becomes "3". Resetting the bar to 0 stores
                // "0", which is non-empty and passes the check. fromUser is ignored, so changes
                // made from code also update star.
                star = "" + (int) rating;
            }
        });

    }

    public void submitData() {
        String url = "https://www.parkingapp.example/interface/parking/userSideComment";
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientkey", PathConfig.clientkey);
        // Concatenating with "" turns an absent code key into the text "null", but missing extras
        // throw here.
        params.put("orderNumber", "" + getIntent().getExtras().get("code"));
        params.put("star", star);
        params.put("content", comment);
        Request<JSONObject> request = new VolleyCommonPost(url, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String jsondata = response.toString();
                        Map<String, Object> data = JSON.parseObject(jsondata, new TypeReference<Map<String, Object>>() {
                        });
						// The response must include a boolean status; if it is absent, unboxing
						// null throws.
						boolean isSuc = (Boolean) data.get("status");
						if (isSuc){
                            ToastUtils.toast(getApplicationContext(), "提交成功");
                            // The screen closes only on success, so after a failure the user's
                            // input stays and they can submit again.
                            finish();
                        }else{
                            ToastUtils.toast(getApplicationContext(), "提交失败,请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            // Network failures show no message, and the screen stays open.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, params);
        // Same policy as the comment screen: a 200,000 ms first timeout and one retry, which
        // Volley doubles to 400,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(200 * 1000, 1, 1f));
        ApplicationController.getInstance().addToRequestQueue(request);
    }
}
