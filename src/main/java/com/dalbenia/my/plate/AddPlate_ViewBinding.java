/*
 * Connects AddPlate's submit view: ButterKnife.bind creates this with the activity, the
 * constructor stores the view in submit and sends debounced taps to onClick, and unbind undoes
 * both.
 */
package com.dalbenia.my.plate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class AddPlate_ViewBinding implements Unbinder {
  private AddPlate target;

  private View submitView;

  public AddPlate_ViewBinding(AddPlate target) {
    // Searches from the window's decor view, which holds the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddPlate_ViewBinding(final AddPlate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread has run the
    // re-enable posted by the previous one, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddPlate target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
