/*
 * Connects the detail activity's fields to views found by id under a root view, and sends clicks
 * on the stay-time, plate and submit views to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind undoes both steps once and throws if called again.
 */
package com.dalbenia.tingche;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldavan.R;

public class ParkInfoMonthRent_ViewBinding implements Unbinder {
  private ParkInfoMonthRent target;

  /**
   * Kept so that unbind can detach the click listener; the other two view fields below serve the
   * same purpose.
   */
  private View tvStayTimeView;

  private View tvPlateView;

  private View tvSumitView;

  public ParkInfoMonthRent_ViewBinding(ParkInfoMonthRent target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkInfoMonthRent_ViewBinding(final ParkInfoMonthRent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id used here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'tvParkingType'", TextView.class);
    target.tvParkingNum = Utils.findRequiredViewAsType(source, R.id.tv_parking_num, "field 'tvParkingNum'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    View view;
    // Each clickable view is found once, cast for its field, and kept for unbinding before its
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tvStayTime, "field 'tvStayTime' and method 'onClick'");
    target.tvStayTime = Utils.castView(view, R.id.tvStayTime, "field 'tvStayTime'", TextView.class);
    tvStayTimeView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlate, "field 'tvPlate' and method 'onClick'");
    target.tvPlate = Utils.castView(view, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    tvPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkInfoMonthRent target = this.target;
    // target is set to null right after this check, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references means the activity no longer holds its views after unbinding.
    target.mapView = null;
    target.tvParkingName = null;
    target.tvParkingType = null;
    target.tvParkingNum = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvDistance = null;
    target.content = null;
    target.tvWeek = null;
    target.tvStartDate = null;
    target.tvStayTime = null;
    target.tvPlate = null;
    target.tvSumit = null;
    target.tvTotalMoney = null;

    // Removing the listeners stops the views from calling back into the activity.
    tvStayTimeView.setOnClickListener(null);
    tvStayTimeView = null;
    tvPlateView.setOnClickListener(null);
    tvPlateView = null;
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
