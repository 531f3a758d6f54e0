/*
 * Finds the RecyclerView with id rv under the given root and stores it in RoadOrderPage.rv. The
 * one-argument form searches the window's decor view, so the content view must be set first.
 * unbind clears the field and throws on a second call.
 */
package com.dalbenia.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class RoadOrderPage_ViewBinding implements Unbinder {
  private RoadOrderPage target;

  public RoadOrderPage_ViewBinding(RoadOrderPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoadOrderPage_ViewBinding(RoadOrderPage target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoadOrderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
