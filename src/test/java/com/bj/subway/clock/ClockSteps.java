/*
 * Sets up the device for the clock tests and drives the clock screens as a user would. The @Before
 * method prepares permissions, Bluetooth, GPS and storage before every test; placeAt and beacon
 * then supply location and beacon readings, and faceInFront supplies a camera frame by reflection
 * into FaceDetectRGBActivity. The finders (find, tapText, dialog) walk shown views by their text.
 * The waiters (await, awaitText, awaitLoaded) alternate settle with idling the main looper until a
 * condition holds or ten real seconds pass. enrolFace and passFaceCheck chain these into the whole
 * first face check, ending with its result handed back to MainActivity.
 */
package com.bj.subway.clock;

import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import org.junit.Before;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.clock.FaceDetectRGBActivity;
import com.privilin.sdk.BeaconManager;
import com.privilin.sdk.locate.PriviLin;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the clock area's tests: the devices the clock screens read (camera and location
 * permissions, Bluetooth on with no beacon in range, GPS on, storage mounted) and the steps a user
 * takes there.
 */
abstract class ClockSteps extends AppTest {
    /** Seed clock points: p1 西直门站 (300 m), p2 公司机关 (200 m), p3 车辆段 (not in the day shift). */
    static final double[] P1 = {39.940, 116.355};
    /**
     * Like P1, each point is {latitude, longitude}, the order placeAt reads: index 0 goes to
     * setLatitude and index 1 to setLongitude.
     */
    static final double[] P2 = {39.908, 116.397};
    static final double[] P3 = {39.900, 116.250};

    @Before
    public void devices() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BeaconManager.setBeaconsInRange();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Reads the text of the view with this id under the activity's whole window, dialogs excluded.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * A missing id or a view that is no TextView throws here rather than yielding empty text.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds a GPS location stamped with the current wall-clock and elapsed-realtime times and
     * publishes it twice: as the last known GPS location for code that polls, and as a simulated
     * update for registered listeners.
     */
    static void placeAt(double[] latLng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latLng[0]);
        fix.setLongitude(latLng[1]);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(locationManager()).simulateLocation(fix);
    }

    /**
     * Every beacon built here reports the same distance, 2f, so only its MAC tells readings apart.
     */
    static PriviLin beacon(String mac) {
        PriviLin beacon = new PriviLin(mac);
        beacon.setDistance(2f);
        return beacon;
    }

    /** Taps the visible text: the tap reaches the nearest view that listens for clicks. */
    static void tapText(View root, String label) {
        View view = find(root, label);
        assertNotNull("no view shows " + label, view);
        // Climbs from the text view through its ancestors until one has a click listener; the
        // getParent check stops at the top of the view tree, whose parent is no View, and that top
        // view is clicked even if nothing listens there.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order; a hidden view cuts off its whole subtree, because isShown
     * is false for it and all its children, and the first match wins when several views show the
     * same text.
     */
    static View find(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the content of the most recent dialog, which may already have been dismissed; fails
     * only when no dialog has been shown at all.
     */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Stands in for the front camera and the face detector, both devices: a frame in which the
     * detector found a face, handed on as the detecting thread does. Frames of another width show
     * another face.
     */
    static void faceInFront(FaceDetectRGBActivity face, int width) throws Exception {
        // The height is fixed at 120 and only the width varies between callers, for example 160 in
        // both face-check steps below.
        Bitmap frame = Bitmap.createBitmap(width, 120, Bitmap.Config.RGB_565);
        // The frame goes straight into the activity's private detectBitmap field by reflection, so
        // it is in place before the saver runs.
        Field bitmap = FaceDetectRGBActivity.class.getDeclaredField("detectBitmap");
        bitmap.setAccessible(true);
        bitmap.set(face, frame);
        // FaceDetectThread and HeadImageSaver are not reachable from here, so both are looked up
        // by name and built through constructors made accessible; the saver takes the thread
        // instance and is run synchronously on the test's thread, not started as a thread.
        Class<?> thread = Class.forName(FaceDetectRGBActivity.class.getName() + "$FaceDetectThread");
        Constructor<?> newThread = thread.getDeclaredConstructor(FaceDetectRGBActivity.class, Handler.class, Context.class);
        newThread.setAccessible(true);
        Constructor<?> saver = Class.forName(FaceDetectRGBActivity.class.getPackage().getName() + ".HeadImageSaver")
                .getDeclaredConstructor(thread);
        saver.setAccessible(true);
        ((Runnable) saver.newInstance(newThread.newInstance(face, new Handler(), face))).run();
    }

    /** Runs the looper (replies arriving, timers due) until the condition holds, for at most ten seconds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time while each round also advances the looper's clock by 100
        // ms; the condition is checked before any waiting, so one that already holds returns at
        // once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited in vain: " + what, System.currentTimeMillis() < end);
            settle(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits until the view shows the text, and fails showing what it shows instead. */
    static void awaitText(View root, int id, String expected) throws InterruptedException {
        // Unlike await, the loop ends quietly at the deadline, and the assertEquals after it fails
        // showing both the expected and the shown text.
        long end = System.currentTimeMillis() + 10_000;
        while (!expected.equals(text(root, id)) && System.currentTimeMillis() < end) {
            settle(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(expected, text(root, id));
    }

    static void awaitText(Activity activity, int id, String expected) throws InterruptedException {
        awaitText(activity.getWindow().getDecorView(), id, expected);
    }

    /** Waits until the loading dialog of the screen's requests is gone. */
    static void awaitLoaded() throws InterruptedException {
        // Only the latest dialog is looked at: the condition holds when none was ever shown or it
        // is no longer showing, so an earlier dialog still open underneath goes unnoticed.
        await("loading ends", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A user's first face check up to the check itself: the guide, then the enrolment (the user
     * taps 开始录入 and faces the camera), then the button that goes on to the check.
     */
    static FaceDetectRGBActivity enrolFace(Intent guideIntent, String goOn) throws Exception {
        Activity guide = open(guideIntent);
        guide.findViewById(R.id.btn_jump).performClick();
        // The guide's btn_jump must start FaceDetectRGBActivity; otherwise the assertion fails
        // naming the class actually started.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(FaceDetectRGBActivity.class.getName(), next.getComponent().getClassName());
        FaceDetectRGBActivity face = (FaceDetectRGBActivity) open(next);
        awaitLoaded();
        tapText(face.getWindow().getDecorView(), "开始录入");
        // The camera counts as started once btn_camrea is no longer shown.
        await("the camera starts", () -> !face.findViewById(R.id.btn_camrea).isShown());
        // A frame 160 wide enrols the face; passFaceCheck later shows a frame of the same width,
        // so the check sees the same face.
        faceInFront(face, 160);
        // Waits for a dialog that carries the goOn button, then taps it to leave enrolment.
        await("人脸录入成功", () -> ShadowDialog.getLatestDialog() != null && find(dialog(), goOn) != null);
        tapText(dialog(), goOn);
        return face;
    }

    /** The first face check as a whole; its result goes back to the clock tab. */
    static void passFaceCheck(MainActivity main, Intent guideIntent, String goOn) throws Exception {
        FaceDetectRGBActivity face = enrolFace(guideIntent, goOn);
        // Second frame, again 160 wide, so it shows the face just enrolled.
        faceInFront(face, 160);
        // The check is over once the face screen is finishing; its result code and intent are then
        // read from its shadow.
        await("the face check ends", face::isFinishing);
        // receiveResult delivers to main's onActivityResult under the request code main used when
        // it started guideIntent, so main must have started that intent for a result.
        shadowOf(main).receiveResult(guideIntent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }
}
