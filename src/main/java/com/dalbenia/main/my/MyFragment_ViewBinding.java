/*
 * Fills MyFragment's view fields from the inflated layout, connects taps to its onClick, and
 * undoes all of it on unbind. The constructor looks up twelve views by id and casts each to its
 * field's type. Ten of them also get a listener that forwards the tapped view to target.onClick.
 * Each of those ten is also kept in a private field, because unbind nulls the fragment's fields
 * first and still needs the views to detach their listeners. The constructor runs once per
 * inflated view, and unbind runs exactly once after it.
 */
package com.dalbenia.main.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * Views that got a click listener, held so unbind can remove it.
   */
  private View tvPhoneClickView;
  private View linMessageClickView;
  private View linOrderClickView;
  private View linWalletClickView;
  private View rlMyCarClickView;
  private View rlMonthRentClickView;
  private View rlYouhqClickView;
  private View rlYaoqinghaoyouClickView;
  private View ivSettingClickView;
  private View rlComplaintClickView;

  /**
   * source is the root view returned by inflate; every lookup searches below it.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a change of view type in the layout
    // fails here at bind time rather than later.
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMessage, "field 'linMessage' and method 'onClick'");
    target.linMessage = Utils.castView(view, R.id.linMessage, "field 'linMessage'", LinearLayout.class);
    linMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linOrder, "field 'linOrder' and method 'onClick'");
    target.linOrder = Utils.castView(view, R.id.linOrder, "field 'linOrder'", LinearLayout.class);
    linOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWallet, "field 'linWallet' and method 'onClick'");
    target.linWallet = Utils.castView(view, R.id.linWallet, "field 'linWallet'", LinearLayout.class);
    linWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCar, "field 'rlMyCar' and method 'onClick'");
    target.rlMyCar = Utils.castView(view, R.id.rlMyCar, "field 'rlMyCar'", RelativeLayout.class);
    rlMyCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMonthRent, "field 'rlMonthRent' and method 'onClick'");
    target.rlMonthRent = Utils.castView(view, R.id.rlMonthRent, "field 'rlMonthRent'", RelativeLayout.class);
    rlMonthRentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlYouhq, "field 'rlYouhq' and method 'onClick'");
    target.rlYouhq = Utils.castView(view, R.id.rlYouhq, "field 'rlYouhq'", RelativeLayout.class);
    rlYouhqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlYaoqinghaoyou, "field 'rlYaoqinghaoyou' and method 'onClick'");
    target.rlYaoqinghaoyou = Utils.castView(view, R.id.rlYaoqinghaoyou, "field 'rlYaoqinghaoyou'", RelativeLayout.class);
    rlYaoqinghaoyouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar view is bound without a listener, so taps on it never reach onClick.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also bound only as a field, with no click handling.
    target.tvParkingNumber = Utils.findRequiredViewAsType(source, R.id.tv_parking_number, "field 'tvParkingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlComplaint, "field 'rlComplaint' and method 'onClick'");
    target.rlComplaint = Utils.castView(view, R.id.rlComplaint, "field 'rlComplaint'", RelativeLayout.class);
    rlComplaintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a failure partway through leaves the binding marked
    // as cleared.
    this.target = null;

    // Nulls the fragment's fields so it holds no references to the destroyed view.
    target.tvPhone = null;
    target.linMessage = null;
    target.linOrder = null;
    target.linWallet = null;
    target.rlMyCar = null;
    target.rlMonthRent = null;
    target.rlYouhq = null;
    target.rlYaoqinghaoyou = null;
    target.ivHeadImg = null;
    target.ivSetting = null;
    target.tvParkingNumber = null;
    target.rlComplaint = null;

    // Detaches each listener so the views no longer point back at the fragment through the inner
    // classes.
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    linMessageClickView.setOnClickListener(null);
    linMessageClickView = null;
    linOrderClickView.setOnClickListener(null);
    linOrderClickView = null;
    linWalletClickView.setOnClickListener(null);
    linWalletClickView = null;
    rlMyCarClickView.setOnClickListener(null);
    rlMyCarClickView = null;
    rlMonthRentClickView.setOnClickListener(null);
    rlMonthRentClickView = null;
    rlYouhqClickView.setOnClickListener(null);
    rlYouhqClickView = null;
    rlYaoqinghaoyouClickView.setOnClickListener(null);
    rlYaoqinghaoyouClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    rlComplaintClickView.setOnClickListener(null);
    rlComplaintClickView = null;
  }
}
