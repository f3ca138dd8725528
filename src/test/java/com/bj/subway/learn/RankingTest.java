/*
 * Builds a ranking from four papers of three users and checks the podium. It then narrows the
 * ranking by department and by post through picker dialogs. Each filter change is followed by
 * settle so the reloaded podium is drawn before its names are read, and an empty podium place
 * reads 待定.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.R;
import com.bj.subway.ui.activity.learn.ChengjiPaihangActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The score ranking: the best paper of each user, a podium of three, filtered by department and post. */
public class RankingTest extends LearnSteps {
    /**
     * Answer index arrays: A, B and C each pick one option, and ABD picks options 0, 1 and 3.
     */
    private static final int[] A = {0};
    private static final int[] B = {1};
    private static final int[] C = {2};
    private static final int[] ABD = {0, 1, 3};

    @Test
    public void theRankingPutsEachUsersBestPaperOnThePodiumAndFiltersByDepartmentAndPost() throws InterruptedException {
        // At 20 points per matching answer, these three papers score 60, 80 and 100, the grades
        // expected on the podium below.
        takeExam(openLearnTab("13800000004"), A, A, B);
        takeExam(openLearnTab("13800000002"), A, A, B, C);
        takeExam(openLearnTab("13800000001"), A, A, B, C, ABD);
        // A second, weaker paper by the same user. The podium still shows 100, so only each user's
        // best paper counts.
        takeExam(openLearnTab("13800000001"), B);

        Activity ranking = open(new Intent(app(), ChengjiPaihangActivity.class));
        assertEquals("成绩排行", text(ranking, R.id.title));
        assertEquals("张三", text(ranking, R.id.tv_one_name));
        assertEquals("运营一分公司", text(ranking, R.id.tv_one_zhanqu));
        assertEquals("用时：0分1秒", text(ranking, R.id.tv_one_time));
        assertEquals("100分", text(ranking, R.id.tv_one_grade));
        assertEquals("李四", text(ranking, R.id.tv_two_name));
        assertEquals("80分", text(ranking, R.id.tv_two_grade));
        assertEquals("赵六", text(ranking, R.id.tv_three_name));
        assertEquals("西直门站区", text(ranking, R.id.tv_three_zhanqu));
        assertEquals("60分", text(ranking, R.id.tv_three_grade));

        // The post filter is refused until a department has been chosen.
        tap(ranking.findViewById(R.id.tv_peixun_gangwei));
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());

        tap(ranking.findViewById(R.id.tv_paiexun_bumen));
        // The fourth department option leaves one user, so places two and three fall back to 待定.
        pick(3);
        settle(1000);
        assertEquals("西直门站区", text(ranking, R.id.tv_paiexun_bumen));
        assertEquals("赵六", text(ranking, R.id.tv_one_name));
        assertEquals("待定", text(ranking, R.id.tv_two_name));
        assertEquals("待定", text(ranking, R.id.tv_three_name));

        tap(ranking.findViewById(R.id.tv_paiexun_bumen));
        pick(2);
        settle(1000);
        assertEquals("张三", text(ranking, R.id.tv_one_name));
        assertEquals("赵六", text(ranking, R.id.tv_three_name));
        // The post filter applies on top of the department chosen just before, and option 2 leaves
        // only 李四.
        tap(ranking.findViewById(R.id.tv_peixun_gangwei));
        pick(2);
        settle(1000);
        assertEquals("值班站长", text(ranking, R.id.tv_peixun_gangwei));
        assertEquals("李四", text(ranking, R.id.tv_one_name));
        assertEquals("待定", text(ranking, R.id.tv_two_name));
    }
}
