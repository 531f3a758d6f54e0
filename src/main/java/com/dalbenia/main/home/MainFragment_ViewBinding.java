/*
 * Connects MainFragment's fields to views in the inflated layout and sends clicks on five of them
 * to MainFragment.onClick. The constructor looks up each view, casts it to its field's type and
 * attaches a click listener, keeping its own reference to every clickable view. unbind nulls the
 * fragment's fields first, then uses those kept references to remove the listeners. It must run
 * only once, and afterwards the fragment's view fields are null.
 */
package com.dalbenia.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View view2131231276;

  private View view2131231305;

  private View view2131231277;

  private View view2131230955;

  private View view2131231286;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if the id is missing from the layout,
    // naming the field in the message. castView throws if the view's class does not match.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tvRoad, "field 'tvRoad' and method 'onClick'");
    target.tvRoad = Utils.castView(view, R.id.tvRoad, "field 'tvRoad'", TextView.class);
    view2131231276 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // start two navigations or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYunt, "field 'tvYunt' and method 'onClick'");
    target.tvYunt = Utils.castView(view, R.id.tvYunt, "field 'tvYunt'", TextView.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linScan, "field 'linScan' and method 'onClick'");
    target.linScan = Utils.castView(view, R.id.linScan, "field 'linScan'", LinearLayout.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTCC, "field 'tvTCC' and method 'onClick'");
    target.tvTCC = Utils.castView(view, R.id.tvTCC, "field 'tvTCC'", TextView.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvRoad = null;
    target.tvYunt = null;
    target.tvSearch = null;
    target.linScan = null;
    target.tvTCC = null;
    target.rv = null;

    // Listeners are removed through the kept references, because the fragment's fields were
    // already nulled above.
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
