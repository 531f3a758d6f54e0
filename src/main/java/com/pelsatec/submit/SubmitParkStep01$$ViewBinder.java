/*
 * Connects SubmitParkStep01's view fields to the views of its layout and routes six rows' clicks
 * to the activity's onClick. bind looks up each id with findRequiredView, casts the view to the
 * field's type with castView and assigns it straight to the target, so those fields cannot be
 * private. For rlSubmit, rlPlate, rlXiaoqu, rlLocation, rlParkType and rlFloor it also installs a
 * listener that calls target.onClick with the clicked view, leaving the activity to branch on that
 * view. unbind clears every field that bind set.
 */
package com.pelsatec.submit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;

public class SubmitParkStep01$$ViewBinder<T extends SubmitParkStep01> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it; source is the object the
   * views are searched in, and it is passed straight to the finder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn; the clickable ones use it again to attach their
    // listener before it is overwritten.
    View view;
    // The third argument names the field in the message the finder reports when the id is missing,
    // so a layout without one of these ids fails during bind rather than later.
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.linBack, "field 'linBack'");
    target.linBack = finder.castView(view, R.id.linBack, "field 'linBack'");
    view = finder.findRequiredView(source, R.id.linFragment, "field 'linFragment'");
    target.linFragment = finder.castView(view, R.id.linFragment, "field 'linFragment'");
    view = finder.findRequiredView(source, R.id.rlJiancheng, "field 'rlJiancheng'");
    target.rlJiancheng = finder.castView(view, R.id.rlJiancheng, "field 'rlJiancheng'");
    view = finder.findRequiredView(source, R.id.tvStep01, "field 'tvStep01'");
    target.tvStep01 = finder.castView(view, R.id.tvStep01, "field 'tvStep01'");
    view = finder.findRequiredView(source, R.id.tvStep02, "field 'tvStep02'");
    target.tvStep02 = finder.castView(view, R.id.tvStep02, "field 'tvStep02'");
    view = finder.findRequiredView(source, R.id.tvJiancheng, "field 'tvJiancheng'");
    target.tvJiancheng = finder.castView(view, R.id.tvJiancheng, "field 'tvJiancheng'");
    view = finder.findRequiredView(source, R.id.iv01, "field 'iv01'");
    target.iv01 = finder.castView(view, R.id.iv01, "field 'iv01'");
    // rlSubmit is both stored and clickable, so its description names the field and the onClick
    // method.
    view = finder.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onClick'");
    target.rlSubmit = finder.castView(view, R.id.rlSubmit, "field 'rlSubmit'");
    // The listener goes on the found View, which is the same object as the cast field. It is
    // debounced so a fast double tap does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every clickable row calls the same onClick and passes the clicked view, so the
          // activity tells the rows apart by id.
          target.onClick(p0);
        }
      });
    // This follows the same pattern as rlSubmit; tvPlate, found next, is a plain field with no
    // listener.
    view = finder.findRequiredView(source, R.id.rlPlate, "field 'rlPlate' and method 'onClick'");
    target.rlPlate = finder.castView(view, R.id.rlPlate, "field 'rlPlate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.etXiaoqu, "field 'etXiaoqu'");
    target.etXiaoqu = finder.castView(view, R.id.etXiaoqu, "field 'etXiaoqu'");
    // rlXiaoqu gets a listener, while etXiaoqu just above is only stored.
    view = finder.findRequiredView(source, R.id.rlXiaoqu, "field 'rlXiaoqu' and method 'onClick'");
    target.rlXiaoqu = finder.castView(view, R.id.rlXiaoqu, "field 'rlXiaoqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMapAddress, "field 'tvMapAddress'");
    target.tvMapAddress = finder.castView(view, R.id.tvMapAddress, "field 'tvMapAddress'");
    view = finder.findRequiredView(source, R.id.linMain, "field 'linMain'");
    target.linMain = finder.castView(view, R.id.linMain, "field 'linMain'");
    view = finder.findRequiredView(source, R.id.linStep, "field 'linStep'");
    target.linStep = finder.castView(view, R.id.linStep, "field 'linStep'");
    view = finder.findRequiredView(source, R.id.linBg, "field 'linBg'");
    target.linBg = finder.castView(view, R.id.linBg, "field 'linBg'");
    view = finder.findRequiredView(source, R.id.ivStep01, "field 'ivStep01'");
    target.ivStep01 = finder.castView(view, R.id.ivStep01, "field 'ivStep01'");
    view = finder.findRequiredView(source, R.id.ivStep02, "field 'ivStep02'");
    target.ivStep02 = finder.castView(view, R.id.ivStep02, "field 'ivStep02'");
    view = finder.findRequiredView(source, R.id.tvDitudingwei, "field 'tvDitudingwei'");
    target.tvDitudingwei = finder.castView(view, R.id.tvDitudingwei, "field 'tvDitudingwei'");
    view = finder.findRequiredView(source, R.id.rlChekuName, "field 'rlChekuName'");
    target.rlChekuName = finder.castView(view, R.id.rlChekuName, "field 'rlChekuName'");
    view = finder.findRequiredView(source, R.id.etDikuName, "field 'etDikuName'");
    target.etDikuName = finder.castView(view, R.id.etDikuName, "field 'etDikuName'");
    view = finder.findRequiredView(source, R.id.etBianhao, "field 'etBianhao'");
    target.etBianhao = finder.castView(view, R.id.etBianhao, "field 'etBianhao'");
    // rlLocation is the fourth clickable row; the views around it are only stored.
    view = finder.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = finder.castView(view, R.id.rlLocation, "field 'rlLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etCarNumber, "field 'etCarNumber'");
    target.etCarNumber = finder.castView(view, R.id.etCarNumber, "field 'etCarNumber'");
    // rlParkType's click reaches the same onClick; tvParkType below is a plain field.
    view = finder.findRequiredView(source, R.id.rlParkType, "field 'rlParkType' and method 'onClick'");
    target.rlParkType = finder.castView(view, R.id.rlParkType, "field 'rlParkType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvParkType, "field 'tvParkType'");
    target.tvParkType = finder.castView(view, R.id.tvParkType, "field 'tvParkType'");
    // rlFloor is the last clickable row; every view after it is stored without a listener.
    view = finder.findRequiredView(source, R.id.rlFloor, "field 'rlFloor' and method 'onClick'");
    target.rlFloor = finder.castView(view, R.id.rlFloor, "field 'rlFloor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvFloor, "field 'tvFloor'");
    target.tvFloor = finder.castView(view, R.id.tvFloor, "field 'tvFloor'");
    view = finder.findRequiredView(source, R.id.tvMid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tvMid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
  }

  /**
   * Sets each field bound in bind back to null, in the same order, so the activity stops holding
   * its views. The click listeners set in bind stay on the views, and their target references are
   * not cleared here.
   */
  @Override public void unbind(T target) {
    target.noScrollgridview = null;
    target.linBack = null;
    target.linFragment = null;
    target.rlJiancheng = null;
    target.tvStep01 = null;
    target.tvStep02 = null;
    target.tvJiancheng = null;
    target.iv01 = null;
    target.rlSubmit = null;
    target.rlPlate = null;
    target.tvPlate = null;
    target.etXiaoqu = null;
    target.rlXiaoqu = null;
    target.tvMapAddress = null;
    target.linMain = null;
    target.linStep = null;
    target.linBg = null;
    target.ivStep01 = null;
    target.ivStep02 = null;
    target.tvDitudingwei = null;
    target.rlChekuName = null;
    target.etDikuName = null;
    target.etBianhao = null;
    target.rlLocation = null;
    target.etCarNumber = null;
    target.rlParkType = null;
    target.tvParkType = null;
    target.rlFloor = null;
    target.tvFloor = null;
    target.tvMid = null;
    target.tvRight = null;
    target.tvSubmit = null;
  }
}
