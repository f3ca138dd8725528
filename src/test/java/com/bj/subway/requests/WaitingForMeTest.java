/*
 * Creates one card fix and one shift change as the applicant, then logs in as the leader. It
 * checks the pending list's counts, its type filter and its name search. Each step narrows the
 * rows seen on the same page.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bj.subway.R;

import org.junit.Test;

/** The leader's list of requests waiting for him (待我审批): counts, the type filter and the name search. */
public class WaitingForMeTest extends RequestScreens {

    /**
     * Sets the text of the search field on page 2 and then sends a full Enter press, key down
     * followed by key up, to run the search.
     */
    private static void search(Activity lists, String name) {
        EditText field = (EditText) pageView(lists, 2).findViewById(R.id.et_search);
        field.setText(name);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void theLeaderCountsFiltersAndSearchesTheRequestsWaitingForHim() throws InterruptedException {
        applyCardFix("2024.03.06", "忘记打卡");
        Activity form = shiftChangeForm();
        fillShiftChange(form, "赵六", "A1004", "家里有事");
        toast("提交成功");

        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        RecyclerView pending = rows(lists, 2, 2);
        assertEquals("张三的调班申请", rowText(pending, 0, R.id.tv_title));
        assertEquals("张三的补卡申请", rowText(pending, 1, R.id.tv_title));
        assertEquals("待审核(2)", tabTitle(lists, 0));
        assertEquals("审核通过(0)", tabTitle(lists, 1));
        assertEquals("审核未通过(0)", tabTitle(lists, 2));

        filterBy(lists, "打卡");
        // Once a type is picked, the filter panel is no longer shown.
        assertFalse(lists.findViewById(R.id.linear_select).isShown());
        pending = rows(lists, 2, 1);
        assertEquals("张三的补卡申请", rowText(pending, 0, R.id.tv_title));
        assertEquals("待审核(1)", tabTitle(lists, 0));

        // A name matching no applicant empties the page. Searching again with the applicant's name
        // brings back only the card fix, so the type filter still holds while searching.
        search(lists, "李");
        rows(lists, 2, 0);
        search(lists, "张");
        pending = rows(lists, 2, 1);
        assertEquals("张三的补卡申请", rowText(pending, 0, R.id.tv_title));
    }
}
