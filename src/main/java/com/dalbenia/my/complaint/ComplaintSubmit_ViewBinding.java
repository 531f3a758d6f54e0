/*
 * Connects ComplaintSubmit's annotated fields to views found by id under a root view, and routes
 * clicks on rlType, iv and tvSumit to its onClick through debouncing listeners. unbind reverses
 * this by nulling the fields and removing those three listeners; it may run only once per binding.
 */
package com.dalbenia.my.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ComplaintSubmit_ViewBinding implements Unbinder {
  private ComplaintSubmit target;

  private View rlTypeClickable;
  private View ivClickable;
  private View tvSumitClickable;

  public ComplaintSubmit_ViewBinding(ComplaintSubmit target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintSubmit_ViewBinding(final ComplaintSubmit target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, naming the field in the message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlType, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    // The clickable view is kept so that unbind can remove its listener later.
    rlTypeClickable = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintSubmit target = this.target;
    // A second call to unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvType = null;
    target.rlType = null;
    target.etContent = null;
    target.iv = null;
    target.tvSumit = null;

    rlTypeClickable.setOnClickListener(null);
    rlTypeClickable = null;
    ivClickable.setOnClickListener(null);
    ivClickable = null;
    tvSumitClickable.setOnClickListener(null);
    tvSumitClickable = null;
  }
}
