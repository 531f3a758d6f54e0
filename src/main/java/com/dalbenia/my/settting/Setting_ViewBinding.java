/*
 * Wires Setting's twelve view fields for ButterKnife.bind. Six rows and buttons (rlHead,
 * rlNickName, rlPhone, rlabout, rlVersion, tvSumit) get debounced listeners that all call the same
 * onClick with the tapped view, which dispatches on its id; the other six are only looked up and
 * cast. Each tappable view is also kept in a field of its own so unbind can detach its listener
 * after target's fields are cleared.
 */
package com.dalbenia.my.settting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.zaldavan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Setting_ViewBinding implements Unbinder {
  private Setting target;

  /**
   * Saved tappable views; they are held apart from target because unbind nulls target's fields
   * before it removes the listeners.
   */
  private View rlHeadView;

  private View rlNickNameView;

  private View rlPhoneView;

  private View rlAboutView;

  private View rlVersionView;

  private View tvSumitView;

  public Setting_ViewBinding(Setting target) {
    // Searches from the window's decor view, which contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The layout id is iv_head_img while the field is ivHeadImg; the description string uses the
    // field name, so a missing or mistyped view is reported by that name.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // Debouncing drops a tap that comes before the main thread has run the re-enable posted by the
    // previous tap, so one double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNickName, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = Utils.castView(view, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // switchHour is only looked up and cast; no listener is attached to it here.
    target.switchHour = Utils.findRequiredViewAsType(source, R.id.switch_hour, "field 'switchHour'", SwitchView.class);
    // The id is rlabout in lower case, the same id Setting.onClick checks for the About row, while
    // the field keeps the spelling rlAbout.
    view = Utils.findRequiredView(source, R.id.rlabout, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rlabout, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVerison = Utils.findRequiredViewAsType(source, R.id.tv_verison, "field 'tvVerison'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVersion, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = Utils.castView(view, R.id.rlVersion, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This tap reaches onClick's tvSumit case, which shows the logout confirmation dialog.
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setting target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled, including the six that had no listener.
    target.tvRight = null;
    target.ivHeadImg = null;
    target.rlHead = null;
    target.tvNikeName = null;
    target.rlNickName = null;
    target.tvTel = null;
    target.rlPhone = null;
    target.switchHour = null;
    target.rlAbout = null;
    target.tvVerison = null;
    target.rlVersion = null;
    target.tvSumit = null;

    // Listeners are removed through the saved views, because target's fields are already null at
    // this point.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
