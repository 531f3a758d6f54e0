/*
 * Connects AliUserInfo's layout to its fields. The constructor looks up the two inputs and the
 * submit view and routes submit clicks to onClick; unbind later clears all of it.
 */
package com.dalbenia.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class AliUserInfo_ViewBinding implements Unbinder {
  private AliUserInfo target;

  private View tvSumitView;

  public AliUserInfo_ViewBinding(AliUserInfo target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AliUserInfo_ViewBinding(final AliUserInfo target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    // Throws if the layout lacks this id, so a missing view fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AliUserInfo target = this.target;
    // A second unbind is an error; nulling target first is what marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNum = null;
    target.tvSumit = null;

    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
