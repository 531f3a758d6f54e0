/*
 * Binds Add04's tvSumit field to its view and routes taps on it to Add04.onClick through a
 * debouncing listener. unbind clears the field, detaches the listener and drops its own
 * references. A second call throws IllegalStateException because target is already null.
 */
package com.dalbenia.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class Add04_ViewBinding implements Unbinder {
  private Add04 target;

  private View tvSumitView;

  @UiThread
  public Add04_ViewBinding(Add04 target) {
    // Uses the activity's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add04_ViewBinding(final Add04 target, View source) {
    this.target = target;

    View view;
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
  @CallSuper
  public void unbind() {
    Add04 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumit = null;

    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
