/*
 * Binds MyTrainActivity's toolbar, title and pager fields and attaches click listeners to its
 * three header buttons, keeping the button views so unbind can detach the listeners and clear
 * everything.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.NoScrollViewPager;

public class MyTrainActivity_ViewBinding<T extends MyTrainActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View unLineView;
    private View lineView;
    private View videoView;

    @UiThread
    public MyTrainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_train, "field 'mViewPager'", NoScrollViewPager.class);

        // The description string names onClick, the annotated method for these three ids;
        // findRequiredView throws if the layout lacks the id.
        unLineView = Utils.findRequiredView(source, R.id.tv_unLine, "method 'onClick'");
        unLineView.setOnClickListener(new MyTrainActivityClickListener(this, target));

        lineView = Utils.findRequiredView(source, R.id.tv_line, "method 'onClick'");
        lineView.setOnClickListener(new MyTrainActivityClickListener(this, target));

        videoView = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
        // The video button gets MyTrainActivityClickListenerAlt, while the other two share
        // MyTrainActivityClickListener.
        videoView.setOnClickListener(new MyTrainActivityClickListenerAlt(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws because target is nulled at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.toolbar = null;
            target.title = null;
            target.mViewPager = null;

            // Listeners are cleared before the view references are dropped, so the views stop
            // holding listeners built with this binding and target.
            unLineView.setOnClickListener(null);
            unLineView = null;
            lineView.setOnClickListener(null);
            lineView = null;
            videoView.setOnClickListener(null);
            videoView = null;

            this.target = null;
        }
    }
}
