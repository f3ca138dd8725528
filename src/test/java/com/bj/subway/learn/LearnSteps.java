/*
 * Provides the shared steps for the learn tests: logging in to the learn tab, tapping while
 * draining the main looper, reading texts, laying out list rows, answering, working the confirm
 * and wheel dialogs, and taking a whole exam. Every interaction goes through tap, so posted work
 * has run before the next assert. takeExam builds on startExam and answer, and answer on row, so
 * an exam is driven entirely through the same on-screen views a user would touch.
 */
package com.bj.subway.learn;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.learn.DaAnChengjiActivity;
import com.bj.subway.ui.activity.learn.DaTiActivity;
import com.bj.subway.ui.activity.learn.KaishiDatiActivity;
import com.bj.subway.ui.fragment.maintab.LearnFragmentNew;
import com.bj.subway.widget.NumberPickerView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the learn area shared by its test classes: the learn tab, taking the exam from it, and
 * reading what the screens show.
 */
abstract class LearnSteps extends AppTest {

    /**
     * Logs in and opens the learn tab, the main screen's third tab; returns its view.
     */
    static View openLearnTab(String phone) throws InterruptedException {
        // The 500 ms settle after switching to the third tab lets its fragment create its view.
        // The view of the first LearnFragmentNew found is returned.
        MainActivity main = login(phone, "123456");
        tap(main.findViewById(R.id.main_tab3));
        settle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnFragmentNew) {
                return f.getView();
            }
        }
        throw new AssertionError("the learn tab did not open");
    }

    /** Taps a view and lets the main looper run (the tap handlers debounce until it does). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id has to name a TextView or a subclass of it, because any other view fails the cast.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole window through its decor view.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row a list shows at a position, laid out afresh (tall enough for every row). */
    static View row(RecyclerView list, int position) {
        // A 4000 px height lets every option row of a question be laid out and get a holder. A
        // position that was not laid out fails the assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the answer options (0 = A) of the current question, then 确定. */
    static void answer(Activity exam, int... options) {
        // Taps the options in the order given, then next_ti, which confirms while the question is
        // unanswered.
        RecyclerView list = exam.findViewById(R.id.rv);
        for (int option : options) {
            tap(row(list, option));
        }
        tap(exam.findViewById(R.id.next_ti));
    }

    /** The custom confirm dialog's button (R.id.btn_pos or R.id.btn_neg) of the dialog shown last. */
    static void tapDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(id));
    }

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString();
    }

    /**
     * In the wheel dialog shown last, drags the wheel up by `index` rows (slowly, so it does not
     * fling), waits for it to settle on that row and taps 确定.
     */
    static void pick(int index) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPickerView wheel = dialog.findViewById(R.id.picker);
        shadowOf(Looper.getMainLooper()).idle();
        // The wheel shows three rows in its content height, so one row is a third of it. For
        // example, 300 px of content gives 100 px rows, and pick(2) drags 200 px.
        int rowHeight = (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 3;
        float x = wheel.getWidth() / 2f;
        // Starting at the bottom edge keeps an upward drag of several rows inside the view.
        float y = wheel.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move is timed 2 s after the down event, which keeps the drag velocity low so the
        // wheel does not fling past the row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y - index * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, x, y - index * rowHeight, 0));
        // Polls for up to 100 × 20 ms, which is 2 s, idling the looper each time so the wheel's
        // settling animation can run. The assert then requires the exact row.
        for (int i = 0; i < 100 && wheel.getValue() != index; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(index, wheel.getValue());
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** From the learn tab: opens the exam card and starts the exam. */
    static DaTiActivity startExam(View learnTab) throws InterruptedException {
        // Opening the exam card and starting the exam are checked by class at each step.
        Activity card = tapAndFollow(learnTab.findViewById(R.id.tv_answer));
        assertEquals(KaishiDatiActivity.class, card.getClass());
        Activity exam = tapAndFollow(card.findViewById(R.id.tv_start_test));
        assertEquals(DaTiActivity.class, exam.getClass());
        return (DaTiActivity) exam;
    }

    /**
     * Takes the seed exam from the learn tab, answering the five questions with the options given
     * (each an array of option indexes), submits it and returns the result screen.
     */
    static DaAnChengjiActivity takeExam(View learnTab, int[]... answers) throws InterruptedException {
        DaTiActivity exam = startExam(learnTab);
        // answer leaves the answered question showing 下一题, so every question after the first needs
        // a tap to advance first. Passing fewer than five arrays leaves the rest unanswered when
        // the paper is submitted.
        for (int i = 0; i < answers.length; i++) {
            if (i > 0) {
                tap(exam.findViewById(R.id.next_ti));
            }
            answer(exam, answers[i]);
        }
        // Submits the paper, accepts the confirmation, and opens the result screen that was
        // started.
        tap(exam.findViewById(R.id.tv_submit));
        tapDialogButton(R.id.btn_pos);
        Activity result = open(awaitStartedActivity());
        assertEquals(DaAnChengjiActivity.class, result.getClass());
        return (DaAnChengjiActivity) result;
    }
}
