/*
 * Connects ChooseCommunity's view fields to the views under a root view and sends clicks on tvOpen
 * and tvNear to its onClick. unbind undoes every assignment and detaches both listeners.
 */
package com.dalbenia.share.chooseCommunity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.xw.repo.XEditText;

public class ChooseCommunity_ViewBinding implements Unbinder {
  private ChooseCommunity target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View tvOpenClickView;
  private View tvNearClickView;

  public ChooseCommunity_ViewBinding(ChooseCommunity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCommunity_ViewBinding(final ChooseCommunity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent or the view has another type, naming the
    // field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", XEditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    tvOpenClickView = view;
    // A debouncing listener ignores rapid repeat taps before forwarding to onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNear, "field 'tvNear' and method 'onClick'");
    target.tvNear = Utils.castView(view, R.id.tvNear, "field 'tvNear'", TextView.class);
    tvNearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCommunity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.etSearch = null;
    target.tvLocation = null;
    target.tvOpen = null;
    target.tvNear = null;

    tvOpenClickView.setOnClickListener(null);
    tvOpenClickView = null;
    tvNearClickView.setOnClickListener(null);
    tvNearClickView = null;
  }
}
