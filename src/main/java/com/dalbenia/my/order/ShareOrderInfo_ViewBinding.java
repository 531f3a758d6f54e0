/*
 * Finds each view of the share-order detail screen under a root view and stores it in the matching
 * field of a ShareOrderInfo, then nulls those fields again on unbind. The one-argument constructor
 * passes the activity window's decor view as that root, and the two-argument constructor does the
 * lookups. Each lookup requires the view to exist with the declared type, so a layout that lacks
 * one of these ids fails while the binding is built rather than later. An instance can be unbound
 * only once; a second unbind call throws.
 */
package com.dalbenia.my.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ShareOrderInfo_ViewBinding implements Unbinder {
  /**
   * Set during construction and nulled by unbind; a null value tells unbind that the bindings were
   * already cleared.
   */
  private ShareOrderInfo target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below find nothing and throw.
   */
  @UiThread
  public ShareOrderInfo_ViewBinding(ShareOrderInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOrderInfo_ViewBinding(ShareOrderInfo target, View source) {
    // Stored before the lookups so that unbind later knows whose fields to clear.
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class;
    // the quoted field name appears in its error when the view is absent or of another type.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tvParkingName, "field 'tvParkingName'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tvCkName, "field 'tvCkName'", TextView.class);
    target.tvParkingNum = Utils.findRequiredViewAsType(source, R.id.tvParkingNum, "field 'tvParkingNum'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    // linHour and linMonth are declared as LinearLayout, and rlMoney and rlOutMoney below as
    // RelativeLayout, so the layout elements must match these classes or the cast fails at bind
    // time.
    target.linHour = Utils.findRequiredViewAsType(source, R.id.linHour, "field 'linHour'", LinearLayout.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tvStayTime, "field 'tvStayTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvOutMoney = Utils.findRequiredViewAsType(source, R.id.tvOutMoney, "field 'tvOutMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    // The field names drop the underscore carried by the ids tvIntime_h, tvOutTime_h,
    // tvTimeS_month and tvTimeStay_month, so here the id and the field name differ.
    target.tvIntimeH = Utils.findRequiredViewAsType(source, R.id.tvIntime_h, "field 'tvIntimeH'", TextView.class);
    target.tvOutTimeH = Utils.findRequiredViewAsType(source, R.id.tvOutTime_h, "field 'tvOutTimeH'", TextView.class);
    target.linMonth = Utils.findRequiredViewAsType(source, R.id.linMonth, "field 'linMonth'", LinearLayout.class);
    target.tvShareTime = Utils.findRequiredViewAsType(source, R.id.tvShareTime, "field 'tvShareTime'", TextView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    target.tvMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tvMoneyMonth, "field 'tvMoneyMonth'", TextView.class);
    target.tvTimeSMonth = Utils.findRequiredViewAsType(source, R.id.tvTimeS_month, "field 'tvTimeSMonth'", TextView.class);
    target.tvTimeStayMonth = Utils.findRequiredViewAsType(source, R.id.tvTimeStay_month, "field 'tvTimeStayMonth'", TextView.class);
    target.tvTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalMoneyTitle, "field 'tvTotalMoneyTitle'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
    target.rlOutMoney = Utils.findRequiredViewAsType(source, R.id.rlOutMoney, "field 'rlOutMoney'", RelativeLayout.class);
    target.tvSumit = Utils.findRequiredViewAsType(source, R.id.tvSumit, "field 'tvSumit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeated call sees null
    // and throws instead of clearing the fields twice.
    ShareOrderInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so any code that reads them
    // after unbind gets null.
    target.tvOrderId = null;
    target.tvStatus = null;
    target.tvParkingName = null;
    target.tvCkName = null;
    target.tvParkingNum = null;
    target.tvPlate = null;
    target.linHour = null;
    target.tvStayTime = null;
    target.tvMoney = null;
    target.tvOutMoney = null;
    target.tvTotalMoney = null;
    target.tvIntimeH = null;
    target.tvOutTimeH = null;
    target.linMonth = null;
    target.tvShareTime = null;
    target.tvWeeks = null;
    target.tvMoneyMonth = null;
    target.tvTimeSMonth = null;
    target.tvTimeStayMonth = null;
    target.tvTotalMoneyTitle = null;
    target.rlMoney = null;
    target.rlOutMoney = null;
    target.tvSumit = null;
  }
}
