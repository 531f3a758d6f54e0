/*
 * Connects MonthRentList's view fields to the views under a root view and routes clicks on tv01,
 * tv02, tv03 and rlSearch to its onClick. tvLocation and rv are bound without a listener, and rv
 * is looked up by the recyclerView id. unbind clears every field and detaches all four listeners.
 */
package com.dalbenia.tingche;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class MonthRentList_ViewBinding implements Unbinder {
  private MonthRentList target;

  /**
   * Held only so that unbind can detach the listeners from these views.
   */
  private View tv01ClickView;
  private View tv02ClickView;
  private View tv03ClickView;
  private View rlSearchClickView;

  public MonthRentList_ViewBinding(MonthRentList target) {
    // Roots the lookup at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MonthRentList_ViewBinding(final MonthRentList target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the field description if the id is missing or has the
    // wrong type, so the layout must hold all six ids.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv01, "field 'tv01' and method 'onClick'");
    target.tv01 = Utils.castView(view, R.id.tv01, "field 'tv01'", TextView.class);
    tv01ClickView = view;
    // A debouncing listener drops rapid repeat taps before forwarding to onClick, which dispatches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv02, "field 'tv02' and method 'onClick'");
    target.tv02 = Utils.castView(view, R.id.tv02, "field 'tv02'", TextView.class);
    tv02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv03, "field 'tv03' and method 'onClick'");
    target.tv03 = Utils.castView(view, R.id.tv03, "field 'tv03'", TextView.class);
    tv03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    rlSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthRentList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tvLocation = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.rv = null;
    target.rlSearch = null;

    // Detaching the listeners removes the references these views hold to the activity through the
    // callbacks.
    tv01ClickView.setOnClickListener(null);
    tv01ClickView = null;
    tv02ClickView.setOnClickListener(null);
    tv02ClickView = null;
    tv03ClickView.setOnClickListener(null);
    tv03ClickView = null;
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
  }
}
