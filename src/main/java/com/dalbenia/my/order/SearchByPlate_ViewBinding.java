/*
 * Connects the SearchByPlate layout views to the activity's fields and routes taps on the submit
 * view to its onClick, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the search root, and each lookup throws if a required id is absent.
 */
package com.dalbenia.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.kongzue.stacklabelview.StackLabel;

public class SearchByPlate_ViewBinding implements Unbinder {
  private SearchByPlate target;

  private View tvSumitView;

  public SearchByPlate_ViewBinding(SearchByPlate target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchByPlate_ViewBinding(final SearchByPlate target, View source) {
    this.target = target;

    target.linTOP = Utils.findRequiredViewAsType(source, R.id.linTOP, "field 'linTOP'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    // Kept so unbind can detach the click listener after the target reference is cleared.
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
  }

  @Override
  public void unbind() {
    SearchByPlate target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTOP = null;
    target.tvSumit = null;
    target.stackLabelView = null;

    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
