/*
 * Hosts the app's five-tab home screen: a bottom navigation bar built from SpecialTab items is
 * bound to a ViewPager whose pages come from MainViewPagerAdapter. Each time the activity resumes,
 * it posts the token stored in Hawk to two endpoints. It caches the returned user profile and a
 * comma-joined plate list back into Hawk, and registers the user id as the push alias. The back
 * key is kept from the default activity handling.
 */
package com.dalbenia.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.component.bottomNav.SpecialTab;
import com.simascaffold.component.bottomNav.SpecialTabRound;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.share.add01.YeZhuPlateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class Main extends BaseActivity {

    /**
     * Written by MainViewPagerAdapter with the index of each page fragment it creates.
     */
    static int currentIndex;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_home);
        PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);
        // Tab order here must match the adapter's index order (0 payment, 1 parking, 2 sharing, 3
        // service, 4 mine), because setupWithViewPager pairs tabs and pages by position.
        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.mipmap.home_jf, R.mipmap.home_jf_s, "缴费"))
                .addItem(newItem(R.mipmap.home_paring, R.mipmap.home_paring_s, "停车"))
                .addItem(newItem(R.mipmap.home_share, R.mipmap.home_share_s, "共享"))
                .addItem(newItem(R.mipmap.home_service, R.mipmap.home_fw, "服务"))
                .addItem(newItem(R.mipmap.home_use, R.mipmap.home_use_s, "我的"))
                .build();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps up to three pages on either side of the current one alive, so with five pages only
        // an end tab can leave the opposite end page outside the limit.
        viewPager.setOffscreenPageLimit(3);
        // The count 5 must equal the number of tabs added above.
        viewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), 5));
        navigationController.setupWithViewPager(viewPager);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the cached profile and plates refresh
        // whenever the user comes back here.
        getUserInfo();
        getPlates();
    }

    private void getPlates() {
        Map<String, String> parms = new HashMap<>();
        // Expects a token already saved under "token" in Hawk; the cast assumes it was stored as a
        // String.
        parms.put("access_token", (String) Hawk.get("token"));

        OkGo.<String>post(API.apiCarPlate)
                .tag(this)
                .params(parms)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YeZhuPlateBean resBean = JSON.parseObject(response.body(), YeZhuPlateBean.class);
                        // Any other code leaves the previously cached plates untouched.
                        if (resBean.getHttpCode().equals("200")) {
                            ArrayList<YeZhuPlateBean.DataBean.RecordsBean> plates = (ArrayList<YeZhuPlateBean.DataBean.RecordsBean>) resBean.getData().getRecords();
                            // Two records "A1" and "B2" build "A1,B2,", and the trailing comma is
                            // cut before storing, giving "A1,B2".
                            String plateStr="";
                            for (YeZhuPlateBean.DataBean.RecordsBean bean:plates){
                                plateStr=plateStr+bean.getPlateNumber()+",";
                            }
                            // The old value is removed before the empty check, so a reply with no
                            // plates leaves no "plates" key rather than a stale list.
                            if (Hawk.contains("plates")){
                                Hawk.delete("plates");
                            }
                            if(MyTextUtils.isEmpty(plateStr)){
                                return;
                            }
                            Hawk.put("plates",plateStr.substring(0,plateStr.length()-1));
                        }
                    }
                });

    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        // Selected tabs show the checked drawable with the theme primary text color; unselected
        // tabs show gray text.
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(getResources().getColor(R.color.colorPrimary));
        return mainTab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        // Round variant of newItem with a fixed ARGB checked text color instead of the theme
        // primary.
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff009688);
        return mainTab;
    }



    //获取个人信息
    void getUserInfo() {


        Map<String, String> parms = new HashMap<>();
        parms.put("access_token", (String) Hawk.get("token"));
        // Tagged with the activity, like the plate request, so both can be cancelled by that tag.
        OkGo.<String>post(API.apiUserInfo)
                .tag(this)
                .params(parms)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean resBean = JSON.parseObject(response.body(), UserInfoBean.class);
                        // A reply without user data (e.g. an expired token) keeps the cached
                        // "userInfo".
                        if (resBean == null || resBean.getData() == null) {
                            return;
                        }
                        Hawk.put("userInfo", resBean);
                        // The alias is the user id as text; the sequence number 1 identifies this
                        // request in JPush's result callback.
                        JPushInterface.setAlias(Main.this, 1, resBean.getData().getId().toString());
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the handling Activity.onKeyDown gives
            // the back key.
            return false;
        }else{
            //其他按键交给系统处理
            return super.onKeyDown(keyCode, event);
        }
    }
}
