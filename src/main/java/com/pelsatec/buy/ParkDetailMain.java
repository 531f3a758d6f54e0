/*
 * Shows a lot's details as three swipeable tabs, with the fragments chosen from the park flag in
 * ParkDetail.instance. Private lots get ParkInfoFragment and business lots get
 * ParkInfoFragment2Business, and both also get ParkPicFragment and CommentListFragment. If
 * TabSwipPager rejects the list, the activity finishes. Any other flag leaves the tab container
 * empty.
 */
package com.pelsatec.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.LinearLayout;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.pelsatec.util.Constants;
import com.pelsatec.widget.TabSwipPager;

import java.util.ArrayList;

public class ParkDetailMain extends BaseAct {
    private String[] tags;
    private ArrayList<Fragment> fragmentsList;
    private TabSwipPager tabSwipPager;
    private LinearLayout llTabSwipPager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_list);
        getTopBar("车位详情");
        
        initView();
    }

    /**
     * 初始化tabView
     */
    private void initView() {
        ParkDetail parkDetail = ParkDetail.instance;
        // The flag must be set on ParkDetail before this activity starts, because nothing here
        // sets it.
        int flag = parkDetail.getParkFlag();
        llTabSwipPager = (LinearLayout) findViewById(R.id.llTabSwipPager);
        
        switch (flag) {
            case Constants.ParkingType_Private:
                // The titles are listed in the same order the fragments are added below.
                tags = new String[]{"详情信息", "车位分布图", "评论"};
                fragmentsList = new ArrayList<Fragment>();
                fragmentsList.add(new ParkInfoFragment());
                fragmentsList.add(new ParkPicFragment());
                fragmentsList.add(new CommentListFragment());
                tabSwipPager = new TabSwipPager(this, getSupportFragmentManager(), llTabSwipPager);
                // A false result closes the screen instead of showing it without tabs.
                boolean success = tabSwipPager.setFragmentList(fragmentsList, tags);
                if (false == success) {
                    finish();
                }
                break;
            case Constants.ParkingType_Business:
                tags = new String[]{"详情信息", "车位分布图", "评论"};
                fragmentsList = new ArrayList<Fragment>();
                // Business lots differ from private ones only in this first tab.
                fragmentsList.add(new ParkInfoFragment2Business());
                fragmentsList.add(new ParkPicFragment());
                fragmentsList.add(new CommentListFragment());
                tabSwipPager = new TabSwipPager(this, getSupportFragmentManager(), llTabSwipPager);
                boolean success_ = tabSwipPager.setFragmentList(fragmentsList, tags);
                if (false == success_) {
                    finish();
                }
                break;
            // Any other flag creates no pager, and tags and fragmentsList stay null.
            default:
                break;
        }
    }
}
