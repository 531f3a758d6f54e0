/*
 * Builds the roadside parking order screen as a swipeable tab pager over four order-list
 * fragments. The tags array gives one title per fragment, matched by index.
 */
package com.pelsatec.road;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.LinearLayout;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.pelsatec.widget.TabSwipPager;

import java.util.ArrayList;

public class RoadListMain extends BaseAct{
    private String[] tags;
    private ArrayList<Fragment> fragmentsList;
    private TabSwipPager tabSwipPager;
    private LinearLayout llTabSwipPager;
    public static String plate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_in, R.anim.hold);
        setContentView(R.layout.my_order_list);
        getTopBar("路边停车订单");
        initView();
    }

    private void initView() {
        llTabSwipPager = (LinearLayout) findViewById(R.id.llTabSwipPager);
        // Titles pair with fragments by position, so reordering one list means reordering the
        // other.
        tags = new String[] { "全部" , "已缴", "未缴", "挂账"};
        fragmentsList = new ArrayList<Fragment>();
        fragmentsList.add(new AllListFragment());
        fragmentsList.add(new PayedListFragment());
        fragmentsList.add(new NoPayListFragment());
        fragmentsList.add(new RunListFragment());

        tabSwipPager = new TabSwipPager(this, getSupportFragmentManager(), llTabSwipPager);
        // If the pager rejects the fragments and titles, the activity finishes instead of staying
        // open without tabs.
        if (!tabSwipPager.setFragmentList(fragmentsList, tags)) {

            finish();
        }
    }


}
