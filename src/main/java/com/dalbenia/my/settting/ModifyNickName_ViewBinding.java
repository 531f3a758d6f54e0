/*
 * Binds ModifyNickName's etNick field and the tvSumit button, routing debounced taps on tvSumit to
 * the no-argument onClick. unbind clears both fields and detaches the listener, and a second call
 * throws.
 */
package com.dalbenia.my.settting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class ModifyNickName_ViewBinding implements Unbinder {
  private ModifyNickName target;

  private View tvSumitView;

  public ModifyNickName_ViewBinding(ModifyNickName target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickName_ViewBinding(final ModifyNickName target, View source) {
    this.target = target;

    View view;
    // etNick is looked up and cast in one step because it takes no taps and needs no saved view.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    // Kept so unbind can remove the listener after target's fields are nulled.
    tvSumitView = view;
    // Debouncing drops a tap that comes before the main thread has run the re-enable posted by the
    // previous tap, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNickName target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.tvSumit = null;

    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
