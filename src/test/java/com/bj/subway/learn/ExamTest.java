/*
 * Drives the learn tab end to end with Robolectric: each test opens the tab for a phone number and
 * walks the exam card, the timed DaTiActivity paper, the DaAnChengjiActivity result and the
 * wrong-question practice, checking the texts each screen shows. Answers are given as arrays of
 * option positions, and the main looper's fake clock is advanced with idleFor to make the
 * countdown run. Toasts and started activities are read back from Robolectric's shadows after each
 * step. The expected question order, right answers and scores are fixed for these phone numbers,
 * and the tests agree with each other on them.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.learn.DaAnChengjiActivity;
import com.bj.subway.ui.activity.learn.DaTiActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The learn tab, the timed exam, its result and the wrong-question practice. */
public class ExamTest extends LearnSteps {
    /**
     * Option positions within a question, counted from 0: A is the first option, B the second, C
     * the third, and ABD the first, second and fourth together for the multiple-choice question.
     */
    private static final int[] A = {0};
    private static final int[] B = {1};
    private static final int[] C = {2};
    private static final int[] ABD = {0, 1, 3};

    @Test
    public void theLearnTabShowsTheUsersHeader() throws InterruptedException {
        View tab = openLearnTab("13800000001");
        assertEquals("张三", text(tab, R.id.tv_nickname));
        assertEquals("运营一分公司-站务员", text(tab, R.id.tv_job));
    }

