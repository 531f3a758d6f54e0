/*
 * Home screen that shows a banner carousel, restores a saved client key and sends taps to other
 * screens depending on whether a key is present. onCreate binds the views, starts the banner
 * request, copies a non-empty key from the USER_INFO preferences into PathConfig.clientkey and
 * then fetches community codes; several buttons open Login while PathConfig.clientkey is empty. On
 * each resume the key is read again: without one the order area is hidden behind a login prompt,
 * with one the plate orders are requested, and their count sets the static NUM_PAGES that
 * PagerAdapter reports. Replies come through the shared Volley queue and are parsed with fastjson,
 * and every error listener is empty, so a failed request leaves the screen unchanged.
 */
package com.pelsatec.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.utils.MyTextUtils;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pelsatec.modelv2.BannerBean;
import com.pelsatec.modelv2.HomePlatgOrderBean;
import com.pelsatec.mypark.MyCarPortList;
import com.pelsatec.parkManager.ParkManagerList;
import com.pelsatec.personCenter.MyCarList;
import com.pelsatec.personCenter.PersonCenter;
import com.pelsatec.wallet.MyWallet;
import com.pelsatec.widget.ScanQRActivity;
import com.pelsatec.yuntService.YuntService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HomeV2 extends BaseAct {
    @Bind(R.id.ivBuy) ImageView ivBuy;
    @Bind(R.id.ivSell) ImageView ivSell;
    @Bind(R.id.ivWallet) ImageView ivWallet;
    @Bind(R.id.ivMyPark) ImageView ivMyPark;
    @Bind(R.id.ivYun) ImageView ivYun;
    @Bind(R.id.linTouxiang) LinearLayout linTouxiang;
    @Bind(R.id.linSaomiao) LinearLayout linSaomiao;
    @Bind(R.id.rollPageView) RollPagerView rollPageView;
    @Bind(R.id.tvSpace) TextView tvSpace;
    @Bind(R.id.tvTianjia) TextView tvTianjia;
    @Bind(R.id.tvHistory) TextView tvHistory;
    @Bind(R.id.rlSpace) RelativeLayout rlSpace;
    @Bind(R.id.tvMark) TextView tvMark;
    @Bind(R.id.ivDriver) ImageView ivDriver;
    @Bind(R.id.view_pager) ViewPager viewPager;
    /**
     * Assigned in onCreate, which runs before onResume, so both read the same USER_INFO
     * preferences.
     */
    private SharedPreferences sp;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; static, so it is
     * shared by every instance in the process.
     */
    public static long firstTime=0;
    static HomePlatgOrderBean homePlatgOrderBean;
    /**
     * Static because PagerAdapter is a static nested class and cannot reach instance fields; it is
     * 1 until a successful plate-order reply replaces it.
     */
    private static int NUM_PAGES = 1;
    ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
    BannerBean banner;
    /**
     * Image urls in the same order as banner.getData(); BannerAdapter uses one position to index
     * both, so the two must stay aligned.
     */
    ArrayList<String> picUrlList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_v2);
        ButterKnife.bind(this);
        sp=getSharedPreferences("USER_INFO",MODE_PRIVATE);
        String temp=sp.getString("clientkey","");
        // The banner request is sent whether or not a key is saved.
        getBanner();
        // The empty default means no key was saved; only with a key is the global key set and the
        // community list requested.
        if(!temp.equals("")){
            PathConfig.clientkey=temp;
            getCommuintCode();
        }
        // The buy button opens Map4Buy without checking the key, unlike the four buttons below.
        ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(HomeV2.this,Map4Buy.class);
                startActivity(mIntent);
            }
        });
        ivSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyTextUtils.isEmpty(PathConfig.clientkey)){
                    Intent mIntent=new Intent(HomeV2.this,Login.class);
                    startActivity(mIntent);
                }else{
                    Intent mIntent=new Intent(HomeV2.this,MyCarPortList.class);
                    startActivity(mIntent);
                }
            }
        });
        ivWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyTextUtils.isEmpty(PathConfig.clientkey)){
                    Intent mIntent=new Intent(HomeV2.this,Login.class);
                    startActivity(mIntent);
                }else{
                    Intent mIntent=new Intent(HomeV2.this,MyWallet.class);
                    startActivity(mIntent);
                }
            }
        });
        ivYun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyTextUtils.isEmpty(PathConfig.clientkey)){
                    Intent mIntent=new Intent(HomeV2.this,Login.class);
                    startActivity(mIntent);
                }else{
                    Intent mIntent=new Intent(HomeV2.this,YuntService.class);
                    startActivity(mIntent);
                }
            }
        });
        ivMyPark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyTextUtils.isEmpty(PathConfig.clientkey)){
                    Intent mIntent=new Intent(HomeV2.this,Login.class);
                    startActivity(mIntent);
                }else{
                    Intent mIntent=new Intent(HomeV2.this,ParkManagerList.class);
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Passed to JPush when the alias is set; the result code and the tags are not used.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
        }

    };

    /**
     * Requests the account with the client key in the query string; a non-empty reply is parsed as
     * a flat string map, LOGIN_NAME becomes PathConfig.userPhone and CODE is registered with JPush
     * as this device's alias.
     */
    private void getCurrentAccountInfo() {
        String url= "https://www.service-one.example/zcw/base/buser/queryBySessionCode?clientkey=" + PathConfig.clientkey;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata = response.toString();
                if (!MyTextUtils.isEmpty(jsondata)) {
                   Map<String, String> CurrentAccountMap=new HashMap<String, String>();
                    // The parsed map replaces the empty one created on the line above.
                    CurrentAccountMap= JSON.parseObject(jsondata,
                            new TypeReference<Map<String, String>>(){});
                    PathConfig.userPhone=CurrentAccountMap.get("LOGIN_NAME");
                    // 调用JPush API设置Alias
                    String Alias=CurrentAccountMap.get("CODE");
                    JPushInterface.setAliasAndTags(getApplicationContext(), Alias, null, mAliasCallback);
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
     * The key is read from preferences again rather than taken from PathConfig, so a key saved
     * while another screen was in front is seen on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String temp=sp.getString("clientkey","");

        // Runs before the key check, so the account request is sent even when no key is stored.
        getCurrentAccountInfo();
        if(MyTextUtils.isEmpty(temp)){
            rlSpace.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvSpace.setVisibility(View.VISIBLE);
            // Set on every resume that finds no key; each call replaces the previous listener.
            tvSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent=new Intent(HomeV2.this,Login.class);
                    startActivity(mIntent);
                }
            });
        }else{
            // With a key only the prompt is hidden here; whether the pager or rlSpace shows is
            // decided when the plate-order reply arrives.
            tvSpace.setVisibility(View.GONE);
            getPlateOrder();
        }
    }

    /**
     * One handler for the four views wired by the view binder; linTouxiang and linSaomiao send the
     * user to Login when there is no key, while tvTianjia and tvHistory open their screens
     * directly.
     */
    @OnClick({R.id.linTouxiang, R.id.linSaomiao, R.id.tvTianjia, R.id.tvHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linTouxiang:
                if(MyTextUtils.isEmpty(PathConfig.clientkey)){
                    Intent mIntent=new Intent(this,Login.class);
                    startActivity(mIntent);
                }else{
                    Intent mIntent=new Intent(this, PersonCenter.class);
                    startActivity(mIntent);
                }

                break;
            case R.id.linSaomiao:
                if(MyTextUtils.isEmpty(PathConfig.clientkey)){
                    Intent mIntent=new Intent(this,Login.class);
                    startActivity(mIntent);
                }else{
                    Intent intent=new Intent(this,ScanQRActivity.class);
                    // The scan screen is started for a result under request code 1.
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.tvTianjia:
                // mIntent declared in this case is assigned again in the tvHistory case, which
                // compiles because all cases share one switch scope; the earlier cases declare
                // theirs inside if/else blocks.
                Intent mIntent=new Intent(this, MyCarList.class);
                startActivity(mIntent);
                break;
            case R.id.tvHistory:
                mIntent=new Intent(this, PersonCenter.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Back is handled as press-twice-to-exit: a press more than 1500 ms after the last toast shows
     * the toast, records the time and consumes the event, while one within 1500 ms ends the
     * process. For example, toasts at 10,000 ms and a press at 11,000 ms gives 1,000, which is not
     * above 1500, so the app exits; at 12,000 ms it gives 2,000 and the toast shows again. Since
     * firstTime starts at 0, the first press always toasts.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //对返回键进行监听
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 1500) {
                    Toast.makeText(HomeV2.this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;// 更新firstTime
                    return true;



                } else {
                    System.exit(0);
                }
                // Reached only if System.exit returns; other keys go straight to the default
                // handling.
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Loads the banners for a fixed advertising place id, appends each image url in order to
     * picUrlList, then installs a new BannerAdapter. The list is appended to, not cleared, so each
     * url appears once only while this runs once per instance, which onCreate ensures.
     */
    private void getBanner() {
        String url = "http://api.service-two.example/public/v1/advertisement/read/list" + "?advertisingPlaceId=" + "903559778342576129";
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata = response.toString();

                banner = JSON.parseObject(jsondata, BannerBean.class);
                for(int i=0;i<banner.getData().size();i++){
                    picUrlList.add(banner.getData().get(i).getImgUrl());
                }


                // The adapter is set after the list is filled, so its getCount sees every url.
                rollPageView.setAdapter(new BannerAdapter());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }

        });
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * A reply containing the network-error text shows the empty placeholder rlSpace. Otherwise,
     * when the parsed status is true, the info size becomes NUM_PAGES and the pager is rebuilt,
     * with zero orders showing rlSpace and any other count showing the pager; a false status
     * changes nothing.
     */
    public void getPlateOrder() {
        String url = "https://www.service-one.example/zcw/trad/order/queryPlateOrder";

        url = MyTextUtils.urlPlusFoot(url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata = response.toString();
                if (!MyTextUtils.isEmpty(jsondata)) {
                    if (jsondata.contains("网络错误")) {
                        viewPager.setVisibility(View.GONE);
                        rlSpace.setVisibility(View.VISIBLE);
                    } else {
                       homePlatgOrderBean = JSON.parseObject(jsondata, HomePlatgOrderBean.class);
                        if(homePlatgOrderBean.isStatus()){
                            NUM_PAGES=homePlatgOrderBean.getInfo().size();
                            // NUM_PAGES must be set before this call, because the new adapter
                            // reads it through getCount.
                            initPageView();
                            if(NUM_PAGES==0){
                                viewPager.setVisibility(View.GONE);
                                rlSpace.setVisibility(View.VISIBLE);
                            }else {
                                viewPager.setVisibility(View.VISIBLE);
                                rlSpace.setVisibility(View.GONE);
                            }

                        }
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
     * Looks up view_pager again (the same view as the bound field) and gives it a fresh
     * PagerAdapter, so the latest NUM_PAGES is used instead of a count cached by the old adapter.
     */
    void initPageView(){
        // Instantiate a ViewPager and a PagerAdapter.
       ViewPager viewPager=(ViewPager)findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        ViewPager.LayoutParams layoutParams = new  ViewPager.LayoutParams();
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * 获取用户绑定小区码
     */
    private void getCommuintCode() {

        // Joins the COMMUNITY_CODE values into PathConfig.commuintCode. Each value is put in front
        // of the text so far, so codes A then B give "A," then "B,A,", and trimming the last
        // character leaves "B,A" in reverse order; an empty list yields "".
        String url = "https://www.service-one.example/zcw/userCommunity/queryList";
        url = MyTextUtils.urlPlusFoot(url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String jsondata = response.toString();
                if (!MyTextUtils.isEmpty(jsondata)) {

                    data = JSON.parseObject(jsondata,
                            new TypeReference<ArrayList<HashMap<String, String>>>(){});

                    if(data.size()>0){
                        PathConfig.commuintCode="";
                        for (HashMap<String, String> map : data){
                            PathConfig.commuintCode=map.get("COMMUNITY_CODE")+","+PathConfig.commuintCode;
                        }
                        // The list is non-empty here, so the string ends in a comma and removing
                        // its last character leaves only the joined codes.
                        PathConfig.commuintCode=PathConfig.commuintCode.substring(0,(PathConfig.commuintCode.length()-1));
                    }else{
                        PathConfig.commuintCode="";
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
     * Static nested class, so its page count comes from the static NUM_PAGES; each page is a
     * PageFragment given its position as text, such as "0" or "1".
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            return PageFragment.newInstance(position + "");
        }
    }

    /**
     * Inner class so it can read banner and picUrlList and start screens from HomeV2.this. Each
     * page inflates banner_item: a null link hides the detail icon and sets no click, while any
     * other link shows it and makes a tap open BannerWeb with the link under "url". Glide loads
     * the image and shows banner_hold until it arrives.
     */
    private class BannerAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, final int position) {

            // Inflated without a parent; the pager adapter adds the returned view to the container
            // itself.
            View convertView =  LayoutInflater.from(container.getContext()).inflate(R.layout.banner_item, null);
            ImageView ivBanner=(ImageView)convertView.findViewById(R.id.ivBanner);
            ImageView ivXQ=(ImageView)convertView.findViewById(R.id.ivXQ);
            if(banner.getData().get(position).getLink()==null){
               ivXQ.setVisibility(View.GONE);

            }else{
                ivXQ.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent=new Intent(HomeV2.this,BannerWeb.class);
                       intent.putExtra("url",banner.getData().get(position).getLink());
                       startActivity(intent);
                   }
               });
            }
            Glide
                    .with(HomeV2.this)
                    .load(picUrlList.get(position))
                    .placeholder(R.drawable.banner_hold)
                    .crossFade()
                    .into(ivBanner);
            return convertView;
        }

        @Override
        public int getCount() {
            // The count comes from picUrlList, which holds one url per entry of banner.getData().
            return picUrlList.size();
        }
    }
}
