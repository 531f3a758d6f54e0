/*
 * Connects the four SelfAddRoadNumber view fields to their layout views for ButterKnife and clears
 * them again. bind looks up each id as required, casts it to the field's type and routes tvSubmit
 * clicks to target.onClick. unbind nulls the same fields so the views are no longer held.
 */
package com.pelsatec.road;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavan.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class SelfAddRoadNumber$$ViewBinder<T extends SelfAddRoadNumber> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is absent, so the layout must contain all four views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
        target.pswView = finder.castView(view, R.id.pswView, "field 'pswView'");
        view = finder.findRequiredView(source, R.id.pickerHour, "field 'pickerHour'");
        target.pickerHour = finder.castView(view, R.id.pickerHour, "field 'pickerHour'");
        view = finder.findRequiredView(source, R.id.pickerMin, "field 'pickerMin'");
        target.pickerMin = finder.castView(view, R.id.pickerMin, "field 'pickerMin'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.pswView = null;
        target.pickerHour = null;
        target.pickerMin = null;
        target.tvSubmit = null;
    }
}
