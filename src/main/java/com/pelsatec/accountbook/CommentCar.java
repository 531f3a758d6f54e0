/*
 * Lets the user give a whole-star rating and a written comment for one order and posts both to the
 * server. onCreate reads the car and order codes from the launching intent, makes the rating bar
 * keep the star field current, and makes the top-right text view the submit control. A click
 * checks the star, then the comment, and only then calls submitData. submitData queues a form POST
 * whose reply is parsed into a string map; its info text is shown and the screen closes, while a
 * network error keeps the screen open.
 */
package com.pelsatec.accountbook;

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

public class CommentCar extends BaseAct {
	TextView tvRight;
	RatingBar mSmallRatingBar;
	EditText etComment;
	String orderCode;
	String carcode;
	String star;
	String comment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_park);
		getTopHasRight("评价租客", "提交");
	// Both extras must be present, since toString is called directly on the looked-up values.
	carcode=getIntent().getExtras().get("carcode").toString();
	orderCode=getIntent().getExtras().get("ordercode").toString();
		mSmallRatingBar=(RatingBar) findViewById(R.id.mSmallRatingBar);
		// A step of 1 limits the bar to whole stars, so the int cast in the listener loses
		// nothing.
		mSmallRatingBar.setStepSize(1);
		etComment=(EditText) findViewById(R.id.etComment);
	tvRight=(TextView) findViewById(R.id.tvRight);
	tvRight.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// star stays null until the user first touches the bar, which is what forces a rating
			// before the comment is checked.
			if(MyTextUtils.isEmpty(star)){
				ToastUtils.showSuperToastAlert(CommentCar.this, "请点击星星,增加总体评分");
			}else{
				comment=etComment.getText().toString();
				if(MyTextUtils.isEmpty(comment)){
					ToastUtils.showSuperToastAlert(CommentCar.this, "写几句评价吧 O(∩_∩)O~");
				}else{
					submitData();
				}
			}
		}
	});
	mSmallRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
		
		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// For example, a rating of 3.0 is stored as "3".
			star=((int) rating)+"";
		}
	});
	}
	
	void submitData() {
		// The progress dialog opened here is dismissed by both the success and the error listener.
		showDialog();
		String url = "http://www.parking-api.example/base/bcomment/addpark";
		url = MyTextUtils.urlPlusFoot(url);

		Map<String, String> params = new HashMap<String, String>();
		params.put("Star", star);
		params.put("CarCode", carcode);
		params.put("OrderCode", orderCode);
		params.put("Content", comment);

		Request<JSONObject> request = new VolleyCommonPost(url,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						String jsondata = response.toString();
						@SuppressWarnings({ "unchecked", "serial" })
						Map<String, String> message = JSON.parseObject(jsondata,
								new TypeReference<Map<String, String>>() {

								});

						// Both statuses dismiss the dialog and show the server's info text, and
						// the activity finishes either way.
						if (message.get("status").equals("true")) {
							dismissDialog();

							ToastUtils.showSuperToastAlert(CommentCar.this,
									message.get("info"));
						} else {
							dismissDialog();
							ToastUtils.showSuperToastAlert(CommentCar.this,
									message.get("info"));
						}
						finish();

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a failed connection the screen stays open, so the user can submit
						// again.
						dismissDialog();
						ToastUtils.showSuperToastAlert(CommentCar.this,
								"连接服务器失败,请稍后重试!");
					}
				}, params);
		// Volley waits 200000 ms before the first timeout and retries once.
		request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1f));
		ApplicationController.getInstance().addToRequestQueue(request);
	}

}
