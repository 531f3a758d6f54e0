/*
 * Holds the ButterKnife binder for CommentShoufei. bind finds the submit text, rating bar and
 * comment box by id and casts them into the activity's fields. unbind sets those fields back to
 * null.
 */
package com.pelsatec.road;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class CommentShoufei$$ViewBinder<T extends CommentShoufei> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time, naming the field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.mSmallRatingBar, "field 'mSmallRatingBar'");
    target.mSmallRatingBar = finder.castView(view, R.id.mSmallRatingBar, "field 'mSmallRatingBar'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.mSmallRatingBar = null;
    target.etComment = null;
  }
}
