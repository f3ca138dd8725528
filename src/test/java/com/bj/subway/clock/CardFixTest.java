/*
 * Follows an out-of-range clock-in into its card-fix flow: the abnormal record on the calendar,
 * the request screen that the face check or a calendar button opens, the request reaching a
 * leader's review list, and the refusals for a missing reason, a second request for one clock and
 * a foreign face. Each step waits on the screen or intent the previous one produced, and logins
 * switch between staff and leader.
 */
package com.bj.subway.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.clock.ApplyCardActivity;
import com.bj.subway.ui.activity.clock.ClockCalendarActivity;
import com.bj.subway.ui.activity.clock.FaceDetectRGBActivity;
import com.bj.subway.ui.activity.clock.MultiImageSelectorActivity;
import com.bj.subway.utils.DateUtils2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.YearMonth;
import java.util.ArrayList;

/**
 * An abnormal clock-in and what follows it: the clock calendar with its card-fix button, the
 * card-fix request and its review by a leader, and the checks the face check and the request make.
 */
public class CardFixTest extends ClockSteps {

    /** Out of range: the user confirms, passes a first face check, and the clock-in is recorded as abnormal. */
    static void clockOutOfRange(MainActivity main, int clockButton) throws Exception {
        main.findViewById(clockButton).performClick();
        // The dialog is awaited rather than looked up at once, as it appears only after the click
        // is handled.
        await("the out-of-range dialog", () -> find(dialog(), "继续打卡") != null);
        tapText(dialog(), "继续打卡");
        // The face check starts from the intent the confirmation started, not from a new click.
        passFaceCheck(main, awaitStartedActivity(), "进入人脸识别打卡");
    }

    @Test
    public void calendarShowsTheDaysRecordsWithACardFixButton() throws Exception {
        placeAt(P3);
        MainActivity main = login("13800000004", "123456");
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围外");
        clockOutOfRange(main, R.id.linear_clock_xia);
        // Clearing drops the intents the clock-in left queued, so the next start followed is the
        // calendar's.
        shadowOf(app()).clearNextStartedActivities();

        Activity calendar = tapAndFollow(main.findViewById(R.id.tv_month));
        assertEquals(ClockCalendarActivity.class, calendar.getClass());
        awaitText(calendar, R.id.tv_date, "班次：  正常上班09:00-18:00");
        // Only hours and minutes are matched, since the clock-in time is the moment the test runs.
        assertTrue(text(calendar, R.id.tv_unwork_clock_time).matches("打卡时间 \\d\\d:\\d\\d"));
        assertEquals("考勤范围外", text(calendar, R.id.tv_unstatus));
        assertTrue(calendar.findViewById(R.id.tv_unapply_card).isShown());
        assertFalse(calendar.findViewById(R.id.tv_apply_card).isShown());

        // minusMonths rolls the year back in January, which is why the year picker is set as well
        // as the month.
        YearMonth last = YearMonth.now().minusMonths(1);
        calendar.findViewById(R.id.tv_time).performClick();
        ((NumberPicker) dialog().findViewById(R.id.np_year)).setValue(last.getYear());
        ((NumberPicker) dialog().findViewById(R.id.np_month)).setValue(last.getMonthValue());
        tapText(dialog(), "确定");
        awaitLoaded();
        tapText(calendar.findViewById(R.id.calender), "02");
        // The clock-time row going hidden is the sign that the second of that month, a day with no
        // records, has loaded.
        await("the missing clocks of that day", () -> !calendar.findViewById(R.id.tv_unwork_clock_time).isShown());
        assertTrue(calendar.findViewById(R.id.tv_apply_card).isShown());
        assertTrue(calendar.findViewById(R.id.tv_unapply_card).isShown());

        Intent apply = tapAndFollow(calendar.findViewById(R.id.tv_apply_card)).getIntent();
        assertEquals(ApplyCardActivity.class.getName(), apply.getComponent().getClassName());
        // time1 is the year, the two-digit month and the tapped day joined by dots; time2 is the
        // shift's 09:00 start.
        assertEquals(String.format("%d.%02d.02", last.getYear(), last.getMonthValue()), apply.getStringExtra("time1"));
        assertEquals("09:00", apply.getStringExtra("time2"));
        assertEquals("1", apply.getStringExtra("type"));
        assertEquals("", apply.getStringExtra("address"));
        // That day has no records: its card fix carries no status of the day seen before it.
        Activity pmFix = tapAndFollow(calendar.findViewById(R.id.tv_unapply_card));
        assertEquals("缺卡", text(pmFix, R.id.tv_status));
    }

