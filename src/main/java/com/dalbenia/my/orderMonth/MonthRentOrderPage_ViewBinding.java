/*
 * Finds the RecyclerView with id rv under the given root and stores it in MonthRentOrderPage.rv,
 * then nulls it again on unbind. The one-argument constructor uses the window's decor view, so the
 * content view must be set first, as onCreate does before ButterKnife.bind. A second unbind throws
 * IllegalStateException.
 */
package com.dalbenia.my.orderMonth;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class MonthRentOrderPage_ViewBinding implements Unbinder {
  private MonthRentOrderPage target;

  @UiThread
  public MonthRentOrderPage_ViewBinding(MonthRentOrderPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthRentOrderPage_ViewBinding(MonthRentOrderPage target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthRentOrderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
