/*
 * Shows a roadside parking order and pays it. onCreate resets the shared payment values, registers
 * for EventBus events and starts a chain of requests. getRoadinfo loads the order into data and
 * the labels, then getYuan loads the balance, and choseType picks the default payment options.
 * Submitting either calls sidePay directly or first opens PayPasswordDialog4Lubian; a YueBean
 * event then calls sidePay, and a ResultBean event reports how a WeChat payment ended. A handler
 * countdown reruns getRoadinfo at the end of each cycle of about 60 seconds.
 */
package com.pelsatec.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.bean.ResultBean;
import com.zaldavan.bean.YueBean;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.pay.PayID;
import com.zaldavan.utils.MyTextUtils;
import com.orhanobut.logger.Logger;
import com.pelsatec.login.BannerWeb;
import com.pelsatec.ui.PayPasswordDialog4Lubian;
import com.pelsatec.ui.VoucherList2RoadUse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 路边停车订单详情
 */
public class CarPortOrderDetails4Road extends BaseAct {

	/**
	 * Static, so a value outlives this screen; onCreate resets chitCode and PayPwd for the new
	 * order. sidePay sends chitCode and PayPwd exactly as they stand.
	 */
	public static String chitCode = "0";
    public static String PayPwd = "";
	public static String wxMoney = "";
	public static String payMoney = "";
	public static String chitMoney ="0";
	@Bind(R.id.tvTotalMoney)
	TextView tvTotalMoney;
	@Bind(R.id.tvPayedMoney)
	TextView tvPayedMoney;
	@Bind(R.id.tvPayMoney)
	TextView tvPayMoney;
	TextView tvOrderNumber;
	TextView tvPlate;
	TextView tvYue;
	/**
	 * Holds the raw MONEY string from the last getYuan reply, without the 元 suffix that tvYue
	 * shows.
	 */
	public static String yue = "";
	RelativeLayout rlYue;
	RelativeLayout rlQuan;
	
