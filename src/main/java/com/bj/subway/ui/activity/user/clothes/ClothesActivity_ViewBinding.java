/*
 * ButterKnife view binding for ClothesActivity. The constructor looks up the title, toolbar,
 * right-hand title text, tab layout and pager in the source view and stores them in the activity's
 * fields; unbind clears them again. Each lookup is required, so a missing id or a view of the
 * wrong type throws while binding, which means the layout must already be inflated.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClothesActivity_ViewBinding<T extends ClothesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ClothesActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.tvTitleRight = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Clearing target last keeps the check above meaningful for later calls.
        this.target = null;
    }
}
