/*
 * Each test submits a swap as the applicant, then logs in as the leader and opens the pending list
 * from the mine tab. Both sides therefore work on the same server records. The refusal test logs
 * back in as the applicant to read the leader's reason. The last test checks the two refusals that
 * keep the form open.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.ChangeShiftCheckActivity;

import org.junit.Test;

/**
 * Shift changes: the request made from the schedule (排班 → 调班) and the leader's review of it.
 */
public class ShiftChangeTest extends RequestScreens {

    @Test
    public void aShiftChangeIsRequestedFromTheScheduleAndTheLeaderApprovesIt() throws InterruptedException {
        Activity form = shiftChangeForm();
        fillShiftChange(form, "赵六", "A1004", "孩子生病");
        toast("提交成功");
        assertTrue(form.isFinishing());
        // The date is read from the form after it has been submitted, so the review below can be
        // matched against the same day the form held.
        String day = text(form, R.id.change_time);

        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        RecyclerView pending = rows(lists, 2, 1);
        assertEquals("张三的调班申请", rowText(pending, 0, R.id.tv_title));
        // The only pending row is the swap just sent. Its review screen fills in later, which is
        // why the next step waits on the covering staff field.
        Activity review = openRow(pending, 0);
        assertEquals(ChangeShiftCheckActivity.class, review.getClass());
        until("the shift change", () -> "赵六".equals(text(review, R.id.tv_shift_coverstaff)));
        assertEquals("张三", text(review, R.id.tv_shift_staff));
        assertEquals(day, text(review, R.id.tv_shift_time));
        assertEquals("孩子生病", text(review, R.id.tv_shift_reason));
        // The approve and reject bar is shown to the reviewer, while the applicant's view of the
        // same record hides it, as the refusal test checks.
        assertTrue(review.findViewById(R.id.linear_bottom).isShown());
        tap(review.findViewById(R.id.tv_pass));
        toast("审核成功");
        assertTrue(review.isFinishing());
    }

    @Test
    public void theApplicantSeesWhyTheLeaderRefusedASwap() throws InterruptedException {
        Activity form = shiftChangeForm();
        fillShiftChange(form, "赵六", "A1004", "想休息");
        toast("提交成功");

        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        Activity review = openRow(rows(lists, 2, 1), 0);
        until("the shift change", () -> "想休息".equals(text(review, R.id.tv_shift_reason)));
        // The refusal reason is typed before reject is tapped, so it goes with the rejection and
        // later appears to the applicant.
        type(review, R.id.et_reason, "那天人手不够");
        tap(review.findViewById(R.id.tv_unpass));
        toast("审核成功");
        assertTrue(review.isFinishing());

        Activity mine = fromMineTab("13800000001", R.id.linear_my_check);
        Activity seen = openRow(rows(mine, 4, 1), 0);
        assertEquals(ChangeShiftCheckActivity.class, seen.getClass());
        until("the refused swap", () -> "那天人手不够".equals(text(seen, R.id.tv_refuse_reason)));
        assertTrue(seen.findViewById(R.id.ll_refuse_reason).isShown());
        // To the applicant the record is read-only: the refusal reason row is shown and the action
        // bar is gone.
        assertEquals(View.GONE, seen.findViewById(R.id.linear_bottom).getVisibility());
    }

    @Test
    public void theFormAndTheServerRefuseAnIncompleteOrUnknownSwap() throws InterruptedException {
        Activity form = shiftChangeForm();
        // Tapping submit on the empty form is refused by the form itself.
        tap(form.findViewById(R.id.tv_title_right));
        toast("请完善信息");

        // An unknown staff number passes the form's check but is refused by the server. The form
        // stays open with its submit action still visible, so the user can correct the entry.
        fillShiftChange(form, "赵六", "A9999", "有事");
        toast("没有找到被调班人");
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_title_right).getVisibility());
    }
}
