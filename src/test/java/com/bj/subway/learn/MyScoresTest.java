/*
 * Checks the my-scores screen before and after one user hands in two exam papers. It logs in
 * through openLearnTab, reads the empty state, takes both exams from that tab, then reopens the
 * screen and reads its RecyclerView rows, expecting the newest paper at row 0.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.activity.learn.WodeChengjiActivity;

import org.junit.Test;

/** My scores: each paper the user handed in, newest first. */
public class MyScoresTest extends LearnSteps {

    private static Activity openMyScores() throws InterruptedException {
        return open(new Intent(app(), WodeChengjiActivity.class));
    }

    @Test
    public void myScoresListEachPaperWithItsDateTimeTakenAndScore() throws InterruptedException {
        // Both papers are taken from this tab, so both belong to user 13800000004.
        View tab = openLearnTab("13800000004");
        Activity scores = openMyScores();
        assertEquals("我的成绩", text(scores, R.id.title));
        // With no paper yet, the no-scores text shows and the list holder is gone.
        assertEquals(View.VISIBLE, scores.findViewById(R.id.tv_has_no_chengji).getVisibility());
        assertEquals(View.GONE, scores.findViewById(R.id.ll_has_chengji).getVisibility());

        // The next paper adds a fifth answer and differs in the fourth. So the assertions expect
        // 60 for this paper and 100 for the next, each matching answer being worth 20 points: 3 ×
        // 20 = 60.
        takeExam(tab, new int[]{0}, new int[]{0}, new int[]{1}, new int[]{0});
        takeExam(tab, new int[]{0}, new int[]{0}, new int[]{1}, new int[]{2}, new int[]{0, 1, 3});
        // Reopened so the screen loads the scores again; the first instance was opened while there
        // were none.
        scores = openMyScores();
        assertEquals(View.GONE, scores.findViewById(R.id.tv_has_no_chengji).getVisibility());
        RecyclerView list = scores.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertTrue(text(newest, R.id.tv_day_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("0分1秒", text(newest, R.id.tv_time_over));
        assertEquals("100分", text(newest, R.id.tv_grade));
        // The older 60-point paper follows at row 1.
        assertEquals("60分", text(row(list, 1), R.id.tv_grade));
    }
}
