/*
 * Binds WithDrawalList's rv field to the view with id rv, and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, so it needs the content view
 * set first.
 */
package com.dalbenia.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class WithDrawalList_ViewBinding implements Unbinder {
    private WithDrawalList target;

    @UiThread
    public WithDrawalList_ViewBinding(WithDrawalList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawalList_ViewBinding(WithDrawalList target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawalList target = this.target;
        // Unbinding is allowed once; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
