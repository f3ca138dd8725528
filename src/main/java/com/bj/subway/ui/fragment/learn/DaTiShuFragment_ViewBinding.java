/*
 * Binds DaTiShuFragment's description text view and column chart from the inflated layout, and
 * clears both on unbind.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import lecho.lib.hellocharts.view.ColumnChartView;

public class DaTiShuFragment_ViewBinding<T extends DaTiShuFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DaTiShuFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so the layout must contain both views.
        target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
        target.zhuChartView = Utils.findRequiredViewAsType(source, R.id.zhu_chart_view, "field 'zhuChartView'", ColumnChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaTiShuFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvMiaoshu = null;
            target.zhuChartView = null;

            this.target = null;
        }
    }
}
