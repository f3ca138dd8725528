/*
 * Logs users in by phone, opens each screen by tapping its entry and following the intent it
 * starts, and reads fragments and list rows through page and row. The statistics rely on the
 * server replacement's data: last month has no clocks, so each person misses two a day, and the
 * managers' departments count three people, or one for the role-three manager before it picks
 * another department.
 */
package com.bj.subway.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.clock.ApplyCardActivity;
import com.bj.subway.ui.activity.clock.CountActivity;
import com.bj.subway.ui.activity.clock.DayCountBranchActivity;
import com.bj.subway.ui.activity.clock.MonthCountBranchActivity;
import com.bj.subway.ui.activity.clock.MyCountActivity;
import com.bj.subway.ui.activity.clock.SearchMapActivity;
import com.bj.subway.ui.activity.clock.SearchWokerActivity;
import com.bj.subway.ui.activity.join.SelectApartActivity;
import com.bj.subway.ui.activity.user.AboutActivity;
import com.bj.subway.ui.activity.user.ChuQinActivity;
import com.bj.subway.ui.activity.user.FeedbackActivity;
import com.bj.subway.ui.activity.user.MealActivity;
import com.bj.subway.ui.activity.user.MyCheckActivity;
import com.bj.subway.ui.activity.user.SettingActivity;
import com.bj.subway.ui.activity.user.UserInfoActivity;
import com.bj.subway.ui.activity.user.WaitCheckActivity;
import com.bj.subway.ui.activity.user.clothes.ClothesActivity;
import com.bj.subway.ui.fragment.maintab.MineFragment;
import com.bj.subway.ui.fragment.other.DayCountFragment;
import com.bj.subway.ui.fragment.other.MonthCountFragment;
import com.bj.subway.utils.DateUtils2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.YearMonth;

/**
 * The mine tab and the clock tab's other screens: my statistics, the department statistics of a
 * manager by day and by month, the worker search and the map of clock points.
 */
public class ClockScreensTest extends ClockSteps {

