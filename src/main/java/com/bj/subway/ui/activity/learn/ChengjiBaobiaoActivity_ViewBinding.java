/*
 * Binds the report activity's views from the given source view with ButterKnife and clears them
 * again on unbind. The constructor must run before the activity uses its views, and unbind may run
 * only once.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 成绩数据报表，柱状折线饼状图等
 */

public class ChengjiBaobiaoActivity_ViewBinding <T extends ChengjiBaobiaoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChengjiBaobiaoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so layout changes surface here rather than later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_zhuanti_cuowu, "field 'pieChartView'", PieChartView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.line_hegelv, "field 'lineChartView'", LineChartView.class);
        target.zhuChartView = Utils.findRequiredViewAsType(source, R.id.chart_zhanqu_hege, "field 'zhuChartView'", ColumnChartView.class);
        target.scollView = Utils.findRequiredViewAsType(source, R.id.scoll_view, "field 'scollView'", ScrollView.class);
        target.llTixing = Utils.findRequiredViewAsType(source, R.id.ll_tixing, "field 'llTixing'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, which also keeps the fields from
        // being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.pieChartView = null;
        target.lineChartView = null;
        target.zhuChartView = null;
        target.scollView = null;
        target.llTixing = null;

        // Dropping the reference lets the activity be collected even if this binding object is
        // kept.
        this.target = null;
    }
}
