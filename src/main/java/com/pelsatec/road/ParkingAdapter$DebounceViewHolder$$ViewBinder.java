/*
 * Connects each field of ParkingAdapter.DebounceViewHolder to its view in a row layout by resource
 * id, and clears the fields again. ButterKnife.bind in the holder's constructor reaches bind with
 * the row view as the source. findRequiredView looks up each id, and castView converts the result
 * to the field's declared type, so the ids and types must match the @Bind annotations and the
 * layout. unbind sets the same seventeen fields to null, so the holder no longer references those
 * views.
 */
package com.pelsatec.road;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldavan.R;

/**
 * The type parameter lets this binder serve DebounceViewHolder or any subclass of it.
 */
public class ParkingAdapter$DebounceViewHolder$$ViewBinder<T extends ParkingAdapter.DebounceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the typed field assignments keep the views.
    View view;
    // The quoted description names the field in the exception raised when the id is missing from
    // the row, or when castView finds a view of another type. A layout change therefore fails at
    // bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivstart, "field 'ivstart'");
    target.ivstart = finder.castView(view, R.id.ivstart, "field 'ivstart'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.ivend, "field 'ivend'");
    target.ivend = finder.castView(view, R.id.ivend, "field 'ivend'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ivmoney, "field 'ivmoney'");
    target.ivmoney = finder.castView(view, R.id.ivmoney, "field 'ivmoney'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.icstatus, "field 'icstatus'");
    target.icstatus = finder.castView(view, R.id.icstatus, "field 'icstatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvMoneyPay, "field 'tvMoneyPay'");
    target.tvMoneyPay = finder.castView(view, R.id.tvMoneyPay, "field 'tvMoneyPay'");
    view = finder.findRequiredView(source, R.id.linMain, "field 'linMain'");
    target.linMain = finder.castView(view, R.id.linMain, "field 'linMain'");
    view = finder.findRequiredView(source, R.id.tvSelfTime, "field 'tvSelfTime'");
    target.tvSelfTime = finder.castView(view, R.id.tvSelfTime, "field 'tvSelfTime'");
    view = finder.findRequiredView(source, R.id.rlSelfTime, "field 'rlSelfTime'");
    target.rlSelfTime = finder.castView(view, R.id.rlSelfTime, "field 'rlSelfTime'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.tvAddress = null;
    target.ivstart = null;
    target.tvStartTime = null;
    target.ivend = null;
    target.tvEndTime = null;
    target.ivmoney = null;
    target.tvMoney = null;
    target.icstatus = null;
    target.tvStatus = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvPlate = null;
    target.tvMoneyPay = null;
    target.linMain = null;
    target.tvSelfTime = null;
    target.rlSelfTime = null;
  }
}
