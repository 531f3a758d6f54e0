/*
 * Finds the RecyclerView with id rv in the given root and stores it in PaymentPages.rv. unbind
 * clears that field and can run only once: a second call finds target already null and throws.
 */
package com.dalbenia.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class PaymentPages_ViewBinding implements Unbinder {
  private PaymentPages target;

  @UiThread
  public PaymentPages_ViewBinding(PaymentPages target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPages_ViewBinding(PaymentPages target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
