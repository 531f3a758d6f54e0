/*
 * Binds Add02's annotated fields to views found under a root view and routes clicks on five of
 * them to Add02.onClick. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup requires the id to be present with the expected view type. The clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.dalbenia.share.add02;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.zaldavan.R;
import com.kongzue.stacklabelview.StackLabel;
import com.wx.wheelview.widget.WheelView;

public class Add02_ViewBinding implements Unbinder {
  private Add02 target;

  private View viewTvNext;

  private View viewTvTimeStart;

  private View viewTvTimeEnd;

  private View viewIvWeek;

  private View viewIvTime;

  public Add02_ViewBinding(Add02 target) {
    // Binding against the decor view means the content view must already be set, which
    // Add02.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public Add02_ViewBinding(final Add02 target, View source) {
    this.target = target;

    View view;
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
    // tvNext needs the raw View both for its click listener and for the later cast, so it is
    // looked up first and then cast.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onClick'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    viewTvTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onClick'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    viewTvTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWeek, "field 'ivWeek' and method 'onClick'");
    target.ivWeek = Utils.castView(view, R.id.ivWeek, "field 'ivWeek'", ImageView.class);
    viewIvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTime, "field 'ivTime' and method 'onClick'");
    target.ivTime = Utils.castView(view, R.id.ivTime, "field 'ivTime'", ImageView.class);
    viewIvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wheelviewStart = Utils.findRequiredViewAsType(source, R.id.wheelview_start, "field 'wheelviewStart'", WheelView.class);
    target.wheelviewEnd = Utils.findRequiredViewAsType(source, R.id.wheelview_end, "field 'wheelviewEnd'", WheelView.class);
    target.tvZhi = Utils.findRequiredViewAsType(source, R.id.tvZhi, "field 'tvZhi'", TextView.class);
    target.switchAllDay = Utils.findRequiredViewAsType(source, R.id.switch_allDay, "field 'switchAllDay'", SwitchView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.linTime, "field 'linTime'", LinearLayout.class);
  }

  /**
   * Clears every bound field and click listener and drops the reference to the activity. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    Add02 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stackLabelView = null;
    target.tvNext = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.ivWeek = null;
    target.ivTime = null;
    target.wheelviewStart = null;
    target.wheelviewEnd = null;
    target.tvZhi = null;
    target.switchAllDay = null;
    target.linTime = null;

    // Removing the listeners stops later clicks from calling into an activity whose views were
    // already released.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvTimeStart.setOnClickListener(null);
    viewTvTimeStart = null;
    viewTvTimeEnd.setOnClickListener(null);
    viewTvTimeEnd = null;
    viewIvWeek.setOnClickListener(null);
    viewIvWeek = null;
    viewIvTime.setOnClickListener(null);
    viewIvTime = null;
  }
}
