/*
 * Connects ComplaintList's rv, tv01 and tv02 fields to the views in its layout. Taps on both tabs
 * go to ComplaintList.onClick through a debouncing listener, which ignores taps that come in quick
 * succession. The two tab views are also kept here so that unbind can remove their listeners as
 * well as clear the fields; unbind may run only once.
 */
package com.dalbenia.my.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ComplaintList_ViewBinding implements Unbinder {
  private ComplaintList target;

  private View tv01View;
  private View tv02View;

  public ComplaintList_ViewBinding(ComplaintList target) {
    // The activity must already have called setContentView, as ComplaintList.onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintList_ViewBinding(final ComplaintList target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv01, "field 'tv01' and method 'onClick'");
    target.tv01 = Utils.castView(view, R.id.tv01, "field 'tv01'", TextView.class);
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv02, "field 'tv02' and method 'onClick'");
    target.tv02 = Utils.castView(view, R.id.tv02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintList target = this.target;
    // A second unbind fails, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv01 = null;
    target.tv02 = null;

    // Removing the listeners stops a late tap from calling onClick on an activity whose view
    // fields are already null.
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
  }
}
