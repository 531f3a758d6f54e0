/*
 * ButterKnife binding for ChooseLocation: the constructor finds the RecyclerView and the search
 * field by id in the given view, or in the window's decor view when none is given, and writes them
 * into the activity's fields; unbind nulls those fields and throws if called a second time.
 */
package com.dalbenia.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.xw.repo.XEditText;

public class ChooseLocation_ViewBinding implements Unbinder {
  private ChooseLocation target;

  @UiThread
  public ChooseLocation_ViewBinding(ChooseLocation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocation_ViewBinding(ChooseLocation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    ChooseLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etSearch = null;
  }
}
