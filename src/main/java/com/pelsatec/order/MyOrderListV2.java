/*
 * Shows a car owner's rental orders in four tabs backed by a view pager. Each resume rebuilds the
 * pager and fetches the whole order list. The reply is stored in the static CarownerList, which
 * the tab fragments read and filter by status. After a fetch, the static resetData of each tab
 * fragment currently held by the fragment manager is called so it refilters and redraws. This
 * refresh only happens after onCreate has bound the views, because initViewPage and the listeners
 * use them.
 */
package com.pelsatec.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.utils.MyTextUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderListV2 extends BaseAct {
    /**
     * Shared across the four tab fragments, which read it in their resetData. A successful fetch
     * replaces the whole list rather than changing it in place.
     */
    public static ArrayList<HashMap<String, String>> CarownerList = new ArrayList<>();

    @Bind(android.R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_list_v2);
        // Must follow setContentView so the generated binder can find tabs and viewPager in the
        // inflated layout.
        ButterKnife.bind(this);

        getTopBar("租用订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pager and the data are both redone on every resume, so the lists are fresh each time
        // the activity returns to the foreground.
        initViewPage();
        resetData();
    }

    void initViewPage() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 map to the four tabs; the default case only repeats the
                // all-orders fragment, since getCount limits positions to four.
                Fragment fragment;
                switch (position) {
                    case 0:
                        fragment = new CarOwnerOrderFragment();
                        break;
                    case 1:
                        fragment = new NoPayFragment();
                        break;
                    case 2:
                        fragment = new NoUseFragment();
                        break;
                    case 3:
                        fragment = new NoPingjiaFragment();
                        break;
                    default:
                        fragment = new CarOwnerOrderFragment();
                        break;
                }

                return fragment;

            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title defaults to the all-orders label, and each position from 0 to 3 gets
                // its own tab text.
                String title = "全部";
                switch (position) {
                    case 0:
                        title = "全部";
                        break;
                    case 1:
                        title = "待支付";
                        break;
                    case 2:
                        title = "待结算";
                        break;
                    case 3:
                        title = "已完成";
                        break;
                }

                return title;
            }


        });
        // Runs after the adapter is set, so the tabs are created from getPageTitle.
        tabs.setupWithViewPager(viewPager);
    }

    // 重新加载数据
    public void resetData() {
        // Both listeners dismiss this dialog, so it closes whether or not the request succeeds.
        showDialog();
        String url = "http://www.parking-app.example/zcw/trad/order/carowner/list";
        url = MyTextUtils.urlPlusFoot(url);

        // A StringRequest built with only a URL is a GET, and the body arrives as raw text.
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismissDialog();
                String jsondata = response.toString();
                // An empty body leaves CarownerList and the fragments as they were.
                if (!MyTextUtils.isEmpty(jsondata)) {
                    // Expects a JSON array of flat string maps; the fragments later filter these
                    // rows on CODE_ORDER_STATUS.
                    CarownerList = JSON.parseObject(jsondata, new TypeReference<ArrayList<HashMap<String, String>>>() {
                    });
                    viewPager.setVisibility(View.VISIBLE);
                    // A fragment is detected by searching the fragment list's text for its class
                    // name. Each static resetData is called only when that fragment exists,
                    // because it works on static views that are set in onCreateView.
                    if (getSupportFragmentManager().getFragments().toString().contains("CarOwnerOrderFragment")) {
                        CarOwnerOrderFragment.resetData();
                        Logger.e("执行全部更新");
                    }
                    if (getSupportFragmentManager().getFragments().toString().contains("NoPayFragment")) {
                        NoPayFragment.resetData();
                        Logger.e("执行待支付更新");
                    }
                    if (getSupportFragmentManager().getFragments().toString().contains("NoUseFragment")) {
                        NoUseFragment.resetData();
                        Logger.e("执行待结算更新");
                    }
                    if (getSupportFragmentManager().getFragments().toString().contains("NoPingjiaFragment")) {
                        NoPingjiaFragment.resetData();
                        Logger.e("执行待评价更新");
                    }

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed, and the previous CarownerList stays in
                // place.
                dismissDialog();

            }
        });

        ApplicationController.getInstance().addToRequestQueue(stringRequest);

    }


}
