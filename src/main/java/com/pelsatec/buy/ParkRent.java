/*
 * Rents one or more spaces at the car park whose details come from ParkDetail.instance, by the
 * hour or by the month, for a chosen plate and start time. onCreate binds the views, fills prices
 * and the allowed rent types from the detail map, then loads the user's plates asynchronously.
 * EventBus events from the plate and time pickers update the shown plate and time. The rent type
 * code, count, plate and start time live in static fields that the click handlers, jisuanTotal and
 * submitData all read, so each change to type or count recomputes the total. Submitting posts
 * these values to an order endpoint chosen by park flag and, on success, opens the order details
 * screen.
 */
package com.pelsatec.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.bean.ShizuTimeBean;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.utils.MyTextUtils;
import com.zaldavan.utils.TimeUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelsatec.login.Login;
import com.pelsatec.pay.CarPortOrderDetails;
import com.pelsatec.submit.PlateBean;
import com.pelsatec.ui.ChoosePlate;
import com.pelsatec.util.Constants;
import com.pelsatec.widget.PickShiZuAct;
import com.pelsatec.widget.PickYueZuAct;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 停车场租用界面
 *
 */
public class ParkRent extends BaseAct implements View.OnClickListener {

    TextView tvXiaoqu;
    TextView tvTimeHead;
    TextView tvMoneyshi;
    TextView tvMoneyyue;
    TextView tvPlate;//车牌号
    TextView tvRentNumber;
    TextView tvTimezu;
    /**
     * Static, so this label is shared by every instance of this screen; setCodeRentType and
     * getData rewrite it.
     */
    static TextView tvType;//时租or月租
    ImageView ivJian;
    EditText etCount;//租用车位数量
    ImageView ivJia;
    /**
     * Static like tvType; jisuanTotal writes the price times the count here.
     */
    static TextView tvTotal;//合计
    RelativeLayout rlChoosePlate;//选择车牌
    RelativeLayout rlChooseTime;
    RelativeLayout rlshizu;
    RelativeLayout rlyuezu;
    RelativeLayout rlSubmit;
    ImageView duihao0;
    ImageView duihao1;

    /**
     * Replaced in getData by the map from ParkDetail.instance; jisuanTotal, setCodeRentType and
     * submitData read PRICE_HOUR, PRICE_MONTH and CODE from it.
     */
    static Map<String, String> detailMap = new HashMap<>();//停车场详细信息
    static String PlateNumber;//车牌号
    static String BeginTime;//开始时间
    /**
     * Count kept as text; the plus and minus buttons and jisuanTotal parse it with
     * Integer.parseInt, so it must hold digits.
     */
    static String RentNumber;//租用数量
    /**
     * "1848" selects the hourly price and the hourly time picker, and "1849" the monthly ones; it
     * is also sent as the CodeRentType parameter.
     */
    static String CodeRentType;//时租or月租
    String Code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature has to be
        // requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_rent);
        getTopBar("车位租用");
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive picker
        // results only while registered.
        EventBus.getDefault().register(this);
        // initView must run first: getData writes into views, including the check-mark images that
        // initView binds through initDuihao.
        initView();
        getData();
        // Runs last and asynchronously; its result overwrites the plate text whenever the response
        // arrives.
        getPlate();
    }
