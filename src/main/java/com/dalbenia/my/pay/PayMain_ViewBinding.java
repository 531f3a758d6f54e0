/*
 * Connects PayMain's view fields and click handling to the inflated layout. The constructor looks
 * up each required view by id, casts it to the field's type, and routes clicks on tvSumit, rlye
 * and rlwc to PayMain.onClick through a debouncing listener. unbind reverses this by nulling those
 * fields and removing the listeners, and it can succeed only once.
 */
package com.dalbenia.my.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class PayMain_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and its null value marks the bindings as cleared.
   */
  private PayMain target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View tvSumitView;
  private View rlyeView;
  private View rlwcView;

  public PayMain_ViewBinding(PayMain target) {
    // Searches from the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayMain_ViewBinding(final PayMain target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type fails with an error that names the field through the
    // description string.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'tvParkingType'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShoudPay = Utils.findRequiredViewAsType(source, R.id.tvShoudPay, "field 'tvShoudPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvye = Utils.findRequiredViewAsType(source, R.id.tvye, "field 'tvye'", TextView.class);
    target.ivye = Utils.findRequiredViewAsType(source, R.id.ivye, "field 'ivye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlye, "field 'rlye' and method 'onClick'");
    target.rlye = Utils.castView(view, R.id.rlye, "field 'rlye'", RelativeLayout.class);
    rlyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivwc = Utils.findRequiredViewAsType(source, R.id.ivwc, "field 'ivwc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlwc, "field 'rlwc' and method 'onClick'");
    target.rlwc = Utils.castView(view, R.id.rlwc, "field 'rlwc'", RelativeLayout.class);
    rlwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMain target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvParkingType = null;
    target.tvPlate = null;
    target.tvMoney = null;
    target.tvShoudPay = null;
    target.tvSumit = null;
    target.tvye = null;
    target.ivye = null;
    target.rlye = null;
    target.ivwc = null;
    target.rlwc = null;

    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
    rlyeView.setOnClickListener(null);
    rlyeView = null;
    rlwcView.setOnClickListener(null);
    rlwcView = null;
  }
}
