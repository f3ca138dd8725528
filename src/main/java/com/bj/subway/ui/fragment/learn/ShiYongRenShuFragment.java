/*
 * Shows a column chart with one blue column per label plus a text line giving a date range and a
 * unit. Callers push data through setChartData (values and x-axis labels) and setDescription
 * (start, end, unit). Both can be called before the views are bound: the stored fields are applied
 * by refreshChart when initViews runs. Each redraw rebuilds the column data from the two lists and
 * then binds axes, the data and a viewport whose top sits a fixed margin above the largest value.
 */
package com.bj.subway.ui.fragment.learn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseFragment;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用人数界面
 */

public class ShiYongRenShuFragment extends BaseFragment {
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.zhu_chart_view)
    ColumnChartView zhuChartView;
    /**
     * Value and label lists are matched by index. setChartData replaces their contents with copies
     * of the caller's lists.
     */
    ArrayList<Integer> values = new ArrayList<>();
    ArrayList<String> labels = new ArrayList<>();
    private ColumnChartData columnChartData;
    private ArrayList<AxisValue> xAxisValues;
    private ArrayList<AxisValue> axisValues;
    private String startDate = "";//起始时间
    private String endDate = "";//结束时间
    private String unit = "";
    /**
     * Largest entry in values, floored at 0. It is kept for the viewport top in bindChart.
     */
    private int maxValue = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_shiyongrenshu;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        refreshChart();
    }

    /**
     * The order matters: bindChart reads columnChartData, so buildChartData must run before it.
     */
    public void refreshChart() {
        updateDescription();
        buildChartData();
        bindChart();
    }

    /**
     * The axes, fill ratio and label background are set on columnChartData even when the chart
     * view is not yet bound. Only the view calls are skipped in that case.
     */
    private void bindChart() {
        //x轴
        Axis xAxis = new Axis(xAxisValues);
        xAxis.setTextColor(Color.parseColor("#323232"));
        //y轴
        Axis yAxis = new Axis().setHasLines(false);
        yAxis.setHasLines(true);
        yAxis.setTextColor(Color.parseColor("#323232"));
        //绑定x轴y轴数据
        columnChartData.setAxisXBottom(xAxis);
        columnChartData.setAxisYLeft(yAxis);

        columnChartData.setFillRatio(0.1f);
        columnChartData.setValueLabelBackgroundColor(-1);

        if (null == zhuChartView) {
            return;
        }

        zhuChartView.setColumnChartData(columnChartData);
        zhuChartView.setScrollEnabled(true);//允许滚动

        Viewport v;
        v = zhuChartView.getMaximumViewport();//获得视图的最大Viewport
        // This raises the top above the tallest column. For example, with values 120 and 300,
        // maxValue is 300 and top becomes 405. With no values, or only negative ones, top is 105.
        v.top = maxValue + 105;//设置最大值

        zhuChartView.setCurrentViewport(v);
    }

    /**
     * Builds a new ColumnChartData on every call. The loop runs over labels, so values must hold
     * at least as many entries as labels. Any extra values are ignored.
     */
    private void buildChartData() {
        List<Column> columns = new ArrayList<>();//所有的柱子集合
        List<SubcolumnValue> subcolumnValues;
        //设置x轴刻度label
        xAxisValues = new ArrayList<>();
        axisValues = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            subcolumnValues = new ArrayList<>();//一根x轴上对应的柱子
            //给每根柱子设置值与颜色
            subcolumnValues.add(new SubcolumnValue(values.get(i), Color.parseColor("#2CA2F4")));
            Column column = new Column(subcolumnValues);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            //将每根柱子传给集合容器
            columns.add(column);
            //给x轴设置label值
            xAxisValues.add(new AxisValue(i).setLabel(labels.get(i)));
        }
        columnChartData = new ColumnChartData(columns);
    }

    /**
     * The text format is start + "～" + end, then a space and the unit. With all three left at
     * their initial empty values, the result is "～ ".
     */
    private void updateDescription() {
        if (null != tvMiaoshu) {
            tvMiaoshu.setText(startDate + "～" + endDate + " " + unit);
        }
    }

    /**
     * 设置图表数据,刷新图表
     *
     * @param valueList 柱子的值
     * @param labelList x轴的label
     */
    public void setChartData(ArrayList<Integer> valueList, ArrayList<String> labelList) {
        if (values.size() > 0) {
            values.clear();
        }
        values.addAll(valueList);
        if (labels.size() > 0) {
            labels.clear();
        }
        labels.addAll(labelList);
        computeMaxValue();
        buildChartData();
        bindChart();
    }

    /**
     * A null element in values fails on unboxing here.
     */
    private void computeMaxValue() {
        maxValue = 0;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) > maxValue) {
                maxValue = values.get(i);
            }
        }
    }

    public void setDescription(String startDate, String endDate, String unit) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.unit = unit;
        updateDescription();
    }
}
