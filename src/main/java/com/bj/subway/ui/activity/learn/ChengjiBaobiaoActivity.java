/*
 * Shows exam results as three hellocharts charts: a column chart of a rate per label, a line chart
 * of per-month values, and a ring-shaped pie chart with a hand-built legend of three entries per
 * row. initData prepares the status bar and toolbar, sends the report request, then builds the
 * column, pie and line charts in that order. Each chart reads the package-visible lists
 * columnLabels/columnRates, pieLabels/pieValues and lineValues as they are at build time. The
 * column and line charts share percentAxisValues as their Y axis, and every percent label is
 * rounded to two decimals.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class ChengjiBaobiaoActivity extends BaseSwipeBackActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.pie_zhuanti_cuowu)
    PieChartView pieChartView;
    @BindView(R.id.line_hegelv)
    LineChartView lineChartView;
    @BindView(R.id.chart_zhanqu_hege)
    ColumnChartView zhuChartView;
    @BindView(R.id.scoll_view)
    ScrollView scollView;
    @BindView(R.id.ll_tixing)
    LinearLayout llTixing;

    /**
     * Seven colours picked by index modulo 7; pie slices and legend squares use the same formula,
     * so slice i and legend entry i always match.
     */
    String[] chartColors = new String[]{"#2ca2f4", "#4FD38B", "#ED7372", "#EEE462", "#C4DDE3", "#F5BC70","#FF0EE0FC"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_chengji_baobiao;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        requestChengjiData();
        initColumnChart();
        setupPieChart();
        initCharts();
    }

    /**
     * Posts an empty JSON body together with the stored token; the reply is handed to
     * ChengjiBaobiaoCallback with this activity.
     */
    private void requestChengjiData() {
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/KaoShi/chengJiBaoBiao",
                "",
                this,
                AppPrefs.getToken(this),
                new ChengjiBaobiaoCallback(this, this));

    }

    /**
     * 区域考试合格率柱状图
     */
    private ColumnChartData columnChartData;

    /**
     * Data must be prepared before binding, because bindColumnChart attaches axes to the
     * columnChartData that prepareColumnData creates.
     */
    final void initColumnChart() {
        prepareColumnData();
        bindColumnChart();
    }

    /**
     * Builds one column per entry of columnLabels, taking its height from columnRates at the same
     * index, so columnRates needs at least as many entries. It also rebuilds the X-axis labels at
     * positions 0..n-1.
     */
    private void prepareColumnData() {
        List<Column> columns = new ArrayList<Column>();
        columnAxisValues = new ArrayList<>();
        secondaryColumnAxisValues = new ArrayList<>();
        for (int i = 0; i < columnLabels.size(); ++i) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            SubcolumnValue value = new SubcolumnValue(columnRates.get(i), Color.parseColor("#2CA2F4"));
            // Rounds to two decimals, e.g. 87.456 becomes round(8745.6) = 8746, then 87.46, giving
            // the label "87.46%".
            value.setLabel(Math.round(columnRates.get(i) * 100) / 100.0f + "%");
            values.add(value);
            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
            columnAxisValues.add(new AxisValue(i).setLabel(columnLabels.get(i)));
        }

        columnChartData = new ColumnChartData(columns);

    }

    /**
     * Attaches the label X axis and the shared percent Y axis, then fixes the vertical range from
     * 0 to 110.
     */
    private void bindColumnChart() {
        //X轴文字设置
        Axis axisX = new Axis(columnAxisValues);
        axisX.setTextColor(Color.parseColor("#323232"));
        //Y轴文字设置
        Axis axisY = new Axis(percentAxisValues).setHasLines(false);
        axisY.setHasLines(true);
        axisY.setTextColor(Color.parseColor("#323232"));

        columnChartData.setAxisXBottom(axisX);
        columnChartData.setAxisYLeft(axisY);
        // A fill ratio of 0.1 makes each column a narrow bar inside its slot.
        columnChartData.setFillRatio(0.1f);
        columnChartData.setValueLabelBackgroundColor(Color.WHITE);
        zhuChartView.setColumnChartData(columnChartData);
        zhuChartView.setScrollEnabled(true);
        // The maximum viewport is edited and set as the current one, so the first view always
        // shows 0 to 110 and a 100% column fits below the top edge.
        final Viewport v = zhuChartView.getMaximumViewport();//最大的viewport的高度
        v.bottom = 0;
        v.top = 110;//柱形图最高百分比
        zhuChartView.setCurrentViewport(v);

    }


    /**
     * 折线图 *
     */
    final void initCharts() {
        //初始化x
        buildMonthAxis();
        //初始化Y
        buildPercentAxis();
        //初始化数据
        buildPointValues();
        /** 折线表示法初始化 */
        setupLineChart();
    }


    /**
     * Draws pointValues as a single straight, unfilled blue line with labelled circle points over
     * the month axis and the shared percent axis. It allows horizontal zoom up to 4x and
     * horizontal scrolling.
     */
    private void setupLineChart(){
        Line line = new Line(pointValues).setColor(Color.parseColor("#2CA2F4"));
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(true);
        line.setPointRadius(3);
        line.setStrokeWidth(2);
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);
        line.setHasPoints(true);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setValueLabelTextSize(16);
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.parseColor("#323232"));
        axisX.setTextSize(12);
        axisX.setMaxLabelChars(0);
        axisX.setValues(monthAxisValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);
        Axis axisY = new Axis(); //Y轴
        axisY.setName("");
        axisY.setHasLines(true);
        axisY.setTextSize(12);
        axisY.setTextColor(Color.parseColor("#323232"));
        axisY.setValues(percentAxisValues);
        data.setAxisYLeft(axisY);
        lineChartView.setInteractive(true);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        lineChartView.setMaxZoom((float) 4);
        lineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartView.setLineChartData(data);
        lineChartView.setVisibility(View.VISIBLE);
        // The maximum range runs from 0 to 103 so the 100 tick and its points stay inside the
        // chart; the first window covers x 0..7, so about eight of the twelve months show before
        // scrolling.
        Viewport mPort = new Viewport(lineChartView
                .getMaximumViewport());
        mPort.bottom = 0;
        mPort.top = 103;
        lineChartView.setMaximumViewport(mPort);
        mPort.left = 0;
        mPort.right = 7;//设置浏览窗口
        lineChartView.setCurrentViewport(mPort);
    }

    /**
     * pointValues is rebuilt on every call, while monthAxisValues and percentAxisValues only gain
     * entries; percentAxisValues serves as the Y axis of both the line and the column chart.
     */
    private List<PointValue> pointValues = new ArrayList<PointValue>();
    private List<AxisValue> monthAxisValues = new ArrayList<AxisValue>();
    private List<AxisValue> percentAxisValues = new ArrayList<AxisValue>();

    /** 折线表示法 x轴数据 */
    private void buildMonthAxis() {
        // Month i gets X position i, so lineValues index j is drawn above monthNames[j].
        for (int i = 0; i < monthNames.length; i++) {
            monthAxisValues.add(new AxisValue(i).setLabel(monthNames[i]));
        }
    }

    /** 折线表示法 y轴数据 */
    private void buildPercentAxis() {
        // The loop yields ticks 0, 25, 50, 75 and 100; the next step, 125, is not below 103, so
        // the loop stops.
        for (int i = 0; i < 103; i += 25) {
            percentAxisValues.add(new AxisValue(i).setLabel(i + "%"));
        }
    }

    /** 折线表示法 求所有点标某示 */
    private void buildPointValues() {
        // Clearing first means a rebuild replaces the points instead of adding duplicates.
        if (pointValues.size() > 0) {
            pointValues.clear();
        }
        System.out.println(lineValues.size() + "+++++++++++");
        for (int j = 0; j < lineValues.size(); j++) {
            // A zero value gets the fixed label "0%"; other values use the same two-decimal
            // rounding as the other charts.
            if (lineValues.get(j).floatValue() == 0.0f) {
                PointValue tt = new PointValue(j, 0.0f);
                tt.setLabel("0%");
                pointValues.add(tt);
            } else {
                PointValue value = new PointValue(j, lineValues.get(j));
                value.setLabel(Math.round(lineValues.get(j) * 100) / 100.0f + "%");
                pointValues.add(value);

            }

        }
    }

    /**
     * 饼状图
     */
    final void setupPieChart() {
        // Builds a ring chart whose slices come from pieValues, coloured by index, with rounded
        // percent labels drawn inside the slices on a white background. It then builds the legend
        // from pieLabels, so pieLabels and pieValues must match by index.
        PieChartData mPieChartData = new PieChartData();
        mPieChartData.setHasLabels(true);//是否显示文字
        mPieChartData.setSlicesSpacing(1);//设置数据分离圆心距离
        mPieChartData.setHasCenterCircle(true);//设置属于环形图
        mPieChartData.setHasLabelsOnlyForSelected(false);
        mPieChartData.setHasLabelsOutside(false);//设置是否有外接线
        mPieChartData.setValueLabelsTextColor(Color.parseColor("#323232"));//设置文字颜色
        mPieChartData.setValueLabelTextSize(12);//设置文字大小
        mPieChartData.setValueLabelBackgroundAuto(false);
        mPieChartData.setValueLabelBackgroundColor(Color.WHITE);
        List<SliceValue> values = new ArrayList<SliceValue>();
        for (int i = 0; i < pieValues.size(); i++) {
            // Colour index wraps, e.g. the eighth slice (index 7) uses chartColors[0] again.
            SliceValue slice = new SliceValue(pieValues.get(i), Color.parseColor(chartColors[i % chartColors.length]));
            slice.setLabel(Math.round(pieValues.get(i) * 100) / 100.0f + "%");
            values.add(slice);
        }
        mPieChartData.setValues(values);
        pieChartView.setCircleFillRatio(0.8f);
        pieChartView.setViewportCalculationEnabled(true);
        pieChartView.setChartRotationEnabled(false);
        pieChartView.setPieChartData(mPieChartData);
        buildLegend(pieLabels.size());
    }

    // 饼装图的注释
    private void buildLegend(int legendNum) {
        if (legendTextViews.size() > 0) {
            legendTextViews.clear();
        }
        // Rounds up: 7 entries give 7/3 + 1 = 3 rows, so 9 slots, and the last two stay empty.
        int lineNum = legendNum % 3 > 0 ? legendNum / 3 + 1 : legendNum / 3;
        for (int i = 0; i < lineNum; i++) {
            // 一行
            LinearLayout lineLayout = new LinearLayout(this);
            LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lineLP.setMargins(0, dp2px(this, 15), 0, 0);
            lineLayout.setLayoutParams(lineLP);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            lineLayout.setPadding(dp2px(this, 15), 0, dp2px(this, 15), 0);
            for (int j = 0; j < 3; j++) {
                // 包含小圆点和文字的布局
                LinearLayout legendLayout = new LinearLayout(this);
                // Zero width with weight 1 splits each row into three equal slots.
                LinearLayout.LayoutParams legendLP = new LinearLayout.LayoutParams(0, dp2px(this, 15), 1);
                legendLayout.setGravity(Gravity.CENTER);
                legendLayout.setLayoutParams(legendLP);
                // 小圆点
                ImageView legendImg = new ImageView(this);
                LinearLayout.LayoutParams legendImgLP = new LinearLayout.LayoutParams(
                        dp2px(this, 12), dp2px(this, 12));
                legendImg.setLayoutParams(legendImgLP);
                legendImageViews.add(legendImg);
                legendLayout.addView(legendImg);
                // 文字
                TextView legendTextView = new TextView(this);
                LinearLayout.LayoutParams legendTvLP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                legendTvLP.setMargins(5, 0, 0, 0);
                legendTextView.setGravity(Gravity.CENTER);
                legendTextView.setLayoutParams(legendTvLP);
                legendTextView.setTextColor(Color.parseColor("#323232"));
                legendTextView.setTextSize(12);
                legendLayout.addView(legendTextView);
                legendTextViews.add(legendTextView);
                lineLayout.addView(legendLayout);
            }
            llTixing.addView(lineLayout);
        }
        fillLegendText();
    }

    /**
     * 填充文字和小图标
     */
    private void fillLegendText() {
        // Only the first pieLabels.size() slots get text and colour; there are always enough,
        // since the slot count is three times the rounded-up row count.
        for (int i = 0; i < pieLabels.size(); i++) {
            legendTextViews.get(i).setText(pieLabels.get(i));
            legendImageViews.get(i).setBackgroundColor(Color.parseColor(chartColors[i % chartColors.length]));
        }
    }

    /**
     * Converts dp to whole pixels with rounding, e.g. 15 dp at density 2.0 gives 30 + 0.5 = 30.5,
     * cast to 30.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * The data lists all start empty; while empty, the charts built from them have no columns,
     * slices or points.
     */
    ArrayList<String> columnLabels = new ArrayList<String>();
    ArrayList<Float> columnRates = new ArrayList<Float>();
    ArrayList<String> pieLabels = new ArrayList<String>();
    ArrayList<Float> pieValues = new ArrayList<Float>();
    ArrayList<Float> lineValues = new ArrayList<Float>();
    /**
     * Twelve labels for X positions 0 to 11 of the line chart.
     */
    String monthNames[] = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};


    private ArrayList<AxisValue> columnAxisValues = new ArrayList<>();
    private ArrayList<AxisValue> secondaryColumnAxisValues = new ArrayList<>();
    // 饼状图的注释
    private ArrayList<TextView> legendTextViews = new ArrayList<TextView>();
    private ArrayList<ImageView> legendImageViews = new ArrayList<ImageView>();


    //toolbar作为actionBar
    private void initToolbar() {
        // The action bar title is hidden so that only the custom title TextView shows; the
        // right-hand text and the back arrow get their own click listeners.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("成绩报表");
        tvTitleRight.setText("自定义查询");
        tvTitleRight.setOnClickListener(new OpenCustomReportClickListener(this));
        //返回箭头
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ChengjiBaobiaoFinishClickListener(this));
    }




}