// 请求车牌号列表，优先显示 SORT 为 1 的车牌，否则显示第一个
private void getPlate() {
    String url = "https://api.parking.example/base/buserplate/queryList?clientkey=" + PathConfig.clientkey;
    StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            String jsondata = response.toString();
            if(!MyTextUtils.isEmpty(jsondata)){
                ArrayList<HashMap<String, String>> data = JSON.parseObject(jsondata,
                        new TypeReference<ArrayList<HashMap<String, String>>>() {});
                if(data.size() > 0){
                    // Defaults to the first entry; the loop replaces it with the first entry whose
                    // SORT is "1". Example: SORT values 2, 1, 1 select the second entry, while 2,
                    // 3 keep the first.
                    HashMap<String, String> plateMap = data.get(0);
                    HashMap<String, String> map;
                    for(Iterator<HashMap<String, String>> it = data.iterator(); it.hasNext();){
                        map = it.next();
                        if(map.get("SORT").equals("1")){//第一个车牌
                            plateMap = map;
                            break;
                        }
                    }
                    // The three PLATE parts are joined without separators. submitData later
                    // re-reads the plate from tvPlate rather than using this field.
                    tvPlate.setText(plateMap.get("PLATE1") + plateMap.get("PLATE2") + plateMap.get("PLATE3"));
                    PlateNumber = plateMap.get("PLATE1") + plateMap.get("PLATE2") + plateMap.get("PLATE3");
                }
            }
        }

    }, new Response.ErrorListener() {

        // Failures are ignored, so the plate text keeps its layout value, and submitData asks for
        // a plate if that value is empty.
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    });
    ApplicationController.getInstance().addToRequestQueue(stringRequest);
}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEventMainThread(PlateBean pb) {
        // Only the label changes; PlateNumber picks the new plate up when submitData reads
        // tvPlate.
        tvPlate.setText( pb.getPlate());
    }
    /**
     * Binds the two check marks and wires the hourly and monthly rows as a two-way switch. Each
     * row shows its own mark, hides the other and sets the type, which recomputes the total. It
     * then resets the start time to now (date plus hour:minute) for hourly, or to today's date for
     * monthly.
     */
    private void initDuihao(){
        duihao0 = (ImageView) findViewById(R.id.duihao0);
        duihao1 = (ImageView) findViewById(R.id.duihao1);
        rlshizu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duihao0.setVisibility(View.VISIBLE);
                duihao1.setVisibility(View.GONE);
                setCodeRentType("1848");
                // When the parsed minute is below 10, a "0" is put before it so the minute shows
                // as two digits.
                if(Integer.parseInt(TimeUtil.getNowMinute()) < 10){
                    tvTimezu.setText(TimeUtil.getToday() + " " + TimeUtil.getNowHour() + ":0" + TimeUtil.getNowMinute());
                }else{
                    tvTimezu.setText(TimeUtil.getToday() + " " + TimeUtil.getNowHour() + ":" + TimeUtil.getNowMinute());
                }
            }
        });
        rlyuezu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duihao0.setVisibility(View.GONE);
                duihao1.setVisibility(View.VISIBLE);
                setCodeRentType("1849");
                tvTimezu.setText(TimeUtil.getToday());
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ShizuTimeBean bean) {
        // Strips the 点 and 分 characters from the picked time before showing it; submitData sends
        // this text as BeginTime.
        String ss = bean.getTime().replace("点", "").replace("分", "");
        tvTimezu.setText(ss);
    }
    /**
     * Fills address, hours and prices from the park detail map and picks the starting rent type,
     * hiding the row that is not available. ALLOW_HOUR "0" means monthly only; otherwise
     * ALLOW_MONTH "0" means hourly only; both "1" defaults to hourly.
     */
    private void getData() {
        detailMap = ParkDetail.instance.getParkDetail() ;
        tvXiaoqu.setText(detailMap.get("PARK_ADDRESS"));
        // Falls back to ADDRESS when PARK_ADDRESS is empty.
        if(MyTextUtils.isEmpty(tvXiaoqu.getText().toString())){
            tvXiaoqu.setText(detailMap.get("ADDRESS"));
        }
        tvTimeHead.setText("可租时段:" + detailMap.get("START_TIME") + "-" + detailMap.get("END_TIME"));
        if(detailMap.get("ALLOW_HOUR").equals("0")){
            rlshizu.setVisibility(View.GONE);
            CodeRentType = "1849";
            tvType.setText(detailMap.get("PRICE_MONTH") + "元/月");

            duihao0.setVisibility(View.GONE);
            duihao1.setVisibility(View.VISIBLE);
            setCodeRentType("1849");
            tvTimezu.setText(TimeUtil.getToday());
        }else if(detailMap.get("ALLOW_MONTH").equals("0")){
            rlyuezu.setVisibility(View.GONE);
            CodeRentType = "1848";
            tvType.setText(detailMap.get("PRICE_HOUR") + "元/时");

            duihao0.setVisibility(View.VISIBLE);
            duihao1.setVisibility(View.GONE);
            setCodeRentType("1848");
            if(Integer.parseInt(TimeUtil.getNowMinute()) < 10){
                tvTimezu.setText(TimeUtil.getToday() + " " + TimeUtil.getNowHour() + ":0" + TimeUtil.getNowMinute());
            }else{
                tvTimezu.setText(TimeUtil.getToday() + " " + TimeUtil.getNowHour() + ":" + TimeUtil.getNowMinute());
            }
        }
        // When both types are allowed, only the monthly mark is hidden and the hourly label is
        // shown, without the setCodeRentType call the single-type branches make. duihao0 keeps
        // whatever visibility the layout gives it.
        if(detailMap.get("ALLOW_MONTH").equals("1") && detailMap.get("ALLOW_HOUR").equals("1")){
            duihao1.setVisibility(View.GONE);
            CodeRentType = "1848";
            tvType.setText(detailMap.get("PRICE_HOUR") + "元/时");
        }

        tvMoneyshi.setText(detailMap.get("PRICE_HOUR") + "元/时");
        tvMoneyyue.setText(detailMap.get("PRICE_MONTH") + "元/月");
        // Sets the start time again from CodeRentType, so the both-allowed case, which skips the
        // branches above, also gets one.
        if(CodeRentType.equals("1848")){
            if(Integer.parseInt(TimeUtil.getNowMinute()) < 10){
                tvTimezu.setText(TimeUtil.getToday() + " " + TimeUtil.getNowHour() + ":0" + TimeUtil.getNowMinute());
            }else{
                tvTimezu.setText(TimeUtil.getToday() + " " + TimeUtil.getNowHour() + ":" + TimeUtil.getNowMinute());
            }
        }else if(CodeRentType.equals("1849")){
            tvTimezu.setText(TimeUtil.getToday());
        }

        // Computes the first total once the type and prices are known.
        jisuanTotal();
    }

    /**
     * Binds the views, sets the count to 1 and wires the count controls, the plate and time
     * pickers, and submit. initDuihao comes last, after rlshizu and rlyuezu are bound, because it
     * attaches their listeners.
     */
    private void initView() {
        tvXiaoqu = (TextView) findViewById(R.id.tvXiaoqu);
        tvTimeHead = (TextView) findViewById(R.id.tvTimeHead);

        rlshizu = (RelativeLayout) findViewById(R.id.rlshizu);
        tvMoneyshi = (TextView) findViewById(R.id.tvMoneyshi);
        rlyuezu = (RelativeLayout) findViewById(R.id.rlyuezu);
        tvMoneyyue = (TextView) findViewById(R.id.tvMoneyyue);

        tvPlate = (TextView) findViewById(R.id.tvPlate);
        tvTimezu = (TextView) findViewById(R.id.tvTimezu);
        tvRentNumber = (TextView) findViewById(R.id.tvRentNumber);
        tvRentNumber.setText("×1 =");

        tvType = (TextView) findViewById(R.id.tvType);
        tvTotal = (TextView) findViewById(R.id.tvTotal);

        etCount = (EditText) findViewById(R.id.etCount);
        etCount.setText("1");
        RentNumber = "1";// 初始进来是数量为1
        etCount.addTextChangedListener(new TextWatcher() {// 手动输入的数量

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, such as mid-edit, leaves RentNumber and the total at their last
                // values.
                if (s.length() > 0) {
                    RentNumber = s.toString();
                    tvRentNumber.setText("×" + s + " =");
                    jisuanTotal();
                }
            }
        });
        ivJia = (ImageView) findViewById(R.id.ivJia);//租用数量+1
        ivJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int jia = Integer.parseInt(RentNumber) ;
                jia++;
                // Setting the EditText also fires afterTextChanged, which stores the same count
                // and recomputes the total, so the lines below repeat that work.
                etCount.setText(jia + "");
                RentNumber = jia+"";
                tvRentNumber.setText("×" + jia + " =");
                jisuanTotal();
            }
        });
        ivJian = (ImageView) findViewById(R.id.ivJian);//租用数量-1
        ivJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int jian = Integer.parseInt(RentNumber) ;
                jian--;
                // Keeps the count at least 1: from 1 the decrement reaches 0 and is reset. For
                // example, 3 goes to 2, but 1 stays 1.
                if(jian==0){
                    etCount.setText("1");
                    RentNumber = "1";
                    tvRentNumber.setText("×1 =");
                }else{
                    etCount.setText(jian+"");
                    RentNumber = jian+"";
                    tvRentNumber.setText("×" + jian + " =");
                }

                jisuanTotal();
            }
        });
        rlChoosePlate = (RelativeLayout) findViewById(R.id.rlChoosePlate);
        rlChoosePlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a clientkey the user is sent to Login instead of the plate chooser, and
                // this screen stays open.
                if(!PathConfig.clientkey.equals("")) {
                    Intent mIntent = new Intent(ParkRent.this, ChoosePlate.class);
                    mIntent.putExtra("isBusiness", "");
                    startActivity(mIntent);
                }
                else {
                    Intent mIntent = new Intent(ParkRent.this,Login.class);
                    startActivity(mIntent);
                }
            }
        });
        rlChooseTime = (RelativeLayout) findViewById(R.id.rlChooseTime);
        rlChooseTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!PathConfig.clientkey.equals("")) {
                    // The picker matches the current type: hourly opens PickShiZuAct and monthly
                    // opens PickYueZuAct; any other value opens nothing.
                    if(CodeRentType.equals("1848")){
                        Intent mIntent = new Intent(ParkRent.this, PickShiZuAct.class);
                        startActivity(mIntent);
                    }else if(CodeRentType.equals("1849")){
                        Intent mIntent = new Intent(ParkRent.this, PickYueZuAct.class);
                        startActivity(mIntent);
                    }
                }
                else {
                    Intent mIntent = new Intent(ParkRent.this,Login.class);
                    startActivity(mIntent);
                }
            }
        });
        rlSubmit = (RelativeLayout) findViewById(R.id.rlSubmit);
        rlSubmit.setOnClickListener(this);
        initDuihao();
    }

    /**
     * Multiplies the current type's price by the count and shows the result with two decimals.
     * Example: hourly, PRICE_HOUR "5" and count 3 give 15.0, shown as 15.00; PRICE_MONTH "300.5"
     * with count 1 shows 300.50. Any type other than "1848" uses the monthly price.
     */
    protected void jisuanTotal() {
        float total;
        if(CodeRentType.equals("1848")){
            total = Float.parseFloat(detailMap.get("PRICE_HOUR")) * Integer.parseInt(RentNumber);
        }else{
            total = Float.parseFloat(detailMap.get("PRICE_MONTH")) * Integer.parseInt(RentNumber);
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotal.setText(df.format(total) + "");
        // Replays a 200 ms Landing animation on the total so each change is visible.
        YoYo.with(Techniques.Landing).duration(200)
                .playOn(findViewById(R.id.tvTotal));
    }
    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.rlSubmit: // 停车场租用提交
                // Unlike the picker rows, a missing clientkey here also finishes this screen after
                // opening Login.
                if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
                    mIntent = new Intent(this, Login.class);
                    startActivity(mIntent);
                    finish();
                } else {
                    submitData();
                }
                break;

            default:
                break;
        }
    }
    /**
     * Central switch for the rent type: stores the code, updates the unit price label and
     * recomputes the total. Any value other than "1848" gets the monthly label.
     */
    public void setCodeRentType(String type){
        CodeRentType = type;
        if(type.equals("1848")){
            tvType.setText(detailMap.get("PRICE_HOUR") + "元/时");
        }else{
            tvType.setText(detailMap.get("PRICE_MONTH") + "元/月");
        }
        jisuanTotal();
    }
    /**
     * 提交数据
     */
    private void submitData() {
        // 租车位参数项
        BeginTime = tvTimezu.getText().toString().trim();
        // The layout's placeholder text means no time has been picked, so submission stops with a
        // prompt.
        if(BeginTime.equals("请点击选择时间")){
            ToastUtils.showSuperToastAlert(ParkRent.this, "请选择租用开始时间");
            return;
        }
        // The plate is taken from the label, which both getPlate and the ChoosePlate event write.
        PlateNumber = tvPlate.getText().toString().trim();
        if(MyTextUtils.isEmpty(PlateNumber)){
            ToastUtils.showSuperToastAlert(ParkRent.this, "请选择或输入您的车牌号");
            return;
        }
        // The progress dialog is dismissed on a network error, or on a non-empty response whether
        // or not the order succeeded.
        showDialog();
        Log.e("canshu","ReleaseParkCode:"+detailMap.get("CODE")+",BeginTime:"+BeginTime+",CodeRentType:"+CodeRentType+",RentNumber:"+RentNumber+",PlateNumber:"+PlateNumber);
        String url = null ;
        // Private parks post to order/add and business parks to order/addSy; for any other flag
        // url stays null.
        switch (ParkDetail.instance.getParkFlag()){
            case Constants.ParkingType_Private:
                url = "https://api.parking.example/trad/order/add?clientkey=" + PathConfig.clientkey;
                break;
            case Constants.ParkingType_Business:
                url = "https://api.parking.example/trad/order/addSy?clientkey=" + PathConfig.clientkey;
                break;
            default:
                break;
        }
        // ReleaseParkCode comes from the detail map's CODE; the other four values are the static
        // fields set above.
        Map<String, String> params = new HashMap<>();
        params.put("ReleaseParkCode", detailMap.get("CODE"));
        params.put("BeginTime", BeginTime);
        params.put("CodeRentType", CodeRentType);
        params.put("RentNumber", RentNumber);
        params.put("PlateNumber", PlateNumber);
        Request<JSONObject> request = new VolleyCommonPost(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String jsondata = response.toString();
                if (!MyTextUtils.isEmpty(jsondata)) {
                    Map<String, String> message = JSON.parseObject(jsondata, new TypeReference<Map<String, String>>() { });
                    // A status of "true" means info carries the code handed to
                    // CarPortOrderDetails; otherwise info is shown as the alert text.
                    if (message.get("status").equals("true")) {
                        Intent intent = new Intent(ParkRent.this, CarPortOrderDetails.class);
                        intent.putExtra("code", message.get("info"));
                        startActivity(intent);
                        // Finishing removes this screen, so Back from the order details does not
                        // return here.
                        finish();
                    } else {
                        ToastUtils.showSuperToastAlert(ParkRent.this,message.get("info"));
                    }
                    dismissDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {//服务器连接错误
                dismissDialog();
            }
        }, params);
        // Queued on the shared Volley queue, which delivers both listeners on the main thread.
        ApplicationController.getInstance().addToRequestQueue(request);
    }
}