    @Test
    public void cardFixRequestReachesTheLeadersReview() throws Exception {
        placeAt(P3);
        MainActivity main = loginAsStaff();
        awaitText(main, R.id.tv_clock_des_shang, "考勤范围外");
        clockOutOfRange(main, R.id.linear_clock_shang);
        // After an abnormal clock-in the face check starts the request screen itself, with status
        // and type already filled.
        Intent started = awaitStartedActivity();
        assertEquals(ApplyCardActivity.class.getName(), started.getComponent().getClassName());
        Activity apply = open(started);
        assertEquals("考勤范围外", text(apply, R.id.tv_status));
        assertEquals("上班打卡", text(apply, R.id.tv_type));

        ((EditText) apply.findViewById(R.id.et_reason)).setText("信号差，在站内打卡");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView photos = apply.findViewById(R.id.gv_photo);
        // performItemClick needs a view for the cell, so the adapter builds a fresh one for
        // position 0.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        tapText(dialog(), "相册");
        Intent picker = awaitStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The selector's answer is handed back by hand under select_result; one chosen photo
        // brings the grid to two cells.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", photo()));
        assertEquals(2, photos.getAdapter().getCount());

        apply.findViewById(R.id.tv_submit).performClick();
        // Finishing is the sign the server took the request; the toast then confirms it.
        await("the request is sent", apply::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());

        // Logging in as 13800000002 replaces the staff session, and the request is looked for
        // among that user's pending reviews, titled with the applicant's name.
        MainActivity leader = login("13800000002", "123456");
        leader.findViewById(R.id.main_tab4).performClick();
        settle(500);
        Activity review = tapAndFollow(leader.findViewById(R.id.linear_wait_check));
        await("the request in the review list", () -> find(review.getWindow().getDecorView(), "张三的补卡申请") != null);
    }

    /**
     * The request needs a reason; the server takes one request per clock and says so. The screen
     * is opened with the intent the face check builds after an abnormal clock-in.
     */
    @Test
    public void cardFixNeedsAReasonAndIsTakenOncePerClock() throws Exception {
        login("13800000004", "123456");
        // These extras are the ones an abnormal clock-in passes on, so the screen opens without
        // going through the clock tab.
        Intent intent = new Intent(app(), ApplyCardActivity.class)
                .putExtra("time1", DateUtils2.format(System.currentTimeMillis(), "yyyy.MM.dd")).putExtra("time2", "09:00")
                .putExtra("address", "09:12 - 车辆段").putExtra("type", "1").putExtra("applyStatus", "考勤范围外")
                .putExtra("bukaSource", "0");
        Activity apply = open(intent);
        apply.findViewById(R.id.tv_submit).performClick();
        // The reason check answers at once, before any request, so the toast is read without
        // settling.
        assertEquals("请填写申请原因", ShadowToast.getTextOfLatestToast());
        settle(100);
        assertFalse(apply.isFinishing());

        ((EditText) apply.findViewById(R.id.et_reason)).setText("忘记打卡");
        apply.findViewById(R.id.tv_submit).performClick();
        await("the first request is taken", apply::isFinishing);

        // Opening the same intent again sends a request for the same clock, which the server turns
        // down with its message while the screen stays open.
        Activity again = open(intent);
        ((EditText) again.findViewById(R.id.et_reason)).setText("忘记打卡");
        again.findViewById(R.id.tv_submit).performClick();
        await("the refusal", () -> "已提交过这次补卡申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** Another face than the enrolled one: the check fails and nothing is clocked. */
    @Test
    public void anotherFaceIsRefused() throws Exception {
        placeAt(P1);
        MainActivity main = login("13800000002", "123456");
        main.findViewById(R.id.linear_clock_shang).performClick();
        Intent guide = awaitStartedActivity();
        FaceDetectRGBActivity face = enrolFace(guide, "进入人脸识别打卡");
        faceInFront(face, 200);
        await("the refusal", () -> find(dialog(), "人脸识别验证失败") != null);
        assertFalse(face.isFinishing());
    }

    private static ArrayList<String> photo() throws Exception {
        // The file is rewritten on each call, and its path is returned in the list form
        // select_result carries.
        File file = new File(app().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }
}
