/*
 * Checks the custom score report, whose three pages chart the pass rate, the number of users and
 * the number of answers for a department over the chosen date range, optionally narrowed to one
 * post. The test first seeds exam results through takeExam. openCustomReport then opens the report
 * directly with an intent and follows its title action to the custom query. page looks up each
 * chart fragment, and bars and passRate read the hellocharts models those fragments draw. Once
 * found, the fragments are reused after filtering, because the filter redraws the same pages.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.NumberPicker;

import com.bj.subway.R;
import com.bj.subway.ui.activity.learn.ChengjiBaobiaoActivity;
import com.bj.subway.ui.activity.learn.ChengjiBaobiaoZiDingYiActivity;
import com.bj.subway.ui.fragment.learn.DaTiShuFragment;
import com.bj.subway.ui.fragment.learn.HeGeLvFragment;
import com.bj.subway.ui.fragment.learn.ShiYongRenShuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/** The custom score report: pass rate, users and answers of a department (and post) over a date range. */
public class CustomReportTest extends LearnSteps {

    /** 李四 (值班站长 of 运营一分公司, role 2) opens the report and from it the custom query. */
    private static ChengjiBaobiaoZiDingYiActivity openCustomReport() throws InterruptedException {
        // Logs in first so a session exists. It then starts the report directly with the
        // department and role extras instead of navigating to it.
        openLearnTab("13800000002");
        Intent intent = new Intent(app(), ChengjiBaobiaoActivity.class);
        intent.putExtra("deptId", 11);
        intent.putExtra("deptName", "运营一分公司");
        intent.putExtra("roleId", "2");
        Activity report = open(intent);
        Activity custom = tapAndFollow(report.findViewById(R.id.tv_title_right));
        assertEquals(ChengjiBaobiaoZiDingYiActivity.class, custom.getClass());
        return (ChengjiBaobiaoZiDingYiActivity) custom;
    }

    /**
     * Returns the first fragment of the given class in the activity's fragment manager, and fails
     * the test if there is none.
     */
    private static <T extends Fragment> T page(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The bars of a page: "department=value". */
    private static List<String> bars(Fragment page) {
        // Pairs the x-axis label at position i with the first value of column i. The cast to int
        // drops any fraction.
        ColumnChartData data = ((ColumnChartView) page.getView().findViewById(R.id.zhu_chart_view)).getColumnChartData();
        List<String> out = new ArrayList<>();
        List<AxisValue> names = data.getAxisXBottom().getValues();
        for (int i = 0; i < data.getColumns().size(); i++) {
            out.add(new String(names.get(i).getLabelAsChars()) + "=" + (int) data.getColumns().get(i).getValues().get(0).getValue());
        }
        return out;
    }

    /**
     * Returns the slice labels in slice order, so the asserts compare the labels as text.
     */
    private static List<String> passRate(HeGeLvFragment page) {
        List<String> out = new ArrayList<>();
        for (SliceValue s : ((PieChartView) page.getView().findViewById(R.id.pie_view)).getPieChartData().getValues()) {
            out.add(new String(s.getLabelAsChars()));
        }
        return out;
    }

    @Test
    public void theCustomQueryChartsPassRateUsersAndAnswersOfTheOwnCompanyThenOfOnePost() throws InterruptedException {
        // With the key used by ExamTest (A, A, B, C, ABD), the first user answers all five
        // correctly and scores 100. The second answers only three and gets the third wrong, so at
        // most 40 of 60 are reached. That gives one pass and one fail, which is 50.0% and 50.0%.
        takeExam(openLearnTab("13800000001"), new int[]{0}, new int[]{0}, new int[]{1}, new int[]{2}, new int[]{0, 1, 3});
        takeExam(openLearnTab("13800000004"), new int[]{0}, new int[]{0}, new int[]{0});
        ChengjiBaobiaoZiDingYiActivity custom = openCustomReport();
        assertEquals("运营一分公司", text(custom, R.id.tv_bumen));
        // For this role the department is fixed, so its selector is not clickable.
        assertFalse(custom.findViewById(R.id.ll_select_bumen).isClickable());
        // Every caption begins with the displayed start and end dates, joined by a full-width
        // tilde and followed by a space.
        String range = text(custom, R.id.tv_start_time) + "～" + text(custom, R.id.tv_end_time) + " ";

        HeGeLvFragment rate = page(custom, HeGeLvFragment.class);
        assertEquals(range + "运营一分公司合格率", text(rate.getView(), R.id.tv_miaoshu));
        assertEquals(Arrays.asList("50.0%", "50.0%"), passRate(rate));
        ShiYongRenShuFragment users = page(custom, ShiYongRenShuFragment.class);
        assertEquals(range + "运营一分公司使用人数", text(users.getView(), R.id.tv_miaoshu));
        assertEquals(Arrays.asList("运营一分公司=1", "西直门站区=1"), bars(users));
        DaTiShuFragment answers = page(custom, DaTiShuFragment.class);
        assertEquals(Arrays.asList("运营一分公司=5", "西直门站区=5"), bars(answers));

        // pick(1) moves the post wheel down one row, to 站务员. Filtering then reloads the same
        // fragments, so rate and users can be read again after the 1000 ms settle.
        tap(custom.findViewById(R.id.ll_select_gangwei));
        pick(1);
        assertEquals("站务员", text(custom, R.id.tv_gangwei));
        tap(custom.findViewById(R.id.bt_shaixuan));
        settle(1000);
        assertEquals(range + "运营一分公司站务员合格率", text(rate.getView(), R.id.tv_miaoshu));
        // Only the first user holds this post and that user passed, so the rate becomes 100.0%
        // against 0.0% and a single bar remains.
        assertEquals(Arrays.asList("100.0%", "0.0%"), passRate(rate));
        assertEquals(Arrays.asList("运营一分公司=1"), bars(users));
    }

    @Test
    public void anEndDateBeforeTheStartDateIsRefused() throws InterruptedException {
        ChengjiBaobiaoZiDingYiActivity custom = openCustomReport();
        String end = text(custom, R.id.tv_end_time);
        tap(custom.findViewById(R.id.tv_end_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.np_year);
        // Moving the end date a year back puts it before the start. The picker's confirm is
        // refused with 请选择正确的时间, and the end date keeps its old text.
        year.setValue(year.getValue() - 1);
        tap(picker.findViewById(R.id.tv_date_sure));
        assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(custom, R.id.tv_end_time));
    }
}
