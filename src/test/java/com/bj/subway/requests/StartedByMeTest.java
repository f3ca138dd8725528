/*
 * Submits a card fix and a shift change as the applicant, then opens the applicant's own list from
 * the mine tab. It checks the tab counts, the type filter, and that a request's detail opens
 * read-only. Both requests are made first, so the counts have known values.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;

import org.junit.Test;

/** The staff member's list of his own requests (我发起的): counts, the type filter, read-only details. */
public class StartedByMeTest extends RequestScreens {

    @Test
    public void theApplicantCountsFiltersAndOpensHisRequests() throws InterruptedException {
        applyCardFix("2024.03.07", "忘记打卡");
        Activity form = shiftChangeForm();
        fillShiftChange(form, "赵六", "A1004", "家里有事");
        toast("提交成功");

        Activity mine = fromMineTab("13800000001", R.id.linear_my_check);
        RecyclerView pending = rows(mine, 1, 2);
        assertEquals("待审核(2)", tabTitle(mine, 0));
        assertEquals("审核通过(0)", tabTitle(mine, 1));
        assertEquals("审核未通过(0)", tabTitle(mine, 2));
        assertEquals("张三的调班申请", rowText(pending, 0, R.id.tv_title));

        // Filtering to card fixes drops the swap and lowers the pending tab count from two to one,
        // so the tab counts follow the filter.
        filterBy(mine, "打卡");
        pending = rows(mine, 1, 1);
        assertEquals("张三的补卡申请", rowText(pending, 0, R.id.tv_title));
        assertEquals("待审核(1)", tabTitle(mine, 0));

        Activity detail = openRow(pending, 0);
        assertEquals(WaitApplyCardActivity.class, detail.getClass());
        until("the card fix", () -> "忘记打卡".equals(text(detail, R.id.tv_apply_reason)));
        // The applicant's detail view hides the approve and reject bar.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_bottom).getVisibility());
    }
}
