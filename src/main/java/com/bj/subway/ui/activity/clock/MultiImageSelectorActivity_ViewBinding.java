/*
 * Binds the image selector's toolbar, title and commit text view, and registers a click listener
 * on commit that receives both this binding and the activity. The commit view is kept in its own
 * field so unbind can remove the listener after clearing the activity's fields. Calling unbind
 * again throws because target is already null.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MultiImageSelectorActivity_ViewBinding<T extends MultiImageSelectorActivity> implements Unbinder {
    protected T target;

    private View viewCommit;

    @UiThread
    public MultiImageSelectorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new MultiImageCommitListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.title = null;
        target.commit = null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;

        this.target = null;
    }
}
