/*
 * Generated ButterKnife binder that puts the view with id listview into ParkPicFragment.listview
 * on bind and sets that field back to null on unbind.
 */
package com.pelsatec.buy;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class ParkPicFragment$$ViewBinder<T extends ParkPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in onDestroyView, so the fragment keeps no reference to a
    // destroyed list.
    target.listview = null;
  }
}
