/*
 * Wires Wallet's views. It finds each required view by id in the given root and stores it in the
 * matching Wallet field. The five clickable views also get a DebouncingOnClickListener that
 * forwards to Wallet.onClick. Those five are kept in this object's own fields so that unbind can
 * detach their listeners after clearing Wallet's fields. unbind works once; a second call throws
 * because target is already null.
 */
package com.dalbenia.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.robinhood.ticker.TickerView;

public class Wallet_ViewBinding implements Unbinder {
  private Wallet target;

  /**
   * Kept so unbind can remove the listeners, because Wallet's matching fields are nulled first.
   */
  private View tvMingxiView;
  private View rlTixianView;
  private View rlZhifuView;
  private View linBackView;
  private View rlFindView;

  /**
   * Searches from the window's decor view, so every id must already be in the content view when
   * binding happens. Wallet binds right after setContentView.
   */
  @UiThread
  public Wallet_ViewBinding(Wallet target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wallet_ViewBinding(final Wallet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type. The description strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.tvMingxi, "field 'tvMingxi' and method 'onClick'");
    target.tvMingxi = Utils.castView(view, R.id.tvMingxi, "field 'tvMingxi'", TextView.class);
    tvMingxiView = view;
    // Debouncing ignores further clicks on any debounced view until the main thread re-enables
    // them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTixian, "field 'rlTixian' and method 'onClick'");
    target.rlTixian = Utils.castView(view, R.id.rlTixian, "field 'rlTixian'", RelativeLayout.class);
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZhifu, "field 'rlZhifu' and method 'onClick'");
    target.rlZhifu = Utils.castView(view, R.id.rlZhifu, "field 'rlZhifu'", RelativeLayout.class);
    rlZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: findRequiredViewAsType finds and casts in one step, and no listener is
    // set.
    target.tkMoney = Utils.findRequiredViewAsType(source, R.id.tickerView, "field 'tkMoney'", TickerView.class);
    target.tvKtixian = Utils.findRequiredViewAsType(source, R.id.tvKtixian, "field 'tvKtixian'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tvLeiji, "field 'tvLeiji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFind, "field 'rlFind' and method 'onClick'");
    target.rlFind = Utils.castView(view, R.id.rlFind, "field 'rlFind'", RelativeLayout.class);
    rlFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wallet target = this.target;
    // target is nulled right after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMingxi = null;
    target.rlTixian = null;
    target.rlZhifu = null;
    target.linBack = null;
    target.tkMoney = null;
    target.tvKtixian = null;
    target.tvLeiji = null;
    target.rlFind = null;

    // After this, clicks on these views no longer reach Wallet.onClick.
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    rlTixianView.setOnClickListener(null);
    rlTixianView = null;
    rlZhifuView.setOnClickListener(null);
    rlZhifuView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
    rlFindView.setOnClickListener(null);
    rlFindView = null;
  }
}
