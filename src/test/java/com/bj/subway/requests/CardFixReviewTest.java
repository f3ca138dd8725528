/*
 * Checks a leader's review of a staff member's explanation of a missed clock-in. Each test first
 * files a card fix as the staff member, then signs in as the leader, opens the request from the
 * pending list, and passes or refuses it. The refusal test opens two reason screens for the same
 * request, so the second one sends a refusal for a request that was already reviewed.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;
import com.bj.subway.ui.activity.user.WaitApplyCardUnpassActivity;

import org.junit.Test;

/** The leader's review of a staff member's explanation of a missed clock-in (补卡). */
public class CardFixReviewTest extends RequestScreens {

    /** The leader opens the one card fix waiting for him from 待我审批. */
    private static Activity leaderOpensTheCardFix() throws InterruptedException {
        // Signs in with the leader's account and opens the pending list from the mine tab; its
        // first row must be the staff member's card fix, of type 打卡.
        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        RecyclerView pending = rows(lists, 2, 1);
        assertEquals("张三的补卡申请", rowText(pending, 0, R.id.tv_title));
        assertEquals("打卡", rowText(pending, 0, R.id.tv_type));
        Activity detail = openRow(pending, 0);
        assertEquals(WaitApplyCardActivity.class, detail.getClass());
        // The detail is filled in after a server call, so the test waits until the reason text is
        // not empty before reading any field.
        until("the card fix", () -> !text(detail, R.id.tv_apply_reason).isEmpty());
        return detail;
    }

    @Test
    public void theLeaderPassesACardFix() throws InterruptedException {
        applyCardFix("2024.03.04", "忘记打卡");

        Activity detail = leaderOpensTheCardFix();
        assertEquals("张三", text(detail, R.id.tv_nickname));
        assertEquals("2024.03.04上班时间09:00", text(detail, R.id.tv_apply_time));
        assertEquals("缺卡", text(detail, R.id.tv_apply_status_detail));
        assertEquals("忘记打卡", text(detail, R.id.tv_apply_reason));
        // The bottom bar with pass and refuse must be visible for a pending request; passing then
        // toasts success and closes the detail.
        assertTrue(detail.findViewById(R.id.linear_bottom).isShown());
        tap(detail.findViewById(R.id.tv_pass));
        toast("审核成功");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefusalNeedsAReasonAndAnotherRefusalOfItIsRefused() throws InterruptedException {
        applyCardFix("2024.03.05", "手机没电");

        Activity detail = leaderOpensTheCardFix();
        Activity reason = tapAndFollow(detail.findViewById(R.id.tv_unpasss));
        assertEquals(WaitApplyCardUnpassActivity.class, reason.getClass());
        // The leader taps 拒绝 again before the first refusal is sent: a second reason screen.
        Activity late = tapAndFollow(detail.findViewById(R.id.tv_unpasss));

        // Sending without a reason is refused with a toast. With a reason the refusal goes through
        // and the reason screen closes.
        tap(reason.findViewById(R.id.tv_title_right));
        toast("请填写拒绝理由");
        type(reason, R.id.et_suggest, "没有排班");
        tap(reason.findViewById(R.id.tv_title_right));
        toast("拒绝成功");
        assertTrue(reason.isFinishing());

        // The second screen sends a refusal for the request after it was already refused, so the
        // server's answer is shown in a message dialog and the screen stays open.
        type(late, R.id.et_suggest, "没有排班");
        tap(late.findViewById(R.id.tv_title_right));
        messageDialog("此申请已被审核，您不能重复操作");
        assertFalse(late.isFinishing());
    }
}
