/*
 * Looks up WithDrawal's views by id, stores them in its fields, and routes clicks on tvMingxi,
 * tvSumit and rlPay to WithDrawal.onClick. Those three clickable views are also kept here, so
 * unbind can still detach their listeners after nulling the target's fields. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be set. Unbind
 * works once; a second call throws IllegalStateException.
 */
package com.dalbenia.my.wallet;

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

import com.zaldavan.R;

public class WithDrawal_ViewBinding implements Unbinder {
    private WithDrawal target;

    /**
     * Held only so unbind can remove click listeners; the target's own fields are nulled before
     * that step.
     */
    private View tvMingxiView;
    private View tvSumitView;
    private View rlPayView;

    @UiThread
    public WithDrawal_ViewBinding(WithDrawal target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawal_ViewBinding(final WithDrawal target, View source) {
        this.target = target;

        target.linBack = Utils.findRequiredViewAsType(source, R.id.linBack, "field 'linBack'", LinearLayout.class);
        View view;
        // A missing id makes findRequiredView throw, and the description names both the field and
        // the click method in that error.
        view = Utils.findRequiredView(source, R.id.tvMingxi, "field 'tvMingxi' and method 'onClick'");
        target.tvMingxi = Utils.castView(view, R.id.tvMingxi, "field 'tvMingxi'", TextView.class);
        tvMingxiView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, so the single onClick handler serves all
                // three views.
                target.onClick(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
        target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
        tvSumitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onClick'");
        target.rlPay = Utils.castView(view, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
        rlPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etTX = Utils.findRequiredViewAsType(source, R.id.etTX, "field 'etTX'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawal target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvMingxi = null;
        target.tvName = null;
        target.tvMail = null;
        target.tvBalance = null;
        target.tvSumit = null;
        target.rlPay = null;
        target.etTX = null;

        // Listeners are removed through the saved views because target.tvMingxi and the others are
        // already null here.
        tvMingxiView.setOnClickListener(null);
        tvMingxiView = null;
        tvSumitView.setOnClickListener(null);
        tvSumitView = null;
        rlPayView.setOnClickListener(null);
        rlPayView = null;
    }
}
