/*
 * Binds the search field and the RecyclerView of ParkingNumberList into the activity's fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. Neither view gets a listener, and a second unbind throws.
 */
package com.dalbenia.share.add01;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.xw.repo.XEditText;

public class ParkingNumberList_ViewBinding implements Unbinder {
  private ParkingNumberList target;

  public ParkingNumberList_ViewBinding(ParkingNumberList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingNumberList_ViewBinding(ParkingNumberList target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", XEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParkingNumberList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rv = null;
  }
}
