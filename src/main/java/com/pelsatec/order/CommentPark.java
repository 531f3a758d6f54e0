/*
 * Lets the user give a parking space a whole-star rating and a written comment, then posts both to
 * the server with the park and order codes from the launching intent. The rating listener fills
 * star, and the submit button checks star and then the text before calling submitData. submitData
 * shows a progress dialog, sends the form with Volley, and dismisses the dialog in both listeners.
 * After any parsed reply the activity shows the server's info text and closes. On a network error
 * it stays open so the input can be sent again.
 */
package com.pelsatec.order;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 评价车位
public class CommentPark extends BaseAct {
    RatingBar mSmallRatingBar;
    /**
     * Set only by the rating listener, so it has no value until the bar is touched; the submit
     * handler checks it before anything else.
     */
    String star;
    TextView tvRight;
    EditText etComment;
    String comment;
    String parkCode;
    String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_park);
        getTopHasRight("评价车位", "提交");

        // Both extras are required: get returns null for a missing key, and toString on it would
        // throw.
        parkCode = getIntent().getExtras().get("parkcode").toString();
        orderCode = getIntent().getExtras().get("ordercode").toString();

        mSmallRatingBar = (RatingBar) findViewById(R.id.mSmallRatingBar);
        // A step of 1 keeps ratings whole, so the int cast in the listener loses nothing.
        mSmallRatingBar.setStepSize(1.0f);
        etComment = (EditText) findViewById(R.id.etComment);
        tvRight = ((TextView) findViewById(R.id.tvRight));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is checked first; the comment text is read only at click time, so
                // later edits are always included.
                if (MyTextUtils.isEmpty(star)) {
                    ToastUtils.showSuperToastAlert(CommentPark.this, "请点击星星,增加总体评分");
                } else {
                    comment = etComment.getText().toString();
                    if (MyTextUtils.isEmpty(comment)) {
                        ToastUtils.showSuperToastAlert(CommentPark.this, "写几句评价吧 O(∩_∩)O~");
                    } else {
                        submitData();
                    }
                }
            }
        });

        mSmallRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Converts the float rating to its integer string, e.g. 4.0 becomes "4", which is
                // what the Star parameter carries.
                star = (int) rating + "";
            }
        });
    }

    // 提交评价
    void submitData() {
        // Both the success and error listeners dismiss this dialog, so every path closes it.
        showDialog();
        String url = "http://www.parking-app.example/base/bcomment/addcar";
        url = MyTextUtils.urlPlusFoot(url);

        HashMap<String, String> params = new HashMap<>();
        // Form field names as sent to the server; CommentType is fixed at "1" for this screen.
        params.put("Star", star);
        params.put("ParkCode", parkCode);
        params.put("OrderCode", orderCode);
        params.put("Content", comment);
        params.put("CommentType", "1");

        VolleyCommonPost request = new VolleyCommonPost(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                String jsondata = response.toString();

                // fastjson re-reads the reply as a flat string map; status is compared as the text
                // "true", not as a boolean.
                Map<String, String> message = JSON.parseObject(jsondata, new TypeReference<Map<String, String>>() {
                });
                // Both branches do the same thing, showing the server's info message, and the
                // activity finishes whatever the status was.
                if (message.get("status").equals("true")) {
                    dismissDialog();
                    ToastUtils.showSuperToastAlert(CommentPark.this, message.get("info"));
                } else {
                    dismissDialog();
                    ToastUtils.showSuperToastAlert(CommentPark.this, message.get("info"));
                }
                finish();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike a parsed reply, a failure does not finish the activity, so the rating and
                // text remain for another try.
                dismissDialog();
                ToastUtils.showSuperToastAlert(CommentPark.this, "连接服务器失败,请稍后重试!");
            }
        }, params);

        // 设置超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        // The policy set above gives a 200000 ms timeout, one retry and a backoff multiplier of
        // 1.0 before the request is queued.
        ApplicationController.getInstance().addToRequestQueue(request);
    }

}
