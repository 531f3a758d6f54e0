/*
 * Binds TimeRentList's rv field to the view with id recyclerView, which must exist in the given
 * view tree. unbind clears that field, and a second unbind throws.
 */
package com.dalbenia.tingche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class TimeRentList_ViewBinding implements Unbinder {
  private TimeRentList target;

  @UiThread
  public TimeRentList_ViewBinding(TimeRentList target) {
    // The activity's decor view serves as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeRentList_ViewBinding(TimeRentList target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeRentList target = this.target;
    // Nulling target first makes any later unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
