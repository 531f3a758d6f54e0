/*
 * Connects ModifyPwd's layout to its fields. Submit clicks go to onClick() and the three inputs
 * are found by their ids; unbind clears the fields and the listener.
 */
package com.dalbenia.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ModifyPwd_ViewBinding implements Unbinder {
  private ModifyPwd target;

  private View tvSumitView;

  public ModifyPwd_ViewBinding(ModifyPwd target) {
    // Searches the window's decor view, so setContentView must have run before.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwd_ViewBinding(final ModifyPwd target, View source) {
    this.target = target;

    View view;
    // Throws if tvSumit is absent, before the inputs are looked up.
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because ModifyPwd.onClick takes no argument.
        target.onClick();
      }
    });
    target.etOrgin = Utils.findRequiredViewAsType(source, R.id.et_orgin, "field 'etOrgin'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etNew2 = Utils.findRequiredViewAsType(source, R.id.et_new2, "field 'etNew2'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPwd target = this.target;
    // A repeat unbind throws; clearing target first is what makes that detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumit = null;
    target.etOrgin = null;
    target.etNew = null;
    target.etNew2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
