/*
 * Looks up the Message activity's RecyclerView and back-button layout in a view tree, stores them
 * in its fields, and clears those fields again on unbind.
 */
package com.dalbenia.my.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

/**
 * 消息通知
 */
public class Message_ViewBinding implements Unbinder {
  private Message target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public Message_ViewBinding(Message target) {
    this(target, target.getWindow().getDecorView());
  }

  public Message_ViewBinding(Message target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.linBack, "field 'linBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Message target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.linBack = null;
  }
}
