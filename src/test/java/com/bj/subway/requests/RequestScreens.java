/*
 * Steps shared by the request, approval and schedule tests, built on AppTest's login and screen
 * helpers. until drives the main looper against a real-time deadline. It is the basis of the waits
 * for toasts, dialogs, server data and list rows. tap and pause respect the app's guard against
 * repeated taps, whose remembered state forgetTheLastTap clears before each test. forgetStarted
 * drains the queue of started screens so that a following tapAndFollow or login sees only new
 * ones, and handBack delivers a finished screen's result to the screen that asked for it. The form
 * helpers fill and submit leave, shift-change and card-fix requests the way the app's screens are
 * reached.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.clock.ApplyCardActivity;
import com.bj.subway.ui.activity.user.ChangeShiftActivity;
import com.bj.subway.ui.activity.user.ChuQinActivity;
import com.bj.subway.utils.ClickUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/**
 * Steps shared by the tests of requests, approvals and schedules: the mine tab's entries, the
 * rows of the approval lists, the app's dialogs and the results screens hand back.
 */
abstract class RequestScreens extends AppTest {

    /**
     * The fake clock starts again with each test while the app's guard against repeated taps keeps
     * the last tap of the test before: forget that tap, as a new run of the app would.
     */
    @Before
    public void forgetTheLastTap() {
        // Resets ClickUtils' static lastId to 0 through reflection. The static field outlives each
        // test, while the fake clock starts over.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastId", 0);
    }

