/*
 * Bottom popup with two picture choices and a cancel button. The caller's single listener receives
 * clicks of both choice buttons and tells them apart by view id; cancel dismisses the popup
 * itself.
 */
package com.zaldavan.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zaldavan.R;

/**
 * Bottom popup offering 拍照 (R.id.btn_take_photo) and 从相册选择 (R.id.btn_pick_photo); both go to
 * the caller's listener, 取消 closes it.
 */
public class SelectPicPop extends PopupWindow {

	public SelectPicPop(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		View view = context.getLayoutInflater().inflate(R.layout.select_pic_pop, null);
		((Button) view.findViewById(R.id.btn_take_photo)).setOnClickListener(itemsOnClick);
		((Button) view.findViewById(R.id.btn_pick_photo)).setOnClickListener(itemsOnClick);
		((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable plus a non-null background let the back key and outside touches close the
		// popup; the color is translucent black.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}
}
