/*
 * Copies five views from an inflated layout into the matching SubmitParkStep03 fields for
 * ButterKnife. bind looks up each id as a required view, casts it to the field's type and assigns
 * it. unbind clears the same five fields. The ids and field names must match the @Bind annotations
 * on the activity.
 */
package com.pelsatec.submit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldavan.R;

public class SubmitParkStep03$$ViewBinder<T extends SubmitParkStep03> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.linMainShizu, "field 'linMainShizu'");
        target.linMainShizu = finder.castView(view, R.id.linMainShizu, "field 'linMainShizu'");
        view = finder.findRequiredView(source, R.id.linMainYuezu, "field 'linMainYuezu'");
        target.linMainYuezu = finder.castView(view, R.id.linMainYuezu, "field 'linMainYuezu'");
        view = finder.findRequiredView(source, R.id.tvTimes, "field 'tvTimes'");
        target.tvTimes = finder.castView(view, R.id.tvTimes, "field 'tvTimes'");
        view = finder.findRequiredView(source, R.id.tvzhi, "field 'tvzhi'");
        target.tvzhi = finder.castView(view, R.id.tvzhi, "field 'tvzhi'");
        view = finder.findRequiredView(source, R.id.tvTimee, "field 'tvTimee'");
        target.tvTimee = finder.castView(view, R.id.tvTimee, "field 'tvTimee'");
    }

    @Override
    public void unbind(T target) {
        target.linMainShizu = null;
        target.linMainYuezu = null;
        target.tvTimes = null;
        target.tvzhi = null;
        target.tvTimee = null;
    }
}