	public static TextView tvQuan;
	public static ImageView ivduihao_yue;
	public static LinearLayout linQuan;
	@Bind(R.id.ivWechat)
	ImageView ivWechat;
	/**
	 * Both start true, and choseType resets them from the balance. At submit, isUseYue decides
	 * whether the password screen opens before paying.
	 */
	Boolean isUseYue = true;
	Boolean isUseWx = true;
	@Bind(R.id.rlWechat)
	RelativeLayout rlWechat;
	@Bind(R.id.tvTimers)
	TextView tvTimers;
	RelativeLayout rlSubmit;
	private int recLen = 60;
    /**
     * Order fields from the last querySideOrder reply, keyed by names such as ORDER_NUMBER and
     * PAY_COUNT. It stays null until the first reply arrives, and each reload replaces it whole.
     */
    HashMap<String, String> data;
	/**
	 * 接收参数
	 */
	String code ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carport_order_detail_side);
		ButterKnife.bind(this);
        getTopBar("支付路边订单");
		code  = (String) getIntent().getExtras().get("code");
		// Clearing payMoney makes submit show the failure toast until this order's PAY_COUNT
		// arrives, so it never acts on an amount left over from an earlier order.
		chitCode = "0"; PayPwd = ""; payMoney = "";
		// Registers before any request, so payment events posted while this screen lives reach
		// both onEventMainThread handlers; onDestroy unregisters.
		EventBus.getDefault().register(this);
		initView();
		getRoadinfo();
        handler.postDelayed(runnable, 50);
        recLen =60;
        handler.sendEmptyMessageDelayed(1, 60000);

}
	
	private void initView() {
		ivduihao_yue = (ImageView)findViewById(R.id.ivduihao_yue);
		linQuan =( LinearLayout)findViewById(R.id.linQuan);
		linQuan.setVisibility(View.GONE);
		tvOrderNumber = (TextView)findViewById(R.id.tvOrderNumber);
		tvPlate = (TextView)findViewById(R.id.tvPlate);
		tvYue = (TextView)findViewById(R.id.tvYue);
		tvQuan = (TextView)findViewById(R.id.tvQuan);
		rlQuan = (RelativeLayout)findViewById(R.id.rlQuan);
		rlQuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(CarPortOrderDetails4Road.this,VoucherList2RoadUse.class);
				startActivity(mIntent);
			}
		});
		rlYue = (RelativeLayout)findViewById(R.id.rlYue);
		rlYue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips isUseYue and shows or hides the balance checkmark to match,
				// overriding what choseType chose.
				if(isUseYue){
					ivduihao_yue.setVisibility(View.GONE);
					isUseYue = false;
				}else{
					isUseYue = true;
					ivduihao_yue.setVisibility(View.VISIBLE); 
				}
			}
		});
		rlSubmit = (RelativeLayout)findViewById(R.id.rlSubmit);
		
		rlSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// payMoney stays empty until getRoadinfo has read the order; until then nothing
				// is paid. A zero amount skips the password step.
				if(MyTextUtils.isEmpty(payMoney)){
					ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
				}else if(Float.parseFloat(payMoney)==0){
					sidePay();
				}else {
					// With a nonzero amount and balance selected, the password screen opens and
					// payment waits for a YueBean event. With balance off, sidePay runs at once.
					if(isUseYue){
						Intent mIntent = new Intent(CarPortOrderDetails4Road.this, PayPasswordDialog4Lubian.class);
						startActivity(mIntent);
					}else{
						sidePay();
					}
				}
				  
			}
		});
	}
	
	
	
	private void choseType() {
		// Reads the amounts back from the labels that getRoadinfo and getYuan filled in, stripping
		// the ¥ and 元 they added.
		double pay_money = Double.parseDouble(tvPayMoney.getText().toString().replace("¥", ""));
		double pay_daijinquan = 0;		
		if (MyTextUtils.isEmpty(tvQuan.getText().toString())) {
			pay_daijinquan = 0;
		}else {
			tvQuan.getText().toString().replace("元", "");
		}
		double yuntYue = Double.parseDouble(tvYue.getText().toString().replace("元", ""));
		// A zero balance unchecks balance, checks WeChat and disables rlWechat so that choice
		// cannot be changed there.
		if(yuntYue==0){
			ivduihao_yue.setVisibility(View.GONE);
			ivWechat.setVisibility(View.VISIBLE);
			isUseYue = false;
			isUseWx = true;
			rlWechat.setEnabled(false);
		}else if(yuntYue-pay_money-pay_daijinquan>=0){	
			ivduihao_yue.setVisibility(View.VISIBLE);
			isUseYue = true;
			isUseWx = false;
		}else{
			ivduihao_yue.setVisibility(View.VISIBLE);
			isUseYue = true;
		}	
	}
	
	/**
	 * 路边支付
	 */
	public void sidePay(){
		// The dialog is dismissed in both callbacks. payType is always weChatPay here, whichever
		// options the user picked.
		showDialog();
		String url = "https://www.parkpay.example/zcw/trad/order/paySide";
		OkHttpUtils.post()
		.url(url)
		.addParams("clientkey", PathConfig.clientkey)
		.addParams("orderNumber", code)
		.addParams("chitCode", chitCode)
		.addParams("PayPwd", PayPwd)
		.addParams("payType", "weChatPay")
		.build()
		.connTimeOut(20000)
		.readTimeOut(20000)
		.execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
			}
			@Override
			public void onResponse(String response) {
				dismissDialog();
				// The reply is read as a flat map of strings. Status true with payFlag false shows
				// the success screen and closes this one. Any other payFlag opens the H5 payment
				// page in BannerWeb while this screen stays open and registered for events. A
				// status other than true shows the server's info text.
				HashMap<String, String> statusMap = (HashMap<String, String>) JSON.parseObject(response, new TypeReference<Map<String, String>>() {});
				if(statusMap.get("status").equals("true")){
					if(statusMap.get("payFlag").equals("false")){
						Intent mIntent = new Intent(CarPortOrderDetails4Road.this,PaySucess4Road.class);
						mIntent.putExtra("orderNumber",data.get("ORDER_NUMBER"));
						startActivity(mIntent);
						finish();
					}else{
						String url = "https://www.parkpay.example/zcw/trad/order/payAPPH5?orderNumber="+data.get("ORDER_NUMBER")+"&type="+PayID.ORDER_ROADING;
						Logger.e(url);
						Intent intent = new Intent(CarPortOrderDetails4Road.this, BannerWeb.class);
						intent.putExtra("url", url);
						startActivity(intent);
					}
				}else{
					ToastUtils.showSuperToastAlert(getApplicationContext(), statusMap.get("info"));
				}
			}
		});
	}
	
	
	private void getYuan() {
		String url = "https://www.parkpay.example/zcw/trad/tradcount/queryCount";
		url = MyTextUtils.urlPlusFoot(url);
		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					public void onResponse(String response) {
						// Closes the dialog that getRoadinfo opened, because getRoadinfo's success
						// path leaves it showing for this second request.
						dismissDialog();
						String jsondata = response.toString();
						if (!MyTextUtils.isEmpty(jsondata)) {
							Map<String, String> tempMap = JSON.parseObject(jsondata, new TypeReference<Map<String, String>>() {});
							tvYue.setText(tempMap.get("MONEY").toString()+"元");
							yue = tempMap.get("MONEY");
							// choseType needs both tvPayMoney and tvYue to be filled, so it runs
							// only here, after the order and the balance have both arrived.
							choseType();
						} else {
							ToastUtils.showSuperToastAlert(getApplicationContext(), "数据异常");
							finish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissDialog();
					}
				});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
	
	/**
	 * 查询订单详情
	 */
	private void getRoadinfo() {
		showDialog();
		String url = "https://www.parkpay.example/zcw/interface/parking/querySideOrder?orderNumber="+getIntent().getExtras().get("code");
		url = MyTextUtils.urlPlusAndFoot(url);
		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					public void onResponse(String response) {
						String jsondata = response.toString();
						data = JSON.parseObject(jsondata, new TypeReference<HashMap<String, String>>() {});
						tvOrderNumber.setText(data.get("ORDER_NUMBER"));
						tvTotalMoney.setText("¥"+data.get("PRICE_COUNT"));
						// The amount paid so far is ADVANCE_COUNT plus SELF_COUNT as floats. "2.5"
						// and "1" give ¥3.5, and whole sums keep a trailing .0, as in ¥3.0.
						tvPayedMoney.setText("¥"+String.valueOf(Float.parseFloat(data.get("ADVANCE_COUNT"))+Float.parseFloat(data.get("SELF_COUNT"))));
						tvPayMoney.setText("¥"+data.get("PAY_COUNT"));
						tvPlate.setText(data.get("PLATE"));
						payMoney = data.get("PAY_COUNT");
						getYuan();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissDialog();
						ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
					}
				});
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}
	
	@Subscribe
	public void onEventMainThread(ResultBean event) {
		dismissDialog();
		Logger.e(event.toString()+"");
		// Status 0 means paid: the success screen gets the order number and this screen closes.
		// Statuses -2 and -1 only show a toast and leave the screen open.
		if(event.getStatus().equals("0")){
			Intent mIntent = new Intent(CarPortOrderDetails4Road.this,PaySucess4Road.class);
			mIntent.putExtra("orderNumber",data.get("ORDER_NUMBER"));
			startActivity(mIntent);
			finish();
		}
		else if(event.getStatus().equals("-2")){
			dismissDialog();
			ToastUtils.showSuperToastAlertGreen(getApplicationContext(), "用户取消支付");
		}
		else if(event.getStatus().equals("-1")){
			ToastUtils.showSuperToastAlertGreen(getApplicationContext(), "微信支付出错");
		}
	}
	
	@Subscribe
	public void onEventMainThread(YueBean event) {
		// Any YueBean event starts the payment request; the event's content is not read.
		sidePay();
	}
	
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器：每秒倒数，满 60 秒后重新查询订单
            if(60- recLen<59){
                recLen--;
                String strTime = recLen + "";
                tvTimers.setText(strTime + "秒");
                handler.postDelayed(this, 1000);
            }else{
                tvTimers.setText("60秒");
                // Removing any pending copy before reposting keeps a single chain of ticks, so the
                // countdown never speeds up.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 50);
                recLen = 60;
                handler.sendEmptyMessageDelayed(1, 60000);
                getRoadinfo();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot update views or reload the order after the screen is
        // gone.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }
	
	
}
