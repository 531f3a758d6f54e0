/*
 * Assigns the eight views of WithDrawlDetail to its fields by id and nulls them again on unbind.
 * Each lookup is required and checked against the expected type, so a missing id or wrong view
 * type fails at bind time rather than later in onCreate. The one-argument constructor uses the
 * activity window's decor view as the search root, so the content view must be set before binding.
 */
package com.dalbenia.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class WithDrawlDetail_ViewBinding implements Unbinder {
    private WithDrawlDetail target;

    @UiThread
    public WithDrawlDetail_ViewBinding(WithDrawlDetail target) {
        // Delegates to the two-argument constructor with the whole window as the view tree to
        // search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawlDetail_ViewBinding(WithDrawlDetail target, View source) {
        this.target = target;

        // The description string names the field in the error raised if this id is absent or has
        // another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawlDetail target = this.target;
        // Unbinding is allowed once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.tvStatus = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvFlow = null;
    }
}
