/*
 * ButterKnife binding for DayCountFragment. The constructor takes the list, root layout, date
 * title and people count views from the inflated layout, throwing if any id is absent, and unbind
 * clears them.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class DayCountFragment_ViewBinding<T extends DayCountFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DayCountFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // root_view is bound into rootView1, which the fragment wraps with its load/retry service.
        target.rootView1 = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView1'", LinearLayout.class);
        target.dateTitle = Utils.findRequiredViewAsType(source, R.id.dateTitle, "field 'dateTitle'",TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.rootView1 = null;
        target.dateTitle = null;
        target.tvPeople = null;
        this.target = null;
    }
}
