/*
 * Holds the ButterKnife binder for CommentInfo. bind looks up five views by id in the given source
 * and casts each one into the matching field of the activity. unbind sets those same fields back
 * to null.
 */
package com.pelsatec.road;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class CommentInfo$$ViewBinder<T extends CommentInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so a layout missing any of the five ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.mSmallRatingBar, "field 'mSmallRatingBar'");
    target.mSmallRatingBar = finder.castView(view, R.id.mSmallRatingBar, "field 'mSmallRatingBar'");
    view = finder.findRequiredView(source, R.id.tvStar, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tvStar, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.messageListview, "field 'messageListview'");
    target.messageListview = finder.castView(view, R.id.messageListview, "field 'messageListview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once it is unbound.
    target.tvName = null;
    target.tvNumber = null;
    target.mSmallRatingBar = null;
    target.tvStar = null;
    target.messageListview = null;
  }
}
