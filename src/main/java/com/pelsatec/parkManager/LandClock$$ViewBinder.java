/*
 * Binds the parking-lock screen's four images to its fields and sends taps on the action image to
 * the no-argument onClick, which toggles the lock. bind throws with the field name if a view is
 * missing from the layout, and unbind clears all four fields.
 */
package com.pelsatec.parkManager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;

public class LandClock$$ViewBinder<T extends com.pelsatec.parkManager.LandClock> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUP, "field 'ivUP'");
    target.ivUP = finder.castView(view, R.id.ivUP, "field 'ivUP'");
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.ivAction, "field 'ivAction' and method 'onClick'");
    target.ivAction = finder.castView(view, R.id.ivAction, "field 'ivAction'");
    // The debounced listener suppresses repeat taps in the same main-thread cycle, so one tap
    // issues one lock command.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivDianLiang, "field 'ivDianLiang'");
    target.ivDianLiang = finder.castView(view, R.id.ivDianLiang, "field 'ivDianLiang'");
  }

  @Override public void unbind(T target) {
    target.ivUP = null;
    target.ivDown = null;
    target.ivAction = null;
    target.ivDianLiang = null;
  }
}
