/*
 * Connects YuntService's four annotated fields to their views by id and routes clicks on the three
 * layouts to YuntService.onClick. bind must run after the layout is set, because findRequiredView
 * fails with the given description when an id is absent. unbind clears the fields so the views are
 * not held past the target's lifetime.
 */
package com.pelsatec.yuntService;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;

public class YuntService$$ViewBinder<T extends YuntService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShopTel, "field 'tvShopTel'");
    target.tvShopTel = finder.castView(view, R.id.tvShopTel, "field 'tvShopTel'");
    view = finder.findRequiredView(source, R.id.linGoumaidaijinquan, "field 'linGoumaidaijinquan' and method 'onClick'");
    target.linGoumaidaijinquan = finder.castView(view, R.id.linGoumaidaijinquan, "field 'linGoumaidaijinquan'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linMydaijinquan, "field 'linMydaijinquan' and method 'onClick'");
    target.linMydaijinquan = finder.castView(view, R.id.linMydaijinquan, "field 'linMydaijinquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linMyzhanghu, "field 'linMyzhanghu' and method 'onClick'");
    target.linMyzhanghu = finder.castView(view, R.id.linMyzhanghu, "field 'linMyzhanghu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvShopTel = null;
    target.linGoumaidaijinquan = null;
    target.linMydaijinquan = null;
    target.linMyzhanghu = null;
  }
}
