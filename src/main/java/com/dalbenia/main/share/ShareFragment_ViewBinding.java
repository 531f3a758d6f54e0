/*
 * Binds ShareFragment's four view fields to the inflated layout and clears them again on unbind.
 * It installs no listeners, because ShareFragment attaches its own in onCreateView.
 */
package com.dalbenia.main.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.rv = null;
    target.tvAdd = null;
  }
}
