/*
 * Wires a ParkingInfo screen to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the matching field on the target. It also attaches
 * debounced click listeners on the back row and on tvMingxi, and both forward to target.onClick.
 * unbind reverses this by clearing every field it set and detaching both listeners, so it must run
 * once, after construction, and never again.
 */
package com.dalbenia.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ParkingInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * was already called.
   */
  private ParkingInfo target;

  /**
   * Kept, like viewTvMingxi, only so unbind can remove the click listener attached to that view;
   * the target's own field for the same view is cleared separately.
   */
  private View viewLinBack;

  private View viewTvMingxi;

  /**
   * Uses the activity window's decor view as the lookup root, so it must be called after the
   * content view is set, or every required lookup below fails.
   */
  public ParkingInfo_ViewBinding(ParkingInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingInfo_ViewBinding(final ParkingInfo target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not found under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvParkingNum = Utils.findRequiredViewAsType(source, R.id.tv_parking_num, "field 'tvParkingNum'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvTelPerson = Utils.findRequiredViewAsType(source, R.id.tvTelPerson, "field 'tvTelPerson'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.tvHourAllow = Utils.findRequiredViewAsType(source, R.id.tv_hour_allow, "field 'tvHourAllow'", TextView.class);
    target.tvHourMoney = Utils.findRequiredViewAsType(source, R.id.tv_hour_money, "field 'tvHourMoney'", TextView.class);
    target.tvHourMoneyTop = Utils.findRequiredViewAsType(source, R.id.tv_hour_money_top, "field 'tvHourMoneyTop'", TextView.class);
    target.tvMonthAllow = Utils.findRequiredViewAsType(source, R.id.tv_month_allow, "field 'tvMonthAllow'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvParkingAddress = Utils.findRequiredViewAsType(source, R.id.tv_parking_address, "field 'tvParkingAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    // The back row and tvMingxi are first fetched as plain Views because the listener is set on
    // that View and the View is kept for unbind; castView then checks the type before assigning
    // the field.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener ignores clicks that come too close after one another, so a rapid
    // double tap reaches target.onClick once; passing v lets onClick tell the two sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMingxi, "field 'tvMingxi' and method 'onClick'");
    target.tvMingxi = Utils.castView(view, R.id.tvMingxi, "field 'tvMingxi'", TextView.class);
    viewTvMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linTimeRent = Utils.findRequiredViewAsType(source, R.id.linTimeRent, "field 'linTimeRent'", LinearLayout.class);
    target.rlMonthRent = Utils.findRequiredViewAsType(source, R.id.rlMonthRent, "field 'rlMonthRent'", RelativeLayout.class);
    target.tvMask = Utils.findRequiredViewAsType(source, R.id.tvMask, "field 'tvMask'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkingInfo target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above, even if a step below
    // throws.
    this.target = null;

    target.tvName = null;
    target.tvParkingNum = null;
    target.tvPlate = null;
    target.tvTelPerson = null;
    target.tvTel = null;
    target.tvWeeks = null;
    target.tvTimes = null;
    target.tvHourAllow = null;
    target.tvHourMoney = null;
    target.tvHourMoneyTop = null;
    target.tvMonthAllow = null;
    target.tvMonthMoney = null;
    target.tvParkingName = null;
    target.tvParkingAddress = null;
    target.tvStatus = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.linBack = null;
    target.tvMingxi = null;
    target.linTimeRent = null;
    target.rlMonthRent = null;
    target.tvMask = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views no longer keep the screen reachable.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvMingxi.setOnClickListener(null);
    viewTvMingxi = null;
  }
}
