/*
 * Drives offline sign-in. The device's GPS position and Bluetooth beacons are set up before the
 * sign list opens. A course row is tapped once to be located and again to confirm, and the intent
 * started for the face check is read. The tests cover a beacon match, a GPS position inside the
 * course range and one outside it, comparing status text, dialog message and intent extras.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.clock.FaceDetectRGBActivity;
import com.bj.subway.ui.fragment.learn.UnlineSignActivity;
import com.privilin.sdk.BeaconManager;
import com.privilin.sdk.locate.PriviLin;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Offline training sign-in: a course is placed by its beacon or by GPS, then signed through the face check. */
public class UnlineSignTest extends LearnSteps {
    /** The sign point of course co1 (西直门站培训室, 300 m) and a point about 4 km from it. */
    private static final double[] CO1 = {39.940, 116.355};
    /**
     * FAR is passed as the position for the out-of-range case, and CO1 for the in-range GPS case.
     */
    private static final double[] FAR = {39.908, 116.397};

    /**
     * Puts the device at a place (null: no GPS fix) with Bluetooth on and these beacons in range,
     * then opens the sign list from the learn tab of 赵六, a student of the seed training.
     */
    private static Activity openSignList(double[] place, PriviLin... beacons) throws InterruptedException {
        View tab = openLearnTab("13800000004");
        // Beacons are set before the list opens, and an empty argument list leaves none in range.
        BeaconManager.setBeaconsInRange(beacons);
        BluetoothAdapter.getDefaultAdapter().enable();
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled only when a place is given, so null tests a device without a
        // position.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, place != null);
        if (place != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(place[0]);
            fix.setLongitude(place[1]);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
        }
        Activity sign = tapAndFollow(tab.findViewById(R.id.tv_unline_sign));
        assertEquals(UnlineSignActivity.class, sign.getClass());
        assertEquals("线下签到", text(sign, R.id.title));
        return sign;
    }

    /** Taps a course: it is prepared and, after two beacon ranging rounds, shows where the user stands. */
    private static View prepare(Activity sign, int position) throws InterruptedException {
        RecyclerView courses = sign.findViewById(R.id.rv_line_sign);
        tap(row(courses, position));
        // settle followed by idling the main looper for 2 seconds lets the delayed ranging rounds
        // run before the row is read.
        settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The row is fetched again rather than reusing the tapped view, so the status is read from
        // the row shown after the update.
        return row(courses, position);
    }

    /** Taps the prepared course again and confirms the dialog; returns the face check it opens. */
    private static Intent confirm(Activity sign, View course, String message) throws InterruptedException {
        // The second tap on a located course opens the confirm dialog.
        tap(course);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent face = awaitStartedActivity();
        assertEquals(FaceDetectRGBActivity.class.getName(), face.getComponent().getClassName());
        // Every path sends signOrClock 3, course co1, sign id s-co1 and type 1. Only the location
        // extras differ between the tests.
        assertEquals("3", face.getStringExtra("signOrClock"));
        assertEquals("co1", face.getStringExtra("courseId"));
        assertEquals("s-co1", face.getStringExtra("signId"));
        assertEquals("1", face.getStringExtra("type"));
        return face;
    }

    @Test
    public void aCourseIsSignedByItsBeaconUpToTheFaceCheck() throws InterruptedException {
        // There is no GPS position and only beacon 01 is in range, so the course can only be
        // placed by Bluetooth.
        Activity sign = openSignList(null, new PriviLin("C4:BE:84:00:00:01"));
        RecyclerView courses = sign.findViewById(R.id.rv_line_sign);
        assertEquals(2, courses.getAdapter().getItemCount());
        View course = row(courses, 0);
        assertEquals("地铁安全规章", text(course, R.id.tv_course_name));
        assertEquals("未签到", text(course, R.id.tv_sign_state));
        // Before the course is prepared, its sign button is hidden.
        assertEquals(View.GONE, course.findViewById(R.id.tv_sign).getVisibility());

        course = prepare(sign, 0);
        assertEquals("考勤范围内(蓝牙)", text(course, R.id.tv_location_status));
        assertEquals("签到", text(course, R.id.tv_sign));
        Intent face = confirm(sign, course, "考勤范围内(蓝牙)\n是否签到？");
        // The beacon address is sent with its colons removed: C4:BE:84:00:00:01 becomes
        // C4BE84000001.
        assertEquals("C4BE84000001", face.getStringExtra("bluetoothIp"));
        assertEquals("0", face.getStringExtra("outside"));
        assertEquals("西直门站培训室", face.getStringExtra("addrName"));
    }

    @Test
    public void aCourseIsSignedByGpsWithinItsRangeUpToTheFaceCheck() throws InterruptedException {
        // Beacon 02 is in range yet the status reads GPS, so that beacon does not place co1 and
        // the position at CO1 does.
        Activity sign = openSignList(CO1, new PriviLin("C4:BE:84:00:00:02"));
        View course = prepare(sign, 0);
        assertEquals("考勤范围内(GPS)", text(course, R.id.tv_location_status));
        Intent face = confirm(sign, course, "考勤范围内(GPS)\n是否签到？");
        // Without a matching beacon, the Bluetooth extra is -1.
        assertEquals("-1", face.getStringExtra("bluetoothIp"));
        assertEquals("0", face.getStringExtra("outside"));
        // Coordinates are sent as decimal strings, so 39.940 arrives as 39.94.
        assertEquals("39.94", face.getStringExtra("latitude"));
        assertEquals("116.355", face.getStringExtra("longitude"));
    }

    @Test
    public void outsideTheRangeTheSignAsksToGoOnAndIsSentAsOutside() throws InterruptedException {
        // No beacons and a position about 4 km away, beyond the 300 m range, so the course is out
        // of range.
        Activity sign = openSignList(FAR);
        View course = prepare(sign, 0);
        assertEquals("考勤范围外", text(course, R.id.tv_location_status));
        Intent face = confirm(sign, course, "考勤范围外\n当前不在考勤范围内，是否继续签到？");
        // Confirming anyway sends outside as 1.
        assertEquals("1", face.getStringExtra("outside"));
    }
}
