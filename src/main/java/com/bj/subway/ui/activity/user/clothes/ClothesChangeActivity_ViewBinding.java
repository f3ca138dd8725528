/*
 * ButterKnife binding for ClothesChangeActivity. It fills the activity's view fields from the
 * inflated layout and attaches the ClothesChangeBindingClickA, B and C listeners to the submit
 * text, the new-size box and the rl_new row. The three clicked views are also kept in private
 * fields, so unbind can detach their listeners and drop every view reference.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClothesChangeActivity_ViewBinding<T extends ClothesChangeActivity> implements Unbinder {
    protected T target;

    private View titleRightView;
    private View newSizeView;
    private View rlNewView;

    @UiThread
    public ClothesChangeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView is used here before castView, rather than findRequiredViewAsType,
        // because the plain View is also needed to attach the listener and to keep it for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'OnClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new ClothesChangeBindingClickA(this, target));
        target.tvClothesName = Utils.findRequiredViewAsType(source, R.id.tv_clothes_name, "field 'tvClothesName'", TextView.class);
        target.tvNowSize = Utils.findRequiredViewAsType(source, R.id.tv_now_size, "field 'tvNowSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_new_size, "field 'tvNewSize' and method 'OnClick'");
        target.tvNewSize = Utils.castView(view, R.id.tv_new_size, "field 'tvNewSize'", EditText.class);
        newSizeView = view;
        view.setOnClickListener(new ClothesChangeBindingClickB(this, target));
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // rl_new has no field in the activity, so it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_new, "method 'OnClick'");
        rlNewView = view;
        view.setOnClickListener(new ClothesChangeBindingClickC(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.tvTitleRight = null;
        target.tvClothesName = null;
        target.tvNowSize = null;
        target.tvNewSize = null;
        target.etReason = null;
        target.tvCount = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners built with this binding and the activity.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        newSizeView.setOnClickListener(null);
        newSizeView = null;
        rlNewView.setOnClickListener(null);
        rlNewView = null;

        this.target = null;
    }
}
