/*
 * Finds the OrderPage activity's views by id, stores them in its fields, and forwards their clicks
 * to the activity. The back layout calls onClick() with no argument, while the six text views call
 * onClick(View) with the tapped view so the activity can tell them apart. Each clicked view is
 * also kept here so unbind can detach its listener and then drop every reference.
 */
package com.dalbenia.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class OrderPage_ViewBinding implements Unbinder {
  private OrderPage target;

  /**
   * Click-bearing views are held apart from target's fields so unbind can still reach them after
   * those fields are nulled.
   */
  private View viewLinBack;

  private View viewTvAll;

  private View viewTvOrderRoad;

  private View viewTvTodo;

  private View viewTvOrderTimerecent;

  private View viewTvOrderZhuzu;

  private View viewTvDone;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public OrderPage_ViewBinding(OrderPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public OrderPage_ViewBinding(final OrderPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when the id is absent; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one has been
    // handled, so double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // No click listener is set on rv, so no separate view field is kept for it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvOrder_road, "field 'tvOrderRoad' and method 'onClick'");
    target.tvOrderRoad = Utils.castView(view, R.id.tvOrder_road, "field 'tvOrderRoad'", TextView.class);
    viewTvOrderRoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder_timerecent, "field 'tvOrderTimerecent' and method 'onClick'");
    target.tvOrderTimerecent = Utils.castView(view, R.id.tvOrder_timerecent, "field 'tvOrderTimerecent'", TextView.class);
    viewTvOrderTimerecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder_zhuzu, "field 'tvOrderZhuzu' and method 'onClick'");
    target.tvOrderZhuzu = Utils.castView(view, R.id.tvOrder_zhuzu, "field 'tvOrderZhuzu'", TextView.class);
    viewTvOrderZhuzu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTodo, "field 'tvTodo' and method 'onClick'");
    target.tvTodo = Utils.castView(view, R.id.tvTodo, "field 'tvTodo'", TextView.class);
    viewTvTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails the check above and throws.
    this.target = null;

    target.linBack = null;
    target.rv = null;
    target.tvOrderRoad = null;
    target.tvOrderTimerecent = null;
    target.tvOrderZhuzu = null;
    target.tvAll = null;
    target.tvTodo = null;
    target.tvDone = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity; each view field is then nulled.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvOrderRoad.setOnClickListener(null);
    viewTvOrderRoad = null;
    viewTvOrderTimerecent.setOnClickListener(null);
    viewTvOrderTimerecent = null;
    viewTvOrderZhuzu.setOnClickListener(null);
    viewTvOrderZhuzu = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvTodo.setOnClickListener(null);
    viewTvTodo = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
  }
}
