/*
 * Binds HeGeLvFragment's description text view and pie chart from the inflated layout, and clears
 * both on unbind.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import lecho.lib.hellocharts.view.PieChartView;

public class HeGeLvFragment_ViewBinding<T extends HeGeLvFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HeGeLvFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so the layout must contain both views.
        target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
        target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", PieChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeGeLvFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvMiaoshu = null;
            target.pieView = null;

            this.target = null;
        }
    }
}
