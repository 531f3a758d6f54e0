/*
 * ButterKnife binder for PickLocation's three @Bind fields: bind finds each required view by id,
 * naming the field in any error, and casts it into the target field. unbind nulls the same fields.
 */
package com.pelsatec.widget.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class PickLocation$$ViewBinder<T extends PickLocation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linPick, "field 'linPick'");
    target.linPick = finder.castView(view, R.id.linPick, "field 'linPick'");
    view = finder.findRequiredView(source, R.id.addressListView, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.addressListView, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
  }

  /**
   * After unbind, the fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.linPick = null;
    target.addressListView = null;
    target.ivClose = null;
  }
}
