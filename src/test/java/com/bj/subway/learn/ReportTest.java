/*
 * Hands in two papers from users of the same company, then opens that company's score report as a
 * third user. It reads the data behind three hellocharts views: a column chart of the pass rate
 * per company, a pie of wrong answers per question kind with its legend in rows, and a
 * twelve-point line of monthly pass rates. The helpers flatten chart data into string lists so
 * each chart is checked with one comparison.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.learn.ChengjiBaobiaoActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/** The standard score report and its three charts. */
public class ReportTest extends LearnSteps {
    private static final int[] A = {0};
    private static final int[] B = {1};
    private static final int[] C = {2};
    private static final int[] ABD = {0, 1, 3};

    /** 张三 passes with 100, 赵六 (of a station of the same company) fails with 40; 李四 opens the report. */
    private static Activity openReportAfterTwoPapers() throws InterruptedException {
        // Five matching answers give 100. The next user's five A answers match only the first two,
        // giving 40.
        takeExam(openLearnTab("13800000001"), A, A, B, C, ABD);
        takeExam(openLearnTab("13800000004"), A, A, A, A, A);
        // Only logs in, so the report below is opened by this last login.
        openLearnTab("13800000002");
        Intent intent = new Intent(app(), ChengjiBaobiaoActivity.class);
        // deptId is put as an int while roleId is put as a String.
        intent.putExtra("deptId", 11);
        intent.putExtra("deptName", "运营一分公司");
        intent.putExtra("roleId", "2");
        return open(intent);
    }

    private static List<String> labels(List<AxisValue> values) {
        List<String> out = new ArrayList<>();
        for (AxisValue v : values) {
            // getLabelAsChars returns a char array, so each label is rebuilt as a String to
            // compare with a list.
            out.add(new String(v.getLabelAsChars()));
        }
        return out;
    }

    /** Each column's value and label, as "value label". */
    private static List<String> columns(ColumnChartView chart) {
        List<String> out = new ArrayList<>();
        for (Column c : chart.getColumnChartData().getColumns()) {
            // Only the first subcolumn of each column is read. Its label is appended after a space
            // when set, giving for example "50.0 50.0%".
            out.add(c.getValues().get(0).getValue() + (c.getValues().get(0).getLabelAsChars() == null ? ""
                    : " " + new String(c.getValues().get(0).getLabelAsChars())));
        }
        return out;
    }

    private static List<String> slices(PieChartView chart) {
        List<String> out = new ArrayList<>();
        for (SliceValue s : chart.getPieChartData().getValues()) {
            out.add(new String(s.getLabelAsChars()));
        }
        return out;
    }

    /** The texts of the pie's legend, three a row, each a coloured dot and a text. */
    private static List<String> legend(Activity report) {
        List<String> out = new ArrayList<>();
        ViewGroup rows = report.findViewById(R.id.ll_tixing);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each child of ll_tixing is a row of cells. Child 1 of each cell is its text and
            // child 0 the dot.
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                out.add(((TextView) ((ViewGroup) row.getChildAt(j)).getChildAt(1)).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void theStandardReportChartsThePassRatePerCompanyTheWrongAnswersPerKindAndTheMonths()
            throws InterruptedException {
        Activity report = openReportAfterTwoPapers();
        assertEquals("成绩报表", text(report, R.id.title));
        assertEquals(View.VISIBLE, report.findViewById(R.id.scoll_view).getVisibility());

        ColumnChartView zones = report.findViewById(R.id.chart_zhanqu_hege);
        assertEquals(Arrays.asList("运营一分公司", "运营二分公司"),
                labels(zones.getColumnChartData().getAxisXBottom().getValues()));
        // One of the two papers of 运营一分公司 passes, 1 / 2 = 50.0%. The other company has no paper,
        // so it shows 0.0.
        assertEquals(Arrays.asList("50.0 50.0%", "0.0 0.0%"), columns(zones));

        PieChartView wrong = report.findViewById(R.id.pie_zhuanti_cuowu);
        // The wrong answers are the third to fifth: two single-option answers and one three-option
        // answer. That gives 2 / 3 = 66.67% and 1 / 3 = 33.33%.
        assertEquals(Arrays.asList("66.67%", "33.33%"), slices(wrong));
        // Two kinds fill a row of three cells, and the third cell carries an empty text.
        assertEquals(Arrays.asList("单选", "多选", ""), legend(report));

        List<PointValue> months = ((LineChartView) report.findViewById(R.id.line_hegelv)).getLineChartData()
                .getLines().get(0).getValues();
        assertEquals(12, months.size());
        List<String> passed = new ArrayList<>();
        for (PointValue p : months) {
            // Only months with a nonzero pass rate are kept. A single 50.0% label therefore means
            // both papers fell in the same month.
            if (p.getY() != 0) {
                passed.add(new String(p.getLabelAsChars()));
            }
        }
        assertEquals(Arrays.asList("50.0%"), passed);
    }
}
