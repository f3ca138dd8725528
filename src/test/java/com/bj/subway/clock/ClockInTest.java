/*
 * Each test places the phone with placeAt and lists beacons through BeaconManager, logs a user in
 * and waits for the range line the clock tab draws, then taps a clock button and checks the extras
 * of the ClockGuideActivity intent before passing the face check. Those extras carry the decision:
 * bluetoothIp holds the beacon or -1, waiQin is empty in range and 3 after an out-of-range
 * confirmation, and signOrClock is 2 for a duty sign-in.
 */
package com.bj.subway.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.clock.ClockGuideActivity;
import com.privilin.sdk.BeaconManager;

import org.junit.Test;

import java.time.Duration;

/**
 * The clock tab: what it shows, clocking in by beacon and by GPS through the face check, the
 * out-of-range confirmation, duty sign-in, and the range decision the clock-in rests on.
 * Every face check here is its user's first, so it goes through the guide and the enrolment.
 */
public class ClockInTest extends ClockSteps {
    @Test
    public void clockTabShowsUserLiveClockAndTodaysPoints() throws Exception {
        MainActivity main = loginAsStaff();
        awaitText(main, R.id.tv_nickname, "张三");
        assertEquals("运营一分公司-站务员", text(main, R.id.tv_job));
        awaitText(main, R.id.tv_clock_shang_title, "上班时间 09:00");
        assertEquals("下班时间 18:00", text(main, R.id.tv_clock_title_xia));
        assertTrue(main.findViewById(R.id.linear_clock_xia).isShown());
        String before = text(main, R.id.tv_clock_time_xia);
        assertTrue(before, before.matches("\\d\\d:\\d\\d:\\d\\d"));
        // The clock is shown to the second, so awaiting any change of its text proves it ticks.
        await("the clock goes on", () -> !before.equals(text(main, R.id.tv_clock_time_xia)));
    }

