/*
 * Binds the preview screen's toolbar, title, pager and two action views into the activity, and
 * attaches click listeners to the right action and to the delete icon. The two clicked views are
 * kept in fields so unbind can detach their listeners before dropping the references. As with the
 * other bindings, a second unbind throws.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.ViewPagerFixed;

public class ImageSelectPreviewActivity_ViewBinding<T extends ImageSelectPreviewActivity> implements Unbinder {
    protected T target;

    private View viewActionRight;

    private View viewImgDelete;

    @UiThread
    public ImageSelectPreviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Lookup and cast are done in two steps because the same view is both stored in the
        // activity and given a listener. The description names both uses, so a missing view
        // reports the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_bar_action_right, "field 'tv_bar_action_right' and method 'actionRight'");
        target.tv_bar_action_right = Utils.castView(view, R.id.tv_bar_action_right, "field 'tv_bar_action_right'", TextView.class);
        viewActionRight = view;
        view.setOnClickListener(new ImageSelectRightClickListener(this,target));
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'actionRight'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        viewImgDelete = view;
        view.setOnClickListener(new ImageSelectRightTapListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.title = null;
        target.tv_bar_action_right = null;
        target.viewpager = null;
        target.imgDelete = null;

        // Listeners are removed so these views stop referencing the listeners, which hold this
        // binding and the activity.
        viewActionRight.setOnClickListener(null);
        viewActionRight = null;
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;

        this.target = null;
    }
}
