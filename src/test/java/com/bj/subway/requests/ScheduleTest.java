/*
 * Drives the personal and station schedule screens: it logs in, opens the month schedule and reads
 * the calendar by the tags its cells carry rather than by view ids. The DAY and MONTH formatters
 * turn dates the test computes into the strings the screen shows. Every expected date comes from
 * the day the screen first reports, not from the test machine's clock. The station test walks the
 * swap flow across four screens in order, each followed from a tap on the screen before it.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.ApplyChangeWorkActivity;
import com.bj.subway.ui.activity.user.MySchedualActivity1;
import com.bj.subway.ui.activity.user.MySchedualStationActivity;
import com.bj.subway.ui.activity.user.SelectBanchiActivity;
import com.bj.subway.ui.activity.user.SelectChangePeopleActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

/** My schedule by month (排班): the month's shifts, a day's detail, the month arrows; its variants. */
public class ScheduleTest extends RequestScreens {
    /**
     * Parses and prints the selected-day label: a four-digit year, then a two-digit month and a
     * two-digit day, separated by dots. The first test uses it both to read the starting day from
     * the screen and to predict the label after each tap.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy年MM月");

    /** The calendar cell of the month shown whose day view satisfies the check (tags as the calendar sets them). */
    private static View cell(Activity schedule, String part, Predicate<View> check) {
        View calendar = schedule.findViewById(R.id.calender);
        for (int i = 1; i <= 42; i++) {
            View day = calendar.findViewWithTag("dayOfMonthText" + i);
            View v = calendar.findViewWithTag(part + i);
            if (day.getVisibility() == View.VISIBLE && check.test(v)) {
                return calendar.findViewWithTag("dayOfMonthContainer" + i);
            }
        }
        throw new AssertionError("no such day shown");
    }

    /**
     * Recovers the slot index by stripping the dayOfMonthContainer prefix from the container's own
     * tag; for example, a tag ending in 17 gives index 17. It then reads the text of the view
     * tagged part plus that index. It expects a container as cell returns it, whose tag carries
     * that prefix.
     */
    private static String tag(View container, String part) {
        String index = container.getTag().toString().substring("dayOfMonthContainer".length());
        return ((TextView) container.findViewWithTag(part + index)).getText().toString();
    }

    @Test
    public void theScheduleShowsTheMonthsShiftsADaysDetailAndTurnsTheMonth() throws InterruptedException {
        Activity schedule = scheduleFromMessage(login("13800000001", "123456"));
        assertEquals(MySchedualActivity1.class, schedule.getClass());
        LocalDate today = LocalDate.parse(text(schedule, R.id.tv_date), DAY);
        // The shift label stays empty until the month's data arrives, so the title and cell checks
        // below wait for it.
        until("the month's shifts", () -> !"".equals(text(schedule, R.id.tv_banzhi)));
        assertEquals(today.format(MONTH), text(schedule, R.id.dateTitle));

        // A day with a duty (marked by a dot) shows its shift and its duty.
        View dutyDay = cell(schedule, "dayOfMonthPointOut", v -> v.getVisibility() == View.VISIBLE);
        String shift = tag(dutyDay, "goodOfMonthText");
        int day = Integer.parseInt(tag(dutyDay, "dayOfMonthText"));
        tap(dutyDay);
        // Tapping a cell moves the selected date to that day of the same month, so the expected
        // label is the starting date with only the day replaced.
        assertEquals(today.withDayOfMonth(day).format(DAY), text(schedule, R.id.tv_date));
        until("the day's duty", () -> !"暂无".equals(text(schedule, R.id.tv_zhiban)));
        // The detail label begins with the cell's shift text followed by a space, so this prefix
        // check ties the detail to the tapped cell.
        assertTrue(text(schedule, R.id.tv_banzhi).startsWith(shift + " "));

        YearMonth month = YearMonth.from(today);
        // One turn forward shows the next month and selects its first day. Two turns back from
        // there land one month before the starting month, again on its first day.
        tap(schedule.findViewById(R.id.rightButton));
        assertEquals(month.plusMonths(1).format(MONTH), text(schedule, R.id.dateTitle));
        assertEquals(month.plusMonths(1).atDay(1).format(DAY), text(schedule, R.id.tv_date));
        tap(schedule.findViewById(R.id.leftButton));
        tap(schedule.findViewById(R.id.leftButton));
        assertEquals(month.minusMonths(1).format(MONTH), text(schedule, R.id.dateTitle));
        assertEquals(month.minusMonths(1).atDay(1).format(DAY), text(schedule, R.id.tv_date));
    }

    @Test
    public void aCrewMembersScheduleShowsWhereAndWhenEachDutyStartsAndEnds() throws InterruptedException {
        Activity main = login("13800000005", "123456");
        // The mine tab's profile of a crew member marks the user as crew.
        main.findViewById(R.id.main_tab4).performClick();
        until("the profile", () -> "孙七".equals(text(main, R.id.tv_nick_name)));
        // The schedule is opened only after the profile wait, so the crew labels checked below
        // apply to this user.
        Activity schedule = scheduleFromMessage(main);
        assertEquals("出勤地点", text(schedule, R.id.tv_start));
        assertEquals("退勤地点", text(schedule, R.id.tv_end));
        // The crew row is empty until the crew data arrives; once it is filled, its container must
        // be shown as well.
        until("the crew schedule", () -> !"".equals(text(schedule, R.id.tv_gongli)));
        assertTrue(schedule.findViewById(R.id.ll_gongli).isShown());
    }

    @Test
    public void theStationScheduleLeadsToChoosingShiftsAndAColleagueToSwapWith() throws InterruptedException {
        loginAsStaff();
        forgetStarted();
        // Nothing in the app opens the station schedule: it is opened as its own screen.
        Activity station = build(MySchedualStationActivity.class, new Intent(app(), MySchedualStationActivity.class));
        Activity apply = tapAndFollow(station.findViewById(R.id.tv_apply_change_work));
        assertEquals(ApplyChangeWorkActivity.class, apply.getClass());

        Activity mine = tapAndFollow(apply.findViewById(R.id.tv_my_banzhi));
        assertEquals(SelectBanchiActivity.class, mine.getClass());
        tap(mine.findViewById(R.id.tv_select));
        // The chosen own shift is handed back to the apply screen before the colleague's side is
        // picked.
        handBack(apply, mine);

        Activity people = tapAndFollow(apply.findViewById(R.id.tv_other_banzhi));
        assertEquals(SelectChangePeopleActivity.class, people.getClass());
        RecyclerView list = (RecyclerView) people.findViewById(R.id.rv);
        // A RecyclerView lays out no rows until it is measured and laid out, so the list gets a
        // fixed 1080 by 1920 size before its first row is opened.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Activity theirs = openRow(list, 0);
        assertEquals(SelectBanchiActivity.class, theirs.getClass());
        Activity back = tapAndFollow(theirs.findViewById(R.id.tv_select));
        assertEquals(ApplyChangeWorkActivity.class, back.getClass());
        // Choosing the colleague's shift leads back to an apply screen, while the shift picker is
        // finishing.
        assertTrue(theirs.isFinishing());

        // Submitting with both shifts chosen but no reason typed is refused with a toast asking
        // for the reason.
        tap(back.findViewById(R.id.tv_title_right));
        toast("请填写理由");
    }
}
