/*
 * Connects ApplyChangeWorkActivity's bound fields to its layout and attaches click listeners to
 * the two banzhi views. It keeps references to those two views so unbind can detach the listeners.
 * A lookup throws, naming the field, when an id is missing or the view has the wrong type. unbind
 * clears every field and listener and may only be called once.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ApplyChangeWorkActivity_ViewBinding<T extends ApplyChangeWorkActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept separately because unbind nulls the target's fields but still needs the views
     * to remove their listeners.
     */
    private View tvMyBanzhiView;
    private View tvOtherBanzhiView;

    @UiThread
    public ApplyChangeWorkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        // findRequiredView followed by castView lets one View both fill the field and receive the
        // listener. The description string names both the field and the method in any missing-view
        // error.
        view = Utils.findRequiredView(source, R.id.tv_my_banzhi, "field 'tvMyBanzhi' and method 'onClick'");
        target.tvMyBanzhi = Utils.castView(view, R.id.tv_my_banzhi, "field 'tvMyBanzhi'", TextView.class);
        tvMyBanzhiView = view;
        view.setOnClickListener(new ApplyChangeWorkClickListener (this, target));

        view = Utils.findRequiredView(source, R.id.tv_other_banzhi, "field 'tvOtherBanzhi' and method 'onClick'");
        target.tvOtherBanzhi = Utils.castView(view, R.id.tv_other_banzhi, "field 'tvOtherBanzhi'", TextView.class);
        tvOtherBanzhiView = view;
        view.setOnClickListener(new ApplyChangeWorkClickListener2 (this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.tvTitleRight = null;
        target.etSuggest = null;
        target.tvCount = null;
        target.tvMyBanzhi = null;
        target.tvOtherBanzhi = null;

        // Removing the listeners stops the views from holding listener objects that reference the
        // target activity.
        tvMyBanzhiView.setOnClickListener(null);
        tvMyBanzhiView = null;
        tvOtherBanzhiView.setOnClickListener(null);
        tvOtherBanzhiView = null;

        // target is nulled last so that a repeat unbind hits the check above and throws.
        this.target = null;
    }
}
