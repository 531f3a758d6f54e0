/*
 * Wires the barrier screen's four views to its fields and sends taps on the action image and the
 * QR text to the same onClick(View), which then switches on the view id. bind has to run before
 * those fields are read, and unbind nulls every field that bind set.
 */
package com.pelsatec.parkManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;

public class BarrierControl$$ViewBinder<T extends com.pelsatec.parkManager.BarrierControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // missing field in that error.
    view = finder.findRequiredView(source, R.id.iv_bar_image, "field 'ivBarImage'");
    target.ivBarImage = finder.castView(view, R.id.iv_bar_image, "field 'ivBarImage'");
    view = finder.findRequiredView(source, R.id.ivAction, "field 'ivAction' and method 'onClick'");
    target.ivAction = finder.castView(view, R.id.ivAction, "field 'ivAction'");
    // DebouncingOnClickListener drops repeat taps that arrive in the same main-thread cycle, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivbg, "field 'ivbg'");
    target.ivbg = finder.castView(view, R.id.ivbg, "field 'ivbg'");
    view = finder.findRequiredView(source, R.id.tvQR, "field 'tvQR' and method 'onClick'");
    target.tvQR = finder.castView(view, R.id.tvQR, "field 'tvQR'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivBarImage = null;
    target.ivAction = null;
    target.ivbg = null;
    target.tvQR = null;
  }
}
