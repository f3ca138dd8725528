/*
 * Binds the views of a ChangeShiftActivity layout into the target's fields, wires three click
 * listeners, and undoes both on unbind. The constructor must run on the UI thread with a source
 * view that contains every listed id. unbind may run only once. The three private View fields keep
 * the clickable views, so unbind can still detach their listeners after the target's fields are
 * cleared.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ChangeShiftActivity_ViewBinding<T extends ChangeShiftActivity> implements Unbinder {
    protected T target;

    /**
     * These clickable views are also kept here, not only on the target, so unbind can reach them
     * to remove listeners after the target's fields are nulled.
     */
    private View viewTitleRight;
    private View viewChangeTime;
    private View viewPeopleName;

    @UiThread
    public ChangeShiftActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view is looked up as a plain View first so that one instance can be cast for the
        // field, stored for unbind and given a listener. The message string names both the field
        // and the click method, and it goes into the exception if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new ChangeShiftFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_change_time, "field 'rlChangeTime' and method 'onViewClicked'");
        target.rlChangeTime = Utils.castView(view, R.id.rl_change_time, "field 'rlChangeTime'", RelativeLayout.class);
        viewChangeTime = view;
        view.setOnClickListener(new ChangeShiftSecondClickListener(this, target));
        target.changeTime = Utils.findRequiredViewAsType(source, R.id.change_time, "field 'changeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_people_name, "field 'rlPeopleName' and method 'onViewClicked'");
        target.rlPeopleName = Utils.castView(view, R.id.rl_people_name, "field 'rlPeopleName'", RelativeLayout.class);
        viewPeopleName = view;
        view.setOnClickListener(new ChangeShiftThirdClickListener(this, target));
        // From here on the views are only assigned, with no listener. Each lookup throws if its id
        // is not in the layout, so a missing view stops binding at that point.
        target.propleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'propleName'", TextView.class);
        target.rlPeopleNumber = Utils.findRequiredViewAsType(source, R.id.rl_people_number, "field 'rlPeopleNumber'", RelativeLayout.class);
        target.propleNumber = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'propleNumber'", TextView.class);
        target.changReason = Utils.findRequiredViewAsType(source, R.id.et_change_reason, "field 'changReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, instead of dereferencing the
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.tvTitleRight = null;
        target.rlChangeTime = null;
        target.changeTime = null;
        target.rlPeopleName = null;
        target.propleName = null;
        target.rlPeopleNumber = null;
        target.propleNumber = null;
        target.changReason = null;
        target.tvCount = null;

        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewChangeTime.setOnClickListener(null);
        viewChangeTime = null;
        viewPeopleName.setOnClickListener(null);
        viewPeopleName = null;

        this.target = null;
    }
}
