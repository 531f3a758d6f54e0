/*
 * Attaches PlateList's views for ButterKnife.bind. linBack and tvAdd get debounced listeners that
 * pass the tapped view to onClick, which switches on its id, while rv is only looked up and cast.
 * unbind throws if it has already run, then clears the three fields and removes both listeners.
 */
package com.dalbenia.my.plate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class PlateList_ViewBinding implements Unbinder {
  private PlateList target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after target's fields are
   * nulled.
   */
  private View linBackView;

  private View tvAddView;

  public PlateList_ViewBinding(PlateList target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlateList_ViewBinding(final PlateList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Debouncing drops a tap arriving before the main thread runs the re-enable posted by the
    // previous tap, so a double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv has no tap handler, so no view is saved for it and unbind only nulls the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlateList target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvAdd = null;
    target.rv = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
