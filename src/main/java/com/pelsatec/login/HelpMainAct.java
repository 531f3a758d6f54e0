/*
 * Shows a three-page swipeable welcome guide. onCreate inflates the same page layout three times,
 * gives each page its own background picture and highlights the matching one of three indicator
 * dots, then hands the list of pages to a ViewPager through the inner adapter. Only the third page
 * shows the button. Tapping it finishes the activity, and first opens HomeV2 unless the launching
 * intent carried an extra "f" equal to "f". An exception during setup is caught and logged, so the
 * screen keeps whatever was set before the failure.
 */
package com.pelsatec.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zaldavan.R;

import java.util.ArrayList;

/**
 * 欢迎界面
 */

public class HelpMainAct extends Activity implements View.OnClickListener {
	/**
	 * Root inflated separately from the content layout; it holds the pager and becomes the
	 * displayed content once the pages are built.
	 */
	private ViewGroup main;
	private ViewPager viewPager;
	/**
	 * Pages in display order; the adapter indexes this list by pager position, so the page count
	 * is its size, three.
	 */
	private ArrayList<View> pageViews;
	private LayoutInflater inflater;

	/**
	 * These view fields are reassigned for every page, so after onCreate they point at the third
	 * page's views.
	 */
	private ImageView ivImage;
	private ImageView ivImageFlag1;
	private ImageView ivImageFlag2;
	private ImageView ivImageFlag3;
	private ImageView ivImageBtn;
	/**
	 * Set in onCreate from the launching intent and read in onClick; true means the button only
	 * finishes this screen.
	 */
	private boolean skipHome = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// This content is replaced below by main, so only the pager found in main is ever
			// displayed and driven.
			setContentView(R.layout.helpermain);

			inflater = getLayoutInflater();
			pageViews = new ArrayList<View>();

			main = (ViewGroup)inflater.inflate(R.layout.helpermain, null);
			View vhelper1 = inflater.inflate(R.layout.helper, null);
			ivImage = (ImageView)vhelper1.findViewById(R.id.ivImage);
			ivImageFlag1 = (ImageView)vhelper1.findViewById(R.id.ivImageFlag1);
			ivImageFlag2 = (ImageView)vhelper1.findViewById(R.id.ivImageFlag2);
			ivImageFlag3 = (ImageView)vhelper1.findViewById(R.id.ivImageFlag3);
			ivImageBtn = (ImageView)vhelper1.findViewById(R.id.ivImageBtn);

			ivImage.setBackgroundResource(R.drawable.wel_01);
			ivImageFlag1.setBackgroundResource(R.drawable.help_flag_focused);
			ivImageFlag2.setBackgroundResource(R.drawable.help_flag);
			ivImageFlag3.setBackgroundResource(R.drawable.help_flag);
			// The button stays hidden on the first two pages.
			ivImageBtn.setVisibility(View.INVISIBLE);
			pageViews.add(vhelper1);

			View vhelper2 = inflater.inflate(R.layout.helper, null);
			ivImage = (ImageView)vhelper2.findViewById(R.id.ivImage);
			ivImageFlag1 = (ImageView)vhelper2.findViewById(R.id.ivImageFlag1);
			ivImageFlag2 = (ImageView)vhelper2.findViewById(R.id.ivImageFlag2);
			ivImageFlag3 = (ImageView)vhelper2.findViewById(R.id.ivImageFlag3);
			ivImageBtn = (ImageView)vhelper2.findViewById(R.id.ivImageBtn);

			ivImage.setBackgroundResource(R.drawable.wel_02);
			ivImageFlag1.setBackgroundResource(R.drawable.help_flag);
			ivImageFlag2.setBackgroundResource(R.drawable.help_flag_focused);
			ivImageFlag3.setBackgroundResource(R.drawable.help_flag);
			ivImageBtn.setVisibility(View.INVISIBLE);
			pageViews.add(vhelper2);

			View vhelper3 = inflater.inflate(R.layout.helper, null);
			ivImage = (ImageView)vhelper3.findViewById(R.id.ivImage);
			ivImageFlag1 = (ImageView)vhelper3.findViewById(R.id.ivImageFlag1);
			ivImageFlag2 = (ImageView)vhelper3.findViewById(R.id.ivImageFlag2);
			ivImageFlag3 = (ImageView)vhelper3.findViewById(R.id.ivImageFlag3);
			ivImageBtn = (ImageView)vhelper3.findViewById(R.id.ivImageBtn);

			ivImage.setBackgroundResource(R.drawable.wel_03);
			ivImageFlag1.setBackgroundResource(R.drawable.help_flag);
			ivImageFlag2.setBackgroundResource(R.drawable.help_flag);
			ivImageFlag3.setBackgroundResource(R.drawable.help_flag_focused);
			// Only the third page's button gets a listener; onClick also checks the id, so other
			// views do nothing.
			ivImageBtn.setOnClickListener(this);
			ivImageBtn.setVisibility(View.VISIBLE);
			pageViews.add(vhelper3);

			viewPager = (ViewPager)main.findViewById(R.id.helperviewpager);

			setContentView(main);

			Intent intent = getIntent();
			if (intent != null) {
				// The null check guards the equals call; an absent extra leaves skipHome false.
				String temp = intent.getStringExtra("f");
				if (temp != null && intent.getStringExtra("f").equals("f")) {
					skipHome = true;
				}
			}

			// The adapter is attached only after all three pages are in pageViews, because it
			// reads the list on demand.
			viewPager.setAdapter(new GuidePageAdapter());
			// Every callback of this listener is empty; the dots need no update because each page
			// carries its own.
			viewPager.setOnPageChangeListener(new GuidePageChangeListener());

		} catch (Exception ex) {
			Log.i("MyLog", ex.getMessage());
		}
	}

	@Override
	public void onClick(View arg0) {
		// The id check restricts the action to the guide button.
		int id = arg0.getId();
		if (id == R.id.ivImageBtn) {
			if (!skipHome) {
				Intent homev2 = new Intent(this, HomeV2.class);
				startActivity(homev2);
			}
			finish();
		}

	}

	/**
	 * Serves views built in advance instead of creating them: instantiateItem adds the stored view
	 * to the pager and returns that same view as the page key, isViewFromObject compares by
	 * identity, and destroyItem removes it. Pages therefore keep their state when revisited.
	 */
	class GuidePageAdapter extends PagerAdapter {

		// 显示的个数
		@Override
		public int getCount() {
			return pageViews.size();
		}

		// 判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// The default result means existing pages are never rebuilt when the data set is
			// reported changed.
			return super.getItemPosition(object);
		}

		// 销毁Item
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(pageViews.get(position));
		}

		// 实例化Item
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager)container).addView(pageViews.get(position));

			return pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No state is saved, so there is nothing for restoreState to restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {

		}

	}

}
