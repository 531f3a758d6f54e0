package com.zaldavan.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the hub's list adapters; subclasses keep their own rows and views.
 */
public abstract class CustomAdapter extends BaseAdapter {

	public CustomAdapter(ArrayList data, Context context) {
	}
}
