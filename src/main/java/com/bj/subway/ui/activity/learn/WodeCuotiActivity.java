/*
 * Shows a column chart for nine months in which every column height is random. initData first
 * builds the columns and month labels, then puts them on the chart with a left axis that has no
 * grid lines. It scrolls the visible range so the top sits at 103. The chart view is bound from
 * the layout.
 */
package com.bj.subway.ui.activity.learn;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import java.util.ArrayList;
import java.util.List;

public class WodeCuotiActivity extends BaseSwipeBackActivity {
    /**
     * Nine labels; prepareData indexes this array by column, so its loop bound must not go past
     * the length.
     */
    public static final String[] MONTHS = new String[]{"一月", "二月", "三月",
            "四月", "五月", "六月", "七月", "八月", "九月"};

    @BindView(R.id.chart)
    ColumnChartView mColumnChartView;
    private ColumnChartData chartData;
    private ArrayList<AxisValue> axisValues;
    private ArrayList<AxisValue> secondAxisValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_wodecuoti;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: renderChart reads chartData and axisValues, which are built here.
        prepareData();
        renderChart();
    }

    /**
     * 展示柱状图
     */
    private void renderChart() {
        Axis axisX = new Axis(axisValues);
        Axis axisY = new Axis().setHasLines(false);
        chartData.setAxisXBottom(axisX);
        chartData.setAxisYLeft(axisY);
        mColumnChartView.setColumnChartData(chartData);
        // Takes the maximum viewport computed from the data and sets only its top, keeping the
        // other bounds.
        Viewport v = mColumnChartView.getMaximumViewport();
        v.top = 103;
        mColumnChartView.setScrollEnabled(true);
        mColumnChartView.setCurrentViewport(v);
    }

    /**
     * 准备数据
     */
    private void prepareData() {
        List<Column> columns = new ArrayList<>();
        axisValues = new ArrayList<>();
        secondAxisValues = new ArrayList<>();

        for (int i = 0; i < 9; i++) {

            List<SubcolumnValue> values = new ArrayList<>();

            // Each column has one subcolumn with a random height in [0, 50) and a fixed colour;
            // value labels are turned off.
            values.add(new SubcolumnValue((float) (Math.random() * 50), Color
                    .parseColor("#2CA2F4")));

            Column column = new Column(values);
            column.setHasLabels(false);

            columns.add(column);

            // Axis value i sits under column i, so month i labels the i-th column.
            axisValues.add(new AxisValue(i).setLabel(MONTHS[i]));

        }

        chartData = new ColumnChartData(columns);
    }
}
