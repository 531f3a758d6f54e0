/*
 * Connects a TingcheFragment to the views inside a given root view. The constructor looks up each
 * required view by id and stores it in the fragment's fields. For four containers it also installs
 * a click listener that forwards to the fragment's onClick, and it keeps those four views so
 * unbind can later detach their listeners. unbind clears the fragment's view fields and works once
 * per binding; a second call throws.
 */
package com.dalbenia.main.tingche;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.zaldavan.R;

public class TingcheFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private TingcheFragment target;

  /**
   * These four are kept only so unbind can remove the click listeners installed on them.
   */
  private View rlTipView;
  private View rlSearchView;
  private View rlListView;
  private View linCardView;

  public TingcheFragment_ViewBinding(final TingcheFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the named
    // class, so the layout must contain every one of these ids.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.tvZD = Utils.findRequiredViewAsType(source, R.id.tvZD, "field 'tvZD'", TextView.class);
    target.linzd = Utils.findRequiredViewAsType(source, R.id.linzd, "field 'linzd'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linFoot = Utils.findRequiredViewAsType(source, R.id.linFoot, "field 'linFoot'", RelativeLayout.class);
    View view;
    // Found as a plain View first because the same object needs a typed field, a saved reference
    // and a listener.
    view = Utils.findRequiredView(source, R.id.rlTip, "field 'rlTip' and method 'onClick'");
    target.rlTip = Utils.castView(view, R.id.rlTip, "field 'rlTip'", RelativeLayout.class);
    rlTipView = view;
    // All four listeners call the same onClick, so the fragment must tell the clicked view apart
    // itself, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlList, "field 'rlList' and method 'onClick'");
    target.rlList = Utils.castView(view, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    rlListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivqr = Utils.findRequiredViewAsType(source, R.id.ivqr, "field 'ivqr'", ImageView.class);
    target.tvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'tvParkingType'", TextView.class);
    target.tvParkingNum = Utils.findRequiredViewAsType(source, R.id.tv_parking_num, "field 'tvParkingNum'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvTimeStay = Utils.findRequiredViewAsType(source, R.id.tv_time_stay, "field 'tvTimeStay'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tvGo, "field 'tvGo'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
    target.linbtn = Utils.findRequiredViewAsType(source, R.id.linbtn, "field 'linbtn'", LinearLayout.class);
    target.linChooseLocation = Utils.findRequiredViewAsType(source, R.id.linChooseLocation, "field 'linChooseLocation'", LinearLayout.class);
    target.mapUI = Utils.findRequiredViewAsType(source, R.id.mapUI, "field 'mapUI'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linCard, "field 'linCard' and method 'onClick'");
    target.linCard = Utils.castView(view, R.id.linCard, "field 'linCard'", LinearLayout.class);
    linCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    TingcheFragment target = this.target;
    // A second call ends here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to views after unbinding.
    target.mapView = null;
    target.tvZD = null;
    target.linzd = null;
    target.recyclerView = null;
    target.linFoot = null;
    target.rlTip = null;
    target.rlSearch = null;
    target.rlList = null;
    target.tvParkingName = null;
    target.tvAddress = null;
    target.ivqr = null;
    target.tvParkingType = null;
    target.tvParkingNum = null;
    target.tvPlate = null;
    target.tvTimeStay = null;
    target.tvGo = null;
    target.tvCancel = null;
    target.linbtn = null;
    target.linChooseLocation = null;
    target.mapUI = null;
    target.linCard = null;

    // Listeners are removed through the saved views, since the fragment fields no longer point at
    // them, and the views are then released.
    rlTipView.setOnClickListener(null);
    rlTipView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlListView.setOnClickListener(null);
    rlListView = null;
    linCardView.setOnClickListener(null);
    linCardView = null;
  }
}
