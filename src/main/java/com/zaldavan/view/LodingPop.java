/*
 * A full-width popup showing a looping frame animation from the loading layout. The constructor
 * does all the work: it inflates the layout, starts the image's background animation, then sets
 * the window's content, size, animation style and an empty background drawable.
 */
package com.zaldavan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zaldavan.R;

public class LodingPop extends PopupWindow {
	Context context;
	private View contentView;
	ImageView loading;
	public LodingPop(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.loading, null);
		loading = (ImageView) contentView.findViewById(R.id.loading);
		// The background of R.id.loading must be an AnimationDrawable or this cast throws;
		// setOneShot(false) keeps it cycling until it is stopped.
		AnimationDrawable animation=(AnimationDrawable) loading.getBackground();
		animation.setOneShot(false);
		if(animation.isRunning()){
			animation.stop();
		}
		animation.start();
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体动画
		setAnimationStyle(R.style.commondialog);
		ColorDrawable dw = new ColorDrawable(); // 背景色
		this.setBackgroundDrawable(dw);
	}

	
}
