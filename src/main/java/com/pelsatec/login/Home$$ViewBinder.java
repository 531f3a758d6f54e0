/*
 * Fills Home's seven bound view fields from the inflated layout and sends clicks on the two layout
 * containers to Home.onClick, which tells them apart by view id. bind must run before Home uses
 * those fields, and unbind clears every one of them.
 */
package com.pelsatec.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;
import com.pelsatec.widget.ClickImageView;

public class Home$$ViewBinder<T extends Home> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the field
    // in that error; castView converts to the field's declared type.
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
    // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linSaomiao, "field 'linSaomiao' and method 'onClick'");
    target.linSaomiao = finder.castView(view, R.id.linSaomiao, "field 'linSaomiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.ivBuy = null;
    target.ivSell = null;
    target.ivWallet = null;
    target.ivMyPark = null;
    target.ivYun = null;
    target.linTouxiang = null;
    target.linSaomiao = null;
  }
}
