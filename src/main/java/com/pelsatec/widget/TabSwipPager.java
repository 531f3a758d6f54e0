package com.pelsatec.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavan.R;

import java.util.ArrayList;

/**
 * A row of tab titles over a swipeable pager of fragments, built inside the given container.
 * A tap on a title shows its page; a swipe marks its title. All pages stay created.
 */
public class TabSwipPager {
	private FragmentActivity context;
	private FragmentManager fragmentManager;
	private LinearLayout container;
	private TextView[] tabs;
	private ViewPager viewPager;

	public TabSwipPager(FragmentActivity context, FragmentManager fragmentManager, LinearLayout container) {
		this.context = context;
		this.fragmentManager = fragmentManager;
		this.container = container;
	}

	/**
	 * Shows the fragments under the titles (same order). False when the lists are empty or of
	 * different sizes.
	 */
	public boolean setFragmentList(final ArrayList<Fragment> fragments, String[] tags) {
		if (fragments == null || tags == null || fragments.size() == 0 || fragments.size() != tags.length) {
			return false;
		}
		container.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabRow = new LinearLayout(context);
		tabs = new TextView[tags.length];
		for (int i = 0; i < tags.length; i++) {
			final int index = i;
			tabs[i] = new TextView(context);
			tabs[i].setText(tags[i]);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setPadding(0, 24, 0, 24);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		container.addView(tabRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		viewPager = new ViewPager(context);
		viewPager.setId(View.generateViewId());
		viewPager.setOffscreenPageLimit(fragments.size() - 1); // every page keeps its view
		viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(position);
			}
		});
		container.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		mark(0);
		return true;
	}

	private void mark(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(context.getResources().getColor(i == position ? R.color.colorPrimary : R.color.MountainMist));
		}
	}
}
