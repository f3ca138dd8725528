/*
 * Binds MyCountFragment's views from the inflated layout, wires its two click handlers, and undoes
 * both in unbind. The constructor looks up each required view by id and stores it in the
 * fragment's field; a missing id or wrong view type fails with the given field description. unbind
 * clears those fields and listeners so the fragment no longer holds the old view tree.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MyCountFragment_ViewBinding<T extends MyCountFragment> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept here so unbind can detach their listeners. tv_time is also a
     * field of the target, while tv_calander is not.
     */
    private View timeView;
    private View calendarView;

    @UiThread
    public MyCountFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        // tv_time is both a field and a click source, so it is found once as a View and then cast.
        // The same instance is stored, kept for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time,"field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new MyCountClickListener(this, target));
        target.container = Utils.findRequiredViewAsType(source,R.id.container,"field 'container'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source,R.id.scroll_view,"field 'scrollView'", ScrollView.class);
        target.holdView = Utils.findRequiredViewAsType(source,R.id.hold_view,"field 'holdView'", LinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source,R.id.tv_bottom,"field 'tvBottom'", TextView.class);
        // tv_calander only triggers a method, so no target field is set. The local view variable
        // is reused for it.
        view = Utils.findRequiredView(source, R.id.tv_calander, "method 'onClick'");
        calendarView = view;
        view.setOnClickListener(new MyCountClickListenerTwo(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because the first one set target to null
        // at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imgHead = null;
        target.tvNickname = null;
        target.tvJob = null;
        target.tvTime = null;
        target.container = null;
        target.scrollView = null;
        target.holdView = null;
        target.tvBottom = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // back into a released binding.
        timeView.setOnClickListener(null);
        timeView = null;

        calendarView.setOnClickListener(null);
        calendarView = null;

        // target is cleared last; that null marks the binding as released.
        this.target = null;
    }
}
