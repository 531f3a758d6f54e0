/*
 * Shows one parking lot's details from the shared ParkDetail.instance map: name, address, rating,
 * status, spaces, prices, rental hours and the days of the week it can be booked. onCreateView
 * inflates the layout, wires the rent and navigation buttons and builds seven weekday labels, then
 * calls getData, which fills the views and starts a Volley request for the lot's pictures. The
 * picture response arrives later on its own and only then reveals the picture area. Navigation
 * reads the lot's coordinates from the same detailMap that getData loaded.
 */
package com.pelsatec.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.photo.ImagePagerActivity;
import com.zaldavan.utils.AMapUtil;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.login.Login;
import com.pelsatec.util.OpenExternalMapAppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParkInfoFragment2Business extends Fragment {
    // 控件
    TextView tvXiaoqu,tvStatus,tvDistance,tvAddressDes,tvType,tvPlate,tvMoneyshi,tvMoneyyue;
    TextView tvMode,tvCheWei, tvNum,tvTime;
    ImageView  ivNavi;
    /**
     * Weekday labels indexed 0 = Sunday through 6 = Saturday, the same indices used by the
     * comma-separated WEEK codes in getData.
     */
    TextView[] tv = new TextView[7];
    RelativeLayout rlSubmit,rlWeek,rlPic;
    RatingBar mSmallRatingBar;
    LinearLayout linMode,linNum,linPlate,linWeek;
    /**
     * Replaced in getData by the map held in ParkDetail.instance, which startAMapNavi later reads
     * for the coordinates.
     */
    Map<String,String> detailMap = new HashMap<>();// 停车场信息

    /**
     * Raw picture records from the server; each record's PATH is turned into a full URL and added
     * to list, which is what the image viewer receives.
     */
    ArrayList<HashMap<String, String>> imgList = new ArrayList<>();// 停车场图片
    ArrayList<String> list= new ArrayList<>();// 停车场图片

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_info_fragment_business, container, false);
        // 控件信息
        rlPic = (RelativeLayout) view.findViewById(R.id.rlPic);
        // Hidden until getImg gets at least one picture record, so a failed or empty picture
        // request leaves it hidden.
        rlPic.setVisibility(View.GONE);
        rlSubmit = (RelativeLayout) view.findViewById(R.id.rlSubmit);
        rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty clientkey means no user is signed in, so the tap opens the login screen
                // instead of the rent screen.
                if (MyTextUtils.isEmpty(PathConfig.clientkey)) {
                    // 登陆
                    Intent intent = new Intent(getActivity(), Login.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ParkRent.class);
                    startActivity(intent);
                }
            }
        });
        // 导航
        ivNavi = (ImageView) view.findViewById(R.id.ivNavi);
        ivNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAMapNavi();// 开启地图导航
            }
        });

        linMode = (LinearLayout) view.findViewById(R.id.linMode);
        linPlate= (LinearLayout) view.findViewById(R.id.linPlate);
        linNum= (LinearLayout) view.findViewById(R.id.linNum);
        tvMode = (TextView) view.findViewById(R.id.tvMode);
        tvNum = (TextView) view.findViewById(R.id.tvNum);
        mSmallRatingBar = (RatingBar) view.findViewById(R.id.mSmallRatingBar);
        mSmallRatingBar.setStepSize(0.5f);
        tvXiaoqu = (TextView) view.findViewById(R.id.tvXiaoqu);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        tvDistance = (TextView) view.findViewById(R.id.tvDistance);
        tvAddressDes = (TextView) view.findViewById(R.id.tvAddressDes);
        tvCheWei = (TextView) view.findViewById(R.id.tvCheWei);
        tvType = (TextView) view.findViewById(R.id.tvType);
        tvMoneyshi = (TextView) view.findViewById(R.id.tvMoneyshi);
        tvMoneyyue = (TextView) view.findViewById(R.id.tvMoneyyue);
        tvPlate = (TextView) view.findViewById(R.id.tvPlate);
        tvTime = (TextView) view.findViewById(R.id.tvTime);
        linWeek = (LinearLayout) view.findViewById(R.id.linWeek);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int w = wm.getDefaultDisplay().getWidth() - 40;
        int wTv = (w - 6) / 7;

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        // The right margin of 2 leaves a gap after every label except Saturday, which gets params2
        // with no margin; the equal weight of 1.0 makes the seven labels share the row width
        // evenly.
        params1.setMargins(0,0,2,0);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        // Every label starts grey on a light background; getData later recolours only the bookable
        // days.
        for  (int i=0;i<tv.length;i++){
            tv[i] = new TextView(getActivity());
            tv[i].setGravity(Gravity.CENTER);
            tv[i].setTextColor(getResources().getColor(R.color.MountainMist));
            // 文字灰
            tv[i].setPadding(8,15,15,8);
            tv[i].setTextSize(14);
            tv[i].setBackgroundColor(getResources().getColor(R.color.Mercury));
            switch (i){
                case 0:tv[i].setText("周日");break;
                case 1:tv[i].setText("周一");break;
                case 2:tv[i].setText("周二");break;
                case 3:tv[i].setText("周三");break;
                case 4:tv[i].setText("周四");break;
                case 5:tv[i].setText("周五");break;
                case 6:tv[i].setText("周六");break;
            }
            if ( i != 6){
                tv[i].setLayoutParams(params1);
            }else {
                tv[i].setLayoutParams(params2);
            }
            linWeek.addView(tv[i]);
        }
        // 填充数据
        getData();

        return view;
    }

    /**
     * 打开图片浏览
     * @param position
     * @param urls2
     */
    private void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        getActivity().startActivity(intent);
    }

    /**
     * 开启地图导航
     */
    public void startAMapNavi() {
        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置(终点的经纬度)
        double Position_x=Double.parseDouble(detailMap.get("POSITION_X").toString());
        double Position_y=Double.parseDouble(detailMap.get("POSITION_Y").toString());
        // LatLng takes latitude first, so POSITION_Y is treated as latitude and POSITION_X as
        // longitude.
        LatLng mEndPosition= new LatLng(Position_y,Position_x);
        naviPara.setTargetPoint(mEndPosition);
        // 设置导航策略
        naviPara.setNaviStyle(0);

        //判断手机是否安装导航软件
        boolean isInstallBAIDUMap = AMapUtil.isInstallByread("com.baidu.BaiduMap");//百度地图
        boolean isInstallAmap = AMapUtil.isInstallByread("com.autonavi.minimap");//高德地图
        if (isInstallBAIDUMap||isInstallAmap) {
            //调起百度地图和高德地图底部弹窗
            OpenExternalMapAppUtils.showDialog(getActivity(),isInstallBAIDUMap,isInstallAmap,""+Position_x,""+Position_y,"");
        }else{
            ToastUtils.showSuperToastAlert(getActivity(),"您的手机没有制定的导航软件,请前往浏览器下载");
        }

    }
    /***********************************************************
     *                  获取数据
     ***********************************************************/
    /**
     * 获取图片数据
     * @param incode
     */
    private void getImg(String incode){
        // The inCode is appended to the query string as given.
        final StringBuilder url = new StringBuilder().append("http://www.lotinfo.example/base/buploadin/queryList?inCode=").append(incode);
        final StringRequest stringRequest = new StringRequest(url.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata= response.toString();
                if (!MyTextUtils.isEmpty(jsondata)) {
                    // 得到停车场图片列表
                    imgList = JSON.parseObject(jsondata, new TypeReference<ArrayList<HashMap<String,String>>>(){});
                    if (imgList.size() > 0) {
                        //获取图片列表
                        for (int i=0;i<imgList.size();i++){
                            //拼接url
                            list.add(new StringBuilder().append("http://www.lotinfo.example/upload/").append(imgList.get(i).get("PATH")).toString());
                        }
                        rlPic.setVisibility(View.VISIBLE);
                        rlPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Always opens the viewer at the first picture, whichever part of
                                // the area was tapped.
                                imageBrower(0,list);
                            }
                        });
                    }else{
                        rlPic.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Precondition: ParkDetail.instance must already hold this lot's detail map, since every value
     * shown here comes from it.
     */
    private void getData(){
        ParkDetail pd=ParkDetail.instance;
        detailMap = pd.getParkDetail();
        // 获取停车场图片
        getImg(detailMap.get("PARK_IMG"));

        tvXiaoqu.setText(detailMap.get("CAR_PARK_NAME"));
        tvAddressDes.setText(detailMap.get("ADDRESS"));
        if (!MyTextUtils.isEmpty(detailMap.get("STAR"))){
            // The star value is parsed as a float; with step size 0.5, a value such as 3.5 shows
            // three and a half stars.
            mSmallRatingBar.setRating(Float.parseFloat(detailMap.get("STAR")));// 打分
        }
        tvDistance.setText(detailMap.get("DISTANCE"));
        tvStatus.setText("(" + detailMap.get("CODE_PARK_TYPE_NAME") + ")");
        if (MyTextUtils.isEmpty(detailMap.get("CODE_TRAD_STATUS_NAME"))){
            linMode.setVisibility(View.GONE);
        }else{
            tvMode.setText(detailMap.get("CODE_TRAD_STATUS_NAME"));
        }

        tvCheWei.setText(detailMap.get("CODE_POSITION_NAME"));
        if (MyTextUtils.isEmpty(detailMap.get("NOW_PARK"))){
            linNum.setVisibility(View.GONE);
        }else{
            // Shown as current over total, e.g. NOW_PARK 12 and PARKS_NUM 40 give "12/40".
            tvNum.setText(detailMap.get("NOW_PARK") + "/" + detailMap.get("PARKS_NUM"));
        }
        tvType.setText("小区:" + detailMap.get("CODE_CONTROL_TYPE_NAME") + " " + "车位:" + detailMap.get("CODE_CONTROL_PARK_NAME"));
        if (!MyTextUtils.isEmpty(detailMap.get("PLATE"))){
            // A plate value of two or more characters is shown after the space number, e.g. "A-15
            // " followed by the plate; a one-character plate shows the space number alone.
            if (detailMap.get("PLATE").length() > 1){
                tvPlate.setText(detailMap.get("PARK_NUMBER") + " " + detailMap.get("PLATE"));
            }else{
                tvPlate.setText(detailMap.get("PARK_NUMBER"));
            }
        }
        // ALL_TIME "0" means limited hours, shown as START_TIME-END_TIME; any other value shows
        // the all-day text. A missing ALL_TIME throws inside the try and leaves tvTime as it was.
        try {
            if (detailMap.get("ALL_TIME").equals("0")){
                tvTime.setText(detailMap.get("START_TIME") + "-" + detailMap.get("END_TIME"));
            }else{
                tvTime.setText("全天可租");
            }
        }catch (Exception e){

        }

        tvMoneyshi.setText(detailMap.get("PRICE_HOUR")+"元/时");
        tvMoneyyue.setText(detailMap.get("PRICE_MONTH")+"元/月");
        // A price of exactly "0.00" replaces that price with the "not supported" text; the match
        // is on the string, so "0" or "0.0" is still shown as a price.
        if (detailMap.get("PRICE_HOUR").equals(("0.00"))){
            tvMoneyshi.setText("不支持");
        }else if (detailMap.get("PRICE_MONTH").equals("0.00")){
            tvMoneyyue.setText("不支持");
        }

        // select-week
        String[] bookWeek = detailMap.get("WEEK").split(",");
        for (int i=0;i<bookWeek.length;i++){
            int currIndex = Integer.parseInt(bookWeek[i]);
            tv[currIndex].setBackgroundColor(getResources().getColor(R.color.MayaBlue));
            tv[currIndex].setTextColor(getResources().getColor(R.color.white));
        }
    }
}