    @Test
    public void mineTabShowsTheUserTheApprovalsBadgeAndItsEntries() throws Exception {
        login("13800000004", "123456");
        // A request from 13800000004 is filed first so that the leader logged in next has one
        // approval pending, which the badge shows as 1.
        Activity apply = open(new Intent(app(), ApplyCardActivity.class)
                .putExtra("time1", DateUtils2.format(System.currentTimeMillis(), "yyyy.MM.dd")).putExtra("time2", "18:00")
                .putExtra("address", "").putExtra("type", "2").putExtra("applyStatus", "缺卡").putExtra("bukaSource", "0"));
        ((EditText) apply.findViewById(R.id.et_reason)).setText("忘记打卡");
        apply.findViewById(R.id.tv_submit).performClick();
        await("the request is sent", apply::isFinishing);

        MainActivity main = login("13800000002", "123456");
        main.findViewById(R.id.main_tab4).performClick();
        // The settle gives the tab's fragment time to be attached before page looks for it.
        settle(100);
        View mine = page(main, MineFragment.class);
        awaitText(mine, R.id.tv_nick_name, "李四");
        assertEquals("运营一分公司", text(mine, R.id.tv_apartment));
        assertEquals("值班站长", text(mine, R.id.tv_job));
        await("the approvals badge", () -> find(mine.findViewById(R.id.linear_wait_check), "1") != null);

        // Each row pairs a view id on the mine page with the screen its tap must start.
        Object[][] entries = {{R.id.img_head, UserInfoActivity.class}, {R.id.linear_leave, ChuQinActivity.class},
                {R.id.linear_wait_check, WaitCheckActivity.class}, {R.id.linear_my_check, MyCheckActivity.class},
                {R.id.linear_clothes, ClothesActivity.class}, {R.id.linear_feedback, FeedbackActivity.class},
                {R.id.linear_meal, MealActivity.class}, {R.id.linear_setting, SettingActivity.class},
                {R.id.linear_about, AboutActivity.class}};
        // Clearing leaves only this loop's starts, so each click is matched with its own intent.
        shadowOf(app()).clearNextStartedActivities();
        for (Object[] entry : entries) {
            mine.findViewById((Integer) entry[0]).performClick();
            Intent next = awaitStartedActivity();
            assertNotNull(((Class<?>) entry[1]).getSimpleName(), next);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void myStatisticsForAMonth() throws Exception {
        MainActivity main = loginAsStaff();
        Activity count = tapAndFollow(main.findViewById(R.id.tv_count));
        assertEquals(MyCountActivity.class, count.getClass());
        awaitText(count, R.id.tv_nickname, "张三");

        YearMonth last = YearMonth.now().minusMonths(1);
        count.findViewById(R.id.tv_time).performClick();
        ((NumberPicker) dialog().findViewById(R.id.np_year)).setValue(last.getYear());
        ((NumberPicker) dialog().findViewById(R.id.np_month)).setValue(last.getMonthValue());
        tapText(dialog(), "确定");
        View tree = count.findViewById(R.id.container);
        // With no clocks in the month every day misses both, so the count is twice the month's
        // length: a 30-day month shows ▸ 缺卡 (60).
        String missing = "▸ 缺卡 (" + 2 * last.lengthOfMonth() + ")";
        await("the month's statistics", () -> find(tree, missing) != null);
        tapText(tree, missing);
        // Days are listed by LocalDate's ISO text, year, month and day joined by dashes, followed
        // by the clock that is missing.
        await("the days", () -> find(tree, last.atDay(1) + " 上班缺卡") != null);
        assertNotNull(find(count.findViewById(R.id.container), last.atEndOfMonth() + " 下班缺卡"));
    }

    /** Logs a manager in and opens the department statistics (统计) on the day page. */
    private static Activity departmentStatistics(String phone) throws Exception {
        MainActivity main = login(phone, "123456");
        Activity count = tapAndFollow(main.findViewById(R.id.tv_count));
        assertEquals(CountActivity.class, count.getClass());
        tapText(count.findViewById(R.id.tabs), "日统计");
        return count;
    }

    @Test
    public void departmentStatisticsByDayAndByMonth() throws Exception {
        Activity count = departmentStatistics("13800000002");
        View day = page(count, DayCountFragment.class);
        // The day page opens on the previous day, the current time less 86,400,000 ms, in the same
        // pattern.
        assertEquals(DateUtils2.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000, "yyyy年MM月dd日"),
                text(day, R.id.dateTitle));
        awaitText(day, R.id.tv_people, "考勤人数3人");
        // row climbs from the label to its list item, so the tap goes to the whole row.
        Activity dayBranch = tapAndFollow(row(day, "缺卡"));
        assertEquals(DayCountBranchActivity.class, dayBranch.getClass());
        for (String name : new String[]{"张三", "李四", "赵六"}) {
            assertNotNull(name, find(dayBranch.findViewById(R.id.rv), name));
        }

        tapText(count.findViewById(R.id.tabs), "月统计");
        View month = page(count, MonthCountFragment.class);
        // leftButton steps the month page back one month, to the month whose records the test
        // expects.
        month.findViewById(R.id.leftButton).performClick();
        await("the last month", () -> find(month.findViewById(R.id.rv), "缺卡") != null);
        Activity monthBranch = tapAndFollow(row(month, "缺卡"));
        assertEquals(MonthCountBranchActivity.class, monthBranch.getClass());
        YearMonth last = YearMonth.now().minusMonths(1);
        View users = monthBranch.findViewById(R.id.rv);
        assertNotNull(find(users, String.format("%d年%02d月 \"缺卡\"共3人", last.getYear(), last.getMonthValue())));
        // Each person misses two clocks a day, e.g. 62次 for a 31-day month.
        assertNotNull(find(users, 2 * last.lengthOfMonth() + "次"));
        // The days stay hidden until a person's row is tapped, which here expands 赵六's.
        assertNull(find(users, last.atDay(1).toString()));
        row(monthBranch.getWindow().getDecorView(), "赵六").performClick();
        await("赵六's days", () -> find(users, last.atDay(1).toString()) != null);
    }

    /** Role 3 reads its own department first, then picks the department whose statistics it reads. */
    @Test
    public void aRoleThreeManagerPicksTheDepartmentOfTheStatistics() throws Exception {
        Activity count = departmentStatistics("13800000005");
        View day = page(count, DayCountFragment.class);
        awaitText(day, R.id.tv_people, "考勤人数1人");

        count.findViewById(R.id.tv_select_bumen).performClick();
        // The picker was started for a result, which Robolectric records but does not launch, so
        // the test opens it from the recorded intent and hands its result code and intent back
        // itself.
        ShadowActivity.IntentForResult request = shadowOf(count).getNextStartedActivityForResult();
        Activity tree = open(request.intent);
        assertEquals(SelectApartActivity.class, tree.getClass());
        tapText(tree.findViewById(R.id.container), "▸ 运营公司 (2)");
        // The parent is expanded first, and the settle gives its child rows time to appear before
        // the tap.
        settle(100);
        tapText(tree.findViewById(R.id.container), "▸ 运营一分公司 (1)");
        // tv_title_right confirms the choice and sets the result the statistics screen then
        // receives.
        tree.findViewById(R.id.tv_title_right).performClick();
        shadowOf(count).receiveResult(request.intent, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        assertEquals("运营一分公司", text(count, R.id.tv_select_bumen));
        awaitText(day, R.id.tv_people, "考勤人数3人");
    }

    @Test
    public void searchAWorkerByName() throws Exception {
        MainActivity main = login("13800000002", "123456");
        Activity count = tapAndFollow(main.findViewById(R.id.tv_count));
        Activity search = tapAndFollow(count.findViewById(R.id.tv_title_right));
        assertEquals(SearchWokerActivity.class, search.getClass());
        EditText name = search.findViewById(R.id.et_search);
        name.setText("张三");
        // Both halves of the Enter key are dispatched, so the search fires whichever one the field
        // acts on.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await("the match", () -> find(search.findViewById(R.id.rv), "张三") != null);
        Activity worker = tapAndFollow(row(search.getWindow().getDecorView(), "张三"));
        assertEquals(MyCountActivity.class, worker.getClass());
        // The worker's screen is MyCountActivity opened for that user, here 1001.
        assertEquals("1001", worker.getIntent().getStringExtra("userId"));
        awaitText(worker, R.id.tv_nickname, "张三");
        assertFalse(worker.findViewById(R.id.tv_calander).isShown());
    }

    @Test
    public void mapShowsTheDistanceToTheClockPoints() throws Exception {
        // 1000 / 111194.9 turns 1000 m into degrees, putting the phone 1 km from P2, which the map
        // shows as 1.0 km for both clocks.
        placeAt(new double[]{P2[0] - 1000 / 111194.9, P2[1]});
        MainActivity main = loginAsStaff();
        awaitText(main, R.id.tv_clock_shang_title, "上班时间 09:00");
        Activity map = tapAndFollow(main.findViewById(R.id.tv_map));
        assertEquals(SearchMapActivity.class, map.getClass());
        awaitText(map, R.id.tv_start_range_remark, "上班考勤范围外");
        assertEquals("距离上班打卡位置还有1.0公里", text(map, R.id.tv_start_range));
        assertEquals("下班考勤范围外", text(map, R.id.tv_end_range_remark));
        assertEquals("距离下班打卡位置还有1.0公里", text(map, R.id.tv_end_range));
    }

    /** The page of the statistics screen that this fragment shows. */
    static View page(Activity activity, Class<?> fragment) {
        // getFragments lists only fragments added to the activity's support manager, so a page not
        // yet attached ends in the AssertionError below.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + fragment.getSimpleName());
    }

    /** The row of a list that shows this text. */
    static View row(View page, String label) {
        // find searches only inside the page's R.id.rv list, and the null check turns a missing
        // label into a clear failure.
        View view = find(page.findViewById(R.id.rv), label);
        assertNotNull("no row shows " + label, view);
        // Climbing stops at the direct child of the RecyclerView, the item view that takes the
        // click; a name inside a row's layout yields that row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
