/*
 * Looks up each of Add03's bound views by id under a root view and assigns it to the matching
 * field; the lookup helpers throw if a view is missing or of another type. The submit view also
 * gets a debouncing click listener that calls Add03.onClick. unbind reverses this by nulling every
 * field and removing that listener, and it may run only once.
 */
package com.dalbenia.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.zaldavan.R;

public class Add03_ViewBinding implements Unbinder {
  private Add03 target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvSumitView;

  @UiThread
  public Add03_ViewBinding(Add03 target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add03_ViewBinding(final Add03 target, View source) {
    this.target = target;

    View view;
    target.switchHour = Utils.findRequiredViewAsType(source, R.id.switch_hour, "field 'switchHour'", SwitchView.class);
    target.etMoenyHour = Utils.findRequiredViewAsType(source, R.id.etMoeny_hour, "field 'etMoenyHour'", EditText.class);
    target.etMoenyHourMax = Utils.findRequiredViewAsType(source, R.id.etMoeny_hour_max, "field 'etMoenyHourMax'", EditText.class);
    target.switchMonth = Utils.findRequiredViewAsType(source, R.id.switch_month, "field 'switchMonth'", SwitchView.class);
    target.etMoenyMonth = Utils.findRequiredViewAsType(source, R.id.etMoeny_month, "field 'etMoenyMonth'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // tvSumit is looked up as a plain View first, so the same instance serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.linHour = Utils.findRequiredViewAsType(source, R.id.linHour, "field 'linHour'", LinearLayout.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add03 target = this.target;
    // Because target is cleared on the first call, a repeated unbind fails here rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchHour = null;
    target.etMoenyHour = null;
    target.etMoenyHourMax = null;
    target.switchMonth = null;
    target.etMoenyMonth = null;
    target.tvTip = null;
    target.tvSumit = null;
    target.linHour = null;
    target.rlMonth = null;

    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
