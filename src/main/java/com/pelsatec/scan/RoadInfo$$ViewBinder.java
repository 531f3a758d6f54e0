/*
 * Connects fifteen RoadInfo view fields to their layout views for ButterKnife and clears them
 * again. bind resolves each id with findRequiredView and casts the result to the field's type. It
 * also attaches a debounced click handler to tvZi that calls target.onClick. unbind nulls exactly
 * the fields bind set, releasing the activity's references to the views.
 */
package com.pelsatec.scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;

public class RoadInfo$$ViewBinder<T extends RoadInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view as required and casts it to the field's type; the quoted text
    // names the field in the exception thrown if the id is missing.
    view = finder.findRequiredView(source, R.id.linBack, "field 'linBack'");
    target.linBack = finder.castView(view, R.id.linBack, "field 'linBack'");
    view = finder.findRequiredView(source, R.id.tvMid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tvMid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvCheliang, "field 'tvCheliang'");
    target.tvCheliang = finder.castView(view, R.id.tvCheliang, "field 'tvCheliang'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tvShichang, "field 'tvShichang'");
    target.tvShichang = finder.castView(view, R.id.tvShichang, "field 'tvShichang'");
    view = finder.findRequiredView(source, R.id.tvPreMoney, "field 'tvPreMoney'");
    target.tvPreMoney = finder.castView(view, R.id.tvPreMoney, "field 'tvPreMoney'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvYinshouMoney, "field 'tvYinshouMoney'");
    target.tvYinshouMoney = finder.castView(view, R.id.tvYinshouMoney, "field 'tvYinshouMoney'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPerson, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tvPerson, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    // tvZi is the only view here that gets a click handler, so its description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tvZi, "field 'tvZi' and method 'onClick'");
    target.tvZi = finder.castView(view, R.id.tvZi, "field 'tvZi'");
    // Rapid repeat taps are dropped, so the confirmation dialog is not opened twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The handler calls target.onClick rather than using the local view, so reassigning view
        // on the next line does not affect it.
        target.onClick();
      }
    });
    // linOutTime is bound like the others so RoadInfo can hide it when the order has no exit time.
    view = finder.findRequiredView(source, R.id.linOutTime, "field 'linOutTime'");
    target.linOutTime = finder.castView(view, R.id.linOutTime, "field 'linOutTime'");
  }

  /**
   * Called on teardown; any field used after this point is null.
   */
  @Override public void unbind(T target) {
    target.linBack = null;
    target.tvMid = null;
    target.tvRight = null;
    target.tvCheliang = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvShichang = null;
    target.tvPreMoney = null;
    target.tvTotalMoney = null;
    target.tvYinshouMoney = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvZi = null;
    target.linOutTime = null;
  }
}
