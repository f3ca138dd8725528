/*
 * ButterKnife binding for ApplyCheckunFailFragment: the constructor fills the fragment's six view
 * fields from the inflated layout, throwing if any id is missing, and unbind sets them back to
 * null.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ApplyCheckunFailFragment_ViewBinding<T extends ApplyCheckunFailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ApplyCheckunFailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // These two are bound as plain Views with no type check, because the fragment only changes
        // their backgrounds.
        target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
        target.viewCheckSucess = Utils.findRequiredView(source, R.id.view_check_sucess, "field 'viewCheckSucess'");
        target.tvChecking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tvChecking'", TextView.class);
        target.tvCheckSucess = Utils.findRequiredViewAsType(source, R.id.tv_check_sucess, "field 'tvCheckSucess'", TextView.class);
        // No click listener is bound here; the fragment attaches its own to tvStart in initViews.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once; a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStatus = null;
        target.viewChecking = null;
        target.viewCheckSucess = null;
        target.tvChecking = null;
        target.tvCheckSucess = null;
        target.tvStart = null;

        // Dropping the target ends this binding's reference to the fragment, which is what makes a
        // repeat unbind detectable.
        this.target = null;
    }
}
