/*
 * Finds the RelativeLayout with id mRelativeLayout and the WebView with id webview under the given
 * root, stores them in H5pay, and nulls both on unbind. The one-argument constructor uses the
 * window's decor view, so the content view must be set first, as H5pay.onCreate does. A second
 * unbind throws IllegalStateException.
 */
package com.dalbenia.my.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class H5pay_ViewBinding implements Unbinder {
  private H5pay target;

  @UiThread
  public H5pay_ViewBinding(H5pay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5pay_ViewBinding(H5pay target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    H5pay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mWebView = null;
  }
}
