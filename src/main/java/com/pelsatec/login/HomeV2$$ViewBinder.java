/*
 * Connects the fifteen view fields of a HomeV2 screen to views found by id in the given source,
 * and releases them again. bind looks up each id as a required view, casts it into the matching
 * field, and for linTouxiang, linSaomiao, tvTianjia and tvHistory it also installs a debouncing
 * listener that passes the click to target.onClick, so one method dispatches on the view id.
 * unbind sets every field back to null so the target holds no view references afterwards.
 */
package com.pelsatec.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;
import com.jude.rollviewpager.RollPagerView;

public class HomeV2$$ViewBinder<T extends HomeV2> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its lookup,
    // before the next id overwrites the variable.
    View view;
    // The quoted text names the field, and for clickable views also the method, so a failed lookup
    // or cast reports which binding broke; findRequiredView fails rather than handing back null.
    view = finder.findRequiredView(source, R.id.ivBuy, "field 'ivBuy'");
    target.ivBuy = finder.castView(view, R.id.ivBuy, "field 'ivBuy'");
    view = finder.findRequiredView(source, R.id.ivSell, "field 'ivSell'");
    target.ivSell = finder.castView(view, R.id.ivSell, "field 'ivSell'");
    view = finder.findRequiredView(source, R.id.ivWallet, "field 'ivWallet'");
    target.ivWallet = finder.castView(view, R.id.ivWallet, "field 'ivWallet'");
    view = finder.findRequiredView(source, R.id.ivMyPark, "field 'ivMyPark'");
    target.ivMyPark = finder.castView(view, R.id.ivMyPark, "field 'ivMyPark'");
    view = finder.findRequiredView(source, R.id.ivYun, "field 'ivYun'");
    target.ivYun = finder.castView(view, R.id.ivYun, "field 'ivYun'");
    view = finder.findRequiredView(source, R.id.linTouxiang, "field 'linTouxiang' and method 'onClick'");
    target.linTouxiang = finder.castView(view, R.id.linTouxiang, "field 'linTouxiang'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and calls doClick
    // only for the accepted one; the final target is captured for use inside the callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linSaomiao, "field 'linSaomiao' and method 'onClick'");
    target.linSaomiao = finder.castView(view, R.id.linSaomiao, "field 'linSaomiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rollPageView, "field 'rollPageView'");
    target.rollPageView = finder.castView(view, R.id.rollPageView, "field 'rollPageView'");
    view = finder.findRequiredView(source, R.id.tvSpace, "field 'tvSpace'");
    target.tvSpace = finder.castView(view, R.id.tvSpace, "field 'tvSpace'");
    view = finder.findRequiredView(source, R.id.tvTianjia, "field 'tvTianjia' and method 'onClick'");
    target.tvTianjia = finder.castView(view, R.id.tvTianjia, "field 'tvTianjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = finder.castView(view, R.id.tvHistory, "field 'tvHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSpace, "field 'rlSpace'");
    target.rlSpace = finder.castView(view, R.id.rlSpace, "field 'rlSpace'");
    view = finder.findRequiredView(source, R.id.tvMark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tvMark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.ivDriver, "field 'ivDriver'");
    target.ivDriver = finder.castView(view, R.id.ivDriver, "field 'ivDriver'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them; the click listeners remain attached to
    // the views themselves.
    target.ivBuy = null;
    target.ivSell = null;
    target.ivWallet = null;
    target.ivMyPark = null;
    target.ivYun = null;
    target.linTouxiang = null;
    target.linSaomiao = null;
    target.rollPageView = null;
    target.tvSpace = null;
    target.tvTianjia = null;
    target.tvHistory = null;
    target.rlSpace = null;
    target.tvMark = null;
    target.ivDriver = null;
    target.viewPager = null;
  }
}