    /** The listed beacon is in range while GPS is far off: the beacon decides. */
    @Test
    public void clockInByBeaconGoesThroughFaceEnrolment() throws Exception {
        placeAt(P3);
        // P3 is out of range by GPS, so only the beacon can put this clock-in in range.
        BeaconManager.setBeaconsInRange(beacon("C4:BE:84:00:00:01"));
        MainActivity main = loginAsStaff();
        awaitText(main, R.id.tv_clock_des_shang, "考勤范围内(蓝牙)");

        main.findViewById(R.id.linear_clock_shang).performClick();
        Intent guide = awaitStartedActivity();
        assertEquals(ClockGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The beacon's address reaches the guide with its colons dropped: C4:BE:84:00:00:01
        // becomes C4BE84000001.
        assertEquals("C4BE84000001", guide.getStringExtra("bluetoothIp"));
        assertEquals("", guide.getStringExtra("waiQin"));
        passFaceCheck(main, guide, "进入人脸识别打卡");

        await("the new record is shown", () -> main.findViewById(R.id.linear_clock_result_shang).isShown());
        assertFalse(main.findViewById(R.id.linear_clock_shang).isShown());
        assertTrue(text(main, R.id.tv_clock_result_time_shang).matches("\\d\\d:\\d\\d"));
        assertFalse(text(main, R.id.tv_clock_status_shang).isEmpty());
    }

    @Test
    public void clockOutByGpsInsideAPointsRadiusWithBluetoothOff() throws Exception {
        // With Bluetooth off no beacon can count, so GPS alone decides and bluetoothIp comes out
        // as -1.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        placeAt(P2);
        MainActivity main = login("13800000004", "123456");
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围内");

        main.findViewById(R.id.linear_clock_xia).performClick();
        // In range by GPS, a dialog still comes before the guide and is answered with 继续.
        tapText(dialog(), "继续");
        Intent guide = awaitStartedActivity();
        assertEquals(ClockGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("", guide.getStringExtra("waiQin"));
        assertEquals("-1", guide.getStringExtra("bluetoothIp"));
        // checkInAddress is the fix's two coordinates joined by a comma, each printed as Java
        // prints a double.
        assertEquals(P2[0] + "," + P2[1], guide.getStringExtra("checkInAddress"));
        passFaceCheck(main, guide, "进入人脸识别打卡");

        await("the new record is shown", () -> main.findViewById(R.id.linear_clock_result_xia).isShown());
        assertTrue(text(main, R.id.tv_clock_result_time_xia).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void outOfRangeAsksBeforeTheFaceCheck() throws Exception {
        placeAt(P3);
        MainActivity main = login("13800000002", "123456");
        awaitText(main, R.id.tv_clock_des_shang, "考勤范围外");
        assertEquals("距离上班打卡位置还有10.0公里", text(main, R.id.tv_update_shang_range));

        main.findViewById(R.id.linear_clock_shang).performClick();
        await("the out-of-range dialog", () -> find(dialog(), "当前不在考勤范围内，是否继续打卡？") != null);
        // Locating again starts no face check; the settle gives any stray start time to show up
        // before the check.
        tapText(dialog(), "重新定位");
        settle(300);
        assertNull(shadowOf(app()).getNextStartedActivity());

        main.findViewById(R.id.linear_clock_shang).performClick();
        await("the out-of-range dialog", () -> find(dialog(), "继续打卡") != null);
        tapText(dialog(), "继续打卡");
        Intent guide = awaitStartedActivity();
        assertEquals(ClockGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("3", guide.getStringExtra("waiQin"));
    }

    /** 13800000005's department is on duty every day: sign mode shows the duty's times. */
    @Test
    public void dutySignInInSignMode() throws Exception {
        placeAt(P1);
        BeaconManager.setBeaconsInRange(beacon("C4:BE:84:00:00:01"));
        MainActivity main = login("13800000005", "123456");
        // In sign mode the toggle's own label reads 打卡 and the sign holder takes the clock
        // buttons' place.
        main.findViewById(R.id.tv_sign).performClick();
        awaitText(main, R.id.tv_sign, "打卡");
        assertTrue(main.findViewById(R.id.holder_sign).isShown());
        assertTrue(main.findViewById(R.id.linear_sign_shang).isShown());
        awaitText(main, R.id.tv_sign_shang_title, "签到时间 18:00");
        assertFalse(main.findViewById(R.id.tv_teshu_signin).isShown());

        main.findViewById(R.id.linear_sign_shang).performClick();
        Intent guide = awaitStartedActivity();
        assertEquals(ClockGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("2", guide.getStringExtra("signOrClock"));
        passFaceCheck(main, guide, "进入人脸识别签到");

        await("the new record is shown", () -> main.findViewById(R.id.linear_sign_result_shang).isShown());
        assertTrue(text(main, R.id.tv_sign_result_time_shang).matches("\\d\\d:\\d\\d"));
    }

    /**
     * Without a listed beacon GPS decides: strictly inside a point's radius is in range, else out
     * of range with the distance to the nearest point; a listed beacon then overrides GPS.
     */
    @Test
    public void rangeDecision() throws Exception {
        placeAt(P3);
        // Beacon :03 is in range but not listed, so GPS still decides.
        BeaconManager.setBeaconsInRange(beacon("C4:BE:84:00:00:03"));
        MainActivity main = loginAsStaff();
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围外");
        assertEquals("距离下班打卡位置还有10.0公里", text(main, R.id.tv_update_xia_range));

        nextFix();
        // Dividing metres by 111194.9, the length of one degree on a great circle of a 6371 km
        // sphere, turns them into degrees; the phone at 295 m comes out in range and at 305 m out
        // of range, shown rounded as 0.3 km.
        placeAt(new double[]{P1[0] + 295 / 111194.9, P1[1]});
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围内");
        assertFalse(main.findViewById(R.id.tv_update_xia_range).isShown());

        nextFix();
        placeAt(new double[]{P1[0] + 305 / 111194.9, P1[1]});
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围外");
        assertEquals("距离下班打卡位置还有0.3公里", text(main, R.id.tv_update_xia_range));

        // Adding the listed beacon :02 overrides the GPS verdict, and the distance line hides as
        // in any in-range state.
        BeaconManager.setBeaconsInRange(beacon("C4:BE:84:00:00:03"), beacon("C4:BE:84:00:00:02"));
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围内(蓝牙)");
        assertFalse(main.findViewById(R.id.tv_update_xia_range).isShown());
    }

    /** With Bluetooth off no beacon round redraws the range: the refresh tap locates again and does. */
    @Test
    public void refreshingTheLocationUpdatesTheRange() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        placeAt(P1);
        MainActivity main = loginAsStaff();
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围内");

        placeAt(P3);
        settle(300);
        main.findViewById(R.id.img_refresh_xia).performClick();
        awaitText(main, R.id.tv_clock_des_xia, "考勤范围外");
        assertEquals("距离下班打卡位置还有10.0公里", text(main, R.id.tv_update_xia_range));
    }

    /** The clock tab asks for a GPS fix every five seconds. */
    private static void nextFix() {
        // The paused main looper runs every task due within the next five seconds of its simulated
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
