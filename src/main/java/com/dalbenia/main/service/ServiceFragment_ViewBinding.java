/*
 * Connects a ServiceFragment to its inflated layout. The constructor looks up each required view
 * and stores it in the fragment's field; for the eleven rows it also keeps its own reference and
 * installs a click listener that forwards to ServiceFragment.onClick. unbind reverses that work:
 * it nulls the fragment's fields, removes each listener and drops the kept references.
 * Construction happens once per inflated view and unbind once before that view is discarded, since
 * a second unbind throws.
 */
package com.dalbenia.main.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ServiceFragment target;

  /**
   * Kept copies of the eleven row views, held here so unbind can remove their listeners even after
   * the fragment's own fields have been nulled.
   */
  private View linMyplateView;
  private View linShareView;
  private View linMonthView;
  private View linSideView;
  private View linRentView;
  private View linSellView;
  private View linXQRZView;
  private View linWYJFView;
  private View linYZCXFView;
  private View linSQJYView;
  private View linXQGGView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type, so a layout change fails at bind time
    // rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each row follows the same four steps: find the view, cast it into the fragment's field,
    // remember it locally, then attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.linMyplate, "field 'linMyplate' and method 'onClick'");
    target.linMyplate = Utils.castView(view, R.id.linMyplate, "field 'linMyplate'", LinearLayout.class);
    linMyplateView = view;
    // DebouncingOnClickListener lets only the first of several clicks arriving in quick succession
    // reach doClick, so a double tap on a row does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linShare, "field 'linShare' and method 'onClick'");
    target.linShare = Utils.castView(view, R.id.linShare, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMonth, "field 'linMonth' and method 'onClick'");
    target.linMonth = Utils.castView(view, R.id.linMonth, "field 'linMonth'", LinearLayout.class);
    linMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSide, "field 'linSide' and method 'onClick'");
    target.linSide = Utils.castView(view, R.id.linSide, "field 'linSide'", LinearLayout.class);
    linSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRent, "field 'linRent' and method 'onClick'");
    target.linRent = Utils.castView(view, R.id.linRent, "field 'linRent'", LinearLayout.class);
    linRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSell, "field 'linSell' and method 'onClick'");
    target.linSell = Utils.castView(view, R.id.linSell, "field 'linSell'", LinearLayout.class);
    linSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linXQRZ, "field 'linXQRZ' and method 'onClick'");
    target.linXQRZ = Utils.castView(view, R.id.linXQRZ, "field 'linXQRZ'", LinearLayout.class);
    linXQRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWYJF, "field 'linWYJF' and method 'onClick'");
    target.linWYJF = Utils.castView(view, R.id.linWYJF, "field 'linWYJF'", LinearLayout.class);
    linWYJFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linYZCXF, "field 'linYZCXF' and method 'onClick'");
    target.linYZCXF = Utils.castView(view, R.id.linYZCXF, "field 'linYZCXF'", LinearLayout.class);
    linYZCXFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSQJY, "field 'linSQJY' and method 'onClick'");
    target.linSQJY = Utils.castView(view, R.id.linSQJY, "field 'linSQJY'", LinearLayout.class);
    linSQJYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linXQGG, "field 'linXQGG' and method 'onClick'");
    target.linXQGG = Utils.castView(view, R.id.linXQGG, "field 'linXQGG'", LinearLayout.class);
    linXQGGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // Guard for a repeated call: the first unbind nulls target, so a second one lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.toolbar = null;
    target.title = null;
    target.linMyplate = null;
    target.linShare = null;
    target.linMonth = null;
    target.linSide = null;
    target.linRent = null;
    target.linSell = null;
    target.linXQRZ = null;
    target.linWYJF = null;
    target.linYZCXF = null;
    target.linSQJY = null;
    target.linXQGG = null;

    // Each listener is an anonymous class that holds the fragment, so it is removed before the
    // kept view reference is dropped; these lines use the kept copies, so nulling the fragment's
    // fields above does not affect them.
    linMyplateView.setOnClickListener(null);
    linMyplateView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
    linMonthView.setOnClickListener(null);
    linMonthView = null;
    linSideView.setOnClickListener(null);
    linSideView = null;
    linRentView.setOnClickListener(null);
    linRentView = null;
    linSellView.setOnClickListener(null);
    linSellView = null;
    linXQRZView.setOnClickListener(null);
    linXQRZView = null;
    linWYJFView.setOnClickListener(null);
    linWYJFView = null;
    linYZCXFView.setOnClickListener(null);
    linYZCXFView = null;
    linSQJYView.setOnClickListener(null);
    linSQJYView = null;
    linXQGGView.setOnClickListener(null);
    linXQGGView = null;
  }
}
