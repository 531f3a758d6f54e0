/*
 * An image view that forwards taps to one no-argument ClickListener, so callers never receive the
 * View.
 */
package com.pelsatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An image tile that tells its ClickListener when it is tapped.
 */
public class ClickImageView extends ImageView {

	public interface ClickListener {
		void onClick();
	}

	public ClickImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClickListener(final ClickListener listener) {
		// Replaces any earlier click listener, so only the listener from the latest call is
		// notified, once per tap.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick();
			}
		});
	}
}
