/*
 * Connects ComplaintInfo's twelve view fields to the views in its layout and releases them again.
 * Each lookup must find a view of the given type under the id, or the library throws an error
 * naming the quoted field. unbind clears the same twelve fields and may be called only once.
 */
package com.dalbenia.my.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ComplaintInfo_ViewBinding implements Unbinder {
  private ComplaintInfo target;

  public ComplaintInfo_ViewBinding(ComplaintInfo target) {
    // Searches from the window's decor view, so it finds any id in the content set by
    // setContentView. It must therefore run after setContentView, as in ComplaintInfo.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintInfo_ViewBinding(ComplaintInfo target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTimeTs = Utils.findRequiredViewAsType(source, R.id.tvTime_ts, "field 'tvTimeTs'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvTimeIn = Utils.findRequiredViewAsType(source, R.id.tvTime_in, "field 'tvTimeIn'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tvTime_out, "field 'tvTimeOut'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvhf = Utils.findRequiredViewAsType(source, R.id.tvhf, "field 'tvhf'", TextView.class);
    target.linhf = Utils.findRequiredViewAsType(source, R.id.linhf, "field 'linhf'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintInfo target = this.target;
    // A second unbind fails with this exception instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what lets the check above catch a repeated call.
    this.target = null;

    target.tvStatus = null;
    target.tvTimeTs = null;
    target.tvAddress = null;
    target.tvPlate = null;
    target.tvTimeIn = null;
    target.tvTimeOut = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvhf = null;
    target.linhf = null;
    target.iv = null;
  }
}
