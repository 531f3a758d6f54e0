/*
 * Full-screen picture pager. onCreate reads the URL list and start index from the intent, then
 * gives the ViewPager an adapter that makes one ImageView per page and loads it with Glide.
 */
package com.zaldavan.photo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaldavan.R;

import java.util.ArrayList;

/**
 * Full-screen pictures: extras image_urls (ArrayList<String>), shown from image_index on.
 */
public class ImagePagerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_pager);
		final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
		int index = getIntent().getIntExtra("image_index", 0);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so an identity
				// check matches a view to its page.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(ImagePagerActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages the pager drops are removed from the container, so only the pages it keeps
				// stay as views.
				container.removeView((View) object);
			}
		});
		// Index 0 is used when image_index is absent.
		pager.setCurrentItem(index);
	}
}