    @Test
    public void anExamIsAnsweredAgainstTheClockAndSubmittedToItsResult() throws InterruptedException {
        View tab = openLearnTab("13800000001");
        Activity card = tapAndFollow(tab.findViewById(R.id.tv_answer));
        assertEquals("站务安全知识考试", text(card, R.id.tv_test_type));
        assertEquals("共5道题,30分钟", text(card, R.id.tv_test_detail));
        assertEquals("60分以上", text(card, R.id.tv_pass_rule));
        DaTiActivity exam = (DaTiActivity) tapAndFollow(card.findViewById(R.id.tv_start_test));
        assertTrue(card.isFinishing());

        assertEquals("倒计时:29:59", text(exam, R.id.title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // 28:55 is 30:00 minus the 65 seconds idled on the fake clock.
        assertEquals("倒计时:28:55", text(exam, R.id.title));
        assertEquals("1、(单选)站台发生火灾时应首先？", text(exam, R.id.tv_ti_gan));
        ImageView letter = row(exam.findViewById(R.id.rv), 0).findViewById(R.id.iv_xuanxiang);
        // The option's letter image is loaded by Glide; waiting until it is a GlideBitmapDrawable
        // makes sure the rows are bound before an answer is tapped.
        settleUntil("the option's letter icon", () -> letter.getDrawable() instanceof GlideBitmapDrawable);

        answer(exam, A);
        assertEquals("下一题", text(exam, R.id.next_ti));
        tap(exam.findViewById(R.id.next_ti));
        // B is wrong for the second question (the full-marks paper further down answers it with
        // A), so the wrong count becomes 1.
        answer(exam, B);
        assertEquals("1", text(exam, R.id.tv_cuoti_count));
        tap(exam.findViewById(R.id.next_ti));
        answer(exam, B);
        tap(exam.findViewById(R.id.next_ti));
        answer(exam, C);
        tap(exam.findViewById(R.id.next_ti));
        assertEquals("5、(多选)以下属于禁止携带进站的物品有？", text(exam, R.id.tv_ti_gan));
        answer(exam, ABD);
        // Four right out of five at 20 points each (100 over 5 questions) is the 80 the submit
        // dialog reports.
        assertEquals("4", text(exam, R.id.tv_duiti_count));
        assertEquals("1", text(exam, R.id.tv_cuoti_count));

        tap(exam.findViewById(R.id.tv_submit));
        // Submitting asks first; the message gives the number answered and the score so far.
        assertEquals("您已回答了5题，考试得分\n80分，是否确认交卷", dialogMessage());
        tapDialogButton(R.id.btn_pos);
        Activity result = open(awaitStartedActivity());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DaAnChengjiActivity.class, result.getClass());
        assertEquals("站务安全知识考试", text(result, R.id.tv_test_type));
        // Only the 65 idled seconds passed on the fake clock, hence 1分5秒.
        assertEquals("1分5秒", text(result, R.id.tv_test_time));
        assertEquals("5道", text(result, R.id.tv_all_count));
        assertEquals("5道", text(result, R.id.tv_havetest_count));
        assertEquals("4道", text(result, R.id.tv_right_count));
        assertEquals("1道", text(result, R.id.tv_error_count));
        assertEquals("80", text(result, R.id.tv_grade));

        // The one wrong answer, the second question, is the only entry in the wrong-question book
        // and shows there as question 1.
        Activity practice = tapAndFollow(result.findViewById(R.id.tv_back_cuoti));
        assertEquals("我的错题", text(practice, R.id.title));
        assertEquals("1", text(practice, R.id.tv_all_count));
        assertEquals("1、(单选)乘客跌落轨道时应？", text(practice, R.id.tv_ti_gan));
    }

    @Test
    public void wrongQuestionsArePractisedAndLeaveTheBookOnceAnsweredRight() throws InterruptedException {
        // This user's wrong-question book starts empty: the practice entry only toasts and starts
        // no screen.
        View tab = openLearnTab("13800000004");
        tap(tab.findViewById(R.id.tv_online_train));
        settle(1000);
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // B on the first two questions gets both wrong (A is right for each), so the book then
        // holds two questions.
        takeExam(tab, B, B, B, C, ABD);
        Activity practice = tapAndFollow(tab.findViewById(R.id.tv_online_train));
        assertEquals(DaTiActivity.class, practice.getClass());
        assertEquals("我的错题", text(practice, R.id.title));
        assertEquals(View.GONE, practice.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("2", text(practice, R.id.tv_all_count));
        assertEquals("1、(单选)站台发生火灾时应首先？", text(practice, R.id.tv_ti_gan));
        // B is still wrong for the fire question, so it stays in the book.
        answer(practice, B);
        tap(practice.findViewById(R.id.next_ti));
        assertEquals("2、(单选)乘客跌落轨道时应？", text(practice, R.id.tv_ti_gan));
        // A is right for the fall question, which therefore leaves the book; the next practice
        // opens with one question.
        answer(practice, A);
        settle(1000);
        assertEquals("下一题", text(practice, R.id.next_ti));

        practice = tapAndFollow(tab.findViewById(R.id.tv_online_train));
        assertEquals("1", text(practice, R.id.tv_all_count));
        assertEquals("1、(单选)站台发生火灾时应首先？", text(practice, R.id.tv_ti_gan));
    }

    @Test
    public void aPaperWithNoWrongAnswerLeavesNoWrongQuestionsToLookAt() throws InterruptedException {
        // A, A, B, C, ABD is the all-right paper: 5 × 20 = 100, and it leaves nothing to practise.
        DaAnChengjiActivity result = takeExam(openLearnTab("13800000005"), A, A, B, C, ABD);
        assertEquals("100", text(result, R.id.tv_grade));
        tap(result.findViewById(R.id.tv_back_cuoti));
        settle(1000);
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theCountdownReachingZeroSubmitsThePaper() throws InterruptedException {
        // Only the first question is answered before 31 idled minutes run past the 30-minute
        // limit.
        DaTiActivity exam = startExam(openLearnTab("13800000002"));
        answer(exam, A);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("倒计时:00:00", text(exam, R.id.title));
        Activity result = open(awaitStartedActivity());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
        assertEquals(DaAnChengjiActivity.class, result.getClass());
        // The time shows the full 30 minutes although 31 were idled, and the one right answer
        // scores 20.
        assertEquals("30分0秒", text(result, R.id.tv_test_time));
        assertEquals("1道", text(result, R.id.tv_havetest_count));
        assertEquals("20", text(result, R.id.tv_grade));
    }

    @Test
    public void anUnansweredPaperAsksBeforeItIsSubmittedFromTheButtonOrBack() throws InterruptedException {
        DaTiActivity exam = startExam(openLearnTab("13800000002"));
        tap(exam.findViewById(R.id.tv_submit));
        assertEquals("您已回答了0题，考试得分\n0分，是否确认交卷", dialogMessage());
        // Cancelling leaves the exam open and starts nothing; back then raises the same dialog,
        // whose confirm submits the empty paper.
        tapDialogButton(R.id.btn_neg);
        settle(500);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(exam.isFinishing());

        exam.onBackPressed();
        assertEquals("您已回答了0题，考试得分\n0分，是否确认交卷", dialogMessage());
        tapDialogButton(R.id.btn_pos);
        Activity result = open(awaitStartedActivity());
        assertEquals("0道", text(result, R.id.tv_havetest_count));
        assertEquals("0", text(result, R.id.tv_grade));
    }

    @Test
    public void anAnswerIsCheckedOnlyOnceChosenAndASingleChoiceKeepsTheFirstTap() throws InterruptedException {
        DaTiActivity exam = startExam(openLearnTab("13800000002"));
        // Next with nothing chosen toasts and leaves the button reading 确定; previous on the first
        // question toasts as well.
        tap(exam.findViewById(R.id.next_ti));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals("确定", text(exam, R.id.next_ti));
        tap(exam.findViewById(R.id.last_ti));
        assertEquals("当前为第一题", ShadowToast.getTextOfLatestToast());

        // Taps option positions 1 then 0 on a single-choice question; one wrong and none right
        // shows that only the first tap (B, wrong) was checked.
        answer(exam, 1, 0);
        assertEquals("0", text(exam, R.id.tv_duiti_count));
        assertEquals("1", text(exam, R.id.tv_cuoti_count));
    }
}
