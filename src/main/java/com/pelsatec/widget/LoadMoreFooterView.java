package com.pelsatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The load-more footer of an IRecyclerView: hidden (GONE) until a load starts (LOADING).
 * More may be loaded only while no load is running.
 */
public class LoadMoreFooterView extends TextView {

	public enum Status {
		GONE, LOADING
	}

	private Status status = Status.GONE;

	public LoadMoreFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStatus(Status.GONE);
	}

	public boolean canLoadMore() {
		return status == Status.GONE;
	}

	public void setStatus(Status status) {
		this.status = status;
		setVisibility(status == Status.LOADING ? VISIBLE : GONE);
	}
}
