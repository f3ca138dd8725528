/*
 * Tests of the leave request form and the leader's review of it. requestWeekOfLeave fills the form
 * as the staff member: a type picked on its own screen, an end date six days after the shown
 * start, the working-day count the server sends back, and a reason. It returns the date text and
 * day count that the detail screen should show. leaderOpensTheRequest then opens that request as
 * the leader. The tests cover approval, refusal with a reason, the form's validation order ending
 * with the server's balance check, and the leader picker required when a leader is the applicant.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;

import org.junit.Test;

import java.time.LocalDate;

/**
 * Leave: the request form (type picker, dates whose working days the server counts, reason) and
 * the leader's review of the request from the approvals waiting for him.
 */
public class LeaveTest extends RequestScreens {

    /** Picks the last day of the leave in the form's date dialog; the server counts the days. */
    private static void chooseEnd(Activity form, LocalDate end) throws InterruptedException {
        // Opens the end-date dialog and picks the day; the form then asks the server for the new
        // day count.
        tap(form.findViewById(R.id.rl_end_time));
        pickDate(end);
    }

    private static LocalDate start(Activity form) {
        // The form shows the start date as ISO yyyy-MM-dd, which LocalDate.parse reads directly.
        return LocalDate.parse(text(form, R.id.time_start));
    }

    private static void submit(Activity form) {
        // Lets a second pass before the tap, so the app's guard against repeated taps does not
        // swallow the submit after the earlier taps.
        pause();
        tap(form.findViewById(R.id.tv_title_right));
    }

    /** Waits for the working days the server counts in the chosen dates, more than one here. */
    private static String dayCount(Activity form) throws InterruptedException {
        // The regex keeps parseInt away from empty or non-numeric text. Requiring more than one
        // day tells the count for the new range apart from the earlier one; every caller picks a
        // range of a week or more.
        until("the day count", () -> text(form, R.id.et_days).matches("\\d+")
                && Integer.parseInt(text(form, R.id.et_days)) > 1);
        return text(form, R.id.et_days);
    }

    /** Requests a week of personal leave as the staff member; returns its dates and day count. */
    private static String[] requestWeekOfLeave(String reason) throws InterruptedException {
        Activity form = leaveForm();
        chooseType(form, "事假");
        LocalDate start = start(form);
        chooseEnd(form, start.plusDays(6));
        String days = dayCount(form);
        type(form, R.id.et_reason, reason);
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());
        // The first element is the start, 至, and the start plus six days, as the detail screen's
        // time field shows it. The second is the day count the server gave.
        return new String[] {start + "至" + start.plusDays(6), days};
    }

    /** The leader opens the pending leave request from 待我审批. */
    private static Activity leaderOpensTheRequest() throws InterruptedException {
        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        RecyclerView pending = rows(lists, 2, 1);
        // The row's title is the applicant's name joined with the leave type and 申请.
        assertEquals("张三的事假申请", rowText(pending, 0, R.id.tv_title));
        Activity detail = openRow(pending, 0);
        assertEquals(AskForLeaveActivity.class, detail.getClass());
        // The detail loads from the server; its type field showing 事假 marks the data as loaded.
        until("the leave detail", () -> "事假".equals(text(detail, R.id.tv_type)));
        return detail;
    }

    @Test
    public void personalLeaveIsRequestedAndTheLeaderApprovesIt() throws InterruptedException {
        String[] leave = requestWeekOfLeave("家里有事");

        Activity detail = leaderOpensTheRequest();
        assertEquals("张三", text(detail, R.id.tv_nickname));
        assertEquals(leave[0], text(detail, R.id.tv_time_long));
        assertEquals(leave[1], text(detail, R.id.tv_time_days));
        assertEquals("家里有事", text(detail, R.id.tv_reason));
        // The bottom bar holding 通过 and 拒绝 shows only while the request waits for this leader.
        assertTrue(detail.findViewById(R.id.linear_bottom).isShown());
        tap(detail.findViewById(R.id.tv_pass));
        toast("审核成功");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefusalNeedsAReasonAndTheApplicantSeesIt() throws InterruptedException {
        requestWeekOfLeave("看病");

        Activity detail = leaderOpensTheRequest();
        tap(detail.findViewById(R.id.tv_unpasss));
        // Refusing without a reason is stopped by a toast, and the screen stays open.
        toast("请输入拒绝理由");
        assertFalse(detail.isFinishing());
        type(detail, R.id.et_reason, "人手不够");
        tap(detail.findViewById(R.id.tv_unpasss));
        toast("审核成功");
        assertTrue(detail.isFinishing());

        // The applicant's own requests (我发起的); the refused request is the one row on page status
        // 4.
        Activity mine = fromMineTab("13800000001", R.id.linear_my_check);
        RecyclerView refused = rows(mine, 4, 1);
        Activity seen = openRow(refused, 0);
        until("the refused leave", () -> "人手不够".equals(text(seen, R.id.tv_reject_reason)));
        assertTrue(seen.findViewById(R.id.ll_reject_reason).isShown());
        // Once refused, the request no longer offers the review buttons.
        assertEquals(View.GONE, seen.findViewById(R.id.linear_bottom).getVisibility());
    }

    @Test
    public void theFormRefusesMissingFieldsAndTheServerRefusesLeaveBeyondTheBalance() throws InterruptedException {
        Activity form = leaveForm();
        // An empty form fails on the leave type first. The checks run type, days, reason, then the
        // server's balance check, as the steps below walk through.
        submit(form);
        toast("请输入请假类型");

        chooseType(form, "年假");
        LocalDate start = start(form);
        chooseEnd(form, start.minusDays(1));
        // An end before the start leaves the day count empty, so the next submit fails on the
        // days.
        assertEquals("", text(form, R.id.et_days));
        submit(form);
        toast("请输入请假天数");

        // Four weeks hold more working days than the 5 days of annual leave the staff member has.
        chooseEnd(form, start.plusDays(27));
        // Any 28 days hold 20 weekdays, well above the 5-day annual balance.
        assertTrue(Integer.parseInt(dayCount(form)) > 5);
        submit(form);
        toast("请输入请假原因");

        type(form, R.id.et_reason, "旅游");
        submit(form);
        toast("年假余额不足");
        // The server refuses the request, and the form stays open for changes.
        assertFalse(form.isFinishing());
    }

    @Test
    public void anApplicantWhoseLeaveALeaderReviewsMustChooseThatLeader() throws InterruptedException {
        // Opens the form as the leader's account, whose form shows the row for choosing a
        // reviewing leader.
        Activity form = leaveForm("13800000002");
        assertTrue(form.findViewById(R.id.rl_jia_lead).isShown());
        chooseType(form, "事假");
        type(form, R.id.et_reason, "开会");
        submit(form);
        // Submitting without a chosen leader is stopped by this toast, even with type and reason
        // filled.
        toast("请选择审核领导");
        assertFalse(form.isFinishing());
    }
}
