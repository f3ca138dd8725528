/*
 * ButterKnife binding for ApplyCheckFailFragment. The constructor finds the time and reason
 * TextViews and the reapply view in the inflated layout, throwing if any id is absent, and
 * attaches an ApplyCheckFailClickListener to the reapply view. unbind reverses all of this once; a
 * second call throws IllegalStateException.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ApplyCheckFailFragment_ViewBinding<T extends ApplyCheckFailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set in the constructor and drop the view
     * reference.
     */
    private View retryView;

    @UiThread
    public ApplyCheckFailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        retryView = Utils.findRequiredView(source, R.id.tv_reapply, "method 'onClick'");
        retryView.setOnClickListener(new ApplyCheckFailClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTime = null;
        target.tvReason = null;

        retryView.setOnClickListener(null);
        retryView = null;

        this.target = null;
    }
}
