/*
 * Connects ParkInfoTimeRent to its layout. The constructor looks up each view by id, stores it in
 * the activity's field, and sends clicks on the submit text and the plate row to the activity's
 * onClick. unbind reverses this by clearing the fields and both listeners. The activity must bind
 * before it reads any of these fields, as onCreate does right after setContentView.
 */
package com.dalbenia.tingche;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldavan.R;

public class ParkInfoTimeRent_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ParkInfoTimeRent target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View tvSumitView;
  private View linPlateView;

  public ParkInfoTimeRent_ViewBinding(ParkInfoTimeRent target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ParkInfoTimeRent_ViewBinding(final ParkInfoTimeRent target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or has a different view type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'tvParkingType'", TextView.class);
    target.tvParkingNum = Utils.findRequiredViewAsType(source, R.id.tv_parking_num, "field 'tvParkingNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tvTopMoney, "field 'tvTopMoney'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, which
    // limits double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPlate, "field 'linPlate' and method 'onClick'");
    target.linPlate = Utils.castView(view, R.id.linPlate, "field 'linPlate'", LinearLayout.class);
    linPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkInfoTimeRent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvParkingName = null;
    target.tvAddress = null;
    target.tvParkingType = null;
    target.tvParkingNum = null;
    target.tvMoney = null;
    target.tvTimeBegin = null;
    target.tvTimeEnd = null;
    target.tvTopMoney = null;
    target.tvWeek = null;
    target.tvPlate = null;
    target.tvSumit = null;
    target.linPlate = null;
    target.tvTip = null;

    // The fields are already cleared, but the saved views still allow the listeners to be removed
    // here.
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
    linPlateView.setOnClickListener(null);
    linPlateView = null;
  }
}
