/*
 * Connects the views of a BusinessInfo screen to its fields and sends clicks on four of them to
 * its onClick. bind looks up each view by id in the source, casts it into the matching target
 * field and, for the clickable views, attaches a listener that calls onClick. unbind sets every
 * field that bind filled back to null, so the fields can be used only between bind and unbind.
 */
package com.pelsatec.yuntService;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;

public class BusinessInfo$$ViewBinder<T extends BusinessInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the source, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tvMid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tvMid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.etBusinessName, "field 'etBusinessName'");
    target.etBusinessName = finder.castView(view, R.id.etBusinessName, "field 'etBusinessName'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.etPersonName, "field 'etPersonName'");
    target.etPersonName = finder.castView(view, R.id.etPersonName, "field 'etPersonName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etBusinessInfo, "field 'etBusinessInfo'");
    target.etBusinessInfo = finder.castView(view, R.id.etBusinessInfo, "field 'etBusinessInfo'");
    view = finder.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onClick'");
    target.linBack = finder.castView(view, R.id.linBack, "field 'linBack'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // target.onClick once; the same pattern repeats for ivSFZ, ivYYZZ and tvSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSFZ, "field 'ivSFZ' and method 'onClick'");
    target.ivSFZ = finder.castView(view, R.id.ivSFZ, "field 'ivSFZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivYYZZ, "field 'ivYYZZ' and method 'onClick'");
    target.ivYYZZ = finder.castView(view, R.id.ivYYZZ, "field 'ivYYZZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linBg is bound without a click listener; the target uses it only as an anchor view.
    view = finder.findRequiredView(source, R.id.linBg, "field 'linBg'");
    target.linBg = finder.castView(view, R.id.linBg, "field 'linBg'");
   }

  /**
   * Only the target's references are cleared; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvMid = null;
    target.etBusinessName = null;
    target.etAddress = null;
    target.etPersonName = null;
    target.etPhone = null;
    target.etBusinessInfo = null;
    target.linBack = null;
    target.ivSFZ = null;
    target.ivYYZZ = null;
    target.tvSubmit = null;
    target.linBg = null;
  }
}
