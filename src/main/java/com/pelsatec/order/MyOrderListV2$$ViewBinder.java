/*
 * ButterKnife binder that looks up MyOrderListV2's tab layout and view pager by id and assigns
 * them to its fields, then clears both fields again on unbind.
 */
package com.pelsatec.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class MyOrderListV2$$ViewBinder<T extends MyOrderListV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id.
        view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, android.R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.viewPager = null;
    }
}