    /** Runs the main looper until the condition holds, failing after 15 s. */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses real time, because server replies arrive on other threads while the
        // fake clock only moves when told to.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper that are due now, before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // A short real sleep lets background threads make progress between checks.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets a second pass, so that the app's guards against repeated taps let the next tap through. */
    static void pause() {
        // Moves the fake clock 1100 ms, just past one second, running any tasks that fall due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps a view once the taps before it are done (the app ignores a second tap in one frame). */
    static void tap(View view) {
        // Idling before the click finishes the work left from earlier steps. Idling after it runs
        // what the click posted, so callers can check its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events, so text watchers see a single change.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits until the app shows this toast. */
    static void toast(String expected) throws InterruptedException {
        try {
            until("the toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Adds the latest toast actually shown to the timeout message, which tells a wrong
            // toast from no toast at all.
            throw new AssertionError(e.getMessage() + "; the latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Logs in and opens one entry of the mine tab (请假, 待我审批, 我发起的). */
    static Activity fromMineTab(String phone, int entry) throws InterruptedException {
        // Drains the started screens before logging in, so the screens login follows are those of
        // this login.
        forgetStarted();
        return openFromMineTab(login(phone, "123456"), entry);
    }

    /** Taps a tab of an approval screen (0 待审核, 1 审核通过, 2 审核未通过). */
    static void showTab(Activity lists, int index) {
        ((TabLayout) lists.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String tabTitle(Activity lists, int index) {
        return ((TabLayout) lists.findViewById(R.id.tabs)).getTabAt(index).getText().toString();
    }

    /** The page of the approval screen that shows requests of this status. */
    static View pageView(Activity lists, int status) {
        // Pages are found by the "status" argument of their fragments, not by tab index: tab 0
        // shows status 2, and tab 2 shows status 4.
        for (Fragment f : ((FragmentActivity) lists).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("status") == status && f.getView() != null) {
                return f.getView();
            }
        }
        // Null while the page's fragment or its view does not exist yet; rows keeps waiting until
        // it does.
        return null;
    }

    static RecyclerView page(Activity lists, int status) {
        View page = pageView(lists, status);
        return page == null ? null : (RecyclerView) page.findViewById(R.id.rv);
    }

    /** Waits for the page to list this many rows, and lays them out. */
    static RecyclerView rows(Activity lists, int status, int count) throws InterruptedException {
        // Looks the page up on every poll, because the fragment and its list may be created only
        // after the wait begins.
        until(count + " rows in page " + status, () -> page(lists, status) != null
                && page(lists, status).getAdapter().getItemCount() == count);
        RecyclerView list = page(lists, status);
        // Lays the list out on a fixed 1080×1920 screen. Without a layout the RecyclerView creates
        // no view holders, and findViewHolderForAdapterPosition returns null for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The text of a view in one row of a list. */
    static String rowText(RecyclerView list, int position, int id) {
        // Works only for rows that rows() has laid out; a position without a view holder throws a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list and opens the screen the app starts for it. */
    static Activity openRow(RecyclerView list, int position) throws InterruptedException {
        return tapAndFollow(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Forgets the screens started so far, so that the next one followed is the one a tap starts. */
    static void forgetStarted() {
        Intent started;
        // getNextStartedActivity removes one intent per call; the loop ends once it returns null.
        do {
            started = shadowOf(app()).getNextStartedActivity();
        } while (started != null);
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void handBack(Activity asker, Activity finished) {
        assertTrue("the screen did not finish", finished.isFinishing());
        // Passes the finished screen's own intent, so the asker can match the result to the
        // request it started.
        shadowOf(asker).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Runs the work the asker's result handling posted, such as redrawing a grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app shows its message dialog (DialogHelper) with this message. */
    static void messageDialog(String expected) throws InterruptedException {
        until("the dialog " + expected, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Guards against having no dialog yet, or a dialog without a message view, both of
            // which happen during the wait.
            View message = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_message);
            return message != null && dialog.isShowing() && expected.equals(((TextView) message).getText().toString());
        });
    }

    /** Opens the schedule from its message on the message tab (消息 → 排班通知). */
    static Activity scheduleFromMessage(Activity main) throws InterruptedException {
        // Clicks the message tab directly. The later wait runs the looper, so no idle is needed
        // here.
        main.findViewById(R.id.main_tab1).performClick();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv);
        until("the schedule message", () -> scheduleMessage(list) != null);
        forgetStarted();
        // Drains the started screens just before the tap, so tapAndFollow follows the schedule
        // screen itself.
        return tapAndFollow(scheduleMessage(list));
    }

    private static View scheduleMessage(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Searches only the list's attached children, so the schedule message must lie within
            // the laid-out part of the list.
            if (text(list.getChildAt(i), R.id.tv_title).startsWith("排班通知")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** As the staff member, opens the shift-change form from the schedule (排班 → 调班). */
    static Activity shiftChangeForm() throws InterruptedException {
        // Logs in as the staff member, whose main screen opens on the message tab's list.
        Activity schedule = scheduleFromMessage(login("13800000001", "123456"));
        Activity form = tapAndFollow(schedule.findViewById(R.id.tv_title_right));
        assertEquals(ChangeShiftActivity.class, form.getClass());
        return form;
    }

    /** Opens the filter panel (筛选) of an approval screen and taps the type with this name. */
    static void filterBy(Activity lists, String typeName) throws InterruptedException {
        tap(lists.findViewById(R.id.tv_title_right));
        assertTrue(lists.findViewById(R.id.linear_select).isShown());
        GridView types = (GridView) lists.findViewById(R.id.gv);
        // The type cells come from the server, so the test waits for at least one before
        // searching.
        until("the request types", () -> types.getAdapter().getCount() > 0);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View cell = types.getAdapter().getView(i, null, types);
            if (typeName.equals(((TextView) cell.findViewById(R.id.select_type)).getText().toString())) {
                // Clicks a fresh cell built for position i, passing i as both position and id, and
                // idles so the filtered list reloads.
                types.performItemClick(cell, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No cell carries this name.
        throw new AssertionError("no request type " + typeName);
    }

    /**
     * Fills the shift-change form: the first Monday-to-Friday day its date dialog allows (a day
     * with a shift whether or not the rota rests at weekends), the colleague's name and number and
     * the reason; then submits it.
     */
    static void fillShiftChange(Activity form, String name, String number, String reason) {
        tap(form.findViewById(R.id.rl_change_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker wheel = (DatePicker) dialog.findViewById(R.id.date_picker_shift);
        // DatePicker months count from 0, hence the +1 here and the -1 when the day is written
        // back.
        LocalDate day = LocalDate.of(wheel.getYear(), wheel.getMonth() + 1, wheel.getDayOfMonth());
        // Values 6 and 7 are Saturday and Sunday, so a Saturday moves forward two days to the next
        // Monday.
        while (day.getDayOfWeek().getValue() > 5) {
            day = day.plusDays(1);
        }
        wheel.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.findViewById(R.id.tv_shift_sure).performClick();
        // Confirming the dialog writes the chosen day into the form in ISO format.
        assertEquals(day.toString(), text(form, R.id.change_time));
        type(form, R.id.et_people_name, name);
        type(form, R.id.et_people_number, number);
        type(form, R.id.et_change_reason, reason);
        // Submits with a plain tap and no pause; callers check the outcome themselves.
        tap(form.findViewById(R.id.tv_title_right));
    }

    /** Opens the leave form from the mine tab's leave row (请假). */
    static Activity leaveForm() throws InterruptedException {
        return leaveForm("13800000001");
    }

    static Activity leaveForm(String phone) throws InterruptedException {
        Activity form = fromMineTab(phone, R.id.linear_leave);
        assertEquals(ChuQinActivity.class, form.getClass());
        return form;
    }

    /** Picks the leave type through the type screen the form opens for a result. */
    static void chooseType(Activity form, String typeName) throws InterruptedException {
        Activity types = pickLeaveType(form, typeName);
        // The type screen finishes after the pick, and handBack delivers its result to the form.
        handBack(form, types);
        assertEquals(typeName, text(form, R.id.type));
        // The form asks the server for the days of the dates shown.
        until("the day count", () -> !text(form, R.id.et_days).isEmpty());
    }

    /**
     * As the staff member, explains a missed clock-in on the day ("yyyy.MM.dd") in the form the
     * clock calendar opens for its 补卡 entry (with the extras it puts), and submits it.
     */
    static void applyCardFix(String day, String reason) throws InterruptedException {
        // Logs in first and then drains the started screens, so the card-fix screen built below is
        // the only new screen.
        loginAsStaff();
        forgetStarted();
        // Builds the form directly with the extras the clock calendar's 补卡 entry puts, without
        // going through the calendar.
        Activity form = build(ApplyCardActivity.class, new Intent(app(), ApplyCardActivity.class)
                .putExtra("time1", day).putExtra("time2", "09:00").putExtra("address", "")
                .putExtra("bukaSource", "0").putExtra("type", "1").putExtra("applyStatus", "缺卡"));
        type(form, R.id.et_reason, reason);
        tap(form.findViewById(R.id.tv_submit));
        // The toast appears only after the server accepts the request.
        toast("提交申请成功");
    }

    static <T extends Activity> T build(Class<T> screen, Intent intent) throws InterruptedException {
        // setup takes the screen through create, start and resume and makes it visible, as a
        // launched screen would be.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(300);
        return activity;
    }
}
