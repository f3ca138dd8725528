/*
 * Binds FoodListItemDetailActivity's photoDetail field to the R.id.photo_detail view found in
 * source, and clears it again on unbind. findRequiredViewAsType throws if the view is missing or
 * is not a PhotoView.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.github.chrisbanes.photoview.PhotoView;

public class FoodListItemDetailActivity_ViewBinding<T extends FoodListItemDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FoodListItemDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.photoDetail = Utils.findRequiredViewAsType(source, R.id.photo_detail, "field 'photoDetail'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoDetail = null;

        this.target = null;
    }
}
