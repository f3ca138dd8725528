/*
 * Copies the title, toolbar, list and refresh-layout views of the month-branch screen into the
 * activity's fields, and nulls them on unbind. Every lookup is required, so a layout missing one
 * of these ids fails in the constructor. A second unbind throws IllegalStateException.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthCountBranchActivity_ViewBinding<T extends MonthCountBranchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MonthCountBranchActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.rv = null;
        target.smartRefreshLayout = null;

        // Clearing target last marks the binding as released, which the null check above relies
        // on.
        this.target = null;
    }
}
