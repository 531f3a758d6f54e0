/*
 * Copies six views from a layout into the fields of a CarPortOrderDetails4Road. bind looks up each
 * view by resource id with findRequiredView and casts it to the field's type with castView. The
 * quoted field name goes into the error raised when a view is missing or has the wrong type.
 */
package com.pelsatec.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class CarPortOrderDetails4Road$$ViewBinder<T extends CarPortOrderDetails4Road> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvPayedMoney, "field 'tvPayedMoney'");
    target.tvPayedMoney = finder.castView(view, R.id.tvPayedMoney, "field 'tvPayedMoney'");
    view = finder.findRequiredView(source, R.id.tvPayMoney, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tvPayMoney, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tvTimers, "field 'tvTimers'");
    target.tvTimers = finder.castView(view, R.id.tvTimers, "field 'tvTimers'");
    view = finder.findRequiredView(source, R.id.ivWechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.ivWechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.rlWechat, "field 'rlWechat'");
    target.rlWechat = finder.castView(view, R.id.rlWechat, "field 'rlWechat'");
  }

  /**
   * Clears exactly the six fields that bind sets. Adding a binding therefore means adding its line
   * in both methods.
   */
  @Override public void unbind(T target) {
    target.tvTotalMoney = null;
    target.tvPayedMoney = null;
    target.tvPayMoney = null;
    target.tvTimers = null;
    target.ivWechat = null;
    target.rlWechat = null;
  }
}
