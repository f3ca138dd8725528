/*
 * Shows a column chart of integer values, one labelled column each, under a range description
 * line. setData copies values and labels, records the largest value, then rebuilds the chart data
 * and pushes it to the view; setDescription stores the range text and redraws it. Either setter
 * may run before the views are bound, so both check for null and initViews repeats both refreshes
 * once the layout exists.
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

public class DaTiShuFragment extends BaseFragment {
    private String rangeEnd = "";     // 描述中“～”之后的部分
    private String rangeStart = "";   // 描述中“～”之前的部分
    private String rangeUnit = "";    // 描述末尾的附加文字

    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;  // 用于展示数据描述
    @BindView(R.id.zhu_chart_view)
    ColumnChartView zhuChartView;  // 柱形图展示控件

    /**
     * Parallel to values: valueLabels.get(i) labels column i, so it must hold at least as many
     * entries as values.
     */
    ArrayList<String> valueLabels = new ArrayList<>();  // X轴对应标签
    ArrayList<Integer> values = new ArrayList<>();   // Y轴对应数据

    private ArrayList<String> labels;
    private ArrayList<AxisValue> axisValues;  //用于存放X轴数据
    private ColumnChartData chartData; // 图表数据

    private int maxValue = 0; //用于存放最大的Y轴值，用于动态调整Y轴上限

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_datishu;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Applies any data or description that was set before the views were bound.
        updateDescription();
        refreshChart();
    }

    // 找到Y轴的最大值
    private void findMaxValue() {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) > maxValue) {
                maxValue = values.get(i);
            }
        }
    }

    // 刷新图表
    private void refreshChart() {
        // Order matters: bindChartData uses the chartData and axisValues that buildChartData has
        // just created.
        buildChartData(); //创建图表数据
        bindChartData();  //绑定图表数据
    }

    // 刷新描述文字
    private void updateDescription() {
        if (tvMiaoshu != null) {
            // For example start "1", end "10" and unit "km" give "1～10 km".
            tvMiaoshu.setText(rangeStart + "～" + rangeEnd + " " + rangeUnit);
        }
    }

    public void setData(ArrayList<Integer> values, ArrayList<String> valueLabels) {
        // Replaces rather than appends: old values and labels are dropped before the new ones are
        // copied in.
        if (this.values.size() > 0)
            this.values.clear();
        this.values.addAll(values);
        if (this.valueLabels.size() > 0)
            this.valueLabels.clear();
        this.valueLabels.addAll(valueLabels);

        // Runs before refreshChart because bindChartData sets the viewport top from maxValue.
        findMaxValue();
        refreshChart();
    }

    public void setDescription(String start, String end, String unit) {
        rangeStart = start;
        rangeEnd = end;
        rangeUnit = unit;

        updateDescription();
    }

    // 绑定图表数据
    private void bindChartData() {
        Axis chartData1 = new Axis(axisValues);
        chartData1.setTextColor(Color.parseColor("#323232"));

        Axis chartData2 = new Axis().setHasLines( false);
        chartData2.setTextColor(Color.parseColor("#323232"));
        chartData2.setHasLines( true);


        this.chartData.setAxisXBottom(chartData1);
        this.chartData.setAxisYLeft(chartData2);
        // A small fill ratio makes the columns narrow with wide gaps between them.
        this.chartData.setFillRatio(0.1F);
        // -1 is opaque white as an ARGB int.
        this.chartData.setValueLabelBackgroundColor(-1);

        // Before binding only the data is built; initViews pushes it to the view later.
        if (zhuChartView != null) {
            zhuChartView.setColumnChartData(this.chartData);
            zhuChartView.setScrollEnabled(true);

            Viewport viewport = zhuChartView.getMaximumViewport();
            // Leaves 100 units above the largest value, e.g. a maximum of 250 sets the top to 350.
            viewport.top = maxValue + 100;
            zhuChartView.setCurrentViewport(viewport);
        }
    }

    //创建图表数据
    private void buildChartData() {
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values = null;

        axisValues = new ArrayList<AxisValue>();
        labels = new ArrayList<String>();

        // One column per value, each with a single blue subcolumn and its value label always
        // shown; x position i gets the label valueLabels.get(i).
        for (int i = 0; i < this.values.size(); i++) {
            values = new ArrayList<SubcolumnValue>();
            values.add(new SubcolumnValue(this.values.get(i), Color.parseColor("#2CA2F4")));
            Column column = new Column(values);
            column.setHasLabels( true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
            axisValues.add(new AxisValue( i).setLabel(valueLabels.get(i)));
        }

        chartData = new ColumnChartData(columns);
    }

}
