/*
 * Binds WaitCheckFragment's search box, list, refresh layout, overlay and empty-text views, and
 * routes overlay clicks to the fragment through WaitCheckClickListener; unbind reverses all of it.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitCheckFragment_ViewBinding<T extends WaitCheckFragment> implements Unbinder {

    protected T target;
    /**
     * A second reference to the overlay, kept so unbind can remove its listener apart from the
     * target's field.
     */
    private View translateViewClick;

    @UiThread
    public WaitCheckFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The description names both the field and the method; it becomes the failure message if
        // the id is missing.
        View view = Utils.findRequiredView(source, R.id.translate_view, "field 'translateView' and method 'onClick'");
        target.translateView = view;
        translateViewClick = view;
        view.setOnClickListener(new WaitCheckClickListener(this, target));
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.etSearch = null;
        target.rv = null;
        target.smartRefreshLayout = null;
        target.translateView = null;
        target.tvEmpty = null;
        // The listener is removed before the reference is dropped, so the overlay stops calling
        // into a released binding.
        translateViewClick.setOnClickListener(null);
        translateViewClick = null;
        // Once target is null, any further unbind throws IllegalStateException.
        this.target = null;
    }
}
