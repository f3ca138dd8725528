/*
 * Shows a pie chart of the given fractions, with a centre hole, under a range description line.
 * setData replaces the stored values and rebuilds the chart; setDescription stores the range text
 * and redraws it. initViews applies both once the views are bound, since either setter may be
 * called earlier.
 */
package com.bj.subway.ui.fragment.learn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseFragment;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class HeGeLvFragment extends BaseFragment {
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.pie_view)
    PieChartView pieView;

    /**
     * Fractions of a whole; each becomes one slice labelled as a percentage.
     */
    ArrayList<Double> values = new ArrayList<>();
    private String rangeStart = "";
    private String rangeEnd = "";
    private String rangeUnit = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_hegelv;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        updateDescription();
        bindChartData();
    }

    private void updateDescription() {
        // Null before binding; initViews sets the text later.
        if (tvMiaoshu != null) {
            tvMiaoshu.setText(rangeStart + "～" + rangeEnd + " " + rangeUnit);
        }
    }

    public void setData(ArrayList<Double> values) {
        // Old values are dropped so the chart shows only the new list.
        if (this.values.size() > 0)
            this.values.clear();
        this.values.addAll(values);

        bindChartData();
    }

    private void bindChartData() {
        PieChartData pieData = new PieChartData();
        pieData.setHasLabels(true);
        pieData.setSlicesSpacing(1);
        pieData.setHasCenterCircle(true);
        pieData.setHasLabelsOnlyForSelected( false);
        pieData.setHasLabelsOutside( false);
        pieData.setValueLabelsTextColor(Color.parseColor("#323232"));
        pieData.setValueLabelTextSize(12);
        pieData.setValueLabelBackgroundAuto(false);
        // -1 is opaque white; with the automatic background turned off, labels sit on white.
        pieData.setValueLabelBackgroundColor(-1);

        List<SliceValue> values = new ArrayList<SliceValue>();

        // 第一块为蓝色，其余为红色，标签显示百分比
        for (int i = 0; i < this.values.size(); i++) {
            SliceValue sliceValue = new SliceValue();
            // Slice size is the value itself, and slices are drawn in proportion to their sum.
            sliceValue.setValue((float) (this.values.get(i) * 1.0));
            if (i == 0) {
                sliceValue.setColor(Color.parseColor("#2CA2F4"));
            }else {
                sliceValue.setColor(Color.parseColor("#ED7372"));
            }
            // The label multiplies by 100, so 0.5 shows as "50.0%".
            sliceValue.setLabel((float) (this.values.get(i) * 1.0) * 100.0F + "%");
            values.add(sliceValue);
        }

        pieData.setValues(values);

        // Without a bound view the built data is discarded; initViews rebuilds it from values.
        if (pieView != null) {
            pieView.setCircleFillRatio(0.8f);
            pieView.setViewportCalculationEnabled(true);
            pieView.setChartRotationEnabled(false);
            pieView.setPieChartData(pieData);
        }

    }

    public void setDescription(String start, String end, String unit) {
        rangeStart = start;
        rangeEnd = end;
        rangeUnit = unit;

        updateDescription();
    }

}
