/*
 * Binds the views of a RoadOrderInfo screen into that object's fields, wires two of them to its
 * click handler, and undoes all of it on request. The constructor looks up each view by resource
 * id under a root view, casts it to the field's declared type and assigns it. It keeps the two
 * clickable views in its own fields. unbind clears the target's fields and removes both listeners,
 * and it can succeed only once per binding.
 */
package com.dalbenia.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;

public class RoadOrderInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released, so a second unbind throws.
   */
  private RoadOrderInfo target;

  /**
   * Kept only so unbind can detach the listener from the view bound to tvAction; tvPjView serves
   * the same purpose for tvPj.
   */
  private View tvActionView;

  private View tvPjView;

  /**
   * Uses the window's decor view as the lookup root, so the target's content view must already be
   * set or every required lookup fails.
   */
  public RoadOrderInfo_ViewBinding(RoadOrderInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoadOrderInfo_ViewBinding(final RoadOrderInfo target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is absent under source or the view is not of
    // the given class; the quoted string only names the field in that error.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvsideName = Utils.findRequiredViewAsType(source, R.id.tvsideName, "field 'tvsideName'", TextView.class);
    target.tvIntime = Utils.findRequiredViewAsType(source, R.id.tvIntime, "field 'tvIntime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tvOutTime, "field 'tvOutTime'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tvStayTime, "field 'tvStayTime'", TextView.class);
    target.tvMoneyTingche = Utils.findRequiredViewAsType(source, R.id.tvMoney_tingche, "field 'tvMoneyTingche'", TextView.class);
    target.tvMoneyPayed = Utils.findRequiredViewAsType(source, R.id.tvMoney_payed, "field 'tvMoneyPayed'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    tvActionView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // tvPj gets the same treatment, and both forward the clicked view to the one target.onClick,
    // which can tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.linFoot = Utils.findRequiredViewAsType(source, R.id.linFoot, "field 'linFoot'", RelativeLayout.class);
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPj, "field 'tvPj' and method 'onClick'");
    target.tvPj = Utils.castView(view, R.id.tvPj, "field 'tvPj'", TextView.class);
    tvPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.tvMoneyTodo = Utils.findRequiredViewAsType(source, R.id.tvMoney_todo, "field 'tvMoneyTodo'", TextView.class);
    target.linCoutinute = Utils.findRequiredViewAsType(source, R.id.linCoutinute, "field 'linCoutinute'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RoadOrderInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlate = null;
    target.tvsideName = null;
    target.tvIntime = null;
    target.tvOutTime = null;
    target.tvStayTime = null;
    target.tvMoneyTingche = null;
    target.tvMoneyPayed = null;
    target.tvAction = null;
    target.ivDone = null;
    target.linFoot = null;
    target.stackLabelView = null;
    target.ratingbar = null;
    target.tvStart = null;
    target.tvPj = null;
    target.etComment = null;
    target.tvMoneyTodo = null;
    target.linCoutinute = null;
    target.tvNum = null;

    // Removing the listeners drops the anonymous listeners' references to the target, which were
    // captured in the constructor.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvPjView.setOnClickListener(null);
    tvPjView = null;
  }
}
