/*
 * Robolectric test base: a server replacement starts once per test class and is stopped after it,
 * and each test gets location permission first and has its pending OkGo requests cancelled after.
 * The helpers poll the main looper in 50 ms steps: they idle it, check for a started activity or a
 * condition, then sleep, because replies come in on other threads and are posted back. Screen
 * helpers build each started activity from its intent and let it settle before returning it, so a
 * test can follow the app from screen to screen.
 */
package com.bj.subway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bj.subway.server.SubwayServer;
import com.lzy.okgo.OkGo;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.fragment.maintab.MineFragment;
import com.bj.subway.utils.DateUtils2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the server replacement runs on a free loopback port and the
 * `subway.server` setting points the app at it before the app starts, so no request leaves
 * this machine. Helpers drive the app as a user would and follow the screens it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all tests of one class: set in startServer and stopped in stopServer.
     */
    protected static SubwayServer server;

    @BeforeClass
    public static void startServer() {
        server = SubwayServer.start(0);
        System.setProperty("subway.server", server.url());
    }

    /** The main screen opens on the clock tab, which asks for the location unless it is allowed. */
    @Before
    public void allowLocation() {
        // Granted before every test, because Robolectric gives each test a fresh application.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Requests still under way when a test ends are dropped, so that no reply reaches the next test. */
    @After
    public void dropPendingRequests() {
        // Cancels both queued and running calls on the dispatcher of OkGo's shared client.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so no later class sees a URL whose server is gone.
        System.clearProperty("subway.server");
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the app starts an activity (HTTP replies and timers included). */
    protected static Intent awaitStartedActivity() throws InterruptedException {
        // The deadline is 15 s; when nothing starts this returns null, and open then fails with
        // its own message.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // idle runs everything posted to the main looper so far, including replies posted back
            // from HTTP threads.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // handed out only once.
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // idle does not wait for background threads, so the sleep gives them time to post.
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper for a while, so that HTTP replies arrive and are shown. */
    protected static void settle(long millis) throws InterruptedException {
        // Always runs for the full time, even with nothing pending: settle(500) idles about ten
        // times.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    protected static void settleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idle, so posted work has run first; a condition already true still
            // costs one idle.
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // Names what was awaited: pickLeaveType fails with "timed out waiting for the leave
        // types".
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Posts JSON to the server as another client (another phone, another user) would; returns the reply. */
    protected static JsonObject serverCall(String path, String json, String token) throws IOException {
        // Each call opens a new connection; the token header is always sent.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a failing call fails the test
        // instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            // The reply must be a JSON object, because getAsJsonObject throws otherwise.
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs a seed user (password 123456) in on the server from another client; returns its token. */
    protected static String serverLogin(String phone) throws IOException {
        // The body uses the fields iphone and password, with the password as
        // DateUtils2.encodePassword("123456") in lower case; the phone is pasted in unescaped, so
        // it must not contain a quote.
        JsonObject reply = serverCall("/subway/loginManage/login", "{\"iphone\":\"" + phone + "\",\"password\":\""
                + DateUtils2.encodePassword("123456").toLowerCase() + "\"}", "");
        // Reads data.token from the reply; if either is missing, the call throws and the test
        // fails.
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    /** Creates and shows the activity that an intent the app started names. */
    protected static Activity open(Intent intent) throws InterruptedException {
        // Fails here with a clear message when awaitStartedActivity timed out and returned null.
        assertNotNull("no screen was started", intent);
        Activity activity;
        try {
            // Looks the class up by the intent's component name and builds it with the same
            // intent; setup() runs create, start and resume and makes the activity visible.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Lets the new screen's first posted work and replies run before the caller inspects it.
        settle(500);
        return activity;
    }

    /** Taps a view and opens the screen the app starts for it. */
    protected static Activity tapAndFollow(View view) throws InterruptedException {
        // performClick runs the listener at once; the screen that listener starts is then found by
        // polling.
        view.performClick();
        return open(awaitStartedActivity());
    }

    /** Logs in through the login screen and returns the main screen the app opens. */
    protected static MainActivity login(String phone, String password) throws InterruptedException {
        // Built directly rather than from an intent, since login is where the flow begins.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        Activity main = tapAndFollow(login.findViewById(R.id.tv_login));
        // The next started screen must be MainActivity, or the test fails here.
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }

    /**
     * On the leave form (我的 → 请假), opens the type picker, ticks the type with this name and
     * confirms; returns the picker, which hands the type back or starts that type's own form.
     */
    protected static Activity pickLeaveType(Activity leaveForm, String typeName) throws InterruptedException {
        // Opens the picker screen from the type row of the leave form.
        Activity types = tapAndFollow(leaveForm.findViewById(R.id.rl_qingjia_type));
        ViewGroup rows = types.findViewById(R.id.ll_container);
        // The list can still be empty when the screen opens, so this waits up to 15 s for the
        // first row.
        settleUntil("the leave types", () -> rows.getChildCount() > 0);
        // Each row holds CheckBoxes; every unchecked box whose text equals typeName is clicked, a
        // ticked one is left alone, and a name that matches no box ticks nothing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                CheckBox box = (CheckBox) row.getChildAt(j);
                if (typeName.equals(box.getText().toString()) && !box.isChecked()) {
                    box.performClick();
                }
            }
        }
        // The right button in the title bar confirms the choice.
        types.findViewById(R.id.tv_title_right).performClick();
        return types;
    }

    /**
     * Shows the mine tab afresh (it reloads the profile whenever it is shown) and opens one of its
     * entries; forgets what the opened screen started at once.
     */
    protected static Activity openFromMineTab(MainActivity main, int entry) throws InterruptedException {
        // Tab 1 is tapped first, so tapping tab 4 is a real switch even when the mine tab is
        // already showing.
        main.findViewById(R.id.main_tab1).performClick();
        main.findViewById(R.id.main_tab4).performClick();
        settle(500);
        // Drops activities started while switching tabs, so the tap below is followed rather than
        // an older start.
        shadowOf(app()).clearNextStartedActivities();
        View mine = null;
        // Goes through all fragments, and the last MineFragment found wins; if none is found, mine
        // stays null and the lookup below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f.getView() : mine;
        }
        Activity screen = tapAndFollow(mine.findViewById(entry));
        settle(300);
        shadowOf(app()).clearNextStartedActivities();
        // Each call removes one intent started for a result, so the loop empties the screen's own
        // queue of them.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            continue;
        }
        return screen;
    }

    /** Sets the wheels of the app's date dialog (DatePickerDialog) shown last and confirms. */
    protected static void pickDate(LocalDate date) {
        // A date dialog must already be showing; getLatestDialog returns the newest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker month = (NumberPicker) dialog.findViewById(R.id.np_month);
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(date.getYear());
        month.setValue(date.getMonthValue());
        // Turning a wheel tells the dialog, which fits the day wheel to the month.
        ((NumberPicker.OnValueChangeListener) dialog).onValueChange(month, 0, date.getMonthValue());
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(date.getDayOfMonth());
        // Confirms only after the day wheel is set; idle then runs whatever the confirmation
        // posted.
        dialog.findViewById(R.id.tv_date_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the seed staff member (13800000001, joined). */
    protected static MainActivity loginAsStaff() throws InterruptedException {
        // Seed credentials; the password is the same one serverLogin uses for seed users.
        return login("13800000001", "123456");
    }
}
