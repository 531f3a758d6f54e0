/*
 * Supplies the five home-tab fragments by position, 0 to 4, each built through its newInstance
 * factory with the position as a string argument. It also records each created position in
 * Main.currentIndex. FragmentPagerAdapter calls getItem only when it does not yet hold a page's
 * fragment, so that field follows the last created page, not necessarily the visible one.
 */
package com.dalbenia.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalbenia.main.home.MainFragment;
import com.dalbenia.main.my.MyFragment;
import com.dalbenia.main.service.ServiceFragment;
import com.dalbenia.main.share.ShareFragment;
import com.dalbenia.main.tingche.TingcheFragment;

/**
 * 底部栏View适配器
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    FragmentManager fm;
    /**
     * fragment内容的类型数目
     */
    private int size;


    public MainViewPagerAdapter(FragmentManager fm, int size) {
        super(fm);
        this.fm = fm;
        this.size = size;
    }

    @Override
    public Fragment getItem(int index) {
        if (index == 0) {
            Main.currentIndex = index;
            return MainFragment.newInstance(index + "");
        } else if (index == 1) {
            Main.currentIndex = index;
            return TingcheFragment.newInstance(index + "");
        } else if (index == 2) {
            Main.currentIndex = index;
            return ShareFragment.newInstance(index + "");

        } else if (index == 3) {
            Main.currentIndex = index;
            return ServiceFragment.newInstance(index + "");
        } else if (index == 4) {
            Main.currentIndex = index;
            return MyFragment.newInstance(index + "");
        } else {
            // Positions past 4 occur only if size exceeds 5; they fall back to MyFragment without
            // updating currentIndex.
            return MyFragment.newInstance(index + "");
        }

    }

    @Override
    public int getCount() {
        // Must match the tab count in Main, which passes 5.
        return size;
    }


}
