/*
 * Connects FindPwd's layout to its fields. Taps on both the code button and submit go to the
 * single onClick(View), which tells them apart by view id; unbind undoes it all.
 */
package com.dalbenia.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class FindPwd_ViewBinding implements Unbinder {
  private FindPwd target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listener after those
   * fields are nulled.
   */
  private View tvYzmView;

  private View tvSumitView;

  public FindPwd_ViewBinding(FindPwd target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwd_ViewBinding(final FindPwd target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etYZ = Utils.findRequiredViewAsType(source, R.id.etYZ, "field 'etYZ'", EditText.class);
    // Throws if tvYzm is missing from the layout; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tvYzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = Utils.castView(view, R.id.tvYzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, since onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.etpwd = Utils.findRequiredViewAsType(source, R.id.etpwd, "field 'etpwd'", EditText.class);
    target.etpwd2 = Utils.findRequiredViewAsType(source, R.id.etpwd2, "field 'etpwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwd target = this.target;
    // Calling unbind twice throws; target is nulled before the fields so the check catches
    // repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etYZ = null;
    target.tvYzm = null;
    target.etpwd = null;
    target.etpwd2 = null;
    target.tvSumit = null;

    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
